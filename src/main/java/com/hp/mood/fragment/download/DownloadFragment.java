/*
 * Lists the songs saved to a folder on external storage that is named after the app, in a
 * two-column grid with pull-to-refresh. onViewCreated builds the views and an empty adapter, and
 * each refresh gesture runs loadData. loadData matches each file in the folder to a stored Music
 * record by name and shows the matched records, or an empty-state layout when none match. The list
 * instance, the adapter and the refresh indicator are shared between these two methods.
 */
package com.hp.mood.fragment.download;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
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
import com.hp.mood.adapter.download.Adapterdownload;
import com.hp.mood.model.Music;
import com.hp.mood.realm.RealmHelper;

import java.io.File;
import java.util.ArrayList;

public class DownloadFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private boolean isFragmentLoaded = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout layoutEmpty;
    private RealmHelper realmHelper;
    /**
     * Holds the records on screen; loadData clears and refills this same instance, so anything
     * holding a reference to it sees the change.
     */
    private ArrayList<Music> arrayList;
    private Adapterdownload adapterDownload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public DownloadFragment() {
    }

    /**
     * The position goes into the arguments under the key "position"; nothing in this class reads
     * it back.
     */
    public static DownloadFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        DownloadFragment fragment = new DownloadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.mSwipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        layoutEmpty = (LinearLayout) view.findViewById(R.id.layoutEmpty);
        realmHelper = new RealmHelper(getActivity());
        // The list starts empty and the grid stays blank until a refresh gesture calls loadData.
        arrayList = new ArrayList<Music>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapterDownload = new Adapterdownload(getActivity(), arrayList);
        recyclerView.setAdapter(adapterDownload);
        // Turning off nested scrolling lets the grid scroll together with an enclosing scrolling
        // parent rather than on its own.
        recyclerView.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download, container, false);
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
        loadData();
    }

    public void loadData() {
        try {
            // Clearing the list and passing it to the adapter first means stale entries are not
            // shown while the folder is scanned, or if the scan throws.
            arrayList.clear();
            adapterDownload.setMixingList(arrayList);
            swipeRefreshLayout.setRefreshing(true);
            String folderName = getActivity().getString(R.string.app_name);
            String storageRoot = Environment.getExternalStorageDirectory().toString();
            File folder = new File(storageRoot + "/" + folderName);
            // listFiles returns null when the folder is missing or is not a directory, so the null
            // check covers a first run before any download.
            File[] files = folder.listFiles();
            if (files != null && files.length != 0) {
                for (int i = 0; i < files.length; i++) {

                    // Every occurrence of the app name is removed from the file name, and the
                    // extension is kept. For example, with an app name "X", the file "XRain.mp3"
                    // is looked up as "Rain.mp3".
                    String name = files[i].getName().replace(getString(R.string.app_name), "");
                    Music music = realmHelper.getMusicFromName(name);
                    // Files with no matching record are skipped, so the grid only shows downloads
                    // the database knows about.
                    if (music != null) {
                        arrayList.add(music);
                    }
                }
            }
            if (arrayList.size() != 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            // A new adapter is built over the refilled list and attached, which redraws the grid
            // without a change notification.
            adapterDownload = new Adapterdownload(getActivity(), arrayList);
            recyclerView.setAdapter(adapterDownload);
            swipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
            Log.e("Constraints", "loadData: " + e);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
