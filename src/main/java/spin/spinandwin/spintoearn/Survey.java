package spin.spinandwin.spintoearn;

import android.support.v7.app.AppCompatActivity;

/**
 * Survey screen, HomeActivity.startnewActivity's case 3. No button reaches it yet, so it holds
 * nothing.
 */
public class Survey extends AppCompatActivity {
}
