/*
 * Catalogue of widget kinds: each constant bundles an enabled flag, a category number, a numeric
 * code, a display title, an icon resource id, the view, config and preview classes, and a span
 * size. fromCode turns a code back into a constant by scanning values() in declaration order and
 * falls back to NULL. listSelectable returns every constant except the two sentinels NULL and END.
 * NULL and END bracket the real entries and share code 0, category -1, a title and ConfigView, so
 * code 0 always resolves to NULL.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.appbox.AppBoxView;
import com.example.raccoon.dialogwidget.widget.blockbattery.BlockBatteryView;
import com.example.raccoon.dialogwidget.widget.blockbattery.CardBatteryView;
import com.example.raccoon.dialogwidget.widget.blockclock.BlockClockView;
import com.example.raccoon.dialogwidget.widget.blockclock.CardClockView;
import com.example.raccoon.dialogwidget.widget.blockcounttool.BlockCountToolView;
import com.example.raccoon.dialogwidget.widget.blockcounttool.CardCountToolView;
import com.example.raccoon.dialogwidget.widget.blockmusic.Card2MusicView;
import com.example.raccoon.dialogwidget.widget.blockrandom.BlockRandomView;
import com.example.raccoon.dialogwidget.widget.blockrandom.CardRandomView;
import com.example.raccoon.dialogwidget.widget.blocksentence.BlockSentenceView;
import com.example.raccoon.dialogwidget.widget.blocktext.BlockTextView;
import com.example.raccoon.dialogwidget.widget.blocktime.BlockTimeView;
import com.example.raccoon.dialogwidget.widget.blocktime.CardTimeView;
import com.example.raccoon.dialogwidget.widget.blockweather.BlockWeatherView;
import com.example.raccoon.dialogwidget.widget.blockweather.CardWeatherView;
import com.example.raccoon.dialogwidget.widget.bubbleclock.BubbleClockView;
import com.example.raccoon.dialogwidget.widget.bubblesentence.BubbleSentenceView;
import com.example.raccoon.dialogwidget.widget.bubbleusagestats.BubbleUsageStatsView;
import com.example.raccoon.dialogwidget.widget.calendar.CalendarView;
import com.example.raccoon.dialogwidget.widget.calendarholiday.CalendarHolidayView;
import com.example.raccoon.dialogwidget.widget.carddouyinhot.CardDouyinHotView;
import com.example.raccoon.dialogwidget.widget.cardmusic.MusicView;
import com.example.raccoon.dialogwidget.widget.cardsentence.CardSentenceView;
import com.example.raccoon.dialogwidget.widget.cardtouchfish.CardTouchFishView;
import com.example.raccoon.dialogwidget.widget.cardusagestats.CardUsageStatsView;
import com.example.raccoon.dialogwidget.widget.cardweibohot.CardWeiboHotView;
import com.example.raccoon.dialogwidget.widget.chat.ChatView;
import com.example.raccoon.dialogwidget.widget.checkin.CheckInView;
import com.example.raccoon.dialogwidget.widget.chipcounttool.ChipCountToolView;
import com.example.raccoon.dialogwidget.widget.chipexpress.ChipExpressView;
import com.example.raccoon.dialogwidget.widget.chipsentence.ChipSentenceView;
import com.example.raccoon.dialogwidget.widget.chiptext.ChipTextView;
import com.example.raccoon.dialogwidget.widget.chiptime.ChipTimeView;
import com.example.raccoon.dialogwidget.widget.chipusagestats.ChipUsageStatsView;
import com.example.raccoon.dialogwidget.widget.chipweather.ChipWeatherView;
import com.example.raccoon.dialogwidget.widget.clipboard.ClipboardView;
import com.example.raccoon.dialogwidget.widget.clipclock.ChipClockView;
import com.example.raccoon.dialogwidget.widget.clock.ClockView;
import com.example.raccoon.dialogwidget.widget.config.ConfigView;
import com.example.raccoon.dialogwidget.widget.constellation.ConstellationView;
import com.example.raccoon.dialogwidget.widget.doraemon.DoraemonView;
import com.example.raccoon.dialogwidget.widget.expresslist.ExpressView;
import com.example.raccoon.dialogwidget.widget.gif.GIFImageView;
import com.example.raccoon.dialogwidget.widget.gridusagestats.GridUsageStatusView;
import com.example.raccoon.dialogwidget.widget.image.ImageView;
import com.example.raccoon.dialogwidget.widget.image.NewImageView;
import com.example.raccoon.dialogwidget.widget.marquee.MarqueeView;
import com.example.raccoon.dialogwidget.widget.note.NoteView;
import com.example.raccoon.dialogwidget.widget.notificationbox.NotificationBoxView;
import com.example.raccoon.dialogwidget.widget.psitelogo.PrSiteLogoView;
import com.example.raccoon.dialogwidget.widget.quickstart.QuickStartView;
import com.example.raccoon.dialogwidget.widget.rss.RSSView;
import com.example.raccoon.dialogwidget.widget.rsscard.RSSCardView;
import com.example.raccoon.dialogwidget.widget.target.TargetView;
import com.example.raccoon.dialogwidget.widget.text.TextView;
import com.example.raccoon.dialogwidget.widget.time.TimeView;
import com.example.raccoon.dialogwidget.widget.timeclock.TimeClockCardView;
import com.example.raccoon.dialogwidget.widget.timelist.TimeListView;
import com.example.raccoon.dialogwidget.widget.todayonhistory.TodayOnHistoryView;
import com.example.raccoon.dialogwidget.widget.todo.ToDoView;
import com.example.raccoon.dialogwidget.widget.touchfish.TouchFishView;
import com.example.raccoon.dialogwidget.widget.weather.WeatherView;
import com.example.raccoon.dialogwidget.widget.web.WebVView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Constants of one category sit next to each other, but categories are not declared in ascending
 * order: after 11 come 16, 14, 15 and then 12, so values() order is not category order.
 */
