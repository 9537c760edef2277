/*
 * A start-screen image drawn from the START_LOADING texture and resized once through Global's
 * resize helper with 1000 and 90; it has no touch or update behaviour of its own.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;

import org.anddev.andengine.entity.sprite.Sprite;

public class LoadingSprite extends Sprite{
	
	// ========================================
	//  Constructor
	// ========================================
	
	public LoadingSprite(float pX, float pY) {
		// super (initial x-position, initial y-position, sprite texture)
		super(pX, pY, GameTextureManager.getInstance().get(GameTextureManager.START_LOADING));
		Global.instance().resizeSprite(this, 1000, 90);
	}
}
