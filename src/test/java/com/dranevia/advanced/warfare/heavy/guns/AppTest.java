/*
 * Robolectric tests that drive the start screen and the gun viewer through their buttons and keys.
 * The menu comes from the manifest's launch intent, and the viewer is built directly. Ads are
 * checked only through the "Ads" log tag that the stub InterstitialAd writes when shown. Media
 * players need the info provider that viewer() sets up. Each gun is identified by the drawable
 * resource its image was inflated from.
 */
package com.dranevia.advanced.warfare.heavy.guns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The start screen as the manifest launches it, and the gun viewer it opens. */
@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	/**
	 * One back-key down event, shared by the menu and viewer tests.
	 */
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	private static Menu menu() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		// Resolving the launcher from the manifest makes these tests fail if the launcher activity
		// is not Menu: the cast on the return throws ClassCastException.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> named = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start and resume, so the buttons and the banner exist and are laid
		// out before a test clicks them.
		return (Menu) Robolectric.buildActivity(named, launch).setup().get();
	}

	private static MainActivity viewer()
	{
		// This answers every data source with default media info so the viewer's players can be
		// created; nextKeepsTheGunWhenItsPlayerCouldNotBeMade skips it and gets a null soundone.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static boolean interstitialShown()
	{
		// Matches only the stub's show() message; the banner's "banner ..." log never counts as an
		// interstitial.
		return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith("interstitial"));
	}

	private static int shownGun(MainActivity viewer)
	{
		// Needs the background to have been set from a resource id, or the shadow has no id to
		// report.
		return shadowOf(viewer.gunimg.getBackground()).getCreatedFromResId();
	}

	@Test
	public void launcherStartsMenuWithItsButtonsAndBanner() throws Exception
	{
		Menu menu = menu();
		assertTrue(menu.playButton.isShown() && menu.exitButton.isShown() && menu.moreappsButton.isShown());
		// The banner is expected as the first child of the admob layout.
		assertTrue(((RelativeLayout) menu.findViewById(R.id.admob)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void playOpensTheViewerAtGunOne() throws Exception
	{
		Menu menu = menu();
		menu.playButton.performClick();
		// This takes the intent off the shadow's queue, and the viewer is then built from that
		// same intent.
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(interstitialShown());
		MainActivity viewer = Robolectric.buildActivity(MainActivity.class, started).setup().get();
		assertEquals(R.drawable.gunone, shownGun(viewer));
	}

	@Test
	public void menuExitFinishesWithAnInterstitial() throws Exception
	{
		Menu menu = menu();
		menu.exitButton.performClick();
		assertTrue(menu.isFinishing());
		assertTrue(interstitialShown());
	}

	@Test
	public void menuConsumesOnlyTheBackKey() throws Exception
	{
		Menu menu = menu();
		assertFalse(menu.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
		assertFalse(menu.isFinishing());
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertTrue(menu.isFinishing());
		assertTrue(interstitialShown());
	}

	@Test
	public void moreAppsOnlyShowsAnInterstitial() throws Exception
	{
		Menu menu = menu();
		menu.moreappsButton.performClick();
		assertTrue(interstitialShown());
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void nextCyclesTheGunsAndStopsEachSound()
	{
		MainActivity viewer = viewer();
		MediaPlayer[] sounds = {viewer.soundone, viewer.soundtwo, viewer.soundthree, viewer.soundfour, viewer.soundfive};
		// guns[i] is the image after the (i+1)th click, and sounds[i] is the sound of the gun
		// being left.
		int[] guns = {R.drawable.guntwo, R.drawable.gunthree, R.drawable.gunfour, R.drawable.gunfive, R.drawable.gunone};
		for (int i = 0; i < 5; i++)
		{
			viewer.nextButton.performClick();
			// GunNo starts at 1; for i=0 the formula gives (1%5)+1=2, and for i=4 it gives
			// (5%5)+1=1, the wrap back to gun one.
			assertEquals((i + 1) % 5 + 1, viewer.GunNo);
			assertEquals(guns[i], shownGun(viewer));
			assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(sounds[i]).getState());
		}
	}

	@Test
	public void backCyclesTheGunsInReverse()
	{
		MainActivity viewer = viewer();
		viewer.backButton.performClick();
		// Going back from gun one wraps to gun five and stops gun one's sound.
		assertEquals(5, viewer.GunNo);
		assertEquals(R.drawable.gunfive, shownGun(viewer));
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(viewer.soundone).getState());
		viewer.backButton.performClick();
		assertEquals(4, viewer.GunNo);
		assertEquals(R.drawable.gunfour, shownGun(viewer));
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(viewer.soundfive).getState());
	}

	@Test
	public void tappingTheGunFiresAndVibratesAndOnlyGunThreeShowsAnInterstitial()
	{
		MainActivity viewer = viewer();
		Vibrator vibrator = (Vibrator) viewer.getSystemService(Context.VIBRATOR_SERVICE);
		viewer.gunimg.performClick();
		assertTrue(viewer.soundone.isPlaying());
		// The tap must vibrate for exactly 100 ms.
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		assertFalse(interstitialShown());
		// The old instance is kept because the second tap is expected to release it, moving it to
		// END, and put a new player in soundone.
		MediaPlayer firstShot = viewer.soundone;
		viewer.gunimg.performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstShot).getState());
		viewer.nextButton.performClick();
		// Two clicks reach gun three, the only gun whose tap should show an interstitial.
		viewer.nextButton.performClick();
		viewer.gunimg.performClick();
		assertTrue(viewer.soundthree.isPlaying());
		assertTrue(interstitialShown());
	}

	@Test
	public void viewerExitStopsTheSoundAndFinishesWithAnInterstitial()
	{
		MainActivity viewer = viewer();
		viewer.gunimg.performClick();
		// exitButtton is the viewer's field name as spelled there.
		viewer.exitButtton.performClick();
		assertFalse(viewer.soundone.isPlaying());
		assertTrue(viewer.isFinishing());
		assertTrue(interstitialShown());
	}

	@Test
	public void viewerConsumesTheBackKeyAndFinishes()
	{
		MainActivity viewer = viewer();
		assertTrue(viewer.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void nextKeepsTheGunWhenItsPlayerCouldNotBeMade()
	{
		// Without the media info provider, player creation fails, so the viewer must leave GunNo
		// and the image unchanged.
		MainActivity viewer = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(viewer.soundone);
		viewer.nextButton.performClick();
		assertEquals(1, viewer.GunNo);
		assertEquals(R.drawable.gunone, shownGun(viewer));
	}
}
