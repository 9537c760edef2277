/*
 * Backdrop layer built from the BACKGROUND_MIDDLE texture and passed to Global's resizeSprite at a
 * width of 10000 and the display height truncated to an int.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;

import org.anddev.andengine.entity.sprite.Sprite;

public class BackgroundMiddleSprite extends Sprite 
{	
	//--------------------------------------------------------
	// Constructor
	//--------------------------------------------------------
	public BackgroundMiddleSprite(float pX, float pY) 
	{
		super(pX, pY, GameTextureManager.getInstance().get(GameTextureManager.BACKGROUND_MIDDLE));
		
		Global.instance().resizeSprite(this, 10000, (int)Global.instance().getDisplayHeight());
	}
}
