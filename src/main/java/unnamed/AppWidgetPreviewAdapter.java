/*
 * Shows a horizontal-or-vertical list of app widget previews whose views are built off the UI
 * thread in tiles by AsyncListUtil. A DataCallback turns each AppWidget into a shrunken preview
 * View, and a ViewCallback reports the visible range from the layout manager and tells the
 * RecyclerView's adapter to redraw loaded items. Scrolling calls onRangeChanged so that tiles near
 * the new visible range are loaded.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.AsyncListUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

import java.util.List;

/**
 * Holds loaded preview Views keyed by position; the RecyclerView's own adapter is expected to read
 * items from it through getItem.
 */
public class AppWidgetPreviewAdapter extends AsyncListUtil<View> {
    /**
     * Set only after super returns, so the callbacks read the constructor argument, not this
     * field.
     */
    public List<AppWidget> widgets;

    public AppWidgetPreviewAdapter(final Context context, int tileSize, RecyclerView recyclerView, final LinearLayoutManager layoutManager, List<AppWidget> widgets) {
        super(View.class, tileSize, new AsyncListUtil.DataCallback<View>() {
            @Override
            public void fillData(View[] data, int startPosition, int itemCount) {
                // Fills one tile: data[i] holds the view for position startPosition + i, e.g.
                // start 20, count 10 builds widgets 20 to 29.
                for (int i = 0; i < itemCount; i++) {
                    try {
                        final AppWidget widget = widgets.get(i + startPosition);
                        View widgetView = AppWidgetViewFactory.createView(context, widget);
                        // Scales each preview to 90% of its size around its pivot.
                        widgetView.setScaleX(0.9f);
                        widgetView.setScaleY(0.9f);
                        data[i] = widgetView;
                    } catch (Exception e) {
                        // A widget whose view fails to build leaves a null slot instead of
                        // aborting the rest of the tile.
                        data[i] = null;
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public int refreshData() {
                // The item count AsyncListUtil works with comes from the list size at refresh
                // time.
                return widgets.size();
            }

        }, new AsyncListUtil.ViewCallback() {

            @Override
            public void getItemRangeInto(int[] outRange) {
                outRange[0] = layoutManager.findFirstVisibleItemPosition();
                outRange[1] = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onDataRefresh() {
                // Assumes the RecyclerView already has an adapter; a missing one throws here.
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onItemLoaded(int position) {
                // Redraws just the row whose view has finished loading.
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires on every scroll step so the loaded range follows the visible one.
                onRangeChanged();
            }
        });
        this.widgets = widgets;
    }
}
