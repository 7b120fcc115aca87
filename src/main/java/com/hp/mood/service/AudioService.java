/*
 * Plays one Music item at a time in a foreground service, from a local file when one exists or
 * else from a remote URL built from AppConfig. Start intents either carry an id extra, which loads
 * a new item, or an action string sent by the notification buttons to play, pause, seek 30 seconds
 * or close. After prepareAsync, onPrepared sets lengthOfAudio and starts a 500 ms handler loop. On
 * each tick the loop saves the seek position to Realm, broadcasts progress to the UI and rebuilds
 * the notification. State is shared with other classes through the static isPlay, isPause,
 * lengthOfAudio, content and temp_content_id fields.
 */
package com.hp.mood.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.hp.mood.R;
import com.hp.mood.activity.mixing.PlayMixingActivity;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.AppConfig;
import com.hp.mood.model.Music;
import com.hp.mood.realm.RealmHelper;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.util.Formatter;
import java.util.Locale;

public class AudioService extends Service implements
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    /**
     * Interval in milliseconds between progress ticks in updateSeekProgress.
     */
    private static final int delay = 500;
    private static final String LOG_TAG = "BoundService";
    private static final String TAG = AudioService.class.toString();
    /**
     * Static play and pause flags, so other classes can read playback state without binding;
     * updateRunTime derives isPlay from isPause.
     */
    public static boolean isPlay = false;
    public static boolean isPause = false;
    /**
     * Duration in milliseconds of the prepared item, or 0 while nothing is prepared; playAudio,
     * seekNext, seekPrev and pauseAudio do nothing while it is 0.
     */
    public static int lengthOfAudio = 0;
    public static Music content;
    /**
     * Id of the item last loaded; onStartCommand compares against it to skip reloading the same
     * item, and stopService sets it back to "0".
     */
    public static String temp_content_id = "0";
    /**
     * Action of the progress broadcast; the key_ constants below name its extras.
     */
    public static final String str_receiver = "audioService";
    public static final String key_progress = "seekProgress";
    public static final String key_time = "time";
    public static final String KEY_ID = "id";
    public static final String KEY_IS_PLAY = "isPlay";
    public static final String key_secondary_progress = "seekSecondaryProgress";
    public static final String key_is_active = "is_active";
    public static final String key_id = "id";
    /**
     * Action strings sent back to this service by the notification buttons and dispatched in
     * onStartCommand.
     */
    public static final String ACTION_PLAY = "action_play";
    public static final String ACTION_PAUSE = "action_pause";
    public static final String ACTION_SEEK_NEXT = "action_seek_next";
    public static final String ACTION_SEEK_PREV = "action_seek_prev";
    public static final String ACTION_CLOSE = "action_close";
    private Handler handler = new Handler();
    private MediaPlayer mediaPlayer;
    private IBinder mBinder = new MyBinder();
    private int NOTIFY_ID = 10;
    private String currentUrl;
    private NotificationManager mNotificationManager;
    private RealmHelper realmHelper;
    private AppConfig appConfig;
    private String myDirPath;
    private CountDownTimer countDownTimer;
    private boolean isActive = true;
    private int secondaryProgress = 0;
    private NotificationCompat.Builder notificationBuilder;
    private int currentProgress = 0;
    private String name;
    private Intent progressIntent;
    private String content_id;
    private int currentItemPos = 0;
    private Drawable drawable;
    private int id;

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        realmHelper = new RealmHelper(this);
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        realmHelper = new RealmHelper(this);
        appConfig = realmHelper.getAppConfig();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        myDirPath = ConstantMethod.getLocalDirectoryPath(this);
        // One intent is reused for every progress broadcast, and its extras are overwritten on
        // each tick.
        progressIntent = new Intent(str_receiver);
        isPlay = false;
        isActive = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Intents with an action come from the notification buttons, while intents with only
            // extras come from a screen asking for an item by id.
            if (intent.getAction() != null) {
                if (intent.getAction().equals(ACTION_PLAY)) {
                    playAudio();
                } else if (intent.getAction().equals(ACTION_SEEK_NEXT)) {
                    seekNext();
                } else if (intent.getAction().equals(ACTION_SEEK_PREV)) {
                    seekPrev();
                } else if (intent.getAction().equals(ACTION_PAUSE)) {
                    pauseAudio();
                } else if (intent.getAction().equals(ACTION_CLOSE)) {
                    stopService();
                }
            } else {
                if (intent.getExtras() != null) {
                    isActive = true;
                    // For a new id, lengthOfAudio is reset to 0 so the start call below is
                    // skipped; playback then begins later from onPrepared. For example, id "5"
                    // after "3" reloads the item, while a second "5" skips reloading and resumes
                    // the already prepared player.
                    content_id = intent.getExtras().getString(KEY_ID, "0");
                    content = realmHelper.getMusicRealmListBySubID(content_id);
                    if (!temp_content_id.equalsIgnoreCase(content_id)) {
                        lengthOfAudio = 0;
                        startPlayWithCurrentItem();
                    }
                    if (lengthOfAudio != 0) {
                        try {
                            mediaPlayer.start();
                            isPause = false;
                        } catch (Exception e) {
                            Log.e(TAG, "onStartCommand: " + e);
                        }
                    }
                    // Recorded after the comparison, so the next intent with the same id counts as
                    // a resume.
                    temp_content_id = content_id;
                }
            }

            // Runs after every handled command, including the button actions.
            ConstantMethod.stopAllSounds(this, realmHelper);
        } catch (Exception e) {
            Log.e(TAG, "onStartCommand: " + e);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public static Music getContent() {
        return content;
    }

    /**
     * Overloads Context.stopService(Intent), which it calls below to end the service. Resetting
     * temp_content_id to "0" makes the next id intent load its item again.
     */
    public void stopService() {
        try {
            temp_content_id = "0";
            isPlay = false;
            isPause = true;
            isActive = false;
            lengthOfAudio = 0;
            // Stops the tick loop first, so no tick rebuilds the notification after it is
            // cancelled.
            handler.removeCallbacksAndMessages(null);
            // lengthOfAudio is already 0 here, so this call saves the seek position but sends no
            // broadcast.
            updateRunTime();
            stopForeground(true);
            stopService(new Intent(this, AudioService.class));
            mediaPlayer.stop();
            mediaPlayer.reset();
            mNotificationManager.cancel(NOTIFY_ID);
        } catch (Exception e) {
            Log.e(TAG, "stopService: " + e);
        }
    }

    /**
     * When content is null, currentUrl is empty, so addDataSource shows a toast instead of
     * loading. A foreground notification is requested either way.
     */
    public void startPlayWithCurrentItem() {
        try {
            if (content != null) {
                String fileName = ConstantMethod.getFileName(this, content);
                currentUrl = myDirPath + "/" + fileName;
            } else {
                currentUrl = "";
            }

            addDataSource();
            startForeground();
        } catch (Exception e) {
            Log.e(TAG, "startPlayWithCurrentItem: " + e);
        }
    }

    private void addDataSource() {
        try {
            // The player is stopped and reset before setDataSource, because a data source can only
            // be set on a reset or idle MediaPlayer.
            File file = new File(currentUrl);
            if (!currentUrl.equals("")) {
                isPlay = false;
                currentProgress = 0;
                secondaryProgress = 0;
                mediaPlayer.stop();
                mediaPlayer.reset();
                // A downloaded copy under myDirPath is preferred; the stream can be closed right
                // after setDataSource because the player takes the descriptor at that point.
                if (file.isFile()) {
                    FileInputStream is = new FileInputStream(file);
                    mediaPlayer.setDataSource(is.getFD());
                    is.close();
                } else {
                    // Without a local file, the URL is the configured sound base plus the item's
                    // mp3 name and an "?alt=media" query.
                    currentUrl = appConfig.getSoundUrl() + content.getMp3_name() + "?alt=media";
                    mediaPlayer.setDataSource(currentUrl);
                }
                // Preparation is asynchronous; playback continues in onPrepared, or onError on
                // failure.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnPreparedListener(this);
            } else {
                Toast.makeText(this, "Invalid url found..", Toast.LENGTH_SHORT).show();
            }

            updateRunTime();

        } catch (Exception e) {
            Log.e(TAG, "addDataSource: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Called on every tick and on each state change. It writes the current position into the Music
     * object and broadcasts progress only once a duration is known.
     */
    public void updateRunTime() {
        try {
            int currentTime = mediaPlayer.getCurrentPosition();
            if (isPause) {
                isPlay = false;
            } else {
                isPlay = true;
            }
            // A position of 0 is not saved, so a freshly reset player does not overwrite a stored
            // seek position.
            if (currentTime != 0) {
                try {
                    realmHelper.getRealmObject().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            content.setSeekPos(mediaPlayer.getCurrentPosition());
                        }
                    });
                } catch (Exception e) {
                    // If the Realm write fails, the notification is cancelled, but the tick loop
                    // keeps running.
                    mNotificationManager.cancel(NOTIFY_ID);
                    Log.e(TAG, "updateRunTime: " + e);
                }
            }

            // This is a percentage of the duration: a position of 45000 ms in a 180000 ms item
            // gives 25.
            currentProgress = (int) (((float) mediaPlayer.getCurrentPosition() / lengthOfAudio) * 100);
            if (lengthOfAudio != 0) {
                // The time text counts down: 180000 − 45000 = 135000 ms, shown as "02:15".
                progressIntent.putExtra(key_time, stringForTime(lengthOfAudio - currentTime));
                progressIntent.putExtra(key_secondary_progress, secondaryProgress);
                progressIntent.putExtra(key_progress, currentProgress);
                progressIntent.putExtra(key_is_active, isActive);
                sendBroadcast(progressIntent);
            }
        } catch (Exception e) {
            Log.e(TAG, "updateRunTime: " + e);
        }

    }

    /**
     * Only acts once onPrepared has set lengthOfAudio. Each call restarts the progress loop.
     */
    public void playAudio() {
        try {
            if (lengthOfAudio != 0) {
                isPlay = true;
                isPause = false;
                mediaPlayer.start();
                updateSeekProgress();
            }
        } catch (Exception e) {
            Log.e(TAG, "playAudio: " + e);
        }
    }

    private void updateSeekProgress() {
        try {
            // A loop already running is removed first, so only one tick runs every delay ms.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The loop re-posts itself, so it runs until handler callbacks are removed in
                    // stopService or by the next call here.
                    updateRunTime();
                    updateNotification();
                    handler.postDelayed(this, delay);
                }
            }, delay);
        } catch (Exception e) {
            Log.e(TAG, "updateSeekProgress: " + e);
        }
    }

    public void seekNext() {
        try {
            if (mediaPlayer != null && lengthOfAudio != 0) {
                // Skips 30000 ms ahead of the current position and also resumes playback if it was
                // paused.
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 30000);
                mediaPlayer.start();
                isPlay = true;
                isPause = false;
            }
        } catch (Exception e) {
            Log.e(TAG, "seekNext: " + e);
        }
    }

    public void seekPrev() {
        try {
            if (mediaPlayer != null && lengthOfAudio != 0) {
                // Goes back 30000 ms; a position under 30 seconds gives a negative target that is
                // passed to seekTo unchanged.
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 30000);
                mediaPlayer.start();
                isPlay = true;
                isPause = false;
            }
        } catch (Exception e) {
            Log.e(TAG, "seekPrev: " + e);
        }
    }

    /**
     * Requires isPlay, so pausing twice is a no-op. The tick loop keeps running, which switches
     * the notification button back to play.
     */
    public void pauseAudio() {
        try {
            if (isPlay && lengthOfAudio != 0) {
                mediaPlayer.pause();
                isPause = true;
                isPlay = false;
            }
        } catch (Exception e) {
            Log.e(TAG, "pauseAudio: " + e);
        }
    }

    private void startForeground() {
        try {
            startForeground(NOTIFY_ID, createNotification());
        } catch (Exception e) {
            Log.e(TAG, "startForeground: " + e);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            // The duration comes from the item's stored time string, read as milliseconds, and not
            // from the player. If parsing fails, lengthOfAudio stays 0 and playback does not
            // start.
            lengthOfAudio = Integer.parseInt(content.getTime());
            Log.e(TAG, "onPrepared: sixe " + lengthOfAudio);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            playAudio();
        } catch (Exception e) {
            Log.e(TAG, "onPrepared: " + e);
        }
    }

    /**
     * Returning false makes MediaPlayer call onCompletion next, which stops the service.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onError: " + what);
        isPlay = false;
        updateRunTime();
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    /**
     * When the item finishes, it saves the final state and tears the whole service down, so the
     * next item needs a new start intent.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        isPlay = false;
        updateRunTime();
        stopService();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.v(LOG_TAG, "in onBind");
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        Log.v(LOG_TAG, "in onRebind");
        super.onRebind(intent);
    }

    /**
     * Returning true makes the system call onRebind, rather than onBind, when a client binds
     * again.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        Log.v(LOG_TAG, "in onUnbind");
        return true;
    }

    /**
     * Calls this class's stopService() so that the player is stopped and reset and the
     * notification removed even when destruction comes from elsewhere.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            stopService();
            mNotificationManager.cancel(NOTIFY_ID);
        } catch (Exception ignored) {

        }
    }

    /**
     * Formats milliseconds as m:ss-style text, adding hours only when needed: 3725000 ms gives
     * "1:02:05" and 135000 ms gives "02:15". On an exception it falls back to "00:00".
     */
    private String stringForTime(int timeMs) {
        try {
            StringBuilder mFormatBuilder = new StringBuilder();
            Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

            int totalSeconds = timeMs / 1000;

            int seconds = totalSeconds % 60;
            int minutes = (totalSeconds / 60) % 60;
            int hours = totalSeconds / 3600;

            mFormatBuilder.setLength(0);
            if (hours > 0) {
                return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
            } else {
                return mFormatter.format("%02d:%02d", minutes, seconds).toString();
            }
        } catch (Exception e) {
            return "00:00";
        }
    }

    /**
     * Handed out by onBind so that bound clients can call the service's methods directly.
     */
    public class MyBinder extends Binder {
        public AudioService getService() {
            return AudioService.this;
        }

    }

    /**
     * Called on each tick. A null result from createNotification just skips that update.
     */
    private void updateNotification() {
        Notification notification = createNotification();
        if (notification != null) {
            mNotificationManager.notify(NOTIFY_ID, notification);
        }
    }

    /**
     * Builds the player notification with a custom big view. The play button's icon and action
     * follow isPlay, and the remaining-time text and progress bar come from lengthOfAudio and the
     * player position. It returns null on any failure, such as a null content.
     */
    private Notification createNotification() {
        try {
            String channelID = getString(R.string.app_name);
            Intent resultIntent = new Intent(this, PlayMixingActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, 0);
            // On Android O and later, a channel named after the app is registered on every build
            // before the notification uses it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel mChannel = new NotificationChannel(channelID, channelID, importance);
                mChannel.setDescription(channelID);
                mChannel.setLightColor(Color.RED);
                mNotificationManager.createNotificationChannel(mChannel);
            }
            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.row_item_notificaiton_player);
            contentView.setTextViewText(R.id.txt_title, content.getName_portugal());

            try {
                contentView.setImageViewResource(R.id.imageBackground, R.drawable.bg_dialog1);
            } catch (Exception e) {
                Log.e("MyTag", "Failure to get drawable id.", e);
                contentView.setImageViewResource(R.id.imageBackground, R.drawable.rounded_shape_border_pink_color);
            }
            contentView.setTextViewText(R.id.txt_title, content.getName_portugal());

            if (isPlay) {
                contentView.setImageViewResource(R.id.btn_play, R.drawable.icon_puase);
            } else {
                contentView.setImageViewResource(R.id.btn_play, R.drawable.icon_play_white);
            }
            Intent serviceIntent_play = new Intent(this, AudioService.class);
            // The button sends the opposite of the current state: while playing, a tap sends
            // ACTION_PAUSE.
            if (isPlay) {
                serviceIntent_play.setAction(ACTION_PAUSE);
            } else {
                serviceIntent_play.setAction(ACTION_PLAY);
            }
            // The button PendingIntents share request code NOTIFY_ID but differ by action, so they
            // stay separate intents.
            contentView.setOnClickPendingIntent(R.id.btn_play, PendingIntent.getService(this, NOTIFY_ID, serviceIntent_play, 0));

            contentView.setTextViewText(R.id.txt_run_time, stringForTime(lengthOfAudio - mediaPlayer.getCurrentPosition()));

            Intent serviceIntent_next = new Intent(this, AudioService.class);
            serviceIntent_next.setAction(ACTION_SEEK_NEXT);
            contentView.setOnClickPendingIntent(R.id.btn_seek_next, PendingIntent.getService(this, NOTIFY_ID, serviceIntent_next, 0));

            Intent serviceIntent_prev = new Intent(this, AudioService.class);
            serviceIntent_prev.setAction(ACTION_SEEK_PREV);
            contentView.setOnClickPendingIntent(R.id.btn_seek_prev, PendingIntent.getService(this, NOTIFY_ID, serviceIntent_prev, 0));

            Intent serviceIntent_close = new Intent(this, AudioService.class);
            serviceIntent_close.setAction(ACTION_CLOSE);
            contentView.setOnClickPendingIntent(R.id.btn_close, PendingIntent.getService(this, NOTIFY_ID, serviceIntent_close, 0));

            // Progress bar maximum is the duration in ms and its value the current position in ms.
            contentView.setProgressBar(R.id.media_progress, lengthOfAudio, mediaPlayer.getCurrentPosition(), false);
            // The builder is created once and reused afterwards, with only the title, big view and
            // content intent refreshed, so the later ticks keep the first build's flags and
            // colour.
            if (notificationBuilder != null) {
                notificationBuilder.setContentTitle(content.getName_portugal());
                notificationBuilder.setCustomBigContentView(contentView);
                notificationBuilder.setContentIntent(resultPendingIntent);
            } else {
                notificationBuilder = new NotificationCompat.Builder(this, channelID)
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                        .setContentTitle(content.getName_portugal())
                        .setCustomBigContentView(contentView)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setContentIntent(resultPendingIntent);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    notificationBuilder.setSmallIcon(R.drawable.icon_notificaiton);
                    notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
                } else {
                    notificationBuilder.setSmallIcon(R.drawable.icon_notificaiton);
                    notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
                }

            }

            return notificationBuilder.build();
        } catch (Exception e) {
            Log.e(TAG, "getMyActivityNotification: " + e);
            return null;
        }
    }
}
