/*
 * Shows MixSound records as tappable icons, each of which starts or stops its sound on a player
 * slot from ConstantBackgoundMediaPlayer. A tap writes the play flag and slot id onto the Realm
 * object inside a write transaction. It also updates the tapped row's image and shake animation
 * directly, without notifying the adapter. Binding reads the same flag, so a row redrawn later
 * shows the state the tap stored. Even and odd positions get different spacer heights above the
 * icon.
 */
package com.hp.mood.adapter.sound;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hp.mood.R;
import com.hp.mood.constant.ConstantBackgoundMediaPlayer;
import com.hp.mood.constant.ConstantMediaPlayer;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.helper.PlaySound;
import com.hp.mood.model.MixSound;
import com.hp.mood.realm.RealmHelper;

import io.realm.Realm;
import io.realm.RealmList;

public class AdapterAllChildMixing extends RecyclerView.Adapter<AdapterAllChildMixing.ViewHolder> {

    private Context context;
    RealmList<MixSound> mixSoundRealmList;
    private int dataToSetHeight;
    RealmHelper realmHelper;
    private int dataToSetWidth;
    String TAG=AdapterAllChildMixing.class.getName();
    public AdapterAllChildMixing(Context context, RealmList<MixSound> mixSoundRealmList) {
        this.context = context;
        this.mixSoundRealmList = mixSoundRealmList;
        realmHelper = new RealmHelper(context);
        dataToSetHeight = ConstantMethod.getDeviceHeight(context);
        dataToSetWidth = ConstantMethod.getDeviceWidth(context);
        // height is the percentage of device height used for the spacer above even-position icons.
        // The field initializer already gives 10, and this line sets the same value.
        this.height = 10;
    }

    @Override
    public AdapterAllChildMixing.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_adapter_mix_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterAllChildMixing.ViewHolder holder, int position) {
        MixSound mixSound = mixSoundRealmList.get(position);
        // A playing row loads the selected image and an idle row the normal one, both with a white
        // tint. A recycled view can still carry the shake from an earlier row, so the idle branch
        // cancels it.
        if (mixSound.isPlay()) {
            Glide.with(context).load(ConstantMethod.getDrawable(context, mixSound.getSelectedImageResId()))
                    .into(holder.row_item_imageView);
            holder.row_item_imageView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN));
            ConstantMethod.startShakeAnimation(context, holder.row_item_imageView);
        } else {
            Glide.with(context).load(ConstantMethod.getDrawable(context, mixSound.getNormalImageResId()))
                    .into(holder.row_item_imageView);
            holder.row_item_imageView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN));
            holder.row_item_imageView.animate().cancel();
            holder.row_item_imageView.setAnimation(null);
        }

        // Even rows get height percent of the screen and odd rows 7 percent. On a 1920 px screen
        // that is 1920 * 10 / 100 = 192 and 1920 * 7 / 100 = 134 with integer division, which
        // offsets neighbouring icons.
        if (position % 2 == 0) {
            holder.topView.getLayoutParams().height = dataToSetHeight * height / 100;
        } else {
            holder.topView.getLayoutParams().height = dataToSetHeight * 7 / 100;
        }
        holder.row_item_name.setText(mixSound.getSoundId());
        // Each row is 35 percent of the device width, for example 378 px on a 1080 px screen.
        holder.row_item_layoutMain.getLayoutParams().width = dataToSetWidth * 35 / 100;
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list gives 0 rows.
        if (mixSoundRealmList.size() == 0) {
            return 0;
        } else {
            return mixSoundRealmList.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView row_item_imageView;
        TextView row_item_name;
        LinearLayout row_item_layoutMain;
        View topView;

        public ViewHolder(View view) {
            super(view);
            row_item_name = (TextView) view.findViewById(R.id.row_item_name);
            row_item_layoutMain = (LinearLayout) view.findViewById(R.id.row_item_layoutMain);
            topView = (View) view.findViewById(R.id.topView);
            row_item_imageView = (ImageView) view.findViewById(R.id.row_item_imageView);

            row_item_imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the image view registers this listener, so the image id is the one case
            // handled.
            switch (v.getId()) {
                case R.id.row_item_imageView:


                    try {
                        // The play flag and slot id are changed between beginTransaction and
                        // commitTransaction on this Realm, which Realm requires for writes to
                        // managed objects.
                        Realm realm = realmHelper.getRealmObject();
                        final MixSound mixSound = mixSoundRealmList.get(getAdapterPosition());
                        if (mixSound.isPlay()) {
                            // Stopping uses the slot id saved when the sound started. It then
                            // clears the flag and puts back the normal image with no shake.
                            realm.beginTransaction();
                            Log.e(TAG, "position: " + mixSound.getPlayId());
                            ConstantBackgoundMediaPlayer.StopSound(context, mixSound.getPlayId());
                            mixSound.setPlay(false);
                            Glide.with(context).load(ConstantMethod.getDrawable(context, mixSound.getNormalImageResId()))
                                    .into(row_item_imageView);
                            row_item_imageView.animate().cancel();
                            row_item_imageView.setAnimation(null);
                            realm.commitTransaction();
                        } else {
                            // A slot is requested before any transaction opens, so when none is
                            // free the record is left unchanged and only the Toast appears.
                            int id = ConstantBackgoundMediaPlayer.getAllocateMediaPlayId();
                            // 100 means no free player slot is left
                            if (id == 100) {
                                Toast.makeText(context, "Play limit is full", Toast.LENGTH_SHORT).show();
                            } else {
                                realm.beginTransaction();
                                Log.e(TAG, "position: " + id);
                                // The sound resource is looked up by the record's id. The slot id
                                // is stored on the record so that a later tap stops that same
                                // player.
                                ConstantBackgoundMediaPlayer.PlaySound(context, id, PlaySound.getSoundResource(mixSound.getId()));
                                mixSound.setPlay(true);
                                mixSound.setPlayId(id);
                                Glide.with(context).load(ConstantMethod.getDrawable(context, mixSound.getSelectedImageResId()))
                                        .into(row_item_imageView);
                                ConstantMethod.startShakeAnimation(context, row_item_imageView);
                                realm.commitTransaction();
                                // startAllSelected runs after the commit, so the new play flag and
                                // slot id are already written when it is called.
                                ConstantMediaPlayer.startAllSelected(context, realmHelper, true);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure is only logged, and a write left open is cancelled so later
                        // taps can write again. The row keeps whatever image and animation it had
                        // reached.
                        if (realmHelper.getRealmObject().isInTransaction()) {
                            realmHelper.getRealmObject().cancelTransaction();
                        }
                        Log.e(TAG, "onClick: "+e );
                    }
                    break;
            }
        }
    }

    /**
     * Percent of device height for the even-row spacer in onBindViewHolder.
     */
    private int height = 10;

}
