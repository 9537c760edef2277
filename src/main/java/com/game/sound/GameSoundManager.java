/*
 * Keeps one shared registry of game audio. Short effects go into a Sound map and background tracks
 * into a Music map, each filed under one of the string keys declared below. The constructor points
 * both AndEngine factories at the mfx/ folder, and getInstance runs it, so every load done through
 * the instance uses that path. Callers load with loadMusics, preLoadSounds and loadSounds, then
 * drive playback with play, loop and stop by key.
 */
package com.game.sound;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;

//===================================================================================
// Manages the game sound
//===================================================================================
public final class GameSoundManager 
{	
	/**
	 * Keys are map lookups, not file names: MUSIC maps to music.wav, but BOLT1 is loaded from
	 * bolt.wav and MISSILE_FLYBY from missile.wav, so renaming an asset means editing the matching
	 * put call.
	 */
	public static final String MUSIC = "music";
	
	public static final String BUTTON = "button";
	
	public static final String CHEER = "cheer";
	
	public static final String BOLT1 = "bolt1";
	public static final String BOLT2 = "bolt2";
	
	public static final String MISSILE_FLYBY = "missile";
	
	public static final String BIRDCALL1 = "birdcall1";
	public static final String BIRDCALL2 = "birdcall2";
	
	public static final String EXPLOSION_MISSILE = "explosion_missile";
	public static final String EXPLOSION_MINE = "explosion_mine";
	public static final String EXPLOSION_BARREL = "explosion_barrel";
	
	public static final String POWERUP = "powerup";
	
	public static final String FLAPPINGWING = "flappingwing";
	public static final String EATCORN = "eatcorn";
	
	
	//--------------------------------------------------------
	// Singleton Class
	//--------------------------------------------------------
	private static GameSoundManager mInstance;
	
	//--------------------------------------------------------
	// Data
	//--------------------------------------------------------
	private HashMap<String, Sound> mSounds;
	/**
	 * A key placed in both maps would only reach the sound entry, because play, loop and stop all
	 * check mSounds first.
	 */
	private HashMap<String, Music> mMusics;
	
	//--------------------------------------------------------
	// Private Constructor
	//--------------------------------------------------------
	private GameSoundManager() 
	{
		// The base path is static state on the factories, so later create calls resolve names such
		// as button.wav under mfx/.
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");		
				
		mSounds = new HashMap<String, Sound>();
		mMusics = new HashMap<String, Music>();
	}
	
	//--------------------------------------------------------
	// Singleton Instance
	//--------------------------------------------------------
	public static GameSoundManager getInstance()
	{
		// The instance is created on the first call, and later calls return the same object, so
		// the maps filled by the load methods are shared by all callers.
		if (mInstance == null)
		{
			mInstance = new GameSoundManager();
		}	
		return mInstance;
	}
	
	public void loadMusics(MusicManager pMusicManager, Context context)
	{
		try {
			// A failed read is only printed, leaving MUSIC absent; play, loop and stop then do
			// nothing for that key.
			mMusics.put(MUSIC, MusicFactory.createMusicFromAsset(pMusicManager, context, "music.wav"));			
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}	
	
	public void preLoadSounds(SoundManager pSoundManager, Context context)
	{
		try {
			// Loads only the button click, so BUTTON can be played even if loadSounds has not run.
			mSounds.put(BUTTON, SoundFactory.createSoundFromAsset(pSoundManager, context, "button.wav"));			
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	
	public void loadSounds(SoundManager pSoundManager, Context context)
	{
		try {
			// All effects share one try block: if one file fails, the puts after it are skipped,
			// so a missing bolt.wav also leaves BOLT2 through EATCORN unloaded.
			mSounds.put(EXPLOSION_BARREL, SoundFactory.createSoundFromAsset(pSoundManager, context, "explosion_barrel.wav"));
			mSounds.put(EXPLOSION_MINE, SoundFactory.createSoundFromAsset(pSoundManager, context, "explosion_mine.wav"));
			mSounds.put(EXPLOSION_MISSILE, SoundFactory.createSoundFromAsset(pSoundManager, context, "explosion_missile.wav"));
			
			mSounds.put(MISSILE_FLYBY, SoundFactory.createSoundFromAsset(pSoundManager, context, "missile.wav"));
			
			mSounds.put(BOLT1, SoundFactory.createSoundFromAsset(pSoundManager, context, "bolt.wav"));
			mSounds.put(BOLT2, SoundFactory.createSoundFromAsset(pSoundManager, context, "bolt2.wav"));
			mSounds.put(BIRDCALL1, SoundFactory.createSoundFromAsset(pSoundManager, context, "birdcall.wav"));
			mSounds.put(BIRDCALL2, SoundFactory.createSoundFromAsset(pSoundManager, context, "birdcall2.wav"));			
			mSounds.put(CHEER, SoundFactory.createSoundFromAsset(pSoundManager, context, "crowd_cheering.wav"));
			
			mSounds.put(FLAPPINGWING, SoundFactory.createSoundFromAsset(pSoundManager, context, "flappingwings.wav"));
			mSounds.put(POWERUP, SoundFactory.createSoundFromAsset(pSoundManager, context, "powerup.wav"));
			mSounds.put(EATCORN, SoundFactory.createSoundFromAsset(pSoundManager, context, "eatcorn.wav"));
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}	
	
	
	public void play(String key) 
	{		
		// A key that is unknown or not yet loaded falls through both branches, and nothing plays.
		if (mSounds.containsKey(key)) {
			mSounds.get(key).play();
		} else if (mMusics.containsKey(key)) {
			mMusics.get(key).play();
		}	
	}
	
	public void loop(String key) 
	{		
		if (mSounds.containsKey(key)) {
			// The looping flag is left set on the stored object, and nothing in this class clears
			// it again.
			mSounds.get(key).setLooping(true);
			mSounds.get(key).play();
		} else if (mMusics.containsKey(key)) {
			mMusics.get(key).setLooping(true);
			mMusics.get(key).play();
		}
	}
	
	public void stop(String key) 
	{		
		if (mSounds.containsKey(key)) {
			// Stopping is a pause on the stored object; the entry stays in its map and can be
			// passed to play or loop again.
			mSounds.get(key).pause();
		} else if (mMusics.containsKey(key)) {
			mMusics.get(key).pause();
		}
	}

}
