/*
 * Opens the profile from home and checks the earnings labels, the save button's checks, and that
 * saved details come back when the screen reopens.
 */
package spin.spinandwin.spintoearn;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static Profile profile(String lang) throws Exception {
        HomeActivity home = Screens.home(lang);
        Screens.tap(home, R.id.but4);
        return Screens.next(home, Profile.class);
    }

    private static void enter(Profile profile, int id, String value) {
        ((EditText) profile.findViewById(id)).setText(value);
    }

    @Test
    public void showsTheEarningsAndSavesTheDetails() throws Exception {
        // Seeded before launch, so the score read at start is 8000.
        Screens.prefs().edit().putInt("userScore", 8000).commit();
        Profile profile = profile("eng");
        assertEquals("8000", Screens.text(profile, R.id.scoreVal));
        // 800 RS is the score divided by 10.
        assertEquals("800 RS/ 11.4 $", Screens.text(profile, R.id.earnVal));

        // btn_facebook_share is the save button; it checks the name first, then the ID, and shows
        // a toast for the first one that is missing.
        Screens.tap(profile, R.id.btn_facebook_share);
        assertEquals("Please Enter Your Name", ShadowToast.getTextOfLatestToast());
        enter(profile, R.id.name, "Asha");
        Screens.tap(profile, R.id.btn_facebook_share);
        assertEquals("Please Enter PayPal or PayTm ID", ShadowToast.getTextOfLatestToast());
        // A rejected save keeps the form open.
        assertEquals(View.VISIBLE, profile.adddetails.getVisibility());

        enter(profile, R.id.paytm, "9876543210");
        Screens.tap(profile, R.id.btn_facebook_share);
        // A complete save swaps the form for the details card.
        assertEquals(View.GONE, profile.adddetails.getVisibility());
        assertEquals(View.VISIBLE, profile.detailall.getVisibility());
        assertEquals("Name : Asha", Screens.text(profile, R.id.cardtext));
        assertEquals("PayTm : 9876543210", Screens.text(profile, R.id.cardpay));

        // A fresh Profile reads the saved details and opens on the card.
        profile = profile("eng");
        assertEquals(View.VISIBLE, profile.detailall.getVisibility());
        assertEquals("Name : Asha", Screens.text(profile, R.id.cardtext));
        // editDetails swaps back to the form.
        Screens.tap(profile, R.id.editDetails);
        assertEquals(View.VISIBLE, profile.adddetails.getVisibility());
        assertEquals(View.GONE, profile.detailall.getVisibility());
    }

    @Test
    public void hindiRelabels() throws Exception {
        Profile profile = profile("hin");
        assertEquals("स्कोर", Screens.text(profile, R.id.scoreText));
        // The save button is relabelled too.
        assertEquals("सेव", Screens.text(profile, R.id.btn_facebook_share));
    }
}
