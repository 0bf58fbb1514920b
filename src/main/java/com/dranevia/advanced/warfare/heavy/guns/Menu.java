/*
 * Serves as the start screen, with play, exit and more-apps buttons, a banner ad and interstitial
 * ads. Play opens MainActivity. After each button action, the screen tries to show an already
 * loaded interstitial and then requests a new one. onCreate calls loadInter before intial, so the
 * interstitial field is set before any click can reach displayInterstitial.
 */
package com.dranevia.advanced.warfare.heavy.guns;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Menu extends Activity implements View.OnClickListener {

	ImageView playButton,exitButton,moreappsButton;
	InterstitialAd interstitial;
	private AdView adView;
	private static final String AD_UNIT_ID="ca-app-pub-0000000000000000/0000000000";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before intial and banerads look up their views by id.
		setContentView(R.layout.menu);
		loadInter();
		intial();
		banerads();
	}

	public void banerads()
	{
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		RelativeLayout layout1 = findViewById(R.id.admob);
		layout1.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	
	
	public void intial()
	{
	
		playButton=findViewById(R.id.playButton);
		exitButton=findViewById(R.id.exitButton);
		moreappsButton=findViewById(R.id.moreappsButton);

		playButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		moreappsButton.setOnClickListener(this);
	} 
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			// Starts the gun screen without finishing this one, so leaving the gun screen returns
			// to this menu.
			case R.id.playButton:
			 	Intent i=new Intent(this,MainActivity.class);
				startActivity(i);
				displayInterstitial();
		    	loadInter();
				break;

			case R.id.exitButton:
			    finish();
				displayInterstitial();
				loadInter();
				break;
				
			// Does no navigation; it only attempts an interstitial and then loads the next one.
			case R.id.moreappsButton:
				displayInterstitial();
				loadInter();
				break;
		}
	}
	
	public void displayInterstitial()
	{		 
		// If the load has not finished yet, nothing is shown.
		if (interstitial.isLoaded())
		{  
			interstitial.show();
		}
	}
	
	public void loadInter()
	{
		// Each call discards the previous ad object and starts a new load request.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitial.loadAd(interstitialRequest);
	}
	
@Override
public boolean onKeyDown(int keyCode, KeyEvent event)
{
    // Treats the back key like the exit button and returns true, so the default back behaviour
    // does not run as well.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
        finish();
    	displayInterstitial();
    	loadInter();
        return true;
    }
    return super.onKeyDown(keyCode, event);
}
	
}
