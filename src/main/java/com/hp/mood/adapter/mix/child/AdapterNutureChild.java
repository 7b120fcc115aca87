/*
 * Shows one tile per category key in a RecyclerView and lets a tap on the tile image start or stop
 * that sound. Each bind and each click looks up the Sound record by category[position] through a
 * RealmHelper built in the constructor, so the stored play flag, not the holder, decides which
 * image and animation a row shows. Starting asks ConstantMediaPlayer for a play id, writes the
 * flag and id in one Realm transaction, and only then calls startAllSelected. Stopping releases
 * the player by the stored id and clears the flag.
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

public class AdapterNutureChild extends RecyclerView.Adapter<AdapterNutureChild.ViewHolder> {
    /**
     * Category keys, one per row; the row index picks the key passed to realmHelper.getSoundList,
     * so the array order is the display order.
     */
    private String[] category;
    /**
     * Device height and width in pixels, read once in the constructor and used as the base for
     * every percentage size in onBindViewHolder.
     */
    private int dataToSetHeight,dataToSetWidth;
    private Context context;
    RealmHelper realmHelper;
    /**
     * Percentage of device height given to the top spacer of row 0; every other row uses a fixed
     * 10 percent.
     */
    private final int height;
    /**
     * Holds one tile's views and handles taps on its main image, reading the outer adapter's
     * category, context and realmHelper.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View topView;
        LinearLayout row_item_layoutMain;
        ImageView row_item_imageView,row_item_imageView_pro;
        TextView row_item_name;
        LinearLayout row_item_extra_line_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            row_item_name=itemView.findViewById(R.id.row_item_name);

            row_item_extra_line_layout=itemView.findViewById(R.id.row_item_extra_line_layout);
            row_item_layoutMain=itemView.findViewById(R.id.row_item_layoutMain);

            row_item_extra_line_layout=itemView.findViewById(R.id.row_item_extra_line_layout);

            topView=itemView.findViewById(R.id.topView);

            row_item_imageView=itemView.findViewById(R.id.row_item_imageView);
            // Only the main image gets this listener, so taps elsewhere in the row are not handled
            // here.
            row_item_imageView.setOnClickListener(this);

            row_item_imageView_pro=itemView.findViewById(R.id.row_item_imageView_pro);

        }
       @Override
        public void onClick(View view) {
              switch (view.getId()){
                case R.id.row_item_imageView:{
                     try {

                        Realm realm=realmHelper.getRealmObject();
                        // The position is read at tap time, so a recycled holder resolves the key
                        // of the row it now shows; a position of -1 indexes out of range and lands
                        // in the catch below.
                        Sound sound=realmHelper.getSoundList(category[getAdapterPosition()]);
                        if (sound.isPlay()){
                            // Stopping: the player is released by the id saved when the sound
                            // started, then the flag is cleared and the normal image restored
                            // before the commit.
                            realm.beginTransaction();
                            Log.e("Constraints", "position: "+sound.getPlayId());
                            ConstantMediaPlayer.StopSound(context,sound.getPlayId());
                            sound.setPlay(false);
                            Glide.with(context).load(ConstantMethod.getDrawable(context,sound.getNormalImageResId())).into(row_item_imageView);
                            row_item_imageView.animate().cancel();
                            row_item_imageView.setAnimation(null);
                            realm.commitTransaction();
                            }
                        else {
                            // The slot is requested before any write, so a refused request leaves
                            // the record untouched.
                            int playId=ConstantMediaPlayer.getAllocateMediaPlayId();
                            // A returned id of 100 is handled as no free slot: only the toast is
                            // shown, with no transaction and no image change.
                            if (playId ==100){
                                Toast.makeText(context,"Play limit is full",Toast.LENGTH_SHORT).show();
                                  }
                            else{
                                realm.beginTransaction();
                                Log.e("Constraints", "position: "+playId);
                                sound.setPlay(true);
                                // The flag and the slot id are stored together so a later stop can
                                // release this exact slot.
                                sound.setPlayId(playId);
                                Glide.with(context).load(ConstantMethod.getDrawable(context,sound.getSelectedImageResId())).into(row_item_imageView);
                                ConstantMethod.startShakeAnimation(context,row_item_imageView);
                                realm.commitTransaction();

                                // Runs after the commit, so the record already carries the play
                                // flag and its id when realmHelper is handed over.
                                ConstantMediaPlayer.startAllSelected(context,realmHelper,true);
                                       }
                                }
                    }
                    catch (Exception e){
                        // Any failure in lookup, playback or the write is only logged; steps that
                        // ran before the exception keep their effect.
                        Log.e("Constraints", "onClick: "+e);
                    }
                    break;
                }
            }
        }
    }
    
    public AdapterNutureChild(Context context, String[] category,int height){
        this.context = context;
        this.category = category;
        realmHelper=new RealmHelper(context);
        this.height=height;
        // Screen size is sampled once here; the cached values do not follow later size changes.
        this.dataToSetHeight= ConstantMethod.getDeviceHeight(context);
        this.dataToSetWidth= ConstantMethod.getDeviceWidth(context);
    }

    @Override
    public AdapterNutureChild.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_adapter_mood_child_item, viewGroup,false);
        return new AdapterNutureChild.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AdapterNutureChild.ViewHolder viewHolder, int position) {
        try {
            // Holders are reused, so both branches set the image and animation explicitly; without
            // the else a recycled row could keep the selected image or shake of a stopped sound.
            Sound sound=realmHelper.getSoundList(category[position]);
            if (sound.isPlay())
            { Glide.with(context).load(ConstantMethod.getDrawable(context,sound.getSelectedImageResId())).into(viewHolder.row_item_imageView);
                ConstantMethod.startShakeAnimation (context,viewHolder.row_item_imageView);
            }
            else {
                Glide.with(context).load(ConstantMethod.getDrawable(context,sound.getNormalImageResId())).into(viewHolder.row_item_imageView);
                viewHolder.row_item_imageView.animate().cancel();
                viewHolder.row_item_imageView.setAnimation(null);
                         }
            // The extra line layout is hidden only at index 2; every other row shows it.
            if (position==2){
                viewHolder.row_item_extra_line_layout.setVisibility(View.GONE);
                            }else {
                viewHolder.row_item_extra_line_layout.setVisibility(View.VISIBLE);
                    }
            if (position==0){
                // Multiplying before dividing keeps integer percentages from truncating: with
                // device height 1920 and height 25, row 0 gets 1920*25/100 = 480 px and other rows
                // 1920*10/100 = 192 px.
                viewHolder.topView.getLayoutParams().height =dataToSetHeight*height/100;

                 }else {
                viewHolder.topView.getLayoutParams().height =dataToSetHeight*10/100;
                    }
                viewHolder.row_item_name.setText(sound.getPortugal());

                // Each tile takes 35 percent of the device width, e.g. 1080*35/100 = 378 px.
                viewHolder.row_item_layoutMain.getLayoutParams().width=dataToSetWidth*35/100;
        }
        catch (Exception e){
            // A failed lookup leaves the holder showing whatever it was last bound to.
            Log.e("Constraints", "ViewHolder: "+e);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the number of category keys; an empty array gives zero rows.
        return category.length == 0 ? 0 : category.length;
    }
}
