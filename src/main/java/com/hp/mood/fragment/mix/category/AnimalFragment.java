/*
 * Shows 24 animal sound names in a horizontal, reverse-ordered RecyclerView, but only after
 * loadData(false) has been called. onViewCreated gives the list an AdapterAnimal over the empty
 * values array, so it starts blank. loadData(false) hides the list, swaps in a new adapter over
 * the animal array and reveals it 200 ms later. loadData(true) only rebinds whichever adapter is
 * current. Exceptions in loadData are logged together with their stack trace.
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
import com.hp.mood.adapter.mix.home.AdapterAnimal;

public class AnimalFragment extends Fragment {
    private static String TAG = AnimalFragment.class.getName();
    private static final String ARG_PARAM1 ="param1" ;
    private int mParam1;
    private RecyclerView recyclerView;
    private AdapterAnimal adapterAnimal;
    String[] animal = {"Birds", "Frogs", "CatPurring", "Chicken", "Cow","Crow", "Dog", "Duck", "Hawk", "Horse",
            "Pig", "Pigeon", "Rooster", "Sheep", "Woodpecker",                       "Peepers", "Chirp", "Whales",
            "Dolpin", "Seagulls", "Owls", "Wolf", "Loon",
            "Cicadas"};
    /**
     * A zero-length placeholder, so that an adapter is attached before loadData supplies the real
     * items.
     */
    String[] values = new String[0];


    public AnimalFragment() {

    }
    public static AnimalFragment newInstance(int param1) {
        AnimalFragment fragment = new AnimalFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
    public static AnimalFragment newInstance() {
        return new AnimalFragment();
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
        // The adapter starts over the empty array, so the row stays blank until loadData(false)
        // runs.
        adapterAnimal= new AdapterAnimal(getActivity(), values);
        recyclerView.setAdapter(adapterAnimal);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mood, container, false);
    }
    public void loadData(boolean isRefresh){
        try {
            if(isRefresh){
                // Rebinds the current adapter only. Before any loadData(false), that adapter still
                // holds the empty array, so nothing appears.
                adapterAnimal.notifyDataSetChanged();
            }else {
                recyclerView.setVisibility(View.GONE);
                recyclerView.animate().alpha(0f);
                // Replacing the adapter is how the items change here, because the first adapter
                // was built over values rather than animal.
                adapterAnimal = new AdapterAnimal(getActivity(), animal);
                recyclerView.setAdapter(adapterAnimal);
                // The Handler posts to the calling thread's Looper. After 200 ms the list fades
                // back to full opacity and is shown again.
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
            // Passing e as a separate argument logs the full stack trace, not just the message.
            Log.e(TAG, "loadData: ",e );
        }
    }


}
