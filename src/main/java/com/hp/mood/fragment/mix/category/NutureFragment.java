/*
 * Shows 17 nature sound names in a horizontal, reverse-ordered RecyclerView. onViewCreated sets an
 * AdapterNuture over the empty values array, so the list starts blank. loadData(false) hides the
 * list, swaps in an adapter over the nature array and shows the list again 200 ms later.
 * loadData(true) only notifies the current adapter. Exceptions in either branch are caught and
 * logged as text.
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
import com.hp.mood.adapter.mix.home.AdapterNuture;

public class NutureFragment extends Fragment {
    private static final String TAG = NutureFragment.class.getName();
    private static final String ARG_PARAM1 ="param1" ;
    private int mParam1;
    private RecyclerView recyclerView;
    private AdapterNuture adapterNuture;
    /**
     * The 17 entries that loadData(false) supplies. The first, Winds, sits at the far end of the
     * reversed row.
     */
    String[] nature = {"Winds", "Thunder", "Campfire", "Night",
            "Storm", "Toskana", "Afternoon", "Thunderstorm",
            "Jupiter", "WindInTrees", "DistantTrain", "FireCrackles",
            "HeartBeat", "SunnyDay", "WindSurge", "Forest",
            "RustlingLeaves"};
    /**
     * An empty placeholder, so that an adapter is attached before the real data is loaded.
     */
    String[] values = new String[0];


    public NutureFragment() {

    }
    public static NutureFragment newInstance(int param1) {
        NutureFragment fragment = new NutureFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
    public static NutureFragment newInstance() {
        return new NutureFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment comes from newInstance(int). Otherwise mParam1
        // keeps its default of 0.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView=view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,true));
        // Starts with no items. The row stays empty until loadData(false) replaces this adapter.
        adapterNuture=new AdapterNuture(getActivity(), values);
        recyclerView.setAdapter(adapterNuture);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mood, container, false);
    }

    public void loadData(boolean isRefresh){
        try {
            if(isRefresh){
                // Rebinds whatever the current adapter holds. Before any loadData(false), that is
                // still the empty array.
                adapterNuture.notifyDataSetChanged();
            }else {
                // Hides the list while the adapter is swapped. A null recyclerView, before
                // onViewCreated, throws into the catch.
                recyclerView.setVisibility(View.GONE);
                recyclerView.animate().alpha(0f);
                // Replacing the adapter brings in the nature entries, because the first adapter
                // was built over values.
                adapterNuture=new AdapterNuture(getActivity(), nature);
                recyclerView.setAdapter(adapterNuture);
                // The Handler posts to the calling thread's Looper, and the list reappears after
                // 200 ms.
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
            // Concatenation logs the exception's toString() without its stack trace.
            Log.e(TAG, "loadData: "+e );
        }
    }



}
