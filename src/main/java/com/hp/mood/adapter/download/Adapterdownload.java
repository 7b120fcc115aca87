/*
 * Binds a list of Music items to rows that show a name, a formatted duration and an image. The
 * image is a drawable whose resource name is stored on the item and resolved by reflection on
 * R.drawable. The constructor computes a row image height from the device height, and each view
 * holder applies it once when created. Tapping a row's image opens PlayMixingActivity with that
 * item's sub id as the "id" extra.
 */
package com.hp.mood.adapter.download;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.hp.mood.R;
import com.hp.mood.activity.mixing.PlayMixingActivity;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.Music;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class Adapterdownload extends RecyclerView.Adapter<Adapterdownload.MyViewHolder> {
    private Context context;
    private ArrayList<Music> mixingList;
    private RequestOptions requestOptions = new RequestOptions();
    private int dataToheight, dataToWidth;
    int height, width;

    /**
     * Holds the generated drawable class so that onBindViewHolder can turn an image name into a
     * resource id through its static fields.
     */
    Class res = R.drawable.class;

    public Adapterdownload(Context context, ArrayList<Music> mixingList) {
        this.context = context;
        this.mixingList = mixingList;
        dataToheight = ConstantMethod.getDeviceHeight(context);
        dataToWidth = ConstantMethod.getDeviceWidth(context);
        // 25% of the height and 40% of the width
        height = (dataToheight * 25) / 100;
        // For a 1920 px tall, 1080 px wide device this gives height 1920*25/100 = 480 and width
        // 1080*40/100 = 432; the multiplication happens before the division so the integer result
        // is not rounded down to zero.
        width = (dataToWidth * 40) / 100;
    }

    /**
     * Swaps in a new list and rebinds every row; getItemCount reads the new list from then on.
     */
    public void setMixingList(ArrayList<Music> mixingList) {
        this.mixingList = mixingList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_mixing, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Music music = mixingList.get(position);

        // The name shown comes only from getName_portugal.
        holder.row_item_txt_name.setText(music.getName_portugal());
        try {
            // Time is a count of milliseconds in a string, as AudioService reads it. "754000"
            // gives 0 h, 754 s left, 12 min, 34 s, shown as "12:34 Min"; "65000" shows "1:05 Min"
            // and "3725000" shows "1:02:05 Min". A null or non-numeric value is caught and logged.
            int hours = Integer.parseInt(music.getTime()) / 1000 / 3600;
            int secondsLeft = Integer.parseInt(music.getTime()) / 1000 - hours * 3600;
            int minutes = secondsLeft / 60;
            int seconds = secondsLeft - minutes * 60;

            // Durations of an hour or more get the three-part form; shorter ones drop the hour
            // field.
            String formattedTime = hours > 0 ? String.format("%d:%02d:%02d Min", hours, minutes, seconds) : String.format("%d:%02d Min", minutes, seconds);
            holder.row_item_txt_time.setText(formattedTime);
        } catch (Exception e) {
            Log.e("Constraints", "onBindViewHolder: " + e);
        }

        try {
            String imageName = music.getImage();
            Log.e("Constraints", "onBindViewHolder: " + imageName);
            // Look up the drawable resource id by its name
            Field field = res.getField(imageName);
            // Resource ids are static int fields, so no instance is needed and null is passed.
            int drawableId = field.getInt(null);
            Drawable drawable = context.getResources().getDrawable(drawableId);
            if (drawable != null) {
                // requestOptions is a default instance, so Glide applies no extra transformation.
                Glide.with(context).load(drawable).apply(requestOptions).into(holder.row_item_imageView);
            }
        } catch (Exception e) {
            // No drawable of that name: the recycled row must not keep the previous item's image.
            Glide.with(context).clear(holder.row_item_imageView);
        }
    }

    @Override
    public int getItemCount() {
        return mixingList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView row_item_txt_name, row_item_txt_time;
        public ImageView row_item_imageView;


        public MyViewHolder(View view) {
            super(view);
            row_item_imageView = (ImageView) view.findViewById(R.id.row_item_imageView);
            row_item_txt_name = (TextView) view.findViewById(R.id.row_item_txt_name);
            row_item_txt_time = (TextView) view.findViewById(R.id.row_item_txt_time);
            // Only the image is clickable; taps on the name or time do nothing.
            row_item_imageView.setOnClickListener(this);
            // The cast assumes the image's parent in row_item_mixing is a FrameLayout; any other
            // parent would throw ClassCastException here.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) row_item_imageView.getLayoutParams();
            // height is computed once in the adapter constructor, so every row's image gets the
            // same height.
            layoutParams.height = height;
            row_item_imageView.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, PlayMixingActivity.class);
            // getAdapterPosition gives the row's current index, so the item is looked up in
            // whichever list setMixingList last installed.
            Music music = mixingList.get(getAdapterPosition());
            intent.putExtra("id", music.getSub_id());
            context.startActivity(intent);
        }
    }
}
