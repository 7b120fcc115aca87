/*
 * Splash screen that makes sure a Firebase user exists, then copies the remote database into the
 * local Realm store before opening MainActivity. Data moves down a fixed chain: getSoundData,
 * getMusicData, getSleepData, getAppConfig, startActivity. Each step's success callback stores its
 * batch and then calls the next step. getDataSync picks the first step whose local data is
 * missing, and the chain runs on from there. A missing connection or a cancelled read shows an
 * indefinite Snackbar whose Retry reruns only the step that failed. All steps share mDatabase,
 * realmHelper and coordinatorLayout.
 */
package com.hp.mood.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.hp.mood.R;
import com.hp.mood.constant.AppConstants;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.constant.PrefManager;
import com.hp.mood.model.AppConfig;
import com.hp.mood.model.Music;
import com.hp.mood.model.Sleep;
import com.hp.mood.model.Sound;
import com.hp.mood.realm.RealmHelper;

import io.realm.RealmList;

public class FullscreenActivity extends AppCompatActivity {
    /**
     * Root reference of the remote database; each step reads one child node ("Sound", "Music",
     * "Sleep" or "AppConfig") a single time.
     */
    private DatabaseReference mDatabase;
    private FirebaseAuth mAuth;
    PrefManager prefManager;
    String TAG = FullscreenActivity.class.getName();
    private RealmHelper realmHelper;
    /**
     * Null until an anonymous sign-in succeeds; refreshed from mAuth in the sign-in callback.
     */
    FirebaseUser currentUser;
    /**
     * Anchor view for every error and retry Snackbar on this screen.
     */
    private CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView adds content, so this line and
        // the next have to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fullscreen);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, getString(R.string.app_id));
        prefManager = new PrefManager(this);
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();
        mDatabase = FirebaseDatabase.getInstance().getReference();
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        realmHelper = new RealmHelper(this);

