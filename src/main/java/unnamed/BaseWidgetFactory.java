/*
 * Base for the list factories WidgetService builds: the constructor loads the widget for the
 * intent's id, and fixed defaults cover the lifecycle and ids, leaving count, rows and data
 * refresh to subclasses.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * The rows of one widget's list; WidgetService builds the class a view names in setRemoteAdapter.
 */
public abstract class BaseWidgetFactory implements RemoteViewsService.RemoteViewsFactory {
    public Context context;
    public AppWidget widget;

    public BaseWidgetFactory(Context context, Intent intent) {
        this.context = context;
        // Without the extra, the id looked up is 0.
        this.widget = FrameWorkWidget.findWidget(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and hasStableIds says so, so they are not relied on across data
        // changes.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
