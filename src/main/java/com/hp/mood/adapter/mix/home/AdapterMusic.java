/*
 * Shows sixteen fixed rows of sound names, each row a nested list backed by an AdapterMusicChild.
 * The constructor's array sets only how many rows exist. Each bind attaches a new
 * LinearLayoutManager and a child adapter built from getItemValues(i) and ConstantMethod.mod(i).
 * Unlike the other single-category adapters, this table is not a plain shifted copy of a range of
 * AdapterAll's table.
 */
package com.hp.mood.adapter.mix.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hp.mood.R;
import com.hp.mood.adapter.mix.child.AdapterMusicChild;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.Sound;
import com.hp.mood.realm.RealmHelper;

import io.realm.RealmList;

public class AdapterMusic extends RecyclerView.Adapter<AdapterMusic.ViewHolder> {

    private Context context;
    int total_val = 0;
    private RealmHelper realmHelper;

    /**
     * Only its length is read, in getItemCount.
     */
    private String[] item;
    private String[] category;
    private RealmList<Sound> soundRealmList;


    public AdapterMusic(Context context, String[] subMenuList) {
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
        // The child adapter and the layout manager are rebuilt on each bind, replacing whatever a
        // recycled holder carried.
        holder.adapterMusicChild = new AdapterMusicChild(context, getItemValues(i), ConstantMethod.mod(i));
        holder.recyclerView.setAdapter(holder.adapterMusicChild);
    }


    @Override
    public int getItemCount() {
        // 48 entries give 16 rows, matching cases 0 to 15. 50 entries still give 16 because of
        // truncation, and 51 give 17 with an empty last row.
        if (item.length > 3)
            return item.length / 3;
        else
            return item.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RecyclerView recyclerView;
        private AdapterMusicChild adapterMusicChild;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }

        @Override
        public void onClick(View view) {


        }
    }

    /**
     * Positions 5 to 14 match AdapterAll's positions 5 to 14, but positions 0 to 4 and 15 regroup
     * the names. Flute, MusicBox and Lounge sit at 0, and Piano, Orchestral and Zen at 1. The
     * Cowbell, Gong and Ritual rows sit one place later than in AdapterAll, and Om sits at 15,
     * where AdapterAll has Orchestral. So the same position can give different names in the two
     * adapters. Positions outside 0 to 15 return an empty array.
     */
    private String[] getItemValues(int position) {
        String[] list = new String[0];
        switch (position) {
            case 0:
                list = new String[]{"Flute", "MusicBox", "Lounge"};
                break;

            case 1:
                list = new String[]{"Piano", "Orchestral", "Zen"};
                break;

            case 2:
                list = new String[]{"Cowbell", "Didgeridoo", "FluteChina"};
                break;

            case 3:
                list = new String[]{"Gong", "Guzheng", "NativeFlute"};
                break;

            case 4:
                list = new String[]{"Ritual", "Saxophone", "Violin"};
                break;

            case 5:
                list = new String[]{"Melody", "WindChimes", "Butterfly"};
                break;

            case 6:
                list = new String[]{"Medieval", "Humming", "Duduk"};
                break;

            case 7:
                list = new String[]{"MonkChant", "Eternity", "Astral"};
                break;

            case 8:
                list = new String[]{"Tribal", "India", "Voices"};
                break;

            case 9:
                list = new String[]{"Watching", "BassMusic", "Drum"};
                break;

            case 10:
                list = new String[]{"Flute2", "Choir", "Guitar"};
                break;

            case 11:
                list = new String[]{"Dramatic", "EarthDrama", "Dreams"};
                break;

            case 12:
                list = new String[]{"Abstract", "Spring", "City"};
                break;

            case 13:
                list = new String[]{"BaliMist", "IndianDrums", "PachelbelCanon"};
                break;

            case 14:
                list = new String[]{"SingingBowl", "MagicChimes", "SweetHourPrayer"};
                break;

            case 15:
                list = new String[]{"Ancestral", "Harmony", "Om"};
                break;



        }
        return list;
    }
}
