package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.ColorCaptureActivity;

/**
 * The "一键配置" button of a palette card: hands the palette's colours back to the screen that opened
 * the palette list, as the String[] extra COLORS with RESULT_OK, and closes the list. The card's
 * views carry the list screen as their context.
 */
public class PaletteClickListener implements View.OnClickListener {
    public static final String EXTRA_COLORS = "COLORS";

    private final String[] colors;

    public PaletteClickListener(ColorCaptureActivity.ColorAdapter adapter, String[] colors) {
        this.colors = colors;
    }

    @Override
    public void onClick(View v) {
        Activity activity = (Activity) v.getContext();
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_COLORS, colors));
        activity.finish();
    }
}
