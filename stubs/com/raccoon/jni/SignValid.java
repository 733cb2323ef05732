// Stand-in for the maker's native library (com.raccoon.jni), which no registry serves. A plain
// stand-in: init checks nothing and passes nothing, so no licence or signature check is ever met.
package com.raccoon.jni;

import android.content.Context;

public class SignValid {

    public static void init(Context context) {
    }
}
