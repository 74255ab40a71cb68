/*
 * Plays the freespinvideo placement as soon as it loads, then closes. onCreate gives Tapjoy this
 * activity, builds the placement with a listener and requests content, and the listener drives the
 * rest. Either a dismissed video or a failed request finishes the screen, and only the failure
 * shows a toast, worded by the saved locale.
 */
package spin.spinandwin.spintoearn;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

/**
 * Free spins screen. It shows a Tapjoy video, whose reward arrives as Tapjoy currency that
 * MainActivity turns into spins, and closes when the video is dismissed.
 */
public class EarnFreeSpin extends AppCompatActivity {
    TJPlacement video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tapjoy.setActivity(this);
        video = Tapjoy.getPlacement("freespinvideo", new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement placement) {
            }

            @Override
            public void onRequestFailure(TJPlacement placement, TJError error) {
                String msg = "No free spins are available now, Please try again later.";
                if ("hin".equals(Constants.getLocale()))
                    msg = "अभी फ्री स्पिन उपलब्ध नहीं हैं, कृपया बाद में प्रयास करें";
                Toast.makeText(EarnFreeSpin.this, msg, Toast.LENGTH_SHORT).show();
                // The screen sets no layout, so there is nothing left to look at once the request
                // fails.
                finish();
            }

            @Override
            public void onContentReady(TJPlacement placement) {
                // This reads the video field, which onCreate assigns before requestContent is
                // called.
                video.showContent();
            }

            @Override
            public void onContentShow(TJPlacement placement) {
            }

            @Override
            public void onContentDismiss(TJPlacement placement) {
                // Finishing here returns to the screen that started this one.
                finish();
            }

            @Override
            public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
            }

            @Override
            public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
            }
        });
        video.requestContent();
    }
}
