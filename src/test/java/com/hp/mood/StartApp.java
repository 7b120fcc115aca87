/*
 * Runs the app once under Robolectric with native graphics and reports what the first screen after
 * the splash shows. The main looper advances in half-second steps until the splash starts another
 * activity. That activity is built from the splash's intent; if none is started, the splash itself
 * is inspected. Visible texts are printed depth-first, and the window is drawn into a bitmap saved
 * as PNG.
 */
package com.hp.mood;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hp.mood.activity.home.FullscreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on Robolectric, its host here (run by the README's start command, not by the test
 * suite): launches the launcher activity against the stand-in servers named by the system
 * properties firebase.database and firebase.storage, lets the splash finish, starts the activity it
 * asks for, prints the visible texts and writes a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Every media source reports TestHost's length, so players prepare without reading real
        // audio.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(TestHost.MEDIA_LENGTH, 0);
            }
        });
        Activity splash = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        Intent next = null;
        // At most ten half-second steps, five seconds of looper time, stopping at the first
        // started intent.
        for (int i = 0; i < 10 && next == null; i++) {
            TestHost.idleFor(500);
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity activity = splash;
        if (next != null) {
            // The class is loaded from the intent's component name and built with that intent, so
            // it sees the splash's extras.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // A further half second lets the new activity's first posted work run before the texts
            // are read.
            TestHost.idleFor(500);
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        // The size comes from the layout done during setup. createBitmap throws if the width or
        // height is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not shown prunes its whole subtree, since its children cannot be shown
        // either.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
