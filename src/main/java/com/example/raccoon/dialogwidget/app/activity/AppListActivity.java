/*
 * Lists apps in a vertical RecyclerView under a toolbar with a search action. initData sets the
 * layout manager and does a first load with an empty query. Submitting a search builds a fresh
 * AppListLoader for that query with the package manager, and replaces the adapter. The activity
 * implements AppListAdapter.Callback and is passed to each new adapter.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.AppUtils;

public class AppListActivity extends AppBaseActivity
        implements Toolbar.OnMenuItemClickListener , SearchView.OnQueryTextListener, AppListAdapter.Callback {
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return 2131492892;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initView() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // The toolbar container's height is set to the status bar height that AppUtils reports for
        // this activity.
        FrameLayout toolbar_container =  findViewById(R.id.toolbar_container);
        ViewGroup.LayoutParams params =  toolbar_container.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(this);
        toolbar_container.setLayoutParams(params);
        // toolbar is already set here because getToolbarId is non-zero, and the base onCreate
        // looks the toolbar up before calling initView.
        toolbar.setOnMenuItemClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void onBtnClick(View view) {
        view.getId();
    }

    @Override
    public void initData() {
        // initData runs after initView, so recyclerView has already been found when the layout
        // manager is attached.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The first load passes an empty query.
        loadApps("");

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every menu item click is reported as handled and does nothing else.
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131558400,menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // These views are looked up by their ids inside the SearchView so the text, hint and icons
        // can be tinted white.
        SearchView.SearchAutoComplete searchSrcTextView = searchView.findViewById(R.id.search_src_text);
        searchSrcTextView.setTextColor(Color.WHITE);
        searchSrcTextView.setHintTextColor(Color.WHITE);
        searchSrcTextView.setHint("输入应用名称搜索");
        ImageView closeButton =searchView.findViewById(R.id.search_close_btn);
        closeButton.setColorFilter(Color.WHITE);
        ImageView searchButton =searchView.findViewById(R.id.search_button);
        searchButton.setColorFilter(Color.WHITE);
        ImageView searchIcon =searchView.findViewById(R.id.search_mag_icon);
        searchIcon.setColorFilter(Color.WHITE);
        searchView.setOnQueryTextListener( this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Only a submitted query triggers a reload. onQueryTextChange returns false, so typing
        // alone reloads nothing.
        loadApps(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Each call makes a new loader and adapter, replacing the previous adapter. It uses the
     * layoutManager created in initData, and the value 4 is passed as given.
     */
    public final void loadApps(String query) {
        AppListLoader loader = new AppListLoader(
                AppListActivity.this, 4, recyclerView, layoutManager, query, getPackageManager());
        recyclerView.setAdapter(new AppListAdapter(loader, AppListActivity.this));
    }

}
