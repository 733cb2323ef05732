/*
 * Opens the new version's URL with ACTION_VIEW when a dialog button is pressed, whichever button
 * it is.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.example.raccoon.dialogwidget.app.bean.VersionMeta;

/**
 * The update dialog's button: opens the new version's download page.
 */
public class UpdateClickListener implements DialogInterface.OnClickListener {
    private final VersionMeta versionMeta;
    private final Context context;

    public UpdateClickListener(VersionMeta versionMeta, Context context) {
        this.versionMeta = versionMeta;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionMeta.getUrl()));
        // Starting an activity from a context that is not an activity requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
