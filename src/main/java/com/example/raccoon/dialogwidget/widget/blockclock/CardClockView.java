/*
 * Card form of the clock block: it reuses the parent render, then adds the style's background
 * image. It then applies shape gravity to the block, or clears the block's padding when the shape
 * is 0.
 */
package com.example.raccoon.dialogwidget.widget.blockclock;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class CardClockView extends BlockClockView {
    public CardClockView(Context context, AppWidget widget) {
        super(context, R.layout.remote_widget_add_clock_card, widget);
    }

    @Override
    public void render() {
        super.render();
        WidgetStyle style = widget.getWidgetStyle();
        setBackgroundImage(style.getImgBgPath(), style.getRoundRadius());
        if (style.getShape() != 0) {
            setShapeGravity(R.id.ll_widget_block, style.getShapeGravity());
        } else {
            setViewPadding(R.id.ll_widget_block, 0, 0, 0, 0);
        }
    }
}
