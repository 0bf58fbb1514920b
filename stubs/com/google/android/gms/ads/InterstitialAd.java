// Stand-in for the Google Mobile Ads SDK, which no registry here serves: with no ad network, a load
// is filled at once, and showing it logs the ad unit and uses the ad up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd
{
	private String adUnitId;
	private boolean loaded;

	/**
	 * The context is dropped, unlike the real class, which uses it to display the ad.
	 */
	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest)
	{
		loaded = true;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		loaded = false;
		Log.i("Ads", "interstitial " + adUnitId);
	}
}
