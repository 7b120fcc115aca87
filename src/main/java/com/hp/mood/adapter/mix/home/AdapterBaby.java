/*
 * Gives each outer row a nested list backed by an AdapterBabyChild, with the names taken from
 * getItemValues. A new LinearLayoutManager and child adapter are attached on every bind. Its table
 * has one row, holding the same names as AdapterAll's position 24. Unlike its siblings,
 * getItemCount folds 1 to 3 entries into a single row instead of giving one row per entry.
 */
package com.hp.mood.adapter.mix.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hp.mood.R;
import com.hp.mood.adapter.mix.child.AdapterBabyChild;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.Sound;
import com.hp.mood.realm.RealmHelper;

import io.realm.RealmList;

public class AdapterBaby extends RecyclerView.Adapter<AdapterBaby.ViewHolder> {

    private Context context;
    int total_val = 0;
    private RealmHelper realmHelper;

    /**
     * Only its length is read, in getItemCount.
     */
    private String[] item;
    private String[] category;
    private RealmList<Sound> soundRealmList;


    public AdapterBaby(Context context, String[] subMenuList) {
        this.context = context;
        realmHelper = new RealmHelper(context);
        this.item = subMenuList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_adapter_mood, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Rows past 0 still get a child adapter, built from a zero-length array and from mod(i) of
        // their own position.
        holder.adapterBabyChild = new AdapterBabyChild(context, getItemValues(i), ConstantMethod.mod(i));
        holder.recyclerView.setAdapter(holder.adapterBabyChild);
    }


    /**
     * Up to three entries fill row 0, the only row with names; 6 entries give 2 rows, and any row
     * past 0 ends up empty.
     */
    @Override
    public int getItemCount() {
        // 4 or 5 entries also give 1 row because the division truncates; an empty array gives 0
        // rows.
        if (item.length > 3)
            return item.length / 3;
        else
            return item.length > 0 ? 1 : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RecyclerView recyclerView;
        private AdapterBabyChild adapterBabyChild;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }

        @Override
        public void onClick(View view) {


        }
    }

    /**
     * Any position other than 0 returns the initial zero-length array rather than null.
     */
    private String[] getItemValues(int position) {
        String[] list = new String[0];
        switch (position) {
            case 0:
                list = new String[]{"Humming", "BrahmsLullaby", "Womb"};
                break;



        }
        return list;
    }
}
