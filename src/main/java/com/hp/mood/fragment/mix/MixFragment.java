/*
 * Hosts the sound-mixing screen: eight category tabs in a pager, a play/pause control for every
 * selected sound, a sleep timer and a link to the selected-sound list. Playback state lives in the
 * shared preference "Pref_Is_Play" and selection state lives in Realm through RealmHelper.
 * onClick, onResume, the timer and the broadcast receiver all read and rewrite that flag and keep
 * the play icon in step with it. The two child screens return through onActivityResult: request
 * 200 sets or clears the countdown, and request 100 reloads the visible tab and broadcasts
 * "android.intent.action.Counter". Every fourth play/pause toggle tries to show an interstitial
 * ad.
 */
package com.hp.mood.fragment.mix;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hp.mood.R;
import com.hp.mood.activity.sound.SelectSoundActivity;
import com.hp.mood.activity.sound.SelectTimeActivity;
import com.hp.mood.constant.ConstantMediaPlayer;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.constant.PrefManager;
import com.hp.mood.fragment.mix.category.AllFragment;
import com.hp.mood.fragment.mix.category.AnimalFragment;
import com.hp.mood.fragment.mix.category.BabylFragment;
import com.hp.mood.fragment.mix.category.CityFragment;
import com.hp.mood.fragment.mix.category.MusicFragment;
import com.hp.mood.fragment.mix.category.NutureFragment;
import com.hp.mood.fragment.mix.category.WaterFragment;
import com.hp.mood.fragment.mix.category.WhiteNoiseFragment;
import com.hp.mood.helper.PlaySound;
import com.hp.mood.model.AppConfig;
import com.hp.mood.model.Sound;
import com.hp.mood.realm.RealmHelper;
import com.hp.mood.utility.CustomViewPager;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MixFragment extends Fragment implements View.OnClickListener{

    private TabLayout tabLayout;
    
    private String TAG = MixFragment.class.getName();
    private CustomViewPager viewPager;
    private ImageView img_play_stop;
    private LinearLayout layoutSelectSound;
    private TextView txt_selected_sound_counter;
    private TextView txtTimer;
    private LinearLayout layoutTime;
    
    private PrefManager prefManager;
    private ImageView bg;
    private LinearLayout layoutWidget;
    private LinearLayout layoutPlay;
    private IntentFilter filter;
    private RealmHelper realmHelper;
    private CountDownTimer countDownTimer;
    /**
     * The titles are indexed in the same order in which setupViewPager adds the pages, and
     * switchFragment relies on that order.
     */
    String[] tabTitles = {"Todos", "Animal", "Criança", "Cidade", "Música", "Natureza", "Agua", "Ruído Branco"};
    /**
     * The values are durations in milliseconds, so the first five are 15, 25, 40 and 60 minutes
     * and 2 hours. onActivityResult starts no countdown for the entries 0 and 10 and only resets
     * the label.
     */
    long[] timer = {1000 * 60 * 15, 1000 * 60 * 25, 1000 * 60 * 40, 1000 * 60 * 60, 1000 * 60 * 60 * 2, 0,10};
    ViewPagerAdapter adapter;
   /**
    * The tab the user last selected; request 100 in onActivityResult reloads this page.
    */
   private int currentSelectedPosition = 0;
    private AppConfig appConfig;
    private InterstitialAd mInterstitialAd;
    /**
     * Counts the play/pause toggles made while at least one sound is selected; it is reset to 0
     * each time it reaches 4.
     */
    private int countFullScreen = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Pref
        prefManager = new PrefManager(getActivity());
        //end pref
        // realmHelper
        
        realmHelper = new RealmHelper(getActivity());
        // appConfig has to be loaded before loadFullscreenAd runs, because that method reads the
        // ad unit id from it.
        appConfig = realmHelper.getAppConfig();
        //filter
        filter = new IntentFilter();
        filter.addAction("android.intent.action.Counter");
        realmHelper = new RealmHelper(getActivity());
        //end realmHelper
        txt_selected_sound_counter = (TextView) view.findViewById(R.id.txt_selected_sound_counter);
        img_play_stop = (ImageView) view.findViewById(R.id.img_play_stop);
        layoutPlay = (LinearLayout) view.findViewById(R.id.layoutPlay);
        

        layoutPlay.setOnClickListener(this);
        img_play_stop.setOnClickListener(this);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        txtTimer = (TextView) view.findViewById(R.id.txtTimer);

        layoutWidget = (LinearLayout) view.findViewById(R.id.layoutWidget);
        layoutSelectSound = (LinearLayout) view.findViewById(R.id.layoutSelectSound);
        layoutTime = (LinearLayout) view.findViewById(R.id.layoutTime);

        
        layoutTime.setOnClickListener(this);
        layoutSelectSound.setOnClickListener(this);
        //viewpager
        viewPager = (CustomViewPager) view.findViewById(R.id.viewpager);
        tabLayout.setupWithViewPager(viewPager);
        // With eight pages, a limit of 8 keeps every page attached, so switchFragment can call
        // loadData on any tab without it being destroyed.
        viewPager.setOffscreenPageLimit(8);
        setupViewPager(viewPager);
        //end viewpager
        PlaySound.intiObject();
        
        loadFullscreenAd();

        //auto Play
        if (prefManager.isAutoPlay()) {
            Realm realm = realmHelper.getRealmObject();
            // Realm objects can only be changed inside a transaction, so each sound is changed
            // between begin and commit.
            realm.beginTransaction();
            Sound sound = realmHelper.getSoundList("NativeFlute");
            sound.setPlayId(0);
            sound.setPlay(true);

            realm.commitTransaction();

            realm.beginTransaction();
            sound = realmHelper.getSoundList("Om");
            sound.setPlayId(1);
            sound.setPlay(true);
            realm.commitTransaction();
            ConstantMethod.setBooleanPreference(getActivity(), true, "Pref_Is_Play");
            prefManager.setAutoPlay(false);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sound, container, false);
    }




    private void setupViewPager(ViewPager viewPager) {


        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(AllFragment.newInstance(), tabTitles[0]);
        adapter.addFragment(AnimalFragment.newInstance(), tabTitles[1]);
        adapter.addFragment(BabylFragment.newInstance(), tabTitles[2]);
        adapter.addFragment(CityFragment.newInstance(), tabTitles[3]);
        adapter.addFragment(MusicFragment.newInstance(), tabTitles[4]);
        adapter.addFragment(NutureFragment.newInstance(), tabTitles[5]);
        adapter.addFragment(WaterFragment.newInstance(), tabTitles[6]);
        adapter.addFragment(WhiteNoiseFragment.newInstance(), tabTitles[7]);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentSelectedPosition = position;
                // false asks the page to load its data without forcing a refresh. Only the
                // request-100 path in onActivityResult passes true.
                switchFragment(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    /**
     * The casts depend on the order in setupViewPager: position 0 must be an AllFragment, 1 an
     * AnimalFragment, and so on up to 7. If the pages are reordered, this switch has to change
     * with them or it throws ClassCastException. Positions outside 0 to 7 do nothing.
     */
    public void switchFragment(int position, boolean isRefresh) {

        Fragment fragment = adapter.getItem(position);
        switch (position) {

            case 0:
                ((AllFragment) fragment).loadData(isRefresh);
                break;

            case 1:
                ((AnimalFragment) fragment).loadData(isRefresh);
                break;

            case 2:
                ((BabylFragment) fragment).loadData(isRefresh);
                break;
            case 3:
                ((CityFragment) fragment).loadData(isRefresh);
                break;
            case 4:
                ((MusicFragment) fragment).loadData(isRefresh);
                break;

            case 5:
                ((NutureFragment) fragment).loadData(isRefresh);
                break;

            case 6:
                ((WaterFragment) fragment).loadData(isRefresh);
                break;

            case 7:
                ((WhiteNoiseFragment) fragment).loadData(isRefresh);
                break;
            default:
                break;
        }
    }

    /**
     * Adapter for ViewPager.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The fragment and title lists grow together in addFragment, so the same index gives a
         * page and its title.
         */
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


        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_play_stop:
            case R.id.layoutPlay:
                boolean isPlay = ConstantMethod.getBooleanPreferenceWithDefaultVal(getActivity(), "Pref_Is_Play", false);
                // With no sound selected, the control only shows the idle icon and the flag is
                // left as it is. These taps also do not count toward the ad.
                if (realmHelper.getSelectedListCount() == 0) {
                    img_play_stop.setImageResource(R.drawable.icon_unselect_play);
                    
                } else {
                    // The saved flag, not the icon, decides whether this tap stops or starts the
                    // selected sounds, and the flag is then written to the new state.
                    if (isPlay) {
                        ConstantMediaPlayer.stopAllSelected(getActivity(), realmHelper, false);
                        img_play_stop.setImageResource(R.drawable.icon_unselect_play);
                        ConstantMethod.setBooleanPreference(getActivity(), false, "Pref_Is_Play");
                    } else {
                        ConstantMediaPlayer.startAllSelected(getActivity(), realmHelper, true);
                        img_play_stop.setImageResource(R.drawable.icon_pause);
                        ConstantMethod.setBooleanPreference(getActivity(), true, "Pref_Is_Play");
                        
                    }

                    // For example, the 1st to 3rd toggles only count up; the 4th tries to show the
                    // ad and resets the counter, so the 8th toggle tries again.
                    countFullScreen++;
                    if(countFullScreen == 4) {
                        showFullScreenAds();
                        countFullScreen = 0;
                    }
                }

                break;

            case R.id.layoutSelectSound:
                // The selection screen only opens when something is selected; its result comes
                // back as request 100.
                if (realmHelper.getSelectedListCount() != 0) {
                    Intent intent = new Intent(getActivity(), SelectSoundActivity.class);
                    startActivityForResult(intent, 100);


                }
                break;

            case R.id.layoutTime:

                // The chosen duration comes back as request 200, with the index into timer in the
                // "position" extra.
                Intent intent = new Intent(getActivity(), SelectTimeActivity.class);
                startActivityForResult(intent, 200);
                break;
        }
    }

    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("sounds.json");
            // The whole asset is read into a buffer sized by available() and decoded as UTF-8. A
            // read error returns null rather than an empty string.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    public void showHideWidget(boolean isShow) {
        // A failure while changing visibility is ignored, so a call made before onViewCreated has
        // set layoutWidget does nothing visible.
        try {
            if (isShow) {
                layoutWidget.setVisibility(View.VISIBLE);
            } else {
                layoutWidget.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Registered in onResume and unregistered in onPause, so it only updates the views while the
     * fragment is in the foreground.
     */
    private BroadcastReceiver receiveDataForSelectedSound = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The counter is refreshed on every broadcast, whatever the intent carries.
            txt_selected_sound_counter.setText(realmHelper.getSelectedListCount() + "");
            final boolean isPlay = ConstantMethod.getBooleanPreferenceWithDefaultVal(getActivity(), "Pref_Is_Play", false);
            if (realmHelper.getSelectedListCount() == 0) {
                ConstantMethod.setBooleanPreference(getActivity(), false, "Pref_Is_Play");
                img_play_stop.setImageResource(R.drawable.icon_unselect_play);
            } else {
                // The icon and flag are only rewritten when the intent has extras. The broadcast
                // sent in onActivityResult has none, so from that path only the counter and the
                // zero-selection reset apply.
                if (intent.getExtras() != null) {
                    if (isPlay) {
                        img_play_stop.setImageResource(R.drawable.icon_pause);
                        ConstantMethod.setBooleanPreference(getActivity(), true, "Pref_Is_Play");
                        
                    } else {
                        img_play_stop.setImageResource(R.drawable.icon_unselect_play);
                        ConstantMethod.setBooleanPreference(getActivity(), false, "Pref_Is_Play");
                    }
                }
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        try {
            getActivity().unregisterReceiver(receiveDataForSelectedSound);
        } catch (IllegalArgumentException e) {
            // Only the "not registered" case is tolerated, for example when onPause runs without a
            // matching registration. Any other IllegalArgumentException is thrown again.
            if (e.getMessage().contains("Receiver not registered")) {
                Log.e("TAG", "Tried to unregister the reciver when it's not registered");
            } else {
                // unexpected, re-throw
                throw e;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counter is set directly here because broadcasts sent while the receiver was
        // unregistered are not seen.
        txt_selected_sound_counter.setText(realmHelper.getSelectedListCount() + "");
        getActivity().registerReceiver(receiveDataForSelectedSound, filter);
        try {
            boolean isPlay = ConstantMethod.getBooleanPreferenceWithDefaultVal(getActivity(), "Pref_Is_Play", false);
            // Coming back to the screen reapplies the saved state: if the flag is set and sounds
            // are selected, playback starts. In every other case all selected sounds are stopped
            // and the flag is cleared.
            if (isPlay) {
                if (realmHelper.getSelectedListCount() == 0) {
                    img_play_stop.setImageResource(R.drawable.icon_unselect_play);
                    ConstantMethod.setBooleanPreference(getActivity(), false, "Pref_Is_Play");
                } else {
                    ConstantMediaPlayer.startAllSelected(getActivity(), realmHelper, true);
                    img_play_stop.setImageResource(R.drawable.icon_pause);
                    ConstantMethod.setBooleanPreference(getActivity(), true, "Pref_Is_Play");
                    
                }
            } else {
                ConstantMediaPlayer.stopAllSelected(getActivity(), realmHelper, false);
                img_play_stop.setImageResource(R.drawable.icon_unselect_play);
                ConstantMethod.setBooleanPreference(getActivity(), false, "Pref_Is_Play");
                
            }

        } catch (Exception e) {
            Log.e(TAG, "onResume: " + e);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {

            if (resultCode == Activity.RESULT_OK) {
                // A missing extra falls back to index 0, which is 15 minutes.
                final int pos = data.getIntExtra("position", 0);

                // Cancelling the previous countdown keeps only one timer driving txtTimer and the
                // stop, and Off leaves none.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Index 5 (value 0) and index 6 (value 10) are the no-countdown choices. The
                // previous timer has already been cancelled, so picking one of them turns the
                // timer off.
                if (timer[pos] == 0 || timer[pos] == 10) {
                    txtTimer.setText(getString(R.string.lbl_timer));
                } else {
                    // The countdown ticks every 1000 ms and formats the remaining time until it
                    // stops playback in onFinish.
                    countDownTimer = new CountDownTimer(timer[pos], 1000) {
                        public void onTick(long millisUntilFinished) {
                            int seconds = (int) (millisUntilFinished / 1000);
                            int minutes = seconds / 60;

                            // The hour format is used only above 60 minutes. For example,
                            // 7,200,000 ms is 7200 s and 120 min, so it shows "2:00:00". The first
                            // tick of the 60-minute option floors to 3599 s and 59 min, so it
                            // shows "59:59".
                            if (minutes > 60) {
                                int hours = minutes / 60; //since both are ints, you get an int
                                minutes = minutes % 60;
                                seconds = seconds % 60;
                                txtTimer.setText(String.format("%d:%02d:%02d", hours, minutes, seconds));
                            } else {
                                seconds = seconds % 60;
                                txtTimer.setText(String.format("%d:%02d", minutes, seconds));
                            }

                        }

                        public void onFinish() {
                            txtTimer.setText(getString(R.string.lbl_timer));
                            boolean isPlay = ConstantMethod.getBooleanPreferenceWithDefaultVal(getActivity(), "Pref_Is_Play", false);
                            
                            // Playback is stopped only if it is still running, so a user who
                            // paused manually is not changed.
                            if (isPlay) {
                                ConstantMediaPlayer.stopAllSelected(getActivity(), realmHelper, false);
                                img_play_stop.setImageResource(R.drawable.icon_unselect_play);
                                ConstantMethod.setBooleanPreference(getActivity(), false, "Pref_Is_Play");
                            }
                        }
                    }.start();
                }

            }
        } else if (requestCode == 100) {
            // true makes the visible tab reload so that selection changes made on the other screen
            // appear. The broadcast then updates the counter through the receiver while it is
            // registered.
            switchFragment(currentSelectedPosition, true);
            Intent intent = new Intent("android.intent.action.Counter");
            getActivity().sendBroadcast(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A countdown left running would end on a fragment that is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * The ad is requested as soon as it is created, so that one may be ready by the fourth toggle.
     */
    private void loadFullscreenAd() {
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(appConfig.getInterstitial_ad());
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {
                // A new ad is requested on open and again on close, so the next showFullScreenAds
                // call can find one loaded.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

    }

    public void showFullScreenAds(){

        // An ad that has not finished loading is skipped and only logged. The toggle counter has
        // already been reset, so the next try comes four toggles later.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
}
