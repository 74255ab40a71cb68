/*
 * Shows the privacy layout and, for the Hindi locale only, replaces its text with the Hindi string
 * resource.
 */
package spin.spinandwin.spintoearn;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the privacy statement in English or Hindi.
 */
public class Privacy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // A null or any other locale keeps the layout's own text.
        if ("hin".equals(Constants.getLocale())) {
            ((TextView) findViewById(R.id.privacyText)).setText(R.string.privacyhin);
        }
    }
}
