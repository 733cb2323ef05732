package com.example.raccoon.dialogwidget.app.service.widget;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

import java.util.List;

import unnamed.WidgetType;

/**
 * The app's long-running service. While it runs it keeps CommonService.battery current and
 * redraws the placed battery widgets on each ACTION_BATTERY_CHANGED broadcast. On
 * "CHECK_OPEN_ACTIVITY" it looks, shortly after, whether DrawboardActivity could open.
 */
public class CoreService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CommonService.battery.update(intent);
            List<AppWidget> widgets = LitePal.where("code = ? or code = ?",
                    String.valueOf(WidgetType.BLOCK_BATTERY.code), String.valueOf(WidgetType.CARD_BATTERY.code))
                    .find(AppWidget.class);
            int[] ids = new int[widgets.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = widgets.get(i).getAppWidgetId();
            }
            FrameWorkWidget.updateWidgets(CoreService.this, intent, ids);
        }
    };

    public static void launch(Context context, Intent intent) {
        context.startService(intent.setClass(context, CoreService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The broadcast is sticky, so the figures are filled at once.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "CHECK_OPEN_ACTIVITY".equals(intent.getAction())) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // DrawboardActivity sets the flag when it opens; the system may refuse to open
                    // an activity from the background.
                    if (!CommonService.openingActivity) {
                        FrameWorkWidget.showToast(CoreService.this, "无法打开界面，请允许本应用在后台弹出界面");
                    }
                    CommonService.openingActivity = false;
                }
            }, 1500);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
