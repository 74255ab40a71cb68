package spin.spinandwin.spintoearn;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Calendar;

/**
 * State shared by every screen: the chosen language, the score and the spins used today. The
 * score and the spin count are stored in the preferences named after the package.
 */
public class Constants {
    private static final int DAILY_SPIN_COUNT = 10;
    private static String locale;
    private static int score;
    private static int spinsToday;

    public static String getLocale() {
        return locale;
    }

    public static void setLocale(String lang) {
        locale = lang;
    }

    public static int getScore() {
        return score;
    }

    public static void setScore(int newScore) {
        score = newScore;
    }

    /**
     * points is negative on bankruptcy. The new score is stored under userScore, which Locale
     * reads back at start.
     */
    public static void addScore(int points, Context context) {
        score += points;
        prefs(context).edit().putInt("userScore", score).apply();
    }

    public static int getDailySpinCount() {
        return DAILY_SPIN_COUNT;
    }

    public static int getSpinsToday() {
        return spinsToday;
    }

    public static boolean spinsAvailable() {
        return spinsToday < DAILY_SPIN_COUNT;
    }

    public static void addSpinCount(Context context) {
        decSpinCount(context, -1);
    }

    /**
     * Gives back n spins earned as Tapjoy currency, so the count may go below 0.
     */
    public static void decSpinCount(Context context, int n) {
        spinsToday -= n;
        prefs(context).edit().putInt("spinsToday", spinsToday).apply();
    }

    /**
     * Loads the stored spin count. A stored day other than today starts a new day at 0.
     */
    public static void initializeSpins(Context context) {
        SharedPreferences prefs = prefs(context);
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        if (prefs.getInt("spinDay", -1) != today) {
            prefs.edit().putInt("spinDay", today).putInt("spinsToday", 0).apply();
        }
        spinsToday = prefs.getInt("spinsToday", 0);
    }

    public static boolean checkInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
