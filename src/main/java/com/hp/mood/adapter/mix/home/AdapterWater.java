/*
 * Shows seven fixed rows of sound names, each as a nested list backed by an AdapterWaterChild. The
 * constructor's array sets only the row count. Each bind attaches a new LinearLayoutManager and a
 * child adapter built from getItemValues(i) and ConstantMethod.mod(i). The rows match AdapterAll's
 * positions 39 to 45, shifted down by 39.
 */
package com.hp.mood.adapter.mix.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hp.mood.R;
import com.hp.mood.adapter.mix.child.AdapterWaterChild;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.Sound;
import com.hp.mood.realm.RealmHelper;

import io.realm.RealmList;

public class AdapterWater extends RecyclerView.Adapter<AdapterWater.ViewHolder> {

    private Context context;
    int total_val = 0;
    private RealmHelper realmHelper;

    /**
     * Only its length is read, in getItemCount.
     */
    private String[] item;
    private String[] category;
    private RealmList<Sound> soundRealmList;


    public AdapterWater(Context context, String[] subMenuList) {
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
        // Rebuilt on every bind; the child sees mod(i) of this local position, so the River row
        // passes mod(0) here but mod(39) in AdapterAll.
        holder.adapterWaterChild = new AdapterWaterChild(context, getItemValues(i), ConstantMethod.mod(i));
        holder.recyclerView.setAdapter(holder.adapterWaterChild);
    }


    @Override
    public int getItemCount() {
        // 21 entries give 7 rows, matching cases 0 to 6. 3 or fewer entries give one row per
        // entry, so 3 entries show rows 0, 1 and 2.
        if (item.length > 3)
            return item.length / 3;
        else
            return item.length;
    }

    /**
     * Caches the inner list found once per inflated row, along with the child adapter last bound
     * to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RecyclerView recyclerView;
        private AdapterWaterChild adapterWaterChild;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }

        @Override
        public void onClick(View view) {


        }
    }

    /**
     * Positions 0 to 6 yield three names each; UrbanRain and RainOnRoof also appear in
     * AdapterCity's table. Any other position returns the zero-length initial array.
     */
    private String[] getItemValues(int position) {
        String[] list = new String[0];
        switch (position) {
            case 0:
                list = new String[]{"River", "Ocean", "Rain"};
                break;

            case 1:
                list = new String[]{"Waterfall", "UrbanRain", "Cavern"};
                break;

            case 2:
                list = new String[]{"SlowWaves", "HeavyRain", "RainyDay"};
                break;

            case 3:
                list = new String[]{"Underwater", "Rainstorm", "RainOnRoof"};
                break;

            case 4:
                list = new String[]{"IcySnow", "Immersed", "Seaside"};
                break;

            case 5:
                list = new String[]{"LappingWater", "Fountain", "Sailing"};
                break;

            case 6:
                list = new String[]{"LightRain", "ForestRain", "RainOnTent"};
                break;


        }
        return list;
    }
}
