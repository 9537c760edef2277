/*
 * Drives the start menu through TestPlayer's taps and touches: the info button, a difficulty
 * button, restart from the score screen, and where the star rows sit. Scene changes are checked on
 * both sides of the delay: still the menu at 400 ms, the new scene by 600 ms.
 */
package com.game.scene;

import static com.game.scene.TestPlayer.peek;
import static com.game.scene.TestPlayer.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.game.chickenrun.Global;
import com.game.chickenrun.SpriteCoordManager;
import com.game.data.DataStore;
import com.game.sound.GameSoundManager;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void infoShowsTheInstructionsAndATouchThereReturnsToTheMenu() {
		TestPlayer player = new TestPlayer().toMenu();
		StartScene start = (StartScene) player.scene();
		// Press and release are sent separately so the button sound can be checked while the
		// button is held.
		player.press(start.mInfo);
		assertTrue(TestPlayer.playing(TestPlayer.sound(GameSoundManager.BUTTON)));
		player.release(start.mInfo);
		player.idle(400);
		assertSame(start, player.scene());
		player.idle(200);
		assertTrue(player.scene() instanceof InstructionScene);

		ZoomCamera camera = player.activity.getEngine().getCamera();
		// The touch is placed relative to camera.getMinX() because the menu camera has scrolled;
		// it returns to a menu that is already loaded.
		player.touch(MotionEvent.ACTION_DOWN, camera.getMinX() + 10, 10);
		player.touch(MotionEvent.ACTION_UP, camera.getMinX() + 10, 10);
		StartScene menu = (StartScene) player.scene();
		assertFalse(visible(menu.mLoading));
		assertTrue(visible(menu.mStartEasy));
	}

	@Test
	public void aDifficultyButtonStartsAGameSpacedForThatDifficulty() {
		TestPlayer player = new TestPlayer().toMenu();
		StartScene start = (StartScene) player.scene();
		Global.instance().setDifficulty(Global.Difficulty.Easy);
		// A manager is built while Easy is set, yet the static values read after the game starts
		// must be Hard's 180 and 200.
		new SpriteCoordManager();
		player.tap(start.mStartHard);
		assertEquals(Global.Difficulty.Hard, Global.instance().getDifficulty());
		player.idle(400);
		assertSame(start, player.scene());
		player.idle(200);
		assertTrue(player.scene() instanceof GameScene);
		assertEquals(180, (int) peek(SpriteCoordManager.class, "MIN_DISTANCE"));
		assertEquals(200, (int) peek(SpriteCoordManager.class, "RANDOM_DISTANCE"));
		Object music = TestPlayer.sound(GameSoundManager.MUSIC);
		assertTrue(TestPlayer.playing(music));
		// The game music is playing and set to loop, read from the sound's mLooping field.
		assertTrue(TestPlayer.<Boolean>peek(music, "mLooping"));
	}

	@Test
	public void restartOnTheScoreScreenShowsTheMenuWithTheRatingsNowSaved() {
		TestPlayer player = new TestPlayer();
		player.startRound(Global.Difficulty.Easy);
		// The lost Easy round saves a rating of 1, so after restart the Easy strip shows tile 1
		// and the Hard strip still shows 0.
		ScoreScene score = player.loseRound(60000);
		assertEquals(1, DataStore.getInstance().getStarRatingEasy());
		player.tap(TestPlayer.<Sprite>peek(score, "mRestartSprite"));
		StartScene menu = (StartScene) player.scene();
		assertFalse(visible(menu.mLoading));
		assertTrue(visible(menu.mStartEasy) && visible(menu.mEasyStars));
		assertEquals(1, LaunchTest.shownTile(menu.mEasyStars));
		assertEquals(0, LaunchTest.shownTile(menu.mHardStars));
	}

	@Test
	public void eachStarRowSitsCentredTwentyBelowItsButton() {
		StartScene start = (StartScene) new TestPlayer().toMenu().scene();
		BaseSprite[][] rows = {{start.mStartEasy, start.mEasyStars}, {start.mStartNormal, start.mNormalStars}, {start.mStartHard, start.mHardStars}};
		for(BaseSprite[] row : rows) {
			// Each strip's horizontal centre matches its button's, and its top sits 20 below the
			// button's bottom edge.
			assertEquals(row[0].getX() + row[0].getWidth() / 2, row[1].getX() + row[1].getWidth() / 2, 0.01);
			assertEquals(row[0].getY() + row[0].getHeight() + 20, row[1].getY(), 0.01);
		}
	}
}
