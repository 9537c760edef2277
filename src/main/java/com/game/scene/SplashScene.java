/*
 * Shows a brand sprite centred on the display in a single-layer scene; it plays no music, leaves
 * touches unhandled and does nothing per frame.
 */
package com.game.scene;

import com.game.chickenrun.Global;
import com.game.sprites.characters.BrandSprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class SplashScene extends Scene implements IScene, Scene.IOnSceneTouchListener {

	public SplashScene() {
		super(1);
		this.setOnSceneTouchListener(this);
		
		float height = Global.instance().getDisplayHeight();
		float width = Global.instance().getDisplayWidth();
		BrandSprite sprite = new BrandSprite(0,0);
		// Centring subtracts half the sprite's size from half the display: a 200-wide sprite on an
		// 800-wide display lands at x = 300.
		float wOffset = (width / 2) - sprite.getWidth() / 2; 
		float hOffset = (height / 2) - sprite.getHeight() / 2;
		sprite.setPosition(wOffset, hOffset);
		getTopLayer().addEntity(sprite);
	}
	
	@Override
	public void onSceneDisposed() {
	}

	@Override
	public void playMusic() {
	}

	@Override
	public void stopMusic() {
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		return false;
	}

	@Override
	public void updateScene(float secondsElapsed) {
		
	}  

}
