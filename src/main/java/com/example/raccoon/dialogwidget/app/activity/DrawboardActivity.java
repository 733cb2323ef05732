/*
 * Performs one launch, picked by the intent's type extra, and then finishes and removes its own
 * task. openPackage and openUrl first start CoreService with the CHECK_OPEN_ACTIVITY action, then
 * start this activity with type 2 plus a package name or type 3 plus a URL. initView sets
 * CommonService.openingActivity and does all the work. Type 2 starts the package's launch intent,
 * and type 3 sends a VIEW intent for the URL. Type 1 reads a QuickStartItem and switches on its
 * own type: it launches through QuickStartUtils, QuickStartHelper or an explicit component, or
 * starts the QR service. initData and onBtnClick do nothing.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.example.raccoon.dialogwidget.app.service.widget.WeChatQRService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.StringDecoder;
import unnamed.QuickStartHelper;
import unnamed.QuickStartItem;
import unnamed.QuickStartUtils;

public class DrawboardActivity extends AppBaseActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this activity from a non-activity Context;
     * CoreService is always started before the activity.
     */
    public static void openPackage(Context context, String packageName) {
        context.startService(new Intent(context, CoreService.class).setAction("CHECK_OPEN_ACTIVITY"));
        context.startActivity(new Intent(context, DrawboardActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("pkg", packageName)
                .putExtra("type", 2));
    }

    /**
     * Same sequence as openPackage, but with type 3 and the URL under the url extra.
     */
    public static void openUrl(Context context, String url) {
        context.startService(new Intent(context, CoreService.class).setAction("CHECK_OPEN_ACTIVITY"));
        context.startActivity(new Intent(context, DrawboardActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("url", url)
                .putExtra("type", 3));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_diy;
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
        // Set before the type is read, so it is set for every type, unknown ones included.
        CommonService.openingActivity = true;
        // A missing type gives -1, which reaches the default branch: nothing is launched and the
        // activity still finishes.
        int type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 2: {
                // 使用包名打开
                String packageName = getIntent().getStringExtra("pkg");
                try {
                    // getLaunchIntentForPackage returns null when the package is absent or has no
                    // launcher activity; the resulting NullPointerException from setFlags is
                    // caught below and becomes the not-installed toast.
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                    // setFlags replaces the launch intent's flags with NEW_TASK alone.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    FrameWorkWidget.showToast(this, "无法启动，可能未安装相关APP");
                }
            }
            break;
            case 3: {
                // 打开浏览器
                String url = getIntent().getStringExtra("url");
                // An implicit VIEW intent: the system picks the handling app from the URI.
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.intent.action.VIEW");
                // A missing url, or one no app can open, ends in the toast as in case 2.
                try {
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    FrameWorkWidget.showToast(this, "无法启动，可能未安装相关APP");
                }
            }
            break;
            // The two helpers in this class never set type 1; it expects a QuickStartItem
            // parcelable under QUICK_START_ITEM_DATA.
            case 1: {
                // 内预设
                QuickStartItem item = getIntent().getParcelableExtra("QUICK_START_ITEM_DATA");
                // success starts true, and only a launch call's result or a caught exception sets
                // it false, so unknown item types and the service cases never toast.
                boolean success = true;
                QuickStartUtils utils = new QuickStartUtils();
                // A missing item launches nothing and shows no toast.
                if (item != null) {
                    switch (item.type) {
                        case 1:
                            // Cases 1, 15, 17, 23, 24 and 31 pass a decoded target string to
                            // utils.launch and keep its boolean result.
                            success = utils.launch(this, StringDecoder.decode(4088980126079920926L));
                            break;
                        case 2:
                            // Cases 2, 5 to 14, 18 to 20 and 25 to 30 all call launchWithPrefix
                            // with a fresh StringBuilder, utils.prefix cast to String, a per-case
                            // key, utils and this activity; they differ only in the key.
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979782482537246L, utils, this);
                            break;
                        case 3: {
                            // Cases 3 and 4 start an explicit component, with a boolean extra here
                            // and a string extra in case 4; startActivity throws when that
                            // component cannot be started, which sets success to false.
                            Intent newintent = new Intent();
                            newintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            newintent.putExtra(StringDecoder.decode(4088978313603722014L), true);
                            newintent.setComponent(new ComponentName(
                                    StringDecoder.decode(4088978176164768542L), StringDecoder.decode(4088978111740259102L)));
                            try {
                                startActivity(newintent);
                            } catch (Exception e) {
                                success = false;
                            }
                        }
                        break;
                        case 4: {
                            Intent newintent = new Intent();
                            newintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            newintent.putExtra(StringDecoder.decode(4088977987186207518L), StringDecoder.decode(4088977854042221342L));
                            newintent.setComponent(new ComponentName(
                                    StringDecoder.decode(4088977738078104350L), StringDecoder.decode(4088977673653594910L)));
                            try {
                                startActivity(newintent);
                            } catch (Exception e) {
                                success = false;
                            }
                        }
                        break;
                        case 5:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979743827831582L, utils, this);
                            break;
                        case 6:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979705173125918L, utils, this);
                            break;
                        case 7:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979666518420254L, utils, this);
                            break;
                        case 8:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979627863714590L, utils, this);
                            break;
                        case 9:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979589209008926L, utils, this);
                            break;
                        case 10:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979546259335966L, utils, this);
                            break;
                        case 11:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979473244891934L, utils, this);
                            break;
                        case 12:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979434590186270L, utils, this);
                            break;
                        case 13:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979395935480606L, utils, this);
                            break;
                        case 14:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979357280774942L, utils, this);
                            break;
                        case 15:
                            success = utils.launch(this, StringDecoder.decode(4088978970733718302L));
                            break;
                        case 16: {
                            // Cases 16, 21 and 22 start the QR service with different action
                            // strings instead of an activity, and leave success true.
                            Intent newIntent = new Intent(this, WeChatQRService.class);
                            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            newIntent.setAction("OPEN_ALI_QR_ACTION");
                            startService(newIntent);
                        }
                        break;
                        case 17:
                            success = utils.launch(this, StringDecoder.decode(4088978609956465438L));
                            break;
                        case 18:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979318626069278L, utils, this);
                            break;
                        case 19:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979279971363614L, utils, this);
                            break;
                        case 20:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979241316657950L, utils, this);
                            break;
                        case 21: {
                            Intent newIntent = new Intent(this, WeChatQRService.class);
                            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            newIntent.setAction("OPEN_QQ_SCAN_ACTION");
                            startService(newIntent);
                        }
                        break;
                        case 22: {
                            Intent newIntent = new Intent(this, WeChatQRService.class);
                            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            newIntent.setAction("OPEN_QQ_QR_ACTION");
                            startService(newIntent);
                        }
                        break;
                        case 23:
                            success = utils.launch(this, StringDecoder.decode(4088978541236988702L));
                            break;
                        case 24:
                            success = utils.launch(this, StringDecoder.decode(4088978425272871710L));
                            break;
                        case 25:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979202661952286L, utils, this);
                            break;
                        case 26:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979164007246622L, utils, this);
                            break;
                        case 27:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979125352540958L, utils, this);
                            break;
                        case 28:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979086697835294L, utils, this);
                            break;
                        case 29:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979048043129630L, utils, this);
                            break;
                        case 30:
                            success = QuickStartHelper.launchWithPrefix(new StringBuilder(), (String) utils.prefix, 4088979009388423966L, utils, this);
                            break;
                        case 31:
                            success = utils.launch(this, StringDecoder.decode(4088977549099543326L));
                            break;
                        default:
                            break;
                    }
                    if (!success) {
                        // The message joins the item's display name with the name of the app to
                        // install.
                        FrameWorkWidget.showToast(this, item.name + "启动失败，请安装" + item.appName);
                    }
                }
            }
            break;
            default:
                break;
        }
        // Every branch falls through to here, so the activity and its task are removed once the
        // launch has been attempted.
        finishAndRemoveTask();
    }

    @Override
    public void onBtnClick(View view) {

    }

    @Override
    public void initData() {

    }
}
