/*
 * A Robolectric test shows the Downloads tab, at index 3, with its empty state. It then puts a
 * sample mp3 where downloads are saved, under the file name the app would use, and refreshes the
 * tab. The list should then show that music with its name and length, and tapping the row opens
 * PlayMixingActivity with the music's id.
 */
package com.hp.mood.fragment.download;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hp.mood.R;
import com.hp.mood.TestHost;
import com.hp.mood.activity.home.MainActivity;
import com.hp.mood.activity.mixing.PlayMixingActivity;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.Music;
import com.hp.mood.realm.RealmHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {

    @Test
    public void downloadsTabListsTheDownloadedMusicAndOpensThePlayer() throws Exception {
        MainActivity main = TestHost.launch();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(3).select();
        TestHost.idleFor(100);
        // The fragment is taken from the pager adapter at position 3, the tab just selected.
        DownloadFragment fragment = (DownloadFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getItem(3);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.layoutEmpty).getVisibility());

        // What a finished download leaves: the storage file under the name the player gives it.
        Music music = new RealmHelper(main).getMusicRealmListBySubID("2");
        File file = new File(ConstantMethod.getLocalDirectoryPath(main), ConstantMethod.getFileName(main, music));
        file.getParentFile().mkdirs();
        // The sample file is copied from stubs/sample/storage/mp3 under the music's mp3 name, so
        // onRefresh finds it as if it had been downloaded.
        Files.copy(new File("stubs/sample/storage/mp3/" + music.getMp3_name()).toPath(), file.toPath());
        fragment.onRefresh();
        TestHost.idleFor(100);

        assertEquals(View.GONE, fragment.getView().findViewById(R.id.layoutEmpty).getVisibility());
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(music.getName_portugal(), ((TextView) row.findViewById(R.id.row_item_txt_name)).getText().toString());
        // For this sample file the row shows a length of "2:00 Min".
        assertEquals("2:00 Min", ((TextView) row.findViewById(R.id.row_item_txt_time)).getText().toString());

        row.findViewById(R.id.row_item_imageView).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayMixingActivity.class.getName(), intent.getComponent().getClassName());
        // The player is opened with the music's sub-id "2" in the "id" extra.
        assertEquals("2", intent.getStringExtra("id"));
    }
}
