/*
 * Builds each widget list's RemoteViewsFactory by reflection from the class named in
 * EXTRA_FACTORY, using its public (Context, Intent) constructor with this service and the intent.
 */
package com.example.raccoon.dialogwidgetx.appwidget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * Serves every widget list: builds the factory class named in the intent.
 */
public class WidgetService extends RemoteViewsService {
    public static final String EXTRA_FACTORY = "WIDGET_FACTORY_CLASS";

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        try {
            return (RemoteViewsFactory) Class.forName(intent.getStringExtra(EXTRA_FACTORY))
                    .getConstructor(Context.class, Intent.class).newInstance(this, intent);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as an unknown class name, becomes an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
