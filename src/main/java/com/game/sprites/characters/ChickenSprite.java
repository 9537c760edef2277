package com.game.sprites.characters;

import android.os.Handler;

import com.game.chickenrun.Aggregator;
import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;
import com.game.chickenrun.ICollision;
import com.game.chickenrun.ILife;
import com.game.chickenrun.LifeManager;
import com.game.chickenrun.ScoreManager;
import com.game.data.Common;
import com.game.sound.GameSoundManager;

import java.util.concurrent.atomic.AtomicBoolean;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

/**
 * Player sprite that moves its wing, smoke and shield by the same per-frame offsets, so the four
 * stay aligned as long as all are moved here together.
 */
public class ChickenSprite extends AnimatedSprite implements ICollision {

	// Current animation
	private enum AnimationState {
		FULL_LIFE, HALF_LIFE, DYING, DEAD
	}
	
	// Gravitation and friction
	public static final float GRAVITY 						= 50;
	public static final float XVELOCITY 					= 25;
	public static final float XVELOCITY_SHIELDMODE_INC		= XVELOCITY + 1;
	public static final float XVELOCITY_DEAD 				= 5;
	public static final float GRAVITY_PIXELFACTOR 			= 750;
	public static final float GRAVITY_PIXELFACTOR_SHIELDMODE_INC 	= 100;
	public static final float PIXELFACTOR 					= 15;
	public static final float FLOOR_HEIGHT 					= 80.0f;
	
	public static final float FLY_FACTOR 					= 0.8f;
	public static final float DROPDEADFACTOR 				= 0.5f;
	
	// Flags
	protected AtomicBoolean mFly;
	protected boolean mIsFlying;
	protected boolean mIsDead;
	protected boolean mIsShieldMode;
	
	
	// Wing
	protected ChickenWingSprite mChickenWing;
	protected int mShieldModeCount;
	
	
	
	// Time variables
	protected float mSecondsElapsed;
	
	// Velocity
	protected float mXVelocity = XVELOCITY;
	protected float mYVelocityFactor = GRAVITY_PIXELFACTOR;
	
	// Smoke
	protected SmokeSprite mSmoke;
	
	// Lives;
	protected LifeManager mLifeManager;
	
	// Distance
	protected float mDistYDampingFactor;
	protected float mWalkingHeight;
	
	// Score / Energy
	protected ScoreManager mEnergyScoreManager;
	
	// Shield
	protected ShieldSprite mShield;
	
	// Aggregators
	protected Aggregator mSecondsAggr;
	
	// Speed change handler
	protected Handler mIncSpeedHandler;
	protected Runnable mIncSpeedRunnable;
	
	public ChickenSprite(float pX, float pY,  ChickenWingSprite chickenWing,
			SmokeSprite smoke, ShieldSprite shield, ScoreManager energyScoreManager, LifeManager lifeManager) {
		super(pX, pY, GameTextureManager.getInstance().getTiled(GameTextureManager.CHICKEN));
		
		// Chicken wing
		mChickenWing = chickenWing;
		
		// Life
		mLifeManager = lifeManager;
		mLifeManager.addWatcher(new ILife() {
			@Override
			public void onLifeChange(int currentLife) {
				// Life counts 3, 2 and 1 pick an animation; any other value, including zero or
				// below, shows the dead frames and sets the dead flag, which is never cleared
				// here.
				switch(currentLife) {
				case 3:
					animateSprite(AnimationState.FULL_LIFE);
					break;
				case 2:
					animateSprite(AnimationState.HALF_LIFE);
					break;
				case 1:
					animateSprite(AnimationState.DYING);
					break;
				default:
					animateSprite(AnimationState.DEAD);
					mIsDead = true;
					break;
				}
			}
			
		});
		
		// Smoke
		mSmoke = smoke;
		
		// Shield
		mShield = shield;
		mShieldModeCount = 0;
		
		// Time calcs
		mSecondsElapsed = 0.0f;
		
		// Flying
		mFly = new AtomicBoolean(false);
		mIsFlying = true;
		
		// Dead
		mIsDead = false;
		
		// ShieldMode
		mIsShieldMode = false;
		
		// Smoke reverse factor
		mDistYDampingFactor = 0.30f;
		
		// Score / Energy
		mEnergyScoreManager = energyScoreManager;
		
		// Resize scale for now
		Global.instance().resizeSprite(this, 73, 73);
		
		// Walking height
		mWalkingHeight = (Global.instance().getDisplayHeight() - getHeight()) - FLOOR_HEIGHT;
		
		// Aggregators
		mSecondsAggr = new Aggregator(20, 0.01f);
		
		// animate sprite
		animateSprite(AnimationState.FULL_LIFE);
		
		// Increase speed
		mIncSpeedHandler = new Handler();
		// Adds 1 to the horizontal speed every 3000 ms and re-posts itself, so speed keeps growing
		// until the callback is removed once the chicken is dead or by stopSpeedUp.
		mIncSpeedRunnable = new Runnable() {
			@Override
			public void run() {
				mXVelocity += 1;
				mIncSpeedHandler.postDelayed(this, 3000);
			}
		};
		mIncSpeedHandler.postDelayed(mIncSpeedRunnable, 3000);
	}
	
