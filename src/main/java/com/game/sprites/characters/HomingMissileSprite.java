/*
 * A pooled missile. Each update moves it one unit left and one unit toward the flyer's y, tilting
 * it by up to MAX_ROTATION degrees. It drops an exhaust puff from its own pool about every 0.3 s
 * and plays a fly-by sound once it reaches the camera's right edge. On collision it frees itself,
 * triggers the shared explosion offset from its position and hides.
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

public class HomingMissileSprite extends GameAnimatedSprite {
	
	protected final int SCORE = 2;
	protected final int MAX_ROTATION = 10;
	protected final int NAN = 0;
	
	protected SpriteParam mSpriteParam;
	protected float mRotation;
	protected float mElapsedTime;
	protected SpriteParam mExhaustSpriteParam;
	protected boolean mPlayedSound;

	public HomingMissileSprite(float pX, float pY, SpriteParam param) {
		super(pX, pY, GameTextureManager.getInstance().getTiled(GameTextureManager.HOMINGMISSILE));
		
		// Resize sprite
		Global.instance().resizeSprite(this, 100, 100);
		
		mSpriteParam = param;
		mRotation = 0.0f;
		mElapsedTime = 0.0f;
		
		if (param != null) {
			// Puffs get a param that wraps only the exhaust pool, so each puff frees itself into
			// that pool rather than into the missile's.
			mExhaustSpriteParam =  new SpriteParam(mSpriteParam.exhaustSpritePool);
		}
		
		mPlayedSound = false;
		animate();	
	}

	@Override
	public void initialize(float initX, float initY, SpriteParam param) {
		mSpriteParam = param;
		
		setPosition(initX, initY);
	}
	
	@Override
	public void collisionDetected(ICollision sprite) {
		mSpriteParam.spritePool.markForFree(this);
		mSpriteParam.explosionSprite.explode(getX() - 50, getY() - 90, ExplosionSprite.Source.Source_Airmine);
		setVisible(false);
		
		GameSoundManager.getInstance().play(GameSoundManager.EXPLOSION_MISSILE);
	}

	@Override
	public void update(float elapsedTime , ZoomCamera camera) {
		// Steer vertically towards the flyer
		float y = this.mY;
		
		// Steps are fixed at one unit per call whatever elapsedTime is. Rotation changes by 1 and
		// is held within -10..10; for example, chasing downward from 0 it reaches -10 after ten
		// updates.
		if (mSpriteParam.flyer.getY() > this.mY) {
			y += 1;
			
			if (mRotation > -MAX_ROTATION)
				mRotation -= 1;	
		} else if (mSpriteParam.flyer.getY() < this.mY) {
			y -= 1;
			
			if (mRotation < MAX_ROTATION)
				mRotation += 1;
		}
		
		setRotation(mRotation);	
		setPosition(this.mX - 1, y);
		
		// Exhaust puffs
		
		mElapsedTime += elapsedTime;
		
		if (mElapsedTime >= 0.3) {
			// The puff spawns at the missile's right edge, which is behind it since it moves left.
			ExhaustSprite exhaustPuff = (ExhaustSprite) mSpriteParam.exhaustSpritePool.newObject(this.mX + this.mWidth, this.mY, mExhaustSpriteParam);
			exhaustPuff.reset();
			exhaustPuff.puff(this.mX + this.mWidth, this.mY,  ExhaustSprite.Source.Source_Rocket);
			mElapsedTime = 0.0f;
		}
		
		// mPlayedSound latches once x is at or left of centerX plus half the display width, so the
		// sound plays once per entry. It clears only while the missile is right of that edge.
		if (getX() <= camera.getCenterX() + Global.instance().getDisplayWidth()/2.0f && !mPlayedSound) {
			GameSoundManager.getInstance().play(GameSoundManager.MISSILE_FLYBY);
			mPlayedSound = true;
		} else if (getX() > camera.getCenterX() + Global.instance().getDisplayWidth()/2.0f) {
			mPlayedSound = false;
		}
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
		return Common.SpriteType.Rocket;
	}

	private void animate() {
		long frameDurations[] = {100,100,100,100,100};
		animate(frameDurations, 0, 4, true);
	}
}
