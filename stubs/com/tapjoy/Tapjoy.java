/* Stand-in for the Tapjoy ad SDK, which no registry serves: no network, no ads. */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

/**
 * Answers come on the main thread after the call has returned, as the real SDK's do. The
 * currency balance starts at 0; only setCurrencyBalance, for tests, sets it.
 */
public class Tapjoy {
    private static boolean connected;
    private static int balance;

    static void answer(Runnable runnable) {
        answer(runnable, 0);
    }

    static void answer(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags, final TJConnectListener listener) {
        connected = true;
        answer(new Runnable() {
            public void run() {
                listener.onConnectSuccess();
            }
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }

    public static void setActivity(Activity activity) {
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(listener);
    }

    public static void setCurrencyBalance(int amount) {
        balance = amount;
    }

    public static void getCurrencyBalance(final TJGetCurrencyBalanceListener listener) {
        answer(new Runnable() {
            public void run() {
                listener.onGetCurrencyBalanceResponse("Spins", balance);
            }
        });
    }

    public static void spendCurrency(final int amount, final TJSpendCurrencyListener listener) {
        answer(new Runnable() {
            public void run() {
                balance -= amount;
                listener.onSpendCurrencyResponse("Spins", balance);
            }
        });
    }
}
