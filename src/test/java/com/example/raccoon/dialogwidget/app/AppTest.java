/*
 * Robolectric tests drive the app from start-up on: the CoreService start, battery broadcasts read
 * into CommonService, the version check and StartupTask against a MockWebServer, DrawboardActivity
 * launching packages and links, the built-in browser, and the app list search. The class is its
 * own UpdateChecker.UpdateCallback, and both callbacks write answer, which the version test polls
 * while idling the main looper. Static fields that outlive a test (UserSession.baseUrl,
 * CommonService.openingActivity, CommonService.battery) are restored in tearDown or right after
 * they are read. Activities are opened from the last intent the application recorded as started,
 * so each open call must follow the call that started it.
 */
package com.example.raccoon.dialogwidget.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.Looper;
import androidx.appcompat.widget.SearchView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.*;
import com.example.raccoon.dialogwidget.app.bean.VersionMeta;
import com.example.raccoon.dialogwidget.app.service.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest implements UpdateChecker.UpdateCallback {
    /**
     * Under the default config this is the manifest's application, so its start-up has already run
     * when a test begins; tests marked with a plain Application skip that start-up.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * Null until a callback fires, then "true", "false" or the failure's message, so a string
     * compare covers both callbacks.
     */
    private String answer;

    @After
    public void tearDown() throws Exception {
        // The browser test expects this exact host as its Referer, so any test that points baseUrl
        // at the local server must leave this value behind.
        UserSession.baseUrl = "https://widget-home.example/";
        CommonService.openingActivity = false;
        server.shutdown();
    }

    @Test
    public void startSetsTheColoursAndStartsCoreService() {
        // The format strings are hidden, so both colours are set to "".
        assertEquals("", ThemeConfig.primaryColorHex + ThemeConfig.primaryDarkColorHex);
        // App's start-up asked for CoreService, so it is the first service start Robolectric
        // recorded.
        assertEquals(CoreService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void batteryBroadcastShowsInCommonService() {
        Robolectric.buildService(CoreService.class).create();
        // Level 21 of scale 50 gives 42 percent, 305 tenths of a degree give 30.5, and 4100
        // millivolts give 4.1, which is the string asserted below.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 21).putExtra("scale", 50)
                .putExtra("temperature", 305).putExtra("voltage", 4100));
        // Zero seconds advances no clock; it only runs the broadcast delivery already queued on
        // the main looper.
        idle(0);
        CommonService.Battery b = CommonService.battery;
        // The parsed values are held in a static, so a fresh Battery keeps them from leaking into
        // later tests.
        CommonService.battery = new CommonService.Battery();
        assertEquals("42 30.5 4.1", b.getBatCapacity() + " " + b.getTemperature() + " " + b.getVoltage());
    }

    // A plain Application: App's own start-up check would race the test for the local server.
    @Test
    @Config(application = Application.class)
    public void checkVersionAnswersFromTheServer() throws Exception {
        // The three replies are served in order, one per checkVersion call: code 145 must count as
        // newer (true), 144 as not newer (false), and a 500 must reach onFailure with the HTTP
        // status line as its message.
        server.enqueue(new MockResponse().setBody("{\"code\":145}"));
        server.enqueue(new MockResponse().setBody("{\"code\":144}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        UserSession.baseUrl = server.url("/").toString();
        UpdateChecker checker = new UpdateChecker();
        for (String expected : new String[] {"true", "false", "HTTP 500 Server Error"}) {
            // Cleared each round so the loop waits for this round's callback rather than seeing
            // the last one.
            answer = null;
            checker.checkVersion(app, this);
            // Waits up to 500 rounds of 10 ms, about 5 seconds, idling each round so any callback
            // posted to the main looper can run.
            for (int i = 0; answer == null && i < 500; i++) {
                Thread.sleep(10);
                idle(0);
            }
            assertEquals(expected, answer);
        }
    }

    @Override
    public void onResult(boolean hasUpdate, VersionMeta meta) {
        answer = String.valueOf(hasUpdate);
    }

    @Override
    public void onFailure(Throwable throwable) {
        answer = throwable.getMessage();
    }

    @Test
    @Config(application = Application.class)
    public void startupTaskFetchesOnlyWhenTheLastCheckIsOldEnough() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":145}"));
        UserSession.baseUrl = server.url("/").toString();
        // Days takes the values 1 and 3; with 2 passed to StartupTask, only the 3-day-old check is
        // stale enough to send a request, so one queued reply is enough.
        for (int days = 1; days <= 3; days += 2) {
            // 86400000 ms is one day; commit writes synchronously so StartupTask reads the new
            // date.
            app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putLong("SP_KEY_VERSION_CHECK_DATE",
                    System.currentTimeMillis() - days * 86400000L).commit();
            new StartupTask(app, 2).run();
            // takeRequest returns null when nothing arrives within 2 seconds, so the boolean is
            // whether a request was sent.
            assertEquals(days > 2, server.takeRequest(2, TimeUnit.SECONDS) != null);
        }
    }

    @Test
    public void browserLoadsTheUrlWithTheReferer() {
        BuiltInWebActivity.start(app, "https://example.org/");
        BuiltInWebActivity web = open(BuiltInWebActivity.class);
        assertEquals("https://example.org/", shadowOf(web.webView).getLastLoadedUrl());
        // The Referer is the default baseUrl without its trailing slash.
        assertEquals("https://widget-home.example", shadowOf(web.webView).getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void drawboardStartsAnInstalledPackageAndCoreServiceSeesItOpened() {
        // Registers a launcher activity, so the package resolves and the launch succeeds.
        install("org.example.notes");
        DrawboardActivity.openPackage(app, "org.example.notes");
        open(DrawboardActivity.class);
        // CoreService's check must find the activity was opened: no toast and the opening flag
        // cleared.
        checkOpening();
        assertEquals("org.example.notes", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(CommonService.openingActivity);
    }

    @Test
    public void coreServiceToastsWhenDrawboardDidNotOpen() {
        // The activity is asked for but never created, so the check still sees it unopened and
        // shows its toast.
        DrawboardActivity.openUrl(app, "https://example.org/");
        checkOpening();
        assertEquals("无法打开界面，请允许本应用在后台弹出界面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawboardToastsAndFinishesWhenNoAppOpensThePackageOrTheLink() {
        DrawboardActivity.openPackage(app, "org.example.missing");
        open(DrawboardActivity.class);
        assertEquals("无法启动，可能未安装相关APP", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // With this on, Robolectric throws for a start that no activity resolves, so the link with
        // no browser installed fails like the missing package.
        shadowOf(app).checkActivities(true);
        DrawboardActivity.openUrl(app, "https://example.org/");
        assertTrue(open(DrawboardActivity.class).isFinishing());
        assertEquals("无法启动，可能未安装相关APP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickStartWithAHiddenIdToastsTheFailure() {
        // The toast is built from the item's two strings, as the asserted text shows.
        Robolectric.buildActivity(DrawboardActivity.class, new Intent().putExtra("type", 1)
                .putExtra("QUICK_START_ITEM_DATA", new QuickStartItem(2, "扫一扫", "微信"))).setup();
        assertEquals("扫一扫启动失败，请安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchNarrowsTheAppList() throws Exception {
        install("org.example.notes");
        install("org.example.clock");
        AppListActivity list = Robolectric.buildActivity(AppListActivity.class).setup().get();
        // First round expects both installed apps; after searching "clock" only one remains.
        for (int count : new int[] {2, 1}) {
            // The loader counts off the main thread; a search sets a new one.
            for (int i = 0; list.recyclerView.getAdapter().getItemCount() == 0 && i < 500; i++) {
                Thread.sleep(10);
                idle(0);
            }
            assertEquals(count, list.recyclerView.getAdapter().getItemCount());
            ((SearchView) list.toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("clock", true);
        }
    }

    private <T extends AppBaseActivity> T open(Class<T> type) {
        // Builds and runs the activity through resume from the next recorded start intent.
        return Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    // Runs the CHECK_OPEN_ACTIVITY start (after App's own) past its delay.
    private void checkOpening() {
        shadowOf(app).getNextStartedService();
        Robolectric.buildService(CoreService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Two seconds of clock let the delayed check run inside this call.
        idle(2);
    }

    // With no label, an app shows its activity's class name.
    private void install(String pkg) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Adds the activity only if absent, then gives it a MAIN/LAUNCHER filter so launcher
        // queries such as the app list find it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock by the given seconds and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
