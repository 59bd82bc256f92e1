/*
 * Drives DoubleItRedEnvelopeView through its full-progress path. An empty ProgressRedPacketBean
 * shows the full tip, and clicking it opens a dialog whose bottom button reaches the receive
 * listener. The listener answers "0.5", and closing the success dialog leaves the balance text to
 * be filled once Profiles delivers the fed balance.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.Profiles;
import com.syvetor.drama.main.Hidden;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;
import unnamed.ProgressRedPacketBean;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Hidden.Colors.class)
public class DoubleItRedEnvelopeViewTest {
    @Test
    public void theDoubledAwardCountsUpToTheBalanceThatHoldsIt() throws Exception {
        // the balance as the server answers it once the award is received: 1.5, the 0.5 awarded in it
        Profiles.feed("{\"configInfo\":{},\"balanceInfo\":{\"balance\":1.5}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DoubleItRedEnvelopeView view = new DoubleItRedEnvelopeView(activity);
        // Attached as the content view so its clicks and dialogs have a window.
        activity.setContentView(view);
        // The listener answers at once, through the callback it is handed, with the awarded amount
        // as a string.
        view.setOnReceiveListener(received -> {
            received.invoke("0.5");
            return Unit.INSTANCE;
        });
        view.start(new ProgressRedPacketBean()); // no progress left: its tip opens the full-progress dialog
        view.findViewById(R.id.iv_full_tip).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.red_envelope_bottom).performClick(); // watch the video
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick(); // close its success dialog
        TextView balance = view.findViewById(R.id.tv_balance_num);
        // Waits only until any text appears, so the assertion checks the first value shown: the
        // fed 1.5 less the awarded 0.5 gives 1.0.
        Profiles.await(() -> balance.getText().length() > 0);
        assertEquals("1.0", balance.getText().toString());
    }
}
