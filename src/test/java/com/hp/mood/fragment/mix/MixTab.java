/*
 * Static helpers let Robolectric tests find and drive the Mix tab of MainActivity. They find
 * MixFragment and its category pages by the tags FragmentPagerAdapter gives its items, and read
 * sound records from Realm. They scroll a list until a row with a sound's name appears, tap views,
 * and compare images by their centre pixel. Most actions idle the main looper through TestHost, so
 * posted work runs before the caller asserts. Call started before handBack: started only peeks at
 * the pending start-for-result, and handBack consumes it and delivers the result.
 */
package com.hp.mood.fragment.mix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.mood.R;
import com.hp.mood.TestHost;
import com.hp.mood.activity.home.MainActivity;
import com.hp.mood.constant.ConstantMediaPlayer;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.Sound;
import com.hp.mood.realm.RealmHelper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/** What a user sees and does on MainActivity's Mix tab, for the tests. */
public final class MixTab {
    /**
     * The tag has the form "android:switcher:<pager id>:<position>" with position 0. If the Mix
     * page has not been created yet, the lookup yields null and the cast passes that null on.
     */
    public static MixFragment of(MainActivity main) {
        return (MixFragment) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
    }

    /** The list of category page 0..7. */
    public static RecyclerView page(MixFragment mix, int position) {
        // Uses the same tag scheme on the MixFragment's child fragment manager, because the
        // category pages are nested fragments. The page's root view is cast straight to
        // RecyclerView, and a page that was never created throws a NullPointerException.
        return (RecyclerView) mix.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    /**
     * Each call opens a new RealmHelper and reads the record for that id.
     */
    public static Sound sound(Context context, String soundId) {
        return new RealmHelper(context).getSoundList(soundId);
    }

    /** The image of the sound shown under its name, scrolling the list until that name shows. */
    public static ImageView image(RecyclerView list, String soundId) {
        // The row shows the sound's getPortugal text, so the search matches on that value rather
        // than on the id.
        String name = sound(list.getContext(), soundId).getPortugal();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Only attached children are searched, so the list is scrolled one position at a time,
            // with a 100 ms wait for the rows near it to bind.
            list.scrollToPosition(position);
            TestHost.idleFor(100);
            View text = find(list, name);
            if (text != null) {
                // The image is looked up under the same parent as the name text, so both views
                // must share one container in the row layout.
                return ((View) text.getParent()).findViewById(R.id.row_item_imageView);
            }
        }
        // Reached when no position brought a matching text into the view tree.
        throw new AssertionError(name + " is not listed");
    }

    /**
     * The search is depth first and returns the first TextView whose text equals the argument
     * exactly, or null when nothing matches.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof check in the loop condition ends the loop at once for a view that is not
        // a group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void tap(View view) {
        // performClick runs the listener synchronously, and the 100 ms idle then lets posted work
        // such as image loads run.
        view.performClick();
        TestHost.idleFor(100);
    }

    /** Whether the image comes to show the named art (placeholders differ by colour). */
    public static boolean shows(final ImageView image, String drawable) throws InterruptedException {
        Context context = image.getContext();
        // The expected art's centre pixel is computed once, by resolving the drawable name to a
        // resource id through ConstantMethod.getDrawable and decoding it.
        final int colour = centre(BitmapFactory.decodeResource(context.getResources(), ConstantMethod.getDrawable(context, drawable)));
        return TestHost.idleUntil(new TestHost.Condition() {
            @Override
            public boolean holds() {
                // Any drawable that is not a BitmapDrawable, including null, counts as not shown
                // yet, so polling continues.
                return image.getDrawable() instanceof BitmapDrawable && centre(((BitmapDrawable) image.getDrawable()).getBitmap()) == colour;
            }
        });
    }

    private static int centre(Bitmap bitmap) {
        // Integer halves are used, so a 100 by 60 bitmap is sampled at (50, 30).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The player of a sound in the mix, null when its slot is free. */
    public static MediaPlayer player(Context context, String soundId) {
        // The sound's getPlayId selects the slot in ConstantMediaPlayer.
        return ConstantMediaPlayer.getMediaPlayer(sound(context, soundId).getPlayId());
    }

    public static String text(MixFragment mix, int id) {
        // The view is looked up inside the MixFragment's root view. A view that is not a TextView
        // throws a ClassCastException.
        return ((TextView) mix.getView().findViewById(id)).getText().toString();
    }

    public static int playIcon(MixFragment mix) {
        // Reads, through Robolectric's shadow, the resource id the play/stop drawable was created
        // from, so tests can tell the play icon from the stop icon.
        return shadowOf(((ImageView) mix.getView().findViewById(R.id.img_play_stop)).getDrawable()).getCreatedFromResId();
    }

    /** Runs the screen MixFragment started for a result; finish it with {@link #handBack}. */
    public static <T extends Activity> T started(MainActivity main, Class<T> type) {
        // Peek leaves the request queued, so handBack can consume the same one later.
        ShadowActivity.IntentForResult started = shadowOf(main).peekNextStartedActivityForResult();
        // The test fails if the next screen started for a result is of another class.
        if (!started.intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError(started.intent + " started");
        }
        // The screen is built from the same intent, so it sees the extras MixFragment sent, and
        // setup takes it through its start lifecycle.
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands the finished screen's result to MainActivity, which passes it on to MixFragment. */
    public static void handBack(MainActivity main, Activity screen) {
        // Get removes the queued request, whose request code receiveResult needs to route the
        // result.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Passes the screen's result code and data into MainActivity's onActivityResult under the
        // matching request code.
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The 300 ms idle lets MixFragment act on the result before the test asserts.
        TestHost.idleFor(300);
    }
}
