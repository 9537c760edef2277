/*
 * Stand-in for the AdMob SDK's AdView: no ad network is reachable. A plain, blank view of the
 * banner's size whose request reports a received ad to its listener at once.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad {
	private final AdSize mAdSize;
	private AdListener mAdListener;
	private boolean mDestroyed;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		mAdSize = adSize;
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest request) {
		if(mAdListener != null) {
			mAdListener.onReceiveAd(this);
		}
	}

	public void destroy() {
		mDestroyed = true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (mAdSize.mWidth * density), (int) (mAdSize.mHeight * density));
	}
}
