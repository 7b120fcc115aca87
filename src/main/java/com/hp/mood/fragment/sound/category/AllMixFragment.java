/*
 * Shows the Music records stored in Realm for one category as a two-column grid with
 * pull-to-refresh. newInstance stores the category under "position", and onCreateView inflates the
 * layout. onViewCreated then reads that id, queries RealmHelper and binds the result to
 * AdapterAllMixing. A pull calls onRefresh, which clears dataRealmList and calls loadApi; loadApi
 * queries Realm again after a delay and hands the new list to the adapter. dataRealmList,
 * adapterAllMixing and isLoading are shared across these steps, so onViewCreated must have run
 * before a refresh.
 */
package com.hp.mood.fragment.sound.category;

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
import android.widget.LinearLayout;

import com.hp.mood.R;
import com.hp.mood.adapter.sound.AdapterAllMixing;
import com.hp.mood.model.Music;
import com.hp.mood.realm.RealmHelper;
import com.hp.mood.webservice.helper.WebserviceWrapper;

import io.realm.RealmList;

public class AllMixFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private WebserviceWrapper webserviceWrapper;
    private boolean isLoading = false;
    private RealmHelper realmHelper;
    /**
     * The list the adapter was built with; onRefresh clears it and the delayed reload replaces the
     * reference with a fresh query result.
     */
    private RealmList<Music> dataRealmList;
    private AdapterAllMixing adapterAllMixing;
    private int categoryId;
    private LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The int becomes the category id in onViewCreated, so newInstance(3) shows the records
     * RealmHelper returns for category "3".
     */
    public static AllMixFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);

        AllMixFragment fragment = new AllMixFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are used without a null check, so the fragment must be created through
        // newInstance.
        Bundle args = getArguments();
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.mSwipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        // The category id must be known before the list is loaded
        categoryId = args.getInt("position");

        realmHelper = new RealmHelper(getActivity());
        // The id is turned into a String by concatenation, e.g. 3 becomes "3", before the Realm
        // query.
        dataRealmList = realmHelper.getMusicRealmListByCatID(categoryId + "");

        adapterAllMixing = new AdapterAllMixing(getActivity(), dataRealmList);
        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapterAllMixing);
        // With nested scrolling off, the grid does not pass its scroll events to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        Log.e("Constraints", "onViewCreated: "+categoryId );
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain mSwipeRefreshLayout and recyclerView, which
        // onViewCreated looks up and uses without null checks.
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
        // Clearing first brings the size to 0, which loadApi requires before it schedules a
        // reload; the adapter is told at once so the emptied grid is drawn.
        dataRealmList.clear();
        adapterAllMixing.notifyDataSetChanged();

        loadApi();
    }

    /**
     * Runs only when the list is empty and no reload is pending. isLoading marks a pending
     * reload, so repeated pulls within the delay start no second one. After 1200 ms the list is
     * read again from Realm.
     */
    public void loadApi() {

        try {
            if (dataRealmList.size() == 0 && !isLoading) {

                // Views and the delayed reload are touched only while the fragment is attached to
                // an activity.
                if (isAdded()) {
                    isLoading = true;
                    swipeRefreshLayout.setRefreshing(true);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The query returns a new list, and the adapter still holds the old
                            // one, so it must be passed in through setMixingList.
                            dataRealmList = realmHelper.getMusicRealmListByCatID(categoryId + "");
                            adapterAllMixing.setMixingList(dataRealmList);

                            isLoading = false;
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 1200);
                }
            }
        } catch (Exception e) {
            // Any exception is only logged; the refresh indicator is left as it was.
            Log.e("Constraints", "loadApi: " + e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
