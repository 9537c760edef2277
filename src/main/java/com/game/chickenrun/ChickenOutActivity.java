/*
 * The Android entry activity runs an AndEngine game in landscape with a banner ad laid over the
 * render surface. onLoadEngine builds the camera and engine and initializes shared singletons that
 * later scenes rely on. onSetContentView stacks the render view and the ad in one FrameLayout.
 * onLoadScene pre-initializes textures and sounds and shows a splash scene. Three seconds later it
 * switches to the start scene and starts a background task that loads the rest and then clears the
 * start scene's loading state. Every engine tick is forwarded to the current scene, which must
 * implement IScene.
 */
package com.game.chickenrun;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.game.data.DataStore;
import com.game.factory.SceneFactory;
import com.game.scene.IScene;
import com.game.scene.StartScene;
import com.game.sound.GameSoundManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ChickenOutActivity extends BaseGameActivity implements IUpdateHandler
{
    /**
     * Camera size in world units. RatioResolutionPolicy keeps this 1100:640 aspect ratio on any
     * screen.
     */
    protected final int CAMERA_WIDTH = 1100;
    protected final int CAMERA_HEIGHT = 640;
    
    protected PowerManager mPowerManager;
	protected PowerManager.WakeLock mWakeLock;
    
	/**
	 * Does the heavy texture, font and sound loading off the UI thread. onPostExecute then runs
	 * back on the UI thread.
	 */
	private class LoadResourceTask extends AsyncTask<LoadResourceTask.Param, Void, Void> {
		public class Param {
			public Context context;
			public Engine engine;
			
			public Param(Context in_ctx, Engine in_eng) {
				context = in_ctx;
				engine = in_eng;
			}
		}
		
		@Override
		protected Void doInBackground(LoadResourceTask.Param... in_params) {
			// Polls every 2 ms until preInitialize, called from onLoadScene, has finished, so
			// initialize and loading never run before it.
			while(GameTextureManager.getInstance().isPreinitialized() == false) {
		    	try {
					Thread.sleep(2);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			Param theParam = in_params[0];
			
			GameTextureManager.getInstance().initialize(theParam.context);
			GameFontManager.getInstance().initialize();
			
			GameTextureManager.getInstance().loadTextures(getEngine());
			GameFontManager.getInstance().loadTexturesAndFonts(getEngine());

			GameSoundManager.getInstance().loadSounds(theParam.engine.getSoundManager(), theParam.context);
			GameSoundManager.getInstance().loadMusics(theParam.engine.getMusicManager(), theParam.context);
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Only if the start scene is still current does it leave the loading state and have
			// the pool restored.
			Scene scene = SceneFactory.getInstance().getCurrentScene();
			if(scene != null && scene instanceof StartScene) {
				((StartScene)scene).setLoading(false);
				GameTextureManager.getInstance().restorePool();
			}
		}
	}
	
	/**
	 * Posted from onLoadScene with a 3000 ms delay. It replaces the splash with the start scene
	 * before launching the loading task.
	 */
	private class StartLoadingRunnable implements Runnable {
		private Context mContext;
		
		public StartLoadingRunnable(Context in_ctx) {
			mContext = in_ctx;
		}
		@Override
		public void run() {
			Scene scene = SceneFactory.getInstance().createScene(SceneFactory.START);
			SceneFactory.getInstance().setNewScene(scene);
		
			LoadResourceTask task = new LoadResourceTask();
			task.execute(task.new Param(mContext, mEngine));
		}
	}
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
           // Back shows a confirm dialog and is consumed here; other keys go on to super.
           if (keyCode == KeyEvent.KEYCODE_BACK)
           {
                  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                
                alertDialogBuilder.setTitle("Hatch and Run");

                // set dialog message
                alertDialogBuilder.setMessage("Are you sure you want to exit game?").setPositiveButton("Yes",new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                           // Ends the whole process at once rather than finishing the activity, so
                           // onDestroy is not reached.
                           System.exit(1);
                    }
                }).setNegativeButton("No",new DialogInterface.OnClickListener()
                {
                    public void onClick	(DialogInterface dialog, int id)
                    {
                                  // Closes the dialog only, and the game carries on.
                                  dialog.cancel();
                    }
                });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();
                return true;
           }
           return super.onKeyDown(keyCode, event);
    }
    
    @Override
	protected void onCreate(final Bundle pSavedInstanceState) {

		//setup full screen
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(pSavedInstanceState);
	}
    
	@Override
    public Engine onLoadEngine() {
		ZoomCamera zoomCamera = new ZoomCamera(0,0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), zoomCamera);
		
		engineOptions.setNeedsSound(true);
		engineOptions.setNeedsMusic(true);
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();

		Engine engine = new Engine(engineOptions);

		//enable fps logger
		engine.registerUpdateHandler(new FPSLogger());
		// Registering the activity itself makes onUpdate run on every engine tick.
		engine.registerUpdateHandler(this);
		
		//initialize global static object
		Global.instance().initialize(zoomCamera);
		SceneFactory.getInstance().initialize(engine, zoomCamera);
		DataStore.getInstance().initialize(this);
		
		return engine;
    }

	@Override
	public void onLoadResources() {
	}
	
	@Override
	protected void onSetContentView() {
		FrameLayout frameLayout = new FrameLayout(this);
		frameLayout.setBackgroundColor(Color.BLACK);

		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		
		// Builds the render surface by hand, instead of using the base class default, so that the
		// ad can be layered over it in the same FrameLayout.
		mRenderSurfaceView = new RenderSurfaceView(this, mEngine);
		// Asks GLSurfaceView for a configuration without a depth buffer.
		mRenderSurfaceView.setEGLConfigChooser(false);
		mRenderSurfaceView.applyRenderer();
		
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);

		//create advertise
		final FrameLayout.LayoutParams bannerViewLayoutParams = 
				new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT,
						Gravity.BOTTOM | Gravity.RIGHT);
		// The context must be set before generateAdView, which casts it to Activity.
		AdManager.getInstance().initialize(this);
		View bannerView = AdManager.getInstance().generateAdView();
		
		// Added after the surface so the banner draws above the game, anchored at the bottom
		// right.
		frameLayout.addView(bannerView, bannerViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);
		
		// The ad is requested only once the view is part of the content hierarchy.
		AdManager.getInstance().startAdRequest();
	}
	
	@Override
	public Scene onLoadScene() {
		
		// This sets the pre-initialized state that LoadResourceTask waits for.
		GameTextureManager.getInstance().preInitialize(this, getEngine());
		GameSoundManager.getInstance().preLoadSounds(getEngine().getSoundManager(), this);
		
		final Scene scene = SceneFactory.getInstance().createScene(SceneFactory.SPLASHSCREEN);
		SceneFactory.getInstance().setNewScene(scene);
		
		// A Handler made here posts to this thread's looper, so StartLoadingRunnable runs on it
		// after the delay.
		Handler exec = new Handler();
		exec.postDelayed(new StartLoadingRunnable(this), 3000);
			
		return scene;
	}

	@Override
	public void onLoadComplete() {
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		Scene scene = getEngine().getScene();
		
		if(scene != null) {
			((IScene) scene).updateScene(pSecondsElapsed);
		}
		else {
			Log.e("ChickenOut", "ChickenOutActivity:onUpdate:mScene is null.");
		}
	}

	@Override
	public void reset() { 
	}
	
	
	@Override
	public void onDestroy()
	{
		// Stops the ad fade timers and releases the ad view before the base class tears down the
		// engine.
		AdManager.getInstance().destroy();
		
		super.onDestroy();
	}
}
