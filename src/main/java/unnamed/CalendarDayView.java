package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.CalendarItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

/**
 * One day cell of the holiday calendar's grid: the day and its lunar text in the widget's font
 * colour. A blank cell stays empty.
 */
public class CalendarDayView extends RemoteViews {
    public AppWidget widget;
    public CalendarItem calendarItem;

    public CalendarDayView(Context context, AppWidget widget) {
        super(context.getPackageName(), R.layout.widget_calendar_holiday_day);
        this.widget = widget;
    }

    public void bind() {
        if (!calendarItem.isDay) {
            return;
        }
        int color = WidgetCard.parseColor(widget.getWidgetStyle().getFontColor());
        setTextViewText(R.id.tv_calendar_day, calendarItem.dayText);
        setTextViewText(R.id.tv_calendar_lunar, calendarItem.lunarText);
        setTextColor(R.id.tv_calendar_day, color);
        setTextColor(R.id.tv_calendar_lunar, color);
    }
}
