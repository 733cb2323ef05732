package com.example.raccoon.dialogwidget.app.service.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Opens a scanner for OPEN_ALI_QR_ACTION, OPEN_QQ_SCAN_ACTION or OPEN_QQ_QR_ACTION. No package is
 * set on the start, so it goes to whatever app answers the action; with none it toasts.
 */
public class WeChatQRService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            startActivity(new Intent(intent.getAction()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            FrameWorkWidget.showToast(this, "无法启动，可能未安装相关APP");
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
