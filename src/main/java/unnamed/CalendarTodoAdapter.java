package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ToDoItem;

import org.litepal.LitePal;

import java.util.Calendar;
import java.util.List;

/**
 * The to-dos of one widget on one day: the ToDoItems under its feature's todoId whose calendarTime
 * falls on the same local calendar day as the given time, one title a row. The tip view shows when
 * there are none.
 */
public class CalendarTodoAdapter extends BaseAdapter {
    private final ListView listView;
    private final TextView tip;
    private List<ToDoItem> items;

    public CalendarTodoAdapter(ListView listView, TextView tip, AppWidget widget, long calendarTime) {
        this.listView = listView;
        this.tip = tip;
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
        items = LitePal.where("guid = ? and calendarTime >= ? and calendarTime < ?", guid,
                String.valueOf(start.getTimeInMillis()), String.valueOf(end.getTimeInMillis())).find(ToDoItem.class);
        tip.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ToDoItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(listView.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(items.get(position).getTitle());
        return convertView;
    }
}
