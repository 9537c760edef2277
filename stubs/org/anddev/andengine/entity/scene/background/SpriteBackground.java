/*
 * Stand-in for AndEngine's SpriteBackground: holds the sprite drawn behind a scene.
 */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class SpriteBackground {
	private final BaseSprite mSprite;

	public SpriteBackground(BaseSprite pSprite) {
		mSprite = pSprite;
	}
}
