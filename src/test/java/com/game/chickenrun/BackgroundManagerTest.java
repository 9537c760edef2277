/*
 * Checks that the background manager hands one background on ahead of the other once the camera
 * centre reaches a background's middle. Each move also reports the newly covered span to the
 * callback given to the constructor, and the test records those spans as {x, y} pairs. The menu is
 * reached first so the background texture is loaded before the manager is built.
 */
package com.game.chickenrun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.game.scene.TestPlayer;
import com.game.sprites.characters.BackgroundSprite;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundManagerTest {
	@Test
	public void theNextBackgroundIsPlacedOnceABackgroundAtItsMiddleAndItsSpanHandedOn() {
		new TestPlayer().toMenu();
		final List<float[]> spans = new ArrayList<float[]>();
		BackgroundManager backgrounds = new BackgroundManager(GameTextureManager.BACKGROUND_FORE, (x, y) -> spans.add(new float[] {x, y}));
		BackgroundSprite first = backgrounds.getBackground(0);
		float width = first.getWidth();
		ZoomCamera camera = new ZoomCamera(0, 0, 1100, 640);

		// One unit short of the first background's middle (width / 2) nothing is reported; at
		// exactly width / 2 the second background is placed at width, giving the span {width, 2 *
		// width}.
		camera.setCenter(width / 2 - 1, 320);
		backgrounds.update(camera);
		assertEquals(0, spans.size());
		camera.setCenter(width / 2, 320);
		backgrounds.update(camera);
		// Moving on to width - 1 stays inside the first background, so no second span is reported.
		camera.setCenter(width - 1, 320);
		backgrounds.update(camera);
		assertEquals(1, spans.size());
		assertArrayEquals(new float[] {width, 2 * width}, spans.get(0), 0.01f);
		assertEquals(width, backgrounds.getBackground(1).getX(), 0.01);

		// At 1.5 × width the camera reaches the second background's middle, so the first one
		// leapfrogs it to 2 × width.
		camera.setCenter(width * 1.5f, 320);
		backgrounds.update(camera);
		assertEquals(2, spans.size());
		assertArrayEquals(new float[] {2 * width, 3 * width}, spans.get(1), 0.01f);
		assertEquals(2 * width, first.getX(), 0.01);
	}
}
