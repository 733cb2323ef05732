package com.example.raccoon.dialogwidget.widget.chipcounttool;

import android.content.Context;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.config.ConfigView;

/**
 * A kind with no view of its own here: it shows the unset widget with its title.
 */
public class ChipCountToolView extends ConfigView {

    public ChipCountToolView(Context context, AppWidget widget) {
        super(context, widget);
    }
}
