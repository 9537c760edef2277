/*
 * Callback told of a score gained as an int amount.
 */
package com.game.chickenrun;

public interface IScore {

	public abstract void onScoreAchieved(int achievedScore);
	
}
