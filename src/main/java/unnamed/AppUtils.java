/*
 * Static folder paths, which stay null until assigned, and two stateless helpers: copyText puts
 * plain text on the system clipboard, and getStatusBarHeight reads the platform's status bar
 * dimension.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * The app's folders, set when the app starts, and small helpers.
 */
public final class AppUtils {
    public static String cacheDir;
    public static String picturesDir;
    public static String firstPictureDir;
    public static String secondPictureDir;
    public static String thirdPictureDir;
    public static String fourthPictureDir;
    public static String fifthPictureDir;

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text doubles as the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The resource is looked up by name; where the platform has none, id is 0 and the height
        // is 0.
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
