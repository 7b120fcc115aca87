/*
 * Shows one category of sleep items from Realm in a two-column grid, with pull-to-refresh to
 * reload it. newInstance stores the category type in the arguments. onViewCreated reads that type,
 * queries RealmHelper.getSleepListByType and passes the resulting RealmList to AdapterAllSleep.
 * loadApi reloads only when the current list is empty and no reload is pending. It shows the
 * spinner, then 1200 ms later queries again, hands the new list to the adapter and hides the
 * spinner. onRefresh empties the list first so loadApi's empty check passes.
 */
package com.hp.mood.fragment.sleep.category;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hp.mood.R;
import com.hp.mood.adapter.sleep.AdapterAllSleep;
import com.hp.mood.model.Sleep;
import com.hp.mood.realm.RealmHelper;

import io.realm.RealmList;

public class AllSleepFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public AllSleepFragment() {
    }

    private RecyclerView recyclerView;
    private AdapterAllSleep adapterAllSleep;
    private RealmHelper realmHelper;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RealmList<Sleep> dataRealmList;
    /**
     * True while a delayed reload is pending, so further loadApi calls within those 1200 ms do not
     * queue a second query.
     */
    private boolean isLoading = false;
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static AllSleepFragment newInstance(String type) {
        AllSleepFragment fragment = new AllSleepFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        swipeRefreshLayout = view.findViewById(R.id.mSwipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = view.findViewById(R.id.recyclerView);
        realmHelper=new RealmHelper(getActivity());
        // Read before the first query; loadApi reads this value for its queries too.
        type = args.getString("type");
        // Concatenating with "" turns a null type into the string "null" instead of passing null
        // to the query.
        dataRealmList = realmHelper.getSleepListByType(""+type);
        adapterAllSleep = new AdapterAllSleep(getActivity(), dataRealmList);
        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapterAllSleep);
        // With nested scrolling off, the grid does not hand its scroll deltas to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        Log.e("Constraints", "onViewCreated: " + type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mix_all, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onRefresh() {
        // Clearing makes the list size zero, so loadApi goes ahead; notifying the adapter at once
        // makes the grid show empty while the spinner runs.
        dataRealmList.clear();
        adapterAllSleep.notifyDataSetChanged();
        loadApi();
    }


    // Reloads the list for this tab after a short delay, while showing the refresh indicator.
    public void loadApi() {
        try {
            // All three conditions must hold. A tab that already shows items is left unchanged
            // when it is selected again, and a detached fragment is skipped.
            if (dataRealmList.size() == 0 && !isLoading && isAdded()) {
                isLoading = true;
                swipeRefreshLayout.setRefreshing(true);
                Handler handler = new Handler();
                // The spinner stays on for 1200 ms, and isLoading is cleared only when this
                // callback runs.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the field with the new query result, so later empty checks and
                        // onRefresh's clear act on this list rather than the one built in
                        // onViewCreated.
                        dataRealmList = realmHelper.getSleepListByType(""+type);
                        adapterAllSleep.setSleepRealmList(dataRealmList);
                        isLoading = false;
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1200);
            }
        } catch (Exception ex) {
            // A call before onViewCreated has set dataRealmList or swipeRefreshLayout fails here
            // and is logged rather than thrown.
            Log.e("Constraints", "loadApi: " + ex);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
