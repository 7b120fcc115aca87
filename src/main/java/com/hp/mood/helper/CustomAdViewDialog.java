/*
 * Builds and shows a dialog with a picture, a close button and a watch area, and keeps it in the
 * static field dialog so DismissDialog can close it from anywhere. The close button calls
 * DismissDialog. The watch area passes the caller's listener to MainActivity.showRewardedVideoAd.
 * The class's own onRewardedResponse does nothing.
 */
package com.hp.mood.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hp.mood.R;
import com.hp.mood.activity.home.MainActivity;
import com.hp.mood.interfaces.OnRewardedListener;
import com.hp.mood.model.Sound;

public class CustomAdViewDialog implements OnRewardedListener {
    /**
     * Holds only the latest dialog; a second ShowAdViewDialog call replaces the reference without
     * dismissing the earlier one.
     */
    public static Dialog dialog;
    /**
     * context must be an Activity for the finishing check and a MainActivity for the watch button.
     * imageResId is the dialog's picture. isCalcelable only controls dismissal by touching
     * outside.
     */
    public static void ShowAdViewDialog(final Context context, final OnRewardedListener onRewardedListener, boolean isCalcelable, Sound sound, int imageResId) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.layout_custom_ad_view);
        dialog.setCanceledOnTouchOutside(isCalcelable);
        final Rect displayRectangle = new Rect();
        Window window = dialog.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView);
        imageView.setImageResource(imageResId);
        final ImageView imageViewClose = (ImageView) dialog.findViewById(R.id.imageViewClose);
        LinearLayout layoutWatch = (LinearLayout) dialog.findViewById(R.id.layoutWatch);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DismissDialog();
            }
        });

        layoutWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)context).showRewardedVideoAd(onRewardedListener);
            }
        });

        // The dialog is created and stored even when the activity is finishing; only showing it is
        // skipped.
        if (! ( (Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    public static void DismissDialog(){
        // The reference is cleared only when the dialog is showing, so a dialog that was created
        // but never shown stays in the field.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onRewardedResponse(boolean isEarnedReward) {
    }
}
