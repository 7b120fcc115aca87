/*
 * Offers six fixed timer choices and returns the picked index to the caller. Tapping a row sends
 * RESULT_OK with an int extra "position"; the close button sends RESULT_CANCELED. Both of these
 * paths then try to show an interstitial ad. The listener requests a new ad each time one is
 * opened or closed.
 */
package com.hp.mood.activity.sound;

import android.content.Intent;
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
import com.hp.mood.adapter.mix.AdapterSelectTime;
import com.hp.mood.model.AppConfig;
import com.hp.mood.realm.RealmHelper;

import java.util.ArrayList;

public class SelectTimeActivity extends AppCompatActivity implements View.OnClickListener, AdapterSelectTime.OnItemClick {

    private AdapterSelectTime adapterSelectTime;
    private ArrayList<String> timeLabels;
    private RecyclerView recyclerView;
    private RealmHelper realmHelper;
    private LinearLayout layoutClose, layoutMain;

    //ads
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the interstitial ad unit id read from Realm in onCreate.
     */
    private AppConfig appConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        layoutClose = (LinearLayout) findViewById(R.id.layoutClose);
        realmHelper = new RealmHelper(this);
        appConfig = realmHelper.getAppConfig();

        // The order of these labels fixes the meaning of the returned position: 0 is 15 minutes, 3
        // is 1 hour and 5 is off. Reordering them changes what callers receive.
        timeLabels = new ArrayList<>();
        timeLabels.add("15 " + getString(R.string.lbl_minute));
        timeLabels.add("25 " + getString(R.string.lbl_minute));
        timeLabels.add("40 " + getString(R.string.lbl_minute));
        timeLabels.add("1 " + getString(R.string.lbl_hours));
        timeLabels.add("2 " + getString(R.string.lbl_hours));
        timeLabels.add(getString(R.string.lbl_off));

        // The activity passes itself as the click callback, so row taps arrive at onItemClick
        // below.
        adapterSelectTime = new AdapterSelectTime(this, timeLabels, this);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapterSelectTime);
        recyclerView.setNestedScrollingEnabled(false);
        layoutClose.setOnClickListener(this);
        loadFullscreenAd();
    }


    /**
     * Back sets no result, so the caller gets Android's default RESULT_CANCELED, and no ad is
     * shown on this path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // The empty intent carries no "position" extra, so a caller must check the result code
        // before reading the extra.
        setResult(RESULT_CANCELED, new Intent());
        finish();
        showFullScreenAds();
    }


    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
        showFullScreenAds();
    }


    private void loadFullscreenAd() {
        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(appConfig.getInterstitial_ad());

        // Create ad request.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The listener requests a new ad both when one opens and when it closes, so a later show
        // call in this instance can find a loaded ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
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
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

    }

    public void showFullScreenAds() {
        // If no ad has loaded yet, the activity still finishes and only a debug line is logged.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

}
