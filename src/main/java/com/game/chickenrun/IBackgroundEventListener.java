/*
 * Callback receiving the x and y where the next background becomes available.
 */
package com.game.chickenrun;

public interface IBackgroundEventListener {
	
	public abstract void onNextBgAvailable(float x, float y);

}
