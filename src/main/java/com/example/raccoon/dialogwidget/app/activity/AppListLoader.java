/*
 * Runs on AsyncListUtil, which calls the DataCallback on a background thread and the ViewCallback
 * on the main thread. refreshData builds the filtered app list and gives its size as the item
 * count. fillData turns one tile of that list into AppItems. The ViewCallback reports the visible
 * rows and tells the RecyclerView's adapter to rebind once data arrives, so recyclerView needs its
 * adapter set before the first refresh finishes.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.AsyncListUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the installed apps whose label contains the query (all of them for an empty query), in
 * tiles off the main thread, for the rows the list shows.
 */
public class AppListLoader extends AsyncListUtil<AppListLoader.AppItem> {

    /**
     * tileSize is how many rows one fillData call loads; layoutManager supplies the visible range
     * and recyclerView gets the change notices.
     */
    public AppListLoader(Context context, int tileSize, final RecyclerView recyclerView,
                         final LinearLayoutManager layoutManager, final String query, final PackageManager packageManager) {
        super(AppItem.class, tileSize, new DataCallback<AppItem>() {
            // Apps with a launcher activity, found by the last refreshData.
            private List<ResolveInfo> apps = new ArrayList<>();

            @Override
            public int refreshData() {
                // Matches each app's launcher entry, so only apps that can be opened from a
                // launcher are listed.
                Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
                List<ResolveInfo> found = new ArrayList<>();
                for (ResolveInfo info : packageManager.queryIntentActivities(main, 0)) {
                    // The match is case-sensitive; an empty query is contained in every label, so
                    // every app passes.
                    if (info.loadLabel(packageManager).toString().contains(query)) {
                        found.add(info);
                    }
                }
                // The whole list is replaced in one step, so fillData always reads the result of a
                // single query.
                apps = found;
                return apps.size();
            }

            @Override
            public void fillData(AppItem[] data, int startPosition, int itemCount) {
                // Fills data[0..itemCount) from apps[startPosition..]. With 45 apps and tileSize
                // 20, the third tile has startPosition 40 and itemCount 5, so data[0] is apps[40].
                for (int i = 0; i < itemCount; i++) {
                    ResolveInfo info = apps.get(startPosition + i);
                    // Labels and icons are loaded here on the background thread, not while binding
                    // a row.
                    data[i] = new AppItem(info.loadLabel(packageManager), info.loadIcon(packageManager));
                }
            }
        }, new ViewCallback() {
            @Override
            public void getItemRangeInto(int[] outRange) {
                // Both values are -1 when no row is laid out.
                outRange[0] = layoutManager.findFirstVisibleItemPosition();
                outRange[1] = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onDataRefresh() {
                // The count may have changed, so every row is rebound.
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onItemLoaded(int position) {
                // Only the row whose tile has just arrived is rebound, filling the blank that
                // onBindViewHolder showed for it.
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        });
    }

    /**
     * One installed app as a row shows it.
     */
    public static class AppItem {
        public final CharSequence label;
        public final Drawable icon;

        public AppItem(CharSequence label, Drawable icon) {
            this.label = label;
            this.icon = icon;
        }
    }
}
