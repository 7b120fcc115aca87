/*
 * Shows Music records as rows with the name from getName_portugal and an image fetched by Glide
 * from Firebase Storage. Tapping the image opens PlayMixingActivity with the record's sub_id.
 * Holders size the image from a height computed once in the constructor, and setMixingList
 * replaces the backing list and redraws every row. Binding, counting and clicks all index that
 * same list, so they agree after a swap.
 */
package com.hp.mood.adapter.sound;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.hp.mood.R;
import com.hp.mood.activity.mixing.PlayMixingActivity;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.Music;

import io.realm.RealmList;

public class AdapterAllMixing extends RecyclerView.Adapter<AdapterAllMixing.MyViewHolder> {

    private Context context;
    private RealmList<Music> mixingList;

    //image
    private RequestOptions requestOptions = new RequestOptions();
    private Class res = R.drawable.class;
    private int dataToheight;
    private int dataToWidth;
    FirebaseStorage storage =FirebaseStorage.getInstance();
    private int height;
    private int width;

    public AdapterAllMixing(Context context, RealmList<Music> itemList) {
        this.context = context;
        this.mixingList = itemList;
        dataToheight = ConstantMethod.getDeviceHeight(context);
        dataToWidth = ConstantMethod.getDeviceWidth(context);

        // These are integer percentages of the screen: on a 1920 by 1080 screen that is 1920 * 27
        // / 100 = 518 px tall and 1080 * 45 / 100 = 486 px wide. Holders read height when built,
        // so it is ready before any row is inflated.
        height = dataToheight * 27 / 100;
        width = dataToWidth * 45 / 100;
    }

    public void setMixingList(RealmList<Music> mixingList) {
        this.mixingList = mixingList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_mixing, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Music music = mixingList.get(position);
        holder.row_item_txt_name.setText(music.getName_portugal());

        // The path is built from the record's image name, so wave becomes Images/wave.webp under
        // the storage root. Exceptions from building the reference or starting the Glide load are
        // only logged, leaving the row with its text.
        try {
            //loading image to Glide
            String imageName = "Images/" + music.getImage() + ".webp";
            Log.e("Constraints", "onBindViewHolder: "+imageName );
            StorageReference ref = storage.getReference().child(imageName);
            Log.e("Constraints", "onBindViewHolder: ."+imageName );
            Glide.with(context)
                    .load(ref)
                    .apply(requestOptions)
                    .into(holder.row_item_imageView);
        } catch (Exception e) {
            Log.e("Constraints", "onBindViewHolder: "+e );
        }
    }

    @Override
    public int getItemCount() {
        return mixingList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView row_item_imageView;
        public TextView row_item_txt_name, row_item_txt_time;

        public MyViewHolder(View view) {
            super(view);
            row_item_imageView = (ImageView) view.findViewById(R.id.row_item_imageView);
            row_item_txt_name = (TextView) view.findViewById(R.id.row_item_txt_name);

            row_item_imageView.setOnClickListener(this);


            // The cast requires the image's parent in row_item_mixing to be a FrameLayout. The
            // height overrides the layout's value, while the width keeps it.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) row_item_imageView.getLayoutParams();
            layoutParams.height = height;
            row_item_imageView.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, PlayMixingActivity.class);
            // The key is id, but the value is the record's sub_id, not its id.
            intent.putExtra("id", mixingList.get(getAdapterPosition()).getSub_id());
            context.startActivity(intent);
        }
    }
}
