/*
 * Tests the Music tab, tab 1. Its AllMixFragment lists four rows, and the first row shows the
 * Portuguese name of the first music record in category "1", found through its sub_id. Refreshing
 * empties the list and shows the spinner, and after 1200 ms the four rows are back and the spinner
 * has stopped. Tapping the first picture opens PlayMixingActivity with that sub_id as the string
 * extra "id".
 */
package com.hp.mood.fragment.sound.category;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.mood.R;
import com.hp.mood.TestHost;
import com.hp.mood.activity.home.MainActivity;
import com.hp.mood.activity.mixing.PlayMixingActivity;
import com.hp.mood.realm.RealmHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllMixFragmentTest {

    @Test
    public void musicTabShowsTheRowsWithPicturesRefreshesAndOpensThePlayer() throws Exception {
        MainActivity main = TestHost.launch();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        TestHost.idleFor(100);
        // The fragment is taken from the pager's FragmentPagerAdapter at position 1, and the test
        // relies on it being the instance on screen.
        AllMixFragment fragment = (AllMixFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getItem(1);
        final RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        final RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        String name = ((TextView) row.itemView.findViewById(R.id.row_item_txt_name)).getText().toString();
        // The expected name takes two lookups: the first music of category "1" gives a sub_id, and
        // the record with that sub_id gives getName_portugal.
        String subId = new RealmHelper(main).getMusicRealmListByCatID("1").get(0).getSub_id();
        assertEquals(new RealmHelper(main).getMusicRealmListBySubID(subId).getName_portugal(), name);
        assertTrue(TestHost.idleUntil(new TestHost.Condition() {
            @Override
            public boolean holds() {
                // The row's picture counts as loaded once its ImageView holds any drawable.
                return ((ImageView) row.itemView.findViewById(R.id.row_item_imageView)).getDrawable() != null;
            }
        }));

        SwipeRefreshLayout refresh = fragment.getView().findViewById(R.id.mSwipeRefreshLayout);
        fragment.onRefresh();
        // Checked right after onRefresh returns, with no idle, so the list is cleared and the
        // spinner shown synchronously.
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(refresh.isRefreshing());
        TestHost.idleFor(1200);
        assertEquals(4, list.getAdapter().getItemCount());
        assertFalse(refresh.isRefreshing());

        // The extra idle lets the refilled list lay out its rows, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        TestHost.idleFor(100);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_item_imageView).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayMixingActivity.class.getName(), intent.getComponent().getClassName());
        // The sub_id is expected back as a String extra.
        assertEquals(subId, intent.getStringExtra("id"));
    }
}
