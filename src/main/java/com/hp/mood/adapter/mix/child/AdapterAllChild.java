/*
 * Shows one row per sound name in category, looking each name up through RealmHelper to draw that
 * Sound's selected or normal image and its label, sized as percentages of the screen. Tapping a
 * row's image toggles the sound. A playing sound is stopped through ConstantMediaPlayer by its
 * stored player id and its play flag is cleared. An idle sound takes a free player id, is marked
 * as playing with it, and then all selected sounds are started. The play flag and id sit on the
 * Sound records, so binding and clicking read the same stored state. The adapter also registers
 * itself as an OnRewardedListener, whose callback only logs.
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
import com.bumptech.glide.request.RequestOptions;
import com.hp.mood.R;
import com.hp.mood.constant.ConstantMediaPlayer;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.interfaces.OnRewardedListener;
import com.hp.mood.model.Sound;
import com.hp.mood.realm.RealmHelper;

import io.realm.Realm;

public class AdapterAllChild extends RecyclerView.Adapter<AdapterAllChild.ViewHolder> implements OnRewardedListener {

    private Context context;
    /**
     * Sound names in row order. Each one is passed to realmHelper.getSoundList to fetch that row's
     * Sound.
     */
    private String[] category;
    RealmHelper realmHelper;
    OnRewardedListener onRewardedListener;

    /**
     * Screen height and width in pixels, read once in the constructor and used as the base for
     * every percentage size set while binding.
     */
    private int dataToSetHeight;
    private int dataToSetWidth;

    /**
     * Used on every bind so that Glide shows abstract_unselect while an image loads. The click
     * handler loads images without it.
     */
    private RequestOptions requestOptions = new RequestOptions();
    String TAG = AdapterAllChild.class.getName();
    /**
     * Percent of the screen height given to the top spacer of the first row only.
     */
    private int height =0;

    public AdapterAllChild(Context context, String[] category, int height) {
        this.context = context;
        this.category = category;
        requestOptions.placeholder(R.drawable.abstract_unselect);
        realmHelper = new RealmHelper(context);

        dataToSetHeight = ConstantMethod.getDeviceHeight(context);
        dataToSetWidth = ConstantMethod.getDeviceWidth(context);
        this.height = height;
        onRewardedListener = this;
    }


    @Override
    public void onRewardedResponse(boolean isOk) {

        Log.e(TAG ,  "onRewardedListener: ."+isOk);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_adapter_mood_child_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        try {
            // Any exception while binding, such as a position outside category, is caught below
            // and logged. The row then keeps whatever was already set on it.
            Sound sound = realmHelper.getSoundList(category[position]);
            // Playing sounds get the selected image and a shake. Idle ones get the normal image
            // and any running animation is cancelled, because a recycled holder can still carry
            // the shake from an earlier row.
            if(sound.isPlay()){
                Glide.with(context)
                        .load(ConstantMethod.getDrawable(context,sound.getSelectedImageResId()))
                        .apply(requestOptions)
                        .into(holder.row_item_imageView);
                ConstantMethod.startShakeAnimation(context,holder.row_item_imageView);
            }else {
                Glide.with(context)
                        .load(ConstantMethod.getDrawable(context,sound.getNormalImageResId()))
                        .apply(requestOptions)
                        .into(holder.row_item_imageView);
                holder.row_item_imageView.animate().cancel();
            }

            // Only the third row (position 2) hides its extra line; every other row shows it.
            if (position == 2) {
                holder.row_item_extra_line_layout.setVisibility(View.GONE);
            } else {
                holder.row_item_extra_line_layout.setVisibility(View.VISIBLE);
            }
            // Example on a 1920 px tall screen with height 20: row 0's spacer is 1920 * 20 / 100 =
            // 384 px, and the other rows get 1920 * 7 / 100 = 134 px, with integer division
            // dropping the .4.
            if (position == 0) {
                holder.topView.getLayoutParams().height = dataToSetHeight * height / 100;
            } else {
                holder.topView.getLayoutParams().height = (dataToSetHeight * 7) / 100;

            }

            holder.row_item_name.setText(sound.getPortugal());
            // Each row's main layout is 35% of the screen width, e.g. 1080 * 35 / 100 = 378 px.
            holder.row_item_layoutMain.getLayoutParams().width = dataToSetWidth * 35/100;
        }
        catch (Exception e ){ Log.e(TAG,"ViewHolder: "+e); }

    }

    @Override
    public int getItemCount() {
        return category.length == 0 ? 0: category.length;
    }

    /**
     * Only the image view gets the click listener, so the toggle runs just when the picture itself
     * is tapped.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout row_item_layoutMain;
        TextView row_item_name;
        LinearLayout row_item_extra_line_layout;
        ImageView row_item_imageView , row_item_imageView_pro;
        View topView;


        public ViewHolder(View itemView) {
            super(itemView);

            row_item_name = itemView.findViewById(R.id.row_item_name);
            row_item_extra_line_layout = itemView.findViewById(R.id.row_item_extra_line_layout);
            row_item_layoutMain = itemView.findViewById(R.id.row_item_layoutMain);
            row_item_extra_line_layout = itemView.findViewById(R.id.row_item_extra_line_layout);
            topView = itemView.findViewById(R.id.topView);
            row_item_imageView = itemView.findViewById(R.id.row_item_imageView);
            row_item_imageView.setOnClickListener(this);

            row_item_imageView_pro  = itemView.findViewById(R.id.row_item_imageView_pro);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.row_item_imageView) {

                try {
                    Realm realm = realmHelper.getRealmObject();
                    // getAdapterPosition gives the row's position at tap time. If the holder has
                    // no position it is -1, the array access throws, and the catch below logs it.
                    Sound sound = realmHelper.getSoundList(category[getAdapterPosition()]);
                    // Stop path: the stored playId picks which player to stop, then the flag is
                    // cleared and the idle image is shown. The views are changed directly rather
                    // than by rebinding the row.
                    if(sound.isPlay()){

                        realm.beginTransaction();
                        Log.e(TAG,"position: "+sound.getPlayId());
                        ConstantMediaPlayer.StopSound(context,sound.getPlayId());
                        sound.setPlay(false);

                        Glide.with(context)
                                .load(ConstantMethod.getDrawable(context,sound.getNormalImageResId()))
                                .into(row_item_imageView);
                        row_item_imageView.animate().cancel();
                        row_item_imageView.setAnimation(null);

                        realm.commitTransaction();

                    }else{
                        // Start path: a free player id is asked for first, so a sound is only
                        // marked as playing when a slot exists.
                        int playId = ConstantMediaPlayer.getAllocateMediaPlayId();
                        // 100 means no free player slot is left
                        if(playId == 100){
                            Toast.makeText(context,context.getString(R.string.play_limit),Toast.LENGTH_SHORT).show();
                        }else {
                            realm.beginTransaction();

                            Log.e(TAG,"position: "+playId);
                            sound.setPlay(true);
                            // Storing the id with the flag lets a later tap stop this same player.
                            sound.setPlayId(playId);


                            Glide.with(context)
                                    .load(ConstantMethod.getDrawable(context,sound.getSelectedImageResId()))
                                    .into(row_item_imageView);
                            ConstantMethod.startShakeAnimation(context, row_item_imageView);
                            realm.commitTransaction();

                            // Runs only after the commit, so the sound just marked as playing is
                            // already stored when the selected sounds are started.
                            ConstantMediaPlayer.startAllSelected(context,realmHelper,true);
                        }
                    }



                }catch (Exception e){
                    Log.e(TAG,"onClick: "+e);
                }
            }
        }
    }
}
