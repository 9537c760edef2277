/*
 * Sprite that draws the LIFE_OFF texture, resized to 60 by 60 pixels.
 */
package com.game.sprites.lives;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;

import org.anddev.andengine.entity.sprite.Sprite;

public class LifeOffSprite extends Sprite {

	public LifeOffSprite(float pX, float pY) {
		super(pX, pY, GameTextureManager.getInstance().get(GameTextureManager.LIFE_OFF));
		Global.instance().resizeSprite(this, 60, 60);
		// It starts hidden and stays so until something calls setVisible(true).
		this.setVisible(false);
	}
}
