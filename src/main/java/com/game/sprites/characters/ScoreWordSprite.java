/*
 * A plain sprite showing the SCORE_WORD texture at the given position, with no resizing, touch
 * handling or updates.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameTextureManager;

import org.anddev.andengine.entity.sprite.Sprite;

public class ScoreWordSprite extends Sprite{
	
	// ========================================
	//  Constructor
	// ========================================
	
	public ScoreWordSprite(float pX, float pY) {
		// super (initial x-position, initial y-position, sprite texture)
		super(pX, pY, GameTextureManager.getInstance().get(GameTextureManager.SCORE_WORD));
	}
}
