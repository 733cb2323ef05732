package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The display-rule dialog's buttons: 插入%d inserts %d at the cursor and 重置 puts back the default
 * rule, both keeping the dialog open; 确定 saves the rule in the widget's feature and closes it.
 */
public class DisplayRuleCallback implements InputDialog.Callback {

    static final String DEFAULT_RULE = "还有%d天";

    private final BaseHolder holder;
    private EditText inputView;

    public DisplayRuleCallback(BaseHolder holder) {
        this.holder = holder;
    }

    /** Shows the widget's rule, or the default one, in the input. */
    public void bind(EditText inputView) {
        this.inputView = inputView;
        String rule = holder.parent.getPage().widget.getWidgetFeature().getDisplayRule();
        inputView.setText(rule == null ? DEFAULT_RULE : rule);
    }

    @Override
    public void onShow(final AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(
                v -> inputView.getText().insert(inputView.getSelectionStart(), "%d"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
                v -> inputView.setText(DEFAULT_RULE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            WidgetFeature feature = holder.parent.getPage().widget.getWidgetFeature();
            feature.setDisplayRule(inputView.getText().toString());
            feature.update(feature.getId());
            dialog.dismiss();
        });
    }
}
