package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * An AlertDialog.Builder for a screen that cannot go on: its negative button is the exit button.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    private final Activity activity;

    public AlertDialogBuilder(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /** Adds the exit button: it closes the dialog and the screen. */
    public AlertDialogBuilder setNegativeButton(String text) {
        setNegativeButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                activity.finish();
            }
        });
        return this;
    }
}
