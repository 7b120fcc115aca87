/*
 * Shows six fixed rows of sound names, each as a nested list backed by an AdapterNutureChild. The
 * constructor's array sets only the row count. Each bind attaches a new LinearLayoutManager and a
 * child adapter built from getItemValues(i) and ConstantMethod.mod(i). The rows match AdapterAll's
 * positions 33 to 38, shifted down by 33.
 */
package com.hp.mood.adapter.mix.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hp.mood.R;
import com.hp.mood.adapter.mix.child.AdapterNutureChild;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.Sound;
import com.hp.mood.realm.RealmHelper;

import io.realm.RealmList;

public class AdapterNuture extends RecyclerView.Adapter<AdapterNuture.ViewHolder> {

    private Context context;
    int total_val = 0;
    private RealmHelper realmHelper;

    /**
     * Only its length is read, in getItemCount.
     */
    private String[] item;
    private String[] category;
    private RealmList<Sound> soundRealmList;


    public AdapterNuture(Context context, String[] subMenuList) {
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
        // The child sees mod of this local position: mod(0) for the Winds row, where AdapterAll
        // passes mod(33) for the same names.
        holder.adapterNutureChild = new AdapterNutureChild(context, getItemValues(i), ConstantMethod.mod(i));
        holder.recyclerView.setAdapter(holder.adapterNutureChild);
    }


    @Override
    public int getItemCount() {
        // 18 entries give 6 rows; 17 give only 5 because the division truncates, so the last row,
        // position 5, is not shown.
        if (item.length > 3)
            return item.length / 3;
        else
            return item.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RecyclerView recyclerView;
        private AdapterNutureChild adapterNutureChild;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }

        @Override
        public void onClick(View view) {


        }
    }

    /**
     * Position 5 yields only two names, so its child gets a two-element array. Positions 0 to 4
     * yield three names, and any other position returns the zero-length initial array.
     */
    private String[] getItemValues(int position) {
        String[] list = new String[0];
        switch (position) {

            case 0:
                list = new String[]{"Winds", "Thunder", "Campfire"};
                break;

            case 1:
                list = new String[]{"Night", "Storm", "Toskana"};
                break;

            case 2:
                list = new String[]{"Afternoon", "Thunderstorm", "Jupiter"};
                break;

            case 3:
                list = new String[]{"WindInTrees", "DistantTrain", "FireCrackles"};
                break;

            case 4:
                list = new String[]{"HeartBeat", "SunnyDay", "WindSurge"};
                break;

            case 5:
                list = new String[]{"Forest", "RustlingLeaves"};
                break;




        }
        return list;
    }
}
