package unnamed;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.example.raccoon.dialogwidgetx.appwidget.WidgetPickerActivity;

/**
 * One row of a widget's list, drawn from item. Taps on views bound with setClickIntent come back
 * to this row's onViewClick.
 */
public abstract class WidgetItemView<T> extends WidgetCard {
    public T item;

    public WidgetItemView(Context context, AppWidget widget, int layoutId) {
        super(context, layoutId, widget);
    }

    @Override
    public void onUpdate(Intent intent, WidgetType widgetType) {
    }

    @Override
    public void onRefresh(Intent intent) {
    }

    @Override
    public void bindEvents() {
    }

    @Override
    public void initEmptyView() {
    }

    @Override
    public void notifyDataChanged() {
    }

    /**
     * The row's fill-in intent for a tap on viewId; it names this row's class so that the tap
     * reaches it.
     */
    public void setClickIntent(int viewId, Intent intent) {
        intent.putExtra(FrameWorkWidget.EXTRA_VIEW_ID, viewId)
                .putExtra(FrameWorkWidget.EXTRA_ITEM_VIEW, getClass().getName());
        setOnClickFillInIntent(viewId, intent);
    }

    /**
     * Opens the widget's settings: the picker for its app widget id.
     */
    public void openDefault(Context context, AppWidget widget) {
        WidgetPickerActivity.start(context, widget.getAppWidgetId());
    }
}
