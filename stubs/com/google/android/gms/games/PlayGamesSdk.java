// Stand-in for the Play Games SDK's entry point: the stand-in keeps no connection, so there is nothing to set up.
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {
    public static void initialize(Context context) {
    }
}
