/*
 * Fills each outer row with its own nested RecyclerView that lists up to three sound names. The
 * array given to the constructor decides only how many rows there are, while the names in row i
 * come from the fixed table in getItemValues(i). onCreateViewHolder inflates row_item_adapter_mood
 * and the ViewHolder finds the inner list once. Every onBindViewHolder then attaches a new
 * LinearLayoutManager and a new AdapterAllChild built from the row's names and
 * ConstantMethod.mod(i). The table holds the other home adapters' rows at shifted positions, for
 * example AdapterWater's row 0 is row 39 here.
 */
package com.hp.mood.adapter.mix.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hp.mood.R;
import com.hp.mood.adapter.mix.child.AdapterAllChild;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.Sound;
import com.hp.mood.realm.RealmHelper;

import io.realm.RealmList;

public class AdapterAll extends RecyclerView.Adapter<AdapterAll.ViewHolder> {

    private Context context;
    private RealmHelper realmHelper;

    /**
     * Only its length is read, in getItemCount; none of its strings reach a row.
     */
    private String[] item;
    private String[] category;
    private RealmList<Sound> soundRealmList;


    /**
     * subMenuList must not be null, because getItemCount reads its length with no check; the
     * context is reused for every inner layout manager and child adapter.
     */
    public AdapterAll(Context context, String[] subMenuList) {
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
        // Both the layout manager and the child adapter are replaced on every bind, so a recycled
        // row does not keep the names of the position it showed before.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // mod is taken of the outer position, so the same names get a different argument here than
        // in a sibling adapter: the River row passes mod(39) here and mod(0) in AdapterWater.
        holder.adapterAllChild = new AdapterAllChild(context, getItemValues(i), ConstantMethod.mod(i));
        // Declares that the inner list's size does not depend on its adapter's contents; among the
        // home adapters, only this one sets it.
        holder.recyclerView.setHasFixedSize(true);
        holder.recyclerView.setAdapter(holder.adapterAllChild);
    }


    @Override
    public int getItemCount() {
        // Integer division drops the remainder: 141 entries give 47 rows (positions 0 to 46) and 7
        // entries give 2. With 3 or fewer entries there is one row per entry, so 3 entries bind
        // positions 0, 1 and 2.
        if (item.length > 3)
            return item.length / 3;
        else
            return item.length;
    }

    /**
     * Inner non-static class, so each holder refers back to its adapter; it caches the inner list
     * found once per inflated view and the child adapter last attached to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RecyclerView recyclerView;
        private AdapterAllChild adapterAllChild;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);

            // Leaves the side of the inner list's scrollbar at the view's default placement.
            recyclerView.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_DEFAULT);
        }

        @Override
        public void onClick(View view) {


        }
    }

    /**
     * Returns the names for one outer position; each case holds three names except 38, which holds
     * two. Positions 31 and 32, anything past 46 and negative positions hit no case, so their
     * inner list is empty. Some names sit at two positions, for example Humming at 6 and 24,
     * UrbanRain at 25 and 40, and RainOnRoof at 25 and 42, so a name does not identify a single
     * row.
     */
    private String[] getItemValues(int position) {
        // Zero-length start value, so an unmatched position yields an empty array rather than
        // null.
        String[] list = new String[0];
        switch (position) {
            case 0:
                list = new String[]{"Flute", "Om", "Lounge"};
                break;

            case 1:
                list = new String[]{"Cowbell", "Didgeridoo", "FluteChina"};
                break;

            case 2:
                list = new String[]{"Gong", "Guzheng", "NativeFlute"};
                break;

            case 3:
                list = new String[]{"Ritual", "Saxophone", "Violin"};
                break;

            case 4:
                list = new String[]{"Piano", "MusicBox", "Zen"};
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
                list = new String[]{"Ancestral", "Harmony", "Orchestral"};
                break;

            case 16:
                list = new String[]{"Birds", "Frogs", "CatPurring"};
                break;

            case 17:
                list = new String[]{"Chicken", "Cow", "Crow"};
                break;

            case 18:
                list = new String[]{"Dog", "Duck", "Hawk"};
                break;

            case 19:
                list = new String[]{"Horse", "Pig", "Pigeon"};
                break;

            case 20:
                list = new String[]{"Rooster", "Sheep", "Woodpecker"};
                break;

            case 21:
                list = new String[]{"Peepers", "Chirp", "Whales"};
                break;

            case 22:
                list = new String[]{"Dolpin", "Seagulls", "Owls"};
                break;

            case 23:
                list = new String[]{"Wolf", "Loon", "Cicadas"};
                break;

            case 24:
                list = new String[]{"Humming", "BrahmsLullaby", "Womb"};
                break;

            case 25:
                list = new String[]{"UrbanRain", "RainOnRoof", "GrandfatherClock"};
                break;

            case 26:
                list = new String[]{"CityAmbience", "OscillatingFan", "Vacuum"};
                break;

            case 27:
                list = new String[]{"Crowd", "Highway", "Train"};
                break;

            case 28:
                list = new String[]{"ColdRattle", "Sprinkler", "Playground"};
                break;

            case 29:
                list = new String[]{"Dryer", "FogHorn", "Keyboard"};
                break;

            case 30:
                list = new String[]{"Carnival", "TruckEngine", "HairDryer"};
                break;

            case 33:
                list = new String[]{"Winds", "Thunder", "Campfire"};
                break;

            case 34:
                list = new String[]{"Night", "Storm", "Toskana"};
                break;

            case 35:
                list = new String[]{"Afternoon", "Thunderstorm", "Jupiter"};
                break;

            case 36:
                list = new String[]{"WindInTrees", "DistantTrain", "FireCrackles"};
                break;

            case 37:
                list = new String[]{"HeartBeat", "SunnyDay", "WindSurge"};
                break;

            case 38:
                list = new String[]{"Forest", "RustlingLeaves"};
                break;

            case 39:
                list = new String[]{"River", "Ocean", "Rain"};
                break;

            case 40:
                list = new String[]{"Waterfall", "UrbanRain", "Cavern"};
                break;

            case 41:
                list = new String[]{"SlowWaves", "HeavyRain", "RainyDay"};
                break;

            case 42:
                list = new String[]{"Underwater", "Rainstorm", "RainOnRoof"};
                break;

            case 43:
                list = new String[]{"IcySnow", "Immersed", "Seaside"};
                break;

            case 44:
                list = new String[]{"LappingWater", "Fountain", "Sailing"};
                break;

            case 45:
                list = new String[]{"LightRain", "ForestRain", "RainOnTent"};
                break;

            case 46:
                list = new String[]{"WhiteNoise", "BrownNoise", "PinkNoise"};
                break;


        }
        return list;
    }
}
