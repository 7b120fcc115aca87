/*
 * Plays one sleep sound in a loop on a full-screen page with its cover image, and lets the user
 * toggle play and pause, pick a countdown after which the page closes, and download the audio.
 * onCreate wires the views and the MediaPlayer, reads the item through RealmHelper, then setUiData
 * loads the image and ads and calls startPlayWithCurrentItem, which prepares either the downloaded
 * file or the remote URL; onPrepared then starts playback and a default countdown. A download
 * passes a permission check, an optional rewarded video, then a PRDownloader progress dialog whose
 * completion restarts playback from the local file. The path built from
 * ConstantMethod.getLocalDirectoryPath and getFileName decides local versus streamed playback and
 * whether the download icon shows.
 */
package com.hp.mood.activity.sleep;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.hp.mood.activity.sound.SelectTimeActivity;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.AppConfig;
import com.hp.mood.model.Sleep;
import com.hp.mood.realm.RealmHelper;
import com.hp.mood.service.AudioService;
import com.hp.mood.utility.Utils;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class SleepPlayActivity extends AppCompatActivity implements View.OnClickListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private String TAG = SleepPlayActivity.class.getName();
    private Sleep sleep;
    private TextView txt_title;
    private ImageView img_play_stop, imageView, imgDownload;
    private RealmHelper realmHelper;
    private MediaPlayer mediaPlayer;
    private Context context;
    AdView adView;
    private CountDownTimer countDownTimer;
    /**
     * width and height size the cover image (full device width, half its height); countFullScreen
     * counts play/pause taps between interstitials and goes back to 0 each time it reaches 2.
     */
    private int width, height, countFullScreen;
    private TextView txtTimer;
    /**
     * Countdown lengths in milliseconds, indexed by the position SelectTimeActivity returns;
     * indices 0 to 4 are 15, 25, 40, 60 and 120 minutes, while onActivityResult cancels the
     * countdown instead of starting one for the entries at indices 5 and 6.
     */
    long timer[] = {15 * 60000, 25 * 60000, 40 * 60000, 60 * 60000, 120 * 60000, 0, 10};
    /**
     * True only after playAudio has called start and until pauseAudio pauses; the play/pause
     * button reads it to choose which way to toggle.
     */
    private boolean isPlay = false;
    /**
     * currentUrl holds either the local file path or, when no local copy exists, the remote audio
     * URL; myDirPath is the local folder checked for downloaded copies.
     */
    private String currentUrl, myDirPath;
    private IntentFilter filter;
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;

    private LinearLayout layoutMain;
    String dirPath;
    private ProgressBar progressBar;
    /**
     * Id returned by PRDownloader.download; the dialog's cancel, pause and resume buttons read it
     * at click time, so they act on the most recently started download.
     */
    private int downloadIdOne;
    private AppConfig appConfig;

    private String rationale;
    Permissions.Options options;
    /**
     * Storage permissions requested before a download is allowed to start.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    FirebaseStorage storage = FirebaseStorage.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play_sleep);
        hide();
        // Must run before getIntentData and setUiData: it creates realmHelper, mediaPlayer,
        // context, myDirPath and the image size that those two methods read.
        findViewById();
        getIntentData();
        setUiData();
    }


    private void setUiData() {
        txt_title.setText(sleep.getTitle_portugal());
        RequestOptions requestOptions = new RequestOptions();
        // Glide resizes the image to the size computed in findViewById, so it matches the
        // ImageView's fixed height.
        requestOptions.override(width, height);
        try {
            // Turns the asset name into a storage path; for example "10_rain-night.jpg" becomes
            // "ten_rain-night.jpg", then "ten_rain-night", then "ten_rain_night", giving
            // "Images/ten_rain_night.webp". ".jpg" is removed before other dots become
            // underscores, otherwise the extension would survive as "_jpg".
            String imgPath = "Images/" + sleep.getAssetImage().replace("10_", "ten_").replace(".jpg", "").replace(".", "_").replace(" ", "_").replace("-", "_").toLowerCase() + ".webp";
            StorageReference reference = storage.getReference().child(imgPath);
            Log.e(TAG, "onBindViewHolder: ."+imgPath );
            Glide.with(context).load(reference).apply(requestOptions).into(imageView);
        } catch (Exception e) {
            // Reached if building the path throws, for example on a null asset name, so the view
            // is given an empty model rather than the storage reference.
            Glide.with(context).load("").apply(requestOptions).into(imageView);
        }
        loadFullscreenAd();
        // A rewarded ad is loaded only when no local copy exists, because the download flow is the
        // only place that offers it.
        if (checkFileInDownloadFolder(sleep)) {
            imgDownload.setVisibility(View.INVISIBLE);
        } else {
            loadRewardedVideoAd();
        }
        startPlayWithCurrentItem();
    }

    public void startPlayWithCurrentItem() {
        try {
            if (sleep != null) {
                // The activity's spinner stays visible until onPrepared hides it.
                progressBar.setVisibility(View.VISIBLE);
                String fileName = ConstantMethod.getFileName(this, sleep);
                currentUrl = myDirPath + "/" + fileName;
            } else {
                // An empty URL makes addDataSource show a toast instead of preparing the player.
                currentUrl = "";
            }
            addDataSource();
        } catch (Exception e) {
            Log.e(TAG, "startPlayWithCurrentItem: " + e);
        }
    }

    private void addDataSource() {
        try {
            File file = new File(currentUrl);
            if (!currentUrl.equals("")) {
                isPlay = false;
                // stop and reset return the player to its idle state so a new data source can be
                // set; this matters when a finished download calls back in here while the stream
                // is already playing.
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.setLooping(true);
                // Play the downloaded copy if present, otherwise stream from the remote URL
                if (file.isFile()) {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    // The file descriptor has been handed over once setDataSource returns, so the
                    // stream can be closed right away.
                    mediaPlayer.setDataSource(fileInputStream.getFD());
                    fileInputStream.close();
                } else {
                    // No local file, so currentUrl is overwritten with the remote URL and the
                    // player streams it.
                    currentUrl = sleep.getAudioUrl();
                    mediaPlayer.setDataSource(currentUrl);
                }
                // Preparation runs in the background; playback starts later in onPrepared, not
                // here.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnPreparedListener(this);
            } else {
                Toast.makeText(this, "Invalid url found..", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e(TAG, "addDataSource: " + e);
            e.printStackTrace();
        }
    }

    private void startDownloading() {
        // currentUrl now holds the remote URL being downloaded; startPlayWithCurrentItem rebuilds
        // it from the local folder after completion.
        currentUrl = sleep.getAudioUrl();
        dirPath = ConstantMethod.getLocalDirectoryPath(this);
        // Without a connection the user only gets a toast and no dialog is shown.
        if (ConstantMethod.isConnected(this)) {
            downloadDialogPr(currentUrl);
        } else {
            Toast.makeText(SleepPlayActivity.this, getString(R.string.lbl_no_internect_connection), Toast.LENGTH_SHORT).show();
        }
    }

    private void showAdDialog() {
        // Offers the rewarded video before a download; cancelling only closes the dialog, so no
        // download starts from this path.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.layout_custom_ad_view);
        dialog.setCanceledOnTouchOutside(false);
        Rect displayRectangle = new Rect();
        Window window = dialog.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        TextView txtWatch = (TextView) dialog.findViewById(R.id.txtWatch);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txtWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // From here the download is started by the rewarded-ad listener, whether the video
                // is watched to the end or closed early.
                showRewardedVideoAd();
            }
        });
        dialog.show();
    }

    private void findViewById() {
        // Stops the background service and, below, every other sound, so only this page's player
        // is heard.
        stopService(new Intent(this, AudioService.class));
        rationale = getString(R.string.msg_rationale);
        options = new Permissions.Options()
                .setRationaleDialogTitle(getString(R.string.txt_info))
                .setSettingsDialogTitle(getString(R.string.txt_warning));
        context = this;
        // Integer percentages of the device size; a 1920-pixel-high screen gives a 960-pixel image
        // height.
        height = ConstantMethod.getDeviceHeight(this) * 50 / 100;
        width = ConstantMethod.getDeviceWidth(this) * 100 / 100;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        myDirPath = ConstantMethod.getLocalDirectoryPath(this);
        filter = new IntentFilter();
        filter.addAction("android.intent.action.TimerBackgound");

        img_play_stop = (ImageView) findViewById(R.id.img_play_stop);
        // Shows pause from the start because onPrepared begins playback without a tap.
        img_play_stop.setImageResource(R.drawable.pause);
        layoutMain = (LinearLayout) findViewById(R.id.layoutMain);
        imageView = (ImageView) findViewById(R.id.imageView);
        imgDownload = (ImageView) findViewById(R.id.imgDownload);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txtTimer = (TextView) findViewById(R.id.txtTimer);
        txtTimer.setOnClickListener(this);
        img_play_stop.setOnClickListener(this);
        imgDownload.setOnClickListener(this);
        realmHelper = new RealmHelper(this);
        appConfig = realmHelper.getAppConfig();
        ConstantMethod.stopAllSounds(this, realmHelper);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Applies the computed half-screen height to the image view.
        params.height = height;
        imageView.setLayoutParams(params);
        showBannerAd();

    }

    private void showBannerAd() {
        AdView bannerAdView = new AdView(this);
        bannerAdView.setAdSize(AdSize.SMART_BANNER);
        // The banner ad unit id comes from the AppConfig read from Realm just above, so appConfig
        // must be set before this call.
        bannerAdView.setAdUnitId(appConfig.getBanner_ad());
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    private void getIntentData() {
        if (getIntent().getExtras() != null) {
            // Looks the sound up by the "id" int extra, defaulting to 0; if the intent has no
            // extras, sleep stays null.
            sleep = realmHelper.getSleepRealmListBySubID(getIntent().getIntExtra("id", 0));
        }
    }

    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDownload:
                // The download flow runs only after both storage permissions are granted.
                Permissions.check(this, permissions, rationale, options, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // If a rewarded ad is ready the user is asked to watch it first; otherwise
                        // the download starts at once.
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
            case R.id.txtTimer:
                // Request code 200 is the one onActivityResult checks for the chosen countdown.
                startActivityForResult(new Intent(SleepPlayActivity.this, SelectTimeActivity.class), 200);
                break;
            case R.id.img_play_stop:
                try {
                    // The icon flips on every tap, even when playAudio or pauseAudio do nothing
                    // because preparation has not finished.
                    if (isPlay) {
                        pauseAudio();
                        img_play_stop.setImageResource(R.drawable.play);
                    } else {
                        img_play_stop.setImageResource(R.drawable.pause);
                        playAudio();
                    }
                    // Show an interstitial on every second play/pause toggle
                    countFullScreen++;
                    if (countFullScreen == 2) {
                        showFullScreenAds();
                        countFullScreen = 0;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onClick img_play_stop: " + e);
                }
                break;
        }
    }

    private void loadFullscreenAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(appConfig.getInterstitial_ad());
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
                // A fresh interstitial is requested as soon as one opens or closes, so the next
                // second tap has an ad ready.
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

    public void showFullScreenAds() {
        // If no interstitial is loaded yet, the tap only logs and the counter is still reset by
        // the caller.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    public void downloadDialogPr(String downloadUrl) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_download_view);
        // Not cancelable, so the dialog closes only through cancel, error or completion.
        dialog.setCancelable(false);
        dialog.show();
        // This local progressBar belongs to the dialog and shadows the activity's spinner for the
        // rest of the method.
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
        TextView textViewProgress = (TextView) dialog.findViewById(R.id.textViewProgress);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_title);
        LinearLayout adContainer = (LinearLayout) dialog.findViewById(R.id.adContainer);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        Button btnStatus = (Button) dialog.findViewById(R.id.btnStatus);
        txtTitle.setText(sleep.getTitle_portugal());
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.black_light_blue), PorterDuff.Mode.SRC_IN);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PRDownloader.cancel(downloadIdOne);
                dialog.dismiss();
            }
        });
        btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While running, the button pauses; otherwise it disables itself and resumes a
                // paused download, and onStartOrResume enables it again.
                if (Status.RUNNING == PRDownloader.getStatus(downloadIdOne)) {
                    PRDownloader.pause(downloadIdOne);
                    return;
                }

                btnStatus.setEnabled(false);
                progressBar.setIndeterminate(true);
                progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(SleepPlayActivity.this, R.color.black_light_blue), PorterDuff.Mode.SRC_IN);

                if (Status.PAUSED == PRDownloader.getStatus(downloadIdOne)) {
                    PRDownloader.resume(downloadIdOne);
                    return;
                }
            }
        });
        // A medium-rectangle banner fills the dialog; its container is hidden if the ad fails to
        // load.
        AdView bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
        bannerAd.setAdUnitId(appConfig.getBanner_ad());
        adContainer.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adContainer.setVisibility(View.GONE);
                Log.e(TAG, "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdOpened() {
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // Uses the same file name and local folder that checkFileInDownloadFolder builds, so a
        // finished download is found by that check.
        String fileName = ConstantMethod.getFileName(context, sleep);

        downloadIdOne = PRDownloader.download(downloadUrl, dirPath, fileName).build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                        // Switches the bar from the indeterminate spinner to a percentage once
                        // bytes start arriving.
                        progressBar.setIndeterminate(false);
                        btnStatus.setText(getString(R.string.lbl_pause));
                        btnStatus.setEnabled(true);
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                        btnStatus.setText(getString(R.string.lbl_resume));
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        btnStatus.setText(getString(R.string.lbl_pause));
                        // Multiplying before dividing keeps integer precision: 512000 of 2048000
                        // bytes gives 51200000 / 2048000 = 25, whereas dividing first would give
                        // 0.
                        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                        progressBar.setProgress((int) progressPercent);
                        textViewProgress.setText(Utils.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                        progressBar.setIndeterminate(false);
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {

                        dialog.dismiss();
                        // On success playback is restarted from the local file via
                        // startPlayWithCurrentItem; if the file is missing the download icon stays
                        // visible.
                        if (checkFileInDownloadFolder(sleep)) {
                            imgDownload.setVisibility(View.INVISIBLE);
                            startPlayWithCurrentItem();
                        } else {
                            imgDownload.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // Only connection errors produce a toast; any error closes the dialog.
                        if (error.isConnectionError()) {
                            Toast.makeText(SleepPlayActivity.this, getString(R.string.lbl_no_internect_connection), Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Checks existence only, using the same path startPlayWithCurrentItem and the download use.
     */
    public boolean checkFileInDownloadFolder(Sleep localItem) {
        String fileName = ConstantMethod.getFileName(context, localItem);
        String filePathFull = ConstantMethod.getLocalDirectoryPath(context) + "/" + fileName;
        File file = new File(filePathFull);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases the player and cancels the countdown so its onFinish cannot call finish after
        // the activity is gone.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (adView != null) {
            adView.destroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Stops audio at once before the activity closes, instead of waiting for onDestroy.
        mediaPlayer.stop();
        mediaPlayer.reset();
        super.onBackPressed();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Any playback error closes the page; returning false also lets MediaPlayer call
        // onCompletion.
        finish();
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            // Stores the duration in the static field AudioService.lengthOfAudio; playAudio and
            // pauseAudio do nothing while it is 0.
            AudioService.lengthOfAudio = mp.getDuration();
            Log.e(TAG, "onPrepared: sixe " + AudioService.lengthOfAudio);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setLooping(true);
            playAudio();
            // Every successful preparation starts timer[0], a 15-minute (900000 ms) countdown,
            // replacing any countdown the user picked, including after a finished download
            // re-prepares the player.
            startTimer(0, true);
            layoutMain.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            img_play_stop.setImageResource(R.drawable.pause);
            // The download icon is hidden once a local copy exists.
            if (checkFileInDownloadFolder(sleep)) {
                imgDownload.setVisibility(View.INVISIBLE);
            } else {
                imgDownload.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(TAG, "onPrepared: " + e);
        }
    }

    public void playAudio() {
        try {
            // Guards against starting before any preparation has reported a duration.
            if (AudioService.lengthOfAudio != 0) {
                isPlay = true;
                mediaPlayer.start();
            }
        } catch (Exception e) {
            Log.e(TAG, "playAudio: " + e);
        }
    }

    public void pauseAudio() {
        try {
            // Pauses only if this activity started playback and a duration is known.
            if (isPlay && AudioService.lengthOfAudio != 0) {
                mediaPlayer.pause();
                isPlay = false;
            }
        } catch (Exception e) {
            Log.e(TAG, "pauseAudio: " + e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                // The position indexes timer; for example 4 selects 120 * 60000 = 7200000 ms.
                int pos = intent.getIntExtra("position", 0);
                // The values 0 and 10 at indices 5 and 6 are handled as no countdown rather than
                // started.
                if (timer[pos] == 0 || timer[pos] == 10) {
                    // Off: the running countdown is cancelled, so nothing closes the screen.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    txtTimer.setText(getString(R.string.lbl_timer));
                } else {
                    startTimer(pos, true);
                }
            }
        }
    }

    private void startTimer(final int position, boolean countOne) {
        try {
            // Only one countdown can exist; the previous one is cancelled before the new one
            // starts.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Ticks once a second; the countOne argument is not read.
            countDownTimer = new CountDownTimer(timer[position], 1000) {
                public void onTick(long millisUntilFinished) {
                    int seconds = (int) (millisUntilFinished / 1000);
                    int minutes = seconds / 60;

                    // Hours appear only above 60 minutes: 7200000 ms gives 7200 s, 120 min, shown
                    // as "2:00:00", while exactly 60 minutes shows "60:00" and 3660 s (61 min)
                    // shows "1:01:00".
                    if (minutes > 60) {
                        int hours = minutes / 60;
                        minutes = minutes % 60;
                        seconds = seconds % 60;
                        txtTimer.setText(getString(R.string.lbl_left_time) + " : " + String.format("%d:%02d:%02d", hours, minutes, seconds));
                    } else {
                        seconds = seconds % 60;
                        txtTimer.setText(getString(R.string.lbl_left_time) + " : " + String.format("%d:%02d", minutes, seconds));
                    }
                }

                public void onFinish() {
                    txtTimer.setText(getString(R.string.lbl_timer));
                    // When the countdown ends the page closes, and onDestroy then stops and
                    // releases the player.
                    finish();
                }

            }.start();
        } catch (Exception e) {
            Log.e(TAG, "startTimer: " + e);
        }
    }

    public void showRewardedVideoAd() {
        // Does nothing if the ad is not loaded, leaving the user without a download.
        if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    public void loadRewardedVideoAd() {
        // Gets the rewarded-ad instance tied to this activity; the listener below drives the
        // download.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            // Per-listener flag that stops onRewardedVideoAdClosed from starting a second download
            // after the video was finished.
            private boolean isCompleted = false;

            @Override
            public void onRewarded(RewardItem reward) {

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
            public void onRewardedVideoAdClosed() {
                // The download starts once the ad is dismissed, unless the finished video already
                // started it, and the ad instance is then destroyed.
                if (!isCompleted) {
                    startDownloading();
                }
                if (mRewardedVideoAd != null) {
                    mRewardedVideoAd.destroy(SleepPlayActivity.this);
                }
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // A failed load immediately requests another ad with the same unit id.
                mRewardedVideoAd.loadAd(appConfig.getRewarded_id(), new AdRequest.Builder().build());
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Finishing the video starts the download.
                isCompleted = true;
                startDownloading();
                mRewardedVideoAd.destroy(SleepPlayActivity.this);
            }
        });

        // The load is issued after the listener is set, so load callbacks reach it.
        mRewardedVideoAd.loadAd(appConfig.getRewarded_id(),
                new AdRequest.Builder().build());
    }

}
