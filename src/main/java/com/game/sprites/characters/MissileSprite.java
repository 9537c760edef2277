/*
 * A pooled enemy missile that drifts left, leaves exhaust puffs behind it and explodes on contact.
 * The owner calls initialize to place a recycled sprite and update once per frame; update moves
 * it, spawns exhaust from a second pool and plays a fly-by sound once per entry into view.
 * collisionDetected returns it to its pool, triggers the shared explosion effect and hides it, and
 * onRecycled makes it visible again. All the pools, the explosion sprite and the exhaust pool are
 * reached through the SpriteParam it was given.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameAnimatedSprite;
import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;
import com.game.chickenrun.ICollision;
import com.game.chickenrun.SpriteParam;
import com.game.data.Common;
import com.game.sound.GameSoundManager;

import org.anddev.andengine.engine.camera.ZoomCamera;

public class MissileSprite extends GameAnimatedSprite {
	
	// ========================================
	//  Constants
	// ========================================
	
	protected final int SCORE = 2;
	protected final int NAN = 0;
	
	/**
	 * Holds the pools and the explosion effect; initialize replaces it, but mExhaustSpriteParam
	 * keeps the one built in the constructor.
	 */
	protected SpriteParam mSpriteParam;
	/**
	 * Seconds gathered since the last exhaust puff.
	 */
	protected float mElapsedTime;
	protected SpriteParam mExhaustSpriteParam;
	protected boolean mPlayedSound;
	
	// ========================================
	//  Constructor
	// ========================================
	
	public MissileSprite(float pX, float pY, SpriteParam spriteParam) {
		// super (initial x-position, initial y-position, sprite animation)
		super(pX, pY, GameTextureManager.getInstance().getTiled(GameTextureManager.MISSILE));
		Global.instance().resizeSprite(this, 100, 100);
		
		mSpriteParam = spriteParam;
		mElapsedTime = 0;
		
		// With a null param no exhaust param is built, so update would have none to pass to the
		// exhaust pool.
		if (spriteParam != null)
			mExhaustSpriteParam = new SpriteParam(mSpriteParam.exhaustSpritePool);
		
		mPlayedSound = false;
		
		// Call sprite animation;
		animate();
	}

	// ========================================
	//  Initializing Sprite
	// ========================================
	
	@Override
	public void initialize(float initX, float initY, SpriteParam sParam) {
		// Update sprite parameter
		mSpriteParam = sParam;
		
		setPosition(initX, initY);	
	}
	
	// ========================================
	//  Collision
	// ========================================
	
	@Override
	public void collisionDetected(ICollision otherShape) {
		// Return sprite to object pool
		mSpriteParam.spritePool.markForFree(this);
		
		// Display Explosion Effect
		mSpriteParam.explosionSprite.explode(this.getX() - 50, this.getY() - 90, ExplosionSprite.Source.Source_Airmine);
		
		// Update existing missile sprite to hide
		setVisible(false);
		
		// Play Sound Effect
		GameSoundManager.getInstance().play(GameSoundManager.EXPLOSION_MISSILE);
	}

	// ========================================
	//  Update
	// ========================================
	
	@Override
	public void update(float elapsedTime, ZoomCamera camera) {		
		// Moving Sprite
		setPosition(mX - 1, mY);
		
		// Exhaust Particles
		mElapsedTime += elapsedTime;
		// The timer is reset to 0 rather than reduced by 0.3, so any excess is dropped: at 0.25
		// per frame it reaches 0.5 on the second frame, spawns one puff and restarts from 0.
		if(mElapsedTime >= 0.3){
			// The puff starts at the missile's right edge, the side behind it as it moves left.
			ExhaustSprite exhaust = (ExhaustSprite) mSpriteParam.exhaustSpritePool.newObject(mX + mWidth, mY, mExhaustSpriteParam);	
			// reset is called before puff so a recycled exhaust sprite starts fresh.
			exhaust.reset();

			exhaust.puff(mX + mWidth, mY, ExhaustSprite.Source.Source_Rocket);			
			mElapsedTime = 0;
		}
		// Play Sound Effect once the missile enters the visible area
		if(getX() <= camera.getCenterX() + Global.instance().getDisplayWidth() / 2f && mPlayedSound == false) {
			// Threshold is the camera centre plus half the display width; with centre 400 and
			// width 800 the sound plays once when x first reaches 800 or less.
			GameSoundManager.getInstance().play(GameSoundManager.MISSILE_FLYBY);
			mPlayedSound = true;
		}
		else if(getX() > camera.getCenterX() + Global.instance().getDisplayWidth() / 2f) {
			// Clearing the flag once the missile is past the threshold again lets a recycled
			// missile placed off to the right play the sound anew.
			mPlayedSound = false;
		}
	}
	
	// ========================================
	//  Basic Sprite Functions
	// ========================================

	@Override
	public void onCreated() {
	}

	@Override
	public void onRecycled() {
		// Undoes the setVisible(false) from collisionDetected when the pool hands the sprite out
		// again.
		setVisible(true);	
	}

	@Override
	public void onFreed() {  
	}

	@Override
	public ICollision.Type getType() {
		return ICollision.Type.Rect;
	}

	@Override
	public Common.SpriteType getSpriteType() {
		return Common.SpriteType.Rocket;
	}
	
	// ========================================
	//  Animation Handler	
	// ========================================
	private void animate() {
	    // Five frames, 0 to 4, at 100 ms each give a 500 ms loop.
	    final long[] durations = new long[] {100, 100, 100, 100, 100};
	    animate(durations, 0, 4, true);
	}
}
