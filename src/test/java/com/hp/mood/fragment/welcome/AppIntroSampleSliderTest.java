/*
 * Checks that AppIntroSampleSlider.newInstance inflates the layout id it is given. Hosted in a
 * bare AppCompatActivity with layout_custom_ad_view, the slide must put that layout's layoutWatch
 * view on screen.
 */
package com.hp.mood.fragment.welcome;

import android.support.v7.app.AppCompatActivity;

import com.hp.mood.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AppIntroSampleSliderTest {

    @Test
    public void showsTheGivenLayout() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppIntroSampleSlider slide = AppIntroSampleSlider.newInstance(R.layout.layout_custom_ad_view);
        // commitNow attaches the fragment synchronously, so its view is in place for the lookup
        // that follows.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, slide).commitNow();

        assertNotNull(activity.findViewById(R.id.layoutWatch));
    }
}
