package unnamed;

import android.widget.ListView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ToDoItem;

import org.litepal.LitePal;

import java.util.Calendar;

/**
 * The to-dos of one widget on one day: the ToDoItems under its feature's todoId whose calendarTime
 * falls on the same local calendar day as the given time, one title a row. The tip view shows when
 * there are none.
 */
public class CalendarTodoAdapter extends AllTodoListAdapter {

    public CalendarTodoAdapter(ListView listView, TextView tip, AppWidget widget, long calendarTime) {
        super(listView, tip, widget);
        refresh(widget.getWidgetFeature().getTodoId(), calendarTime);
    }

    /** Reloads the to-dos of guid on calendarTime's day; the caller then notifies the list. */
    public void refresh(String guid, long calendarTime) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(calendarTime);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        show(LitePal.where("guid = ? and calendarTime >= ? and calendarTime < ?", guid,
                String.valueOf(start.getTimeInMillis()), String.valueOf(end.getTimeInMillis())).find(ToDoItem.class));
    }
}
