/*
 * Lists sounds by name from category, one row each, using RealmHelper to turn each name into its
 * stored Sound and drawing the selected or normal image, the label and the row spacing from screen
 * size. A tap on a row's image flips that sound's play state. Playing sounds are stopped with
 * ConstantMediaPlayer via their saved player id. Idle sounds are given a free player id, flagged
 * as playing and then started along with the other selected sounds. Both the bind and the click
 * paths read and write the same play flag on the Sound, and the click path changes it inside a
 * Realm transaction.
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

public class AdapterAnimalChild extends RecyclerView.Adapter<AdapterAnimalChild.ViewHolder> {

    private Context context;
    /**
     * Row order of sound names, each looked up with realmHelper.getSoundList when its row is bound
     * or tapped.
     */
    private String[] category;
    RealmHelper realmHelper;
    /**
     * Percent of screen height used for the first row's top spacer; later rows use a fixed 10%.
     */
    private int height =0;
    /**
     * Device height and width in pixels, cached at construction as the base for the percentage
     * sizes below.
     */
    private int dataToSetHeight;
    private int dataToSetWidth;

    public AdapterAnimalChild(Context context, String[] category, int height) {
        this.context = context;
        this.category = category;
        realmHelper = new RealmHelper(context);
        this.height = height;
        dataToSetHeight = ConstantMethod.getDeviceHeight(context);
        dataToSetWidth = ConstantMethod.getDeviceWidth(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_adapter_mood_child_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        try {
            // Any exception in this block is logged under the "Constraints" tag, and the row keeps
            // whatever state it had so far.
            Sound sound = realmHelper.getSoundList(category[position]);
            if(sound.isPlay()){
                Glide.with(context)
                        .load(ConstantMethod.getDrawable(context,sound.getSelectedImageResId()))
                        .into(holder.row_item_imageView);
                ConstantMethod.startShakeAnimation(context, holder.row_item_imageView);
            }else {
                // For idle sounds, both the running animation and any animation set on the view
                // are cleared, so a recycled holder does not keep shaking from a row it showed
                // before.
                Glide.with(context)
                        .load(ConstantMethod.getDrawable(context,sound.getNormalImageResId()))
                        .into(holder.row_item_imageView);
                holder.row_item_imageView.animate().cancel();
                holder.row_item_imageView.setAnimation(null);

            }

            // Position 2 is the only row whose extra line is hidden.
            if (position == 2) {
                holder.row_item_extra_line_layout.setVisibility(View.GONE);
            } else {
                holder.row_item_extra_line_layout.setVisibility(View.VISIBLE);
            }
            // Example with a 2000 px tall screen and height 15: row 0 gets 2000 * 15 / 100 = 300
            // px on top, and every other row gets 2000 * 10 / 100 = 200 px.
            if (position == 0) {
                holder.topView.getLayoutParams().height = dataToSetHeight * height / 100;
            } else {
                holder.topView.getLayoutParams().height = (dataToSetHeight * 10) / 100;

            }

            holder.row_item_name.setText(sound.getPortugal());
            // Row width is 35% of the screen, e.g. 1080 * 35 / 100 = 378 px.
            holder.row_item_layoutMain.getLayoutParams().width = dataToSetWidth * 35/100;
        }
        catch (Exception e ){
            Log.e("Constraints","ViewHolder: "+e);
        }
    }

    @Override
    public int getItemCount() {
        return category.length == 0 ? 0: category.length;
    }

    /**
     * Only the image view is wired to onClick, so taps elsewhere in the row do not toggle the
     * sound.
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

                    // Position is taken at tap time. An unset position (-1) makes the array lookup
                    // throw, which the catch below logs.
                    Sound sound = realmHelper.getSoundList(category[getAdapterPosition()]);
                    // Turning off: the saved playId tells ConstantMediaPlayer which player to
                    // stop. Then the flag is cleared and the view is switched to the idle image
                    // without rebinding.
                    if(sound.isPlay()){

                        realm.beginTransaction();
                        Log.e("Constraints","position: "+sound.getPlayId());
                        ConstantMediaPlayer.StopSound(context,sound.getPlayId());
                        sound.setPlay(false);

                        Glide.with(context)
                                .load(ConstantMethod.getDrawable(context,sound.getNormalImageResId()))
                                .into(row_item_imageView);
                        row_item_imageView.animate().cancel();
                        row_item_imageView.setAnimation(null);

                        realm.commitTransaction();

                    }else{
                        // Turning on: the slot is requested before the sound is touched, so a full
                        // player set leaves the sound unchanged and only shows the toast.
                        int playId = ConstantMediaPlayer.getAllocateMediaPlayId();
                        // 100 means no free player slot is left
                        if(playId == 100){
                            Toast.makeText(context,"Play limit is full",Toast.LENGTH_SHORT).show();
                        }else {
                            realm.beginTransaction();

                            Log.e("Constraints","position: "+playId);
                            sound.setPlay(true);
                            // The id is saved alongside the flag so the stop path can later find
                            // the right player.
                            sound.setPlayId(playId);


                            Glide.with(context)
                                    .load(ConstantMethod.getDrawable(context,sound.getSelectedImageResId()))
                                    .into(row_item_imageView);
                            ConstantMethod.startShakeAnimation(context, row_item_imageView);
                            realm.commitTransaction();

                            // Called after the commit, so the newly flagged sound is already
                            // stored when all selected sounds are started.
                            ConstantMediaPlayer.startAllSelected(context,realmHelper,true);
                        }
                    }



                }catch (Exception e){
                    Log.e("Constraints","onClick: "+e);
                }
            }
        }
    }
}