	/**
	 * Moves the chicken and its attached sprites for one frame and returns the horizontal distance
	 * moved. The elapsed time is taken from the aggregator, not the raw frame time.
	 */
	public float updateSprite(float secondsElapsed) {
		// Velocity calcs
		mSecondsAggr.update(secondsElapsed);	
		secondsElapsed = mSecondsAggr.now();
		
		// With factor 750 and a smoothed time of 0.02 s, the vertical step is 15 px before damping
		// or flying is applied.
		float distY = secondsElapsed * mYVelocityFactor;
		float distX = secondsElapsed * PIXELFACTOR;
		
		// When dead
		if (mIsDead) {
			distY *= DROPDEADFACTOR;
			
			// Removing the callback on every dead frame is harmless; it only stops the speed-up
			// runnable.
			mIncSpeedHandler.removeCallbacks(mIncSpeedRunnable);
			GameSoundManager.getInstance().stop(GameSoundManager.FLAPPINGWING);
		}
		
		// If flying
		if(mFly.get()) {
			if (!mIsDead) {
				mChickenWing.ascend();
				// Flow is up movement
				distY = -(FLY_FACTOR * distY);
				
				// Reset reverse factor
				mDistYDampingFactor = 0.3f; 
			}
			else
				mChickenWing.stopAnimation(0);
		} // If not
		else {	
			mChickenWing.descend();
			
			// Flow is down movement with a damping
			if (mDistYDampingFactor < 1.0f)
				mDistYDampingFactor += 0.05;
			distY *= mDistYDampingFactor;
		}
		
		// Calculate X and Y
		float x = getX() + distX;
		float y = getY() + distY;
		// See if within the limits of the height of the display and the height of the walkable area as well
		// so that if its within, then do a y translation too
		if (y <= mWalkingHeight && y >= 0) {
			// Here x uses mXVelocity even when dead; the slower dead speed is only used in the
			// other branch.
			distX *= mXVelocity;
			x = distX;
			y = distY;
			// WHen within the walkable area
			float shieldX = x;
			float shieldY = y;
			float smokeX = x;
			float smokeY = y;
			float chickenWingX = x;
			float chickenWingY = y;
			
			x = getX() + x;
			y = getY() + y;
			// Y translation for the wing and the smoke
			chickenWingY = mChickenWing.getY() + chickenWingY;
			chickenWingX = mChickenWing.getX() + chickenWingX;
			
			smokeY = mSmoke.getY() + smokeY;
			smokeX = mSmoke.getX() + smokeX;
			
			shieldY = mShield.getY() + shieldY;
			shieldX = mShield.getX() + shieldX;
			
			
			// Set chicken
			setPosition(x, y);
			// Set chicken wing
			mChickenWing.setPosition(chickenWingX, chickenWingY);
			// Set smoke
			mSmoke.setPosition(smokeX, smokeY);
			mSmoke.setVisible(false);
			// Set shield
			mShield.setPosition(shieldX, shieldY);
			
			// Flying but within the walkable height
			mIsFlying = true;
		} else {
			
			// If dead x velocity should be LESS
			if(mIsDead) {
				distX *= XVELOCITY_DEAD;
			} else {
				distX *= mXVelocity;
			}
			x = distX;
			y = getY();
			
			// Calculate X translation for the wing and the smoke
			float smokeX = x;
			float chickenWingX = x;
			
			float shieldX = x;
			// Translation within the walkable area
			x = getX() + x;
			
			// Set chicken
			setPosition(x, y);
			// Set chicken wing
			mChickenWing.setPosition(mChickenWing.getX() + chickenWingX, mChickenWing.getY());
			
			smokeX = mSmoke.getX() + smokeX;
			mSmoke.setPosition(smokeX, mSmoke.getY());
			
			shieldX = mShield.getX() + shieldX;
			mShield.setPosition(shieldX, mShield.getY());
			
			// Smoke shows and flying ends only when this frame's step would go below the walking
			// height.
			if (getY() + distY > mWalkingHeight){
				// Smoke
				mSmoke.setVisible(true);
				// Walking and not flying but within the walkable area
				mIsFlying = false;
			}
		}
		
		return distX;
	}
	
