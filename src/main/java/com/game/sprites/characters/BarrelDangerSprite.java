/*
 * Static barrel hazard that never moves in update. When hit, it frees itself to the pool, shows a
 * barrel explosion, hides, plays the barrel blast and takes one life through the lifeManager in
 * its SpriteParam. initialize swaps in new parameters and a position for reuse, and onRecycled
 * shows it again.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameSprite;
import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.ICollision;
import com.game.chickenrun.SpriteParam;
import com.game.data.Common;
import com.game.sound.GameSoundManager;

import org.anddev.andengine.engine.camera.ZoomCamera;

public class BarrelDangerSprite extends GameSprite 
{	
	protected SpriteParam mSpriteParam;
	
	//--------------------------------------------------------
    // Constructor
    //--------------------------------------------------------
	public BarrelDangerSprite(float pX, float pY, SpriteParam spriteParam) 
	{
		super(pX, pY, GameTextureManager.getInstance().get(GameTextureManager.BARRELDANGER));
		
		mSpriteParam = spriteParam;
	}	
	
	@Override
	public void initialize(float posX, float posY, SpriteParam spriteParam) 
	{			
		mSpriteParam = spriteParam;
		setPosition(posX, posY);
	}	
	
	@Override
	public void collisionDetected(ICollision sprite) 
	{
		// Every collision effect goes through mSpriteParam, so the constructor or initialize must
		// have set it before any hit. The explosion is offset by (-70, -90) from the barrel's
		// position.
		mSpriteParam.spritePool.markForFree(this);	
		mSpriteParam.explosionSprite.explode(getX()-70, getY()-90, ExplosionSprite.Source.Source_Barrel);		
		setVisible(false);
		GameSoundManager.getInstance().play(GameSoundManager.EXPLOSION_BARREL);
		
		// Update Life
		mSpriteParam.lifeManager.decreaseLifeBy(1);
	}
	
	@Override
	public void update(float elapsedTime, ZoomCamera camera) 
	{		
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
		return Common.SpriteType.Barrel;
	}	
}
