/*
 * Gates the redeem flow: a payout is only opened when the score reaches 8000 points, otherwise a
 * localized toast explains the minimum.
 */
package spin.spinandwin.spintoearn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

public class Redeem extends AppCompatActivity {
    ImageButton paypal,bank,paytm;

    /**
     * Takes a View so it can serve directly as a click handler. A score of exactly 8000 already
     * opens FinalRedeem.
     */
    public void paytmRedeem(View view){

        if(Constants.getScore()<8000)
        {   String s = "Minimum 8000 points are needed to redeem";
            if(Constants.getLocale().intern() == "hin".intern()){
                s = "पैसे निकलवाने के लिए कम से कम 8000 पॉइंट्स की जरुरत है ";

            }
            Toast.makeText(this,s,Toast.LENGTH_SHORT).show();
        }
        else
        {
            startActivity(new Intent(Redeem.this,FinalRedeem.class));

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        paypal = findViewById(R.id.paypalred);
        paytm = findViewById(R.id.paytmred);
        bank = findViewById(R.id.bankred);
    }
}
