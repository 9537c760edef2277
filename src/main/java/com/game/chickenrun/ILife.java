/*
 * Callback told of a change in lives as an int amount.
 */
package com.game.chickenrun;

public interface ILife {

	public abstract void onLifeChange(int lifeChange);
	
}
