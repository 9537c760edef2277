/*
 * Stand-in for AndEngine's Scene: layers of entities in the order they were added, a background,
 * and touch dispatch to registered touch areas (last registered first), then to the scene's
 * listener. Nothing is drawn.
 */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene implements IUpdateHandler {
	public interface IOnSceneTouchListener {
		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	public static class Layer {
		private final ArrayList<IEntity> mEntities = new ArrayList<IEntity>();

		public void addEntity(IEntity pEntity) {
			mEntities.add(pEntity);
		}
	}

	private final Layer[] mLayers;
	private final ArrayList<BaseSprite> mTouchAreas = new ArrayList<BaseSprite>();
	private SpriteBackground mBackground;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingEnabled;
	private BaseSprite mBoundTouchArea;
	private Scene mChildScene;

	public Scene(int pLayerCount) {
		mLayers = new Layer[pLayerCount];
		for(int i = 0; i < pLayerCount; i++) {
			mLayers[i] = new Layer();
		}
	}

	public Layer getTopLayer() {
		return mLayers[mLayers.length - 1];
	}

	public void setBackground(SpriteBackground pBackground) {
		mBackground = pBackground;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
		mOnSceneTouchListener = pListener;
	}

	public void registerTouchArea(BaseSprite pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setTouchAreaBindingEnabled(boolean pEnabled) {
		mTouchAreaBindingEnabled = pEnabled;
	}

	/**
	 * The child scene is only stored: touches never reach it, unlike AndEngine's Scene, which
	 * passes them to its child scene.
	 */
	public void setChildScene(Scene pChildScene) {
		mChildScene = pChildScene;
	}

	/**
	 * With binding on, the area that took a down gets the same finger's next events until it is
	 * lifted.
	 */
	public boolean onSceneTouchEvent(TouchEvent pTouchEvent) {
		final int action = pTouchEvent.getAction();
		final BaseSprite bound = mBoundTouchArea;
		if(bound != null && action != TouchEvent.ACTION_DOWN) {
			if(action != TouchEvent.ACTION_MOVE) {
				mBoundTouchArea = null;
			}
			if(touchArea(bound, pTouchEvent)) {
				return true;
			}
		}
		for(int i = mTouchAreas.size() - 1; i >= 0; i--) {
			BaseSprite area = mTouchAreas.get(i);
			if(area.contains(pTouchEvent.getX(), pTouchEvent.getY()) && touchArea(area, pTouchEvent)) {
				if(mTouchAreaBindingEnabled && action == TouchEvent.ACTION_DOWN) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pTouchEvent);
	}

	private boolean touchArea(BaseSprite pArea, TouchEvent pTouchEvent) {
		return pArea.onAreaTouched(pTouchEvent, pTouchEvent.getX() - pArea.getX(), pTouchEvent.getY() - pArea.getY());
	}

	/**
	 * Empty here, so layers, entities and a child scene never advance, unlike AndEngine's Scene,
	 * which updates them each frame.
	 */
	@Override
	public void onUpdate(float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
