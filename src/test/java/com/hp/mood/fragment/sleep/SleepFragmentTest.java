/*
 * Tests the Sleep tab, tab 2 of MainActivity: its seven type tabs, the rows each type page lists,
 * pull-to-refresh, tapping a row, and the pages after the activity is recreated. openSleepTab
 * selects the tab, idles 1300 ms, and then picks the SleepFragment out of the activity's
 * fragments. currentList gets the page the pager shows through the fragment's adapter field.
 * titles reads the names of the rows currently attached to a list, so it counts visible children
 * rather than adapter items.
 */
package com.hp.mood.fragment.sleep;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.mood.R;
import com.hp.mood.TestHost;
import com.hp.mood.activity.home.MainActivity;
import com.hp.mood.activity.sleep.SleepPlayActivity;
import com.hp.mood.fragment.sleep.category.AllSleepFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SleepFragmentTest {

    @Test
    public void typePageListsOnlyItsRowsAndAllListsEveryRow() throws Exception {
        MainActivity main = TestHost.launch();
        SleepFragment sleep = openSleepTab(main);
        TabLayout types = sleep.getView().findViewById(R.id.tabs);
        assertEquals(7, types.getTabCount());
        // The first page, which lists all types, shows these six titles in this order.
        assertEquals(Arrays.asList("Noite Tranquila", "Melodia Suave", "Chuva de Verão", "Ondas Suaves",
                "Grilos à Noite", "Zumbido do Ventilador"), titles(currentList(sleep)));

        types.getTabAt(4).select();
        // The 1300 ms idle lets the pager switch pages and the new page load its rows.
        TestHost.idleFor(1300);
        final RecyclerView water = currentList(sleep);
        // Tab 4 is labelled "Agua", and only two rows belong to it.
        assertEquals("Agua", types.getTabAt(4).getText());
        assertEquals(Arrays.asList("Chuva de Verão", "Ondas Suaves"), titles(water));
        // Waits until the second row's image has received a drawable, which means its load has
        // finished.
        assertTrue(TestHost.idleUntil(new TestHost.Condition() {
            @Override
            public boolean holds() {
                return ((ImageView) water.getChildAt(1).findViewById(R.id.row_item_imageView)).getDrawable() != null;
            }
        }));

        // Pull-to-refresh empties the page, then reloads it after the short refresh.
        ((AllSleepFragment) sleep.adapter.getItem(4)).onRefresh();
        TestHost.idleFor(100);
        // Counted 100 ms after onRefresh, no rows are attached.
        assertEquals(0, titles(water).size());
        // The further 1300 ms gives the reload time to finish before both rows are counted again.
        TestHost.idleFor(1300);
        assertEquals(2, titles(water).size());

        water.getChildAt(1).findViewById(R.id.row_item_imageView).performClick();
        // getNextStartedActivity consumes the intent that the row tap started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SleepPlayActivity.class.getName(), intent.getComponent().getClassName());
        // The default of 0 passed to getIntExtra means a missing "id" extra also fails the check.
        assertEquals(4, intent.getIntExtra("id", 0));
    }

    @Test
    public void everyTypePageListsItsRowsOnceItsViewExists() throws Exception {
        SleepFragment sleep = openSleepTab(TestHost.launch());
        // The type 4 page is read without selecting its tab, so its view must already exist and be
        // filled once the Sleep tab opens.
        RecyclerView water = sleep.adapter.getItem(4).getView().findViewById(R.id.recyclerView);
        assertEquals(2, water.getAdapter().getItemCount());
    }

    @Test
    public void sleepTabShowsItsPagesAgainAfterTheScreenIsRecreated() throws Exception {
        // A fresh MainActivity is built from the launched one's intent, so that its
        // ActivityController can recreate it.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, TestHost.launch().getIntent()).setup();
        openSleepTab(home.get());
        // recreate replaces the activity, its fragments and its views, so the Sleep tab is opened
        // and looked up again on the new instance.
        home.recreate();
        SleepFragment sleep = openSleepTab(home.get());
        TabLayout types = sleep.getView().findViewById(R.id.tabs);
        assertEquals(7, types.getTabCount());
        types.getTabAt(4).select();
        TestHost.idleFor(1300);
        assertEquals(Arrays.asList("Chuva de Verão", "Ondas Suaves"), titles(currentList(sleep)));
    }

    /** Launches the app, opens the Sleep tab, picks the type tab and taps the row; returns the intent it starts. */
    public static Intent tapSleepRow(int typeTab, int row) throws Exception {
        MainActivity main = TestHost.launch();
        SleepFragment sleep = openSleepTab(main);
        ((TabLayout) sleep.getView().findViewById(R.id.tabs)).getTabAt(typeTab).select();
        TestHost.idleFor(1300);
        // The row index counts attached children of the current page's list.
        currentList(sleep).getChildAt(row).findViewById(R.id.row_item_imageView).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static SleepFragment openSleepTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        TestHost.idleFor(1300);
        // Returns the first SleepFragment among the activity's top-level fragments, or null if
        // none is attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SleepFragment) {
                return (SleepFragment) fragment;
            }
        }
        return null;
    }

    private static RecyclerView currentList(SleepFragment sleep) {
        ViewPager pager = sleep.getView().findViewById(R.id.viewpager);
        // The adapter's item at the pager's current index is that page's fragment, and its root
        // view holds the recyclerView.
        return sleep.adapter.getItem(pager.getCurrentItem()).getView().findViewById(R.id.recyclerView);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.row_item_txt_name)).getText().toString());
        }
        return titles;
    }
}
