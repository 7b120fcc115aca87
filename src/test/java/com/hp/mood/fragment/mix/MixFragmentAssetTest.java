/*
 * A Robolectric test checks that MixFragment.loadJSONFromAsset returns exactly the text of
 * src/main/assets/sounds.json, read as UTF-8.
 */
package com.hp.mood.fragment.mix;

import android.support.v4.app.Fragment;

import com.hp.mood.TestHost;
import com.hp.mood.activity.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MixFragmentAssetTest {

    @Test
    public void loadJSONFromAssetReturnsSoundsJson() throws Exception {
        MainActivity activity = TestHost.launch();
        MixFragment mixFragment = null;
        // If no MixFragment is attached, mixFragment stays null and the assertion below throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MixFragment) {
                mixFragment = (MixFragment) fragment;
            }
        }
        // The path is relative to the working directory, so the test must run from the module
        // folder.
        String expected = new String(Files.readAllBytes(Paths.get("src/main/assets/sounds.json")), StandardCharsets.UTF_8);
        assertEquals(expected, mixFragment.loadJSONFromAsset());
    }
}
