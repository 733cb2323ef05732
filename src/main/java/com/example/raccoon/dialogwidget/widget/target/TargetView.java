package com.example.raccoon.dialogwidget.widget.target;

import android.content.Context;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.config.ConfigView;

/**
 * A kind with no view of its own here: it shows the unset widget with its title.
 */
public class TargetView extends ConfigView {

    public TargetView(Context context, AppWidget widget) {
        super(context, widget);
    }
}