public enum WidgetType {
  /**
   * Fallback result of fromCode for any unmatched code; its previewClass is null, unlike every
   * non-sentinel entry, and its config is UnsetConfig.
   */
  NULL(true, -1, 0, "未设置", 0, ConfigView.class,
      UnsetConfig.class, null, 1),
  /**
   * Arguments follow the constructor order: enabled, category, code, title, iconResId, viewClass,
   * configClass, previewClass, spanSize; titles are display strings and most entries pass 0 as
   * iconResId.
   */
  TEXT(true, 0, 1, "气泡式·文字", 0,
      TextView.class, TextConfig.class, TextPreview.class, 1),
  CHIP_TEXT(true, 0, 9, "弹幕式·文字", 0,
      ChipTextView.class, ChipTextConfig.class, ChipTextPreview.class, 1),
  NOTE(true, 0, 3, "卡片式·文字", 0,
      NoteView.class, NoteConfig.class, NotePreview.class, 1),
  BLOCK_TEXT(true, 0, 30, "方块式·文字", 0,
      BlockTextView.class, BlockTextConfig.class, BlockTextPreview.class, 1),
  MARQUEE(true, 0, 41, "卡片式·文字跑马灯", 0,
      MarqueeView.class, MarqueeConfig.class, MarqueePreview.class, 1),
  /**
   * The four sentence-set kinds share one iconResId literal, as do the two RSS, the two express,
   * the two battery entries and CARD_TIME with BLOCK_TIME, so an icon does not identify a kind.
   */
  BUBBLE_SENTENCE(true, 1, 53, "气泡式·句子集", 2131886140,
      BubbleSentenceView.class, BubbleSentenceConfig.class, BubbleSentencePreview.class, 2),
  CHIP_SENTENCE(true, 1, 54, "弹幕式·句子集", 2131886140,
      ChipSentenceView.class, ChipSentenceConfig.class, ChipSentencePreview.class, 1),
  BLOCK_SENTENCE(true, 1, 55, "方块式·句子集", 2131886140,
      BlockSentenceView.class, BlockSentenceConfig.class, BlockSentencePreview.class, 1),
  CARD_SENTENCE(true, 1, 14, "卡片式·句子集", 2131886140,
      CardSentenceView.class, CardSentenceConfig.class, CardSentencePreview.class, 1),
  WEATHER(true, 2, 4, "气泡式·天气", 0,
      WeatherView.class, WeatherConfig.class, WeatherPreview.class, 1),
  CHIP_WEATHER(true, 2, 34, "弹幕式·天气", 0,
      ChipWeatherView.class, ChipWeatherConfig.class, ChipWeatherPreview.class, 1),
  BLOCK_WEATHER(true, 2, 26, "方块式·天气", 0,
      BlockWeatherView.class, BlockWeatherConfig.class, BlockWeatherPreview.class, 1),
  CARD_WEATHER(true, 2, 44, "卡片式·天气", 0,
      CardWeatherView.class, CardWeatherConfig.class, CardWeatherPreview.class, 1),
  CARD_WEIBO_HOT(true, 3, 63, "卡片式·微博热搜", 0,
      CardWeiboHotView.class, CardWeiboHotConfig.class, CardWeiboHotPreview.class, 2),
  CARD_DOUYIN_HOT(true, 3, 64, "卡片式·抖音热搜", 0,
      CardDouyinHotView.class, CardDouyinHotConfig.class, CardDouyinHotPreview.class, 2),
  HISTORY(true, 3, 57, "历史上的今天", 0,
      TodayOnHistoryView.class, HistoryConfig.class, HistoryPreview.class, 2),
  RSS(true, 3, 6, "列表式·RSS订阅", 2131886142,
      RSSView.class, RssConfig.class, RssPreview.class, 2),
  RSS_CARD(true, 3, 22, "卡片式·RSS订阅", 2131886142,
      RSSCardView.class, RssCardConfig.class, RssCardPreview.class, 2),
  TIME(true, 4, 5, "气泡式·倒/正计时", 0,
      TimeView.class, TimeConfig.class, TimePreview.class, 1),
  CHIP_TIME(true, 4, 35, "弹幕式·倒/正计时", 0,
      ChipTimeView.class, ChipTimeConfig.class, ChipTimePreview.class, 1),
  CARD_TIME(true, 4, 45, "卡片式·倒/正计时", 2131886130,
      CardTimeView.class, CardTimeConfig.class, CardTimePreview.class, 1),
  BLOCK_TIME(true, 4, 27, "方块式·倒/正计时", 2131886130,
      BlockTimeView.class, BlockTimeConfig.class, BlockTimePreview.class, 1),
  TIME_LIST(true, 4, 40, "列表式·倒/正计时", 0,
      TimeListView.class, TimeListConfig.class, TimeListPreview.class, 2),
  CARD_USAGE_STATS(true, 5, 62, "卡片式·APP使用时间统计", 2131886132,
      CardUsageStatsView.class, CardUsageStatsConfig.class, CardUsageStatsPreview.class, 2),
  BUBBLE_USAGE_STATS(true, 5, 56, "气泡式·APP使用时间统计", 0,
      BubbleUsageStatsView.class, BubbleUsageStatsConfig.class, BubbleUsageStatsPreview.class, 1),
  CHIP_USAGE_STATS(true, 5, 13, "弹幕式·APP使用时间统计", 0,
      ChipUsageStatsView.class, ChipUsageStatsConfig.class, ChipUsageStatsPreview.class, 1),
  GRID_USAGE_STATS(true, 5, 25, "网格式·APP使用时间统计", 2131886143,
      GridUsageStatusView.class, GridUsageStatsConfig.class, GridUsageStatsPreview.class, 2),
  CALENDAR_HOLIDAY(true, 6, 61, "日历假期", 0,
      CalendarHolidayView.class, CalendarHolidayConfig.class, CalendarHolidayPreview.class, 2),
  CLOCK(true, 6, 15, "桌面时钟", 0,
      ClockView.class, ClockConfig.class, ClockPreview.class, 2),
  /**
   * TIME_CLOCK repeats CLOCK's title, and CARD_2_MUSIC repeats CARD_MUSIC's, so titles cannot tell
   * constants apart; only code or the constant itself does.
   */
  TIME_CLOCK(true, 6, 23, "桌面时钟", 0,
      TimeClockCardView.class, TimeClockConfig.class, TimeClockPreview.class, 2),
  BUBBLE_CLOCK(true, 6, 36, "气泡式·时钟", 0,
      BubbleClockView.class, BubbleClockConfig.class, BubbleClockPreview.class, 1),
  CLIP_CLOCK(true, 6, 37, "弹幕式·时钟", 0,
      ChipClockView.class, ClipClockConfig.class, ClipClockPreview.class, 1),
  BLOCK_CLOCK(true, 6, 31, "方块式·时钟", 0,
      BlockClockView.class, BlockClockConfig.class, BlockClockPreview.class, 1),
  CARD_CLOCK(true, 6, 46, "卡片式·时钟", 0,
      CardClockView.class, CardClockConfig.class, CardClockPreview.class, 1),
  /**
   * NEW_IMAGE and IMAGE both point at ImageConfig, so any change to that class affects both kinds.
   */
  NEW_IMAGE(true, 7, 50, "桌面图片", 2131886137,
      NewImageView.class, ImageConfig.class, NewImagePreview.class, 1),
  GIF_IMAGE(true, 7, 51, "桌面动态图（高耗电）", 2131886136,
      GIFImageView.class, GifImageConfig.class, GifImagePreview.class, 1),
  /**
   * The only constant with enabled false; it keeps a unique code, so fromCode(12) still resolves
   * it.
   */
  IMAGE(false, 7, 12, "桌面图片（弃用）", 0,
      ImageView.class, ImageConfig.class, ImagePreview.class, 1),
  CHIP_EXPRESS(true, 8, 11, "弹幕式·快递", 2131886135,
      ChipExpressView.class, ChipExpressConfig.class, ChipExpressPreview.class, 1),
  EXPRESS_LIST(true, 8, 39, "列表式·快递", 2131886135,
      ExpressView.class, ExpressListConfig.class, ExpressListPreview.class, 1),
  TODO(true, 9, 7, "ToDo清单", 0,
      ToDoView.class, TodoConfig.class, TodoPreview.class, 2),
  CALENDAR(true, 9, 17, "日历+ToDo清单", 2131886131,
      CalendarView.class, CalendarConfig.class, CalendarPreview.class, 2),
  CONSTELLATION(true, 10, 2, "星座运势", 0,
      ConstellationView.class, ConstellationConfig.class, ConstellationPreview.class, 2),
  CARD_TOUCH_FISH(true, 10, 59, "卡片式式·摸鱼人", 0,
      CardTouchFishView.class, CardTouchFishConfig.class, CardTouchFishPreview.class, 2),
  TOUCH_FISH(true, 10, 58, "气泡式·摸鱼人", 0,
      TouchFishView.class, TouchFishConfig.class, TouchFishPreview.class, 2),
  DORAEMON(true, 10, 19, "哆啦A梦", 0,
      DoraemonView.class, DoraemonConfig.class, DoraemonPreview.class, 2),
  P_SITE_LOGO(true, 10, 20, "自定某站Logo", 0,
      PrSiteLogoView.class, SiteLogoConfig.class, SiteLogoPreview.class, 2),
  CHAT(true, 10, 8, "实时聊天", 2131886133,
      ChatView.class, ChatConfig.class, ChatPreview.class, 2),
  QUICK_START(true, 11, 10, "一键启动", 2131886141,
      QuickStartView.class, QuickStartConfig.class, QuickStartPreview.class, 1),
  APP_BOX(true, 11, 52, "APP文件夹", 0,
      AppBoxView.class, AppBoxConfig.class, AppBoxPreview.class, 1),
  CLIPBOARD(true, 11, 16, "粘贴板", 0,
      ClipboardView.class, ClipboardConfig.class, ClipboardPreview.class, 1),
  WEB_VIEW(true, 11, 43, "桌面网页（待完善）", 2131886470,
      WebVView.class, WebViewConfig.class, WebViewPreview.class, 1),
  /**
   * Category 16 is declared here, ahead of categories 14, 15 and 12; no constant uses category 13.
   */
  CARD_2_MUSIC(true, 16, 60, "音乐小部件", 0,
      Card2MusicView.class, Card2MusicConfig.class, Card2MusicPreview.class, 2),
  CARD_MUSIC(true, 16, 42, "音乐小部件", 0,
      MusicView.class, CardMusicConfig.class, CardMusicPreview.class, 1),
  NOTIFICATION_BOX(true, 14, 28, "通知盒子", 2131886138,
      NotificationBoxView.class, NotificationBoxConfig.class, NotificationBoxPreview.class, 2),
  BLOCK_BATTERY(true, 14, 32, "方块式·电池信息", 2131886129,
      BlockBatteryView.class, BlockBatteryConfig.class, BlockBatteryPreview.class, 1),
  CARD_BATTERY(true, 14, 49, "卡片式·电池信息", 2131886129,
      CardBatteryView.class, CardBatteryConfig.class, CardBatteryPreview.class, 1),
  CHECK_IN(true, 15, 38, "打卡小部件", 0,
      CheckInView.class, CheckInConfig.class, CheckInPreview.class, 2),
  TARGET(true, 15, 24, "目标达成", 0,
      TargetView.class, TargetConfig.class, TargetPreview.class, 2),
      /**
       * Category 12 entries come last among the real kinds, after categories 14 through 16.
       */
      CHIP_COUNT_TOOL(true, 12, 18, "弹幕式·计数器", 2131886134,
      ChipCountToolView.class, ChipCountToolConfig.class, ChipCountToolPreview.class, 1),
  BLOCK_COUNT_TOOL(true, 12, 29, "方块式·计数器", 0,
      BlockCountToolView.class, BlockCountToolConfig.class, BlockCountToolPreview.class, 1),
  CARD_COUNT_TOOL(true, 12, 47, "卡片式·计数器", 0,
      CardCountToolView.class, CardCountToolConfig.class, CardCountToolPreview.class, 1),
  BLOCK_RANDOM(true, 12, 33, "方块式·随机数", 0,
      BlockRandomView.class, BlockRandomConfig.class, BlockRandomPreview.class, 1),
  CARD_RANDOM(true, 12, 48, "卡片式·随机数", 0,
      CardRandomView.class, CardRandomConfig.class, CardRandomPreview.class, 1),
  /**
   * END closes the list with the same code, category, title and view as NULL but with null
   * configClass and previewClass; because fromCode returns the first match, fromCode(0) yields
   * NULL and never END.
   */
  END(true, -1, 0, "未设置", 0,
      ConfigView.class, null, null, 1);

