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

import java.util.List;

/**
 * Every to-do of a widget (all ToDoItems under its feature's todoId), one title a row. The tip view
 * shows when there are none.
 */
public class AllTodoListAdapter extends BaseAdapter {
    public final ListView listView;
    public final TextView tip;
    public List<ToDoItem> items;

    public AllTodoListAdapter(ListView listView, TextView tip, AppWidget widget) {
        this.listView = listView;
        this.tip = tip;
        show(LitePal.where("guid = ?", widget.getWidgetFeature().getTodoId()).find(ToDoItem.class));
    }

    public void show(List<ToDoItem> todos) {
        items = todos;
        // Checked on every show, so the tip follows each reload, not only the first one.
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
        // Ids are the database row ids, not the positions.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled: a view is inflated only when none is handed back.
            convertView = LayoutInflater.from(listView.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(items.get(position).getTitle());
        return convertView;
    }
}
