/*
 * A start-screen title image from the START_TITLE texture, resized once through Global's resize
 * helper with 400 and 400 and given no behaviour beyond construction.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;

import org.anddev.andengine.entity.sprite.Sprite;

public class TitleSprite extends Sprite{
	
	// ========================================
	//  Constructor
	// ========================================
	
	public TitleSprite(float pX, float pY) {
		// super (initial x-position, initial y-position, sprite texture)
		super(pX, pY, GameTextureManager.getInstance().get(GameTextureManager.START_TITLE));
		Global.instance().resizeSprite(this, 400, 400);
	}
	
}
