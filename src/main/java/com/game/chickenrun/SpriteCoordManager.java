/*
 * Generates random spawn coordinates for registered sprite types across an x range and stores them
 * in per-type lists, which are cleared at the start of each generation. Coord objects come from a
 * shared Pool. Steps along x are MIN_DISTANCE plus a random amount below RANDOM_DISTANCE -
 * MIN_DISTANCE, with both bounds set from the global difficulty at construction. A Handler task
 * shrinks mMaxDist every 5 seconds until stopDifficultyTimer removes it. generateSpriteCoords
 * picks among the registered types, while generateSpriteCoords2 picks a fixed index from 0 to 6
 * and skips types that were never added.
 */
package com.game.chickenrun;

import android.os.Handler;

import com.game.data.Common.SpriteType;
import com.game.data.Coord;
import com.game.factory.CoordFactory;
import com.game.factory.Pool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SpriteCoordManager {
	/**
	 * These bounds are static, so setDifficulty in any instance overwrites them for all instances.
	 */
	protected static int RANDOM_DISTANCE = 250;
	protected static int MIN_DISTANCE = 200;
	protected static int REDUCTION_FACTOR_SPEEDPOWERUP = 2;
	/**
	 * Field initializers run before the constructor body, so this copies RANDOM_DISTANCE as it
	 * stood before setDifficulty: the default 250, or whatever an earlier instance left behind.
	 */
	protected int mMaxDist = RANDOM_DISTANCE;
	protected Map<SpriteType, List<Coord>> mSpriteCoords;
	protected List<SpriteType> mSpriteTypes;
	protected float mScreenHeight;
	protected Random mRandomType;
	protected Random mRandomX;
	protected Random mRandomY;
	protected Handler mHandler;
	protected Runnable mDiffExec;
	protected Pool mCoordPool;
	protected int mSpeedPowerupReductionCount;

	public SpriteCoordManager() {
		mSpriteCoords = new HashMap<SpriteType, List<Coord>>();
		mSpriteTypes = new ArrayList<SpriteType>();
		mRandomType = new Random();
		mRandomX = new Random();
		mRandomY = new Random();
		// Usable height leaves 85 pixels off the display height, and random y values are drawn
		// inside it.
		mScreenHeight = Global.instance().getDisplayHeight() - 85;
		mSpeedPowerupReductionCount = 0;
		mCoordPool = new Pool(new CoordFactory(), 150);
		setDifficulty();
		
		// difficulty executer
		mHandler = new Handler();
		mDiffExec = new Runnable() {
			public void run() {
				// mMaxDist is reduced every 5 seconds without limit, and the Handler keeps
				// reposting until stopDifficultyTimer removes it.
				mMaxDist -= 15;
				mHandler.postDelayed(this, 5000);
			}
		};
		// run it every 5 secs
		mHandler.postDelayed(mDiffExec, 5000);
	}
	
	public void stopDifficultyTimer() {
		mHandler.removeCallbacks(mDiffExec);
	}
	
	/**
	 * A difficulty outside these three cases leaves the current static values unchanged.
	 */
	private void setDifficulty() {
		switch(Global.instance().getDifficulty()) {
		case Easy:
			MIN_DISTANCE = 200;
			RANDOM_DISTANCE = 250;
			break;
		case Normal:
			MIN_DISTANCE = 180;
			RANDOM_DISTANCE = 230;
			break;
		case Hard:
			MIN_DISTANCE = 180;
			RANDOM_DISTANCE = 200;
			break;
		}
	}
	
	public void addSpriteType(SpriteType type) {
		// Adding a type twice swaps in a fresh empty list and puts a second entry in mSpriteTypes,
		// which doubles its pick chance in generateSpriteCoords.
		mSpriteCoords.put(type, new ArrayList<Coord>());
		mSpriteTypes.add(type);
	}
	
	public void removeSpriteType(SpriteType type) {
		if(mSpriteCoords.containsKey(type)) {
			mSpriteCoords.remove(type);
			// List.remove(Object) drops only the first occurrence of the type.
			mSpriteTypes.remove(type);
		}
	}
	
	public List<Coord> getCoords(SpriteType type) {
		return mSpriteCoords.containsKey(type) ? mSpriteCoords.get(type) : null;
	}
	
	private void clearCoords() {
		for (Map.Entry<SpriteType, List<Coord>> entry : mSpriteCoords.entrySet()) {
			entry.getValue().clear();
	    }
	}
	
	private float inc(float val) {
		// Returns val plus a gap in [MIN_DISTANCE, RANDOM_DISTANCE); e.g. on Easy, 200 +
		// nextInt(50) adds 200 to 249.
		return MIN_DISTANCE + mRandomX.nextInt(RANDOM_DISTANCE-MIN_DISTANCE) + val;
	}
	
	public void generateSpriteCoords(float initX, float finalX) {
		clearCoords();
		int numSpriteTypes = mSpriteTypes.size();
		float posX = initX;
		float posY;
		SpriteType type;
		List<Coord> coords;
		Coord coord;
		
		// until reach finalX, generate at least 1 coord at a time
		if(initX == 0) {
			// An initX of 0 means a fresh start, and the first sprite is placed half a display
			// width in.
			posX = Global.instance().getDisplayWidth()/2f;
		}
		if(numSpriteTypes > 0) {
			while(posX <= finalX) {
				// randomize sprite
				type = mSpriteTypes.get(mRandomType.nextInt(numSpriteTypes));
				
				// randomize y
				posY = mRandomY.nextInt((int) mScreenHeight-100);
				// get the list for this sprite type
				coords = mSpriteCoords.get(type);
				
				// handle each type differently
				switch(type) {
				case Corn:
					// #oOo
					// #OoO
					float curPosX = posX;
					// Corn forms two staggered rows: five at posX+66 to posX+330, then, 76 lower,
					// six at posX+33 to posX+363. Each row is added only if its y is under display
					// height minus 100. The block then advances posX by 396 plus a normal gap.
					if(posY < Global.instance().getDisplayHeight()-100) {
						for(int j = 0; j < 5; j++) {
							curPosX += 66;
							coord = (Coord) mCoordPool.newObject(curPosX, posY, null);
							coords.add(coord);
						}
					}
					posY += 76;
					if(posY < Global.instance().getDisplayHeight()-100) {
						curPosX = posX - 33;
						for(int j = 0; j < 6; j++) {
							curPosX += 66;
							coord = (Coord) mCoordPool.newObject(curPosX, posY, null);
							coords.add(coord);
						}
					}
					posX += 396;
					posX = inc(posX);
					break;
				case SpeedPowerup:
					mSpeedPowerupReductionCount++;
					// Only every third SpeedPowerup pick places a coord, because the counter must
					// exceed 2. On other picks posX stays put and the loop picks again at the same
					// x. The counter carries over between calls.
					if(mSpeedPowerupReductionCount > REDUCTION_FACTOR_SPEEDPOWERUP) {
						mSpeedPowerupReductionCount = 0;
						coord = (Coord) mCoordPool.newObject(posX, posY, null);
						coords.add(coord);
						posX = inc(posX);
					}
					break;
				default:
					coord = (Coord) mCoordPool.newObject(posX, posY, null);
					coords.add(coord);
					posX = inc(posX);
					break;
				}
			}
		}
	}
	
	/**
	 * Picks are by index 0 to 6 mapped to fixed types; a type that was not added is picked again
	 * at the same x.
	 */
	public void generateSpriteCoords2(float initX, float finalX) {
		clearCoords();
		float posX = initX;
		float posY;
		int sptype;
		List<Coord> coordList;
		Coord coord;
		float curPosX;
		boolean increasePosX = true;
		
		// until reach finalX, generate at least 1 coord at a time
		if(initX == 0) {
			// On a fresh start this method begins one third of a display width in.
			posX = Global.instance().getDisplayWidth()/3f;
		}
		// With no types registered, the method returns with all lists already cleared.
		if(mSpriteTypes.size() <= 0) {
			return;
		}
		// One gap is added before the first pick, so nothing lands exactly at the start x.
		posX += MIN_DISTANCE + mRandomX.nextInt(RANDOM_DISTANCE-MIN_DISTANCE);
		while(posX < finalX) {
			// randomize y
			posY = mRandomY.nextInt((int) mScreenHeight);
			// randomize sprite
			sptype = mRandomType.nextInt(7);
			switch(sptype) {
			case 0:
				// list of corn
				coordList = mSpriteCoords.get(SpriteType.Corn);
				// sanity check
				if(coordList == null) {
					// The continue skips the advance at the loop's end, and the flag stays false.
					// The next pick that reaches the end of the switch therefore also leaves posX
					// unchanged and only resets the flag.
					increasePosX = false;
					continue;
				}
				// #oOo
				// #OoO
				curPosX = posX;
				if(posY < Global.instance().getDisplayHeight()-100) {
					for(int j = 0; j < 5; j++) {
						curPosX += 66;
						coord = (Coord) mCoordPool.newObject(curPosX, posY, null);
						coordList.add(coord);
					}
				}
				posY += 76;
				if(posY < Global.instance().getDisplayHeight()-100) {
					curPosX = posX - 33;
					for(int j = 0; j < 6; j++) {
						curPosX += 66;
						coord = (Coord) mCoordPool.newObject(curPosX, posY, null);
						coordList.add(coord);
					}
				}
				// Corn adds its 396-wide span here and also gets the regular gap below.
				posX += 396;
				break;
			case 1:
				// list of bolt powerups
				coordList = mSpriteCoords.get(SpriteType.Bolt);
				if(coordList == null) {
					increasePosX = false;
					continue;
				}
				// Bolts use a tighter cutoff of display height minus 150.
				if(posY < Global.instance().getDisplayHeight()-150) {
					coord = (Coord) mCoordPool.newObject(posX, posY, null);
					coordList.add(coord);
				}
				break;
			case 2:
				// list of speed powerups
				mSpeedPowerupReductionCount++;
				// Two picks out of three are skipped, but unlike generateSpriteCoords posX still
				// advances on them. The counter is reset before the null check, even when
				// SpeedPowerup was never added.
				if(mSpeedPowerupReductionCount > REDUCTION_FACTOR_SPEEDPOWERUP) {
					mSpeedPowerupReductionCount = 0;
					coordList = mSpriteCoords.get(SpriteType.SpeedPowerup);
					if(coordList == null) {
						increasePosX = false;
						continue;
					}
					if(posY < Global.instance().getDisplayHeight()-100) {
						coord = (Coord) mCoordPool.newObject(posX, posY, null);
						coordList.add(coord);
					}
				}
				break;
			case 3:
				coordList = mSpriteCoords.get(SpriteType.Rocket);
				if(coordList == null) {
					increasePosX = false;
					continue;
				}
				if(posY < Global.instance().getDisplayHeight()-100) {
					coord = (Coord) mCoordPool.newObject(posX, posY, null);
					coordList.add(coord);
				}
				break;
			case 4:
				coordList = mSpriteCoords.get(SpriteType.BoltHor);
				if(coordList == null) {
					increasePosX = false;
					continue;
				}
				if(posY < Global.instance().getDisplayHeight()-100) {
					coord = (Coord) mCoordPool.newObject(posX, posY, null);
					coordList.add(coord);
				}
				break;
			case 5:
				coordList = mSpriteCoords.get(SpriteType.BadBird);
				if(coordList == null) {
					increasePosX = false;
					continue;
				}
				if(posY < Global.instance().getDisplayHeight()-100) {
					coord = (Coord) mCoordPool.newObject(posX, posY, null);
					coordList.add(coord);
				}
				break;
			case 6:
				coordList = mSpriteCoords.get(SpriteType.HomingRocket);
				if(coordList == null) {
					increasePosX = false;
					continue;
				}
				if(posY < Global.instance().getDisplayHeight()-100) {
					coord = (Coord) mCoordPool.newObject(posX, posY, null);
					coordList.add(coord);
				}
				break;
			}
			// The random gap is added after every pick whose branch ran to completion, unless the
			// previous pick hit an unregistered type.
			if(increasePosX) {
				posX += MIN_DISTANCE + mRandomX.nextInt(RANDOM_DISTANCE-MIN_DISTANCE);
			} else {
				increasePosX = true;
			}
		}
	}
}
