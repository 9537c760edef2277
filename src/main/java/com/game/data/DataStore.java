/*
 * Persists scores, distance, corn count and per-difficulty star ratings in one private
 * SharedPreferences file, reached through a lazily created singleton. initialize must receive a
 * Context before any getter or saver runs, because every call fetches the preferences from that
 * context. Each save commits synchronously, and the star-rating saves write only a value higher
 * than the stored one.
 */
package com.game.data;

import android.content.Context;
import android.content.SharedPreferences;

public final class DataStore {
	public static String TOTAL_SCORE = "total_score";
	public static String BEST_SCORE = "best_score";
	public static String DISTANCE = "distance";
	public static String EASY_STAR_RATING = "easy_star_rating";
	public static String NORMAL_STAR_RATING = "normal_star_rating";
	public static String HARD_STAR_RATING = "hard_star_rating";
	public static String CORN_COUNT = "corn_count";
	
	private Context mContext;
	private static String SHARED_PREF_NAME = "chicken_out_shared_pref_851230";
	
	private static DataStore mInstance;
	
	private DataStore() {		
	}
	
	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static DataStore getInstance() {
		if (null == mInstance) {
			mInstance = new DataStore();
		}
		
		return mInstance;
	}
	
	public void initialize(Context context) {
		mContext = context;
	}
	
	/**
	 * Looks the preferences up again on each call instead of caching them. If initialize has not
	 * run, mContext is null and this throws NullPointerException.
	 */
	private SharedPreferences getSharedPref() {
		return mContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
	}
	
	public void saveTotalScore(int score) {
		getSharedPref().edit().putInt(TOTAL_SCORE, score).commit();
	}
	
	/**
	 * Returns 0 when no total has been stored yet, and the other getters likewise default to 0.
	 */
	public int getTotalScore() {
		return getSharedPref().getInt(TOTAL_SCORE, 0);
	}
	
	public void saveBestScore(int score) {
		getSharedPref().edit().putInt(BEST_SCORE, score).commit();
	}
	
	public int getBestScore() {
		return getSharedPref().getInt(BEST_SCORE, 0);
	}
	
	public void saveDistance(int distance) {
		getSharedPref().edit().putInt(DISTANCE, distance).commit();
	}
	
	public int getDistance() {
		return getSharedPref().getInt(DISTANCE, 0);
	}	
	
	public void saveCornCount(int cornCount) {
		getSharedPref().edit().putInt(CORN_COUNT, cornCount).commit();
	}
	
	public int getCornCount() {
		return getSharedPref().getInt(CORN_COUNT, 0);
	}	
	
	/**
	 * Keeps the best rating only. With 2 stored, saving 1 or 2 changes nothing, and saving 3
	 * stores 3.
	 */
	public void saveStarRatingEasy(int rate) {
		if(rate > getStarRatingEasy())
			getSharedPref().edit().putInt(EASY_STAR_RATING, rate).commit();
	}
	
	public int getStarRatingEasy() {
		return getSharedPref().getInt(EASY_STAR_RATING, 0);
	}
	
	/**
	 * Uses the same higher-only rule as the easy rating.
	 */
	public void saveStarRatingNormal(int rate) {
		if(rate > getStarRatingNormal())
			getSharedPref().edit().putInt(NORMAL_STAR_RATING, rate).commit();
	}
	
	public int getStarRatingNormal() {
		return getSharedPref().getInt(NORMAL_STAR_RATING, 0);
	}
	
	/**
	 * Uses the same higher-only rule, so a lower hard rating never overwrites a better one.
	 */
	public void saveStarRatingHard(int rate) {
		if(rate > getStarRatingHard())
			getSharedPref().edit().putInt(HARD_STAR_RATING, rate).commit();
	}
	
	public int getStarRatingHard() {
		return getSharedPref().getInt(HARD_STAR_RATING, 0);
	}	
}
