/*
 * Supplies the rows of the hot-search list. onDataSetChanged reloads the JSON list that
 * DouyinHotDataService caches in HorizontalTable, and getCount and getViewAt serve rows from that
 * list until the next reload.
 */
package com.example.raccoon.dialogwidget.widget.carddouyinhot;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.bean.DouyinResp;
import com.example.raccoon.dialogwidget.app.db.HorizontalTable;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.JsonUtils;
import unnamed.BaseWidgetFactory;

/**
 * 描述：抖音热搜Factory
 */
public class CardDouyinHotFactory extends BaseWidgetFactory {
    /**
     * This list is replaced whole on each data-set change and never edited in place, so getCount
     * and getViewAt always agree on the last loaded list.
     */
    public List<DouyinResp.DataDTO> items = new ArrayList<>();

    public CardDouyinHotFactory(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int i) {
        // Each call builds a new item view from the entry at i, so a row always shows the list as
        // it is when that row is requested.
        CardDouyinHotItemView itemView = new CardDouyinHotItemView(context, widget);
        itemView.item = items.get(i);
        itemView.render();
        return itemView;
    }

    @Override
    public void onDataSetChanged() {
        items = loadCachedList();
    }

    /**
     * Reads the row with category "douyinhot" and key "newlist". A missing row, or JSON that
     * parses to null, gives an empty list, so this never returns null.
     */
    public static List<DouyinResp.DataDTO> loadCachedList() {
        HorizontalTable topSearch = LitePal.where("category = ? and key = ?", "douyinhot", "newlist").findFirst(HorizontalTable.class);
        if (topSearch == null) {
            return new ArrayList<>();
        }
        List<DouyinResp.DataDTO> list = JsonUtils.fromJson(topSearch.getValue(), new TypeToken<List<DouyinResp.DataDTO>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
