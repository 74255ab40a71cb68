/*
 * Goes from home to Redeem and checks the payout path: the 8000-point minimum, the payout screen
 * that zeroes the score, and the refusal when no payout ID is saved.
 */
package spin.spinandwin.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
    /**
     * The score is saved before launching, because the launch reads it back into Constants.
     */
    private static Redeem redeem(int score) throws Exception {
        Screens.prefs().edit().putInt("userScore", score).commit();
        HomeActivity home = Screens.home("eng");
        Screens.tap(home, R.id.but6);
        return Screens.next(home, Redeem.class);
    }

    @Test
    public void belowEightThousandPointsPayTmShowsTheToast() throws Exception {
        // One point below the minimum is enough to be refused.
        Redeem redeem = redeem(7999);
        Screens.tap(redeem, R.id.paytmred);
        assertEquals("Minimum 8000 points are needed to redeem", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(redeem).getNextStartedActivity());
    }

    @Test
    public void payTmRedeemTakesTheScoreAndConfirms() throws Exception {
        // FinalRedeem reads the ID from the paytm preference.
        Screens.prefs().edit().putString("paytm", "9876543210").commit();
        Redeem redeem = redeem(8000);
        Screens.tap(redeem, R.id.paytmred);
        FinalRedeem payout = Screens.next(redeem, FinalRedeem.class);
        assertEquals("PayTm : 9876543210", Screens.text(payout, R.id.paytmId));
        // 8000 / 10 = 800.
        assertEquals("Amount : 800 RS", Screens.text(payout, R.id.redeemValue));
        Screens.tap(payout, R.id.redeemButton);
        // The score is already 0, in memory and in preferences, before the dialog's Ok is pressed.
        assertEquals(0, Constants.getScore());
        assertEquals(0, Screens.prefs().getInt("userScore", -1));
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(payout.isFinishing());
    }

    @Test
    public void payTmRedeemWithoutAnIdAsksForIt() throws Exception {
        Redeem redeem = redeem(8000);
        Screens.tap(redeem, R.id.paytmred);
        FinalRedeem payout = Screens.next(redeem, FinalRedeem.class);
        Screens.tap(payout, R.id.redeemButton);
        assertEquals("Please add your PayTm ID in Profile", ShadowToast.getTextOfLatestToast());
        // Without an ID the score stays as it was and no dialog is built.
        assertEquals(8000, Constants.getScore());
        assertNull(Screens.dialog());
    }
}
