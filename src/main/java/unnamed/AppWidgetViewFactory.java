package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public final class AppWidgetViewFactory {

    /**
     * The widget's view of its kind, applied to a real View, as the picker previews it. The
     * application context inflates plain views: RemoteViews refuses AppCompat's.
     */
    public static View createView(Context context, AppWidget widget) {
        return FrameWorkWidget.buildView(context, widget).apply(context.getApplicationContext(), new FrameLayout(context));
    }
}
