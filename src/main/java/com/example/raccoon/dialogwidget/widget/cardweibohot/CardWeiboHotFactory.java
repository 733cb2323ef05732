/*
 * Shows the Weibo hot-search list in a widget, using a JSON list cached in the local database.
 * onDataSetChanged reloads the cached list into items. getCount reports the size of that list, and
 * getViewAt builds one item view for each position in it. Rows therefore always match the last
 * reload. The cache is the HorizontalTable row with category "weibohot" and key "newlist", which
 * WeiboHotDataService rewrites after each successful fetch.
 */
package com.example.raccoon.dialogwidget.widget.cardweibohot;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.bean.WeiboHotResp;
import com.example.raccoon.dialogwidget.app.db.HorizontalTable;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.BaseWidgetFactory;
import unnamed.JsonUtils;

public class CardWeiboHotFactory extends BaseWidgetFactory {

    public List<WeiboHotResp.DataDTO> items = new ArrayList<>();

    public CardWeiboHotFactory(Context context, Intent intent) {
        super(context, intent);
    }

    /**
     * Returns an empty list instead of null when no cached row exists or its JSON parses to null,
     * so getCount and getViewAt never see null.
     */
    public static List<WeiboHotResp.DataDTO> loadCachedHotList() {
        HorizontalTable table = LitePal.where("category = ? and key = ?",
                "weibohot",
                "newlist").findFirst(HorizontalTable.class);

        if (table == null) {
            return new ArrayList<>();
        }

        List<WeiboHotResp.DataDTO> itemList = JsonUtils.fromJson(table.getValue(), new TypeToken<List<WeiboHotResp.DataDTO>>() {
        }.getType());
        if (itemList == null) {
            return new ArrayList<>();
        }
        return itemList;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // One new item view is built for each position. item has to be assigned before render()
        // runs, because render reads it.
        CardWeiboHotItemView itemView = new CardWeiboHotItemView(context, widget);
        itemView.item = items.get(position);
        itemView.render();
        return itemView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void onDataSetChanged() {
        // Replaces the whole list. getViewAt indexes into it, so positions are valid only against
        // the count taken after this reload.
        items = loadCachedHotList();
    }

}
