/*
 * Receives a shared palette through the intent's data URI, stores it and confirms with a dialog.
 * initData parses the URI's data query parameter as JSON on an io thread and checks the nested
 * colors array with isValidPalette. It then saves a new ColorCapture via LitePal unless a row with
 * the identical colors text already exists. Every rejection throws a RuntimeException with the
 * same message, which onError shows as a toast. On success a non-cancelable dialog appears; both
 * of its buttons finish and remove the task, and one first opens a help page in
 * BuiltInWebActivity.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.ColorCapture;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ColorShareActivity extends AppBaseActivity {
    /**
     * Fewest entries accepted, because ColorCaptureActivity reads entries 0 through 4 of every
     * stored palette.
     */
    private static final int PALETTE_SIZE = 5;

    /**
     * Returns false for null or fewer than five entries. It then requires each entry to be a
     * String that Color.parseColor accepts and that holds no comma, double quote or square
     * bracket. ColorCaptureActivity recovers colors by stripping brackets, splitting on commas and
     * deleting quotes, so any such character would split an entry wrongly. Example:
     * ["#112233","#445566","#778899","#AABBCC","#DDEEFF"] passes, but adding a number 12 as a
     * sixth entry fails the String check.
     */
    private static boolean isValidPalette(JSONArray colors) {
        if (colors == null || colors.length() < PALETTE_SIZE) {
            return false;
        }
        for (int i = 0; i < colors.length(); i++) {
            Object value = colors.opt(i);
            if (!(value instanceof String)) {
                return false;
            }
            String color = (String) value;
            if (color.contains(",") || color.contains("\"") || color.contains("[") || color.contains("]")) {
                return false;
            }
            try {
                Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        // Both ids are 0 here; this screen reports its result only through the toast or dialog
        // from initData.
        return 0;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onBtnClick(View view) {

    }

    @Override
    public void initData() {
        ObservableOnSubscribe<Object> observable = new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> subscriber) {
                // Expected shape: the data query parameter holds
                // {"data":{"name":"Sea","colors":[five or more color strings]}}. A missing URI, an
                // empty parameter, bad JSON or a missing inner data object all end in the same
                // error.
                Uri uri = getIntent().getData();
                if (uri == null) {
                    throw new RuntimeException("参数错误");
                }
                String dataStr = uri.getQueryParameter("data");
                if (TextUtils.isEmpty(dataStr)) {
                    throw new RuntimeException("参数错误");
                }
                JSONObject dataObj;
                try {
                    dataObj = new JSONObject(dataStr).getJSONObject("data");
                } catch (JSONException e) {
                    throw new RuntimeException("参数错误");
                }
                // optJSONArray gives null when colors is absent or not an array, and
                // isValidPalette rejects null.
                JSONArray jsonArray = dataObj.optJSONArray("colors");
                if (!isValidPalette(jsonArray)) {
                    throw new RuntimeException("参数错误");
                }
                // A missing name becomes an empty string.
                String name = dataObj.optString("name");
                String where = "colors = ?";
                // JSONArray.toString yields the bracketed, quoted, comma-separated text that
                // ColorCaptureActivity splits, and this same text is the duplicate key.
                String colors = jsonArray.toString();
                ColorCapture colorCapture = new ColorCapture()
                        .setName(name).setColors(colors);
                // Duplicates are matched on the exact colors text, so the same colors under a new
                // name are not saved again, while a reordered array counts as new.
                if (!LitePal.isExist(ColorCapture.class, where, colorCapture.getColors())) {
                    colorCapture.save();
                }
                // Completion follows both a save and a skipped duplicate, so the confirmation
                // dialog appears either way.
                subscriber.onComplete();
            }
        };
        Observable.create(observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the RuntimeException message thrown above; nothing here finishes
                        // the activity.
                        FrameWorkWidget.showToast(ColorShareActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // 添加成功提示对话框
                        AlertDialog.Builder builder = new AlertDialog.Builder(ColorShareActivity.this);
                        // Not cancelable, so the dialog closes only through a button, and both
                        // buttons call finishAndRemoveTask.
                        builder.setCancelable(false);
                        builder.setTitle("提示");
                        builder.setIcon(R.drawable.warm_tip);
                        builder.setMessage("已添加到会话微件色库中");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finishAndRemoveTask();
                            }
                        });
                        builder.setNeutralButton("如何使用？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                BuiltInWebActivity.start(ColorShareActivity.this, "https://pages.example/dialog-widget-x/2020/11/15/ColorCapture/");
                                dialog.dismiss();
                                finishAndRemoveTask();
                            }
                        });
                        builder.show();
                    }
                });
    }
}
