/*
 * Shows twelve tone labels, six Isochronic and six Binaural, in a horizontal, reverse-ordered
 * RecyclerView backed by AdapterDeepChild. Unlike the other category fragments, it builds the
 * adapter over the real array in onViewCreated, so the items appear at once. loadData takes no
 * flag, does not fade the list and does not catch exceptions; it only attaches a new adapter over
 * the same array.
 */
package com.hp.mood.fragment.mix.category;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hp.mood.R;
import com.hp.mood.adapter.mix.child.AdapterDeepChild;

public class DeepFragment extends Fragment {
    private static final String ARG_PARAM1 ="param1" ;
    private int mParam1;
    private RecyclerView recyclerView;
    private AdapterDeepChild adapterDeepChild;
    String[] deep = {"Isochronic 2.5Hz", "Isochronic 4Hz",
            "Isochronic 5Hz", "Isochronic 8Hz",
            "Isochronic 10Hz", "Isochronic 20Hz",
            "Binaural 2.5Hz", "Binaural 4Hz",
            "Binaural 5Hz", "Binaural 8Hz",
            "Binaural 10Hz", "Binaural 20Hz"};
    /**
     * Declared but never handed to an adapter; the deep array is used from the start.
     */
    String[] values = new String[0];


    public DeepFragment() {

    }
    public static DeepFragment newInstance(int param1) {
        DeepFragment fragment = new DeepFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
    public static DeepFragment newInstance() {
        return new DeepFragment();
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
        // The real data is bound here, so the row is filled on the first layout.
        adapterDeepChild=new AdapterDeepChild(getActivity(), deep);
        recyclerView.setAdapter(adapterDeepChild);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mood, container, false);
    }
     public void loadData(){
            // This builds a fresh adapter over the same deep array, so the items shown stay the
            // same. Because nothing catches exceptions here, calling this before onViewCreated
            // throws a NullPointerException at setAdapter back to the caller.
            adapterDeepChild=new AdapterDeepChild(getActivity(), deep);
            recyclerView.setAdapter(adapterDeepChild);

    }

}