        // Runs before any step of the chain starts, and both getAppConfig and startActivity branch
        // on AppConstants.isDebug.
        AppConstants.setIsDebug(false);
        //Update data of app using Server firebase
        if (currentUser != null) {
            getDataSync();
        } else {
            authentication();
        }
    }

    /**
     * Not calling super keeps the splash from closing while chained fetch callbacks are still
     * pending.
     */
    @Override
    public void onBackPressed() {
        // Back is ignored on the splash screen.
    }

    /**
     * Checks connectivity before calling Firebase. When offline it shows a Retry Snackbar instead,
     * and Retry calls this method again, which rechecks the connection.
     */
    private void authentication() {
        if (ConstantMethod.isConnected(this)) {
            // The listener is tied to this activity, so the Tasks API removes it when the activity
            // stops and the callback cannot touch a stopped screen.
            mAuth.signInAnonymously()
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                // Sign in success, update UI with the signed-in user's information
                                Log.d(TAG, "signInAnonymously:success");
                                // Read again from mAuth, since the value captured in onCreate was
                                // null.
                                currentUser = mAuth.getCurrentUser();
                                getDataSync();
                            } else {
                                // If sign in fails, display a message to the user.
                                Log.w(TAG, "signInAnonymously:failure", task.getException());
                                // Indefinite length keeps the message up until the user taps
                                // Retry, which restarts the whole sign-in.
                                Snackbar snackbar = Snackbar.make(coordinatorLayout, "Authentication failed.", Snackbar.LENGTH_INDEFINITE)
                                        .setAction(getString(R.string.lbl_retry), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                authentication();
                                            }
                                        });
                                snackbar.getView().setBackgroundColor(ContextCompat.getColor(FullscreenActivity.this, R.color.colorPrimaryDark));
                                snackbar.show();
                            }
                        }
                    });
        } else {
            Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.lbl_please_connect_internet, Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.lbl_retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            authentication();
                        }
                    });
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            snackbar.show();
        }
    }

    /**
     * Starts the chain at the first empty local collection, checked in the order Sound, Music,
     * Sleep, AppConfig. For example, stored sounds with an empty music list go to getMusicData.
     * That call then runs on through Sleep and AppConfig and fetches them again even if they are
     * already stored.
     */
    private void getDataSync() {
        if (realmHelper.getSoundList().size() != 0) {
            if (realmHelper.getMusicList().size() != 0) {
                if (realmHelper.getSleepList().size() != 0) {
                    // A null AppConfig means none is stored yet; with all four present, no network
                    // call is made and the app goes straight to startActivity.
                    if (realmHelper.getAppConfig() != null)
                        startActivity();
                    else
                        getAppConfig();
                } else {
                    getSleepData();
                }
            } else {
                getMusicData();
            }
        } else {
            getSoundData();
        }
    }

    /**
     * First link of the chain: reads the "Sound" node, stores it, then moves on to Music.
     */
    private void getSoundData() {
        if (ConstantMethod.isConnected(this)) {
            // A single-value listener fires once with the current contents and then detaches, so
            // nothing has to be removed later.
            mDatabase.child("Sound").getRef().addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    RealmList<Sound> arySound = new RealmList<Sound>();
                    for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                        // Only children with nested fields are mapped. A child holding, say, two
                        // fields has a count of 2 and is kept; a bare leaf value has a count of 0
                        // and is skipped, so getValue never has to map a primitive onto Sound.
                        if (childSnapshot.getChildrenCount() != 0) {
                            Sound sound = childSnapshot.getValue(Sound.class);
                            // Local playback state is reset on every fetched sound: it starts not
                            // playing, with volume set to -1 instead of any value from the server.
                            sound.setPlay(false);
                            sound.setVolume(-1);
                            arySound.add(sound);
                            Log.d("TAG", "onDataChangeSound" + childSnapshot.getChildrenCount());
                        }
                    }
                    // The whole batch is stored before Music is requested, so a later failure
                    // never loses sounds already saved.
                    realmHelper.addSound(arySound);
                    getMusicData();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    // Called when the read fails or is denied. Retry reruns only this step;
                    // nothing stored earlier is touched.
                    Snackbar snackbar = Snackbar.make(coordinatorLayout, databaseError.getMessage(), Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.lbl_retry), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getSoundData();
                                }
                            });
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(FullscreenActivity.this, R.color.colorPrimaryDark));
                    snackbar.show();

                }
            });
        } else {
            // Offline before the read: the same Retry behaviour, but with the generic connection
            // message.
            Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.lbl_please_connect_internet, Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.lbl_retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getSoundData();
                        }
                    });
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            snackbar.show();
        }
    }

    /**
     * Second link: reads "Music", keeps children with nested fields, stores them, then continues
     * to Sleep.
     */
    private void getMusicData() {
        if (ConstantMethod.isConnected(this)) {
            mDatabase.child("Music").getRef().addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    RealmList<Music> aryMusic = new RealmList<Music>();
                    for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                        if (childSnapshot.getChildrenCount() != 0) {
                            Music music = childSnapshot.getValue(Music.class);
                            aryMusic.add(music);
                            Log.d("TAG", "onDataChangeMusic" + childSnapshot.getChildrenCount());
                        }
                    }
                    // Stored before moving on, so a retry from getSleepData keeps the music
                    // already saved.
                    realmHelper.addMusic(aryMusic);
                    getSleepData();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    // Retry restarts from Music, and a success there goes on to Sleep again.
                    Snackbar snackbar = Snackbar.make(coordinatorLayout, databaseError.getMessage(), Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.lbl_retry), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getMusicData();
                                }
                            });
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(FullscreenActivity.this, R.color.colorPrimaryDark));
                    snackbar.show();

                }
            });
        } else {
            // Offline: Retry rechecks the connection and reruns this step.
            Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.lbl_please_connect_internet, Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.lbl_retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getMusicData();
                        }
                    });
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            snackbar.show();
        }
    }

    /**
     * Fourth link: reads "AppConfig" and stores each qualifying child, then opens the main screen.
     */
    private void getAppConfig() {
        if (ConstantMethod.isConnected(this)) {
            mDatabase.child("AppConfig").getRef().addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                        if (childSnapshot.getChildrenCount() != 0) {
                            AppConfig appConfig = childSnapshot.getValue(AppConfig.class);
                            // When debugging, the three ad unit ids from the server are replaced
                            // by the ids in string resources before saving.
                            if (AppConstants.isDebug) {
                                appConfig.setBanner_ad(getString(R.string.admob_Banner));
                                appConfig.setRewarded_id(getString(R.string.admob_Rewarded_Video));
                                appConfig.setInterstitial_ad(getString(R.string.admob_Interstitial));
                            }
                            Log.d("TAG", "onDataChangeSound" + childSnapshot.getChildrenCount());
                            // Called once for each child with nested fields, so a node with
                            // several config entries reaches addAppConfig several times.
                            realmHelper.addAppConfig(appConfig);
                        }
                    }
                    // Reached after the loop even when no child qualifies, in which case nothing
                    // was stored in this pass.
                    startActivity();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    // Retry reruns only the config read; the sound, music and sleep data stay
                    // stored.
                    Snackbar snackbar = Snackbar.make(coordinatorLayout, databaseError.getMessage(), Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.lbl_retry), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getAppConfig();
                                }
                            });
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(FullscreenActivity.this, R.color.colorPrimaryDark));
                    snackbar.show();
                }
            });
        } else {
            // Offline: Retry rechecks the connection and reruns the config read.
            Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.lbl_please_connect_internet, Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.lbl_retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getAppConfig();
                        }
                    });
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            snackbar.show();
        }
    }

    /**
     * Third link: reads "Sleep", keeps children with nested fields, stores them, then continues to
     * AppConfig.
     */
    private void getSleepData() {
        if (ConstantMethod.isConnected(this)) {
            mDatabase.child("Sleep").getRef().addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    RealmList<Sleep> arySleep = new RealmList<Sleep>();
                    for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                        if (childSnapshot.getChildrenCount() != 0) {
                            Sleep sleep = childSnapshot.getValue(Sleep.class);
                            arySleep.add(sleep);
                        }
                    }
                    // Stored before getAppConfig, so a config failure does not lose the sleep
                    // entries.
                    realmHelper.addSleep(arySleep);
                    getAppConfig();

                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    // Retry reruns the sleep read and, if it succeeds, goes on to the config read.
                    Snackbar snackbar = Snackbar.make(coordinatorLayout, databaseError.getMessage(), Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.lbl_retry, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getSleepData();
                                }
                            });
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(FullscreenActivity.this, R.color.colorPrimaryDark));
                    snackbar.show();
                }
            });
        } else {
            // Offline: Retry rechecks the connection and reruns this step.
            Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.lbl_please_connect_internet, Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.lbl_retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getSleepData();
                        }
                    });
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            snackbar.show();
        }
    }

    /**
     * Called only after all four collections are handled; it holds the splash for 2000 ms before
     * switching screens.
     */
    private void startActivity() {
        // The no-argument Handler posts to the looper of the calling thread. That is the main
        // thread here, so the runnable can start activities.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppConstants.isDebug) {
                    // Realm only allows changes to stored objects inside a write transaction. So
                    // the debug ad-id overwrite on the saved AppConfig sits between begin and
                    // commit.
                    realmHelper.getRealmObject().beginTransaction();
                    AppConfig appConfig = realmHelper.getAppConfig();
                    appConfig.setBanner_ad(getString(R.string.admob_Banner));
                    appConfig.setRewarded_id(getString(R.string.admob_Rewarded_Video));
                    appConfig.setInterstitial_ad(getString(R.string.admob_Interstitial));
                    realmHelper.getRealmObject().commitTransaction();
                }
                Intent intent = new Intent(FullscreenActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so pressing Back in
                // MainActivity does not return here or rerun the chain.
                finish();
            }
        }, 2000);
    }
}
