/*
 * Checks BackKeyListener on a platform AlertDialog. onKey returns true for the back key, so the
 * dialog consumes it, and false for other keys such as enter, which pass on to default handling.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackKeyListenerTest {

    @Test
    public void dialogKeepsBackKeyAndPassesOthers() {
        AlertDialog dialog = new AlertDialog.Builder(RuntimeEnvironment.getApplication())
                .setOnKeyListener(new BackKeyListener())
                .create();
        // onKey is called directly on a fresh listener rather than through key dispatch.
        assertTrue(new BackKeyListener().onKey(dialog, KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(new BackKeyListener().onKey(dialog, KeyEvent.KEYCODE_ENTER,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
    }
}
