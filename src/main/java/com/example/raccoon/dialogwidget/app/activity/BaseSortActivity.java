/*
 * Abstract base whose hooks all return defaults: layout id 0, so the base shows an empty View, no
 * toolbar, light status bar mode off, and empty initView, initData and click handlers. Its
 * recyclerView and items fields are declared but never set here.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.SortAdapter;

public abstract class BaseSortActivity extends AppBaseActivity {
    public RecyclerView recyclerView;
    public List<SortAdapter.Item> items;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onBtnClick(View view) {

    }
}
