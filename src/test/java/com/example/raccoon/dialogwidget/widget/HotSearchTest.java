/*
 * Tests the hot-search list widgets and the weather data service. A widget is placed on
 * Robolectric's widget host through WidgetPickerActivity, the DataSourceService the app started is
 * run by hand, and rows are read from the factory WidgetService builds for that widget. A
 * MockWebServer dispatcher records each hot-search path in asked and replies with answer; the
 * instance initializer points UserSession at it with token t1, and signOut puts the base URL and
 * token back. Requests outside the hot-search paths, such as a start-up version check, get a 404
 * and are not recorded.
 */
package com.example.raccoon.dialogwidget.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Application;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import android.widget.RemoteViewsService.RemoteViewsFactory;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.HorizontalTable;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.carddouyinhot.CardDouyinHotFactory;
import com.example.raccoon.dialogwidget.widget.carddouyinhot.datasource.DouyinHotDataService;
import com.example.raccoon.dialogwidget.widget.cardweibohot.CardWeiboHotFactory;
import com.example.raccoon.dialogwidget.widget.cardweibohot.datasource.WeiboHotDataService;
import com.example.raccoon.dialogwidget.widget.weather.datasource.WeatherDataService;
import com.example.raccoon.dialogwidgetx.appwidget.*;

import java.util.*;

import okhttp3.mockwebserver.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.UserSession;
import unnamed.WidgetCard;
import unnamed.WidgetType;

