package unnamed;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog builder with one text field. The callback is told when the dialog shows, so it can set
 * button listeners that keep the dialog open.
 */
public class InputDialog extends AlertDialog.Builder {

    public final EditText inputView;
    public Callback callback;

    public InputDialog(Context context) {
        super(context);
        inputView = new EditText(context);
        setView(inputView);
    }

    @Override
    public AlertDialog show() {
        AlertDialog dialog = super.show();
        if (callback != null) {
            callback.onShow(dialog);
        }
        return dialog;
    }

    public interface Callback {
        void onShow(AlertDialog dialog);
    }
}
