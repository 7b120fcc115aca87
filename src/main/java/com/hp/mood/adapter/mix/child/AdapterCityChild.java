/*
 * Lists one sound per key in the category array and lets a tap start or stop that sound. Each key
 * is looked up through RealmHelper, and onBindViewHolder draws the tile from the stored Sound: the
 * selected image and a shake animation while isPlay is true, otherwise the normal image with no
 * animation. A click changes the same Sound inside a Realm transaction, asks ConstantMediaPlayer
 * to stop or allocate a player slot, and redraws the tapped tile directly. Spacing and width are
 * percentages of the device size, which the constructor reads once.
 */
package com.hp.mood.adapter.mix.child;

import android.content.Context;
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
import com.hp.mood.constant.ConstantMediaPlayer;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.Sound;
import com.hp.mood.realm.RealmHelper;

import io.realm.Realm;

public class AdapterCityChild extends RecyclerView.Adapter<AdapterCityChild.ViewHolder> {
    private Context context;
    /**
     * Keys handed to realmHelper.getSoundList; position i always maps to category[i], and the
     * array length is the item count.
     */
    private String[] category;
    RealmHelper realmHelper;
    /**
     * Device size read once in the constructor, so a later change in screen size is not seen by
     * this adapter.
     */
    private int dataToSetWidth, dataToSetHeight;
    /**
     * Percentage of device height, applied only to the first row's top spacer.
     */
    private final int height;

    public AdapterCityChild(Context context, String[] category, int height) {
        this.context = context;
        this.category = category;
        realmHelper = new RealmHelper(context);

        this.height = height;
        dataToSetHeight = ConstantMethod.getDeviceHeight(context);
        dataToSetWidth = ConstantMethod.getDeviceWidth(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_adapter_mood_child_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        try {
            // The Sound is read again on every bind, so a recycled row shows the current play
            // state, including changes made by earlier taps.
            Sound sound = realmHelper.getSoundList(category[i]);
            // Both branches set the image and the animation because holders are reused; without
            // the cancel, a stopped row could keep the shake animation from a row that was
            // playing.
            if (sound.isPlay()) {
                Glide.with(context).load(ConstantMethod.getDrawable(context, sound.getSelectedImageResId())).into(viewHolder.row_item_imageView);
                ConstantMethod.startShakeAnimation(context, viewHolder.row_item_imageView);
            } else {
                Glide.with(context).load(ConstantMethod.getDrawable(context, sound.getNormalImageResId())).into(viewHolder.row_item_imageView);
                viewHolder.row_item_imageView.animate().cancel();
                viewHolder.row_item_imageView.setAnimation(null);
            }

            // Only position 2 hides the extra line layout. The else branch turns it back on for a
            // recycled holder that earlier showed position 2.
            if (i == 2) {
                viewHolder.row_item_extra_line_layout.setVisibility(View.GONE);
            } else {
                viewHolder.row_item_extra_line_layout.setVisibility(View.VISIBLE);
            }

            // For example, a device height of 1920 and height 20 gives 1920*20/100 = 384 px for
            // the first row. Every other row gets 10%, which is 192 px. Integer division
            // truncates.
            if (i == 0) {
                viewHolder.topView.getLayoutParams().height = (dataToSetHeight * height) / 100;
            } else {
                viewHolder.topView.getLayoutParams().height = (dataToSetHeight * 10) / 100;
            }
            viewHolder.row_item_name.setText(sound.getPortugal());
            // The row is 35% of the device width, so a width of 1080 gives 378 px.
            viewHolder.row_item_layoutMain.getLayoutParams().width = (dataToSetWidth * 35) / 100;

        } catch (Exception e) {
            // Any failure in binding is logged and the rest of the bind is skipped, leaving
            // whatever the recycled views last showed.
            Log.e("Constraints", "ViewHolder: " + e);
        }
    }

    @Override
    public int getItemCount() {
        return category.length == 0 ? 0 : category.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView row_item_name;
        ImageView row_item_imageView,row_item_imageView_pro;
        LinearLayout row_item_layoutMain;
        LinearLayout row_item_extra_line_layout;
        View topView;

        public ViewHolder(View v) {
            super(v);
            row_item_name = v.findViewById(R.id.row_item_name);
            row_item_extra_line_layout = v.findViewById(R.id.row_item_extra_line_layout);
            row_item_layoutMain = v.findViewById(R.id.row_item_layoutMain);
            row_item_extra_line_layout = v.findViewById(R.id.row_item_extra_line_layout);
            topView = v.findViewById(R.id.topView);
            row_item_imageView = v.findViewById(R.id.row_item_imageView);
            // Only the image view takes clicks; tapping elsewhere in the row does nothing.
            row_item_imageView.setOnClickListener(this);
            row_item_imageView_pro = v.findViewById(R.id.row_item_imageView_pro);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.row_item_imageView:
                    try {
                        Realm realm = realmHelper.getRealmObject();
                        // getAdapterPosition is -1 while the item is not laid out, and indexing
                        // with it throws; the catch below logs that case.
                        Sound sound = realmHelper.getSoundList(category[getAdapterPosition()]);
                        if (sound.isPlay()) {
                            // Realm only allows changes to managed objects between
                            // beginTransaction and commitTransaction, so the flag change sits
                            // inside them.
                            realm.beginTransaction();
                            Log.e("Constraints", "position: " + sound.getPlayId());
                            // The stop uses the play id saved when the sound started. Only the
                            // flag is cleared, and the old id stays on the Sound.
                            ConstantMediaPlayer.StopSound(context, sound.getPlayId());
                            sound.setPlay(false);
                            Glide.with(context).load(ConstantMethod.getDrawable(context, sound.getNormalImageResId())).into(row_item_imageView);
                            row_item_imageView.animate().cancel();
                            row_item_imageView.setAnimation(null);
                            realm.commitTransaction();
                        } else {
                            // The code treats a returned 100 as no free slot: it shows a toast and
                            // leaves the Sound untouched.
                            int allocateMediaPlayId = ConstantMediaPlayer.getAllocateMediaPlayId();
                            if(allocateMediaPlayId==100){
                                Toast.makeText(context, "Play limit is full", Toast.LENGTH_SHORT).show();
                            }else{
                                realm.beginTransaction();
                                Log.e("Constraints", "position: " + allocateMediaPlayId);
                                sound.setPlay(true);
                                // The id is stored so the stop branch can later pass the same slot
                                // to StopSound.
                                sound.setPlayId(allocateMediaPlayId);
                                Glide.with(context).load(ConstantMethod.getDrawable(context, sound.getSelectedImageResId())).into(row_item_imageView);
                                ConstantMethod.startShakeAnimation(context, row_item_imageView);
                                realm.commitTransaction();
                                // Called after the commit, so any read through realmHelper already
                                // sees this sound marked as playing with its slot id.
                                ConstantMediaPlayer.startAllSelected(context, realmHelper, true);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Constraints", "onClick: " + e);
                    }
                    break;
            }
        }
    }
}
