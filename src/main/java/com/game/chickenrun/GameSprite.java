/*
 * Base for pooled, non-animated game objects that can collide, with the same dead/new life cycle
 * as GameAnimatedSprite. detectCollision asks Global whether this sprite touches another; on the
 * first hit it marks itself dead, notifies itself and then the other object, and hides. reset
 * revives it for reuse, and each subclass supplies its per-frame update.
 */
package com.game.chickenrun;

import com.game.factory.IPoolObject;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class GameSprite extends Sprite implements IPoolObject,ICollision{
 //---------------------------------------
 // VARIABLES
 //---------------------------------------
	private boolean mIsDead;
	private boolean mIsNew;
 //---------------------------------------
 // CONSTRUCTORS
 //---------------------------------------

 public GameSprite(final float pX, final float pY, final TextureRegion pTextureRegion) 
 {
  super(pX, pY, pTextureRegion);
  // New sprites start alive and flagged new until flagAsOld is called.
  mIsDead = false;
  mIsNew = true;
 }

 //---------------------------------------
 // METHODS
 //---------------------------------------
 
	public abstract void update(float secondsElapsed,ZoomCamera camera);
	
	@Override
	public void detectCollision(final ICollision sprite)
	{
		/*
		 *   NOTIFY BOTH OBJECTS AND HIDE THIS ONE
		 */
			if ( Global.instance().detectCollision(this, sprite) && !mIsDead)
			{
				// Marked dead before notifying, so a repeated check before reset cannot trigger
				// the callbacks twice.
				mIsDead = true;
				this.collisionDetected(sprite);
				sprite.collisionDetected(this);
				this.setVisible(false);
			}
	}
	
	
	@Override
	public void reset()
	{
		// Undoes the collision: alive again and visible, ready to be handed out by the pool.
		mIsDead = false;
		this.setVisible(true);
	}
	
	public void flagAsOld()
	{
		mIsNew = false;
	}
	
	public boolean isNew()
	{
		return mIsNew;
	}
 
}
