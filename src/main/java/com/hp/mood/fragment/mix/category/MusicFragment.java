/*
 * Lists 48 music sound names in a horizontal, reverse-ordered RecyclerView. onViewCreated attaches
 * an AdapterMusic over the empty values array. loadData(false) hides the list, replaces the
 * adapter with one over the music array and reveals it 200 ms later. loadData(true) only rebinds
 * the current adapter. The argument-reading step the sibling fragments have in onCreate is absent
 * here, so mParam1 stays 0.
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
import com.hp.mood.adapter.mix.home.AdapterMusic;

public class MusicFragment extends Fragment {
    private static final String TAG = MusicFragment.class.getName();
    private static final String ARG_PARAM1 ="param1" ;
    private int mParam1;
    private RecyclerView recyclerView;
    private AdapterMusic adapterMusic;
    /**
     * The 48 names passed to the replacement adapter in loadData(false). Position 0, Flute, sits
     * at the far end of the reversed row.
     */
    String[] music = {"Flute", "MusicBox", "Lounge", "Cowbell",
            "Didgeridoo", "FluteChina", "Gong", "Guzheng",
            "NativeFlute", "Ritual", "Saxophone", "Violin",
            "Piano", "Orchestral", "Zen", "Melody",
            "WindChimes", "Butterfly", "Medieval", "Humming",
            "Duduk", "MonkChant", "Eternity", "Astral",
            "Tribal",  "India", "Voices", "Watching",
            "BassMusic", "Drum", "Flute2", "Choir",
            "Guitar", "Dramatic", "EarthDrama", "Dreams",
            "Abstract", "Spring", "City", "BaliMist",
            "IndianDrums", "PachelbelCanon", "SingingBowl",
            "MagicChimes", "SweetHourPrayer", "Ancestral",
            "Harmony", "Om"};
    /**
     * The empty starting data for the adapter created in onViewCreated.
     */
    String[] values = new String[0];

    public MusicFragment() {

    }
    public static MusicFragment newInstance(int param1) {
        MusicFragment fragment = new MusicFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
    public static MusicFragment newInstance() {
        return new MusicFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the superclass call runs. The Bundle set by newInstance(int) remains in
        // getArguments(), and this class never reads it.
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView=view.findViewById(R.id.recyclerView);
        // reverseLayout true puts the first array entry at the end of the row rather than at the
        // start.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,true));
        // Bound to the empty array, so the row shows no items until loadData(false).
        adapterMusic=new AdapterMusic(getActivity(),values);
        recyclerView.setAdapter(adapterMusic);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mood, container, false);
    }

    public void loadData(boolean isRefresh){
        try {

            if(isRefresh){
                // Rebinds the current adapter without changing its array. Before loadData(false)
                // has run, the result is still an empty row.
                adapterMusic.notifyDataSetChanged();
            }else {
                // This step depends on onViewCreated having run. If recyclerView is null, the
                // exception goes to the catch below.
                recyclerView.setVisibility(View.GONE);
                recyclerView.animate().alpha(0f);
                // A new adapter is how the music entries arrive, since the first one holds the
                // empty array.
                adapterMusic = new AdapterMusic(getActivity(), music);
                recyclerView.setAdapter(adapterMusic);
                // Posted to the calling thread's Looper. After 200 ms the list fades in and
                // becomes visible.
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
            // Only the exception's toString() is logged, without a stack trace.
            Log.e(TAG, "loadData: "+e );
        }
    }



}
