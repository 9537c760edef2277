/*
 * A pooled power-up that sits where it is placed, loops its animation and, when hit, frees itself
 * and adds to the score. The owner calls initialize to place a recycled sprite; update does
 * nothing, so it never moves on its own. collisionDetected marks it for freeing in the pool from
 * its SpriteParam, hides it and adds 10 through that param's score manager, and onRecycled shows
 * it again when the pool reuses it.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameAnimatedSprite;
import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;
import com.game.chickenrun.ICollision;
import com.game.chickenrun.SpriteParam;
import com.game.data.Common;

import org.anddev.andengine.engine.camera.ZoomCamera;

public class SpeedPowerupSprite extends GameAnimatedSprite {
	
	// ========================================
	//  Fields
	// ========================================
	
	protected SpriteParam mSpriteParam;
	
	// ========================================
	//  Constructor
	// ========================================
	
	public SpeedPowerupSprite(float pX, float pY, SpriteParam spriteParam) {
		// super (initial x-position, initial y-position, sprite animation)
		super(pX, pY, GameTextureManager.getInstance().getTiled(GameTextureManager.SPEEDPOWERUP));
		Global.instance().resizeSprite(this, 80, 80);
		
		// May be null at construction; initialize must supply a param before any collision, since
		// collisionDetected reads the pool and score manager from it.
		mSpriteParam = spriteParam;
		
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
		
		// Only the position and the param change here; visibility is restored separately by
		// onRecycled.
		setPosition(initX, initY);	
	}
	
	// ========================================
	//  Collision
	// ========================================
	
	@Override
	public void collisionDetected(ICollision otherShape) {	
		// Return sprite to object pool
		mSpriteParam.spritePool.markForFree(this);
		
		// Hide the power-up sprite
		setVisible(false);
		
		// Update Score Manager
		mSpriteParam.scoreManager.increaseBy(10);
	}

	// ========================================
	//  Update
	// ========================================
	
	@Override
	public void update(float elapsedTime, ZoomCamera camera) {
		
	}
	
	// ========================================
	//  Basic Sprite Functions
	// ========================================

	@Override
	public void onCreated() {
	}

	@Override
	public void onRecycled() {
		// Reverses the hiding done in collisionDetected so a reused power-up appears again.
		setVisible(true);
	}

	@Override
	public void onFreed() {  
	}

	@Override
	public ICollision.Type getType() {
		// Collision uses a circle for this sprite, unlike the rectangle used by the missile.
		return ICollision.Type.Circle;
	}

	@Override
	public Common.SpriteType getSpriteType() {
		return Common.SpriteType.SpeedPowerup;
	}

	// ========================================
	//  Animation Handler	
	// ========================================
	private void animate() {
	    // Frames 0 to 7 show for 100 ms each and frame 8 for 500 ms, so one loop takes 1300 ms
	    // with a pause on the last frame.
	    final long[] durations = new long[] {100, 100, 100, 100, 100, 100, 100, 100, 500};
	    animate(durations, 0, 8, true);
	}
}
