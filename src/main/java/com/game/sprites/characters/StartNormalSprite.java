/*
 * A start-screen button that starts a game on the normal setting. Pressing shows the pressed tile
 * and plays the button sound; releasing shows the released tile, records Normal as the difficulty
 * in Global, and only then creates the game scene and switches to it. The two touch steps share
 * animateSprite, which keeps one tile on screen by giving the other zero time.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;
import com.game.factory.SceneFactory;
import com.game.sound.GameSoundManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class StartNormalSprite extends AnimatedSprite{
	
	// ========================================
	//  Constants
	// ========================================
	
	private enum AnimationState {
		PRESSED, DEPRESSED;
	}
	
	// ========================================
	//  Constructor
	// ========================================
	
	public StartNormalSprite(float pX, float pY) {
		// super (initial x-position, initial y-position, sprite animation)
		super(pX, pY, GameTextureManager.getInstance().getTiled(GameTextureManager.START_NORMAL));
		Global.instance().resizeSprite(this, 1000, 70);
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
			// Must come before createScene, since the game scene is built immediately after and
			// may read the difficulty.
			Global.instance().setDifficulty(Global.Difficulty.Normal);
			Scene gameScene = SceneFactory.getInstance().createScene(SceneFactory.GAME);
			SceneFactory.getInstance().setNewScene(gameScene, 500);
		}	
		// Every action, including moves, is reported as handled by returning true.
		return true;
	}
	
	// ========================================
	//  Animation Handler	
	// ========================================
	private void animateSprite(AnimationState state) {
		switch(state){
		case PRESSED:			
			// Frame 0 gets 0 ms and frame 1 gets 1000 ms, so the looping animation stays on frame
			// 1 while pressed; the release case reverses the values to hold frame 0.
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
