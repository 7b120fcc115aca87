/*
 * Shows a list of label strings, one per row, and reports taps through the OnItemClick callback
 * given to the constructor. The adapter stores no selection, so the callback receiver decides what
 * each position means.
 */
package com.hp.mood.adapter.mix;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hp.mood.R;
import com.hp.mood.realm.RealmHelper;

import java.util.ArrayList;

public class AdapterSelectTime extends RecyclerView.Adapter<AdapterSelectTime.MyViewHolder> {
    private Context context;
    private ArrayList<String> timerList;
    private RealmHelper realmHelper;
    private OnItemClick onItemClick;

    /**
     * Receives the tapped row's position, which is the index of its label in timerList.
     */
    public interface OnItemClick {
        void onItemClick(int position);
    }

    public AdapterSelectTime(Context context, ArrayList<String> timerList, OnItemClick onItemClick) {
        this.context = context;
        this.timerList = timerList;
        realmHelper = new RealmHelper(context);
        this.onItemClick = onItemClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_time_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.row_item_txt_name.setText(timerList.get(position));
    }

    @Override
    public int getItemCount() {
        return timerList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView row_item_txt_name;
        public LinearLayout layoutMain;


        public MyViewHolder(View view) {
            super(view);
            row_item_txt_name = (TextView) view.findViewById(R.id.row_item_txt_name);
            layoutMain = (LinearLayout) view.findViewById(R.id.layoutMain);
            // The whole row layout handles the tap, not just the text.
            layoutMain.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The current adapter position is forwarded as is, so the receiver must map it to its
            // own list.
            onItemClick.onItemClick(getAdapterPosition());
        }
    }
}
