package com.example.raccoon.dialogwidget.app.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

/**
 * Shows each app of an AppListLoader with its icon and label. A row whose tile is not loaded yet
 * shows empty until the loader has it.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
    private final AppListLoader loader;
    // Scrolling tells the loader which rows now show; the list drops it when the adapter is
    // replaced.
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            loader.onRangeChanged();
        }
    };

    public AppListAdapter(AppListLoader loader, Callback callback) {
        this.loader = loader;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppListLoader.AppItem item = loader.getItem(position);
        holder.icon.setImageDrawable(item == null ? null : item.icon);
        holder.label.setText(item == null ? "" : item.label);
    }

    @Override
    public int getItemCount() {
        return loader.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_app_icon);
            label = itemView.findViewById(R.id.item_app_label);
        }
    }

    /**
     * What the list's screen offers the adapter; the rows take no taps, so it has no members.
     */
    public interface Callback {
    }
}
