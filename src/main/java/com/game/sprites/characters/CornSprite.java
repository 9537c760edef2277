/*
 * A pooled collectible. On collision it adds SCORE to the score manager in its SpriteParam, hands
 * itself back to that param's pool and hides. Recycling makes it visible again.
 */
package com.game.sprites.characters;

import com.game.chickenrun.GameSprite;
import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;
import com.game.chickenrun.ICollision;
import com.game.chickenrun.SpriteParam;
import com.game.data.Common;

import org.anddev.andengine.engine.camera.ZoomCamera;

public class CornSprite extends GameSprite {
	
	protected SpriteParam mSpriteParam;
	protected static int SCORE = 1;

	public CornSprite(float pX, float pY, SpriteParam param) {
		super(pX, pY, GameTextureManager.getInstance().get(GameTextureManager.CORN));
		// Resized only at construction. initialize does not resize, so the size carries over when
		// the pool reuses the object.
		Global.instance().resizeSprite(this, 75, 75);
		mSpriteParam = param;
	}

	@Override
	public void initialize(float initX, float initY, SpriteParam param) {
		// A reused instance must take the new param, because collisionDetected reads its score
		// manager and pool.
		mSpriteParam = param;
		
		setPosition(initX, initY);
	}
	
	@Override
	public void collisionDetected(ICollision sprite) {
		mSpriteParam.scoreManager.increaseBy(SCORE);
		mSpriteParam.spritePool.markForFree(this);
		setVisible(false);
	}

	@Override
	public void update(float secondsElapsed, ZoomCamera camera) {
		
	}

	@Override
	public void onCreated() {
		
	}

	@Override
	public void onRecycled() {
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
		return Common.SpriteType.Corn;
	}

}
