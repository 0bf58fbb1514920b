/*
 * Shows one of five gun images, which the next and back buttons cycle through with wraparound;
 * tapping the image plays that gun's sound and vibrates the device. GunNo is the state shared by
 * every click branch: it chooses both the drawable to show and which of the five MediaPlayer
 * fields to stop or replay. A banner ad is loaded once in onCreate, and the interstitial field is
 * replaced by loadInter after each attempt to show it. onCreate has to call setContentView before
 * baner and intial, because both look up views by id.
 */
package com.dranevia.advanced.warfare.heavy.guns;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Holds 1 to 5 and starts at 1; each branch in onClick assigns only values in that range, so
	 * the inner switches always match a case.
	 */
	int GunNo=1;
	ImageView nextButton,backButton,exitButtton,gunimg;
	RelativeLayout rlayout;
	MediaPlayer soundone,soundtwo,soundthree,soundfour,soundfive;
	private AdView adView;
	InterstitialAd interstitial; 
	private static final String AD_UNIT_ID="ca-app-pub-0000000000000000/0000000000";
	boolean check=true;
	int number=0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Creates the five players that the image, navigation and exit branches later stop or
		// release.
		sounds();
		loadInter();  
		baner();
		intial();
	}
	
	public void sounds()
	{
		soundone=MediaPlayer.create(MainActivity.this, R.raw.onefiresound);
		soundtwo=MediaPlayer.create(MainActivity.this, R.raw.twofiresound);
		soundthree=MediaPlayer.create(MainActivity.this, R.raw.threefiresound);
		soundfour=MediaPlayer.create(MainActivity.this, R.raw.fourfiresound);
		soundfive=MediaPlayer.create(MainActivity.this, R.raw.fivefiresound);
	}
	
	public void intial()
	{
		nextButton=findViewById(R.id.nextButton);
		backButton=findViewById(R.id.backButton);
		gunimg=findViewById(R.id.guns);
		exitButtton=findViewById(R.id.exitButton);
		rlayout=findViewById(R.id.bgId);
		
		nextButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		gunimg.setOnClickListener(this);
		exitButtton.setOnClickListener(this);
	}
	
	public void baner()
	{
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		RelativeLayout layout1 = findViewById(R.id.admob);
		layout1.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	
	/**
	 * Shows the ad only once its load has finished; if the ad is not ready, this does nothing and
	 * no ad appears for that action.
	 */
	public void displayInterstitial()
	{
		if (interstitial.isLoaded())
		{
			interstitial.show();
		}
	}  
	
	public void loadInter()
	{
		// Replaces the previous interstitial object, so later display calls check only this new
		// ad's load state.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitial.loadAd(interstitialRequest);
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{

		// Steps forward and wraps around. For example, GunNo 2 stops soundtwo, shows gunthree and
		// sets 3, while GunNo 5 shows gunone and sets 1.
		case R.id.nextButton:
			try
			{
				switch(GunNo)
				{
					case 1:
						soundone.stop();
						gunimg.setBackgroundResource(R.drawable.guntwo);
						GunNo=2;
					break;

					case 2:
						soundtwo.stop();
						gunimg.setBackgroundResource(R.drawable.gunthree);
						GunNo=3;
					break;

					case 3:
						soundthree.stop();
						gunimg.setBackgroundResource(R.drawable.gunfour);
						GunNo=4;
					break;

					case 4:
						soundfour.stop();
						gunimg.setBackgroundResource(R.drawable.gunfive);
						GunNo=5;
					break;

					case 5:
						soundfive.stop();
						gunimg.setBackgroundResource(R.drawable.gunone);
						GunNo=1;
					break;
				}
			}catch (Exception e){}

		break;


		// Steps backward and wraps around. For example, GunNo 1 shows gunfive and sets 5, while
		// GunNo 3 shows guntwo and sets 2.
		case R.id.backButton:
			try
			{
				switch(GunNo)
				{
					case 1:
						soundone.stop();
						gunimg.setBackgroundResource(R.drawable.gunfive);
						GunNo=5;
					break;

					case 2:
						soundtwo.stop();
						gunimg.setBackgroundResource(R.drawable.gunone);
						GunNo=1;
					break;

					case 3:
						soundthree.stop();
						gunimg.setBackgroundResource(R.drawable.guntwo);
						GunNo=2;
					break;

					case 4:
						soundfour.stop();
						gunimg.setBackgroundResource(R.drawable.gunthree);
						GunNo=3;
					break;

					case 5:
						soundfive.stop();
						gunimg.setBackgroundResource(R.drawable.gunfour);
						GunNo=4;
					break;
				}
			}catch (Exception e){}

		break;

    // Finishes the activity, attempts an interstitial, starts loading the next one, and then stops
    // only the player for the current gun.
    case R.id.exitButton:
    	finish();
		displayInterstitial();
		loadInter();
    	try
		{
    		switch(GunNo)
			{
    			case 1:
    			soundone.stop();
    			break;
    			
    			case 2:
    			soundtwo.stop();
    			break;
    			
    			case 3:
    			soundthree.stop();
    			break;
    			
    			case 4:
    			soundfour.stop();
    			break;

    			case 5:
    			soundfive.stop();
    		}break;
		} catch (Exception e){}
		break;
		
		// Replaying replaces the player on every tap, so the sound starts from the beginning even
		// if the previous shot is still playing.
		case R.id.guns:
			try
			{
				switch(GunNo)
				{
					case 1:
						// Each tap releases the previous player before making a new one.
						soundone.release();
						soundone=MediaPlayer.create(MainActivity.this, R.raw.onefiresound);
						soundone.start();
						vibrate();
						break;
					
					case 2:
						soundtwo.release();
						soundtwo=MediaPlayer.create(MainActivity.this, R.raw.twofiresound);
						soundtwo.start();
						vibrate();
						break;	
						
					case 3:
						soundthree.release();
						soundthree=MediaPlayer.create(MainActivity.this, R.raw.threefiresound);
						soundthree.start();
						vibrate();
						// Only gun 3 also attempts an interstitial on each tap and then requests a
						// fresh one.
						displayInterstitial();
						loadInter();
						break;
						
					case 4:
						soundfour.release();
						soundfour=MediaPlayer.create(MainActivity.this, R.raw.fourfiresound);
						soundfour.start();
						vibrate();
						break;

					case 5:
						soundfive.release();
						soundfive=MediaPlayer.create(MainActivity.this, R.raw.fivefiresound);
						soundfive.start();
						vibrate();
						break;
				}
			} catch (Exception e){}
				break;
		}
	}
	
	/**
	 * Runs a 100 ms vibration through the system vibrator service; Android requires the VIBRATE
	 * permission for this call.
	 */
	public void vibrate()
	{
		Vibrator vb =((Vibrator)getSystemService(VIBRATOR_SERVICE));
    	vb.vibrate(100);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// One try block covers all five releases, so an exception from one player skips releasing
		// the players after it.
		try
		{
			soundone.release();
			soundtwo.release();
			soundthree.release();
			soundfour.release();
			soundfive.release();
		} catch (Exception e){}
	}
	
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Handles the back key the same way as the exit button; returning true stops the default back
    // handling, and any other key goes to the superclass.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
        finish();
    	displayInterstitial();
    	loadInter();
        return true;
    }
    return super.onKeyDown(keyCode, event);
}
	
}
