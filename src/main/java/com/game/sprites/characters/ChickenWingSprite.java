/*
 * Draws the chicken's wing as its own animated sprite, sized to 48x48, which loops either a fast
 * eight-frame flap or a light two-frame flap.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class ChickenWingSprite extends AnimatedSprite {

	// Current animation
	private enum AnimationState {
		FLAP_HARD, FLAP_LIGHT
	}
	private AnimationState mCurAnimState;
	
	public ChickenWingSprite(float pX, float pY) {
		super(pX, pY, GameTextureManager.getInstance().getTiled(GameTextureManager.CHICKEN_WING));
		mCurAnimState = AnimationState.FLAP_LIGHT;
		animateSprite(mCurAnimState);
		
		// Resize sprite
		Global.instance().resizeSprite(this, 48, 48);
	}
	
	public void ascend() {
		// Restarting only on a state change lets this be called every frame without resetting the
		// running loop to its first frame.
		if (mCurAnimState != AnimationState.FLAP_HARD) {
			mCurAnimState = AnimationState.FLAP_HARD;
			
			animateSprite(mCurAnimState);
		}
	}
	
	public void descend() {
		if (mCurAnimState != AnimationState.FLAP_LIGHT) {
			mCurAnimState = AnimationState.FLAP_LIGHT;
			
			animateSprite(mCurAnimState);
		}
	}
	
	private void animateSprite(AnimationState state) {
		switch(state) {
		case FLAP_HARD:
			// Eight 20 ms frames give one full flap cycle every 160 ms.
			long frameDurations[] = {20,20,20,20,20,20,20,20};
			animate(frameDurations, 0, 7, true);
			break;
		case FLAP_LIGHT:
			long frameDurations1[] = {20, 20};
			animate(frameDurations1, 0, 1, true);
			break;
		}	
	}
}