	/**
	 * Repeated power-ups while already shielded do nothing, so the speed bonus is added only once.
	 */
	public void startShieldMode() {
		if (!mIsShieldMode) {
			mIsShieldMode = true;
			
			mXVelocity += XVELOCITY_SHIELDMODE_INC;
			mYVelocityFactor += GRAVITY_PIXELFACTOR_SHIELDMODE_INC;
			
			// One hit is absorbed before the shield ends.
			mShieldModeCount = 1;
			
			mShield.setVisible(true);
			mSmoke.setVisible(true);			
		}
	}

	/**
	 * Subtracts the bonus without checking the shield flag, so each call must follow exactly one
	 * startShieldMode.
	 */
	public void stopShieldMode() {
		mIsShieldMode = false;
		
		mXVelocity -= XVELOCITY_SHIELDMODE_INC;
		mYVelocityFactor -= GRAVITY_PIXELFACTOR_SHIELDMODE_INC;
		
		mShield.setVisible(false);
		mSmoke.setVisible(false);
	}
	
	public void stopSpeedUp() {
		mIncSpeedHandler.removeCallbacks(mIncSpeedRunnable);
	}
	
	public boolean isShieldMode() {
		return mIsShieldMode;
	}
	
	public boolean isFlying() {
		return mIsFlying;
	}
	
	/**
	 * The argument means stop: true ends flapping and false starts it.
	 */
	public void fly(boolean stop) {
		mFly.set(!stop);
		if (stop)
			GameSoundManager.getInstance().stop(GameSoundManager.FLAPPINGWING);
		else 
			GameSoundManager.getInstance().play(GameSoundManager.FLAPPINGWING);
	}

	
	
	
	/**
	 * Each life state loops over its own two frames, shown for 3000 ms and then 500 ms.
	 */
	private void animateSprite(AnimationState state) {
		switch(state) {
		case FULL_LIFE:
			long frameDurations[] = {3000,500};
			animate(frameDurations, 0, 1, true);
			break;
		case HALF_LIFE:
			long frameDurations1[] = {3000,500};
			animate(frameDurations1, 2, 3, true);
			break;
		case DYING:
			long frameDurations2[] = {3000, 500};
			animate(frameDurations2, 4, 5, true);
			break;
		case DEAD:
			long frameDurations3[] = {3000, 500};
			animate(frameDurations3, 6, 7, true);
			break;
		}
	}


	@Override
	public void detectCollision(ICollision sprite) {
	}

	@Override
	public Type getType() {
		return Type.Circle;
	}
	
	@Override
	public void collisionDetected(ICollision sprite) {
		// Obstacles cost one life unless shielded; while shielded they use up the shield count
		// instead.
		switch (sprite.getSpriteType()) {
		case Corn:
			GameSoundManager.getInstance().play(GameSoundManager.EATCORN);
			break;
		case Bolt:
		case BoltHor:
		case Rocket:
		case BadBird:
			if (!mIsShieldMode) {
				mLifeManager.decreaseLifeBy(1);
			} else {
				mShieldModeCount--;
				if (mShieldModeCount == 0)
					stopShieldMode();
			}
			break;
		case SpeedPowerup:
			GameSoundManager.getInstance().play(GameSoundManager.POWERUP);
			startShieldMode();
			break;
		}
	}

	@Override
	public Common.SpriteType getSpriteType() {
		return Common.SpriteType.Chicken;
	}

}
