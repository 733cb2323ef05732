/*
 * Lets the user choose the kind a placed widget shows. initData reads the widget id, presets a
 * cancelled result and fills widgets with one unsaved, id-less AppWidget per enabled selectable
 * type. PreviewAdapter lists them, each row taking the view at its own position from previews.
 * Tapping a row calls pick, which rewrites the widget's database rows for that kind, redraws it
 * and returns RESULT_OK.
 */
package com.example.raccoon.dialogwidgetx.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.AppBaseActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppWidgetPreviewAdapter;
import unnamed.WidgetType;

/**
 * The widget picker: the configure activity of a placed widget, and where the unset widget's tap
 * leads. It lists the enabled kinds with their previews; picking one saves the widget's row and
 * draws it.
 */
public class WidgetPickerActivity extends AppBaseActivity {
    public int appWidgetId;
    public RecyclerView recyclerView;
    public List<AppWidget> widgets = new ArrayList<>();
    public AppWidgetPreviewAdapter previews;

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because Android requires it when the starting context is
     * not an Activity.
     */
    public static void start(Context context, int appWidgetId) {
        context.startActivity(new Intent(context, WidgetPickerActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_widget_picker;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.widget_list);
    }

    @Override
    public void initData() {
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // Leaving without a pick, such as by Back, then reports a cancelled configuration to the
        // widget host; pick swaps in RESULT_OK, and both results carry the id.
        setResult(RESULT_CANCELED, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        // listSelectable keeps disabled kinds, so the picker leaves them out itself. A preview is no
        // placed widget: it has no id, so its taps leave the placed widget's alone.
        for (WidgetType type : WidgetType.listSelectable()) {
            if (type.enabled) {
                widgets.add(newWidget(type, AppWidgetManager.INVALID_APPWIDGET_ID));
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is set before previews is assigned, and onBindViewHolder treats a null
        // previews as having no preview yet.
        recyclerView.setAdapter(new PreviewAdapter());
        previews = new AppWidgetPreviewAdapter(this, 8, recyclerView, layoutManager, widgets);
    }

    @Override
    public void onBtnClick(View view) {
    }

    /**
     * Saves the widget's row with a default style and feature, draws it and closes.
     */
    public void pick(WidgetType type) {
        // Earlier rows for this id are deleted first, so picking again leaves one row for the
        // widget, not two.
        LitePal.deleteAll(AppWidget.class, "appWidgetId = ?", String.valueOf(appWidgetId));
        AppWidget widget = newWidget(type, appWidgetId);
        // Each row is saved before the row that refers to it, so its id exists for the link:
        // other-chat data first, then feature and style, then the widget.
        widget.getWidgetFeature().getOtherChatData().save();
        widget.getWidgetFeature().save();
        widget.getWidgetStyle().save();
        widget.save();
        FrameWorkWidget.updateWidgets(this, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE), new int[]{appWidgetId});
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        finish();
    }

    /**
     * Builds an unsaved widget of the type's code with a default style and feature; only pick
     * saves one.
     */
    public AppWidget newWidget(WidgetType type, int appWidgetId) {
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(appWidgetId);
        widget.setCode(type.code);
        widget.setWidgetStyle(new WidgetStyle());
        widget.setWidgetFeature(new WidgetFeature());
        return widget;
    }

    public class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return widgets.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_preview, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final WidgetType type = WidgetType.fromCode(widgets.get(position).getCode());
            ((TextView) holder.itemView.findViewById(R.id.preview_title)).setText(type.title);
            FrameLayout container = holder.itemView.findViewById(R.id.preview_container);
            // A recycled row may still hold another position's preview, so it is emptied first.
            container.removeAllViews();
            // The previews load on a background thread; until their count arrives, a row has none.
            View preview = previews == null || position >= previews.getItemCount() ? null : previews.getItem(position);
            if (preview != null) {
                // A view can have only one parent, and addView throws if it still has one; this
                // preview may still sit in a row since recycled for another position.
                if (preview.getParent() != null) {
                    ((ViewGroup) preview.getParent()).removeView(preview);
                }
                container.addView(preview);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picks the type captured on this bind of the row.
                    pick(type);
                }
            });
        }
    }
}
