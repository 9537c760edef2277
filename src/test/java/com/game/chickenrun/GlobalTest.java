/*
 * Checks that resizeSprite fits a sprite to the given height while keeping its aspect ratio, using
 * the given width instead when that fit would be too wide.
 */
package com.game.chickenrun;

import static org.junit.Assert.assertEquals;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

public class GlobalTest {
	@Test
	public void resizeFitsTheHeightUnlessThatMakesTheSpriteTooWide() {
		// 100 × 200 into 1000 × 100: fitting height 100 gives width 50, well inside 1000.
		Sprite tall = new Sprite(0, 0, new TextureRegion(100, 200));
		Global.instance().resizeSprite(tall, 1000, 100);
		assertEquals(50, tall.getWidth(), 0.001);
		assertEquals(100, tall.getHeight(), 0.001);

		// 400 × 100 into 200 × 100: height 100 would need width 400, so width 200 is used and the
		// height becomes 50.
		Sprite wide = new Sprite(0, 0, new TextureRegion(400, 100));
		Global.instance().resizeSprite(wide, 200, 100);
		assertEquals(200, wide.getWidth(), 0.001);
		assertEquals(50, wide.getHeight(), 0.001);
	}
}
