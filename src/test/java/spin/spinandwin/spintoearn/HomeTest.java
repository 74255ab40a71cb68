/*
 * Drives the home menu in both languages: screens that open behind the interstitial video, the
 * offer wall, the language button and the rating dialog on back. Each test starts from
 * Screens.home, which saves the language and launches the app. Several tests advance the main
 * looper by a second so the placements can load.
 */
package spin.spinandwin.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void eachButtonOpensItsScreenAfterTheAd() throws Exception {
        // The two arrays are parallel: buttons[i] must open screens[i], so an edit to one array
        // needs the same edit to the other.
        int[] buttons = {R.id.but1, R.id.but2, R.id.but4, R.id.but5, R.id.but6, R.id.but8, R.id.but9};
        Class<?>[] screens = {MainActivity.class, EarnFreeSpin.class, Profile.class, Share.class, Redeem.class, Terms.class, Privacy.class};
        for (String lang : new String[]{"eng", "hin"}) {
            HomeActivity home = Screens.home(lang);
            for (int i = 0; i < buttons.length; i++) {
                home.findViewById(buttons[i]).performClick();
                // Right after the tap nothing has started yet; the screen opens only after the ad.
                assertNull("the ad shows first", shadowOf(home).peekNextStartedActivity());
                Screens.idle();
                assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void aTapWhileTheNextVideoLoadsOpensTheScreenAtOnce() throws Exception {
        HomeActivity home = Screens.home("eng");
        home.findViewById(R.id.but1).performClick();
        // Runs only what is due now, without moving the clock, so the next video is requested but
        // not yet ready.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue("the next video is requested", home.videoInterstitial.isContentAvailable());
        // With the video available but not ready, this tap opens Profile at once, with no idle.
        home.findViewById(R.id.but4).performClick();
        assertEquals(Profile.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vouchersShowTheOfferWallWhenReadyAndElseTheToast() throws Exception {
        HomeActivity home = Screens.home("eng");
        home.findViewById(R.id.but3).performClick();
        // The wall became ready during the launch's idle, so the first tap shows it, and showing
        // clears ready.
        assertFalse("shown", home.offerwall.isContentReady());
        assertNull(ShadowToast.getLatestToast());
        home.findViewById(R.id.but3).performClick();
        // The second tap finds nothing ready and only shows a toast.
        assertEquals("Offer Wall is loading, Please try again in some time.", ShadowToast.getTextOfLatestToast());
        Screens.idle();
        // A second later the wall is ready again, so it was requested anew after being shown.
        assertTrue(home.offerwall.isContentReady());
    }

    @Test
    public void languageReopensThePickerWhichStays() throws Exception {
        HomeActivity home = Screens.home("hin");
        Screens.tap(home, R.id.but7);
        assertTrue(home.isFinishing());
        // The language button saves an empty Locale, which is why the picker it opens stays
        // instead of forwarding to home.
        assertEquals("", Screens.prefs().getString("Locale", null));
        Activity picker = Screens.next(home, Locale.class);
        assertFalse(picker.isFinishing());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void backAsksForARating() throws Exception {
        HomeActivity home = Screens.home("eng");
        home.onBackPressed();
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        // The positive button opens this package's store page through the market scheme and home
        // finishes; the negative button only finishes.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=spin.spinandwin.spintoearn", store.getDataString());
        assertTrue(home.isFinishing());

        home = Screens.home("eng");
        home.onBackPressed();
        Screens.press(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(home.isFinishing());
    }
}
