package com.game.factory;

import com.game.chickenrun.SpriteParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Pool combined with factory can be used to manage the objects that you can
 * use to create the different object types that needed to be instatiated often
 * at different or same time. The pool has 3 lists managed.
 *
 */
public class Pool {

	private List<IPoolObject> mFreeObjects;
	private List<IPoolObject> mUnfreeObjects;
	private List<IPoolObject> mMarkedForFreeObjects;

	private IPoolObjectFactory mFactory;

	/**
	 * Caps only the free list; active objects are unlimited because newObject always creates when
	 * none is free.
	 */
	private final int mMaxSize;

	/**
	 * @param factory is used to create new objects for the objects not available at the time in the
	 * pool.
	 * @param maxSize is the number of object can be instantiated at a given time. Any object create more than
	 * the max size, the object won't be added to the pool.
	 */
	public Pool(IPoolObjectFactory factory, int maxSize) {
		mFactory = factory;
		mMaxSize = maxSize;

		mFreeObjects = new ArrayList<IPoolObject>(mMaxSize);
		mUnfreeObjects = new ArrayList<IPoolObject>(mMaxSize);
		mMarkedForFreeObjects = new ArrayList<IPoolObject>(mMaxSize);
	}

	public String getLogInfo()
	{
		return "Free:" +
				Integer.toString(mFreeObjects.size()) + " Unfree:" +
				Integer.toString(mUnfreeObjects.size()) + " Marked:" +
				Integer.toString(mMarkedForFreeObjects.size());
	}

	/**
	 * Prefills the free list with m objects, without checking mMaxSize, so startup need not
	 * allocate during play.
	 */
	public void populatePool(int x, int y, SpriteParam spriteParam, int m)
	{
		for (int i = 0; i < m; i++) {
			mFreeObjects.add(mFactory.createObject(x, y, spriteParam));
		}
	}

	/**
	 * Creates new object if there is no free object available in the list, otherwise it uses the free object
	 * at position 0.
	 * 
	 * @return new object instance
	 */
	public IPoolObject newObject(float x, float y, SpriteParam spriteParam) {
		IPoolObject object;
		// A fresh object comes from its constructor, so initialize is called only on reused ones.
		if (mFreeObjects.size() == 0)
		{
			object = mFactory.createObject(x, y, spriteParam);
		}
		else
		{
			// Taking index 0 shifts the rest of the ArrayList, so the cost grows with the free
			// list size.
			object = mFreeObjects.remove(0);
			object.initialize(x, y, spriteParam);
		}
		mUnfreeObjects.add(object);
		return object;
	}

	/**
	 * Remove from the unfreed list and add to the freed list if there is free space available. Otherwise 
	 * nothing is changed.
	 * 
	 * @param object
	 */
	public void free(IPoolObject object) {
		// When the free list is full the object stays in the active list, so it is still iterated
		// and returned by getActiveObjs.
		if (mFreeObjects.size() < mMaxSize) {
			mUnfreeObjects.remove(object);
			mFreeObjects.add(object);
		}
	}

	/**
	 * Once mark for free, the next call to freeMarkedObjects will free this object
	 * 
	 * @param object
	 */
	public void markForFree(IPoolObject object)
	{
		// Marking one object twice still frees it once.
		if (!mMarkedForFreeObjects.contains(object))
			mMarkedForFreeObjects.add(object);
	}

	/**
	 * Deferred freeing lets callers mark objects while iterating the active list, which free would
	 * otherwise modify mid-loop.
	 */
	public void freeMarkedObjects()
	{
		for(IPoolObject obj : mMarkedForFreeObjects)
		{
			this.free(obj);
		}
		mMarkedForFreeObjects.clear();
	}

	public void freeOnCondition(IPoolFreeCondition poolFreeCondition)
	{
		if (poolFreeCondition != null)
		{
			// Marking instead of freeing here avoids a ConcurrentModificationException on
			// mUnfreeObjects; a null condition frees nothing.
			for(IPoolObject sprite : mUnfreeObjects)
			{
				if (poolFreeCondition.isFreeConditionTrue(sprite))
				{
					this.markForFree(sprite);
				}
			}
			this.freeMarkedObjects();
		}
	}

	/**
	 * Returns the live list, so changes by callers alter the pool's state.
	 */
	public List<IPoolObject> getInactiveObjs()
	{
		return mFreeObjects;
	}

	public List<IPoolObject> getActiveObjs()
	{
		return mUnfreeObjects;
	}
}
