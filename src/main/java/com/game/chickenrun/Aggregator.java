/*
 * Keeps a running total seeded with range copies of the initial value, and each update swaps only
 * the previous sample for the newest one.
 */
package com.game.chickenrun;

public class Aggregator {

	private float mTotal;
	private float mLast;  
	private int mRange;

	public Aggregator (int range, float initial) {
		mTotal = range * initial;
		mLast = initial;
		mRange = range;
	}

	public void update(float latest) {
		mTotal -= mLast;
		mTotal += latest;
		mLast = latest;
	}

	/**
	 * For example, range 4 and initial 1 give a total of 4; update(3) makes it 4-1+3=6, so now
	 * returns 1.5.
	 */
	public float now() {
		return mTotal / mRange;
	}
}
