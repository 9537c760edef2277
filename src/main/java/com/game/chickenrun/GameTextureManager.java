/*
 * Loads the game's images from assets into AndEngine textures and hands out regions by string key.
 * Each image gets its own Texture. A 1x1 grid becomes one TextureRegion, and any other grid
 * becomes a TiledTextureRegion. preInitialize registers the splash and start-screen images and
 * loads them at once. initialize registers the rest, which loadTextures then loads. Pools hold
 * several regions that all use one shared Texture: a full copy is kept for good, and restorePool
 * refills the working copy, which the pool getters drain one region at a time.
 */
package com.game.chickenrun;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class GameTextureManager implements ITextureCollection {
	/**
	 * Lookup keys; a key only resolves after the add or addPool call that registers it has run,
	 * and it is also stored as the TextureStruct name.
	 */
	public static final String BADBIRD = "bad_bird";
	public static final String SPEEDPOWERUP = "speedpowerup";
	public static final String CHICKEN = "chicken";
	public static final String CHICKEN_WING = "chicken_wing";
	public static final String SMOKE = "smoke";	
	public static final String EXPLOSION = "explosion";

	public static final String LIFE_ON = "life_on";	
	public static final String LIFE_OFF = "life_off";	
	public static final String DIGITGOLD_0 = "digitgold_0";	
	public static final String DIGITGOLD_1 = "digitgold_1";	
	public static final String DIGITGOLD_2 = "digitgold_2";	
	public static final String DIGITGOLD_3 = "digitgold_3";	
	public static final String DIGITGOLD_4 = "digitgold_4";	
	public static final String DIGITGOLD_5 = "digitgold_5";	
	public static final String DIGITGOLD_6 = "digitgold_6";	
	public static final String DIGITGOLD_7 = "digitgold_7";	
	public static final String DIGITGOLD_8 = "digitgold_8";	
	public static final String DIGITGOLD_9 = "digitgold_9";	
	public static final String SCORE_WORD = "score_word";
	
	public static final String DIGITWHITE_0 = "digitwhite_0";	
	public static final String DIGITWHITE_1 = "digitwhite_1";	
	public static final String DIGITWHITE_2 = "digitwhite_2";	
	public static final String DIGITWHITE_3 = "digitwhite_3";	
	public static final String DIGITWHITE_4 = "digitwhite_4";	
	public static final String DIGITWHITE_5 = "digitwhite_5";	
	public static final String DIGITWHITE_6 = "digitwhite_6";	
	public static final String DIGITWHITE_7 = "digitwhite_7";	
	public static final String DIGITWHITE_8 = "digitwhite_8";	
	public static final String DIGITWHITE_9 = "digitwhite_9";	
	public static final String DISTANCE_WORD = "distance_word";
	
	public static final String CORN = "corn";
	public static final String MISSILE = "missile";
	public static final String HOMINGMISSILE = "homingmissile";
	public static final String SHIELD = "shield";

	public static final String PHOTO = "photo";	
	public static final String TOTAL_SCORE = "total_score";
	public static final String RESTART_GAME = "restart";	
	public static final String BEST_SCORE = "best_score";	
	public static final String BACKGROUND_FORE = "background_fore";
	public static final String BACKGROUND_BACK = "background_back";
	public static final String BACKGROUND_MIDDLE = "background_middle";
	public static final String BACKGROUND_SCORE = "background_score";
	public static final String BARRELDANGER = "barreldanger";
	
	/**
	 * Pool keys: they are registered through addPool, so they are fetched with the pool getters,
	 * not with get or getTiled.
	 */
	public static final String BOLT_POOL = "bolt_pool";	
	public static final String BOLTHOR_POOL = "boltHor_pool";
	public static final String EXHAUST_POOL = "exhaust_pool";
	public static final String STARTSTARS_POOL = "startStars_pool";
	
	public static final String BACKGROUND_SPLASH = "background_splash";
	public static final String BACKGROUND_START_BACK = "background_start_back";
	public static final String BACKGROUND_START_FORE = "background_start_fore";
	public static final String BACKGROUND_INSTRUCTION = "background_instruction";
	public static final String START_INFO = "start_info";
	public static final String START_TITLE = "start_title";
	public static final String START_EASY = "start_easy";
	public static final String START_NORMAL = "start_normal";
	public static final String START_HARD = "start_hard";
	public static final String START_LOADING = "start_loading";
	public static final String START_CHICKEN = "start_chicken";
	public static final String CHICKEN_SPLASH = "chicken_splash";
	

	/**
	 * Asset context used by every add and addPool call; both initializers set it first, before any
	 * region is created from an asset.
	 */
	private Context mContext;
	
	/**
	 * Single-image regions by key; keys whose grid is not 1x1 go to mTiledTextures instead, so get
	 * and getTiled each find only their own kind.
	 */
	private HashMap<String, TextureRegion> mTextures;
	private HashMap<String, TiledTextureRegion> mTiledTextures;
	
	/**
	 * Working pools drained by getFromPool; they stay empty until restorePool copies
	 * mFullTexturePools into them.
	 */
	private HashMap<String, ArrayList<TextureRegion> > mTexturePools;
	/**
	 * Complete pools built by addPool and never drained; restorePool copies from them.
	 */
	private HashMap<String, ArrayList<TextureRegion> > mFullTexturePools;
		
	/**
	 * Tiled counterparts of the two pool maps, drained and refilled the same way through
	 * getTiledFromPool and restorePool.
	 */
	private HashMap<String, ArrayList<TiledTextureRegion> > mTiledTexturePools;
	private HashMap<String, ArrayList<TiledTextureRegion> > mFullTiledTexturePools;
	
	/**
	 * Textures that loadTextures hands to the engine.
	 */
	private ArrayList<Texture> mTextureList;
	/**
	 * Textures that preInitialize hands to the engine right away and that isPreinitialized polls.
	 */
	private ArrayList<Texture> mPreTextureList;

	private static GameTextureManager mInstance = null;

	/**
	 * The instance is created on the first call, and every later call returns it, so registered
	 * textures are shared across the game.
	 */
	public static GameTextureManager getInstance(){
		if(null == mInstance) {
			mInstance = new GameTextureManager();
		}
		return mInstance;
	}
	
	private GameTextureManager(){
		mTextures = new HashMap<String, TextureRegion>();
		mTiledTextures = new HashMap<String, TiledTextureRegion>();
		
		mTexturePools = new HashMap<String, ArrayList<TextureRegion> >();
		mFullTexturePools = new HashMap<String, ArrayList<TextureRegion> >();
		
		mTiledTexturePools = new HashMap<String, ArrayList<TiledTextureRegion> >();
		mFullTiledTexturePools = new HashMap<String, ArrayList<TiledTextureRegion> >();

		mTextureList = new ArrayList<Texture>();
		mPreTextureList = new ArrayList<Texture>();
	}
	
	/**
	 * Registers the start-screen images with preLoad set, then hands each pre-load texture to the
	 * engine's texture manager.
	 */
	public void preInitialize(Context ctx, Engine engine)
	{
		mContext = ctx;
		
		add(BACKGROUND_SPLASH, new TextureStruct(BACKGROUND_SPLASH, 1024, 1024, "gfx/madlamb2.png", 1, 1), true);
		add(BACKGROUND_START_BACK, new TextureStruct(BACKGROUND_START_BACK, 2048, 512, "gfx/startbg_back.png", 1, 1), true);
		add(BACKGROUND_START_FORE, new TextureStruct(BACKGROUND_START_FORE, 2048, 512, "gfx/startbg_fore.png", 1, 1), true);
		add(START_INFO, new TextureStruct(START_INFO, 128, 256, "gfx/info.png", 2, 1), true);
		add(START_TITLE, new TextureStruct(START_TITLE, 512, 256, "gfx/startbg_title.png", 1, 1), true);
		add(START_EASY, new TextureStruct(START_EASY, 256, 256, "gfx/easy.png", 2, 1), true);
		add(START_NORMAL, new TextureStruct(START_NORMAL, 256, 256, "gfx/normal.png", 2, 1), true);
		add(START_HARD, new TextureStruct(START_HARD, 256, 256, "gfx/hard.png", 2, 1), true);
		add(START_LOADING, new TextureStruct(START_LOADING, 512, 128, "gfx/startbg_loading.png", 1, 1), true);
		add(START_CHICKEN, new TextureStruct(START_CHICKEN, 128, 128, "gfx/startbg_chicken.png", 1, 1), true);
		// Registered without preLoad, so this texture waits for loadTextures like the in-game
		// images.
		add(BACKGROUND_INSTRUCTION, new TextureStruct(BACKGROUND_INSTRUCTION, 2048, 1024, "gfx/instruction_page.png", 1, 1));
		// Three star regions share one 256x256 texture; the struct gives 6 rows and 1 column,
		// which the factory receives as 1 column by 6 rows.
		addPool(STARTSTARS_POOL, new TextureStruct(STARTSTARS_POOL, 256, 256, "gfx/stars3.png", 6, 1), 3, true);
		
		for(Texture tx : mPreTextureList) {
			engine.getTextureManager().loadTexture(tx);
		}
	}

	/**
	 * True once every pre-load texture reports isLoadedToHardware; with an empty list, as before
	 * preInitialize, it is already true.
	 */
	public boolean isPreinitialized()
	{
		for(Texture tx : mPreTextureList) {
			if (!tx.isLoadedToHardware()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Registers the in-game images without loading them, so loadTextures must follow. A second
	 * call adds another set of textures to mTextureList, while the maps keep only the newest
	 * regions.
	 */
	public void initialize(Context ctx) {
		mContext = ctx;

		add(BACKGROUND_FORE, new TextureStruct(BACKGROUND_FORE, 2048, 512, "gfx/bg_front.png", 1, 1));
		add(BACKGROUND_BACK, new TextureStruct(BACKGROUND_BACK, 2048, 512, "gfx/bg_back.png", 1, 1));
		add(BACKGROUND_SCORE, new TextureStruct(BACKGROUND_SCORE, 2048, 512, "gfx/bg_score.png", 1, 1));
		add(BACKGROUND_MIDDLE, new TextureStruct(BACKGROUND_MIDDLE, 2048, 512, "gfx/bg_middle.png", 1, 1));		
		// Struct order is row then column, so 1, 8 makes a strip of 8 frames side by side.
		add(CHICKEN, new TextureStruct(CHICKEN, 1024, 128, "gfx/chick.png", 1, 8));
		add(CHICKEN_WING, new TextureStruct(CHICKEN_WING, 512, 64, "gfx/chick2wings.png", 1, 8));
		add(SMOKE, new TextureStruct(SMOKE, 512, 64, "gfx/smoke.png", 1, 6));
		add(SHIELD, new TextureStruct(SHIELD, 256, 256, "gfx/shield.png", 1, 1));
		add(CORN, new TextureStruct(CORN, 32, 64, "gfx/corn.png", 1, 1));
		add(SPEEDPOWERUP, new TextureStruct(SPEEDPOWERUP, 2048, 128, "gfx/powerup_speed.png", 1, 9));
		// 5, 1 means five rows by one column, so the frames are stacked vertically.
		add(MISSILE, new TextureStruct(MISSILE, 256, 1024, "gfx/radiorocket.png", 5, 1));
		add(HOMINGMISSILE, new TextureStruct(HOMINGMISSILE, 256, 1024, "gfx/homingrocket.png", 5, 1));
		add(BADBIRD, new TextureStruct(BADBIRD, 1024, 128, "gfx/badbird.png", 1, 6));
		// A 4 by 4 grid gives sixteen frames.
		add(EXPLOSION, new TextureStruct(EXPLOSION, 256, 256, "gfx/explosion.png", 4, 4));
		add(LIFE_ON, new TextureStruct(LIFE_ON, 128, 128, "gfx/life_on.png", 1, 1));
		add(LIFE_OFF, new TextureStruct(LIFE_OFF, 128, 128, "gfx/life_off.png", 1, 1));
		add(DIGITGOLD_0, new TextureStruct(DIGITGOLD_0, 32, 64, "gfx/dg0.png", 1, 1));
		add(DIGITGOLD_1, new TextureStruct(DIGITGOLD_1, 32, 64, "gfx/dg1.png", 1, 1));
		add(DIGITGOLD_2, new TextureStruct(DIGITGOLD_2, 32, 64, "gfx/dg2.png", 1, 1));
		add(DIGITGOLD_3, new TextureStruct(DIGITGOLD_3, 32, 64, "gfx/dg3.png", 1, 1));
		add(DIGITGOLD_4, new TextureStruct(DIGITGOLD_4, 32, 64, "gfx/dg4.png", 1, 1));
		add(DIGITGOLD_5, new TextureStruct(DIGITGOLD_5, 32, 64, "gfx/dg5.png", 1, 1));
		add(DIGITGOLD_6, new TextureStruct(DIGITGOLD_6, 32, 64, "gfx/dg6.png", 1, 1));
		add(DIGITGOLD_7, new TextureStruct(DIGITGOLD_7, 32, 64, "gfx/dg7.png", 1, 1));
		add(DIGITGOLD_8, new TextureStruct(DIGITGOLD_8, 32, 64, "gfx/dg8.png", 1, 1));
		add(DIGITGOLD_9, new TextureStruct(DIGITGOLD_9, 32, 64, "gfx/dg9.png", 1, 1));
		add(SCORE_WORD, new TextureStruct(SCORE_WORD, 128, 64, "gfx/dgscore.png", 1, 1));
		add(DIGITWHITE_0, new TextureStruct(DIGITWHITE_0, 32, 64, "gfx/dgw0.png", 1, 1));
		add(DIGITWHITE_1, new TextureStruct(DIGITWHITE_1, 32, 64, "gfx/dgw1.png", 1, 1));
		add(DIGITWHITE_2, new TextureStruct(DIGITWHITE_2, 32, 64, "gfx/dgw2.png", 1, 1));
		add(DIGITWHITE_3, new TextureStruct(DIGITWHITE_3, 32, 64, "gfx/dgw3.png", 1, 1));
		add(DIGITWHITE_4, new TextureStruct(DIGITWHITE_4, 32, 64, "gfx/dgw4.png", 1, 1));
		add(DIGITWHITE_5, new TextureStruct(DIGITWHITE_5, 32, 64, "gfx/dgw5.png", 1, 1));
		add(DIGITWHITE_6, new TextureStruct(DIGITWHITE_6, 32, 64, "gfx/dgw6.png", 1, 1));
		add(DIGITWHITE_7, new TextureStruct(DIGITWHITE_7, 32, 64, "gfx/dgw7.png", 1, 1));
		add(DIGITWHITE_8, new TextureStruct(DIGITWHITE_8, 32, 64, "gfx/dgw8.png", 1, 1));
		add(DIGITWHITE_9, new TextureStruct(DIGITWHITE_9, 32, 64, "gfx/dgw9.png", 1, 1));
		add(DISTANCE_WORD, new TextureStruct(DISTANCE_WORD, 32, 64, "gfx/dgwm.png", 1, 1));
		add(PHOTO, new TextureStruct(PHOTO, 512, 512, "gfx/photo.png", 1, 1));
		add(TOTAL_SCORE, new TextureStruct(TOTAL_SCORE, 256, 64, "gfx/totalscore.png", 1, 1));
		add(BEST_SCORE, new TextureStruct(BEST_SCORE, 256, 64, "gfx/bestscore.png", 1, 1));
		add(RESTART_GAME, new TextureStruct(RESTART_GAME, 256, 64, "gfx/restart.png", 1, 1));
		// Fifty regions cut from one texture with 3 rows and 4 columns; like every pool here, the
		// grid is not 1x1, so it lands in the tiled pool maps.
		addPool(EXHAUST_POOL, new TextureStruct(EXHAUST_POOL, 512, 256, "gfx/missile_exhaust.png", 3, 4), 50);
		addPool(BOLT_POOL, new TextureStruct(BOLT_POOL, 512, 512, "gfx/bolt.png", 1, 3), 50);
		addPool(BOLTHOR_POOL, new TextureStruct(BOLTHOR_POOL, 512, 512, "gfx/bolt_hor.png", 3, 1), 50);		
	}
	
	/**
	 * Refills every working pool from its full pool, so all regions can be taken again. A new list
	 * is made per key, so draining a working pool never shrinks the full one, while the regions
	 * are the same objects handed out before. It must run after addPool before any pool getter can
	 * return a region.
	 */
	public void restorePool(){
		mTiledTexturePools.clear();
		mTexturePools.clear();
		
		for(Map.Entry<String, ArrayList<TiledTextureRegion> > pair : mFullTiledTexturePools.entrySet())
		{
			ArrayList<TiledTextureRegion> vec = pair.getValue();
			String name = pair.getKey();
			mTiledTexturePools.put(name, new ArrayList<TiledTextureRegion>());
			for(TiledTextureRegion t : vec){
				mTiledTexturePools.get(name).add(t);
			}
		}
		
		for(Map.Entry<String, ArrayList<TextureRegion> > pair : mFullTexturePools.entrySet())
		{
			ArrayList<TextureRegion> vec = pair.getValue();
			String name = pair.getKey();
			mTexturePools.put(name, new ArrayList<TextureRegion>());
			for(TextureRegion t : vec){
				mTexturePools.get(name).add(t);
			}
		}
	}
	
	/**
	 * Makes one texture of the given size and cuts a region at its top-left corner. A 1x1 grid
	 * gives a plain region and any other grid a tiled one, with col passed as tile columns and row
	 * as tile rows. The chosen list decides which loader sends the texture to the engine. An
	 * existing key is replaced.
	 */
	private void add(String key, TextureStruct textureStruct, boolean preLoad){
		Texture texture = new Texture(textureStruct.width, textureStruct.height, TextureOptions.BILINEAR);
		if ( (textureStruct.col == 1) && 
			 (textureStruct.row == 1) )
		{
			TextureRegion textureRegion = TextureRegionFactory.createFromAsset(texture, mContext, textureStruct.path, 0, 0);
			mTextures.put(key, textureRegion);
		}
		else
		{
			TiledTextureRegion textureRegion = TextureRegionFactory.createTiledFromAsset(texture, mContext, textureStruct.path, 0, 0, textureStruct.col, textureStruct.row);
			mTiledTextures.put(key, textureRegion);
		}
		
		if (preLoad) {
			mPreTextureList.add(texture);
		} else {
			mTextureList.add(texture);
		}

	}

	private void add(String key, TextureStruct textureStruct){
		add(key, textureStruct, false);
	}

	/**
	 * Registers a pool whose texture waits for loadTextures.
	 */
	public void addPool(String key, TextureStruct textureStruct, int total){
		addPool(key, textureStruct, total, false);
	}

	/**
	 * Builds total regions that all use one shared texture; a total of 0 gives an empty pool.
	 * Results go only into the full pools, so nothing can be taken until restorePool runs.
	 */
	private void addPool(String key, TextureStruct textureStruct, int total, boolean preLoad){
		Texture texture = new Texture(textureStruct.width, textureStruct.height, TextureOptions.BILINEAR);
		
		if ( (textureStruct.col == 1) && 
			 (textureStruct.row == 1) )
		{
			mFullTexturePools.put(key, new ArrayList<TextureRegion>());
			ArrayList<TextureRegion> texturePool = mFullTexturePools.get(key);
			for(int i = 0; i < total; i++){
				TextureRegion textureRegion = TextureRegionFactory.createFromAsset(texture, mContext, textureStruct.path, 0, 0);
				texturePool.add(textureRegion);
			}
		}
		else
		{
			mFullTiledTexturePools.put(key, new ArrayList<TiledTextureRegion>());
			ArrayList<TiledTextureRegion> texturePool = mFullTiledTexturePools.get(key);
			for(int i = 0; i < total; i++){
				TiledTextureRegion textureRegion = TextureRegionFactory.createTiledFromAsset(texture, mContext, textureStruct.path, 0, 0, textureStruct.col, textureStruct.row);
				texturePool.add(textureRegion);
			}
		}
		
		if (preLoad) {
			mPreTextureList.add(texture);
		} else {
			mTextureList.add(texture);
		}
	}

	/**
	 * Removes and returns the first region, so each region is handed out at most once between
	 * restorePool calls. It logs and returns null when the key has no working pool, including
	 * before restorePool, or when the pool is empty, so callers must check for null.
	 */
	public TiledTextureRegion getTiledFromPool(String key){
		TiledTextureRegion texture = null;
		if (mTiledTexturePools.containsKey(key)) {
			ArrayList<TiledTextureRegion> texturePool = mTiledTexturePools.get(key);
			if (texturePool.size() > 0) {
				texture = texturePool.remove(0);
			} else {
				Log.e("ChickenOut", "GameTextureManager:getIndivTiled(): Exhausted pool." );
			}
		} else {
			Log.e("ChickenOut", "GameTextureManager:getIndivTiled():"+key+" does not exists.");
		}
		
		return texture;
	}

	/**
	 * Same as getTiledFromPool but for 1x1 pools; keys with any other grid are not found here.
	 */
	public TextureRegion getFromPool(String key){
		TextureRegion texture = null;
		if (mTexturePools.containsKey(key)) {
			ArrayList<TextureRegion> texturePool = mTexturePools.get(key);
			if (texturePool.size() > 0) {
				texture = texturePool.remove(0);
			} else {
				Log.e("ChickenOut", "GameTextureManager:getIndiv(): Exhausted pool." );
			}
		} else {
			Log.e("ChickenOut", "GameTextureManager:getIndiv():"+key+" does not exists.");
		}
		
		return texture;
	}
	
	/**
	 * Returns the one shared region for a 1x1 key, the same object to every caller. A tiled key
	 * such as CHICKEN is not in this map, so it yields null and a log line.
	 */
	public TextureRegion get(String key){
		TextureRegion texture = null;
		if (mTextures.containsKey(key)) {
			texture = mTextures.get(key);
		} else {
			Log.e("ChickenOut", "GameTextureManager:get():"+key+" does not exists.");
		}
		
		return texture;
	}

	/**
	 * Tiled counterpart of get; a 1x1 key such as CORN yields null.
	 */
	public TiledTextureRegion getTiled(String key) {	
		TiledTextureRegion texture = null;
		if (mTiledTextures.containsKey(key)) {
			texture = mTiledTextures.get(key);
		} else {
			Log.e("ChickenOut", "GameTextureManager:getTiled():"+ key  +" does not exists.");
		}
	
		return texture;
	}
	
	/**
	 * Hands every texture registered without preLoad to the engine; call it after initialize,
	 * since textures added later are not in the list yet.
	 */
	public void loadTextures(Engine engine)
	{
		for(Texture tx : mTextureList) {
			engine.getTextureManager().loadTexture(tx);
		}
	}
}
