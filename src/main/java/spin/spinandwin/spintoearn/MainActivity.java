/*
 * Runs the spin-wheel screen, which earns points on a nine-slot wheel. It connects the Tapjoy SDK,
 * spends the whole Tapjoy currency balance through Constants.decSpinCount, and loads an
 * interstitial placement that is shown after each result dialog. A play click is accepted only
 * when the device is online and Constants.spinsAvailable() is true. It then counts the spin and
 * animates the wheel toward a target picked by getRandomIndex. The selection callback either adds
 * the slot's value to the score or, from 9000 points on, zeroes it. Score, spin counts and locale
 * all live in static state on Constants, which every label refresh reads.
 */
package spin.spinandwin.spintoearn;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class MainActivity extends AppCompatActivity{
    /**
     * The nine wheel slots in drawing order, so slot number n (1 to 9) is data.get(n - 1).
     */
    List<LuckyItem> data = new ArrayList<>();
    TextView score,spinsRemaining;
    TJPlacement interVideo;
    boolean adLoaded=false;
    TJPlacementListener interVideoListener;
    /**
     * Checked before each dialog so that a wheel result arriving after the screen began finishing
     * builds no AlertDialog on it.
     */
    private final WeakReference<MainActivity>
            mainActivityWeakReference = new WeakReference<>(this);
    @Override
    protected void onStart() {
        super.onStart();
        // Paired with Tapjoy.onActivityStop in onStop so the SDK follows this activity's visible
        // lifetime.
        Tapjoy.onActivityStart(this);
    }
    @Override
    protected void onStop() {
        Tapjoy.onActivityStop(this);
        super.onStop();
    }

    @Override
    protected void onResume() {

        // finish() does not return here, so the Tapjoy connect below and super.onResume still run
        // for a screen that is closing.
        if(Constants.getLocale()==null)
        {
            startActivity(new Intent(MainActivity.this,Locale.class));
            finish();
        }
        // Reconnects when the SDK dropped its session, and the success path requests the
        // interstitial again.
        if(!Tapjoy.isConnected())
        {
            Hashtable<String,String> connectFlags = new Hashtable<>();
            connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");

            Tapjoy.connect(this,"YOUR_TAPJOY_SDK_KEY",connectFlags,new TJConnectListener() {
                @Override
                public void onConnectSuccess() {
                    MainActivity.this.onConnectSuccess();
                }

                @Override
                public void onConnectFailure() {
                    onConnectFail();

                }
            });
        }
        super.onResume();
    }
    /**
     * Needs interVideo to be assigned, which onCreate does at its getPlacement call, since this
     * dereferences it to request content.
     */
    public void onConnectSuccess()
    {
        interVideo.requestContent();
        Log.d("tj","passed");

    }
    public void onConnectFail()
    {
        Log.d("tjfailed","failed");

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Tapjoy.setActivity(this);

        // When the SDK is already connected this is skipped, and the placement request is made
        // directly after getPlacement below.
        if(!Tapjoy.isConnected())
        {
            Hashtable<String,String> connectFlags = new Hashtable<>();
            connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");

            Tapjoy.connect(this,"YOUR_TAPJOY_SDK_KEY",connectFlags,new TJConnectListener() {
                @Override
                public void onConnectSuccess() {
                    MainActivity.this.onConnectSuccess();
                }

                @Override
                public void onConnectFailure() {
                    onConnectFail();
                }
            });
        }
        // The whole Tapjoy balance is spent at once, and the same amount is passed to
        // Constants.decSpinCount. Every unit earned there therefore feeds the spin count before
        // the labels are refreshed. Without a locale the screen closes below, so the balance is
        // kept for the next visit.
        if(Constants.getLocale()!=null) Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
            @Override
            public void onGetCurrencyBalanceResponse(String currencyName, final int balance) {
                Log.i("balancemofo", "getCurrencyBalance returned " + currencyName + ":" + balance);

                Tapjoy.spendCurrency(balance, new TJSpendCurrencyListener() {
                    @Override
                    public void onSpendCurrencyResponse(String spentCurrencyName, int remainingBalance) {

                        // View changes are posted with runOnUiThread because this response is
                        // delivered by the SDK, not by a view event.
                        Constants.decSpinCount(getApplicationContext(),balance);

                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String scoreText = "Your Score : ";
                                String spinsText = "Spins Remaining : ";
                                // intern() on both sides makes == compare the string contents, and
                                // "hin" switches every label on this screen to Hindi.
                                if(Constants.getLocale().intern() == "hin".intern()){
                                    scoreText = "आपका स्कोर : ";
                                    spinsText = "शेष स्पिन : ";
                                }
                                scoreText+=String.valueOf(Constants.getScore());
                                score.setText(scoreText);
                                // Remaining spins are the daily allowance minus spins used today,
                                // so an allowance of 10 with 3 used shows 7.
                                spinsText += String.valueOf(Constants.getDailySpinCount()-Constants.getSpinsToday());
                                spinsRemaining.setText(spinsText);
                            }
                        });
                    }

                    @Override
                    public void onSpendCurrencyResponseFailure(String error) {
                        Log.i("Tapjoy", "spendCurrency error: " + error);
                    }
                });
            }

            @Override
            public void onGetCurrencyBalanceResponseFailure(String error) {
                Log.i("mofo", "getCurrencyBalance error: " + error);
            }
        });
        // Only dismissal is handled, and it requests the next ad at once so one can be ready after
        // the following win.
        interVideoListener = new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement tjPlacement) {
                Log.d("spinInterLoaded","request success");
            }

            @Override
            public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {

            }

            @Override
            public void onContentReady(TJPlacement tjPlacement) {
            }

            @Override
            public void onContentShow(TJPlacement tjPlacement) {

            }

            @Override
            public void onContentDismiss(TJPlacement tjPlacement) {
                interVideo.requestContent();
            }

            @Override
            public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {

            }

            @Override
            public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {

            }

        };
        // Content is requested here only if the SDK is connected; otherwise onConnectSuccess
        // requests it when the connect callback fires.
        interVideo = Tapjoy.getPlacement("spininter",interVideoListener);
        if(Tapjoy.isConnected()){
            interVideo.requestContent();

        }

        final LuckyWheelView luckyWheelView = findViewById(R.id.luckyWheel);
        score = findViewById(R.id.scoreView);
        spinsRemaining = findViewById(R.id.spinview);
        String scoreText = "Your Score : ";
        String spinsText = "Spins Remaining : ";
        // Returning after finish() keeps the wheel and its listeners from being built on a screen
        // that is closing.
        if(Constants.getLocale()==null)
        {
            startActivity(new Intent(MainActivity.this,Locale.class));
            finish();
            return;
        }

        if(Constants.getLocale().intern() == "hin".intern()){
            scoreText = "आपका स्कोर : ";
            spinsText = "शेष स्पिन : ";
        }
        scoreText+=String.valueOf(Constants.getScore());
        score.setText(scoreText);
        spinsText += String.valueOf(Constants.getDailySpinCount()-Constants.getSpinsToday());
        spinsRemaining.setText(spinsText);


        // Slots 1 to 8 hold fixed point values in this order: 1, 5, 10, 20, 15, 3, 12, 25. Their
        // text is parsed as the points won, so each must stay a plain integer.
        LuckyItem luckyItem1 = new LuckyItem();

        luckyItem1.text ="1";
        luckyItem1.icon = R.drawable.spinner2;
        luckyItem1.color = 0xFF145792;

        data.add(luckyItem1);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = "5";
        luckyItem7.icon =R.drawable.spinner2;
        luckyItem7.color =0xFF1E88E5;
        data.add(luckyItem7);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = "10";
        luckyItem2.icon =R.drawable.spinner2;
        luckyItem2.color =0xFF1C7CD1;
        data.add(luckyItem2);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.text = "20";
        luckyItem8.icon =R.drawable.spinner2;
        luckyItem8.color =0xFF145792;
        data.add(luckyItem8);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = "15";
        luckyItem3.icon =R.drawable.spinner2;
        luckyItem3.color =0xFF1E88E5;
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = "3";
        luckyItem4.icon =R.drawable.spinner2;
        luckyItem4.color =0xFF1C7CD1;
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = "12";
        luckyItem5.icon =R.drawable.spinner2;
        luckyItem5.color =0xFF145792;
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = "25";
        luckyItem6.icon =R.drawable.spinner2;
        luckyItem6.color =0xFF1E88E5;
        data.add(luckyItem6);

        LuckyItem luckyItemBankrupt = new LuckyItem();
        //Last slot turns into Bankrupt once the score reaches 9000, and back to 50 after going bankrupt
        if(Constants.getScore()<9000)
            luckyItemBankrupt.text="50";
        else
        luckyItemBankrupt.text="Bankrupt";
        luckyItemBankrupt.icon = R.drawable.spinner2;
        luckyItemBankrupt.color = 0xFF1C7CD1;
        data.add(luckyItemBankrupt);

        // The slot list must be complete before setData, because the wheel draws from it and later
        // rereads it after a bankrupt.
        luckyWheelView.setData(data);
        // Each screen start picks its own number of turns for the spin animation, from 5 to 14.
        luckyWheelView.setRound(getRandomRound());
        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline clicks only show a toast, so no spin is used up and the wheel does not
                // move.
                if(!Constants.checkInternet(getApplicationContext()))
                {
                    String s="Please Connect to internet.";
                    if(Constants.getLocale().intern() == "hin".intern()){
                        s="स्पिन खेलने के लिए इंटरनेट से कनेक्ट करें ";
                    }
                    Toast.makeText(MainActivity.this,s,Toast.LENGTH_SHORT).show();
                    return;
                }
                // When no spins are left the click does nothing visible.
                if(Constants.spinsAvailable()) {
                    // The winning slot is fixed before the animation starts, and the spin is
                    // counted at launch rather than when the wheel stops.
                    int index = getRandomIndex();
                    luckyWheelView.startLuckyWheelWithTargetIndex(index);
                    Constants.addSpinCount(getApplicationContext());    //Adding one spin to spins today
                }
            }
        });
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // The target slot reported by the wheel picks the branch only through the current
                // score, not through the slot's text.
                if(mainActivityWeakReference.get()==null||mainActivityWeakReference.get().isFinishing())
                    return;
                if(Constants.getScore()<9000) {
                    // Targets are numbered from 1, so for example target 3 reads data.get(2),
                    // whose text "10" adds 10 points.
                    int pointsWon = Integer.parseInt(data.get(index - 1).text);
                    Constants.addScore(pointsWon, getApplicationContext());
                    String title="Congratulations!!";
                    String message = pointsWon+" points won.";
                    if(Constants.getLocale().intern() == "hin".intern()){
                        title ="बधाइयाँ";
                        message = "आपने जीते हैं "+pointsWon+" पॉइंट्स";
                    }
                    // Checked again because the score was already saved above and the activity may
                    // have started finishing meanwhile.
                    if(mainActivityWeakReference.get()==null||mainActivityWeakReference.get().isFinishing())
                        return;
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    {

                                       String scoreText = "Your Score : ";
                                        String spinsText = "Spins Remaining : ";
                                        if(Constants.getLocale().intern() == "hin".intern()){
                                            scoreText = "आपका स्कोर : ";
                                            spinsText = "शेष स्पिन : ";
                                        }
                                        scoreText+=String.valueOf(Constants.getScore());
                                        score.setText(scoreText);
                                        spinsText += String.valueOf(Constants.getDailySpinCount()-Constants.getSpinsToday());
                                        spinsRemaining.setText(spinsText);
                                        // An interstitial is shown only if one is fully loaded. If
                                        // none is even available, a new request is started so a
                                        // later win can show one.
                                        if (interVideo.isContentReady())                                    //Showing interstitial video
                                            interVideo.showContent();
                                        else if (!interVideo.isContentAvailable()) {
                                            interVideo.requestContent();
                                        }
                                    }
                                }
                            })
                            .show();
                }
                else
                {

                    // Adding the negation of the current score sets it to exactly 0.
                    Constants.addScore(-Constants.getScore(),getApplicationContext());          //Going Bankrupt
                    // Under 9000 the last slot can be hit again, so it must hold digits again.
                    luckyItemBankrupt.text="50";
                    // Passing the same list again makes the wheel show the slot's new "50" label.
                    luckyWheelView.setData(data);

                    String title = "Ohh!!";
                    String message ="You went Bankrupt";
                    if(Constants.getLocale().intern() == "hin".intern()){
                        title="दुःखद सुचना";
                        message = "आपने सारे पॉइंट्स गवा दिए हैं ";
                    }

                    if(mainActivityWeakReference.get()==null||mainActivityWeakReference.get().isFinishing())
                        return;
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    {
                                        String scoreText = "Your Score : ";
                                        String spinsText = "Spins Remaining : ";
                                        if(Constants.getLocale().intern() == "hin".intern()){
                                            scoreText = "आपका स्कोर : ";
                                            spinsText = "शेष स्पिन : ";
                                        }
                                        scoreText+=String.valueOf(Constants.getScore());
                                        score.setText(scoreText);
                                        spinsText += String.valueOf(Constants.getDailySpinCount()-Constants.getSpinsToday());
                                        spinsRemaining.setText(spinsText);
                                        if (interVideo.isContentReady())
                                            interVideo.showContent();
                                        else if (!interVideo.isContentAvailable()) {
                                            interVideo.requestContent();
                                        }
                                    }
                                }
                            })
                            .show();
                }
            }
        });

    }

    /**
     * Draws a 1-based slot number. With probability 8/9 it is uniform over slots 1 to 7, otherwise
     * uniform over 1 to 9. So slot 8 or 9 comes up with probability 1/9 × 2/9 = 2/81, and each of
     * slots 1 to 7 with probability 8/63 + 1/81.
     */
    private int getRandomIndex() {
        int rand;
        //Mostly one of the first seven slots, occasionally any of the nine
        if(new Random().nextInt(9)<8)
        {
            rand = new Random().nextInt(7) + 1;



        }
        else
        {

            rand = new Random().nextInt(9)+1;
        }


        // The random draw is made first and then ignored, so from 9000 points on every spin lands
        // on slot 9, the Bankrupt slot.
        if(Constants.getScore()>=9000) {
            return 9;
        }
        return rand;
    }

    private int getRandomRound() {
        // nextInt(10) yields 0 to 9, so the wheel turns 5 to 14 rounds.
        return new Random().nextInt(10) + 5;

    }
}
