package unnamed;

import android.content.Context;

public class QuickStartHelper {

    /**
     * Builds prefix + the hidden string of id in builder and starts that package through utils.
     * Returns whether the start succeeded.
     */
    public static boolean launchWithPrefix(StringBuilder builder, String prefix, long id, QuickStartUtils utils, Context context) {
        builder.append(prefix).append(StringDecoder.decode(id));
        return utils.launch(context, builder.toString());
    }
}
