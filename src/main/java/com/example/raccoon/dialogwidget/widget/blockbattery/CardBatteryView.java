/*
 * Turns the battery block into a card with a background image, a ring gauge and a charging badge.
 * render first runs the parent render for the texts and colours. It then parses the capacity and
 * draws the ring bitmap, or reuses it from ImageCache. The charging icon is shown only while the
 * battery reports a charging status.
 */
package com.example.raccoon.dialogwidget.widget.blockbattery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.utils.MD5Utils;

import java.util.Locale;

import unnamed.ImageCache;

public class CardBatteryView extends BlockBatteryView {

    public CardBatteryView(Context context, AppWidget widget) {
        super(context, R.layout.remote_widget_add_battery_card, widget);
    }

    @Override
    public void render(){
        super.render();
        WidgetStyle style = widget.getWidgetStyle();
        setBackgroundImage(style.getImgBgPath(), style.getRoundRadius());
        // A shape of 0 clears the block's padding, and any other shape applies the style's gravity
        // instead.
        if (style.getShape() != 0) {
            setShapeGravity(R.id.ll_widget_block, style.getShapeGravity());
        } else {
            setViewPadding(R.id.ll_widget_block, 0, 0, 0, 0);
        }
        // This is the fallback when the capacity text is not an integer, so the ring still draws a
        // small arc (5% sweeps 18 degrees).
        int batteryLevel = 5;
        try {
            batteryLevel = Integer.parseInt(CommonService.battery.getBatCapacity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Context context = this.context;
        // The ring is a third of the screen width and its stroke a tenth of that: a
        // 1080-pixel-wide screen gives a 360-pixel bitmap and a 36-pixel stroke.
        int bitmapSize = context.getResources().getDisplayMetrics().widthPixels / 3;
        float strokeWidth = bitmapSize * 0.1f;
        // A level of 20 or below uses the low colour, 21 to 39 the medium colour, and 40 and up
        // the high colour.
        int strokeColor = context.getResources().getColor(batteryLevel <= 20 ? R.color.colorBatteryLow :
                (batteryLevel < 40 ? R.color.colorBatteryMedium : R.color.colorBatteryHigh));
        // The AND keeps the RGB bits and caps the alpha at 0x2f, so the full-circle track stays
        // faint behind the level arc.
        int backgroundColor = context.getResources().getColor(R.color.dark_transparent) & 0x2fffffff;
        int iconSize = 2; // 圆环与画布边缘的间距

        // Every input that shapes the drawing goes into the key, so a cached bitmap is reused only
        // when the level, size, stroke, gap and both colours all match.
        String key = String.format(Locale.getDefault(),
                "BlockBatteryView_%d_%d_%f_%d_%d_%d",
                batteryLevel, bitmapSize, strokeWidth,iconSize, strokeColor, backgroundColor);
        String md5 = MD5Utils.encryptionMD5(key.getBytes());
        Bitmap bitmap = ImageCache.cache.get(md5);
        if (bitmap == null) {
            // 创建一个空的Bitmap对象
            bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Paint paint = new Paint();
            paint.setAntiAlias(true); // 抗锯齿
            paint.setDither(true); // 抖动
            paint.setStyle(Paint.Style.STROKE); // 设置绘制样式为描边
            paint.setColor(strokeColor); // 设置描边颜色
            paint.setStrokeWidth(strokeWidth); // 设置描边宽度

            // Insetting by the gap plus half the stroke keeps the stroke inside the bitmap: with
            // 360 and 36, the oval spans 20 to 340 on both axes.
            RectF rectF = new RectF(iconSize + strokeWidth / 2, iconSize + strokeWidth / 2,
                    bitmapSize - strokeWidth / 2 - iconSize,
                    bitmapSize - strokeWidth / 2 - iconSize);
            paint.setColor(backgroundColor); // 设置背景颜色
            canvas.drawArc(rectF, -90, 360, false, paint); // 绘制背景圆弧

            paint.setColor(strokeColor); // 设置描边颜色
            // Starting at -90 puts the arc's start at the top, and 75% sweeps 270 degrees
            // clockwise from there.
            float sweepAngle = (batteryLevel / 100f) * 360;
            canvas.drawArc(rectF, -90, sweepAngle, false, paint); // 绘制电池电量圆弧
            // 设置画笔为填充模式
            paint.setStyle(Paint.Style.FILL);
            // 绘制第一个小圆点
            float centerX = bitmapSize / 2f;
            // The dot sits on the ring's centre line at the top, rounding off the start of the
            // arc.
            float centerY = iconSize + strokeWidth / 2;
            canvas.drawCircle(centerX, centerY, strokeWidth / 2, paint);

            // 旋转画布
            canvas.save();
            // Rotating about the bitmap centre by the sweep angle moves the same dot to the end of
            // the arc.
            canvas.rotate(sweepAngle, bitmapSize / 2f, bitmapSize / 2f); // 绕中心点旋转

            // 绘制第二个小圆点
            canvas.drawCircle(centerX, centerY, strokeWidth / 2, paint);

            // 恢复画布状态
            canvas.restore();

            String md51 = MD5Utils.encryptionMD5(key.getBytes());
            ImageCache.cache.put(md51,bitmap);
        }
        setImageViewBitmap(R.id.iv_percent_icon,bitmap);
        // Only the charging status shows the badge, and any other status hides it.
        if(CommonService.battery.getStatus() == BatteryManager.BATTERY_STATUS_CHARGING){
            setViewVisibility(R.id.iv_bat_charging, View.VISIBLE);
            setBadge(this.context, R.id.iv_bat_charging, R.drawable.icon_charging_white, style.getFontColor());
        }else {
            setViewVisibility(R.id.iv_bat_charging, View.GONE);
        }
    }

}
