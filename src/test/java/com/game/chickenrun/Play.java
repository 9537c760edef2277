package com.game.chickenrun;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as Android would, runs it for -Dplay.seconds of game time (10 by default) and
 * prints the name of each scene the engine shows. A launcher, not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() {
		ChickenOutActivity activity = Robolectric.buildActivity(ChickenOutActivity.class).setup().get();
		long millis = Long.getLong("play.seconds", 10) * 1000;
		Scene shown = null;
		for(long elapsed = 0; elapsed <= millis; elapsed += 100) {
			Scene scene = activity.getEngine().getScene();
			if(scene != shown) {
				shown = scene;
				System.out.println(scene.getClass().getSimpleName());
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}
}
