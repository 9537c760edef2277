/*
 * A start-screen button that swaps between two tiles of its tiled texture and opens the
 * instruction scene when released. onAreaTouched handles every touch: on the down action it shows
 * the pressed tile and plays the button sound, and on the up action it shows the released tile,
 * then builds the instruction scene and switches to it. animateSprite holds one tile on screen by
 * giving the other tile zero time.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;
import com.game.factory.SceneFactory;
import com.game.sound.GameSoundManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class InfoSprite extends AnimatedSprite{
	
	// ========================================
	//  Constants
	// ========================================
	
	private enum AnimationState {
		PRESSED, DEPRESSED;
	}
	
	// ========================================
	//  Constructor
	// ========================================
	
	public InfoSprite(float pX, float pY) {
		// super (initial x-position, initial y-position, sprite animation)
		super(pX, pY, GameTextureManager.getInstance().getTiled(GameTextureManager.START_INFO));
		Global.instance().resizeSprite(this, 100, 200);
	}
	
	// ========================================
	//  Touch Handler
	// ========================================
	@Override
	public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
		// When user is only touching the sprite but has not released
		if(touchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			animateSprite(AnimationState.PRESSED);
			
			// Play Sound Effect
			GameSoundManager.getInstance().play(GameSoundManager.BUTTON);
		}
		
		// When user touches and then releases
		else if(touchEvent.getAction() == TouchEvent.ACTION_UP) {	
			animateSprite(AnimationState.DEPRESSED);
			
			// The scene is built first and then passed to setNewScene together with 500, so the
			// scene exists before the switch is asked for.
			Scene instructionScene = SceneFactory.getInstance().createScene(SceneFactory.INSTRUCTION);
			SceneFactory.getInstance().setNewScene(instructionScene, 500);
		}	
		// Returns true for every action, including moves, which neither branch changes.
		return true;
	}
	
	// ========================================
	//  Animation Handler	
	// ========================================
	private void animateSprite(AnimationState state) {
		switch(state){
		case PRESSED:			
			// With durations {0, 1000} looping over frames 0 to 1, frame 0 lasts no time, so frame
			// 1 stays on screen; the released case swaps the values to hold frame 0.
			long pressedDuration[] = {0, 1000};
			animate(pressedDuration, 0, 1, true);
			break;
		case DEPRESSED:		
			long releasedDuration[] = {1000, 0};
			animate(releasedDuration, 0, 1, true);
			break;
		}
			
	}
}
