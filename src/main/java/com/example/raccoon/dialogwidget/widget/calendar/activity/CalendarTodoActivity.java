package com.example.raccoon.dialogwidget.widget.calendar.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.AppBaseActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ToDoItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AlertDialogBuilder;
import unnamed.CalendarTodoAdapter;
import unnamed.EditTextDialogBuilder;

/**
 * desc: 日历待办事件页面
 */
public class CalendarTodoActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener {

    public ListView todoListView;
    public CalendarTodoAdapter todoAdapter;

    public TextView tipView;

    public AppWidget widget;
    /**
     * Milliseconds since the epoch for the day shown; it is 0 when the intent lacks
     * CALENDAR_DAY_INTENT.
     */
    public long calendarTime;

    public String guid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_todo_layout;
    }

    @Override
    public void initView() {
        todoListView = (ListView) findViewById(R.id.lv_todo);
        tipView = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    public void onBtnClick(View view) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 初始化 Menu
        getMenuInflater().inflate(R.menu.menu_calendar_todo, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // 初始化 Menu 点击事件
        if (item.getItemId() == R.id.menu_add) {
            EditTextDialogBuilder builder = new EditTextDialogBuilder(this);
            builder.setTitle("添加ToDo");
            builder.listener = new EditTextDialogBuilder.OnEditListener() {
                @Override
                public void onPositiveClick(AlertDialog dialog, EditText editText) {
                    String content = editText.getText().toString();
                    boolean isEmpty = TextUtils.isEmpty(content);
                    // Empty input gets a toast and nothing is saved; TextUtils.isEmpty only
                    // rejects an empty string, so whitespace-only text is still saved.
                    if (!isEmpty) {
                        ToDoItem todoItem = new ToDoItem();
                        todoItem.setTitle(content);
                        todoItem.setCalendarTime(calendarTime);
                        todoItem.setGuid(guid);
                        todoItem.save();
                        showToast("保存成功!");
                        // The field is cleared after saving so the next entry starts empty, and
                        // the adapter is reloaded for the same guid and day before
                        // notifyDataSetChanged so the list shows the new item.
                        editText.setText("");
                        todoAdapter.refresh(guid, calendarTime);
                        todoAdapter.notifyDataSetChanged();

                        // The widget is updated after the list so the widget view can also show
                        // the saved item.
                        FrameWorkWidget.updateWidget(CalendarTodoActivity.this, widget);
                    } else {
                        showToast("请填写输入内容");
                    }
                }

                @Override
                public void onNeutralClick(AlertDialog dialog, EditText editText) {

                }

                @Override
                public void onNegativeClick(AlertDialog dialog, EditText editText) {
                    dialog.dismiss();
                }

                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            };
            // Button actions come from the OnEditListener set above, not from these button listeners.
            builder.setPositiveButton("添加", null);
            builder.setNegativeButton("取消", null);
            builder.showByEditText();
        }
        // Returns true for any item, so clicks on other menu items are consumed with no action.
        return true;
    }

    @Override
    public void initData() {
        widget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        calendarTime = getIntent().getLongExtra("CALENDAR_DAY_INTENT", 0);

        if (widget == null || widget.getWidgetFeature() == null) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setTitle("提示");
            builder.setMessage("数据传递过程异常，可尝试重新操作！");
            builder.setNegativeButton("退出");
            builder.show();
        } else {
            guid = widget.getWidgetFeature().getTodoId();
            todoAdapter = new CalendarTodoAdapter(todoListView, tipView, widget, calendarTime);
            todoListView.setAdapter(todoAdapter);
        }

        // Formats the day as year, month and day of month in the default locale; with calendarTime
        // 0 the title shows the epoch date.
        SimpleDateFormat timeSdf = new SimpleDateFormat("yyyy年MM月dd", Locale.getDefault());
        Date currentDate = new Date(calendarTime);

        String date = timeSdf.format(currentDate);
        toolbar.setTitle(date);
        setSupportActionBar(toolbar);

        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }


}
