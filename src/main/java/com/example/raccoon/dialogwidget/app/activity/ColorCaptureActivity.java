/*
 * Shows the saved color palettes, stored by LitePal as ColorCapture rows, newest first in a
 * vertical RecyclerView, or an empty view when there are none. initView binds the views and
 * listeners. initData reads the rows on an RxJava io thread into colorCaptures. Then, on the main
 * thread, it picks the empty view or the list and attaches ColorAdapter plus a swipe handler built
 * from ColorCardTouchCallback. ColorAdapter turns each row's stored colors text into color strings
 * and paints the name, the code text and the swatches that SwatchHolder collects from the card's
 * palette row. Any toolbar menu item opens a usage dialog.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.ColorCapture;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ColorCardTouchCallback;
import unnamed.DensityUtils;
import unnamed.PaletteClickListener;
import unnamed.SwatchClickListener;

public class ColorCaptureActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener {
    public LinearLayout emptyView;
    public RecyclerView colorList;
    /**
     * Written by the io-thread query in initData and read only in onComplete on the main thread,
     * after that write; null until then.
     */
    public List<ColorCapture> colorCaptures;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_color_capture_layout;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void initView() {
        emptyView = findViewById(R.id.empty);
        // Registers the activity itself as the button's click listener; that button's id is the
        // case handled in onBtnClick.
        findViewById(R.id.download_link_button).setOnClickListener(this);
        colorList = findViewById(R.id.color_list);
        colorList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.download_link_button:
                String url = "https://www.coolapk.com/apk/com.wizeyes.colorcapture";
                // Opens the download page in whichever app handles ACTION_VIEW for this web URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_color_capture_menu, menu);
        // Tints the first menu item's icon black, to suit the light status bar this screen
        // requests; the menu resource must therefore have at least one item with an icon.
        menu.getItem(0).getIcon().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        return true;
    }

    /**
     * The clicked item is never inspected, so every toolbar menu item opens the same usage dialog.
     * It says that one-tap configuration applies a card to the widget, tapping one of the five
     * squares copies its color code, and swiping a card sideways deletes it.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // 使用方法说明对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("使用方法");
        builder.setMessage("1. 点击\"一键配置\"按钮，可将色卡应用到小部件上。\n" +
                "2. 色卡上的5个颜色小方块，点击可复制颜色代码。\n" +
                "3. 左滑右滑色卡可删除。");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
        return true;
    }

    @Override
    public void initData() {
        ObservableOnSubscribe<Object> observable = new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> subscriber) {
                // Runs on the io scheduler; ordering by id descending puts the most recently saved
                // palette first.
                colorCaptures = LitePal.order("id desc").find(ColorCapture.class);
                // Nothing is emitted but completion, so onNext stays empty and onComplete does all
                // the UI work.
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
                        // A failed query only shows the exception message as a toast; the views
                        // are not switched.
                        FrameWorkWidget.showToast(ColorCaptureActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the query has assigned colorCaptures; with no rows only the
                        // empty view is shown.
                        if (colorCaptures.isEmpty()) {
                            emptyView.setVisibility(View.VISIBLE);
                            colorList.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            colorList.setVisibility(View.VISIBLE);
                            // A new adapter and a new touch helper are built each time this
                            // completes, and the adapter shares the colorCaptures list object
                            // rather than a copy.
                            ColorAdapter adapter = new ColorAdapter(colorCaptures);
                            colorList.setAdapter(adapter);
                            // 滑动删除
                            new ItemTouchHelper(new ColorCardTouchCallback(ColorCaptureActivity.this, adapter)).attachToRecyclerView(colorList);
                        }
                    }
                });
    }

    public class ColorAdapter extends RecyclerView.Adapter {
        public List<ColorCapture> items;
        /**
         * Swatch edge in pixels, converted once from 48dp in the constructor.
         */
        public int swatchSize;

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holderRaw, final int position) {
            SwatchHolder holder = (SwatchHolder) holderRaw;
            String name = items.get(position).getName();
            // The stored colors text is parsed by hand. Example:
            // ["#1E88E5","#FFFFFF","#212121","#FFC107","#757575"] loses its brackets and splits on
            // commas into five quoted parts, then the loop strips the quotes to leave #1E88E5 and
            // so on, ready for Color.parseColor.
            String[] colors = items.get(position).getColors().replace("[","").replace("]","").split(",");
            for (int i = 0;i<colors.length;i++){
                colors[i]=colors[i].replaceAll("\"","");
            }
            holder.nameView.setText(name);
            // Color roles: entry 0 is the background of the name and code texts, entry 2 the name
            // text and entry 4 the code text, so each row needs at least five entries;
            // ColorShareActivity stores only arrays of five or more.
            holder.nameView.setTextColor(Color.parseColor(colors[2]));
            holder.nameView.setBackgroundColor(Color.parseColor(colors[0]));
            holder.codeView.setTextColor(Color.parseColor(colors[4]));
            holder.codeView.setBackgroundColor(Color.parseColor(colors[0]));
            // The code text gets the whole color array, while each swatch below gets only its own
            // entry.
            holder.codeView.setOnClickListener(new PaletteClickListener(this,colors));
            // The swatch count comes from the inflated palette row and swatch i shows colors[i],
            // so a row needs at least as many colors as there are swatches.
            for (int i = 0; i < holder.swatches.size(); i++) {
                String colorStr = colors[i];
                GradientDrawable swatchImage = new GradientDrawable();
                swatchImage.setColor(Color.parseColor(colorStr));
                swatchImage.setSize(swatchSize, swatchSize);
                // 16dp corners on a 48dp square give a rounded tile; setSize fixes the drawable's
                // intrinsic size in pixels.
                swatchImage.setCornerRadius(DensityUtils.dp2px(ColorCaptureActivity.this, 16.0F));

                holder.swatches.get(i).setBackground(swatchImage);
                holder.swatches.get(i).setOnClickListener(new SwatchClickListener(this,colorStr));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Inflated with no parent, so the item root's layout_ attributes are not applied and
            // RecyclerView gives it its layout manager's default params.
            View view = View.inflate(context, R.layout.app_color_capture_card_item, null);
            return new SwatchHolder(view);
        }

        public ColorAdapter(List<ColorCapture> items) {
            this.swatchSize = DensityUtils.dp2px(ColorCaptureActivity.this, 48.0F);
            this.items = items;
        }
    }

    public class SwatchHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView codeView;
        /**
         * The capacity of 5 matches the five squares per card, but the list grows to however many
         * children the palette row has.
         */
        public List<ImageView> swatches = new ArrayList<>(5);
        public SwatchHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            LinearLayout palette = view.findViewById(R.id.palette);
            codeView = view.findViewById(R.id.code);
            // Each palette child must be a FrameLayout whose first child is the swatch ImageView,
            // or the casts throw ClassCastException.
            for (int i = 0; i < palette.getChildCount(); i++) {
                FrameLayout frameLayout = (FrameLayout) palette.getChildAt(i);
                ImageView img = (ImageView) frameLayout.getChildAt(0);
                swatches.add(img);
            }
        }
    }
}
