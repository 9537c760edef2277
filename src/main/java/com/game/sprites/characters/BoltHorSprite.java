/*
 * Stationary animated hazard that takes its texture from the BOLTHOR_POOL set of
 * GameTextureManager. It plays BOLT2 each time it reaches the camera centre. On collision it frees
 * itself to the pool, shows an air-mine explosion, hides and plays the mine blast, and this class
 * takes no life.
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

public class BoltHorSprite extends GameAnimatedSprite 
{	
	//--------------------------------------------------------
    // Constants
    //--------------------------------------------------------
	protected final int SCORE = 1;
	
	//--------------------------------------------------------
    // Member Variables
    //--------------------------------------------------------	
	protected SpriteParam mSpriteParam;
	/**
	 * Guards the bolt sound so it plays once per pass across the camera centre.
	 */
	protected boolean mPlayedSound;
	
	//--------------------------------------------------------
    // Constructor
    //--------------------------------------------------------
	public BoltHorSprite(float pX, float pY, SpriteParam spriteParam) 
	{
		super(pX, pY, GameTextureManager.getInstance().getTiledFromPool(GameTextureManager.BOLTHOR_POOL));
		
		mSpriteParam = spriteParam;
		mPlayedSound = false;
		
		Global.instance().resizeSprite(this, 170, 170);
		
		animate();
	}		
	
	@Override
	public void initialize(float posX, float posY, SpriteParam spriteParam) 
	{			
		mSpriteParam = spriteParam;
		setPosition(posX, posY);
	}	
	
	@Override
	public void onCreated() 
	{
	}
	
	@Override
	public void onRecycled() 
	{
		
	}
	
	@Override
	public void onFreed() 
	{	
		// Visibility is restored here in onFreed; onRecycled is empty.
		setVisible(true);
	}
	
	@Override
	public void collisionDetected(ICollision sprite) 
	{		
		mSpriteParam.spritePool.markForFree(this);	
		mSpriteParam.explosionSprite.explode(getX()-50, getY()-50, ExplosionSprite.Source.Source_Airmine);	
		setVisible(false);
		GameSoundManager.getInstance().play(GameSoundManager.EXPLOSION_MINE);
	}
	
	@Override
	public void update(float elapsedTime, ZoomCamera camera) 
	{		
		// Play Sound
		if (getX() <= camera.getCenterX() && !mPlayedSound) {
			GameSoundManager.getInstance().play(GameSoundManager.BOLT2);
			mPlayedSound = true;
		} else if (getX() > (camera.getCenterX() + (Global.instance().getDisplayWidth() / 2)) ) {
			mPlayedSound = false;
		}
	}
	
	private void animate() 
	{		
		// Three frames, 0 to 2, of 150 ms each, looping.
		long duration = 150;
		long[] frameDuration = {duration, duration, duration};		
		animate(frameDuration, 0, 2, true);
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
		return Common.SpriteType.BoltHor;
	}
}
