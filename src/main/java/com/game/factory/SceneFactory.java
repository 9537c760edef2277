/*
 * A singleton that builds scenes by name and switches the engine between them. initialize must
 * supply the engine and camera first: createScene passes the camera to the game, score and start
 * scenes, and every switch uses the engine. A switch first tears down the current scene, then
 * recentres the camera, restores the texture pool, and installs and registers the new scene before
 * starting its music. Switches run at once or are posted after a delay on a Handler.
 */
package com.game.factory;

import android.os.Handler;

import com.game.chickenrun.GameTextureManager;
import com.game.chickenrun.Global;
import com.game.scene.GameScene;
import com.game.scene.IScene;
import com.game.scene.InstructionScene;
import com.game.scene.ScoreScene;
import com.game.scene.SplashScene;
import com.game.scene.StartScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.scene.Scene;

public class SceneFactory {
	public static final String SPLASHSCREEN = "splashscreen";
	public static final String GAME = "game";
	public static final String SCORE = "score";
	public static final String START = "start";
	public static final String INSTRUCTION = "instruction";
	
	private Handler mHandler = new Handler();
	private Engine mEngine;
	private ZoomCamera mCamera;
	
	private Scene mCurrentScene;
	
	private static SceneFactory mInstance;
	
	public static SceneFactory getInstance() {
		if(null == mInstance) {
			mInstance = new SceneFactory();
		}
		
		return mInstance;
	}
	
	private SceneFactory() {	
	}
	
	public void initialize(Engine engine, ZoomCamera camera) {
		mEngine = engine;
		mCamera = camera;
	}
	
	/**
	 * Matches the name ignoring case, so "Game" builds a GameScene. An unknown name returns null,
	 * which setNewScene then ignores.
	 */
	public Scene createScene(String sceneName) {
		Scene scene = null;
		
		if (sceneName.compareToIgnoreCase(SPLASHSCREEN) == 0) {
			scene = new SplashScene();
		} else if (sceneName.compareToIgnoreCase(GAME) == 0) {
			scene = new GameScene(mCamera);
		} else if (sceneName.compareToIgnoreCase(SCORE) == 0) {
			scene = new ScoreScene(mCamera);
		} else if (sceneName.compareToIgnoreCase(START) == 0) {
			scene = new StartScene(mCamera);
		} else if (sceneName.compareToIgnoreCase(INSTRUCTION) == 0) {
			scene = new InstructionScene();
		}
		
		return scene;
	}
	
	/**
	 * Casts both the old and the new scene to IScene, so every scene passed in must implement it
	 * or a ClassCastException follows.
	 */
	private void setScene(Scene newScene) {
		if(null != mCurrentScene) {
			((IScene)mCurrentScene).onSceneDisposed();
			
			// Unregisters the old scene so the engine stops calling its update before the new
			// scene is registered.
			mEngine.unregisterUpdateHandler(mCurrentScene);
			
			((IScene)mCurrentScene).stopMusic();
		}
		
		// Centres the camera on half the display size, for example (400, 240) on an 800x480
		// display.
		mEngine.getCamera().setCenter(Global.instance().getDisplayWidth() / 2.0F, Global.instance().getDisplayHeight() / 2.0F);
		
		GameTextureManager.getInstance().restorePool();
		
		mEngine.setScene(newScene);
		mEngine.registerUpdateHandler(newScene);
		
		mCurrentScene = newScene;
		
		((IScene)mCurrentScene).playMusic();
	}
	
	public Scene getCurrentScene() {
		return mCurrentScene;
	}
	
	public void setNewScene(Scene newScene) {
		if(null != newScene) {
			setScene(newScene);
		}
	}
	
	/**
	 * The runnable runs after the delay on the thread whose Looper the Handler was bound to when
	 * the factory was created.
	 */
	public void setNewScene(final Scene newScene, final int millisecondsDelay) {
		if(null != newScene) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					SceneFactory.this.setScene(newScene);
				}
			}, millisecondsDelay);
		}
	}
	
	
	public void setChildScene(Scene parentScene, Scene childScene) {
		parentScene.setChildScene(childScene);
	}
}
