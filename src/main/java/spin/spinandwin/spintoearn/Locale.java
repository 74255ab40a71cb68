/*
 * Shows the language picker and prepares app state at startup. onCreate creates a low-importance
 * notification channel on API 26 and above, connects the Tapjoy SDK when it is not connected,
 * loads the saved score into Constants and initialises spins. When a valid language is already
 * stored, it goes straight to HomeActivity; otherwise the English and Hindi buttons store the
 * choice and then go there.
 */
package spin.spinandwin.spintoearn;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class Locale extends AppCompatActivity {
    /**
     * Casts the context to Activity to finish it, so callers must pass an activity, as the
     * selectors here do with context.
     */
    private static void setAndStart(String lang, Context context) {
        Constants.setLocale(lang);
        context.startActivity(new Intent(context, HomeActivity.class));
        ((Activity) context).finish();
    }

    /**
     * Set to this in onCreate; the button handlers pass it on as the context for the preference
     * write and the navigation.
     */
    public Context context;

    public void engSel(View v) {
        updateLanguagePref("eng", context);
    }

    public void hinSel(View v) {
        updateLanguagePref("hin", context);
    }


    public static void updateLanguagePref(String lang, Context context) {
        context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE).edit().putString("Locale", lang).apply();

        // Change locale settings in the app.

        setAndStart(lang, context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locale);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        context = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "Spin-Play";
            String CHANNEL_NAME = "Spin-Play";

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(notificationChannel);
        }
        if (!Tapjoy.isConnected()) {
            Hashtable<String, String> connectFlags = new Hashtable<>();
            connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");

            Tapjoy.connect(this, "YOUR_TAPJOY_SDK_KEY", connectFlags, new TJConnectListener() {
                @Override
                public void onConnectSuccess() {
                    Locale.this.onConnectSuccess();
                }

                @Override
                public void onConnectFailure() {
                    Locale.this.onConnectFail();
                }
            });
        }
        SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        String lang = prefs.getString("Locale", "");
        // -1 marks a missing score: a first run stores 0 and sets Constants to 0, while a saved
        // 250 is loaded as 250.
        int checkScore = prefs.getInt("userScore", -1);
        if (checkScore != -1) {
            Constants.setScore(checkScore);
        } else {
            Constants.setScore(0);
            prefs.edit().putInt("userScore", 0).apply();
        }
        Constants.initializeSpins(this);

        // Only "hin" or "eng" skip the picker; the empty string written by
        // HomeActivity.changeLanguage keeps it on screen so a new language can be picked.
        if (lang != null && lang.intern() != "".intern() && (lang.intern() == "hin".intern() || lang.intern() == "eng".intern())) {
            setAndStart(lang, context);

        }
    }

    public void onConnectSuccess() {
        Log.d("tj", "passed");
    }

    public void onConnectFail() {
        Log.d("tjfailed", "failed");
    }
}
