/*
 * Tests palettes shared by link: ColorShareActivity parses a JSON palette from the link and stores
 * it as a LitePal ColorCapture row, and ColorCaptureActivity lists the saved rows, deletes one on
 * swipe and copies a swatch's colour on tap. RxJava's io scheduler is swapped for a trampoline
 * before each test, so saving and loading finish inside the calls that start them, and it is reset
 * afterwards.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.ColorCapture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import unnamed.ColorCardTouchCallback;

@RunWith(RobolectricTestRunner.class)
public class PaletteScreensTest {
    /**
     * Five colours; the bad-palette test drops the last one, and four colours are rejected.
     */
    private static final String PALETTE = "{\"data\":{\"name\":\"Sea\",\"colors\":[\"#112233\",\"#445566\",\"#778899\",\"#AABBCC\",\"#DDEEFF\"]}}";
    private ColorCaptureActivity screen;

    @Before
    public void runRxInline() {
        // Trampoline runs io work on the calling thread, so the database holds the result by the
        // time the activity call returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // Restores the real schedulers for any later test class in the same run.
        RxJavaPlugins.reset();
    }

    private static void share(String json) {
        // The JSON is encoded into the data query of the palette link.
        Uri uri = Uri.parse("dialogwidget://palette?data=" + Uri.encode(json));
        Robolectric.buildActivity(ColorShareActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup();
    }

    private static int saved() {
        // Counts every saved palette with no filter.
        return LitePal.where().find(ColorCapture.class).size();
    }

    private ColorCaptureActivity.SwatchHolder firstCard() {
        // visible() lets the list lay out, so adapter position 0 has a view holder to return.
        screen = Robolectric.buildActivity(ColorCaptureActivity.class).setup().visible().get();
        return (ColorCaptureActivity.SwatchHolder) screen.colorList.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void sharedPaletteIsSavedOnceAndListed() {
        share(PALETTE);
        // Sharing the same palette twice must still leave one row.
        share(PALETTE);
        assertEquals(1, saved());
        assertEquals("Sea", firstCard().nameView.getText().toString());
    }

    @Test
    public void badPaletteToastsAndSavesNothing() {
        share(PALETTE.replace(",\"#DDEEFF\"", ""));
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved());
    }

    @Test
    public void swipeDeletesThePalette() {
        share(PALETTE);
        ColorCaptureActivity.SwatchHolder card = firstCard();
        // Calls the swipe handler directly with direction 0, without a touch gesture.
        new ColorCardTouchCallback(screen, (ColorCaptureActivity.ColorAdapter) screen.colorList.getAdapter()).onSwiped(card, 0);
        assertEquals(0, saved());
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
    }

    @Test
    public void swatchTapCopiesItsColour() {
        share(PALETTE);
        // Swatch 1 is the second colour, #445566.
        firstCard().swatches.get(1).performClick();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("#445566", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
