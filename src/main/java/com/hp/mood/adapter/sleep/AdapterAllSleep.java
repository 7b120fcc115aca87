/*
 * Shows Sleep records as rows with a title and an image fetched by Glide from Firebase Storage,
 * and opens SleepPlayActivity for the record whose image is tapped. The image height is fixed
 * once, in the constructor, from the device height, and each holder applies it when it is created.
 * setSleepRealmList swaps the backing list and redraws every row. Binding, counting and clicks all
 * read that same list.
 */
package com.hp.mood.adapter.sleep;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.hp.mood.R;
import com.hp.mood.activity.sleep.SleepPlayActivity;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.Sleep;

import io.realm.RealmList;

public class AdapterAllSleep extends RecyclerView.Adapter<AdapterAllSleep.MyViewHolder> {

    private Context context;
    private RealmList<Sleep> sleepRealmList;
    //image
    private RequestOptions requestOptions = new RequestOptions();
    private Class res = R.drawable.class;
    private int dataToheight;
    private int dataToWidth;
    FirebaseStorage storage =FirebaseStorage.getInstance();
    int height;
    int width;
    public AdapterAllSleep(Context context, RealmList<Sleep> itemList) {
        this.context = context;
        this.sleepRealmList = itemList;
        dataToheight = ConstantMethod.getDeviceHeight(context);
        dataToWidth = ConstantMethod.getDeviceWidth(context);

        // These are integer percentages of the screen: a 1920 by 1080 screen gives height 1920 *
        // 27 / 100 = 518 and width 1080 * 45 / 100 = 486. Holders read height when they are built,
        // so it is set here before any row is inflated.
        height = dataToheight * 27 / 100;
        width = dataToWidth * 45 / 100;
    }
    /**
     * The new list replaces the old one outright, and notifyDataSetChanged makes every visible row
     * rebind against it.
     */
    public void setSleepRealmList(RealmList<Sleep> sleepRealmList) {
        this.sleepRealmList = sleepRealmList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_sleep, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Sleep sleep = sleepRealmList.get(position);
        holder.row_item_txt_name.setText(sleep.getTitle_portugal());

        // The path is relative to the storage root, so an asset image name of rain becomes
        // Images/rain.webp. An exception while building the reference or starting the load is only
        // logged, and the row then keeps its title without a new image.
        try {
            //loading image to Glide
            String imageName = "Images/" + sleep.getAssetImage() + ".webp";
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
        return sleepRealmList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView row_item_imageView;
        public TextView row_item_txt_name, row_item_txt_time;

        public MyViewHolder(View view) {
            super(view);
            row_item_imageView = (ImageView) view.findViewById(R.id.row_item_imageView);
            row_item_txt_name = (TextView) view.findViewById(R.id.row_item_txt_name);

            row_item_imageView.setOnClickListener(this);


            // The cast assumes the image's parent in row_item_sleep is a RelativeLayout. Only the
            // height is overridden, and the width stays as the layout sets it.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) row_item_imageView.getLayoutParams();
            layoutParams.height = height;
            row_item_imageView.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, SleepPlayActivity.class);
            // The activity receives the tapped record's id under the key id, read from the
            // holder's current adapter position.
            intent.putExtra("id", sleepRealmList.get(getAdapterPosition()).getId());
            context.startActivity(intent);
        }
    }
}
