/*
 * Hosts seven tabs of sleep sounds in a pager. Each page is an AllSleepFragment built for one
 * category type, and the selected page is asked to load its list. onViewCreated binds the views,
 * links the TabLayout to the pager and sets the title, but installs no adapter. The first loadData
 * call builds the adapter through setupViewPager, and later calls do nothing while the pager has
 * one. Each page selection, and page 0 right after setup, goes through switchFragment to that
 * page's loadApi. Errors in loadData and switchFragment are logged, not thrown.
 */
package com.hp.mood.fragment.sleep;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hp.mood.R;
import com.hp.mood.fragment.sleep.category.AllSleepFragment;
import com.hp.mood.model.AppConfig;
import com.hp.mood.realm.RealmHelper;
import com.hp.mood.utility.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class SleepFragment extends Fragment {

    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private RealmHelper realmHelper;
    private AppConfig appConfig;
    private TextView txtTitle;

    private String TAG = SleepFragment.class.getName();

    /**
     * Paired by index with tabTitles. The value here is the type passed to each page, and the
     * matching entry in tabTitles is the visible tab title. Keep both arrays the same length and
     * order.
     */
    String[] tabTypes = {"All", "Recommended", "Music", "Nature", "Water", "Animal", "Others"};
    /**
     * Adding a tab also needs a new addFragment line in setupViewPager, since that method indexes
     * these arrays from 0 to 6 one by one.
     */
    String[] tabTitles = {"Todos", "Recomendado", "Música", "Natureza", "Agua", "Animal", "Outras"};

    ViewPagerAdapter adapter;

    public SleepFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtTitle=view.findViewById(R.id.txtTitle);
        realmHelper = new RealmHelper(getActivity());
        appConfig = realmHelper.getAppConfig();
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (CustomViewPager) view.findViewById(R.id.viewpager);

        // A limit of 6 pages on each side keeps all seven pages alive from any position, so
        // changing tabs does not tear down a page's view and loaded list.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setPagingEnabled(true);
        // Linked while the pager has no adapter yet; the pages and their titles come from the
        // adapter that loadData installs later.
        tabLayout.setupWithViewPager(viewPager);
        txtTitle.setText(getString(R.string.tab_sleep));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mix, container, false);
    }

    /**
     * Page i gets type tabTypes[i] and title tabTitles[i]; for example, page 4 is built with type
     * "Water" and shown as "Agua".
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(AllSleepFragment.newInstance(tabTypes[0]), tabTitles[0]);
        adapter.addFragment(AllSleepFragment.newInstance(tabTypes[1]), tabTitles[1]);
        adapter.addFragment(AllSleepFragment.newInstance(tabTypes[2]), tabTitles[2]);
        adapter.addFragment(AllSleepFragment.newInstance(tabTypes[3]), tabTitles[3]);
        adapter.addFragment(AllSleepFragment.newInstance(tabTypes[4]), tabTitles[4]);
        adapter.addFragment(AllSleepFragment.newInstance(tabTypes[5]), tabTitles[5]);
        adapter.addFragment(AllSleepFragment.newInstance(tabTypes[6]), tabTitles[6]);
        viewPager.setAdapter(adapter);
        // Each newly selected page is routed through switchFragment, so its loadApi runs when the
        // user reaches it.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switchFragment(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Asks the first page to load right after setup, without waiting for a selection.
        switchFragment(0);
    }

    /**
     * Holds pages and titles in two lists filled in the same order, so position p maps to
     * mFragmentList[p] and mFragmentTitleList[p].
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * After the screen is recreated the pager shows the restored pages, not the ones added
         * here, so the list keeps the page that is actually shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Uses set rather than add, so the list keeps its size and positions; an entry for
            // this position must already exist from addFragment.
            mFragmentList.set(position, fragment);
            return fragment;
        }

        /**
         * Appends the page and its title together, keeping both lists the same length and index
         * for index.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * The cast assumes every page is an AllSleepFragment, which setupViewPager guarantees. A null
     * adapter before loadData, or a position out of range, ends in the logged exception.
     */
    public void switchFragment(int position) {
        try {
            ((AllSleepFragment) adapter.getItem(position)).loadApi();
        } catch (Exception ex) {
            Log.e(TAG, "switchFragment: " + ex);
        }
    }

    /**
     * Builds the pager only on the first call, because getAdapter() stays non-null afterwards.
     * Before onViewCreated, viewPager is null and the failure is logged.
     */
    public void loadData() {
        try {
            if (viewPager.getAdapter() == null) {
                setupViewPager(viewPager);
            }
        } catch (Exception ex) {
            Log.e(TAG, "loadData: " + ex);
        }
    }
}
