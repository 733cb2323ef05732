/*
 * Base for the app's activities. onCreate registers the activity in the shared ActivityStack list
 * and sets the layout, or an empty View when getLayoutId is 0. It installs the toolbar when
 * getToolbarId is non-zero and makes the status bar transparent with the layout drawn under it.
 * Then it calls initView and then initData, so subclasses find their views in initView before
 * initData uses them. onDestroy removes the activity from the list again.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import unnamed.ActivityStack;
import unnamed.StatusBarHelper;

/**
 * 所有Activity的基类
 */
public abstract class AppBaseActivity extends AppCompatActivity implements View.OnClickListener {
    public Toolbar toolbar;
    public Toast toast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The contains check keeps the same activity from being added to the list twice.
        if(!ActivityStack.activities.contains(this)){
            ActivityStack.activities.add(this);
        }
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        } else {
            //若子类没有提供布局，则默认使用空布局
            setContentView(new View(this));
        }
        new ProgressDialog(this).setCancelable(false);


        int toolbarId = getToolbarId();
        if (toolbarId != 0) {
            toolbar = (Toolbar) findViewById(toolbarId);
            setSupportActionBar(toolbar);
        }
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Any exception from StatusBarHelper is only printed, and onCreate still goes on to
        // initView and initData.
        try {
            if(isLightStatusBar()){
                StatusBarHelper.Holder.INSTANCE.setLightMode(this,true);
            }
            else {
                StatusBarHelper.Holder.INSTANCE.setLightMode(this,false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();

        initData();

    }

    @Override
    public void onClick(View v) {
        onBtnClick(v);
    }

    @Override
    public void onDestroy() {
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back, on key release, finishes the activity and removes its whole task from recents
        // rather than returning to an earlier screen. Subclasses override onKeyUp to act first.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            finishAndRemoveTask();//从后台任务栏中移除
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public abstract int getLayoutId();

    public abstract boolean isLightStatusBar();

    public abstract int getToolbarId();

    public abstract void initView();

    public abstract void initData();

    public abstract void onBtnClick(View view);

    /**
     * Does nothing when the subclass supplied no toolbar id. Otherwise it sets the title and
     * installs the toolbar as the action bar again.
     */
    public void setToolbarTitle(CharSequence title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Null or empty messages are ignored. Any toast still on screen is cancelled, so only the
     * latest message shows.
     */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
