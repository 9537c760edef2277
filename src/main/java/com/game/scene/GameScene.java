/*
 * Runs one side-scrolling flight round: each frame the chicken moves, the camera follows it, and
 * pooled pickups and hazards are placed ahead and recycled once they fall behind. The constructor
 * wires the score, distance and life managers, builds the pools and their SpriteParams, attaches
 * every sprite to the single layer, and starts a Handler loop that adds distance on a timer.
 * Distance thresholds unlock more sprite types in SpriteCoordManager. When the foreground reports
 * a new background span, sprites left of the camera are freed and new ones are placed over that
 * span, and losing the last life saves corn and distance and switches to the score scene.
 */
package com.game.scene;

import android.os.Handler;

import com.game.chickenrun.BackgroundManager;
import com.game.chickenrun.DistanceManager;
import com.game.chickenrun.GameAnimatedSprite;
import com.game.chickenrun.GameSprite;
import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;
import com.game.chickenrun.IBackgroundEventListener;
import com.game.chickenrun.ILife;
import com.game.chickenrun.IScore;
import com.game.chickenrun.LifeManager;
import com.game.chickenrun.MiddleBackgroundManager;
import com.game.chickenrun.ScoreManager;
import com.game.chickenrun.SpriteCoordManager;
import com.game.chickenrun.SpriteParam;
import com.game.data.Common;
import com.game.data.Coord;
import com.game.data.DataStore;
import com.game.factory.BadBirdSpriteFactory;
import com.game.factory.BarrelDangerSpriteFactory;
import com.game.factory.BoltHorSpriteFactory;
import com.game.factory.BoltSpriteFactory;
import com.game.factory.CornSpriteFactory;
import com.game.factory.ExhaustSpriteFactory;
import com.game.factory.HomingMissileSpriteFactory;
import com.game.factory.IPoolFreeCondition;
import com.game.factory.IPoolObject;
import com.game.factory.MissileSpriteFactory;
import com.game.factory.Pool;
import com.game.factory.SceneFactory;
import com.game.factory.SpeedPowerupSpriteFactory;
import com.game.sound.GameSoundManager;
import com.game.sprites.characters.BackgroundSprite;
import com.game.sprites.characters.BadBirdSprite;
import com.game.sprites.characters.BarrelDangerSprite;
import com.game.sprites.characters.BoltHorSprite;
import com.game.sprites.characters.BoltSprite;
import com.game.sprites.characters.ChickenSprite;
import com.game.sprites.characters.ChickenWingSprite;
import com.game.sprites.characters.CornSprite;
import com.game.sprites.characters.ExhaustSprite;
import com.game.sprites.characters.ExplosionSprite;
import com.game.sprites.characters.HomingMissileSprite;
import com.game.sprites.characters.MissileSprite;
import com.game.sprites.characters.ShieldSprite;
import com.game.sprites.characters.SmokeSprite;
import com.game.sprites.characters.SpeedPowerupSprite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class GameScene extends Scene implements IScene, Scene.IOnSceneTouchListener {

	protected Scene mThisScene;
	/**
	 * Player sprite, created in addSprites; updateScene and touch handling skip their work while
	 * it is null, and every SpriteParam except corn's holds it.
	 */
	protected ChickenSprite mFlyer;	
	/**
	 * One explosion sprite shared by every SpriteParam that takes it, not one per hazard.
	 */
	protected ExplosionSprite mExplosion;
	/**
	 * Each SpriteParam bundles a pool with the managers and sprites its pooled objects need; all
	 * are built in addSprites, after the pools exist.
	 */
	protected SpriteParam mCornSpriteParam;
	protected SpriteParam mBarrelDangerSpriteParam;
	protected SpriteParam mSpeedPowerupSpriteParam;
	protected SpriteParam mMissileSpriteParam;	
	protected SpriteParam mHomingMissileSpriteParam;
	protected SpriteParam mBadBirdSpriteParam;
	protected SpriteParam mExhaustSpriteParam;
	protected SpriteParam mBoltSpriteParam;
	protected SpriteParam mBoltHorSpriteParam;
	
	/**
	 * Android Handler bound to the constructing thread, so mDistanceExec and trackDistance run on
	 * that thread's looper.
	 */
	protected Handler mDistanceTracker;
	
	protected ScoreManager mScoreManager;
	protected DistanceManager mDistanceManager;
	protected LifeManager mLifeManager;	
	
	protected ArrayList<Coord> mCoords;
	
	/**
	 * Camera passed to the managers and sprites every frame; its minimum x also decides when
	 * pooled sprites are freed.
	 */
	protected ZoomCamera mCamera;
	/**
	 * Tracks which sprite types are enabled and produces their coordinates for a given x span.
	 */
	protected SpriteCoordManager mSpriteCoordManager;
	protected MiddleBackgroundManager mMiddleBgManager;
	protected BackgroundManager mBgManager;
	protected OutOfBoundaryCondition mOutOfBoundaryCondition;

	/**
	 * Delay between distance ticks: 1 per 150 ms (about 6.7 per second) in shield mode against 1
	 * per 250 ms (4 per second) otherwise, so shield mode makes distance climb faster.
	 */
	protected static final int DISTANCE_DELAY_SHIELD = 150; //at millisecond
	protected static final int DISTANCE_DELAY = 250; //at millisecond
	protected static final int DISTANCE_LENGTH = 6;
	
	/**
	 * One pool per pooled sprite type; freeSprites returns their off-camera objects and
	 * updateSprites drives their active ones.
	 */
	protected Pool mCornSpritePool;
	protected Pool mBarrelDangerSpritePool;
	protected Pool mSpeedPowerupSpritePool;
	protected Pool mMissileSpritePool;
	protected Pool mHomingMissileSpritePool;
	protected Pool mBadBirdSpritePool;
	protected Pool mExhaustSpritePool;
	protected Pool mBoltSpritePool;
	protected Pool mBoltHorSpritePool;
	
	protected Runnable mDistanceExec;
	        
    public GameScene(ZoomCamera camera) {
    	// One layer, so every entity goes into getTopLayer and draws in the order it was added.
    	super(1); 
    	mThisScene = this;
    	mDistanceTracker = new Handler(); 
    	mScoreManager = new ScoreManager();
    	mDistanceManager = new DistanceManager();
    	
    	//add new sprite types as the distance increases
    	mDistanceManager.addWatcher(new IScore() {
			
			@Override
			public void onScoreAchieved(int score) {
				switch(score) {
					// With no shield, distance 30 arrives on the 30th tick, about 7.25 s after the
					// first, since the constructor's first call already counts 1.
					case 30:
						mSpriteCoordManager.addSpriteType(Common.SpriteType.Rocket);
						break;
					case 90:
						mSpriteCoordManager.addSpriteType(Common.SpriteType.BoltHor);
						break;
					case 150:
						mSpriteCoordManager.addSpriteType(Common.SpriteType.BadBird);
						break;
					case 250:
						mSpriteCoordManager.addSpriteType(Common.SpriteType.HomingRocket);
						break;
				}
			}
		});
    	
    	mLifeManager = new LifeManager(1);
    	
    	//add lose condition when life has exhausted
    	mLifeManager.addWatcher(new ILife() {
			@Override
			public void onLifeChange(int currentLife) {
				// Only reaching zero ends the round; corn count and distance are read from the
				// managers at that moment and stored before the switch.
				if(currentLife==0) {
					DataStore.getInstance().saveCornCount(mScoreManager.getValue());
	            	DataStore.getInstance().saveDistance(mDistanceManager.getValue());
					
					//switch to score scene after game over
	            	Scene s = SceneFactory.getInstance().createScene(SceneFactory.SCORE);
	            	SceneFactory.getInstance().setNewScene(s, 3000); 
				}
			}
		});
    	
    	
    	mCoords = new ArrayList<Coord>();
    	mCamera = camera;
    	mSpriteCoordManager = new SpriteCoordManager();
    	// Bolt, Corn and SpeedPowerup are available from the start; the remaining types wait for
    	// the distance watcher.
    	mSpriteCoordManager.addSpriteType(Common.SpriteType.Bolt);
    	mSpriteCoordManager.addSpriteType(Common.SpriteType.Corn);
    	mSpriteCoordManager.addSpriteType(Common.SpriteType.SpeedPowerup);
    	mMiddleBgManager = new MiddleBackgroundManager(mLifeManager);
    	mBgManager = new BackgroundManager(GameTextureManager.BACKGROUND_FORE, new IBackgroundEventListener() {
			@Override
			public void onNextBgAvailable(float initX, float finalX) {
				//generate sprites for the new background
				freeSprites();
				// Freeing runs first so sprites left of the camera return to their pools before
				// coordinates for initX to finalX are filled from those same pools; this relies on
				// the SpriteParams built in addSprites.
				mSpriteCoordManager.generateSpriteCoords(initX, finalX);
				// Corn goes through the static-sprite path; every other type uses the animated
				// one.
				addReusableSprites(mSpriteCoordManager.getCoords(Common.SpriteType.Corn), mCornSpriteParam);
				addReusableAnimatedSprites(mSpriteCoordManager.getCoords(Common.SpriteType.Bolt), mBoltSpriteParam);
				addReusableAnimatedSprites(mSpriteCoordManager.getCoords(Common.SpriteType.BoltHor), mBoltHorSpriteParam);
				addReusableAnimatedSprites(mSpriteCoordManager.getCoords(Common.SpriteType.Rocket), mMissileSpriteParam);
				addReusableAnimatedSprites(mSpriteCoordManager.getCoords(Common.SpriteType.HomingRocket), mHomingMissileSpriteParam);
				addReusableAnimatedSprites(mSpriteCoordManager.getCoords(Common.SpriteType.BadBird), mBadBirdSpriteParam);
				addReusableAnimatedSprites(mSpriteCoordManager.getCoords(Common.SpriteType.SpeedPowerup), mSpeedPowerupSpriteParam);
			}
		}); 
    	// Pools must exist before addSprites, since each SpriteParam captures one; the exhaust
    	// pool gets 30, the same count addSprites preallocates.
    	mCornSpritePool = new Pool(new CornSpriteFactory(), 80);   
    	mBarrelDangerSpritePool = new Pool(new BarrelDangerSpriteFactory(), 10);
    	mSpeedPowerupSpritePool = new Pool(new SpeedPowerupSpriteFactory(), 10); 
    	mMissileSpritePool = new Pool(new MissileSpriteFactory(), 10);
    	mHomingMissileSpritePool = new Pool(new HomingMissileSpriteFactory(), 10);
    	mBadBirdSpritePool = new Pool(new BadBirdSpriteFactory(), 10);
    	mExhaustSpritePool = new Pool(new ExhaustSpriteFactory(), 30);
    	mBoltSpritePool = new Pool(new BoltSpriteFactory(), 20);
    	mBoltHorSpritePool = new Pool(new BoltHorSpriteFactory(), 20);
    	
    	// Both managers are initialized before addSprites asks them for their sprites.
    	mScoreManager.initialize();
    	mDistanceManager.initialize();
    	
    	// The farthest background is set as the scene background rather than added to the layer.
    	setBackground(new SpriteBackground(new BackgroundSprite(0, 0, GameTextureManager.BACKGROUND_BACK)));
    	addSprites();
    	setOnSceneTouchListener(this); 
    	
    	// Shared by freeSprites for every pool.
    	mOutOfBoundaryCondition = new OutOfBoundaryCondition();
    	
    	//keep tracking distance on a repeating delay
    	mDistanceExec = new Runnable(){
           public void run() {                    
              trackDistance();           
           }
    	};
    	// First tick runs synchronously here and must follow addSprites, because trackDistance
    	// reads mFlyer.
    	trackDistance();
    	
    	GameSoundManager.getInstance().play(GameSoundManager.BIRDCALL1);
    }
    
    /**
     * Schedules the next tick before counting this one; the delay is picked from the shield state
     * at posting time, so a shield change takes effect from the following tick.
     */
    protected void trackDistance() {
    	mDistanceTracker.postDelayed(mDistanceExec,  mFlyer.isShieldMode() ? DISTANCE_DELAY_SHIELD : DISTANCE_DELAY);
    	mDistanceManager.increaseBy(1);
    }
    
    protected void addSprite(IEntity sprite) {
    	this.getTopLayer().addEntity(sprite);
    }
    
    /**
     * Attachment order sets draw order: middle backgrounds, foreground, score, distance and life
     * sprites, the chicken with its wing, smoke and shield above it, the explosion, then the
     * pooled pickups and hazards, with exhaust sprites last.
     */
    private void addSprites() {
    	//add middle background first 
    	int numMiddleBg = mMiddleBgManager.getNumBg();
    	for(int i=0; i<numMiddleBg; i++) {
    		addSprite(mMiddleBgManager.getBackground(i));
    	}
    	
    	//add foreground
    	int numBg = mBgManager.getNumBg();
    	for(int i=0; i<numBg; i++) {
    		addSprite(mBgManager.getBackground(i));
    	}
    	
    	//add score sprite
    	Map<String, Sprite> energyScoreSprites = mScoreManager.getSprites();
		Iterator<Map.Entry<String, Sprite>> iter = energyScoreSprites.entrySet().iterator();
		while(iter.hasNext()) {
			Map.Entry<String, Sprite> pairs = iter.next();
			addSprite(pairs.getValue());
		}
		// Score starts each round at 0 once its sprites are on the layer; distance does the same
		// below.
		mScoreManager.setValue(0);
		
		//add distance sprite
    	Map<String, Sprite> distanceSprites = mDistanceManager.getSprites();
		Iterator<Map.Entry<String, Sprite>> iter2 = distanceSprites.entrySet().iterator();
		while(iter2.hasNext()) {
			Map.Entry<String, Sprite> pairs = iter2.next();
			addSprite(pairs.getValue());
		}
		mDistanceManager.setValue(0);	
		
		//add life sprite
		HashMap<String,Sprite> lifeSprites = mLifeManager.getSprites();
		Iterator<Map.Entry<String, Sprite>> lifeIter = lifeSprites.entrySet().iterator();
		while(lifeIter.hasNext()) {
			Map.Entry<String, Sprite> pairs = lifeIter.next();
			addSprite(pairs.getValue());
		}		
		
    	//sprites attached to the chicken
    	ChickenWingSprite chickenWing = new ChickenWingSprite(138, 50);    	
    	SmokeSprite smoke = new SmokeSprite(90, 50);
    	ShieldSprite shield = new ShieldSprite(172, 22);
    	//construct chicken sprite
    	mFlyer = new ChickenSprite(160, 20, 
    			chickenWing, smoke, shield, 
    			mScoreManager, mLifeManager);
    	//add flyer
    	addSprite(mFlyer);
    	//add wing, smoke and shield on top of flyer
    	addSprite(chickenWing);    	
    	addSprite(smoke);
    	addSprite(shield);    	
    	
    	mExplosion = new ExplosionSprite(0, 0);
    	addSprite(mExplosion);
    	
    	//construct sprite params used by object factory and pool
    	mCornSpriteParam = new SpriteParam(mCornSpritePool, mScoreManager, mLifeManager);
    	mBarrelDangerSpriteParam = new SpriteParam(mBarrelDangerSpritePool, 
    			mScoreManager, mLifeManager, 
    			mExplosion, mExhaustSpritePool, mFlyer);
    	mSpeedPowerupSpriteParam = new SpriteParam(mSpeedPowerupSpritePool, 
    			mScoreManager, mLifeManager, 
    			mExplosion, mExhaustSpritePool, mFlyer);
    	mMissileSpriteParam = new SpriteParam(mMissileSpritePool, 
    			mScoreManager, mLifeManager, 
    			mExplosion, mExhaustSpritePool, mFlyer);
    	mHomingMissileSpriteParam = new SpriteParam(mHomingMissileSpritePool, 
    			mScoreManager, mLifeManager, 
    			mExplosion, mExhaustSpritePool, mFlyer);
    	mBadBirdSpriteParam = new SpriteParam(mBadBirdSpritePool, 
    			mScoreManager, mLifeManager, 
    			mExplosion, mExhaustSpritePool, mFlyer);
    	mBoltSpriteParam = new SpriteParam(mBoltSpritePool, 
    			mScoreManager, mLifeManager, 
    			mExplosion, mExhaustSpritePool, mFlyer);
    	mBoltHorSpriteParam = new SpriteParam(mBoltHorSpritePool, 
    			mScoreManager, mLifeManager, 
    			mExplosion, mExhaustSpritePool, mFlyer);
    	
    	//add initial sprites
    	mSpriteCoordManager.generateSpriteCoords(0, Global.instance().getDisplayWidth());
    	addReusableSprites(mSpriteCoordManager.getCoords(Common.SpriteType.Corn), mCornSpriteParam);
    	addReusableAnimatedSprites(mSpriteCoordManager.getCoords(Common.SpriteType.Bolt), mBoltSpriteParam);
    	addReusableAnimatedSprites(mSpriteCoordManager.getCoords(Common.SpriteType.BoltHor), mBoltHorSpriteParam);
    	addReusableAnimatedSprites(mSpriteCoordManager.getCoords(Common.SpriteType.Rocket), mMissileSpriteParam);
    	addReusableAnimatedSprites(mSpriteCoordManager.getCoords(Common.SpriteType.HomingRocket), mHomingMissileSpriteParam);
    	addReusableAnimatedSprites(mSpriteCoordManager.getCoords(Common.SpriteType.BadBird), mBadBirdSpriteParam);
    	addReusableAnimatedSprites(mSpriteCoordManager.getCoords(Common.SpriteType.SpeedPowerup), mSpeedPowerupSpriteParam);
    	
    	//preallocate exhaust sprites
    	mExhaustSpritePool.populatePool(-50, -50, new SpriteParam(mExhaustSpritePool), 30);    	    	   	   	
    	List<IPoolObject> exhaustSprites = mExhaustSpritePool.getInactiveObjs();
    	for(IPoolObject sp : exhaustSprites)
    		addSprite((ExhaustSprite)sp);
    }
    
    /**
     * Requests one pooled object per coordinate, and a null list adds nothing. A fresh object from
     * newObject is flagged old and attached, while a recycled one, already on the layer, is only
     * reset and moved to the new coordinate, so it is not attached a second time.
     */
    private void addReusableSprites(List<Coord> coords, SpriteParam spriteParam) {
    	if(coords!=null) {    	
	    	Iterator<Coord> iter = coords.iterator();
	    	while(iter.hasNext()) {
	    		Coord c = iter.next();
	    		GameSprite gameSprite = (GameSprite)spriteParam.spritePool.newObject(c.x, c.y, spriteParam);
	    		if(gameSprite.isNew()) {
	    			gameSprite.flagAsOld();
	    			addSprite(gameSprite);
	    		} else { //no need to add when object is already in the scene
	    			gameSprite.reset();
	    			gameSprite.setPosition(c.x, c.y);
	    		}
	    	}
    	}
    }         

    /**
     * Same flow as addReusableSprites for animated sprites; the two differ only in the cast.
     */
    private void addReusableAnimatedSprites(List<Coord> coords, SpriteParam spriteParam) {
    	if(coords!=null) {
	    	Iterator<Coord> iter = coords.iterator();
	    	while(iter.hasNext()) {
	    		Coord c = iter.next();
	    		GameAnimatedSprite gameAnimatedSprite = (GameAnimatedSprite)spriteParam.spritePool.newObject(c.x, c.y, spriteParam);
	    		if(gameAnimatedSprite.isNew()) {
	    			gameAnimatedSprite.flagAsOld();
	    			addSprite(gameAnimatedSprite);
	    		} else { //no need to add when object is already in the scene
	    			gameAnimatedSprite.reset();
	    			gameAnimatedSprite.setPosition(c.x, c.y);
	    		}
	    	}
    	}
    }
    
    /**
     * Per-frame step, skipped until both the chicken and camera exist. The chicken's update
     * returns how far to move the camera along x, and the camera is shifted before the managers
     * update, so backgrounds and HUD sprites position against this frame's view.
     */
    @Override
	public void updateScene(float secondsElapsed) {
    	//ensure all sprite or camera is ready before update 
		if(mFlyer!= null && mCamera!= null){   			
			//update flyer
      		float xOffset = mFlyer.updateSprite(secondsElapsed);
      		mCamera.offsetCenter(xOffset, 0);       		
      		              		           		
      		//update current and next background 
      		mBgManager.update(mCamera);	
      		      		
      		//scoremanager need to update everytime score need to be updated
			mScoreManager.update(mCamera); 					
			
		    //keep tracking distance
			mDistanceManager.update(mCamera);
			
			mLifeManager.update(mCamera);
						
			//update current sprites
			updateSprites(secondsElapsed);
      	}
	}
    
    
    //this function will be called after new background is available
	private void freeSprites() {
		// Returns every object left of the camera to its pool; exhaust objects already marked are
		// also released here instead of waiting for the next updateSprites pass.
		mCornSpritePool.freeOnCondition(mOutOfBoundaryCondition);
		mBarrelDangerSpritePool.freeOnCondition(mOutOfBoundaryCondition);
		mSpeedPowerupSpritePool.freeOnCondition(mOutOfBoundaryCondition);
		mMissileSpritePool.freeOnCondition(mOutOfBoundaryCondition);
		mHomingMissileSpritePool.freeOnCondition(mOutOfBoundaryCondition);
		mBadBirdSpritePool.freeOnCondition(mOutOfBoundaryCondition);
		mExhaustSpritePool.freeOnCondition(mOutOfBoundaryCondition);
		mExhaustSpritePool.freeMarkedObjects(); //free the object that need immediate freeing
		mBoltSpritePool.freeOnCondition(mOutOfBoundaryCondition);
		mBoltHorSpritePool.freeOnCondition(mOutOfBoundaryCondition);
	}
	
	/**
	 * Free test for pools: an object is freed once its x is less than the camera's minimum x, so
	 * with minX 800 a sprite at 750 goes back while one at 800 stays; with no camera nothing is
	 * freed. Pooled objects must be BaseSprites for the cast.
	 */
	protected class OutOfBoundaryCondition implements IPoolFreeCondition {
		@Override
		public boolean isFreeConditionTrue(IPoolObject object) {
			BaseSprite sp = (BaseSprite)object;			
			return mCamera!=null?(sp.getX() < mCamera.getMinX()):false;
		}
	}
	
	/**
	 * For each pool, every active sprite is advanced and tested against the chicken, then objects
	 * marked during that pass are released before the next pool runs.
	 */
	private void updateSprites(float secondsElapsed) {
		List<IPoolObject> cornSprites = mCornSpritePool.getActiveObjs();
		Iterator<IPoolObject> cornIter = cornSprites.iterator();
		while(cornIter.hasNext()) {
			CornSprite sp = (CornSprite)cornIter.next();
			sp.update(secondsElapsed, mCamera);
			sp.detectCollision(mFlyer);
		}
		mCornSpritePool.freeMarkedObjects();
		
		List<IPoolObject> barrelDangerSprites = mBarrelDangerSpritePool.getActiveObjs();
		Iterator<IPoolObject> barrelIter = barrelDangerSprites.iterator();
		while(barrelIter.hasNext()) {
			BarrelDangerSprite sp = (BarrelDangerSprite)barrelIter.next();
			sp.update(secondsElapsed, mCamera);
			sp.detectCollision(mFlyer);
		}
		mBarrelDangerSpritePool.freeMarkedObjects();
		
		List<IPoolObject> speedPowerupSprites = mSpeedPowerupSpritePool.getActiveObjs();
		Iterator<IPoolObject> speedPowerupIter = speedPowerupSprites.iterator();
		while(speedPowerupIter.hasNext()) {
			SpeedPowerupSprite sp = (SpeedPowerupSprite)speedPowerupIter.next();
			sp.update(secondsElapsed, mCamera);
			sp.detectCollision(mFlyer);
		}
		mSpeedPowerupSpritePool.freeMarkedObjects();
		
		List<IPoolObject> missileSprites = mMissileSpritePool.getActiveObjs();
		Iterator<IPoolObject> missileIter = missileSprites.iterator();
		while(missileIter.hasNext()) {
			MissileSprite sp = (MissileSprite)missileIter.next();
			sp.update(secondsElapsed, mCamera);
			sp.detectCollision(mFlyer);
		}
		mMissileSpritePool.freeMarkedObjects();
		
		List<IPoolObject> homingMissileSprites = mHomingMissileSpritePool.getActiveObjs();
		Iterator<IPoolObject> homingMissileIter = homingMissileSprites.iterator();
		while(homingMissileIter.hasNext()) {
			HomingMissileSprite sp = (HomingMissileSprite)homingMissileIter.next();
			sp.update(secondsElapsed, mCamera);
			sp.detectCollision(mFlyer);
		}
		mHomingMissileSpritePool.freeMarkedObjects();
		
		List<IPoolObject> badBirdSprites = mBadBirdSpritePool.getActiveObjs();
		Iterator<IPoolObject> badBirdIter = badBirdSprites.iterator();
		while(badBirdIter.hasNext()) {
			BadBirdSprite sp = (BadBirdSprite)badBirdIter.next();
			sp.update(secondsElapsed, mCamera);
			sp.detectCollision(mFlyer);
		}
		mBadBirdSpritePool.freeMarkedObjects();
		
		// Exhaust sprites are collision-tested against the chicken just like the hazards.
		List<IPoolObject> exhaustSprites = mExhaustSpritePool.getActiveObjs();
		Iterator<IPoolObject> exhaustIter = exhaustSprites.iterator();
		while(exhaustIter.hasNext()) {
			ExhaustSprite sp = (ExhaustSprite)exhaustIter.next();
			sp.update(secondsElapsed, mCamera);
			sp.detectCollision(mFlyer);
		}
		mExhaustSpritePool.freeMarkedObjects();
		
		List<IPoolObject> boltSprites = mBoltSpritePool.getActiveObjs();
		Iterator<IPoolObject> boltIter = boltSprites.iterator();
		while(boltIter.hasNext()) {
			BoltSprite sp = (BoltSprite)boltIter.next();
			sp.update(secondsElapsed, mCamera);
			sp.detectCollision(mFlyer);
		}
		mBoltSpritePool.freeMarkedObjects();
		
		List<IPoolObject> boltHorSprites = mBoltHorSpritePool.getActiveObjs();
		Iterator<IPoolObject> boltHorIter = boltHorSprites.iterator();
		while(boltHorIter.hasNext()) {
			BoltHorSprite sp = (BoltHorSprite)boltHorIter.next();
			sp.update(secondsElapsed, mCamera);
			sp.detectCollision(mFlyer);
		}
		mBoltHorSpritePool.freeMarkedObjects();
				
		// The middle background moves last, after all pooled sprites.
		mMiddleBgManager.update(secondsElapsed, mCamera);
	}     
                            
	/**
	 * A press calls fly(false) and a release calls fly(true); other actions such as moves leave
	 * the chicken as it is. Returning true consumes every touch.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent sceneTouchEvent) {
		if(mFlyer!=null) { 
			switch(sceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN: 
					mFlyer.fly(false);					
					break;
				case TouchEvent.ACTION_UP:					
					mFlyer.fly(true);
					break;
			}
		}
		return true;
	}

	@Override
	public void onSceneDisposed() {		
		mDistanceTracker.removeCallbacks(mDistanceExec);
		mFlyer.stopSpeedUp();
		mSpriteCoordManager.stopDifficultyTimer();
	}

	@Override
	public void playMusic() {
		// Loops the music track; stopMusic stops the same track by name.
		GameSoundManager.getInstance().loop(GameSoundManager.MUSIC);
	}

	@Override
	public void stopMusic() {
		GameSoundManager.getInstance().stop(GameSoundManager.MUSIC);
	}
}
