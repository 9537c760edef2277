/*
 * Base for pooled, animated game objects that can collide. Each subclass supplies its per-frame
 * update. detectCollision asks Global whether this object touches another; on the first hit it
 * marks itself dead, tells both objects, and hides itself. reset brings it back to live and
 * visible for reuse, and the isNew flag is cleared once by flagAsOld.
 */
package com.game.chickenrun;

import com.game.factory.IPoolObject;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class 
GameAnimatedSprite extends AnimatedSprite implements IPoolObject,ICollision
{
	//---------------------------------------
	// VARIABLES
	//---------------------------------------
	private boolean mIsDead = false;
	private boolean mIsNew = true;
	
	//---------------------------------------
	// CONSTRUCTORS
	//---------------------------------------

	public GameAnimatedSprite(final float pX, final float pY, TiledTextureRegion pTiledTextureRegion) 
	{
		super(pX, pY, pTiledTextureRegion);
	}

	//---------------------------------------
	// METHODS
	//---------------------------------------
	
	@Override
	public void detectCollision(final ICollision sprite)
	{
		/*
		 *   NOTIFY BOTH OBJECTS AND HIDE THIS ONE
		 */
			if ( Global.instance().detectCollision(this, sprite) && !mIsDead)
			{
				// The flag is set before the callbacks, so the hit is handled only once until
				// reset, even if the callbacks check for collisions again. Here the other object
				// is told first.
				mIsDead = true;
				sprite.collisionDetected(this);
				this.collisionDetected(sprite);
				// The sprite is only hidden, not detached, so the pool can show it again through
				// reset.
				this.setVisible(false);

			}
	}
	
	
	@Override
	public void reset()
	{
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
	public abstract void update(float secondsElapsed,ZoomCamera camera);
}
