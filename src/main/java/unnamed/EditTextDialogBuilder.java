package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * An AlertDialog.Builder whose dialog holds one EditText. Its buttons go to the listener and do not
 * close the dialog by themselves, so an entry can be checked and the dialog kept for the next one.
 */
public class EditTextDialogBuilder extends AlertDialog.Builder {
    public OnEditListener listener;

    public EditTextDialogBuilder(Context context) {
        super(context);
    }

    /** Shows the dialog with an EditText and routes its buttons and its dismissal to the listener. */
    public void showByEditText() {
        final EditText editText = new EditText(getContext());
        setView(editText);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss(dialog);
            }
        });
        final AlertDialog dialog = show();
        // Set after show(): the buttons exist only then, and these listeners replace the ones that
        // would dismiss the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositiveClick(dialog, editText);
            }
        });
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNeutralClick(dialog, editText);
            }
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNegativeClick(dialog, editText);
            }
        });
    }

    public interface OnEditListener {
        void onPositiveClick(AlertDialog dialog, EditText editText);

        void onNeutralClick(AlertDialog dialog, EditText editText);

        void onNegativeClick(AlertDialog dialog, EditText editText);

        void onDismiss(DialogInterface dialog);
    }
}
