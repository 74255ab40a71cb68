/*
 * Runs the home screen of the spin app. Each menu button records a screen code in the static
 * clicked field and calls showAd, which either plays a loaded video interstitial or opens the
 * screen at once; when a video is closed, the video listener reads clicked and opens the screen
 * then. onCreate and onResume connect the Tapjoy SDK when it is not connected, and
 * onConnectSuccess requests content for the three placements. Button labels are set in Hindi or
 * English from Constants.getLocale(), and a missing locale sends the user back to the Locale
 * picker.
 */
package spin.spinandwin.spintoearn;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import mehdi.sakout.fancybuttons.FancyButton;

public class HomeActivity extends AppCompatActivity {
    /**
     * Fancy buttons for the nine menu entries, bound to layout ids but1 to but9 in onCreate so
     * their labels can be localised.
     */
    FancyButton playbut, freeSpin, amazonGift, balanceCheck, share, redeem, lang, terms, privacy;
    TextView subText;
    boolean adLoaded = false;
    /**
     * Three Tapjoy placements: a launch ad shown whenever it is ready, the offer wall behind the
     * voucher button, and a video shown between a tap and the screen it opens.
     */
    TJPlacement launchPlacement, offerwall, videoInterstitial;
    TJPlacementListener placementListener, offerwallListener, videoListener;
    String plstr = "play", spstr = "freespin", voustr = "vouchers", shastr = "share", balstr = "profile", redstr = "redeem", lanstr = "lang";

    /**
     * Static, so the value set by a button is still there when the video listener's
     * onContentDismiss fires later and passes it to startnewActivity.
     */
    public static int clicked = 1; // 1 play, 2 free spins, 3 survey, 4 profile, 5 share, 6 redeem, 8 terms and conditions, 9 privacy policy
    @Override
    protected void onStart() {
        super.onStart();

        // The Tapjoy session tracking code starts here.
        Tapjoy.onActivityStart(this);
    }

    @Override
    protected void onStop() {
        // Ends SDK session tracking before the activity is stopped, pairing with onActivityStart
        // in onStart.
        Tapjoy.onActivityStop(this);

        super.onStop();
    }

