/*
 * Exercises the wheel screen: a spin's points and how they are saved, the daily allowance of ten,
 * Tapjoy currency becoming extra spins, the offline check, and the bankrupt slot at 9000 points.
 * The wheel helper reaches the screen through an English home. spin advances the clock ten seconds
 * so the wheel's delayed work has run.
 */
package spin.spinandwin.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.tapjoy.Tapjoy;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The spin wheel, with the daily allowance of spins that it rests on. */
@RunWith(RobolectricTestRunner.class)
public class SpinTest {
    private static MainActivity wheel() throws Exception {
        HomeActivity home = Screens.home("eng");
        Screens.tap(home, R.id.but1);
        return Screens.next(home, MainActivity.class);
    }

    private static void spin(MainActivity wheel) {
        wheel.findViewById(R.id.play).performClick();
        // Ten seconds lets the spin finish and its result dialog appear before the test reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void aSpinAddsTheSlotsPointsAndOkRefreshes() throws Exception {
        MainActivity wheel = wheel();
        assertEquals("Your Score : 0", Screens.text(wheel, R.id.scoreView));
        assertEquals("Spins Remaining : 10", Screens.text(wheel, R.id.spinview));
        spin(wheel);
        String message = Screens.message();
        // The dialog reads "<points> points won.", so stripping the suffix leaves the number.
        int won = Integer.parseInt(message.replace(" points won.", ""));
        assertTrue(Arrays.asList("1", "5", "10", "20", "15", "3", "12", "25", "50").contains(String.valueOf(won)));
        assertEquals(won, Constants.getScore());
        assertEquals(won, Screens.prefs().getInt("userScore", -1));
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Your Score : " + won, Screens.text(wheel, R.id.scoreView));
        assertEquals("Spins Remaining : 9", Screens.text(wheel, R.id.spinview));

        // Clearing the in-memory score and launching again proves the score was stored under
        // userScore.
        Constants.setScore(0);
        Screens.launch();
        assertEquals("Locale reads the score back", won, Constants.getScore());
    }

    @Test
    public void withNoLanguageTheWheelGoesToThePickerAndKeepsTheCurrency() throws Exception {
        Constants.setLocale(null);
        Tapjoy.setCurrencyBalance(3);
        // With no locale, the wheel finishes and hands over to the picker.
        MainActivity wheel = Screens.open(MainActivity.class, new Intent());
        assertTrue(wheel.isFinishing());
        Screens.next(wheel, Locale.class);
        // The balance of 3 lowers spinsToday from 0 to -3 through decSpinCount, so 10 - (-3) = 13
        // spins remain.
        assertEquals("Spins Remaining : 13", Screens.text(wheel(), R.id.spinview));
    }

    @Test
    public void offlineTapShowsTheToastAndSpinsNothing() throws Exception {
        MainActivity wheel = wheel();
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, checkInternet returns false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        spin(wheel);
        assertEquals("Please Connect to internet.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Constants.getSpinsToday());
        assertNull(Screens.dialog());
    }

    @Test
    public void spinsStopAtTheAllowanceAndTapjoyCurrencyGivesMore() throws Exception {
        MainActivity wheel = wheel();
        // Ten taps without advancing the clock each count a spin, taking spinsToday from 0 to 10.
        for (int i = 0; i < 10; i++) {
            assertTrue(Constants.spinsAvailable());
            wheel.findViewById(R.id.play).performClick();
        }
        assertFalse(Constants.spinsAvailable());
        // The eleventh spin is refused, so the count stays at 10.
        spin(wheel);
        assertEquals(10, Constants.getSpinsToday());

        Tapjoy.setCurrencyBalance(3);
        wheel = wheel();
        // decSpinCount(3) takes spinsToday from 10 to 7, which leaves 3.
        assertEquals("Spins Remaining : 3", Screens.text(wheel, R.id.spinview));
        for (int i = 0; i < 3; i++) {
            spin(wheel);
        }
        // Three more spins bring the count back up to the allowance of 10.
        assertEquals(10, Constants.getSpinsToday());
        assertFalse(Constants.spinsAvailable());
    }

    @Test
    public void fromNineThousandPointsAnySpinGoesBankrupt() throws Exception {
        Screens.prefs().edit().putInt("userScore", 9000).commit();
        MainActivity wheel = wheel();
        // At 9000 points slot 8 reads Bankrupt, and the spin lands on a bankrupt result.
        assertEquals("Bankrupt", wheel.data.get(8).text);
        spin(wheel);
        assertEquals("You went Bankrupt", Screens.message());
        // Bankruptcy adds -9000, which leaves 0, and the 0 is saved as well.
        assertEquals(0, Constants.getScore());
        assertEquals(0, Screens.prefs().getInt("userScore", -1));
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Your Score : 0", Screens.text(wheel, R.id.scoreView));
        // Back at 0 points, the slot reads 50 again.
        assertEquals("under 9000 the last slot pays again", "50", wheel.data.get(8).text);
    }
}
