/*
 * Hosts the four-page home pager and the rewarded-video flow. onCreate resets both shared players
 * and builds the pager and tabs. It chooses the start page before the page listener exists, so
 * that first page never goes through switchFragment. Later page changes call the load method of
 * the selected page's fragment, taken from the adapter's own array. showRewardedVideoAd is called
 * from outside with a callback and runs the ad from load to show to close.
 */
package com.hp.mood.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.hp.mood.R;
import com.hp.mood.constant.ConstantBackgoundMediaPlayer;
import com.hp.mood.constant.ConstantMediaPlayer;
import com.hp.mood.fragment.download.DownloadFragment;
import com.hp.mood.fragment.mix.MixFragment;
import com.hp.mood.fragment.sleep.SleepFragment;
import com.hp.mood.fragment.sound.category.AllMixFragment;
import com.hp.mood.interfaces.OnRewardedListener;
import com.hp.mood.utility.CustomViewPager;

/**
 * Home screen: the tabs Mix, Music, Sleep and Downloads. Opened with the extra "val" it shows the
 * Music tab.
 */
public class MainActivity extends AppCompatActivity {
    private CustomViewPager viewPager;
    private ViewPagerAdapter adapter;
    /**
     * Set on each showRewardedVideoAd call and read back by its listener to show and destroy the
     * ad.
     */
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every slot access of the two players throws until their lists are built.
        ConstantMediaPlayer.initMediaPlayer();
        ConstantBackgoundMediaPlayer.initMediaPlayer();
        setContentView(R.layout.activity_main);
        hide();
        TabLayout tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        // The adapter swaps in any fragments the manager restored (see its constructor).
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Three pages on each side keep all four pages alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Only the presence of the extra is checked, never its value. Position 1 is the Music
        // page.
        if (getIntent().hasExtra("val")) {
            viewPager.setCurrentItem(1);
        }
        // Added after the start page is chosen: each page loads its own list when first shown.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires only on a change of page, so the page shown at start is not loaded through
                // here.
                switchFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Without an action bar there is nothing to hide, and the call is skipped.
     */
    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Casts by position, so the adapter's array order must match these cases: 1 AllMixFragment, 2
     * SleepFragment, 3 DownloadFragment. Any other order throws ClassCastException here.
     */
    private void switchFragment(int position) {
        Fragment fragment = adapter.getItem(position);
        switch (position) {
            case 1:
                ((AllMixFragment) fragment).loadApi();
                break;
            case 2:
                ((SleepFragment) fragment).loadData();
                break;
            case 3:
                ((DownloadFragment) fragment).loadData();
                break;
            // Position 0, the Mix page, has no load call.
            default:
                break;
        }
    }

    /**
     * Loads a rewarded video and shows it once loaded. The listener hears true when the reward is
     * earned, false when no video loads or it is closed without the reward.
     */
    public void showRewardedVideoAd(final OnRewardedListener listener) {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            // One flag per listener, so the close reports false only if onRewarded has not already
            // reported true. The caller hears at most one answer from these two callbacks.
            private boolean isRewarded = false;

            @Override
            public void onRewarded(RewardItem rewardItem) {
                isRewarded = true;
                listener.onRewardedResponse(true);
            }

            @Override
            public void onRewardedVideoAdClosed() {
                if (!isRewarded) {
                    listener.onRewardedResponse(false);
                }
                // The ad is destroyed on every close, rewarded or not, so showing another needs a
                // new showRewardedVideoAd call.
                mRewardedVideoAd.destroy(MainActivity.this);
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                listener.onRewardedResponse(false);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // Shows as soon as loading ends, without another tap.
                mRewardedVideoAd.show();
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });
        // Loading starts only after the listener is set, so the load and failure callbacks reach
        // it. The ad unit id comes from a string resource.
        mRewardedVideoAd.loadAd(getString(R.string.admob_Rewarded_Video), new AdRequest.Builder().build());
    }

    /**
     * Holds one fragment per page for the activity's life. getItem returns these same objects
     * rather than new ones, so switchFragment reaches the fragments the pager shows.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The order fixes each page's position and must match titles and switchFragment's cases.
         */
        private final Fragment[] fragments = {new MixFragment(), AllMixFragment.newInstance(1), new SleepFragment(), new DownloadFragment()};
        private final int[] titles = {R.string.tab_mix, R.string.tab_music, R.string.tab_sleep, R.string.tab_downloads};

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
            // After the screen is recreated the pager shows the restored pages, so those are the
            // ones the tabs load.
            for (Fragment restored : manager.getFragments()) {
                for (int i = 0; i < fragments.length; i++) {
                    // Matching is by exact class. The four classes differ, so a restored fragment
                    // fills at most one slot.
                    if (fragments[i].getClass() == restored.getClass()) {
                        fragments[i] = restored;
                    }
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the title at the same index as the fragment.
            return getString(titles[position]);
        }
    }
}
