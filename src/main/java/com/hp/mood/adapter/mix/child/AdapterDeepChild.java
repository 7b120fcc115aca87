/*
 * Lists one sound per category key as a tile and toggles its playback on tap. Binding reads the
 * Sound through RealmHelper and shows the selected or normal image; unlike the other child lists,
 * it shakes the whole row_item_layoutMain with startShakeAnimation2, hides the extra line in every
 * row, and leaves the row width as the layout defines it. The top spacer of each row is a
 * percentage of device height taken from ConstantMethod.mod2 of the position. Taps change the
 * stored Sound inside a Realm transaction and start or stop a player slot through
 * ConstantMediaPlayer.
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

public class AdapterDeepChild extends RecyclerView.Adapter<AdapterDeepChild.ViewHolder> {
    private Context context;
    private String[] category;
    RealmHelper realmHelper;
    /**
     * Device size cached by the constructor; only the height is used when binding.
     */
    private int dataToSetWidth, dataToSetHeight;
    /**
     * Scratch value rewritten at the start of each bind from the row position, so it holds nothing
     * between binds.
     */
    private int height = 0;

    public AdapterDeepChild(Context context, String[] category) {
        this.context = context;
        this.category = category;
        realmHelper = new RealmHelper(context);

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
            // The Sound is read fresh from Realm on each bind, so the tile matches the stored play
            // flag even after taps or recycling.
            Sound sound = realmHelper.getSoundList(category[i]);
            // The mod2 result is used as a percent of device height below. For example, 15 on a
            // 1920 px screen gives 1920*15/100 = 288 px; the division truncates.
            height = ConstantMethod.mod2(i);
            if (sound.isPlay()) {
                Glide.with(context).load(ConstantMethod.getDrawable(context, sound.getSelectedImageResId())).into(viewHolder.row_item_imageView);
                // The animation targets the whole row layout, so the cancel in the other branch
                // must clear that same view, not the image.
                ConstantMethod.startShakeAnimation2(context, viewHolder.row_item_layoutMain);
            } else {
                Glide.with(context).load(ConstantMethod.getDrawable(context, sound.getNormalImageResId())).into(viewHolder.row_item_imageView);
                viewHolder.row_item_layoutMain.animate().cancel();
                viewHolder.row_item_layoutMain.setAnimation(null);
            }
            // The extra line is hidden for every position in this list.
            viewHolder.row_item_extra_line_layout.setVisibility(View.GONE);

            if (i == 0) {
                viewHolder.topView.getLayoutParams().height = (dataToSetHeight * height) / 100;
            } else {
                viewHolder.topView.getLayoutParams().height = (dataToSetHeight * height) / 100;
            }
            viewHolder.row_item_name.setText(sound.getPortugal());

        } catch (Exception e) {
            // Errors are logged and the bind stops at that point, so the views may keep what a
            // previous item set.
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
            topView = v.findViewById(R.id.topView);
            row_item_imageView = v.findViewById(R.id.row_item_imageView);
            // Only the image view is clickable; the rest of the row does not respond.
            row_item_imageView.setOnClickListener(this);
            row_item_imageView_pro = v.findViewById(R.id.row_item_imageView_pro);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.row_item_imageView:
                    try {
                        Realm realm = realmHelper.getRealmObject();
                        // A holder that is not laid out gives position -1. The array access then
                        // throws, and the catch below logs it.
                        Sound sound = realmHelper.getSoundList(category[getAdapterPosition()]);
                        if (sound.isPlay()) {
                            // Realm writes must happen inside a transaction. The Sound's flag and
                            // id change only between begin and commit.
                            realm.beginTransaction();
                            Log.e("Constraints", "position: " + sound.getPlayId());
                            // The player is stopped by the id saved at start; afterward only
                            // isPlay is reset, and the id stays.
                            ConstantMediaPlayer.StopSound(context, sound.getPlayId());
                            sound.setPlay(false);
                            Glide.with(context).load(ConstantMethod.getDrawable(context, sound.getNormalImageResId())).into(row_item_imageView);
                            row_item_layoutMain.animate().cancel();
                            row_item_layoutMain.setAnimation(null);
                            realm.commitTransaction();
                        } else {
                            // A result of 100 is handled as the limit being reached: a toast is
                            // shown and no state changes.
                            int allocateMediaPlayId = ConstantMediaPlayer.getAllocateMediaPlayId();
                            if (allocateMediaPlayId == 100) {
                                Toast.makeText(context, "Play limit is full", Toast.LENGTH_SHORT).show();
                            } else {
                                realm.beginTransaction();
                                Log.e("Constraints", "position: " + allocateMediaPlayId);
                                sound.setPlay(true);
                                // The slot id is kept on the Sound so a later tap can stop exactly
                                // this player.
                                sound.setPlayId(allocateMediaPlayId);
                                Glide.with(context).load(ConstantMethod.getDrawable(context, sound.getSelectedImageResId())).into(row_item_imageView);
                                ConstantMethod.startShakeAnimation2(context, row_item_layoutMain);
                                realm.commitTransaction();
                                // Run after the commit, so the new play flag and id are already
                                // stored when ConstantMediaPlayer receives realmHelper.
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
