/*
 * Fills a vertical list in which each row holds a nested RecyclerView driven by an
 * AdapterWhiteNoiseChild. The number of rows comes from the length of the names array given to the
 * constructor. Each row's contents come from getItemValues, which keys on the row position instead
 * of reading that array. Each bind builds a fresh layout manager and child adapter for the holder.
 */
package com.hp.mood.adapter.mix.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hp.mood.R;
import com.hp.mood.adapter.mix.child.AdapterWhiteNoiseChild;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.Sound;
import com.hp.mood.realm.RealmHelper;

import io.realm.RealmList;

public class AdapterWhite extends RecyclerView.Adapter<AdapterWhite.ViewHolder> {

    private Context context;

    int total_val = 0;
    private String[] category;

    private RealmList<Sound> soundRealmList;

    private RealmHelper realmHelper;

    private String[] item;


    public AdapterWhite(Context context, String[] items) {
        this.context = context;
        realmHelper = new RealmHelper(context);
        this.item = items;
    }

    @Override
    public AdapterWhite.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_adapter_mood, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A recycled holder gets a new layout manager and child adapter here, so nothing from the
        // row it showed before carries over.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.adapterWhiteNoiseChild = new AdapterWhiteNoiseChild(context, getItemValues(position),ConstantMethod.mod(position));
        holder.recyclerView.setAdapter(holder.adapterWhiteNoiseChild);

    }

    @Override
    public int getItemCount() {
        // Above three names, the row count is item.length / 3 with integer division: 9 names give
        // 3 rows, 10 give 3, 4 give 1. One to three names fill one row.
        if (item.length > 3) {
            return item.length / 3;
        } else {
            return item.length > 0 ? 1 : 0;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RecyclerView recyclerView;
        private AdapterWhiteNoiseChild adapterWhiteNoiseChild;

        public ViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        }

        @Override
        public void onClick(View v) {
        }
    }


    /**
     * Only position 0 maps to names, and any other position keeps the empty array, so its nested
     * list has no items. With ten names passed to the constructor, getItemCount gives 3 rows, and
     * rows 1 and 2 stay empty.
     */
    private String[] getItemValues(int position) {
        String[] list = new String[0];
        switch (position) {
            case 0:
                list = new String[]{"WhiteNoise", "BrownNoise", "PinkNoise"};
                break;
        }
        return list;
    }
}
