/*
 * Draws the music card from the live media session of the chosen music app and relays its button
 * clicks. render looks up that app's MediaController in MusicListenerService.sessions. With a
 * controller it shows title, artist, cover and play state, and when cover art is found it saves
 * title and cover on a background MusicSaveTask. Without a controller it falls back to the saved
 * title and a cached image. onViewClick requires MusicListenerService to be running, then opens
 * the app, sends a numbered command or redraws.
 */
package com.example.raccoon.dialogwidget.widget.cardmusic;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.widget.MusicListenerService;
import com.example.raccoon.dialogwidget.app.utils.MD5Utils;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.io.File;
import java.util.concurrent.ExecutionException;

import unnamed.AppUtils;
import unnamed.BitmapUtils;
import unnamed.ImageCache;
import unnamed.PermissionActivity;
import unnamed.ServiceUtils;
import unnamed.StringDecoder;
import unnamed.WidgetType;
import unnamed.WidgetCard;

/**
 * @Describe 音乐View
 */
public class MusicView extends WidgetCard {
    /**
     * Lets another card reuse this behavior with its own layout. That layout must contain the same
     * view ids that render and bindEvents use.
     */
    public MusicView(Context context, int layout, AppWidget appWidget) {
        super(context, layout, appWidget);
    }

    public MusicView(Context context, AppWidget appWidget) {
        super(context, R.layout.widget_card_music, appWidget);
    }

