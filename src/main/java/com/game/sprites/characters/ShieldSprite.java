/*
 * A shield image from the SHIELD texture, resized to 70 by 70 through Global and created hidden,
 * so whoever holds it must make it visible to show it.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;

import org.anddev.andengine.entity.sprite.Sprite;

public class ShieldSprite extends Sprite{
	
	// ========================================
	//  Constructor
	// ========================================
	
	public ShieldSprite(float pX, float pY) {
		// super (initial x-position, initial y-position, sprite texture)
		super(pX, pY, GameTextureManager.getInstance().get(GameTextureManager.SHIELD));
		Global.instance().resizeSprite(this, 70, 70);
		setVisible(false);
	}

}
