package spin.spinandwin.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its launcher does: the README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static String label(Activity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void launchShowsPickerAndEnglishOpensHome() throws Exception {
        Activity picker = Screens.launch();
        assertTrue(picker instanceof Locale);
        assertFalse(picker.isFinishing());
        ViewGroup buttons = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(0).performClick();
        HomeActivity home = Screens.next(picker, HomeActivity.class);
        assertEquals("Play", label(home, R.id.but1));
        assertEquals("Spin the wheel and earn points", label(home, R.id.hindtext));
        assertEquals("Terms & Conditions", label(home, R.id.but8));
        assertEquals("eng", Screens.prefs().getString("Locale", ""));
    }

    @Test
    public void savedHindiGoesStraightToHindiHome() throws Exception {
        HomeActivity home = Screens.home("hin");
        assertEquals("खेलें", label(home, R.id.but1));
        assertEquals("भाषा बदलें", label(home, R.id.but7));
        assertEquals("टर्मस & कंडीशंस", label(home, R.id.but8));
    }
}
