/*
 * Lazily created singleton that owns the game's fonts by string key. initialize builds four
 * sans-serif fonts, each on its own 256x256 bilinear texture. loadTexturesAndFonts then registers
 * every texture and font with the engine, and getFont looks one up. The calls go getInstance,
 * initialize, loadTexturesAndFonts, then getFont; a key that was never added gives null.
 */
package com.game.chickenrun;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;

public final class 
GameFontManager 
{
	//---------------------------------------
	// CONSTANTS
	//---------------------------------------
	 public static String FONT_SANSSERIF_40_RED = "sans_serif_40_red";
	 public static String FONT_SANSSERIF_40_GRAY = "sans_serif_40_gray";
	 public static String FONT_SANSSERIF_70_WHITE = "sans_serif_70_white";
	 public static String FONT_SANSSERIF_40_NORMAL_WHITE = "sans_serif_40_normal_white";
	//---------------------------------------
	// VARIABLES
	//---------------------------------------
	private static GameFontManager  mInstance = null;
	private ArrayList<Texture> mTextureList;
	private HashMap<String,Font> mFonts;
	
		
	//---------------------------------------
	// CONSTRUCTORS
	//---------------------------------------
	private GameFontManager()
    {
		mTextureList = new ArrayList<Texture>();
		mFonts = new HashMap<String,Font>();
		
    }

   
	
	//---------------------------------------
	// ON LOAD-CREATE/SETUP
	//---------------------------------------
	
	 public void initialize()
	 {
		 // Calling initialize again replaces the four map entries but adds four more textures to
		 // the list, and all of them get loaded.
		 add(FONT_SANSSERIF_40_RED, Typeface.SANS_SERIF,  Typeface.BOLD, 40, Color.RED);
		 add(FONT_SANSSERIF_40_GRAY, Typeface.SANS_SERIF,  Typeface.BOLD, 40, Color.GRAY);
		 add(FONT_SANSSERIF_70_WHITE, Typeface.SANS_SERIF,  Typeface.BOLD, 70, Color.WHITE);
		 add(FONT_SANSSERIF_40_NORMAL_WHITE, Typeface.SANS_SERIF,  Typeface.NORMAL, 40, Color.WHITE);
	 }

		
	 public static GameFontManager getInstance()
	 {
		 // The first call creates the instance; after that every caller gets the same object.
		 if (mInstance == null)
			 mInstance = new GameFontManager();
		 
		 return mInstance;
	 }
	 
	 /**
	  * Each font gets a texture of its own. Reusing a key replaces the font, but the earlier
	  * texture stays in mTextureList.
	  */
	 private void add(final String key,final Typeface fontType, final int fontStyle , final int size, final int color)
	 {
		 
		 final Texture t = new Texture(256, 256, TextureOptions.BILINEAR);
		 mTextureList.add(t);
		 // The boolean turns on antialiasing; size is in pixels and color is an Android ARGB int.
		 final Font f = new Font(t, Typeface.create( fontType, fontStyle ), size, true, color);
		 mFonts.put(key, f);
	 }
	 
	 public void loadTexturesAndFonts(Engine engine)
	 {
		 for (Texture t : mTextureList)
		 {
			 engine.getTextureManager().loadTexture(t);
		 }
		 
		 for (Map.Entry<String,Font> entry : mFonts.entrySet())
		 {
			 engine.getFontManager().loadFont(entry.getValue());
		 }
	 }
	//---------------------------------------
	// METHODS
	//---------------------------------------
	
	 public Font getFont(final String key)
	 {
		 return mFonts.get(key);
	 }
	 
}
