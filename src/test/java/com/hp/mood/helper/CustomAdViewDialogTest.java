/*
 * Exercises CustomAdViewDialog's static API, which keeps the current dialog in the static field
 * dialog. Showing the dialog displays the given image, and the close button hides it. Pressing
 * watch with no video calls the listener exactly once with false, and DismissDialog hides the
 * dialog and clears the field. For a finishing activity, the dialog is created but not shown.
 */
package com.hp.mood.helper;

import android.app.Dialog;
import android.widget.ImageView;

import com.hp.mood.R;
import com.hp.mood.TestHost;
import com.hp.mood.activity.home.MainActivity;
import com.hp.mood.interfaces.OnRewardedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomAdViewDialogTest {

    @Test
    public void showsImageClosesAndWatchAnswersFalseWhenNoVideoLoads() throws Exception {
        MainActivity activity = TestHost.launch();
        // Every callback value is kept in order, so the number of calls is checked along with the
        // value.
        final List<Boolean> answers = new ArrayList<>();
        OnRewardedListener listener = new OnRewardedListener() {
            @Override
            public void onRewardedResponse(boolean isEarnedReward) {
                answers.add(isEarnedReward);
            }
        };

        CustomAdViewDialog.ShowAdViewDialog(activity, listener, true, null, R.drawable.snd_water_on);
        // The field is read right after showing, because the next show replaces it.
        Dialog closed = CustomAdViewDialog.dialog;
        assertTrue(closed.isShowing());
        ImageView image = closed.findViewById(R.id.imageView);
        // Robolectric's shadow reports which resource the displayed drawable came from.
        assertEquals(R.drawable.snd_water_on, shadowOf(image.getDrawable()).getCreatedFromResId());
        closed.findViewById(R.id.imageViewClose).performClick();
        assertFalse(closed.isShowing());

        CustomAdViewDialog.ShowAdViewDialog(activity, listener, true, null, R.drawable.snd_water_on);
        CustomAdViewDialog.dialog.findViewById(R.id.layoutWatch).performClick();
        TestHost.idleFor(1000);
        // After 1000 ms the listener must have been called once, with false.
        assertEquals(Collections.singletonList(false), answers);

        // The dialog is still showing after the failed watch, and that instance is the one
        // dismissed.
        Dialog shown = CustomAdViewDialog.dialog;
        assertTrue(shown.isShowing());
        CustomAdViewDialog.DismissDialog();
        assertFalse(shown.isShowing());
        assertNull(CustomAdViewDialog.dialog);
    }

    @Test
    public void finishingActivityGetsNoDialogShown() throws Exception {
        MainActivity activity = TestHost.launch();
        activity.finish();
        // The listener is null here, and the call must still set the field without showing the
        // dialog.
        CustomAdViewDialog.ShowAdViewDialog(activity, null, true, null, R.drawable.snd_water_on);
        assertFalse(CustomAdViewDialog.dialog.isShowing());
    }
}
