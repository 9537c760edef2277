/*
 * Button sprite that, when touched, builds a fresh start scene through the scene factory
 * singleton, clears that scene's loading flag and makes it the current scene.
 */
package com.game.sprites.scorescreen;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;
import com.game.factory.SceneFactory;
import com.game.scene.StartScene;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class RestartSprite extends Sprite {

	public RestartSprite(float pX, float pY) {
		super(pX, pY, GameTextureManager.getInstance().get(GameTextureManager.RESTART_GAME));
		// The width is (display width − 20) / 2 and the height is display height / 8; on 800×480
		// that is 390×60.
		Global.instance().resizeSprite(this, (int)((Global.instance().getDisplayWidth() - 20.0F) / 2.0F), (int)(Global.instance().getDisplayHeight() / 8.0F));
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Any touch action, whether down, move or up, triggers this, so a single tap may run it
		// more than once. The factory must return a StartScene for START, or the cast fails with
		// ClassCastException. Returning true marks the touch as handled.
		Scene startScene = SceneFactory.getInstance().createScene(SceneFactory.START);
		((StartScene)startScene).setLoading(false);
		SceneFactory.getInstance().setNewScene(startScene);
		return true;
	}
}
