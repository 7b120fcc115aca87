/*
 * Lists three baby sound names in a horizontal RecyclerView laid out in reverse order. The list
 * starts with an AdapterBaby over the empty value array. loadData(false) replaces it with an
 * adapter over the baby array, hiding the list while the swap happens and showing it again after
 * 200 ms. loadData(true) only rebinds the current adapter. Both paths sit inside a try block that
 * logs any exception with its stack trace.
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
import com.hp.mood.adapter.mix.home.AdapterBaby;

public class BabylFragment extends Fragment {
    private static final String TAG = BabylFragment.class.getName();
    private static final String ARG_PARAM1 ="param1" ;
    private int mParam1;
    private RecyclerView recyclerView;
    private AdapterBaby adapterBaby;
    /**
     * The three entries that loadData(false) hands to the new adapter.
     */
    String[] baby = {"Humming", "BrahmsLullaby", "Womb"};
    /**
     * Empty initial data, so the first layout draws no items.
     */
    String[] value = new String[0];


    public BabylFragment() {

    }
    public static BabylFragment newInstance(int param1) {
        BabylFragment fragment = new BabylFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
    public static BabylFragment newInstance() {
        return new BabylFragment();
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,true));
        // Built over the empty array. The real entries arrive only through loadData(false).
        adapterBaby=new AdapterBaby(getActivity(), value);
        recyclerView.setAdapter(adapterBaby);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mood, container, false);
    }

    public void loadData(boolean isRefresh){
        try {
            if(isRefresh){
                // Requires onViewCreated to have set adapterBaby. Called earlier, the null
                // reference throws and the catch below logs it.
                adapterBaby.notifyDataSetChanged();
            }else {
                // Hides the list before the adapter swap, so that the change is not seen as it
                // happens.
                recyclerView.setVisibility(View.GONE);
                recyclerView.animate().alpha(0f);
                // A new adapter carries the baby array, because the one set in onViewCreated holds
                // the empty array.
                adapterBaby=new AdapterBaby(getActivity(), baby);
                recyclerView.setAdapter(adapterBaby);
                // After 200 ms on the calling thread's Looper, the list fades back in and becomes
                // visible.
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
            // The throwable argument makes Log record the stack trace.
            Log.e(TAG, "loadData: .",e );
        }

    }

}
