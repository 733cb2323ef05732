/*
 * Renders one hot-search row as RemoteViews. render applies the widget's bubble and font style,
 * turns the item's label code into a colored one-character tag, shows the word and heat index, and
 * puts the word into the row's click fill-in intent. onViewClick later takes that fill-in intent,
 * tries to open an external search screen, copies the word to the clipboard and tells the user to
 * paste it.
 */
package com.example.raccoon.dialogwidget.widget.carddouyinhot;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.DouyinResp;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.AppUtils;
import unnamed.StringDecoder;
import unnamed.WidgetItemView;

/**
 * 描述：抖音热搜ItemView
 */
public class CardDouyinHotItemView extends WidgetItemView<DouyinResp.DataDTO> {
    public CardDouyinHotItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.item_card_douyin_hot);
    }

    @Override
    public void render() {
        // Bubble color and corner radius come from the owning widget's style, so every row follows
        // the card's settings.
        WidgetStyle style = widget.getWidgetStyle();
        setBubbleBackground(style.getBubbleColor(), style.getRoundRadius());
        //绑定字体颜色
        setTextColor(R.id.itm_douyin_hot_tv_tag, "#ffffff");

        // Label 0 means no tag. INVISIBLE rather than GONE keeps the tag's layout space, so the
        // title does not shift between tagged and untagged rows. Codes 1, 2, 3, 5 and 8 each set
        // their own character and badge color. Any other nonzero code shows the tag container but
        // sets no text or badge here.
        if (item.getLabel() == 0) {
            setViewVisibility(R.id.itm_douyin_hot_cl_tag, View.INVISIBLE);
        } else {
            setViewVisibility(R.id.itm_douyin_hot_cl_tag, View.VISIBLE);
            switch (item.getLabel()) {
                case 1:
                    setTextViewText(R.id.itm_douyin_hot_tv_tag, "新");
                    //绑定背景
                    setBadge(context, 2131296640, R.drawable.bg_badge, "#ab47bc");
                    break;
                case 2:
                    setTextViewText(R.id.itm_douyin_hot_tv_tag, "荐");
                    //绑定背景
                    setBadge(context, 2131296640, R.drawable.bg_badge, "#ffb74d");
                    break;
                case 3:
                    setTextViewText(R.id.itm_douyin_hot_tv_tag, "热");
                    //绑定背景
                    setBadge(context, 2131296640, R.drawable.bg_badge, "#ef5350");
                    break;
                case 5:
                    setTextViewText(R.id.itm_douyin_hot_tv_tag, "首");
                    //绑定背景
                    setBadge(context, 2131296640, R.drawable.bg_badge, "#e57373");
                    break;
                case 8:
                    setTextViewText(R.id.itm_douyin_hot_tv_tag, "独");
                    //绑定背景
                    setBadge(context, 2131296640, R.drawable.bg_badge, "#ff9800");
                    break;
            }
        }
        //标题
        setTextColor(R.id.itm_douyin_hot_tv_title, style.getFontColor());
        // The title text is also put into the click fill-in intent under "word", which
        // onViewClick reads back.
        setTextViewText(R.id.itm_douyin_hot_tv_title, item.getWord());
        //热度
        setTextColor(R.id.itm_douyin_hot_tv_hotindex, style.getFontColor());
        // Concatenating with an empty string turns the numeric heat index into the text that
        // setTextViewText needs.
        setTextViewText(R.id.itm_douyin_hot_tv_hotindex, "" + item.getHotindex());
        //点击
        setClickIntent(R.id.widget_card_douyin_hot_img_click, new Intent().putExtra("word", item.getWord()));
    }

    @Override
    public void onCollectionItemClick(int viewId, Intent fillInIntent) {
        openDefault(context, widget);
    }

    @Override
    public void onViewClick(int viewId, Intent fillInIntent) {
        // Only the click view starts the search hand-off. Any other view id reaching this method
        // is ignored.
        if (viewId == R.id.widget_card_douyin_hot_img_click) {
            //唤起抖音
            StringDecoder.decode(4088980289288678174L);
            Context ctx = context;
            // The intent action comes from a decoded string and the data is a fixed search URI
            // with no query in it. FLAG_ACTIVITY_NEW_TASK is required when startActivity is called
            // from a non-Activity context.
            Intent launchIntent = new Intent(StringDecoder.decode(4088976810365168414L), Uri.parse("snssdk1128://search"));
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If the launch fails, for example because nothing handles the URI, the exception is
            // only printed. The keyword is still copied and the toast is still shown.
            try {
                ctx.startActivity(launchIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //复制搜索关键词
            AppUtils.copyText(context, fillInIntent.getStringExtra("word"));
            // The word is read from the fill-in intent that render filled for each row, so every
            // row copies its own word. The toast asks the user to paste because the launched URI
            // carries no query.
            FrameWorkWidget.showToast(context, "已复制关键词，需要自行粘贴搜索");
        }
    }
}
