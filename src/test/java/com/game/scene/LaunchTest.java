/*
 * Follows a cold start: a centred splash, then the menu showing only a loading sprite, then the
 * buttons and star strips once its background load runs. After that the camera and the buttons
 * move one unit per frame. Saved ratings chosen before launch decide which star tile each strip
 * shows. AsyncTask work is captured in a list, so the test decides when loading finishes.
 */
package com.game.scene;

import static com.game.scene.TestPlayer.peek;
import static com.game.scene.TestPlayer.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.data.DataStore;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchShowsTheSplashThenTheLoadingMenuThenTheMenuScrolling() {
		DataStore.getInstance().initialize(RuntimeEnvironment.getApplication());
		DataStore.getInstance().saveStarRatingNormal(2);
		DataStore.getInstance().saveStarRatingHard(5);
		TestPlayer player = new TestPlayer();
		List<Runnable> loads = new ArrayList<Runnable>();
		// overrideExecutor hands each AsyncTask's Runnable to the list instead of running it, so
		// the single queued load is run by hand later.
		ShadowPausedAsyncTask.overrideExecutor(loads::add);

		SplashScene splash = (SplashScene) player.scene();
		// The splash's first top-layer entity is the logo; its centre must be 550, 320, the middle
		// of an 1100 × 640 screen.
		BaseSprite brand = TestPlayer.<List<BaseSprite>>peek(splash.getTopLayer(), "mEntities").get(0);
		assertEquals(550, brand.getX() + brand.getWidth() / 2, 0.01);
		assertEquals(320, brand.getY() + brand.getHeight() / 2, 0.01);

		// Still the splash after 1 s; the menu is shown by 3 s.
		player.idle(1000);
		assertTrue(player.scene() instanceof SplashScene);
		player.idle(2000);
		StartScene start = (StartScene) player.scene();
		assertTrue(visible(start.mLoading));
		assertFalse(visible(start.mStartEasy) || visible(start.mInfo) || visible(start.mEasyStars));

		assertEquals(1, loads.size());
		loads.get(0).run();
		player.idle(20);
		assertFalse(visible(start.mLoading));
		for(BaseSprite menu : new BaseSprite[] {start.mStartEasy, start.mStartNormal, start.mStartHard, start.mInfo, start.mEasyStars, start.mNormalStars, start.mHardStars}) {
			assertTrue(visible(menu));
		}
		// Easy was never saved, so it shows tile 0, while Normal and Hard show their saved 2 and
		// 5.
		assertEquals(0, shownTile(start.mEasyStars));
		assertEquals(2, shownTile(start.mNormalStars));
		assertEquals(5, shownTile(start.mHardStars));

		final int[] frames = {0};
		// An extra update handler counts frames. After one second of more than 30 frames, the
		// camera and the Easy button have both moved exactly that many units, so the buttons
		// travel with the view.
		player.activity.getEngine().registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) { frames[0]++; }
			public void reset() {}
		});
		ZoomCamera camera = player.activity.getEngine().getCamera();
		float cameraX = camera.getCenterX();
		float buttonX = start.mStartEasy.getX();
		player.idle(1000);
		assertTrue(frames[0] > 30);
		assertEquals(frames[0], camera.getCenterX() - cameraX, 0.01);
		assertEquals(frames[0], start.mStartEasy.getX() - buttonX, 0.01);
	}

	/** The star strip holds its one tile for 1000 ms and passes over the others. */
	static int shownTile(BaseSprite stars) {
		// The strip's private mFrameDurations is read; the index holding 1000 ms is the tile
		// shown, and -1 means none.
		long[] durations = peek(stars, "mFrameDurations");
		for(int i = 0; i < durations.length; i++) {
			if(durations[i] == 1000) {
				return i;
			}
		}
		return -1;
	}
}