  /**
   * Fields are public and not final, so any assignment changes the single shared constant for
   * every user in the process.
   */
  public boolean enabled;
  /**
   * Grouping number: -1 marks the sentinels, and real entries use 0 to 16 except 13.
   */
  public int category;
  /**
   * Lookup key for fromCode; unique among real entries, while NULL and END both hold 0.
   */
  public int code;
  public String title;
  /**
   * A resource id literal, or 0 in most entries.
   */
  public int iconResId;
  /**
   * viewClass, configClass and previewClass are raw Class references; configClass is null only on
   * END, and previewClass only on NULL and END.
   */
  public Class viewClass;
  public Class configClass;
  public Class previewClass;
  /**
   * Every constant passes 1 or 2 here.
   */
  public int spanSize;

  /**
   * Copies each argument into its field unchanged, with no checks, so duplicate codes or null
   * classes would be accepted as written.
   */
  WidgetType(boolean enabled, int category, int code, String title, int iconResId, Class viewClass, Class configClass, Class previewClass, int spanSize) {
    this.enabled = enabled;
    this.category = category;
    this.code = code;
    this.title = title;
    this.iconResId = iconResId;
    this.viewClass = viewClass;
    this.configClass = configClass;
    this.previewClass = previewClass;
    this.spanSize = spanSize;
  }

  /**
   * Linear search returning the first constant whose code matches; values() copies the constant
   * array on every call, so each lookup allocates. Example: fromCode(57) walks to HISTORY and
   * returns it; fromCode(21) and fromCode(-5) find no match and return NULL, as does fromCode(0),
   * because NULL is declared before END.
   */
  public static WidgetType fromCode(int code) {
    for (WidgetType widgetType : values()) {
      if (widgetType.code == code) {
        return widgetType;
      }
    }
    // Unknown codes fall back to NULL rather than null, so this method never returns null.
    return NULL;
  }

  /**
   * Builds a new list on each call, so a caller may change it without affecting other callers or
   * the enum.
   */
  public static List<WidgetType> listSelectable() {
    // Copying into an ArrayList is needed because the list from Arrays.asList is fixed-size, and
    // calling remove on it would throw UnsupportedOperationException.
    List<WidgetType> types = new ArrayList<>(Arrays.asList(values()));
    // remove(Object) drops the first equal element; each sentinel appears once, so both go and the
    // rest keep declaration order. No enabled check happens here, so IMAGE, whose enabled is
    // false, stays in the list.
    types.remove(NULL);
    types.remove(END);
    return types;
  }
}