    @Override
    public void onBackPressed() {
        String title="Rate Us";
        String msg="Rate us on Playstore";
        // Interning both sides makes the reference check == behave as a content check, so only a
        // locale equal to "hin" gets the Hindi texts.
        if(Constants.getLocale().intern()=="hin".intern()){
            title="रेट कीजिये";
            msg="अगर आपको एप्प अच्छी लगी तो हमें रेट करना न भूलें।";
        }
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The market: scheme opens the Play Store app; when no app can handle it,
                        // ActivityNotFoundException drops to the same listing on the web.
                        try{
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(myAppLinkToMarket);
                        } catch(ActivityNotFoundException e){
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(myAppLinkToMarket);
                        }
                        // Closes the home screen after the store opens, so Rate also acts as exit.
                        finish();
                    }
                })
                .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs the normal back handling that the override skipped, so Later leaves
                        // the screen as a plain back press would.
                        HomeActivity.super.onBackPressed();

                    }
                })
                .show();
    }

    public void play(View v) {
        clicked =1;
        showAd();
    }

    public void checkBalance(View v) {
        clicked = 4;
        showAd();
    }

    public void getFreeSpins(View v) {
        clicked =2;
        showAd();
    }

    public void getGiftVoucher(View v) {
        // The offer wall opens only once its content is fully ready; otherwise the user sees a
        // localised toast and must tap again.
        if (offerwall.isContentReady()) {
            offerwall.showContent();
        } else {
            String msg;
            if(Constants.getLocale().intern()=="hin".intern())
                msg = "ऑफर्स लोड हो रहे हैं कृपया थो\u095cी देर में दोबारा प्रयास करें ";
            else msg="Offer Wall is loading, Please try again in some time.";
            Toast.makeText(this, msg,Toast.LENGTH_SHORT).show();

            // A new request is made only when no content is available, so taps while content is
            // still downloading do not start extra requests.
            if (!offerwall.isContentAvailable()) {
                offerwall.requestContent();
            }
        }
    }

    public void shareEarn(View v) {
        clicked =5;
        showAd();
    }

    public void redeem(View v) {
        clicked =6;
        showAd();
    }


    public void changeLanguage(View v) {
        // Writing an empty string makes the Locale screen treat the language as unset and show its
        // picker rather than skipping straight back here.
        getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("Locale", "").apply();
        startActivity(new Intent(this, Locale.class));
        finish();
    }

    public void termsC(View v) {
        clicked =8;
        showAd();
    }

    public void privacyPolicy(View v) {
        clicked =9;
        showAd();

    }

    /**
     * When a video has loaded, navigation is deferred to onContentDismiss. Otherwise a video is
     * requested for the next tap and the chosen screen opens at once.
     */
    public void showAd(){
        if (videoInterstitial.isContentReady()) {
            // videoAdvertisement is ready to be shown!
            videoInterstitial.showContent();
        } else {
            // videoAdvertisement is not yet ready to be shown
            videoInterstitial.requestContent();
            // The current tap is not held up by the missing video: its screen opens now, and the
            // requested video serves a later tap.
            startnewActivity(clicked);
        }
    }
    /**
     * Maps a screen code to an activity; for example clicked 4 opens Profile, 7 opens nothing, and
     * any code outside 1 to 9 falls back to MainActivity.
     */
    public void startnewActivity(int clicked){
        switch (clicked){
            case 1: startActivity(new Intent(this, MainActivity.class));break;
            case 2: startActivity(new Intent(this, EarnFreeSpin.class));break;
            case 3: startActivity(new Intent(this, Survey.class));break;
            case 4: startActivity(new Intent(this, Profile.class));break;
            case 5: startActivity(new Intent(this, Share.class));break;
            case 6: startActivity(new Intent(this, Redeem.class));break;
            case 7: break;
            case 8: startActivity(new Intent(this, Terms.class));break;
            case 9: startActivity(new Intent(this, Privacy.class));break;
            default: startActivity(new Intent(this, MainActivity.class));break;
        }
    }
    @Override
    protected void onResume() {

        // Without a chosen language the labels cannot be picked, so the user is sent to the Locale
        // picker and this screen is finished.
        if(Constants.getLocale()==null) {
            startActivity(new Intent(this, Locale.class));
            finish();
        }
        if (!Tapjoy.isConnected()) {
            Hashtable<String, String> connectFlags = new Hashtable<>();
            connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");
            // Connection is asynchronous; content requests wait for the listener, which routes to
            // onConnectSuccess or onConnectFail.
            Tapjoy.connect(this, "YOUR_TAPJOY_SDK_KEY", connectFlags, new TJConnectListener() {
                @Override
                public void onConnectSuccess() {
                    HomeActivity.this.onConnectSuccess();
                }

                @Override
                public void onConnectFailure() {
                    HomeActivity.this.onConnectFail();
                }
            });
        }
        // Shows the launch placement each time the screen resumes, if a launch ad has loaded since
        // it was last shown.
        if (launchPlacement.isContentReady()) {
            launchPlacement.showContent();
        }
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The SDK may already be connected by the Locale screen; the connect call is made only
        // when it is not.
        if (!Tapjoy.isConnected()) {
            Hashtable<String, String> connectFlags = new Hashtable<>();
            connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");
            Tapjoy.connect(this, "YOUR_TAPJOY_SDK_KEY", connectFlags, new TJConnectListener() {
                @Override
                public void onConnectSuccess() {
                    HomeActivity.this.onConnectSuccess();
                }

                @Override
                public void onConnectFailure() {
                    HomeActivity.this.onConnectFail();
                }
            });
        }
        // Query the current currency balance
        Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
            @Override
            public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
                Log.i("ggg", "getCurrencyBalance returned " + currencyName + ":" + balance);
            }

            @Override
            public void onGetCurrencyBalanceResponseFailure(String error) {
                Log.i("Tapjoy", "getCurrencyBalance error: " + error);
            }
        });

        // Gives the SDK this activity for showing its content.
        Tapjoy.setActivity(this);

        // Listen for Tapjoy placement offer
        placementListener = new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement placement) {
            }


            @Override
            public void onContentReady(TJPlacement placement) {
                // Shows the launch ad as soon as it loads rather than waiting for the next
                // onResume.
                launchPlacement.showContent();
            }

            @Override
            public void onContentShow(final TJPlacement placement) {
            }

            @Override
            public void onContentDismiss(TJPlacement placement) {
            }

            @Override
            public void onRequestFailure(TJPlacement placement, TJError error) {}

            @Override
            public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
            }

            @Override
            public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
            }
        };

        offerwallListener = new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement placement) {
                Log.d("tutint","offeravailable");
            }

            @Override
            public void onContentDismiss(TJPlacement placement) {
                // Asks for fresh offer wall content after the wall is closed, so the next voucher
                // tap can show it without the loading toast.
                if(Tapjoy.isConnected()){
                    offerwall.requestContent();
                }
            }

            @Override
            public void onContentReady(TJPlacement placement) {

            }

            @Override
            public void onContentShow(TJPlacement placement) {

            }

            @Override
            public void onRequestFailure(TJPlacement placement, TJError error) {

            }

            @Override
            public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {

            }

            @Override
            public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {

            }
        };

        videoListener = new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement placement) {
                Log.d("tutint","availableinter");
            }

            @Override
            public void onContentReady(TJPlacement placement) {

            }


            @Override
            public void onContentDismiss(TJPlacement placement) {
                // After the ad is closed, continue to the screen the user chose
                startnewActivity(clicked);

            }

            @Override
            public void onRequestFailure(TJPlacement placement, TJError error) {
                if(Tapjoy.isConnected()){
                    // Requests again after a failed load while the SDK is connected, so showAd
                    // finds a video more often.
                    videoInterstitial.requestContent();
                }
            }

            @Override
            public void onContentShow(TJPlacement placement) {
                // Requests the next video as soon as this one starts, so a later tap can also be
                // covered by an ad.
                if(Tapjoy.isConnected()){
                    videoInterstitial.requestContent();
                }

            }

            @Override
            public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {

            }

            @Override
            public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {

            }
        };

        // Placements are created before any request; the placement names passed here must match
        // the ones set up in the Tapjoy dashboard.
        launchPlacement = Tapjoy.getPlacement("APP_LAUNCH", placementListener);
        offerwall = Tapjoy.getPlacement("offerwallspin", offerwallListener);
        videoInterstitial = Tapjoy.getPlacement("videointerstitial", videoListener);

        videoInterstitial.setVideoListener(new TJPlacementVideoListener() {
            @Override
            public void onVideoStart(TJPlacement placement) {

            }

            @Override
            public void onVideoError(TJPlacement placement, String errorMsg) {

            }

            @Override
            public void onVideoComplete(TJPlacement placement) {

            }
        });
        // Requests made before the connection completes cannot be served; in that case the same
        // three requests are made by onConnectSuccess.
        if (Tapjoy.isConnected()) {
            launchPlacement.requestContent();
            offerwall.requestContent();

            videoInterstitial.requestContent();
        } else {
            Log.d("MyApp", "Tapjoy SDK must finish connecting before requesting content.");
        }

        subText = findViewById(R.id.hindtext);
        playbut = findViewById(R.id.but1);
        freeSpin = findViewById(R.id.but2);
        amazonGift = findViewById(R.id.but3);
        balanceCheck = findViewById(R.id.but4);
        share = findViewById(R.id.but5);
        redeem = findViewById(R.id.but6);
        lang = findViewById(R.id.but7);
        terms = findViewById(R.id.but8);
        privacy = findViewById(R.id.but9);



        // Checked after the placements are built so they exist for onResume, and the return keeps
        // the intern calls below from running on a null locale.
        if (Constants.getLocale() == null) {
            startActivity(new Intent(this, Locale.class));
            finish();
            return;
        }
        if (Constants.getLocale().intern() == "hin".intern()) {

            playbut.setText(getResources().getString(R.string.playhin));
            subText.setText(getResources().getString(R.string.subTexthin));

            freeSpin.setText(getResources().getString(R.string.freespinhin));
            amazonGift.setText(getResources().getString(R.string.vouchershin));
            balanceCheck.setText(getResources().getString(R.string.profilehin));
            share.setText(getResources().getString(R.string.sharehin));
            redeem.setText(getResources().getString(R.string.redeemhin));
            lang.setText(getResources().getString(R.string.langhin));
            terms.setText("टर्मस & कंडीशंस");
            privacy.setText("प्राइवेसी पॉलिसी");

        } else {

            // The English branch also gives the play and free-spin buttons the primary colour; the
            // Hindi branch keeps the layout's colours.
            subText.setText(getResources().getString(R.string.subTexteng));
            playbut.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            freeSpin.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            playbut.setText(getResources().getString(R.string.playeng));
            freeSpin.setText(getResources().getString(R.string.freespineng));
            amazonGift.setText(getResources().getString(R.string.voucherseng));
            balanceCheck.setText(getResources().getString(R.string.profileeng));
            share.setText(getResources().getString(R.string.shareeng));
            redeem.setText(getResources().getString(R.string.redeemeng));
            lang.setText(getResources().getString(R.string.langeng));
            terms.setText("Terms & Conditions");
            privacy.setText("Privacy Policy");

        }


    }

    /**
     * Called from the connect listener once the SDK is ready; it issues the requests that onCreate
     * skips while it is not connected.
     */
    public void onConnectSuccess() {
        launchPlacement.requestContent();
        offerwall.requestContent();
        videoInterstitial.requestContent();
        Log.d("tj", "passed");
    }

    public void onConnectFail() {
        Log.d("tjfailed", "failed");
    }
}
