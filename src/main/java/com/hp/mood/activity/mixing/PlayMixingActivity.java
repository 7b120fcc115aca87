/*
 * Plays one Music item through AudioService and lets the user save its audio file to local
 * storage. onCreate first prepares views, the Realm helper, AppConfig and ads, then picks the
 * Music from the intent "id" or from AudioService, loads its cover image and starts and binds the
 * service. The service reports its state through an "audioService" broadcast, which sets
 * isActiveService and updates the controls. Until such a broadcast has reported the service
 * active, each play or seek click starts the service again rather than calling it. A download goes
 * through a storage-permission check and an optional rewarded video, then runs in a PRDownloader
 * dialog, and playback restarts once the file is found on disk.
 */
package com.hp.mood.activity.mixing;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.hp.mood.R;
import com.hp.mood.activity.home.MainActivity;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.AppConfig;
import com.hp.mood.model.Mixing;
import com.hp.mood.model.Music;
import com.hp.mood.realm.RealmHelper;
import com.hp.mood.service.AudioService;
import com.hp.mood.utility.Utils;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.File;
import java.util.ArrayList;

public class PlayMixingActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView img_play_stop;
    private ImageView imageView, imgDownload;
    private Mixing mixing;
    private Music music;
    private LinearLayout layoutMain, layoutMoreMusic;
    private ProgressBar progressBar;
    /**
     * Size of the cover image, set in findViewById: half the device height and the full device
     * width.
     */
    private int height, width;
    private Context context;
    private TextView btn_seek_prev, btn_seek_next;
    private AppConfig appConfig;
    public AudioService audioService;
    private String TAG = PlayMixingActivity.class.getName();
    /**
     * Created in onResume and set back to null in onPause, so a new receiver instance is used
     * after every pause.
     */
    private MyBroadcastReceiver mReceiver = null;

    /**
     * Prevents registering the receiver twice or unregistering it when it is not registered.
     */
    private boolean mIsReceiverRegistered = false;
    /**
     * True from onServiceConnected until the connection is released; both onStop and onDestroy
     * check it, so unbindService runs once per binding.
     */
    private boolean mServiceBound = false;
    /**
     * Set only by MyBroadcastReceiver from the "is_active" extra. While it is false, play and seek
     * clicks call startAudioService instead of the bound service.
     */
    private boolean isActiveService = false;
    private RealmHelper realmHelper;
    private IntentFilter filter;
    private TextView txt_title;
    /**
     * Counts play/pause toggles; on the second toggle an interstitial is shown and the count goes
     * back to 0.
     */
    private int countFullScreen = 0;
    /**
     * PRDownloader id of the running download, used by the Cancel and Pause/Resume buttons of the
     * download dialog.
     */
    private int downloadIdOne;
    private String currentUrl;
    /**
     * Must be set before downloadDialogPr runs, because it is passed to PRDownloader as the target
     * folder.
     */
    String dirPath;
    private String rationale;
    Permissions.Options options;
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;



    FirebaseStorage storage = FirebaseStorage.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView, so the first layout is drawn without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play_mixing);
        hide();
        // Must come before getIntentData and setUiData: it creates realmHelper, appConfig and
        // context, and those methods depend on them.
        findViewById();
        getIntentData();
        loadRewardedVideoAd();
        setUiData();

        // When the file is already saved the download button is hidden; otherwise a new
        // interstitial instance is created and requested.
        if (checkFileInDownloadFolder(music)) {
            imgDownload.setVisibility(View.INVISIBLE);
        } else {
            loadFullscreenAd();
        }

    }

    private void setUiData() {
        try {
            txt_title.setText(music.getName_portugal());
            RequestOptions requestOptions = new RequestOptions();
            // Glide sizes the image to the width and height computed in findViewById.
            requestOptions.override(width, height);
            try {

                // Cover images are read from Firebase Storage at "Images/<image name>.webp".
                String imagePath = "Images/" + music.getImage() + ".webp";
                StorageReference storageReference = storage.getReference().child(imagePath);
                Glide.with(context)
                        .load(storageReference)
                        .apply(requestOptions)
                        .into(imageView);


            } catch (Exception ex) {
                Log.e(TAG, "onBindViewHolder: " + ex);
            }
            // Inside the outer try, so an exception while setting the title (for example when
            // music is null) means the service is never started and the error is only logged.
            startAudioService();
        } catch (Exception ex) {
            Log.e(TAG, "setUiData: " + ex);
        }
    }

    public void showRewardedVideoAd() {
        // Does nothing when no video has loaded; the imgDownload click checks isLoaded first and
        // downloads directly in that case.
        if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * Creates and loads the rewarded video. The download starts when the video completes, or when
     * it is closed before that. onRewarded is not needed for it.
     */
    public void loadRewardedVideoAd() {
        // The listener is attached before loadAd, so no callback from this load is missed.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            // Belongs to this listener instance. It records that onRewardedVideoCompleted already
            // started the download, so closing the video afterwards does not start a second one.
            private boolean isCompleted = false;

            @Override
            public void onRewarded(RewardItem rewardItem) {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                if (!isCompleted) {
                    startDownloading();
                }
                if (mRewardedVideoAd != null) {
                    mRewardedVideoAd.destroy(PlayMixingActivity.this);
                }
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoCompleted() {
                isCompleted = true;
                startDownloading();
                if (mRewardedVideoAd != null) {
                    mRewardedVideoAd.destroy(PlayMixingActivity.this);
                }
            }
        });
        // The ad unit id comes from the AppConfig stored in Realm.
        mRewardedVideoAd.loadAd(appConfig.getRewarded_id(), new AdRequest.Builder().build());
    }

    private void startDownloading() {
        try {
            // "?alt=media" is the Firebase Storage parameter that returns the file content instead
            // of its metadata.
            this.currentUrl = appConfig.getSoundUrl() + music.getMp3_name() + "?alt=media";
            dirPath = ConstantMethod.getLocalDirectoryPath(this);
            // When offline, only a toast is shown and no dialog opens.
            if (ConstantMethod.isConnected(PlayMixingActivity.this)) {
                downloadDialogPr(currentUrl);
            } else {
                Toast.makeText(PlayMixingActivity.this, getString(R.string.lbl_no_internect_connection), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e(TAG, "startDownloading: " + e);
        }
    }

    private void showAdDialog() {
        final Dialog newDialog = new Dialog(context);
        newDialog.setContentView(R.layout.layout_custom_ad_view);

        // Touching outside does not close the dialog; Cancel closes it with no download, and Watch
        // leads to the download through the rewarded video listener.
        newDialog.setCanceledOnTouchOutside(false);
        //get screen size
        Rect displayRectangle = new Rect();
        Window window = newDialog.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        TextView txtCancel = newDialog.findViewById(R.id.txtCancel);
        TextView txtWatch = newDialog.findViewById(R.id.txtWatch);

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newDialog.dismiss();
            }
        });
        txtWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newDialog.dismiss();
                // The dialog is dismissed before the video is shown, so it is not left open behind
                // the ad.
                showRewardedVideoAd();
            }
        });
        newDialog.show();
    }

    /**
     * Shown when a finished download cannot be found at the expected path. It cannot be cancelled,
     * so the user must either retry or leave the activity.
     */
    private void showAlertDownloadDialog() {
        final Dialog newDialog = new Dialog(PlayMixingActivity.this);
        newDialog.setContentView(R.layout.layout_alert_download);
        newDialog.setCancelable(false);
        newDialog.show();
        Button btnCancel = newDialog.findViewById(R.id.btnCancel);
        Button btnDownlaod = newDialog.findViewById(R.id.btnDownlaod);
        btnDownlaod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    newDialog.dismiss();
                    // Runs the same steps as startDownloading: it rebuilds the URL and folder and
                    // checks the connection before opening the progress dialog.
                    currentUrl = appConfig.getSoundUrl() + music.getMp3_name() + "?alt=media";
                    dirPath = ConstantMethod.getLocalDirectoryPath(PlayMixingActivity.this);
                    if (ConstantMethod.isConnected(PlayMixingActivity.this)) {
                        downloadDialogPr(currentUrl);
                    } else {
                        Toast.makeText(PlayMixingActivity.this, getString(R.string.lbl_no_internect_connection), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "onClick: " + ex);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the whole activity, not only the dialog.
                finish();
            }
        });
    }

    private void findViewById() {
        ConstantMethod.stopAllSounds(PlayMixingActivity.this, realmHelper);

        // The rationale and options are used by Permissions.check when the download button is
        // clicked.
        rationale = getString(R.string.msg_rationale);
        options = new Permissions.Options()
                .setRationaleDialogTitle(getString(R.string.txt_info))
                .setSettingsDialogTitle(getString(R.string.txt_warning));

        context = PlayMixingActivity.this;
        // Integer percentages of the screen size: for example, a height of 1920 gives 960 and a
        // width of 1080 stays 1080.
        height = (ConstantMethod.getDeviceHeight(this) * 50) / 100;
        width = (ConstantMethod.getDeviceWidth(this) * 100) / 100;
        filter = new IntentFilter();
        filter.addAction("android.intent.action.TimerBackgound");

        img_play_stop = findViewById(R.id.img_play_stop);
        // Starts on the pause icon because startAudioService asks the service to play right away.
        img_play_stop.setImageResource(R.drawable.pause);

        imageView = findViewById(R.id.imageView);
        imgDownload = findViewById(R.id.imgDownload);
        progressBar = findViewById(R.id.progressBar);
        layoutMain = findViewById(R.id.layoutMain);
        layoutMoreMusic = findViewById(R.id.layoutMoreMusic);
        btn_seek_prev = findViewById(R.id.btn_seek_prev);
        btn_seek_next = findViewById(R.id.btn_seek_next);
        txt_title = findViewById(R.id.txt_title);

        img_play_stop.setOnClickListener(this);
        btn_seek_next.setOnClickListener(this);
        btn_seek_prev.setOnClickListener(this);
        layoutMoreMusic.setOnClickListener(this);
        imgDownload.setOnClickListener(this);

        realmHelper = new RealmHelper(this);
        // appConfig must be loaded before showBannerAd and loadFullscreenAd, which read their ad
        // unit ids from it.
        appConfig = realmHelper.getAppConfig();
        ConstantMethod.stopAllSounds(PlayMixingActivity.this, realmHelper);

        // The cast requires imageView to sit in a RelativeLayout; otherwise a ClassCastException
        // is thrown.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.height = height;
        imageView.setLayoutParams(params);
        showBannerAd();
        loadFullscreenAd();
    }

    private void showBannerAd() {
        // Kept in the adView field so onResume, onPause and onDestroy can resume, pause and
        // destroy this banner.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(appConfig.getBanner_ad());
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void getIntentData() {
        // Any extras make it look up the Music by the "id" string extra. Without extras it uses
        // the content AudioService currently holds, and the layoutMoreMusic click uses the same
        // test.
        if (getIntent().getExtras() != null) {
            music = realmHelper.getMusicRealmListBySubID(getIntent().getStringExtra("id"));
        } else {
            music = AudioService.getContent();
        }
    }

    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_seek_next:
                try {
                    if (isActiveService) {
                        if (audioService != null) {
                            // playAudio is called before seekNext so the next track plays even if
                            // the service was paused; seekPrev is called without it.
                            audioService.playAudio();
                            audioService.seekNext();
                        }
                    } else {
                        startAudioService();
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "onClick: btn_seek_next  " + ex);
                }
                break;
            case R.id.btn_seek_prev:

                try {
                    if (isActiveService) {
                        if (audioService != null) {
                            audioService.seekPrev();
                        }
                    } else {
                        startAudioService();
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "onClick: btn_seek_prev  " + ex);
                }
                break;
            case R.id.imgDownload:
                // Asks for storage read and write. When access is granted, a loaded rewarded video
                // is offered first, otherwise the download starts at once; a denial does nothing.
                Permissions.check(this, permissions, rationale, options, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                            showAdDialog();
                        } else {
                            startDownloading();
                        }
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    }
                });
                break;
            case R.id.img_play_stop:
                try {
                    if (isActiveService) {
                        if (audioService != null) {
                            // The static AudioService.isPlay flag decides whether this click
                            // pauses or resumes.
                            if (AudioService.isPlay) {
                                audioService.pauseAudio();
                                img_play_stop.setImageResource(R.drawable.play);
                            } else {
                                img_play_stop.setImageResource(R.drawable.pause);
                                audioService.playAudio();
                            }
                            // Counted only when the service was actually toggled. For example,
                            // pause and then play shows one interstitial, if one is loaded.
                            countFullScreen++;
                            if (countFullScreen == 2) {
                                showFullScreenAds();
                                countFullScreen = 0;
                            }
                        } else {
                            // The service was reported active but the binding is gone, so it is
                            // started and bound again.
                            startAudioService();
                        }

                    } else {
                        startAudioService();
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "onClick img_play_stop: " + ex);
                }
                break;

            case R.id.layoutMoreMusic:
                try {
                    // With extras, finishing returns to whatever started this activity. Without
                    // extras, MainActivity is started in a new, cleared task with the "val" extra,
                    // and then this activity finishes.
                    if (getIntent().getExtras() != null) {
                        finish();
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("val", "val");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "onClick layoutMoreMusic: " + ex);
                }
                break;
        }
    }

    public void startAudioService() {
        // The spinner stays visible until MyBroadcastReceiver reports the service playing and
        // hides it.
        progressBar.setVisibility(View.VISIBLE);
        Intent serviceIntent = new Intent(PlayMixingActivity.this, AudioService.class);
        serviceIntent.putExtra("isPlay", true);
        serviceIntent.putExtra("id", music.getSub_id());
        // startService keeps the service running after unbinding, and bindService supplies the
        // binder that sets audioService; each call binds again.
        startService(serviceIntent);
        bindService(serviceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    // Class for interacting with the main interface of the service.
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service connection is lost unexpectedly. The reference is cleared
            // and the activity closes, since its controls need the service.
            audioService = null;
            mServiceBound = false;
            finish();
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            // The cast assumes AudioService returns its MyBinder from onBind, which only works
            // when the service runs in this app's process.
            AudioService.MyBinder myBinder = (AudioService.MyBinder) service;
            audioService = myBinder.getService();
            mServiceBound = true;
        }
    };

    private void loadFullscreenAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(appConfig.getInterstitial_ad());
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The listener is attached after loadAd; the reload in onAdOpened and onAdClosed prepares
        // the next ad so a later showFullScreenAds can show it.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            public void onAdOpened() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public void showFullScreenAds() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // When nothing is loaded the toggle still resets countFullScreen, so that turn is
            // skipped.
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    public void downloadDialogPr(String url) {
        final Dialog downloadDialog = new Dialog(PlayMixingActivity.this);
        downloadDialog.setContentView(R.layout.layout_download_view);
        // The dialog cannot be dismissed by the user; only Cancel, a finished download or an error
        // closes it.
        downloadDialog.setCancelable(false);
        downloadDialog.show();

        ProgressBar progressBar = downloadDialog.findViewById(R.id.progressBar);
        TextView txtProgress = downloadDialog.findViewById(R.id.textViewProgress);
        LinearLayout layoutAd = downloadDialog.findViewById(R.id.adContainer);
        TextView txtTitle = downloadDialog.findViewById(R.id.txt_title);
        Button btnCancel = downloadDialog.findViewById(R.id.btnCancel);
        Button btnPause = downloadDialog.findViewById(R.id.btnStatus);
        txtTitle.setText(music.getName_portugal());


        // The bar spins until the download starts or reports progress, and then switches to
        // determinate percent.
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(PlayMixingActivity.this, R.color.black_light_blue), PorterDuff.Mode.SRC_IN);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PRDownloader.cancel(downloadIdOne);
                downloadDialog.dismiss();
            }
        });


        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle. While the download runs it pauses it; otherwise the button is
                // disabled and the spinner returns until onStartOrResume enables it again, and a
                // paused download is resumed.
                if (Status.RUNNING == PRDownloader.getStatus(downloadIdOne)) {
                    PRDownloader.pause(downloadIdOne);
                    return;
                }
                btnPause.setEnabled(false);
                progressBar.setIndeterminate(true);
                progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(PlayMixingActivity.this, R.color.black_light_blue), PorterDuff.Mode.SRC_IN);

                if (Status.PAUSED == PRDownloader.getStatus(downloadIdOne)) {
                    PRDownloader.resume(downloadIdOne);
                    return;
                }
            }
        });


        // A local AdView shown inside the dialog. It is not the adView field, so the lifecycle
        // methods do not pause or destroy it.
        AdView adView = new AdView(PlayMixingActivity.this);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(appConfig.getBanner_ad());
        layoutAd.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                layoutAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                layoutAd.setVisibility(View.GONE);
                Log.e(TAG, "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdOpened() {
                layoutAd.setVisibility(View.VISIBLE);
            }
        });


        // The same name that checkFileInDownloadFolder builds, so a finished download is found at
        // the local directory path + "/" + fileName.
        String fileName = ConstantMethod.getFileName(context, music);
        // The returned id is stored so the dialog buttons can control this download.
        downloadIdOne = PRDownloader.download(url, dirPath, fileName)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                        progressBar.setIndeterminate(false);
                        btnPause.setText(getString(R.string.lbl_pause));
                        btnPause.setEnabled(true);
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                        btnPause.setText(getString(R.string.lbl_resume));
                    }
                }).setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        downloadDialog.dismiss();
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        btnPause.setText(getString(R.string.lbl_pause));
                        // Percent of the stored size, which must be nonzero. For example,
                        // 2,500,000 of 5,000,000 bytes gives 50.
                        long currentProgress = (progress.currentBytes * 100 / music.getSize());
                        progressBar.setProgress((int) currentProgress);
                        txtProgress.setText(Utils.getProgressDisplayLine(progress.currentBytes, music.getSize()));

                        progressBar.setIndeterminate(false);
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        try {
                            downloadDialog.dismiss();
                            // The file is checked on disk before playback; if it is missing, the
                            // retry dialog is shown instead.
                            if (checkFileInDownloadFolder(music)) {
                                startAudioService();
                            } else {
                                showAlertDownloadDialog();
                            }
                        } catch (Exception ex) {
                            Log.e(TAG, "onDownloadComplete: " + ex);
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // Only connection errors show a toast. Every error closes the dialog and
                        // goes back, which finishes this activity by default.
                        if (error.isConnectionError()) {
                            Toast.makeText(PlayMixingActivity.this, getString(R.string.lbl_no_internect_connection), Toast.LENGTH_SHORT).show();
                        }
                        downloadDialog.dismiss();
                        onBackPressed();
                    }
                });
    }


    /**
     * Returns false for a null music, a missing file, or any exception while building the path.
     * The context field must already be set by findViewById.
     */
    public boolean checkFileInDownloadFolder(Music music) {
        boolean isFindFile = false;
        if (music != null) {
            try {
                String fileName = ConstantMethod.getFileName(context, music);
                String filePath = ConstantMethod.getLocalDirectoryPath(context) + "/" + fileName;
                File f = new File(filePath);
                isFindFile = f.exists();
            } catch (Exception ex) {
                return isFindFile;
            }
            if (isFindFile) {
                return true;
            }
            return false;
        }
        return false;
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads "is_active" from the broadcast extras before the try block, so it updates
            // isActiveService even when the UI update below fails.
            isActiveService = intent.getExtras().getBoolean("is_active");
            try {
                if (isActiveService) {
                    // If the service is playing some other sub id than this screen's music, it is
                    // stopped.
                    if (audioService != null && !AudioService.temp_content_id.equalsIgnoreCase(music.getSub_id())) {
                        audioService.stopService();
                    }

                    if (audioService != null) {
                        if (AudioService.isPlay) {
                            // The download button is shown only while the file is not yet saved.
                            if (checkFileInDownloadFolder(music)) {
                                imgDownload.setVisibility(View.INVISIBLE);
                            } else {
                                imgDownload.setVisibility(View.VISIBLE);
                            }
                            // Once playback is confirmed, the main layout appears and the loading
                            // spinner from startAudioService is hidden.
                            layoutMain.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            img_play_stop.setImageResource(R.drawable.pause);
                        } else {
                            img_play_stop.setImageResource(R.drawable.play);
                        }
                    }
                }
            } catch (Exception ex) {
                Log.e(TAG, "onReceive: " + ex);
            }
        }
    }


    @Override
    public void onResume() {
        if (!mIsReceiverRegistered) {
            if (mReceiver == null)
                mReceiver = new MyBroadcastReceiver();
            // Listens for the "audioService" action. Because the receiver is registered only
            // between onResume and onPause, state broadcasts sent while paused are missed.
            registerReceiver(mReceiver, new IntentFilter("audioService"));
            mIsReceiverRegistered = true;
        }
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mIsReceiverRegistered) {
            // Clearing mReceiver makes onResume create a fresh receiver next time.
            unregisterReceiver(mReceiver);
            mReceiver = null;
            mIsReceiverRegistered = false;
        }
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unbinding does not stop playback, because the service was also started with
        // startService.
        if (mServiceBound) {
            unbindService(mServiceConnection);
            mServiceBound = false;
        }
    }

    /**
     * The banner made in showBannerAd; it stays null if that method never ran, so each lifecycle
     * use checks for null.
     */
    AdView adView;

    @Override
    public void onDestroy() {
        // Unbinds if onStop did not already release the binding.
        if (mServiceBound) {
            unbindService(mServiceConnection);
            mServiceBound = false;
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Package-private so ResetDoubleBackPressRunnable can set it back to false.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // The download error handler calls this to leave the screen through the default back
        // behaviour.
        super.onBackPressed();
    }
}
