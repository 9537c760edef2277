/*
 * Sprite that draws the LIFE_ON texture, resized to 60 by 60 pixels; unlike the LIFE_OFF one, it
 * starts visible.
 */
package com.game.sprites.lives;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;

import org.anddev.andengine.entity.sprite.Sprite;

public class LifeOnSprite extends Sprite {
	
	public LifeOnSprite(float pX, float pY) {
		super(pX, pY, GameTextureManager.getInstance().get(GameTextureManager.LIFE_ON));
		Global.instance().resizeSprite(this, 60, 60);
	}
}
