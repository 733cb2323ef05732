package com.example.raccoon.dialogwidget.widget.expresslist;

import android.content.Context;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.config.ConfigView;

/**
 * A kind with no view of its own here: it shows the unset widget with its title.
 */
public class ExpressView extends ConfigView {

    public ExpressView(Context context, AppWidget widget) {
        super(context, widget);
    }
}
