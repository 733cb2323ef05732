/*
 * Shows every to-do item of the widget passed in the launching intent under the
 * AW_PROVIDER_WIDGET_DATA extra. initView looks up the list and tip views, and initData must run
 * after it, since it hands both views and the widget to an AllTodoListAdapter. When the extra or
 * its feature is missing, an exit-only alert is shown instead and the list is left without an
 * adapter.
 */
package com.example.raccoon.dialogwidget.widget.calendar.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.AppBaseActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

import unnamed.AllTodoListAdapter;
import unnamed.AlertDialogBuilder;

/**
 * desc: 日历所有待办事项页面
 */
public class CalendarAllTodoActivity extends AppBaseActivity {

    public ListView todoListView;
    public TextView tipView;

    public AppWidget widget;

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
    public void initData() {
        widget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        if (widget == null || widget.getWidgetFeature() == null) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setTitle("提示");
            builder.setMessage("数据传递过程异常，可尝试重新操作！");
            builder.setNegativeButton("退出");
            builder.show();
        } else {
            AllTodoListAdapter todoAdapter = new AllTodoListAdapter(todoListView, tipView, widget);
            todoListView.setAdapter(todoAdapter);
        }

        // The toolbar title is set in both branches, so the page still has a header behind the
        // error dialog.
        toolbar.setTitle("全部待办");
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

}
