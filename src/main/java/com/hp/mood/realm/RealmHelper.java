/*
 * Data access layer over a single Realm instance, opened through RealmAdaptor for the given
 * context; every query and write in this class goes through that instance. The four add methods
 * share one transaction pattern and upsert with copyToRealmOrUpdate. Getters return either a
 * single object, or null when findFirst finds no row, or a new RealmList filled from a query. The
 * elements of such a list are still live managed objects, so they stay bound to this Realm and its
 * thread.
 */
package com.hp.mood.realm;

import android.content.Context;
import android.util.Log;

import com.hp.mood.model.AppConfig;
import com.hp.mood.model.Music;
import com.hp.mood.model.Sleep;
import com.hp.mood.model.Sound;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

public class RealmHelper {
    private static final String TAG = "RealmHelper";
    /**
     * Public and the same instance that getRealmObject returns, so callers can run their own
     * transactions on it. This interacts with the open-transaction branch of the add methods.
     */
    public   Realm realm;
    public Context context;

    public RealmHelper(Context context) {
        realm = RealmAdaptor.getInstance(context);
        this.context = context;
    }

    public Realm getRealmObject() {
        return realm;
    }

    /**
     * If a transaction is already open, this commits it, including the caller's other writes.
     * Exceptions are only logged. A failure after this method's own beginTransaction cancels that
     * transaction.
     */
    public void addSound(RealmList<Sound> list) {
        if (realm.isInTransaction()) {
            try {
                realm.copyToRealmOrUpdate(list);
                realm.commitTransaction();
            } catch (Exception e) {
                Log.e(TAG, "addsoundRealmListu Music Exception : " + e.toString());
            }
        } else {
            try {
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(list);
                realm.commitTransaction();
            } catch (Exception e) {
                realm.cancelTransaction();
                Log.e(TAG, "addsoundRealmListu Music Exception : " + e.toString());
            }
        }
    }

    /**
     * Follows the same transaction rules as addSound, for a single AppConfig.
     */
    public void addAppConfig(AppConfig appConfig) {
        if (realm.isInTransaction()) {
            try {
                realm.copyToRealmOrUpdate(appConfig);
                realm.commitTransaction();
            } catch (Exception e) {
                Log.e(TAG, "addAppConfig Exception : " + e.toString());
            }
        } else {
            try {
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(appConfig);
                realm.commitTransaction();
            } catch (Exception e) {
                realm.cancelTransaction();
                Log.e(TAG, "addAppConfig Exception : " + e.toString());
            }
        }
    }

    public AppConfig getAppConfig() {
        // Returns the first AppConfig row in no defined order, or null if none is stored.
        return    realm.where(AppConfig.class).findFirst();
    }

    public Music getMusicFromName(String  name) {
        return realm.where(Music.class).equalTo("mp3_name",name).findFirst();
    }

    /**
     * The list is built fresh on each call, but its Sound elements are managed, so later writes to
     * them need a transaction on this Realm.
     */
    public RealmList<Sound> getSoundList() {
        RealmList<Sound> sounds = new RealmList<Sound>();
        sounds.addAll(realm.where(Sound.class).findAll());
        return sounds;
    }

    public Sound getSoundList(String id) {
        // The expression id+"" turns a null id into the string "null", so the query then matches a
        // soundId equal to "null", not a null soundId.
        return realm.where(Sound.class).equalTo("soundId",id+"").findFirst();
    }
    /**
     * Gives the same count as getAllPlaySoundList().size(). Any query exception is swallowed and
     * reported as 0.
     */
    public int getSelectedListCount() {
        int size=0;
        try {
            RealmResults playingSounds= realm.where(Sound.class).equalTo("isPlay",true).findAll();
                 size=playingSounds.size();
        }catch (Exception e){
            size=0;
        }
        return size ;
    }

    public RealmList<Sound> getAllPlaySoundList() {
        RealmList<Sound> playingSounds = new RealmList<Sound>();
        playingSounds.addAll(realm.where(Sound.class).equalTo("isPlay",true).findAll());
        return playingSounds;
    }
    public RealmList<Music> getMusicList() {
        RealmList<Music> musicList = new RealmList<Music>();
            musicList.addAll(realm.where(Music.class).findAll());
        return musicList;
    }

    /**
     * Follows the same transaction rules as addSound, for a list of Music.
     */
    public  void addMusic(RealmList<Music> list) {
        if (realm.isInTransaction()) {
            try {
                realm.copyToRealmOrUpdate(list);
                realm.commitTransaction();
            } catch (Exception e) {
                Log.e(TAG, "Add Music Exception : " + e.toString());
            }
        } else {
            try {
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(list);
                realm.commitTransaction();
            } catch (Exception e) {
                realm.cancelTransaction();
                Log.e(TAG, "Add Music Exception : " + e.toString());
            }
        }
    }

    public RealmList<Music> getMusicRealmListByCatID(String catID) {
        RealmList<Music> musicList = new RealmList<Music>();
        // Exact match on mt_id, so "1" does not match "01".
        musicList.addAll(realm.where(Music.class).equalTo("mt_id",catID).findAll());
        return musicList;
    }

    public Music getMusicRealmListBySubID(String subID) {
        return realm.where(Music.class).equalTo("sub_id",subID).findFirst();
    }

    /**
     * Runs the same query on id as getSleepID.
     */
    public Sleep getSleepRealmListBySubID(int subID) {
        return realm.where(Sleep.class).equalTo("id",subID).findFirst();
    }
    public Sleep getSleepID(int id) {
        return realm.where(Sleep.class).equalTo("id",id).findFirst();
    }

    /**
     * Follows the same transaction rules as addSound, for a list of Sleep. Its log text says
     * Music.
     */
    public  void addSleep(RealmList<Sleep> list) {
        if (realm.isInTransaction()) {
            try {
                realm.copyToRealmOrUpdate(list);
                realm.commitTransaction();
            } catch (Exception e) {
                Log.e(TAG, "Add Music Exception : " + e.toString());
            }
        } else {
            try {
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(list);
                realm.commitTransaction();
            } catch (Exception e) {
                realm.cancelTransaction();
                Log.e(TAG, "Add Music Exception : " + e.toString());
            }
        }
    }
    public RealmList<Sleep> getSleepList() {
        RealmList<Sleep> sleepList = new RealmList<Sleep>();
        sleepList.addAll(realm.where(Sleep.class).findAll());
        return sleepList;
    }

    /**
     * A null type throws on equalsIgnoreCase. "All" in any letter case returns every row. Any
     * other value is a case-sensitive substring match on type, so "Rain" matches "Heavy Rain" but
     * not "rain".
     */
    public RealmList<Sleep> getSleepListByType(String type) {
        RealmList<Sleep> sleepList = new RealmList<Sleep>();
        if(type.equalsIgnoreCase("All")){
            sleepList.addAll(realm.where(Sleep.class).findAll());
        }
        else {
            sleepList.addAll(realm.where(Sleep.class).contains("type", type).findAll());
        }
        return sleepList;
    }
}
