package com.game.scene;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.game.chickenrun.ChickenOutActivity;
import com.game.chickenrun.Global;
import com.game.factory.IPoolObject;
import com.game.factory.Pool;
import com.game.sound.GameSoundManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Plays the game as its user does: starts ChickenOutActivity, lets game time pass on the main
 * Looper and touches the game surface at scene coordinates.
 */
public class TestPlayer {
	public final ActivityController<ChickenOutActivity> controller;
	public final ChickenOutActivity activity;

	public TestPlayer() {
		// LoadResourceTask then loads on the main thread, so a test knows when it is done.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// View animations (the banner's fades) then wait; otherwise each runs at once and moves the
		// game clock on by its length.
		ShadowChoreographer.setPaused(true);
		controller = Robolectric.buildActivity(ChickenOutActivity.class).setup();
		activity = controller.get();
	}

	public void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public Scene scene() {
		return activity.getEngine().getScene();
	}

	/** Past the splash and the loading, with the menu scrolled for two seconds. */
	public TestPlayer toMenu() {
		idle(5000);
		return this;
	}

	/** Taps a difficulty button on the menu and waits for the round it starts. */
	public GameScene startRound(Global.Difficulty difficulty) {
		StartScene start = (StartScene) toMenu().scene();
		tap(difficulty == Global.Difficulty.Easy ? start.mStartEasy : difficulty == Global.Difficulty.Normal ? start.mStartNormal : start.mStartHard);
		idle(600);
		return (GameScene) scene();
	}

	/**
	 * Lets the round go on, moving each hazard and pick-up far above the chicken's way as it
	 * comes, so that the chicken meets only what a test puts on it.
	 */
	public void flySafely(long millis) {
		GameScene game = (GameScene) scene();
		for(long elapsed = 0; elapsed < millis; elapsed += 100) {
			for(Pool pool : new Pool[] {game.mBoltSpritePool, game.mBoltHorSpritePool, game.mMissileSpritePool, game.mHomingMissileSpritePool, game.mBadBirdSpritePool, game.mSpeedPowerupSpritePool, game.mCornSpritePool}) {
				for(IPoolObject hazard : pool.getActiveObjs()) {
					((BaseSprite) hazard).setPosition(((BaseSprite) hazard).getX(), -5000);
				}
			}
			idle(100);
		}
	}

	/**
	 * Puts the first active sprite of a pool just ahead of the chicken, where the chicken will be
	 * in the next frame, and lets that frame run.
	 */
	public BaseSprite hit(Pool pool) {
		GameScene game = (GameScene) scene();
		BaseSprite sprite = (BaseSprite) pool.getActiveObjs().get(0);
		sprite.setPosition(game.mFlyer.getX() + game.mFlyer.getWidth() / 2 - sprite.getWidth() / 2 + 10, game.mFlyer.getY() + game.mFlyer.getHeight() / 2 - sprite.getHeight() / 2 + 5);
		idle(20);
		return sprite;
	}

	/** Lets the round go on, then puts a bolt on the chicken and waits for the score screen. */
	public ScoreScene loseRound(long millis) {
		flySafely(millis);
		hit(waitFor(((GameScene) scene()).mBoltSpritePool));
		idle(3000);
		return (ScoreScene) scene();
	}

	/** Flies safely until each pool has a sprite in play, and returns the first pool. */
	public Pool waitFor(Pool... pools) {
		for(int i = 0; i < 600 && !allInPlay(pools); i++) {
			flySafely(100);
		}
		return pools[0];
	}

	private static boolean allInPlay(Pool... pools) {
		for(Pool pool : pools) {
			if(pool.getActiveObjs().isEmpty()) {
				return false;
			}
		}
		return true;
	}

	public View surface() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	public void touch(int action, float sceneX, float sceneY) {
		View surface = surface();
		ZoomCamera camera = activity.getEngine().getCamera();
		float x = (sceneX - camera.getMinX()) * surface.getWidth() / camera.getWidth();
		float y = (sceneY - camera.getCenterY() + camera.getHeight() / 2) * surface.getHeight() / camera.getHeight();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		surface.dispatchTouchEvent(event);
		event.recycle();
	}

	public void press(BaseSprite sprite) {
		touch(MotionEvent.ACTION_DOWN, sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
	}

	public void release(BaseSprite sprite) {
		touch(MotionEvent.ACTION_UP, sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
	}

	public void tap(BaseSprite sprite) {
		press(sprite);
		release(sprite);
	}

	/** Reads a field the stand-ins or the game keep to themselves, such as a sprite's visibility. */
	@SuppressWarnings("unchecked")
	public static <T> T peek(Object object, String name) {
		// A class stands for its static fields.
		Object target = object instanceof Class ? null : object;
		for(Class<?> c = target == null ? (Class<?>) object : object.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(target);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name + " in " + object);
	}

	/** A sound or the music that GameSoundManager holds under a key. */
	public static Object sound(String key) {
		Map<String, ?> sounds = peek(GameSoundManager.getInstance(), "mSounds");
		Map<String, ?> musics = peek(GameSoundManager.getInstance(), "mMusics");
		return sounds.containsKey(key) ? sounds.get(key) : musics.get(key);
	}

	public static boolean playing(Object sound) {
		return TestPlayer.<Boolean>peek(sound, "mPlaying");
	}

	public static boolean visible(Object sprite) {
		return TestPlayer.<Boolean>peek(sprite, "mVisible");
	}
}
