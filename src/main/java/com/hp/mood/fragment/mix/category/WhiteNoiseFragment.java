/*
 * Shows the three noise names in a horizontal RecyclerView, starting empty and filling in when
 * loadData is called. onCreate copies the param1 argument into mParam1 when arguments exist.
 * onViewCreated sets up the list with an AdapterWhite over the empty values array. loadData(false)
 * swaps in an adapter over white_noise and fades the list in after 200 ms. Any exception inside
 * loadData is logged under TAG instead of reaching the caller.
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
import com.hp.mood.adapter.mix.home.AdapterWhite;

public class WhiteNoiseFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private RecyclerView recyclerView;
    private AdapterWhite adapterWhite;

    private static final String TAG = WhiteNoiseFragment.class.getName();
    private int mParam1;
    /**
     * The three names that loadData(false) hands to AdapterWhite.
     */
    String [] white_noise   = {"WhiteNoise","BrownNoise","PinkNoise"};
    /**
     * Empty, so the grid has no items until loadData(false) installs an adapter over white_noise.
     */
    String[] values=new String[]{};

    public WhiteNoiseFragment() {
    }

    public static WhiteNoiseFragment newInstance(int param1) {
        WhiteNoiseFragment whiteNoiseFragment = new WhiteNoiseFragment();
        Bundle arg = new Bundle();
        arg.putInt(ARG_PARAM1, param1);
        whiteNoiseFragment.setArguments(arg);
        return whiteNoiseFragment;
    }

    public static WhiteNoiseFragment newInstance() {
        return new WhiteNoiseFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance() without arguments leaves getArguments() null, so mParam1 keeps its default
        // of 0.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The final true reverses the layout, so item 0 is drawn at the end edge.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapterWhite = new AdapterWhite(getActivity(),values);
        recyclerView.setAdapter(adapterWhite);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mood, container, false);
    }

    public void loadData(boolean isRefresh) {
        // If this is called before onViewCreated, recyclerView and adapterWhite are still null,
        // and the resulting exception is caught and logged below.
        try {
            if (isRefresh) {
                adapterWhite.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                // The fade to zero starts while the view is GONE, so the later fade to 1 begins
                // from fully transparent.
                recyclerView.animate().alpha(0F);
                adapterWhite = new AdapterWhite(getActivity(), white_noise);
                recyclerView.setAdapter(adapterWhite);
                // This Handler uses the calling thread's Looper, so loadData has to run on a
                // thread that has one, such as the main thread.
                Handler handler = new Handler();
                // 200 ms after the adapter swap, opacity and visibility are restored together.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.animate().alpha(1F);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        } catch (Exception ex) {
            Log.e(TAG, "loadData: " + ex);
        }
    }
}
