/*
 * Shows a fixed list of sound names in a horizontal RecyclerView backed by AdapterAll.
 * onCreateView inflates the layout, and onViewCreated then finds the list, sets its layout manager
 * and builds the adapter over the whole array, so the items show on the first layout. Callers then
 * use loadData: true only asks the adapter to rebind, while false also hides the list and shows it
 * again 200 ms later. loadData catches any exception and logs it.
 */
package com.hp.mood.fragment.mix.category;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hp.mood.R;
import com.hp.mood.adapter.mix.home.AdapterAll;

public class AllFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private String TAG = AllFragment.class.getName();
    /**
     * Passed to AdapterAll as it is. Names that occur more than once, such as Humming, UrbanRain
     * and RainOnRoof, are not merged, so each occurrence is its own position.
     */
    String[] all = {"Flute", "Om", "Lounge", "Cowbell", "Didgeridoo","FluteChina", "Gong", "Guzheng", "NativeFlute", "Ritual",
            "Saxophone", "Violin", "Piano", "MusicBox", "Zen","Melody", "WindChimes", "Butterfly", "Medieval", "Humming",
            "Duduk", "MonkChant", "Eternity", "Astral", "Tribal","India", "Voices", "Watching", "BassMusic", "Drum",
            "Flute2", "Choir", "Guitar", "Dramatic", "EarthDrama","Dreams", "Abstract", "Spring", "City", "BaliMist",
            "IndianDrums", "PachelbelCanon", "SingingBowl", "MagicChimes", "SweetHourPrayer","Ancestral", "Harmony", "Orchestral", "Birds", "Frogs",
            "CatPurring", "Peepers", "Chirp", "Whales","Dolpin", "Seagulls", "Owls", "Wolf", "Loon",
            "Cicadas","Humming", "BrahmsLullaby", "Womb", "UrbanRain",
            "RainOnRoof", "GrandfatherClock", "CityAmbience", "OscillatingFan","Vacuum", "Crowd", "Highway", "Train", "ColdRattle",
            "Sprinkler", "Playground", "Dryer", "FogHorn", "Keyboard",
            "Carnival", "TruckEngine",
            "HairDryer", "Winds", "Thunder",
            "Campfire", "Night", "Storm", "Toskana", "Afternoon",
            "Thunderstorm", "Jupiter", "WindInTrees", "DistantTrain", "FireCrackles",
            "HeartBeat", "SunnyDay", "WindSurge", "Forest", "RustlingLeaves","River", "Ocean", "Rain", "Waterfall", "UrbanRain","Cavern", "SlowWaves", "HeavyRain", "RainyDay", "Underwater",
            "Rainstorm", "RainOnRoof", "IcySnow", "Immersed", "Seaside","LappingWater", "Fountain", "Sailing", "LightRain", "ForestRain", "RainOnTent","WhiteNoise", "BrownNoise", "PinkNoise"};
    private int mParam1;
    private RecyclerView recyclerView;
    private AdapterAll adapterAll;
    public AllFragment() {

    }

    /**
     * Puts param1 into the argument Bundle under ARG_PARAM1, where onCreate reads it back.
     */
    public static AllFragment newInstance(int param1) {
        AllFragment fragment = new AllFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
    public static AllFragment newInstance() {
        return new AllFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance(int). The
        // no-argument factory leaves mParam1 at 0.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView=view.findViewById(R.id.recyclerView);
        // With reverseLayout set to true, the first array entry sits at the far end of the row, so
        // the list fills from right to left in a left-to-right layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,true));
        // Lets RecyclerView skip measuring itself again when the adapter contents change. This
        // holds only while the layout gives it a size that does not depend on its items.
        recyclerView.setHasFixedSize(true);
        adapterAll=new AdapterAll(getActivity(),all);
        recyclerView.setAdapter(adapterAll);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mood, container, false);
    }
    public void loadData(boolean isRefresh){
        try {
            if(isRefresh){
                // With this guard, a refresh that arrives before onViewCreated does nothing
                // instead of throwing.
                if(adapterAll!=null)
                adapterAll.notifyDataSetChanged();
            }else {
                // This path needs onViewCreated to have run first. If recyclerView is still null,
                // the NullPointerException ends in the catch below and only a log line remains.
                recyclerView.setVisibility(View.GONE);
                recyclerView.animate().alpha(0f);
                adapterAll.notifyDataSetChanged();
                // new Handler() binds to the Looper of the calling thread, so loadData must run on
                // a thread that has one. After 200 ms the list fades back in and becomes visible.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.animate().alpha(1f);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }

        }
        catch (Exception e){
            // String concatenation logs only the exception's toString(), without a stack trace.
            Log.e(TAG, "loadData: "+e );
        }
    }



}
