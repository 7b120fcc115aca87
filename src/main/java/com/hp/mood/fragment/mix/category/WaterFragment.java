/*
 * Shows water sound names in a horizontal RecyclerView, starting empty and filling in when
 * loadData is called. onViewCreated sets up the list with an AdapterWater over the empty values
 * array. loadData(false) then swaps in a new AdapterWater over the water array and fades the list
 * in after 200 ms. loadData uses the recyclerView and adapterWater fields, so onViewCreated must
 * have run first.
 */
package com.hp.mood.fragment.mix.category;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hp.mood.R;
import com.hp.mood.adapter.mix.home.AdapterWater;

public class WaterFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private RecyclerView recyclerView;
    private AdapterWater adapterWater;
    private static final String TAG = WaterFragment.class.getName();
/**
 * Starts empty, so the adapter built in onViewCreated has no items until loadData(false) replaces
 * it with one over the water array.
 */
String[] values=new String[]{};
    /**
     * The 21 names that loadData(false) gives to AdapterWater, in the order the adapter receives
     * them.
     */
    String [] water   = {"River","Ocean","Rain","Waterfall","UrbanRain","Cavern","SlowWaves","HeavyRain","RainyDay","Underwater","Rainstorm","RainOnRoof","IcySnow","Immersed","Seaside","LappingWater","Fountain","Sailing","LightRain","ForestRain","RainOnTent"};

    private int mParam1;

    public WaterFragment() {
    }

    /**
     * Putting param1 in the arguments Bundle lets the value survive when the framework recreates
     * the fragment.
     */
    public static WaterFragment newInstance(int param1) {
        WaterFragment waterFragment = new WaterFragment();
        Bundle arg = new Bundle();
        arg.putInt(ARG_PARAM1, param1);
        waterFragment.setArguments(arg);
        return waterFragment;
    }

    public static WaterFragment newInstance() {
        return new WaterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The final true reverses the layout, so item 0 sits at the end edge and later items run
        // toward the start.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapterWater = new AdapterWater(getActivity(),values);
        recyclerView.setAdapter(adapterWater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mood, container, false);
    }

    /**
     * true only tells the current adapter its data changed; false rebuilds the adapter over the
     * water array behind a hide-and-fade.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            adapterWater.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            // The fade to zero opacity starts while the view is GONE, so the delayed Runnable
            // brings it back from transparent to opaque.
            recyclerView.animate().alpha(0F);
            adapterWater = new AdapterWater(getActivity(), water);
            recyclerView.setAdapter(adapterWater);
            // This Handler binds to the calling thread's Looper, so loadData has to run on a
            // thread that has one, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.animate().alpha(1F);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }, 200);
        }
    }


}