@RunWith(RobolectricTestRunner.class)
public class HotSearchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
    private final MockWebServer server = new MockWebServer();
    /**
     * Field initializers and the block below run in textual order, so this captures the URL before
     * it is replaced.
     */
    private final String defaultUrl = UserSession.baseUrl;
    private final List<String> asked = new ArrayList<>();
    /**
     * The body of every reply; empty unless a test sets it first.
     */
    private String answer = "";

    {
        // The app's start-up version check may reach this server too: only hot-search calls count.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The && skips recording non-hot paths; ArrayList.add returns true, so each hot
                // path is recorded and answered with 200.
                boolean hot = request.getPath().startsWith("/dialogwidget/hot/") && asked.add(request.getPath());
                return new MockResponse().setResponseCode(hot ? 200 : 404).setBody(answer);
            }
        });
        UserSession.baseUrl = server.url("/").toString();
        // Each test starts signed in; the token goes into the request's query, as the first test
        // asserts.
        UserSession.setToken("t1");
    }

    @After
    public void signOut() throws Exception {
        UserSession.baseUrl = defaultUrl;
        UserSession.setToken("");
        server.shutdown();
    }

    @Test
    public void fetchedDouyinListIsCachedAndShownByTheRows() {
        // One entry, word w1, which the first row must show.
        answer = "{\"code\":0,\"data\":[{\"word\":\"w1\",\"label\":3}]}";
        int id = place(WidgetType.CARD_DOUYIN_HOT);
        run(DouyinHotDataService.class);

        assertEquals("/dialogwidget/hot/douyin?token=t1", asked.get(0));
        // A nonzero update time shows the fetch result was stored for this widget.
        assertTrue(FrameWorkWidget.findWidget(id).getUpdateTime() > 0);
        assertEquals("w1", text(row(id, CardDouyinHotFactory.class), R.id.itm_douyin_hot_tv_title));
    }

    @Test
    public void weiboErrorCodeLeavesTheCacheAndRefreshIconToastsIt() {
        // Seeds the cached Weibo list, so the failed fetch can be seen to leave it alone.
        new HorizontalTable().setCategory("weibohot").setKey("newlist").setValue("[{\"hotword\":\"old\"}]").save();
        answer = "{\"code\":1,\"msg\":\"busy\"}";
        int id = place(WidgetType.CARD_WEIBO_HOT);
        // The refresh tap records a start of the data service, which run then handles.
        tap(home.getViewFor(id).findViewById(R.id.widget_refresh));
        run(WeiboHotDataService.class);

        assertEquals("获取微博热搜数据失败（busy）", getTextOfLatestToast());
        assertEquals("old", text(row(id, CardWeiboHotFactory.class), R.id.widget_title));
    }

    @Test
    public void noTokenSendsNoRequestAndAsksToSignIn() {
        // An empty token stands for signed out.
        UserSession.setToken("");
        int id = place(WidgetType.CARD_DOUYIN_HOT);
        tap(home.getViewFor(id).findViewById(R.id.widget_card_douyin_hot_img_refresh));
        run(DouyinHotDataService.class);

        // No hot-search path was requested.
        assertEquals(0, asked.size());
        assertEquals("请登录账户", getTextOfLatestToast());
    }

    @Test
    public void douyinRowTapCopiesTheWord() {
        new HorizontalTable().setCategory("douyinhot").setKey("newlist").setValue("[{\"word\":\"w2\"}]").save();
        int id = place(WidgetType.CARD_DOUYIN_HOT);
        // The card is applied with a list adapter holding the factory's first row, so the ListView
        // has a real child whose click can be tested.
        WidgetCard card = FrameWorkWidget.buildView(app, FrameWorkWidget.findWidget(id));
        card.setRemoteAdapter(R.id.widget_card_douyin_hot_lv, new RemoteViews.RemoteCollectionItems.Builder()
                .addItem(0, row(id, CardDouyinHotFactory.class)).build());
        View widget = card.apply(app, new AppWidgetHostView(app));
        // OR-ing 600 with EXACTLY is the same spec makeMeasureSpec(600, EXACTLY) gives; measuring
        // and laying out makes the ListView create child 0.
        widget.measure(600 | View.MeasureSpec.EXACTLY, 600 | View.MeasureSpec.EXACTLY);
        widget.layout(0, 0, 600, 600);
        ListView list = widget.findViewById(R.id.widget_card_douyin_hot_lv);
        tap(list.getChildAt(0).findViewById(R.id.widget_card_douyin_hot_img_click));

        assertEquals("w2", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制关键词，需要自行粘贴搜索", getTextOfLatestToast());
    }

    @Test
    public void weatherServiceIsStartedAndStopsAtItsFirstLookup() {
        int id = place(WidgetType.WEATHER);
        DataSourceService.start(app, WeatherDataService.class, FrameWorkWidget.findWidget(id), true);
        // The weather service is expected to fail with IllegalArgumentException when run here.
        assertThrows(IllegalArgumentException.class, () -> run(WeatherDataService.class));
    }

    private int place(WidgetType type) {
        // A bare widget with the config layout; pick then binds it to the given type.
        int id = home.createWidget(FrameWorkWidget.class, R.layout.widget_config);
        Robolectric.buildActivity(WidgetPickerActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get().pick(type);
        return id;
    }

    private void tap(View view) {
        view.performClick();
        // Runs the work the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(RemoteViews row, int viewId) {
        return ((TextView) row.apply(app, null).findViewById(viewId)).getText().toString();
    }

    private <T extends DataSourceService> void run(Class<T> type) {
        Intent started = null;
        // Drains every recorded start and keeps the last, since earlier ones may come from
        // start-up.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            started = next;
        }
        assertEquals(type.getName(), started.getComponent().getClassName());
        // The manifest must declare the service, or resolveService returns null.
        assertNotNull(app.getPackageManager().resolveService(started, 0));
        // Calls onHandleIntent directly, so the fetch runs on this thread before the assertions.
        Robolectric.buildService(type, started).create().get().onHandleIntent(started);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first row of the widget's list, from the factory WidgetService builds. */
    private RemoteViews row(int id, Class<?> factory) {
        // The factory is chosen by class name and tied to the widget id; onDataSetChanged loads
        // the cached list before a row is read.
        RemoteViewsFactory rows = Robolectric.buildService(WidgetService.class).create().get().onGetViewFactory(new Intent()
                .putExtra(WidgetService.EXTRA_FACTORY, factory.getName()).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        rows.onDataSetChanged();
        return rows.getViewAt(0);
    }
}
