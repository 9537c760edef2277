/*
 * A pooled, initially hidden animated puff. puff resizes it by source, places it, shows it, plays
 * its frames once at 80 ms each and marks it for freeing in the pool held by its SpriteParam.
 * reset hides the sprite, and the homing missile calls reset on each pooled instance before puff.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameAnimatedSprite;
import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;
import com.game.chickenrun.ICollision;
import com.game.chickenrun.SpriteParam;
import com.game.data.Common;

import org.anddev.andengine.engine.camera.ZoomCamera;

public class ExhaustSprite extends GameAnimatedSprite {
	
	protected SpriteParam mSpriteParam;

	public ExhaustSprite(float pX, float pY, SpriteParam param) {
		super(pX, pY, GameTextureManager.getInstance().getTiledFromPool(GameTextureManager.EXHAUST_POOL));
		mSpriteParam = param;
		setVisible(false);
	}

	@Override
	public void initialize(float initX, float initY, SpriteParam param) {
		// Stores the new param so that puff frees the instance into the pool of its latest user.
		mSpriteParam = param;
		
		setPosition(initX, initY);
	}
	
	@Override
	public void reset() {
		setVisible(false);
	}

	@Override
	public void collisionDetected(ICollision sprite) {


	}


	@Override
	public void update(float secondsElapsed, ZoomCamera camera) {
		
	}

	
	public void puff(float pX, float pY, Source source) {
		switch (source) {
		case Source_Rocket:
			// Source_Rocket is the only source and sets the size to 90x90.
			Global.instance().resizeSprite(this, 90, 90);
			break;
		}
		
		setPosition(pX, pY);
		setVisible(true);
		animate(80, false);
		mSpriteParam.spritePool.markForFree(this);
	}
	
	@Override
	public void onCreated() {
	}

	@Override
	public void onRecycled() {
	}

	@Override
	public void onFreed() {
		
	}

	@Override
	public ICollision.Type getType() {
		return ICollision.Type.Circle;
	}

	@Override
	public Common.SpriteType getSpriteType() {
		return Common.SpriteType.Exhaust;
	}
	
	public enum Source {
		Source_Rocket
	}

}
