/*
 * Lists the sounds in a Realm-managed play list. Each row shows the sound's selected image with a
 * shake animation, its name and a 0–10 volume bar. When the user drags a bar, the value is stored
 * on the Sound inside a Realm transaction, and the same value is applied to that sound's
 * MediaPlayer, looked up through ConstantMediaPlayer by play id. The close icon marks the sound as
 * not playing, unlinks it from the list in one transaction, refreshes the rows and stops its
 * player.
 */
package com.hp.mood.adapter.mix;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hp.mood.R;
import com.hp.mood.constant.ConstantMediaPlayer;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.Sound;
import com.hp.mood.realm.RealmHelper;

import io.realm.Realm;
import io.realm.RealmList;

public class AdapterSelectSound extends RecyclerView.Adapter<AdapterSelectSound.MyViewHolder> {
    private Context context;
    private RealmList<Sound> mixingList;
    private RealmHelper realmHelper;
    private String TAG = AdapterSelectSound.class.getName();
    private AudioManager audioManager;
    /**
     * Written on each user drag of any row and shared by every holder; the holder constructor logs
     * its current value.
     */
    int streamVolume;
    /**
     * One Realm instance is fetched at construction and reused for every volume write.
     */
    Realm realm;


    public AdapterSelectSound(Context context, RealmList<Sound> mixingList) {
        this.context = context;
        this.mixingList = mixingList;
        realmHelper = new RealmHelper(context);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        realm = realmHelper.getRealmObject();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_selected_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Sound sound = mixingList.get(position);

        // The image is the sound's selected-state drawable, loaded from a resource id stored on
        // the Sound.
        Glide.with(context).load(ConstantMethod.getDrawable(context, sound.getSelectedImageResId())).into(holder.row_item_imageView);
        holder.row_item_txt_name.setText(sound.getPortugal());
        // The animation restarts every time a row is bound, including when a row is recycled.
        ConstantMethod.startShakeAnimation(context, holder.row_item_imageView);
        // Setting progress from code calls the listener with fromUser false, so a bind never
        // writes back to Realm.
        holder.row_item_seekbar.setProgress(sound.getVolume());
    }

    @Override
    public int getItemCount() {
        return mixingList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView row_item_txt_name;
        public ImageView row_item_imageView, row_item_img_close;
        public SeekBar row_item_seekbar;
        AudioManager audioManager;

        public MyViewHolder(View view) {
            super(view);
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            row_item_imageView = (ImageView) view.findViewById(R.id.row_item_imageView);
            row_item_img_close = (ImageView) view.findViewById(R.id.row_item_img_close);
            row_item_txt_name = (TextView) view.findViewById(R.id.row_item_txt_name);
            row_item_seekbar = (SeekBar) view.findViewById(R.id.row_item_seekbar);
            row_item_img_close.setOnClickListener(this);

            Log.e("MyViewHolder", "MyViewHolder: " + streamVolume);

            // With max 10 the bar has 11 steps, 0 to 10, and each step is a tenth of full player
            // volume.
            final int volume_level = 10;
            row_item_seekbar.setMax(volume_level);
            row_item_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    if (fromUser) {

                        try {

                            streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            //Get the volume button level
                            Log.e("onProgressChanged: ", progress + "");

                            // The row's current adapter position picks the Sound, so the write
                            // goes to the item shown even after earlier rows were removed.
                            Sound sound = mixingList.get(getAdapterPosition());

                            MediaPlayer mp = ConstantMediaPlayer.getMediaPlayer(sound.getPlayId());

                            // Fields of a managed Realm object may only be changed inside a write
                            // transaction; without it setVolume throws IllegalStateException.
                            realm.beginTransaction();
                            // For example, progress 7 gives 0.7f and progress 10 gives 1.0f, the
                            // player's full volume.
                            float volume = progress * 0.1f;
                            sound.setVolume(progress);
                            realm.commitTransaction();

                            // The player's volume is set only after the commit, so if no player
                            // exists for this play id, the stored volume is still saved and the
                            // failure is logged.
                            mp.setVolume(volume, volume);
                        } catch (Exception e) {
                            Log.d(TAG, "onProgressChanged: " + e);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }


                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

        }

        @Override
        public void onClick(View view) {
            try {
                // The Sound is read before the remove below, because removing it shifts the
                // indexes of the later rows.
                Sound sound = mixingList.get(getAdapterPosition());
                realmHelper.getRealmObject().beginTransaction();
                sound.setPlay(false);
                // Removing from a RealmList only unlinks the object, so sound stays readable for
                // the StopSound call after the commit.
                mixingList.remove(getAdapterPosition());
                realmHelper.getRealmObject().commitTransaction();
                // Every row is rebound, so the remaining rows pick up their new positions and
                // volumes.
                notifyDataSetChanged();
                ConstantMediaPlayer.StopSound(context, sound.getPlayId());
            } catch (Exception e) {
                Log.e(TAG, "onClick: " + e);
            }
        }
    }
}
