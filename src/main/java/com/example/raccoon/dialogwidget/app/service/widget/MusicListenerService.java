package com.example.raccoon.dialogwidget.app.service.widget;

import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.WidgetType;

/**
 * Notification access is what lets the app see other apps' media sessions. While the listener is
 * connected, sessions holds each app's active session by package name, and the music widgets read
 * and control them through it; the music cards are redrawn when the sessions or a notification
 * change.
 */
public class MusicListenerService extends NotificationListenerService {
    public static Map<String, MediaController> sessions = Collections.synchronizedMap(new HashMap<String, MediaController>());

    private MediaSessionManager.OnActiveSessionsChangedListener sessionsListener =
            new MediaSessionManager.OnActiveSessionsChangedListener() {
                @Override
                public void onActiveSessionsChanged(List<MediaController> controllers) {
                    keepSessions(controllers);
                    redrawMusicWidgets();
                }
            };

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        MediaSessionManager manager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        ComponentName listener = new ComponentName(this, MusicListenerService.class);
        keepSessions(manager.getActiveSessions(listener));
        manager.addOnActiveSessionsChangedListener(sessionsListener, listener);
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        MediaSessionManager manager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        manager.removeOnActiveSessionsChangedListener(sessionsListener);
        sessions.clear();
    }

    /**
     * Players update their notification on each track and play or pause change.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        redrawMusicWidgets();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        redrawMusicWidgets();
    }

    /**
     * Redraws each placed music card from the kept sessions.
     */
    private void redrawMusicWidgets() {
        for (AppWidget widget : LitePal.where("code = ?", String.valueOf(WidgetType.CARD_MUSIC.code)).find(AppWidget.class)) {
            FrameWorkWidget.updateWidget(this, FrameWorkWidget.findWidget(widget.getAppWidgetId()));
        }
    }

    /**
     * Replaces the kept sessions with the given ones; null means none.
     */
    private static void keepSessions(List<MediaController> controllers) {
        sessions.clear();
        if (controllers == null) {
            return;
        }
        for (MediaController controller : controllers) {
            sessions.put(controller.getPackageName(), controller);
        }
    }

    /**
     * Sends a command to the active session of the given package: 0 next track, 1 play or pause as
     * the session's state is, 2 previous track. A package with no session gets nothing.
     */
    public static void sendCommand(Context context, String packageName, int command) {
        MediaController controller = sessions.get(packageName);
        if (controller == null) {
            return;
        }
        MediaController.TransportControls controls = controller.getTransportControls();
        switch (command) {
            case 0:
                controls.skipToNext();
                break;
            case 1:
                PlaybackState state = controller.getPlaybackState();
                if (state != null && state.getState() == PlaybackState.STATE_PLAYING) {
                    controls.pause();
                } else {
                    controls.play();
                }
                break;
            case 2:
                controls.skipToPrevious();
                break;
        }
    }
}
