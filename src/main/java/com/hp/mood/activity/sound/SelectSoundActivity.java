/*
 * Shows the sounds that are currently playing, read from Realm, as a single-column list whose
 * adapter handles each sound's volume and removal. onCreate builds the RealmHelper and AppConfig
 * before loadFullscreenAd, because the interstitial's ad unit id comes from AppConfig. Leaving
 * through the close button or back returns RESULT_OK with the launching intent and then tries to
 * show the interstitial that was requested at creation.
 */
package com.hp.mood.activity.sound;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hp.mood.R;
import com.hp.mood.adapter.mix.AdapterSelectSound;
import com.hp.mood.model.AppConfig;
import com.hp.mood.model.Sound;
import com.hp.mood.realm.RealmHelper;

import io.realm.RealmList;

public class SelectSoundActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout layoutClose;
    private AdapterSelectSound adapterSelectSound;
    private RealmList<Sound> soundRealmList;
    private RealmHelper realmHelper;
    private RecyclerView recyclerView;
    private AppConfig appConfig;

    //ads
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sound);
        realmHelper = new RealmHelper(this);
        // AppConfig is read once here and held for loadFullscreenAd, which needs its interstitial
        // ad unit id.
        appConfig = realmHelper.getAppConfig();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        layoutClose = (LinearLayout) findViewById(R.id.layoutClose);
        // The adapter gets this RealmList itself, so a removal in a row changes the stored play
        // list directly.
        soundRealmList = realmHelper.getAllPlaySoundList();
        adapterSelectSound = new AdapterSelectSound(this, soundRealmList);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapterSelectSound);
        recyclerView.setNestedScrollingEnabled(false);
        layoutClose.setOnClickListener(this);
        // The ad is requested as the screen opens so it has time to load before the user leaves.
        loadFullscreenAd();
    }

    @Override
    public void onBackPressed() {
        // The result must be set before the base handler finishes, or the caller gets a cancel.
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
        finish();
        // The ad is shown after finish, so it appears over whichever screen is in front next.
        showFullScreenAds();
    }

    @Override
    public void onClick(View v) {
        // The close button gives the same result as back: RESULT_OK with the intent this activity
        // was started with.
        setResult(RESULT_OK, getIntent());
        finish();
        showFullScreenAds();
    }

    /**
     * A single ad is requested per activity instance; every listener callback is empty, so nothing
     * reloads after a failure or after the ad is shown.
     */
    private void loadFullscreenAd() {
        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(appConfig.getInterstitial_ad());

        // Create ad request.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });

    }

    public void showFullScreenAds() {
        // If the request has not finished or has failed, nothing is shown and only a debug line is
        // logged.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
}
