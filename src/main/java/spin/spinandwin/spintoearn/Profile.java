/*
 * Shows the player's score with an estimated earning, and keeps a name with up to two payout IDs
 * in the app's private SharedPreferences, named after the package. The boolean "detailset" chooses
 * which of two panels is shown: the entry form or the saved-details card. Saving validates the
 * form, writes the values, fills the card from storage and swaps the panels, and Edit swaps them
 * back.
 */
package spin.spinandwin.spintoearn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import mehdi.sakout.fancybuttons.FancyButton;

public class Profile extends AppCompatActivity {
    TextView scoreText,estEarning,scoreVal,earnVal,nameEntry,paypalEntry,paytmEntry,cardtext,cardpaytm,cardpaypal;
    FancyButton saveButton,editDetails;
    EditText name,paypal,paytm;
    LinearLayout adddetails,detailall;
    /**
     * Replaces only the static labels, hints and button texts. The saved-details card gets its
     * Hindi prefix separately in setViewDetailsInfo.
     */
    public void setHindi(){
        scoreText.setText("स्कोर");
        estEarning.setText("अनुमानित आय");
        nameEntry.setText("नाम : ");
        paypalEntry.setText("PayPal : ");
        paytmEntry.setText("PayTm : ");
        name.setHint("अपना नाम दर्ज करें");
        paypal.setHint("अपना PayPal ID डालें ");
        paytm.setHint( "अपना PayTm ID डालें ");
        saveButton.setText("सेव");
        editDetails.setText("एडिट");


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A name is required, plus at least one of the two IDs. On failure a toast is shown and
     * nothing is stored.
     */
    public void  validateStoreFields(){
        if(name.getText().toString().isEmpty()){
            Toast.makeText(this,"Please Enter Your Name",Toast.LENGTH_SHORT).show();
            return;
        }
        else if(paytm.getText().toString().isEmpty() && paypal.getText().toString().isEmpty())
        {
            Toast.makeText(this,"Please Enter PayPal or PayTm ID",Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferences prefs = this.getSharedPreferences(
                this.getPackageName(), Context.MODE_PRIVATE);
        // Each value is written with its own edit and apply, so the keys are saved one by one
        // rather than as a single commit.
        prefs.edit().putBoolean("detailset", true).apply();
        prefs.edit().putString("username", name.getText().toString()).apply();
        // An empty ID field is never written, so clearing one ID while editing leaves its earlier
        // stored value on the card.
        if(paypal.getText().toString().isEmpty())
        {
            prefs.edit().putString("paytm",paytm.getText().toString()).apply();
        }
        else if(paytm.getText().toString().isEmpty())
        {
            prefs.edit().putString("paypal",paypal.getText().toString()).apply();
        }
        else
        {
            prefs.edit().putString("paytm",paytm.getText().toString()).apply();
            prefs.edit().putString("paypal",paypal.getText().toString()).apply();

        }
        adddetails.setVisibility(View.GONE);
        setViewDetailsInfo();
        detailall.setVisibility(View.VISIBLE);
    }
    /**
     * Missing keys read as empty strings, so an unsaved ID appears as its label with nothing after
     * it.
     */
    public void setViewDetailsInfo(){
        SharedPreferences prefs = this.getSharedPreferences(
                this.getPackageName(), Context.MODE_PRIVATE);
        String username = prefs.getString("username","");
        String paypal = prefs.getString("paypal",""),paytm = prefs.getString("paytm","");
        String nameS = "Name : ";
        if(Constants.getLocale().intern()=="hin".intern()){
            nameS = "नाम : ";
        }
        cardtext.setText(nameS+username);
        cardpaypal.setText("PayPal : "+paypal);
        cardpaytm.setText("PayTm : "+paytm);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        scoreText = findViewById(R.id.scoreText);
        estEarning = findViewById(R.id.estEarning);
        scoreVal = findViewById(R.id.scoreVal);
        earnVal = findViewById(R.id.earnVal);
        nameEntry = findViewById(R.id.nameEntry);
        paypalEntry = findViewById(R.id.paypalEntry);
        paytmEntry = findViewById(R.id.paytmEntry);
        name = findViewById(R.id.name);
        paypal = findViewById(R.id.paypal);
        paytm = findViewById(R.id.paytm);
        saveButton = findViewById(R.id.btn_facebook_share);
        adddetails = findViewById(R.id.adddetails);
        detailall = findViewById(R.id.detailall);
        cardtext = findViewById(R.id.cardtext);
        cardpaytm = findViewById(R.id.cardpay);
        cardpaypal = findViewById(R.id.cardpaypal);
        editDetails = findViewById(R.id.editDetails);
        scoreVal.setText(Integer.toString(Constants.getScore()));
        // The first figure is score / 10 in integer division, and the second is score / 700
        // formatted to two decimals and cut to four characters. For example, 8000 gives "800 RS/
        // 11.4 $", and 350 gives "35 RS/ 0.50 $".
        String total = Integer.toString(Constants.getScore()/10) + " RS/ "+String.format("%.2f",(Constants.getScore()/700.0)).substring(0,4)+" $";
        earnVal.setText(total);
        if(Constants.getLocale().intern()=="hin".intern()){
            setHindi();
        }
        SharedPreferences prefs = this.getSharedPreferences(
                this.getPackageName(), Context.MODE_PRIVATE);
        // Once details have been saved, the form is hidden on every later visit until Edit is
        // pressed.
        Boolean detailset = prefs.getBoolean("detailset",false);
        if(detailset)
        {
            adddetails.setVisibility(View.GONE);
            setViewDetailsInfo();
            detailall.setVisibility(View.VISIBLE);
        }
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                validateStoreFields();
            }
        });
        editDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The form is shown with whatever text it last held, not reloaded from storage.
                detailall.setVisibility(View.GONE);
                adddetails.setVisibility(View.VISIBLE);
            }
        });
    }
}
