// Stand-in: the compiled name of Play services' logger, as app/signin uses it.
package v1;

import android.util.Log;

public final class y_2 {
    public static void c(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
