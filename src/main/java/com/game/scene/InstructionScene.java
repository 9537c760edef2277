/*
 * Shows a static instruction background and returns to the start scene on touch, with no per-frame
 * work or music.
 */
package com.game.scene;

import com.game.chickenrun.GameTextureManager;
import com.game.factory.SceneFactory;
import com.game.sprites.characters.BackgroundSprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class InstructionScene extends Scene implements IScene, Scene.IOnSceneTouchListener {
	public InstructionScene() {
    	super(1);   	
    	setOnSceneTouchListener(this);
    	
    	//add background
    	setBackground(new SpriteBackground(new BackgroundSprite(0, 0, GameTextureManager.BACKGROUND_INSTRUCTION))); 
    }		
		
	@Override
	public boolean onSceneTouchEvent(Scene touchScene, TouchEvent sceneTouchEvent) {
		//switch to start scene
    	Scene scene = SceneFactory.getInstance().createScene(SceneFactory.START);    			    	
    	// Every touch action, not only a press, switches scenes; the cast below requires the
    	// factory to return a StartScene for "start".
    	SceneFactory.getInstance().setNewScene(scene);
    	((StartScene)scene).setLoading(false);
		// Returning false leaves the event unconsumed.
		return false;
	}

	@Override
	public void updateScene(float secondsElapsed) {
		//nothing to update here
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
}
