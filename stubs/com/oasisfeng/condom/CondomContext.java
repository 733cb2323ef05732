// Stand-in for Condom's CondomContext, which no registry serves. A plain ContextWrapper: it passes
// every call to the wrapped context and restricts nothing.
package com.oasisfeng.condom;

import android.content.Context;
import android.content.ContextWrapper;

public class CondomContext extends ContextWrapper {

    private CondomContext(Context base) {
        super(base);
    }

    public static CondomContext wrap(Context base, String tag) {
        return new CondomContext(base);
    }
}
