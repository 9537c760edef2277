package com.game.sprites.characters;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

/*
 * Animated Sprite
 * 
 * Animation --Specify the state for the first frame of the game animation
 *           --animateSprite(AnimationState.BILLOW);
 *           --long durations[] = {100, 100, 100, 100, 100, 100};  
 *           --animate(durations, 0, 5, true); 
 *           --(long array containing durations, start index, end index, loop continually)
 * 
 */

public class SmokeSprite extends AnimatedSprite{
	
	// ========================================
	//  Constants
	// ========================================
	
	private enum AnimationState {
		/**
		 * The only state, kept so the switch in animateSprite matches the other animated sprites.
		 */
		BILLOW;
	}
	
	// ========================================
	//  Constructor
	// ========================================
	
	public SmokeSprite(float pX, float pY) {
		// super (initial x-position, initial y-position, sprite animation)
		super(pX, pY, GameTextureManager.getInstance().getTiled(GameTextureManager.SMOKE));
		
		// Call animation
		animateSprite(AnimationState.BILLOW);
		
		// Resizing comes after animate(), which is fine because the animation changes only the
		// tile, not the size.
		Global.instance().resizeSprite(this, 76, 76);
		// The fixed -120 degree rotation sets the direction the smoke faces.
		setRotation(-120);
		// Created hidden. Code elsewhere shows it when smoke is needed.
		setVisible(false);
	}
	
	// ========================================
	//  Animation Handler	
	// ========================================
	private void animateSprite(AnimationState state) {
		switch(state){
		case BILLOW:
			long billowTime[] = {100, 100, 100, 100, 100, 100};
			// Loops all six tiles, 0 to 5, at 100 ms each, a 600 ms cycle.
			animate(billowTime, 0, 5, true);
			break;
		}
	}
}
