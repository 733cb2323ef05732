package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Dark status-bar icons on a light bar, or light icons on a dark one.
 */
public class StatusBarHelper {

    public static final class Holder {
        public static final StatusBarHelper INSTANCE = new StatusBarHelper();
    }

    public void setLightMode(Activity activity, boolean light) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
