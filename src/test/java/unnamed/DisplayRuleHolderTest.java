/*
 * Drives DisplayRuleHolder's edit dialog inside a HolderPage with no activity, then reads the
 * saved rule back through LitePal. The holder's button opens an AppCompat dialog with three
 * buttons. Neutral inserts "%d" at the caret, negative restores the default rule without closing,
 * and positive closes the dialog and stores the text in the widget's feature row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DisplayRuleHolderTest {

    @Test
    public void dialogInsertsResetsAndSavesRule() {
        // An AppCompat-themed context; the dialog needs no activity.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // LitePal must be initialized before any save, since every table access throws until a
        // database is open.
        LitePal.initialize(context);
        WidgetFeature feature = new WidgetFeature();
        // The feature is saved first so it has an id. An AppWidget saved with a feature whose id
        // is 0 would store no link to it.
        feature.save();
        AppWidget widget = new AppWidget();
        widget.setWidgetFeature(feature);
        widget.save();

        HolderPage page = new HolderPage(context, widget);
        FrameLayout container = new FrameLayout(context);
        page.addHolder(new DisplayRuleHolder(page.host), container);
        container.findViewById(R.id.Button_Test).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText("剩天");
        // With the caret after the first character, the neutral button turns "剩天" into "剩%d天".
        input.setSelection(1);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals("剩%d天", input.getText().toString());
        input.setText("x");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("还有%d天", input.getText().toString());
        assertTrue(dialog.isShowing());

        input.setText("剩%d天过生日");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // Read back with eager false, so only the feature's own columns are loaded.
        assertEquals("剩%d天过生日", LitePal.find(WidgetFeature.class, feature.getId(), false).getDisplayRule());
    }

    /**
     * Depth-first search for the first EditText under the dialog's decor view, returning null if
     * there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
