/*
 * Plays whole rounds through TestPlayer and reads game state from GameScene fields and, through
 * peek, private sprite fields. flySafely advances game time by the given milliseconds. waitFor
 * returns a pool once it has an active sprite, and hit makes the chicken collide with one of that
 * pool's sprites. The tests cover flight control, pickups, each hazard, timers, level unlocks,
 * background handover and the end of a round with its saved scores.
 */
package com.game.scene;

import static com.game.scene.TestPlayer.peek;
import static com.game.scene.TestPlayer.playing;
import static com.game.scene.TestPlayer.sound;
import static com.game.scene.TestPlayer.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.game.chickenrun.Global;
import com.game.data.Common.SpriteType;
import com.game.data.DataStore;
import com.game.factory.IPoolObject;
import com.game.factory.Pool;
import com.game.factory.SceneFactory;
import com.game.sound.GameSoundManager;
import com.game.sprites.characters.BackgroundSprite;
import com.game.sprites.characters.ChickenSprite;

import java.util.Map;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {
	@Test
	public void holdingATouchClimbsAndReleasingFallsBackToTheWalkingHeight() {
		TestPlayer player = new TestPlayer();
		GameScene game = player.startRound(Global.Difficulty.Easy);
		ZoomCamera camera = player.activity.getEngine().getCamera();
		ChickenSprite chicken = game.mFlyer;
		Object smoke = peek(chicken, "mSmoke");
		Sprite scoreWord = game.mScoreManager.getSprites().get("ENERGYSCORE");
		Map<String, Sprite> distanceSprites = game.mDistanceManager.getSprites();
		Sprite life = game.mLifeManager.getSprites().get("LIFE_0_true");
		// Heights are compared with the chicken's own walking height, allowing 15 either way.
		float walkingHeight = peek(chicken, "mWalkingHeight");
		player.flySafely(2000);
		assertEquals(walkingHeight, chicken.getY(), 15);
		assertTrue(visible(smoke));

		// Touches are placed relative to camera.getMinX() because the camera scrolls. Holding
		// plays the wing sound, lifts the chicken more than 100 above walking height, shows wing
		// tile 7 and hides the smoke.
		player.touch(MotionEvent.ACTION_DOWN, camera.getMinX() + 600, 300);
		assertTrue(playing(sound(GameSoundManager.FLAPPINGWING)));
		player.flySafely(500);
		assertTrue(chicken.getY() < walkingHeight - 100);
		assertEquals(7, (int) peek(peek(chicken, "mChickenWing"), "mLastTileIndex"));
		assertFalse(visible(smoke));

		// Releasing stops the sound; 3 s is enough to settle back within 15 of walking height with
		// the smoke shown again.
		player.touch(MotionEvent.ACTION_UP, camera.getMinX() + 600, 300);
		assertFalse(playing(sound(GameSoundManager.FLAPPINGWING)));
		player.flySafely(3000);
		assertEquals(walkingHeight, chicken.getY(), 15);
		assertTrue(visible(smoke));

		// Over another second the camera moves more than 100 while several sprites keep fixed
		// screen offsets: the chicken, the score label and first distance digit at 5, and the
		// first life light at 1100 - 63.
		float chickenOnScreen = chicken.getX() - camera.getMinX();
		float cameraX = camera.getMinX();
		player.flySafely(1000);
		assertTrue(camera.getMinX() > cameraX + 100);
		assertEquals(chickenOnScreen, chicken.getX() - camera.getMinX(), 0.01);
		assertEquals(5, scoreWord.getX() - camera.getMinX(), 0.01);
		assertEquals(5, distanceSprites.get("DIGIT_0_0").getX() - camera.getMinX(), 0.01);
		assertEquals(1100 - 63, life.getX() - camera.getMinX(), 0.01);
	}

	@Test
	public void cornScoresAndAPowerUpScoresShieldsSpeedsUpAndAbsorbsTheNextHit() {
		TestPlayer player = new TestPlayer();
		GameScene game = player.startRound(Global.Difficulty.Normal);
		player.flySafely(500);
		// Eating a corn adds 1 to the score, hides the corn and plays the eating sound.
		int score = game.mScoreManager.getValue();
		BaseSprite corn = player.hit(player.waitFor(game.mCornSpritePool));
		assertEquals(score + 1, game.mScoreManager.getValue());
		assertFalse(visible(corn));
		assertTrue(playing(sound(GameSoundManager.EATCORN)));

		// The speed power-up adds 10, turns on shield mode with shield and smoke shown, and then
		// 1.5 s of flight adds about 10 distance units, give or take 1.
		player.waitFor(game.mSpeedPowerupSpritePool);
		score = game.mScoreManager.getValue();
		player.hit(game.mSpeedPowerupSpritePool);
		assertEquals(score + 10, game.mScoreManager.getValue());
		assertTrue(game.mFlyer.isShieldMode());
		assertTrue(visible(peek(game.mFlyer, "mShield")) && visible(peek(game.mFlyer, "mSmoke")));
		player.flySafely(300);
		int distance = game.mDistanceManager.getValue();
		player.flySafely(1500);
		assertEquals(10, game.mDistanceManager.getValue() - distance, 1);

		// The bolt hit ends shield mode and hides the shield, leaving one life.
		player.hit(player.waitFor(game.mBoltSpritePool));
		assertEquals(1, game.mLifeManager.getLife());
		assertFalse(game.mFlyer.isShieldMode());
		assertFalse(visible(peek(game.mFlyer, "mShield")));
	}

	@Test
	public void eachHazardMovesItsOwnWayAndExplodesOnTheChicken() {
		TestPlayer player = new TestPlayer();
		GameScene game = player.startRound(Global.Difficulty.Easy);
		ZoomCamera camera = player.activity.getEngine().getCamera();
		// 65 s of flight on Easy goes far enough for all five hazard pools to fill.
		player.flySafely(65000);
		Pool[] hazards = {game.mBoltSpritePool, game.mBoltHorSpritePool, game.mMissileSpritePool, game.mHomingMissileSpritePool, game.mBadBirdSpritePool};
		player.waitFor(hazards);
		BaseSprite missile = first(game.mMissileSpritePool);
		BaseSprite homing = first(game.mHomingMissileSpritePool);
		BaseSprite bird = first(game.mBadBirdSpritePool);
		// The missile, homing missile and bird are put 1000 ahead of the view's left edge, then 30
		// frames of 17 ms (about half a second) run.
		float missileX = camera.getMinX() + 1000;
		missile.setPosition(missileX, 100);
		homing.setPosition(missileX, 100);
		bird.setPosition(missileX, 200);
		float birdTop = 200;
		float birdBottom = 200;
		for(int frame = 0; frame < 30; frame++) {
			player.idle(17);
			birdTop = Math.min(birdTop, bird.getY());
			birdBottom = Math.max(birdBottom, bird.getY());
		}
		// The missile moves at least 25 left at a fixed height and leaves a visible exhaust puff
		// behind it at that height; puffs are found in the exhaust pool's inactive list. The
		// homing missile drops more than 20, and the bird moves left while bobbing between 5 and
		// 20.
		assertTrue(missile.getX() <= missileX - 25);
		assertEquals(100, missile.getY(), 0);
		boolean puff = false;
		for(IPoolObject exhaust : game.mExhaustSpritePool.getInactiveObjs()) {
			puff |= visible(exhaust) && ((BaseSprite) exhaust).getY() == 100 && ((BaseSprite) exhaust).getX() > missile.getX() + missile.getWidth();
		}
		assertTrue(puff);
		assertTrue(homing.getY() > 100 + 20);
		assertTrue(bird.getX() <= missileX - 25);
		assertTrue(birdBottom - birdTop > 5 && birdBottom - birdTop < 20);

		// Explosion sounds in the order of hazards: the mine sound for both bolt pools, the
		// missile sound for the other three.
		String[] sounds = {GameSoundManager.EXPLOSION_MINE, GameSoundManager.EXPLOSION_MINE, GameSoundManager.EXPLOSION_MISSILE, GameSoundManager.EXPLOSION_MISSILE, GameSoundManager.EXPLOSION_MISSILE};
		player.waitFor(hazards);
		for(Pool hazard : hazards) {
			// Ahead of the camera, so that no new background frees it before its turn.
			first(hazard).setPosition(camera.getMinX() + 2000, -5000);
		}
		// Before each hit its sound is stopped and the explosion hidden, so the checks see only
		// this hit's effects. The hazard disappears, life is 0, and the explosion shows with its
		// sound.
		for(int i = 0; i < hazards.length; i++) {
			GameSoundManager.getInstance().stop(sounds[i]);
			game.mExplosion.setVisible(false);
			BaseSprite hazard = player.hit(hazards[i]);
			assertEquals(0, game.mLifeManager.getLife());
			assertFalse(visible(hazard));
			assertTrue(visible(game.mExplosion));
			assertTrue(playing(sound(sounds[i])));
		}
	}

	@Test
	public void leavingARoundStopsItsDistanceAndSpeedTimers() {
		TestPlayer player = new TestPlayer();
		GameScene game = player.startRound(Global.Difficulty.Easy);
		player.flySafely(500);
		// Switching to the start scene mid-round must freeze both the distance and the horizontal
		// speed (mXVelocity) for the next 4 s.
		SceneFactory.getInstance().setNewScene(SceneFactory.getInstance().createScene("start"));
		int distance = game.mDistanceManager.getValue();
		float speed = peek(game.mFlyer, "mXVelocity");
		player.idle(4000);
		assertEquals(distance, game.mDistanceManager.getValue());
		assertEquals(speed, peek(game.mFlyer, "mXVelocity"), 0);
	}

	/**
	 * Returns the first active sprite; callers wait for the pool first, since an empty active list
	 * makes get throw IndexOutOfBoundsException.
	 */
	static BaseSprite first(Pool pool) {
		return (BaseSprite) pool.getActiveObjs().get(0);
	}

	@Test
	public void theLevelUnlocksHazardsByDistanceAndMovesOnBackgroundByBackground() {
		TestPlayer player = new TestPlayer();
		GameScene game = player.startRound(Global.Difficulty.Easy);
		ZoomCamera camera = player.activity.getEngine().getCamera();
		// Unlock distances are Rocket 30, BoltHor 90, BadBird 150 and HomingRocket 250; a type's
		// coordinate list must exist exactly from its distance on. Steps of 100 ms keep the
		// distance rising by at most 1, so no threshold is skipped.
		int[] unlocks = {30, 90, 150, 250};
		SpriteType[] types = {SpriteType.Rocket, SpriteType.BoltHor, SpriteType.BadBird, SpriteType.HomingRocket};
		int last = game.mDistanceManager.getValue();
		while(game.mDistanceManager.getValue() < 260) {
			player.flySafely(100);
			int distance = game.mDistanceManager.getValue();
			assertTrue(distance - last <= 1);
			last = distance;
			for(int i = 0; i < unlocks.length; i++) {
				assertEquals(types[i] + " at " + distance, distance >= unlocks[i], game.mSpriteCoordManager.getCoords(types[i]) != null);
			}
		}

		BackgroundSprite behind = game.mBgManager.getBackground(0);
		BackgroundSprite ahead = game.mBgManager.getBackground(1);
		// Orders the two backgrounds by x, so behind is the one further left.
		if(behind.getX() > ahead.getX()) {
			behind = ahead;
			ahead = game.mBgManager.getBackground(0);
		}
		float width = ahead.getWidth();
		// Idles until the camera centre reaches the middle of the front background, after which
		// the rear one must sit at ahead.x + width.
		while(camera.getCenterX() < ahead.getX() + width / 2) {
			player.idle(10);
		}
		assertEquals(ahead.getX() + width, behind.getX(), 0.01);
		boolean placed = false;
		// No sprite in these pools may lie more than 20 left of the view, and at least one must
		// lie in the background just moved, so coordinates were placed there.
		for(Pool pool : new Pool[] {game.mCornSpritePool, game.mBoltSpritePool, game.mMissileSpritePool}) {
			for(IPoolObject object : pool.getActiveObjs()) {
				BaseSprite sprite = (BaseSprite) object;
				assertTrue(sprite.getX() >= camera.getMinX() - 20);
				placed |= sprite.getX() >= behind.getX() && sprite.getX() < behind.getX() + width;
			}
		}
		assertTrue(placed);
	}

	@Test
	public void losingTheLifeSavesTheRunAndShowsItsScoresOnTheScoreScreen() {
		TestPlayer player = new TestPlayer();
		GameScene game = player.startRound(Global.Difficulty.Hard);
		// 50 s on Hard, then one corn and a bolt; the bolt hit ends the run, and the corn count
		// and distance are saved at that moment.
		player.flySafely(50000);
		player.hit(player.waitFor(game.mCornSpritePool));
		int corns = game.mScoreManager.getValue();
		player.hit(player.waitFor(game.mBoltSpritePool));
		int distance = game.mDistanceManager.getValue();
		assertEquals(corns, DataStore.getInstance().getCornCount());
		assertEquals(distance, DataStore.getInstance().getDistance());
		// The score scene follows 3 s later: still the game at 2.9 s, the score screen by 3 s.
		player.idle(2900);
		assertTrue(player.scene() instanceof GameScene);
		player.idle(100);

		ScoreScene score = (ScoreScene) player.scene();
		// The total is distance + 2 × corns, expected between 200 and 500, which saves a Hard
		// rating of 1. With no earlier best score, the best equals this total.
		int total = distance + 2 * corns;
		assertTrue(total >= 200 && total < 500);
		assertEquals(" " + distance + " m", shown(score, "mDistanceText"));
		assertEquals(" " + corns + " corns", shown(score, "mCornText"));
		assertEquals("" + total, shown(score, "mTotalScoreText"));
		assertEquals("" + total, shown(score, "mBestScoreText"));
		assertEquals(total, DataStore.getInstance().getBestScore());
		assertEquals(1, DataStore.getInstance().getStarRatingHard());
		assertEquals(0, DataStore.getInstance().getStarRatingEasy());
		assertTrue(playing(sound(GameSoundManager.CHEER)));
		assertFalse(playing(sound(GameSoundManager.MUSIC)));
	}

	/**
	 * Reads the mText field of the score scene's text entity with the given field name.
	 */
	static String shown(ScoreScene score, String text) {
		return peek(peek(score, text), "mText");
	}
}
