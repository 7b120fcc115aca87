/*
 * Binds a list of sounds, one for each key in the category array, and toggles a sound's playback
 * when its image is tapped. onBindViewHolder reads each Sound from Realm through RealmHelper and
 * picks the selected image with a shake, or the normal image with the animation cleared, from its
 * isPlay flag. The click handler writes the new flag and player slot id to the same Sound inside a
 * Realm transaction, calls ConstantMediaPlayer to stop or start playback, and redraws only the
 * tapped image. Row sizes are percentages of the device dimensions captured in the constructor.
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

public class AdapterMusicChild extends RecyclerView.Adapter<AdapterMusicChild.ViewHolder> {
    private Context context;
    /**
     * Lookup keys for realmHelper.getSoundList; the row at position i always shows category[i].
     */
    private String[] category;
    RealmHelper realmHelper;
    /**
     * Screen size taken once at construction; later size changes are not picked up.
     */
    private int dataToSetWidth,dataToSetHeight;
    /**
     * Percentage of device height used for the first row's top spacer; the other rows use a fixed
     * 10%.
     */
    private final int height;

    public AdapterMusicChild(Context context, String[] category,int height) {
        this.context = context;
        this.category = category;
        realmHelper=new RealmHelper(context);

        this.height=height;
        dataToSetHeight= ConstantMethod.getDeviceHeight(context);
        dataToSetWidth= ConstantMethod.getDeviceWidth(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_adapter_mood_child_item,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder,int i) {
        try{
            // Reading the Sound on every bind keeps reused holders in step with the play state
            // that taps store in Realm.
            Sound sound=realmHelper.getSoundList(category[i]);
            // Each branch sets both the image and the animation. A recycled holder could otherwise
            // keep the shake from a playing row.
            if(sound.isPlay()){
                Glide.with(context).load(ConstantMethod.getDrawable(context,sound.getSelectedImageResId())).into(viewHolder.row_item_imageView);
                ConstantMethod.startShakeAnimation(context,viewHolder.row_item_imageView);
            }else{
                Glide.with(context).load(ConstantMethod.getDrawable(context,sound.getNormalImageResId())).into(viewHolder.row_item_imageView);
                viewHolder.row_item_imageView.animate().cancel();
                viewHolder.row_item_imageView.setAnimation(null);
            }

            // Position 2 alone hides the extra line; the else restores it for a reused holder.
            if (i == 2) {
                viewHolder.row_item_extra_line_layout.setVisibility(View.GONE);
            } else {
                viewHolder.row_item_extra_line_layout.setVisibility(View.VISIBLE);
            }

            // For instance, with a device height of 2000 and height 25, the first spacer is
            // 2000*25/100 = 500 px and the others are 2000*10/100 = 200 px, using truncating
            // integer division.
            if(i==0){
                viewHolder.topView.getLayoutParams().height=(dataToSetHeight*height)/100;
            }else{
                viewHolder.topView.getLayoutParams().height=(dataToSetHeight*10)/100;
            }
            viewHolder.row_item_name.setText(sound.getPortugal());
            // Row width is 35% of the device width, for example 1080*35/100 = 378 px.
            viewHolder.row_item_layoutMain.getLayoutParams().width=(dataToSetWidth*35)/100;

        }catch (Exception e){
            // Any exception is logged and the remaining steps of this bind are skipped.
            Log.e("Constraints", "ViewHolder: "+e );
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
            // Clicks are taken only on the image view.
            row_item_imageView.setOnClickListener(this);
            row_item_imageView_pro = v.findViewById(R.id.row_item_imageView_pro);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.row_item_imageView:
                    try {
                        Realm realm=realmHelper.getRealmObject();
                        // getAdapterPosition returns -1 for a holder that is not laid out; the
                        // resulting index error is caught and logged below.
                        Sound sound=realmHelper.getSoundList(category[getAdapterPosition()]);
                        if(sound.isPlay()){
                            // The Realm write transaction wraps the flag change, because Realm
                            // refuses writes to managed objects outside one.
                            realm.beginTransaction();
                            Log.e("Constraints", "position: "+sound.getPlayId() );
                            // Stops the slot recorded when this sound started. The id itself is
                            // left on the Sound; only isPlay is cleared.
                            ConstantMediaPlayer.StopSound(context,sound.getPlayId());
                            sound.setPlay(false);
                            Glide.with(context).load(ConstantMethod.getDrawable(context,sound.getNormalImageResId())).into(row_item_imageView);
                            row_item_imageView.animate().cancel();
                            row_item_imageView.setAnimation(null);
                            realm.commitTransaction();
                        }
                        else{
                            // A slot id of 100 is treated as the play limit being full, so only a
                            // toast is shown.
                            int allocateMediaPlayId=ConstantMediaPlayer.getAllocateMediaPlayId();
                            if(allocateMediaPlayId==100){
                                Toast.makeText(context, "Play limit is full", Toast.LENGTH_SHORT).show();
                            }
                            else{
                                realm.beginTransaction();
                                Log.e("Constraints", "position: "+allocateMediaPlayId );
                                sound.setPlay(true);
                                // Saving the slot id lets the stop branch release the same player
                                // later.
                                sound.setPlayId(allocateMediaPlayId);
                                Glide.with(context).load(ConstantMethod.getDrawable(context,sound.getSelectedImageResId())).into(row_item_imageView);
                                ConstantMethod.startShakeAnimation(context,row_item_imageView);
                                realm.commitTransaction();
                                // Placed after the commit so that reads through realmHelper
                                // already see this sound as playing.
                                ConstantMediaPlayer.startAllSelected(context,realmHelper,true);
                            }
                        }
                    }catch (Exception e){
                        Log.e("Constraints", "onClick: "+e );
                    }
                    break;
            }
        }
    }
}
