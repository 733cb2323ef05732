package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Starts installed apps for the quick-start presets.
 */
public class QuickStartUtils {
    /**
     * The start that QuickStartHelper.launchWithPrefix puts before a hidden package name.
     */
    public Object prefix = "";

    /**
     * Starts the package's launcher activity; false when it has none or the start fails.
     */
    public boolean launch(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
