/*
 * Lists 18 city and household sound names in a horizontal, reverse-ordered RecyclerView.
 * onViewCreated attaches an AdapterCity over the empty values array, so the list is empty until
 * loadData(false). That call hides the list, installs a new adapter over the city array and shows
 * the list again after 200 ms. loadData(true) only asks the current adapter to rebind. Failures in
 * either path are caught and logged as text.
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
import com.hp.mood.adapter.mix.home.AdapterCity;

public class CityFragment extends Fragment {
    private static final String TAG = CityFragment.class.getName();
    private static final String ARG_PARAM1 ="param1" ;
    private int mParam1;
    private RecyclerView recyclerView;
    private AdapterCity adapterCity;
    /**
     * The 18 names that loadData(false) gives the replacement adapter, in display order starting
     * from the far end of the reversed row.
     */
    String[] city = {"UrbanRain", "RainOnRoof",
            "GrandfatherClock", "CityAmbience", "OscillatingFan",
            "Vacuum", "Crowd", "Highway", "Train",
            "ColdRattle", "Sprinkler", "Playground",
            "Dryer", "FogHorn", "Keyboard",
            "Carnival", "TruckEngine", "HairDryer"};
    /**
     * The zero-length array used for the adapter before any load.
     */
    String[] values = new String[0];


    public CityFragment() {

    }
    public static CityFragment newInstance(int param1) {
        CityFragment fragment = new CityFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
    public static CityFragment newInstance() {
        return new CityFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView=view.findViewById(R.id.recyclerView);
        // With reverseLayout true, position 0 lies at the end of the row, so the row fills from
        // right to left in a left-to-right layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,true));
        // Starts empty. Items appear only after loadData(false) replaces this adapter.
        adapterCity=new AdapterCity(getActivity(), values);
        recyclerView.setAdapter(adapterCity);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mood, container, false);
    }
    public void loadData(boolean isRefresh){
        try {
            if(isRefresh){
                // A refresh does not change which array is shown. It rebinds whatever the current
                // adapter holds, which stays empty if loadData(false) has not yet run.
                adapterCity.notifyDataSetChanged();
            }else {
                // Needs a created view. A null recyclerView throws here, and the exception goes to
                // the catch.
                recyclerView.setVisibility(View.GONE);
                recyclerView.animate().alpha(0f);
                // Swapping the adapter is what brings in the city entries. The earlier adapter
                // stays bound to the empty array.
                adapterCity = new AdapterCity(getActivity(), city);
                recyclerView.setAdapter(adapterCity);
                // The Handler uses the calling thread's Looper, so the list reappears 200 ms after
                // this call.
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
            // Concatenation records only the exception's toString().
            Log.e(TAG, "loadData: "+e );
        }
    }



}
