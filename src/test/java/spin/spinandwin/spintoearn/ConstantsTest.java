/*
 * Launching resets the daily spin count only when the stored day differs from today.
 */
package spin.spinandwin.spintoearn;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily spin count as Locale loads it at start. */
@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {
    @Test
    public void aNewDayResetsTheSpinsAndTheSameDayKeepsThem() throws Exception {
        // spinDay is seeded with a value that is not today's YEAR*1000+DAY_OF_YEAR, so the launch
        // starts a new day at 0.
        Screens.prefs().edit().putInt("spinDay", 2000001).putInt("spinsToday", 6).commit();
        Screens.launch();
        assertEquals(0, Constants.getSpinsToday());

        // The first launch stored today's spinDay, so this count survives the second launch.
        Screens.prefs().edit().putInt("spinsToday", 6).commit();
        Screens.launch();
        assertEquals(6, Constants.getSpinsToday());
    }
}
