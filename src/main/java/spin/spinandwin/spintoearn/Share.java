/*
 * Builds a plain-text send intent with a message in the saved language and this package's store
 * link, starts it through a chooser, and closes at once.
 */
package spin.spinandwin.spintoearn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Offers the app to others through the share chooser, with its store web link, then closes.
 */
public class Share extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = "Share via";
        String msg = "Spin the wheel and earn points! Get the app: ";
        if ("hin".equals(Constants.getLocale())) {
            title = "शेयर करें";
            msg = "व्हील घुमाइए और पॉइंट्स कमाइए! एप्प डाउनलोड करें: ";
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The link is built from the package name, so it points at whatever package is running.
        send.putExtra(Intent.EXTRA_TEXT, msg + "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(send, title));
        // The chooser has already started, so finishing only removes this screen, which has no
        // layout.
        finish();
    }
}
