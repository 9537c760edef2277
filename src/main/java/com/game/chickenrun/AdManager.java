/*
 * Shows one banner ad and cycles it between shown and hidden with fade animations. It is a lazily
 * created singleton. Call initialize with an Activity context first, because generateAdView casts
 * that context to Activity to build the view; startAdRequest then loads an ad into it. Each
 * received ad starts a cycle: mFadeIn fades the banner in and posts mFadeOut 8 s later, and
 * mFadeOut fades it out and posts mFadeIn 22 s later. The two runnables keep re-posting each other
 * until destroy removes them and releases the view and context.
 */
package com.game.chickenrun;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public final class AdManager {

	//AdMob
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static AdManager mInstance;
	
	private AdView mAdView;
	
	/**
	 * A no-argument Handler binds to the looper of the thread that builds this object, so both
	 * fade runnables run on that thread.
	 */
	private Handler mAdTimer = new Handler();
	
    Animation mAnimFadeIn;
    Animation mAnimFadeOut;
	
    Context mContext;
    
    private Runnable mFadeIn;
    private Runnable mFadeOut;
    /**
     * Times are in milliseconds, so one full cycle is 30 s: 8 s shown and 22 s hidden, plus the
     * animation times.
     */
    private static final int VISIBLE_DURATION = 8000;
    private static final int HIDDEN_DURATION = 22000;
    
	private AdManager() {
	}

	public static AdManager getInstance() {
		if(mInstance == null)
			mInstance = new AdManager();
		
		return mInstance;
	}
	
	public void initialize(Context in_ctx) {
		mContext = in_ctx;

    	mAnimFadeIn = AnimationUtils.loadAnimation(mContext, R.anim.fadein);
    	mAnimFadeIn.setAnimationListener(new Animation.AnimationListener()
	    {
			@Override
	    	public void onAnimationEnd(Animation a)
	    	{
	    		// Keeps the banner shown once the fade-in has finished.
	    		if(mAdView != null)
	    			mAdView.setVisibility( View.VISIBLE );
	    	}

	    	@Override
	    	public void onAnimationRepeat(Animation arg0){}

	    	@Override
	    	public void onAnimationStart(Animation arg0){
	    	}
	    });
		
    	mAnimFadeOut = AnimationUtils.loadAnimation(mContext, R.anim.fadeout);
		mAnimFadeOut.setAnimationListener(new Animation.AnimationListener()
	    {
			@Override
	    	public void onAnimationEnd(Animation a)
	    	{
				// GONE after the fade-out means the banner takes no layout space until mFadeIn
				// makes it visible again.
				if(mAdView != null)
					mAdView.setVisibility( View.GONE );
	    	}

	    	@Override
	    	public void onAnimationRepeat(Animation arg0){}

	    	@Override
	    	public void onAnimationStart(Animation arg0){
	    	}
	    });		

		// Fades out now and queues the next fade-in, which closes the loop with mFadeIn.
		mFadeOut = new Runnable()
	    {
	        public void run()
	        {
	           if (mAdTimer != null)
	              mAdView.startAnimation(mAnimFadeOut);
	           mAdTimer.postDelayed(mFadeIn, HIDDEN_DURATION);
	        }
	    };
	    mFadeIn = new Runnable()
	    {
	        public void run()
	        {
	           if (mAdTimer != null)
	           {
	              // A GONE view draws nothing, so its animation would never run or end.
	              mAdView.setVisibility( View.VISIBLE );
	              mAdView.startAnimation(mAnimFadeIn);
	              mAdTimer.postDelayed(mFadeOut, VISIBLE_DURATION);
	           }
	        }
	    };
	}
	
	public View generateAdView() {
		// The cast throws if initialize was given a Context that is not an Activity.
		mAdView = new AdView((Activity)mContext, AdSize.BANNER, "YOUR_PUBLISHER_ID");
		// Hidden until the first ad arrives and onReceiveAd starts the cycle.
		mAdView.setVisibility( View.GONE );
		mAdView.setAdListener(new AdListener() {
			
			@Override
			public void onReceiveAd(Ad arg0) {
				// Each received ad restarts the one fade cycle, so refreshes never stack cycles.
				mAdTimer.removeCallbacks(mFadeIn);
				mAdTimer.removeCallbacks(mFadeOut);
				mAdTimer.post(mFadeIn);
				mAdView.setVisibility( View.VISIBLE );
			}
			
			@Override
			public void onPresentScreen(Ad arg0) {
			}
			
			@Override
			public void onLeaveApplication(Ad arg0) {
			}
			
			@Override
			public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
			}
			
			@Override
			public void onDismissScreen(Ad arg0) {
			}
		});
		
		return mAdView;
	}
	
	public void startAdRequest() {
		// Does nothing before generateAdView or after destroy.
		if(mAdView != null) { 
			AdRequest req = new AdRequest();
		    mAdView.loadAd(req);
		}
	}

	public float getAdHeight() {
		// Returns 0 while there is no view, and otherwise whatever height the last layout pass
		// measured.
		if(mAdView != null) 
			return mAdView.getMeasuredHeight();
				
		return 0.0f;
	}

	/**
	 * Callbacks are removed before the view is destroyed so no queued fade touches a destroyed
	 * AdView; the activity and its view are then let go.
	 */
	public void destroy() {
		if(mAdView != null) {
			mAdTimer.removeCallbacks(mFadeIn);
			mAdTimer.removeCallbacks(mFadeOut);
			mAdView.clearAnimation();			
			mAdView.destroy();
			mAdView = null;
			mContext = null;
		}
	}
}
