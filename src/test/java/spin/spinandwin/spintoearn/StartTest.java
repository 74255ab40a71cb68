/*
 * Launches the app through its launch intent. With no saved language the picker opens, and
 * choosing English leads to an English home. A saved Hindi goes straight to a Hindi home.
 */
package spin.spinandwin.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its launcher does: the README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchShowsPickerAndEnglishOpensHome() throws Exception {
        Activity picker = Screens.launch();
        assertTrue(picker instanceof Locale);
        assertFalse(picker.isFinishing());
        // The picker's buttons sit in the first child of the content view, with English first.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(0).performClick();
        HomeActivity home = Screens.next(picker, HomeActivity.class);
        assertEquals("Play", Screens.text(home, R.id.but1));
        assertEquals("Spin the wheel and earn points", Screens.text(home, R.id.hindtext));
        assertEquals("Terms & Conditions", Screens.text(home, R.id.but8));
        // Picking a language saves it under Locale.
        assertEquals("eng", Screens.prefs().getString("Locale", ""));
    }

    @Test
    public void savedHindiGoesStraightToHindiHome() throws Exception {
        // Screens.home saves hin before launching, so the picker forwards at once to home.
        HomeActivity home = Screens.home("hin");
        assertEquals("खेलें", Screens.text(home, R.id.but1));
        assertEquals("भाषा बदलें", Screens.text(home, R.id.but7));
        assertEquals("टर्मस & कंडीशंस", Screens.text(home, R.id.but8));
    }
}
