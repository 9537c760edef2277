/*
 * Fills a caller-supplied list with random coordinates across an x range, spaced by MIN_DISTANCE
 * plus a random amount below mRandDist. When increaseDiff is true, a Handler task fires every 5
 * seconds and lowers mRandDist by 5 while it is at least 10, so gaps tighten over time.
 * resetRandDist restores 800. Reads and writes of mRandDist go through synchronized methods.
 */
package com.game.chickenrun;

import android.os.Handler;

import com.game.data.Coord;
import com.game.factory.CoordFactory;
import com.game.factory.Pool;

import java.util.ArrayList;
import java.util.Random;

public class SpriteManager {
	private static final int MIN_DISTANCE = 150;
	private static final int RANDOM_DISTANCE = 800;
	private static final int DURATION = 5000;
	private int mRandDist;
	private float mScreenHeight;
	private boolean mIncreaseDiff;
	private Random mRandomX;
	private Random mRandomY;
	private Pool mCoordPool;
	private Handler mTimerHandler;
	private Runnable mTimerCallback;
	
	public SpriteManager() {
		// The default constructor starts at a spread of 800 and turns the tightening timer on.
		initialize(RANDOM_DISTANCE, true);
	}
	
	public SpriteManager(int randomDistance, boolean increaseDiff) {
		initialize(randomDistance, increaseDiff);
	}
	
	private void initialize(int randomDistance, boolean increaseDiff) {
		mRandDist = randomDistance;
		mIncreaseDiff = increaseDiff;
		mScreenHeight = Global.instance().getDisplayHeight() - 85;
		mCoordPool = new Pool(new CoordFactory(), 30);
		mRandomX = new Random();
		mRandomY = new Random();
		
		mTimerHandler = new Handler();
		mTimerCallback = new Runnable() {
			public void run() {
				decrementRandDist();
				// Reposting itself keeps the callback firing every DURATION milliseconds.
				mTimerHandler.postDelayed(this, DURATION);
			}
		};
		if(mIncreaseDiff) {
			mTimerHandler.postDelayed(mTimerCallback, DURATION);
		}
	}
	
	private synchronized int getRandDist() {
		return mRandDist;
	}
	
	private synchronized void decrementRandDist() {
		// The floor is 5: at 10 the value drops to 5 and then stops, which keeps the nextInt bound
		// positive.
		if(mRandDist >= 10) {
			mRandDist -= 5;
		}
	}
	
	public synchronized void resetRandDist() {
		mRandDist = RANDOM_DISTANCE;
	}
	
	public static String getName(Coord coord) {
		// The name is built from the coordinate values, so two coords at the same x and y get the
		// same name.
		return "corn_" + Float.toString(coord.x) + "_" + Float.toString(coord.y);
	}
	
	//get the coords that fit in the screen
	public void getSpriteCoordsForScreen(ArrayList<Coord> result, float initX, float finalX) {
		result.clear();
		float posX = initX;
		float posY;
		
		// until reach finalX, generate at least 1 coord at a time
		if(initX == 0) {
			posX = Global.instance().getDisplayWidth()/2f;
		}
		while(posX < finalX) {
			// randomize distance
			posX += MIN_DISTANCE + mRandomX.nextInt(getRandDist());
			// randomize y
			posY = mRandomY.nextInt((int) mScreenHeight);
			
			// create coord object
			Coord co = (Coord) mCoordPool.newObject(posX, posY, null);
			result.add(co);
		}
	}

}
