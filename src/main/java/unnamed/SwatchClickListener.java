package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.ColorCaptureActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * A colour swatch of a palette card: copies its colour code to the clipboard and toasts it.
 */
public class SwatchClickListener implements View.OnClickListener {
    private final String color;

    public SwatchClickListener(ColorCaptureActivity.ColorAdapter adapter, String color) {
        this.color = color;
    }

    @Override
    public void onClick(View v) {
        AppUtils.copyText(v.getContext(), color);
        FrameWorkWidget.showToast(v.getContext(), color);
    }
}
