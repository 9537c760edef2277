/*
 * Sprite that draws the PHOTO texture over most of the screen height.
 */
package com.game.sprites.scorescreen;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;

import org.anddev.andengine.entity.sprite.Sprite;

public class PhotoSprite extends Sprite {

	public PhotoSprite(float pX, float pY) {
		super(pX, pY, GameTextureManager.getInstance().get(GameTextureManager.PHOTO));
		// The width is (display width − 20) / 2 and the height is 0.9 × display height, cut to
		// int; an 800×480 display gives 390×432.
		Global.instance().resizeSprite(this, (int)((Global.instance().getDisplayWidth() - 20.0F) / 2.0F), (int)(Global.instance().getDisplayHeight() * 0.9));
	}
}
