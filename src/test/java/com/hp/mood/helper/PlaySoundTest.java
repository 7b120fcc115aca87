/*
 * Checks that PlaySound.playSound waits one second before playing. The resource for index 49 is
 * loaded into the static soundPool. It has not played after 999 ms and has played after one more
 * millisecond.
 */
package com.hp.mood.helper;

import android.content.Context;

import com.hp.mood.R;
import com.hp.mood.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaySoundTest {

    @Test
    public void playsTheLoadedSoundAfterOneSecond() {
        Context context = RuntimeEnvironment.getApplication();
        // intiObject must come first so that soundPool exists before the load.
        PlaySound.intiObject();
        int soundId = PlaySound.soundPool.load(context, PlaySound.getSoundResource(49), 1);

        PlaySound.playSound(context, soundId);
        TestHost.idleFor(999);
        // At 999 ms of idling the sound has not been played yet.
        assertFalse(shadowOf(PlaySound.soundPool).wasResourcePlayed(R.raw.sound49));
        TestHost.idleFor(1);
        assertTrue(shadowOf(PlaySound.soundPool).wasResourcePlayed(R.raw.sound49));
    }
}
