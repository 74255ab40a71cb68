/*
 * Opens the free spin, share, terms, privacy and survey screens from home and checks what each one
 * does right after it opens.
 */
package spin.spinandwin.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The screens that the home menu opens beside the wheel, the profile and redeem. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void freeSpinsShowTheVideoThenClose() throws Exception {
        HomeActivity home = Screens.home("eng");
        Screens.tap(home, R.id.but2);
        // Within the one-second idle of Screens.next, the video request succeeds, becomes ready,
        // and is shown and dismissed. By then the screen is finishing and no failure toast exists.
        EarnFreeSpin free = Screens.next(home, EarnFreeSpin.class);
        assertTrue(free.isFinishing());
        assertNull("no failure toast", ShadowToast.getLatestToast());
    }

    @Test
    public void shareOffersTheStoreLink() throws Exception {
        HomeActivity home = Screens.home("eng");
        Screens.tap(home, R.id.but5);
        Share share = Screens.next(home, Share.class);
        // Share starts a chooser whose EXTRA_INTENT holds the send intent carrying the text.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=spin.spinandwin.spintoearn"));
        assertTrue(share.isFinishing());
    }

    @Test
    public void termsAndPrivacyShowTheirText() throws Exception {
        HomeActivity home = Screens.home("eng");
        Screens.tap(home, R.id.but8);
        Terms terms = Screens.next(home, Terms.class);
        assertTrue(terms.termsconditionText.getText().toString().startsWith("These Terms of Use"));

        home = Screens.home("hin");
        Screens.tap(home, R.id.but9);
        Privacy privacy = Screens.next(home, Privacy.class);
        // In Hindi, Privacy replaces the layout text with the Hindi string.
        assertTrue(Screens.text(privacy, R.id.privacyText).startsWith("प्राइवेसी पॉलिसी"));
    }

    @Test
    public void surveyOpens() throws Exception {
        HomeActivity home = Screens.home("eng");
        // Case 3 is called directly rather than through a tap.
        home.startnewActivity(3);
        // Survey does nothing, so it stays open.
        assertFalse(Screens.next(home, Survey.class).isFinishing());
    }
}
