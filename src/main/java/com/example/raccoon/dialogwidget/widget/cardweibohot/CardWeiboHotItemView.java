/*
 * Draws one row of the hot-search list and handles taps on it. render reads item and the widget
 * style to fill in the tag badge, the hot word and its count. It also stores the word in a fill-in
 * intent for the row. When the row is tapped, onViewClick reads that word back, wraps it in #
 * signs, URL-encodes it and opens the result as a URI. If no activity can be started, it shows a
 * toast instead.
 */
package com.example.raccoon.dialogwidget.widget.cardweibohot;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.WeiboHotResp;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.StringDecoder;
import unnamed.WidgetItemView;

public class CardWeiboHotItemView extends WidgetItemView<WeiboHotResp.DataDTO> {

    public CardWeiboHotItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_card_weibo_hot_item);
    }

    @Override
    public void render() {
        WidgetStyle style = widget.getWidgetStyle();

        setBubbleBackground(style.getBubbleColor(), style.getRoundRadius());
        setTextColor(R.id.card_weibo_hot_tag, "#ffffff");
        // A null or empty tag hides the container with INVISIBLE, not GONE, so the space stays
        // reserved and the titles of all rows stay lined up.
        if (!TextUtils.isEmpty(item.getHottag())) {
            setTextViewText(R.id.card_weibo_hot_tag, item.getHottag());
            setViewVisibility(R.id.card_weibo_hot_tag_container, View.VISIBLE);
            // Only these three tags get a badge colour here. Any other non-empty tag still shows
            // as white text, but no badge colour is set for it.
            switch (item.getHottag()) {
                case "新":
                    setBadge(context, R.id.card_weibo_hot_tag_bg, R.drawable.shape_badge, "#ef5350");
                    break;
                case "沸":
                    setBadge(context, R.id.card_weibo_hot_tag_bg, R.drawable.shape_badge, "#ff9800");
                    break;
                case "热":
                    setBadge(context, R.id.card_weibo_hot_tag_bg, R.drawable.shape_badge, "#ffb74d");
                    break;
            }
        } else {
            setViewVisibility(R.id.card_weibo_hot_tag_container, View.INVISIBLE);
        }

        setTextColor(R.id.widget_title, style.getFontColor());
        setTextViewText(R.id.widget_title, item.getHotword());

        setTextColor(R.id.card_weibo_hot_count, style.getFontColor());
        setTextViewText(R.id.card_weibo_hot_count, item.getHotwordnum());

        //设置条目点击事件intent
        Intent fillIntent = new Intent();
        // The "word" key must match the key onViewClick reads with getStringExtra, or the tap will
        // open a search for null.
        fillIntent.putExtra("word", item.getHotword());
        setClickIntent(R.id.widget_click_action, fillIntent);
    }

    @Override
    public void onCollectionItemClick(int action, Intent data) {
        openDefault(context, widget);
    }

    @Override
    public void onViewClick(int action, Intent data) {
        if (action == R.id.widget_click_action) {
            try {
                String word = data.getStringExtra("word");
                //构造符合微博格式的搜索词
                String keyWord = "#" + word + "#";
                StringDecoder.decode(4088980289288678174L);
                String keyWordEncode = URLEncoder.encode(keyWord, "utf-8");
                String baseUrl = StringDecoder.decode(4088978717330647838L);
                String finalUrl = baseUrl + keyWordEncode;
                Uri uri = Uri.parse(finalUrl);
                Intent hotIntent = new Intent(StringDecoder.decode(4088976810365168414L), uri);
                // startActivity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK. The context in a widget callback may be of that kind.
                hotIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                boolean succeeded = true;
                // Any exception from startActivity, such as no app handling the URI, is caught
                // here. It is turned into the toast below instead of escaping the click handler.
                try {
                    context.startActivity(hotIntent);
                } catch (Exception e) {
                    succeeded = false;
                    e.printStackTrace();
                }
                if (!succeeded) {
                    FrameWorkWidget.showToast(context, "跳转到微博详情界面失败，请检查是否安装「微博」");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

}
