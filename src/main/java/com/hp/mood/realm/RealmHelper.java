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

/**
 * Each helper opens its own Realm on the constructing thread. Realm instances are thread-confined,
 * so use the helper only on that thread.
 */
public class RealmHelper {
    private static final String TAG = "RealmHelper";
    public   Realm realm;
    public Context context;

    public RealmHelper(Context mcontext) {
        realm = RealmAdaptor.getInstance(mcontext);
        context = mcontext;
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
     * Same transaction handling as addSound.
     */
    public void addAppConfig(AppConfig Country) {
        if (realm.isInTransaction()) {
            try {
                realm.copyToRealmOrUpdate((AppConfig) Country);
                realm.commitTransaction();
            } catch (Exception e) {
                Log.e(TAG, "addAppConfig Exception : " + e.toString());
            }
        } else {
            try {
                realm.beginTransaction();
                realm.copyToRealmOrUpdate((AppConfig) Country);
                realm.commitTransaction();
            } catch (Exception e) {
                realm.cancelTransaction();
                Log.e(TAG, "addAppConfig Exception : " + e.toString());
            }
        }
    }

    /**
     * Returns null when no AppConfig row exists.
     */
    public AppConfig getAppConfig() {
        return    realm.where(AppConfig.class).findFirst();
    }

    public Music getMusicFromName(String  name) {
        Music  app=  realm.where(Music.class).equalTo("mp3_name",name).findFirst();
        return app;
    }

    /**
     * Results are copied into an unmanaged list that does not update itself later. The elements
     * are still managed objects tied to this Realm and its thread.
     */
    public RealmList<Sound> getSoundList() {
        RealmList<Sound> productRealmList = new RealmList<Sound>();
        productRealmList.addAll(realm.where(Sound.class).findAll());
        return productRealmList;
    }

    /**
     * id+"" turns null into the string "null", so a null id matches only a soundId stored
     * literally as "null". Returns null when nothing matches.
     */
    public Sound getSoundList(String id) {
        Sound  sound= realm.where(Sound.class).equalTo("soundId",id+"").findFirst();
        return sound;
    }
    /**
     * Any exception from the query is reported as a count of 0.
     */
    public int getSelectedListCount() {
        int size=0;
        try {
            RealmResults productRealmList= realm.where(Sound.class).equalTo("isPlay",true).findAll();
                 size=productRealmList.size();
        }catch (Exception e){
            size=0;
        }
        return size ;
    }

    public RealmList<Sound> getAllPlaySoundList() {
        RealmList<Sound> productRealmList = new RealmList<Sound>();
        productRealmList.addAll(realm.where(Sound.class).equalTo("isPlay",true).findAll());
        return productRealmList;
    }
    public RealmList<Music> getMusicList() {
        RealmList<Music> productRealmList = new RealmList<Music>();
            productRealmList.addAll(realm.where(Music.class).findAll());
        return productRealmList;
    }

    /**
     * Same transaction handling as addSound.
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
        RealmList<Music> productRealmList = new RealmList<Music>();
        productRealmList.addAll(realm.where(Music.class).equalTo("mt_id",catID).findAll());
        return productRealmList;
    }

    /**
     * Returns null when no row has this sub_id.
     */
    public Music getMusicRealmListBySubID(String subID) {
        Music productRealmList ;
        productRealmList= realm.where(Music.class).equalTo("sub_id",subID).findFirst();
        return productRealmList;
    }

    public Sleep getSleepRealmListBySubID(int subID) {
        Sleep productRealmList ;
        productRealmList= realm.where(Sleep.class).equalTo("id",subID).findFirst();
        return productRealmList;
    }
    /**
     * Runs the same query as getSleepRealmListBySubID.
     */
    public Sleep getSleepID(int ID) {
        Sleep productRealmList ;
        productRealmList= realm.where(Sleep.class).equalTo("id",ID).findFirst();
        return productRealmList;
    }

    /**
     * Same transaction handling as addSound.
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
        RealmList<Sleep> productRealmList = new RealmList<Sleep>();
        productRealmList.addAll(realm.where(Sleep.class).findAll());
        return productRealmList;
    }

    /**
     * A null Type throws on equalsIgnoreCase. "All" in any letter case returns every row. Any
     * other value is a case-sensitive substring match on type, so "Rain" matches "Heavy Rain" but
     * not "rain".
     */
    public RealmList<Sleep> getSleepListByType(String Type) {
        RealmList<Sleep> productRealmList = new RealmList<Sleep>();
        if(Type.equalsIgnoreCase("All")){
            productRealmList.addAll(realm.where(Sleep.class).findAll());
        }
        else {
            productRealmList.addAll(realm.where(Sleep.class).contains("type", Type).findAll());
        }
        return productRealmList;
    }
}
