// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a plain view that logs the
// ad unit it is asked to load, and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View
{
	private String adUnitId;

	public AdView(Context context)
	{
		super(context);
	}

	/**
	 * The size is ignored here, unlike the real SDK, which uses it for the banner's dimensions.
	 */
	public void setAdSize(AdSize adSize)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest)
	{
		// Only logs; the real SDK requests and renders an ad.
		Log.i("Ads", "banner " + adUnitId);
	}
}
