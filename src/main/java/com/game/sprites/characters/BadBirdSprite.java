/*
 * Pooled enemy that moves left one unit per update while bobbing vertically, plays a bird call
 * once as it passes the camera centre, and on collision frees itself to the pool, hides, explodes
 * and plays the missile blast. The constructor starts its six-frame looping animation. initialize
 * and onRecycled prepare a reused instance with new parameters, position and visibility.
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

public class BadBirdSprite extends GameAnimatedSprite 
{ 
	//--------------------------------------------------------
    // Member Variables
    //--------------------------------------------------------	
	protected float mOffsetY;
	/**
	 * mOffsetY is the vertical step added to y each update, and mUpDirY is its direction.
	 */
	protected boolean mUpDirY, mPlayedSound;
	protected SpriteParam mSpriteParam;
	
	//--------------------------------------------------------
    // Constructor
    //--------------------------------------------------------
	public BadBirdSprite(float pX, float pY, SpriteParam spriteParam) 
	{
		super(pX, pY, GameTextureManager.getInstance().getTiled(GameTextureManager.BADBIRD));
		Global.instance().resizeSprite(this, 90, 90);
		
		this.mOffsetY = 0;
		this.mUpDirY = true;
		this.mPlayedSound = false;
		
		mSpriteParam = spriteParam;
		
		animate();
	}	
	
	@Override
	public void initialize(float posX, float posY, SpriteParam spriteParam) 
	{			
		mSpriteParam = spriteParam;
		setPosition(posX, posY);
	}	
	
	//--------------------------------------------------------
	// Notify whenever there is a collision
	//--------------------------------------------------------
	@Override
	public void collisionDetected(ICollision sprite) 
	{
		mSpriteParam.spritePool.markForFree(this);			
		setVisible(false);		
		mSpriteParam.explosionSprite.explode(getX()-50, getY()-90, ExplosionSprite.Source.Source_Airmine);
		GameSoundManager.getInstance().play(GameSoundManager.EXPLOSION_MISSILE);
	}
	
	@Override
	public void update(float elapsedTime, ZoomCamera camera) 
	{		
		// The step swings between -2.5 and 2.5. From 0 it drops by 0.5 to -2.5; the next update
		// sees -2.5 < -2, flips, and the step climbs to 2.5 before flipping back. Since the step
		// is added to the current y, it is the vertical speed that oscillates.
		if (mUpDirY && mOffsetY < -2) {
			mUpDirY = false;
		} else if (!mUpDirY && mOffsetY > 2) {
			mUpDirY = true;
		}
				
		// Move Up
		if (mUpDirY)
			mOffsetY -= 0.5;
		else
			mOffsetY += 0.5;
				
		// Move the sprites
		float distY = mY + mOffsetY;		
		// Moves one unit left per call, independent of elapsedTime.
		setPosition(mX-1, distY);	
		
		// Play Sound
		if (getX() <= camera.getCenterX() && !mPlayedSound) {
			// Between the centre and the right edge neither branch runs, so the flag rearms only
			// once x exceeds centreX plus half the display width.
			GameSoundManager.getInstance().play(GameSoundManager.BIRDCALL2);
			mPlayedSound = true;
		} else if (getX() > (camera.getCenterX() + (Global.instance().getDisplayWidth() / 2)) ) {
			mPlayedSound = false;
		}
	}
	
	@Override
	public void onCreated() 
	{
	}
	
	@Override
	public void onRecycled() 
	{
		setVisible(true);
	}
	
	@Override
	public void onFreed() 
	{
	}
	
	//--------------------------------------------------------
	// Return type of this sprite 
	//--------------------------------------------------------
	@Override
	public ICollision.Type getType() {
		return ICollision.Type.Rect;
	}
	
	@Override
	public Common.SpriteType getSpriteType() {
		return Common.SpriteType.BadBird;
	}
	
	private void animate() 
	{		
		long duration = 10;
		// Six frames, 0 to 5, of 10 ms each, looping.
		long[] frameDuration = {duration, duration, duration, duration, duration, duration};		
		animate(frameDuration, 0, 5, true);
	}
}