    @Override
    public void onUpdate(Intent intent, WidgetType type) {
        // Update and refresh both just redraw, because the data is read from the media session
        // during render rather than fetched.
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onRefresh(Intent intent) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void bindEvents() {
        //封面
        setClickPending(context, R.id.widget_music_img_poster, new Intent());
        setClickPending(context, R.id.widget_music_img_play, new Intent());
        setClickPending(context, R.id.widget_music_img_stop, new Intent());
        setClickPending(context, R.id.widget_music_img_cancel, new Intent());
        //点击
        setClickPending(context, R.id.widget_card_douyin_hot_img_click, new Intent());
        //打开应用
        setClickPending(context, R.id.widget_music_img_icon, new Intent());
    }

    /**
     * Nothing is set up here because the card binds no collection, so it has no empty view.
     */
    @Override
    public void initEmptyView() {

    }

    @Override
    public void render() {
        // The poster icon and play badge are drawn first as defaults. The session branch
        // overwrites them only when it has data, so a missing controller, metadata or playback
        // state leaves the defaults in place.
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        //封面默认图标
        setBadge(context, R.id.widget_music_img_poster, R.drawable.default_music, widgetStyle.getFontColor());
        //播放
        setBadge(context, R.id.widget_music_img_stop, R.drawable.ic_card_play, widgetStyle.getFontColor());

        // Sessions are keyed by package name. When the chosen app has no entry, controller is null
        // and the cached branch runs instead.
        MediaController controller = MusicListenerService.sessions.get(feature.getMusicAppPkgName());
        if (controller != null) {
            MediaMetadata metadata = controller.getMetadata();
            if (metadata != null) {
                //重设文案
                String title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
                String artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                // String concatenation writes a null title or artist as "null", so a missing
                // artist gives "Song - null".
                String musicTitle = title + " - " + artist;
                setTextViewText(R.id.widget_music_tv_content, musicTitle);
                //重设封面
                Bitmap bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
                // Art is tried in the order ART, ALBUM_ART, then DISPLAY_ICON, and the first one
                // present is used.
                if (bitmap == null) {
                    bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
                }
                if (bitmap == null) {
                    bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON);
                }
                if (bitmap != null) {
                    try {
                        // get() blocks until Glide finishes, and refuses the main thread. If it fails, the
                        // unprocessed bitmap is kept.
                        bitmap = Glide.with(this.context).asBitmap().load(bitmap).centerCrop()
                                .submit().get();
                    } catch (ExecutionException | InterruptedException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    // Saving runs on a new thread so the database write and PNG compression stay
                    // out of render. It saves the processed bitmap and the combined title.
                    new Thread(new MusicSaveTask(musicTitle, bitmap, feature)).start();
                }
                // bitmap is null here when no art key had a value. default_music is passed as the
                // fallback resource.
                setAlbumArt(context, R.id.widget_music_img_poster, bitmap, R.drawable.default_music);
            }
            //播放状态绑定
            PlaybackState playbackState = controller.getPlaybackState();
            if (playbackState != null) {
                // Only STATE_PLAYING swaps in the stop icon. Paused, buffering and all other
                // states keep the play icon drawn at the top.
                if (playbackState.getState() == PlaybackState.STATE_PLAYING) {
                    setBadge(context, R.id.widget_music_img_stop,
                            R.drawable.ic_card_stop, widgetStyle.getFontColor());
                }
            }
        } else {
            //重设背景
            Bitmap bitmap = ImageCache.load(AppUtils.cacheDir, "cache_music_img");
            // With no live session, the card shows the title stored by MusicSaveTask and the
            // cached image, so the last known track stays visible.
            setAlbumArt(context, R.id.widget_music_img_poster, bitmap, R.drawable.default_music);
            setTextViewText(R.id.widget_music_tv_content, feature.getMusicTitle());
        }

        // This check runs after both branches and replaces any title when no music app package is
        // set.
        if (TextUtils.isEmpty(feature.getMusicAppPkgName())) {
            setTextViewText(R.id.widget_music_tv_content, "请选取音乐APP");
        }

        //绑定背景
        setBackgroundImage(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        //气泡透明度
        setBubbleBackground(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());
        //重设应用图标
        try {
            // If the package is not installed, getApplicationIcon throws NameNotFoundException and
            // a generic music badge is drawn instead.
            PackageManager packageManager = context.getPackageManager();
            Drawable drawable = packageManager.getApplicationIcon(feature.getMusicAppPkgName());
            setImageViewBitmap(2131296352, BitmapUtils.drawableToBitmap(drawable));
        } catch (PackageManager.NameNotFoundException e) {
            setBadge(context, 2131296352, R.drawable.ic_card_music, widgetStyle.getFontColor());
        }

        //设置专辑图可见
        setViewVisibility(R.id.widget_music_img_poster, feature.getShowAlbum() == 0 ? View.VISIBLE : View.GONE);
        //绑定字体颜色
        setTextColor(R.id.widget_music_tv_content, widgetStyle.getFontColor());
        setBadge(context, R.id.widget_music_img_play, 2131230974, widgetStyle.getFontColor());
        setBadge(context, R.id.widget_music_img_cancel, 2131230973, widgetStyle.getFontColor());
        //形状
        if (widgetStyle.getShape() != 0) {
            // Shape 0 removes the click view's padding. Any other shape positions the click view
            // with the style's shape gravity.
            setShapeGravity(R.id.widget_card_douyin_hot_img_click, widgetStyle.getShapeGravity());
        } else {
            setViewPadding(R.id.widget_card_douyin_hot_img_click, 0, 0, 0, 0);
        }
    }

    @Override
    public void onCollectionItemClick(int viewId, Intent fillInIntent) {
        refresh();
    }

    @Override
    public void onViewClick(int viewId, Intent fillInIntent) {
        // Every click checks the listener service first. If the service is not running, the
        // permission screen opens and the click is not handled.
        if (!ServiceUtils.isRunning(context, MusicListenerService.class)) {
            DialogActivity.start(context, PermissionActivity.class);
            return;
        }
        switch (viewId) {
            case R.id.widget_music_img_poster:
            case R.id.widget_music_img_icon: {
                //打开音乐应用
                Context ctx = context;
                String musicAppPkgName = widget.getWidgetFeature().getMusicAppPkgName();
                String message = StringDecoder.decode(4088985219911133982L);
                // An empty package skips the launch without any message. Any failed launch shows
                // the decoded message, including a package with no launch intent, where setFlags
                // fails on the null intent.
                if (!TextUtils.isEmpty(musicAppPkgName)) {
                    try {
                        Intent launchIntent = ctx.getPackageManager().getLaunchIntentForPackage(musicAppPkgName);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ctx.startActivity(launchIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FrameWorkWidget.showToast(ctx, message);
                    }
                }
                break;
            }
            // Buttons map to commands 0 for play, 1 for stop and 2 for cancel, all sent for the
            // chosen app's package. MusicListenerService.sendCommand decides what each number
            // does.
            case R.id.widget_music_img_play:
                MusicListenerService.sendCommand(context,
                        widget.getWidgetFeature().getMusicAppPkgName(), 0);
                break;
            case R.id.widget_music_img_stop:
                MusicListenerService.sendCommand(context,
                        widget.getWidgetFeature().getMusicAppPkgName(), 1);
                break;
            case R.id.widget_music_img_cancel:
                MusicListenerService.sendCommand(context,
                        widget.getWidgetFeature().getMusicAppPkgName(), 2);
                break;
            // The card's click view only forces a redraw, which re-reads the current session.
            case R.id.widget_card_douyin_hot_img_click:
                FrameWorkWidget.updateWidget(context, widget);
                break;
        }
    }

    /**
     * Left empty because the card has no list views to notify.
     */
    @Override
    public void notifyDataChanged() {

    }


    /**
     * 保存音乐标题和图片
     */
    public static class MusicSaveTask implements Runnable {
        /**
         * All three fields are set once by the constructor. render passes a non-null bitmap, which
         * is either the Glide-cropped copy or the raw session art.
         */
        public String title;
        public Bitmap bitmap;
        public WidgetFeature feature;

        public MusicSaveTask(String title, Bitmap bitmap, WidgetFeature feature) {
            this.title = title;
            this.bitmap = bitmap;
            this.feature = feature;
        }

        /**
         * Stores the title on the feature record, which is what render's no-session branch shows
         * later. Then it writes the cover as a PNG to a cache file whose name is
         * MD5Utils.encryptionMD5 of "cache_music_img". PNG is lossless, so the quality of 100 has
         * no effect.
         */
        @Override
        public void run() {
            //重设音乐标题
            feature.setMusicTitle(title);
            //更新音乐信息
            feature.update(feature.getId());
            //储存图片
            File file = new File(AppUtils.cacheDir, MD5Utils.encryptionMD5("cache_music_img".getBytes()));
            BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG, 100);
        }
    }
}
