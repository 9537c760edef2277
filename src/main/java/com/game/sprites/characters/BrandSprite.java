/*
 * Branding image from the BACKGROUND_SPLASH texture, handed to Global's resizeSprite at 500 by
 * 500; it has no behaviour beyond construction.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;

import org.anddev.andengine.entity.sprite.Sprite;

public class BrandSprite extends Sprite 
{	
	//--------------------------------------------------------
	// Constructor
	//--------------------------------------------------------
	public BrandSprite(float pX, float pY) 
	{
		super(pX, pY, GameTextureManager.getInstance().get(GameTextureManager.BACKGROUND_SPLASH));
		
		Global.instance().resizeSprite(this, 500, 500);
	}
}
