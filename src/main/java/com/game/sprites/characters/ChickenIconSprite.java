/*
 * Chicken icon image from the START_CHICKEN texture, handed to Global's resizeSprite at 150 by
 * 150; like the other plain sprites, it only sets itself up in its constructor.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;

import org.anddev.andengine.entity.sprite.Sprite;

public class ChickenIconSprite extends Sprite 
{	
	//--------------------------------------------------------
	// Constructor
	//--------------------------------------------------------
	public ChickenIconSprite(float pX, float pY) 
	{
		super(pX, pY, GameTextureManager.getInstance().get(GameTextureManager.START_CHICKEN));
		
		Global.instance().resizeSprite(this, 150, 150);
	}
}
