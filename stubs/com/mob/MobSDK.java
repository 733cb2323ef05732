// Stand-in for the MobSDK sign-in SDK, which no registry serves. A plain stand-in: signing in is
// not rebuilt, so init keeps nothing and the account's token stays empty.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }
}
