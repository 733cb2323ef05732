/*
 * Tests the music card and the web-view widget as placed on Robolectric's widget host. The music
 * tests give MediaSessionManager controllers whose state is set through Robolectric's shadows,
 * connect MusicListenerService, and read the title and cover views after each update; a saved
 * title and cover must still show once the live sessions are gone. The web tests tap the widget,
 * run the WebDataSource start the tap recorded, then check the progress view, the loaded URL and
 * the cached page snapshot. MusicListenerService.sessions, WebDataSource.webViews and ImageCache
 * are statics, so clear() empties them after each test.
 */
package com.example.raccoon.dialogwidget.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.service.widget.MusicListenerService;
import com.example.raccoon.dialogwidget.widget.web.service.WebDataSource;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.example.raccoon.dialogwidgetx.appwidget.WidgetPickerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import okhttp3.mockwebserver.MockWebServer;
import unnamed.AppUtils;
import unnamed.ImageCache;
import unnamed.PermissionActivity;
import unnamed.WidgetType;

@RunWith(RobolectricTestRunner.class)
public class MediaWidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    /**
     * Set by place and read by every view helper, so place runs first in each test.
     */
    private int id;

    private void place(WidgetType type) {
        id = shadowOf(manager).createWidget(FrameWorkWidget.class, R.layout.widget_config);
        // create() only: a layout pass can bind a preview before its AsyncListUtil has counted them.
        Robolectric.buildActivity(WidgetPickerActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).create().get().pick(type);
    }

    private View view(int viewId) {
        return shadowOf(manager).getViewFor(id).findViewById(viewId);
    }

    private void tap(int viewId) {
        // Clears earlier starts, so tapWeb takes the start this tap asked for.
        shadowOf(app).clearStartedServices();
        view(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the WebDataSource start that a tap asked for. */
    private void tapWeb(int viewId) {
        tap(viewId);
        Robolectric.buildService(WebDataSource.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    private String text() {
        return ((TextView) view(R.id.widget_music_tv_content)).getText().toString();
    }

    @After
    public void clear() {
        // These statics outlive the test, and a leftover session or WebView would change the next
        // test's widget.
        MusicListenerService.sessions.clear();
        WebDataSource.webViews.clear();
        ImageCache.cache.evictAll();
    }

    @Test
    public void musicWithNoAppOrListener() {
        place(WidgetType.CARD_MUSIC);
        assertEquals("请选取音乐APP", text());
        // No music app is chosen and no listener is connected, so the play tap opens
        // PermissionActivity.
        tap(R.id.widget_music_img_play);
        assertEquals(PermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void musicShowsTheSessionThenWhatItSaved() throws InterruptedException {
        place(WidgetType.CARD_MUSIC);
        // Robolectric's controller does not read its session: its shadow holds the state.
        MediaController controller = new MediaSession(app, "player").getController();
        shadowOf(controller).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Singer")
                .putBitmap(MediaMetadata.METADATA_KEY_ART, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).build());
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1).build());
        // The manager now reports this controller, which onListenerConnected collects into the
        // service's sessions.
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(controller);
        Robolectric.buildService(MusicListenerService.class).create().get().onListenerConnected();
        WidgetFeature feature = FrameWorkWidget.findWidget(id).getWidgetFeature();
        // Naming this app's own package as the music app makes the session above the one the
        // widget shows, as the next assertion checks.
        feature.setMusicAppPkgName(app.getPackageName());
        feature.save();

        FrameWorkWidget.updateWidget(app, FrameWorkWidget.findWidget(id));
        assertEquals("Song - Singer", text());
        // Once MusicSaveTask has saved title and cover, they show with no session.
        Bitmap saved = null;
        // Polls up to 200 rounds of 10 ms, about 2 seconds, until a 4-pixel-wide cover loads from
        // the cache directory.
        for (int i = 0; i < 200 && (saved == null || saved.getWidth() != 4); i++) {
            Thread.sleep(10);
            try {
                saved = ImageCache.load(AppUtils.cacheDir, "cache_music_img");
            } catch (RuntimeException e) {
                saved = null; // a file still being written does not read yet
            }
        }
        // With no live session, the next redraw can only show what was saved.
        MusicListenerService.sessions.clear();
        FrameWorkWidget.updateWidget(app, FrameWorkWidget.findWidget(id));
        assertEquals("Song - Singer", text());
        // The 4-pixel width is the saved cover's, not a placeholder's.
        assertEquals(4, ((ImageView) view(R.id.widget_music_img_poster)).getDrawable().getIntrinsicWidth());
    }

    /** The player's session as Robolectric's controller shadow holds it. */
    private void play(MediaController player, String title, int artColor, int state) {
        // A single-colour cover makes any pixel of the drawn image name the cover shown.
        Bitmap art = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        art.eraseColor(artColor);
        shadowOf(player).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Singer").putBitmap(MediaMetadata.METADATA_KEY_ART, art).build());
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(state, 0, 1).build());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void musicFollowsThePlayerAndShowsItsCover() {
        place(WidgetType.CARD_MUSIC);
        WidgetFeature feature = FrameWorkWidget.findWidget(id).getWidgetFeature();
        feature.setMusicAppPkgName("com.example.player");
        feature.save();
        MusicListenerService listener = Robolectric.buildService(MusicListenerService.class).create().get();
        listener.onListenerConnected();
        MediaController player = new MediaSession(app, "player").getController();
        // Matches the package the widget follows.
        shadowOf(player).setPackageName("com.example.player");
        play(player, "A", 0xFFE6781E, PlaybackState.STATE_PAUSED);
        // The listener is already connected, so adding the controller alone updates the text.
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(player);
        assertEquals("A - Singer", text());

        play(player, "B", 0xFF285AC8, PlaybackState.STATE_PLAYING);
        // A notification from the player's package makes the listener read the player again,
        // picking up B in the playing state.
        listener.onNotificationPosted(new StatusBarNotification("com.example.player", "com.example.player", 1, null,
                0, 0, new Notification(), Process.myUserHandle(), null, 0));
        assertEquals("B - Singer", text());
        // While playing, the stop button shows the stop icon resource.
        assertEquals(R.drawable.ic_card_stop,
                shadowOf(((ImageView) view(R.id.widget_music_img_stop)).getDrawable()).getCreatedFromResId());
        // The cover as drawn, under whatever colour filter the view holds.
        Drawable cover = ((ImageView) view(R.id.widget_music_img_poster)).getDrawable();
        Bitmap drawn = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        cover.setBounds(0, 0, 4, 4);
        cover.draw(new Canvas(drawn));
        // The centre pixel equals B's art colour; comparing hex strings gives a readable failure.
        assertEquals(Integer.toHexString(0xFF285AC8), Integer.toHexString(drawn.getPixel(2, 2)));
    }

    @Test
    public void webWithNoUrl() {
        place(WidgetType.WEB_VIEW);
        // The progress view shows before any page is loaded.
        assertEquals(View.VISIBLE, view(R.id.progressBar).getVisibility());
        tapWeb(R.id.config);
        assertEquals("请先配置url地址", ShadowToast.getTextOfLatestToast());
        // With no URL configured the tap creates no WebView.
        assertTrue(WebDataSource.webViews.isEmpty());
    }

    /** Robolectric's WebView drops layout's frame (0 x 0); Chromium's sets it, as here. */
    @Implements(WebView.class)
    public static class FramedWebView extends ShadowWebView {
        @RealObject
        WebView real;

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            // Calls View's own setFrame, so the WebView gets the width and height layout gives it.
            return real.new PrivateAccess().super_setFrame(left, top, right, bottom);
        }
    }

    @Test
    @Config(shadows = FramedWebView.class)
    public void webShowsTheFinishedPage() throws Exception {
        place(WidgetType.WEB_VIEW);
        MockWebServer server = new MockWebServer();
        server.start();
        String url = server.url("/").toString();
        WidgetFeature feature = FrameWorkWidget.findWidget(id).getWidgetFeature();
        feature.setWebViewUrl(url);
        feature.save();
        Bundle options = new Bundle();
        // The snapshot below is 200 by 120: its width comes from the minimum-width option and its
        // height from the maximum-height option.
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 200);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 120);
        manager.updateAppWidgetOptions(id, options);

        // The container tap starts WebDataSource, which keeps a WebView for this widget id and
        // loads the URL.
        tapWeb(R.id.container);
        WebView webView = WebDataSource.webViews.get(id);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // Robolectric's WebView fetches nothing: the program's own client is told the page finished.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        server.shutdown();
        assertEquals(View.VISIBLE, view(R.id.image).getVisibility());
        // The snapshot is cached under the widget id followed by "_web_widget_img_key".
        Bitmap shot = ImageCache.get(id + "_web_widget_img_key");
        assertEquals("200x120", shot.getWidth() + "x" + shot.getHeight());
    }
}
