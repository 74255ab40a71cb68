/*
 * Pays out the whole score to the stored payout ID. onCreate reads the paytm preference and the
 * locale once into fields and fills the labels, and redeemNow uses both fields when the button is
 * tapped. A request with an ID zeroes the score through Constants.addScore, so the zero is saved
 * as well, and a dialog confirms it; the dialog's Ok closes the screen.
 */
package spin.spinandwin.spintoearn;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * PayTm payout, opened from Redeem at 8000 points or more. No payout server exists: a request
 * takes the whole score off and is confirmed in a dialog.
 */
public class FinalRedeem extends AppCompatActivity {
    String paytm;
    boolean hindi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_redeem);
        // An ID that was never saved reads as empty, and redeemNow refuses it with a toast.
        paytm = getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("paytm", "");
        hindi = "hin".equals(Constants.getLocale());
        ((TextView) findViewById(R.id.paytmId)).setText("PayTm : " + paytm);
        // Worth score / 10 RS, as Profile computes it.
        ((TextView) findViewById(R.id.redeemValue)).setText((hindi ? "राशि : " : "Amount : ") + Constants.getScore() / 10 + " RS");
        ((Button) findViewById(R.id.redeemButton)).setText(hindi ? "रिडीम करें" : "Redeem");
    }

    public void redeemNow(View view) {
        if (paytm.isEmpty()) {
            String s = hindi ? "कृपया प्रोफाइल में अपना PayTm ID डालें" : "Please add your PayTm ID in Profile";
            Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
            return;
        }
        // Taken before the score is cleared, or the dialog would show 0; 8000 points give 800 RS.
        int rupees = Constants.getScore() / 10;
        // Adding the negated score leaves exactly 0, for example 8000 + (-8000).
        Constants.addScore(-Constants.getScore(), getApplicationContext());
        new AlertDialog.Builder(this)
                .setTitle(hindi ? "अनुरोध भेजा गया" : "Request Sent")
                .setMessage(hindi ? rupees + " RS आपके PayTm " + paytm + " में भेजे जाएंगे" : rupees + " RS will be sent to PayTm " + paytm)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }
}
