/*
 * Same 10000-wide, display-height backdrop as the middle layer, except that the caller picks the
 * texture id.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;

import org.anddev.andengine.entity.sprite.Sprite;

public class BackgroundSprite extends Sprite 
{		
	public BackgroundSprite(float pX, float pY, String pTextureId) 
	{
		super(pX, pY, GameTextureManager.getInstance().get(pTextureId));
		
		Global.instance().resizeSprite(this, 10000, (int)Global.instance().getDisplayHeight());		
	}
}
