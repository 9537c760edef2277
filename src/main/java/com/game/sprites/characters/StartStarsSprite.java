/*
 * A start-screen image that shows a rating of zero to five stars, one tile per rating, taken from
 * the STARTSTARS_POOL tiled texture. setRating maps the number to a state, and animateSprite loops
 * over all six tiles while giving every tile except the chosen one zero time, so only that tile
 * stays on screen. Until setRating is called no animation is started.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class StartStarsSprite extends AnimatedSprite{
	
	// ========================================
	//  Constants
	// ========================================
	private enum AnimationState {
		Star0, Star1, Star2, Star3, Star4, Star5;
	}
	
	// ========================================
	//  Constructor
	// ========================================
	public StartStarsSprite(float pX, float pY) {
		// super (initial x-position, initial y-position, sprite animation)
		super(pX, pY, GameTextureManager.getInstance().getTiledFromPool(GameTextureManager.STARTSTARS_POOL));
		Global.instance().resizeSprite(this, 1000, 53);	
	}
	
	public void setRating(int rate)
	{
		// Any value outside 0 to 5, such as -1 or 7, falls to the default and shows zero stars.
		switch(rate)
		{
		case 0:
			animateSprite(AnimationState.Star0);
			break;
		case 1:
			animateSprite(AnimationState.Star1);
			break;
		case 2:
			animateSprite(AnimationState.Star2);
			break;
		case 3:
			animateSprite(AnimationState.Star3);
			break;
		case 4:
			animateSprite(AnimationState.Star4);
			break;
		case 5:
			animateSprite(AnimationState.Star5);
			break;
		default:
			animateSprite(AnimationState.Star0);
			break;			
		}		
	}
	
	// ========================================
	//  Animation Handler	
	// ========================================
	private void animateSprite(AnimationState state) {
		switch(state){
		case Star0:
			// Each case puts 1000 ms on one frame and 0 on the rest; setRating(3) selects Star3,
			// whose array holds frame 3.
			long star0Time[] = {1000, 0, 0, 0, 0, 0};
			animate(star0Time, 0, 5, true);
			break;
		case Star1:
			long star1Time[] = {0, 1000, 0, 0, 0, 0};
			animate(star1Time, 0, 5, true);
			break;
		case Star2:
			long star2Time[] = {0, 0, 1000, 0, 0, 0};
			animate(star2Time, 0, 5, true);
			break;
		case Star3:
			long star3Time[] = {0, 0, 0, 1000, 0, 0};
			animate(star3Time, 0, 5, true);
			break;
		case Star4:
			long star4Time[] = {0, 0, 0, 0, 1000, 0};
			animate(star4Time, 0, 5, true);
			break;
		case Star5:
			long star5Time[] = {0, 0, 0, 0, 0, 1000};
			animate(star5Time, 0, 5, true);
			break;		
		}
	}
}
