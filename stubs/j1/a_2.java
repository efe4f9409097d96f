// Stand-in: the compiled name of Play services' checks and stream helpers, as app/signin uses them.
package j1;

import java.io.IOException;
import java.io.InputStream;

public final class a_2 {
    public static void u(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static byte[] M0(InputStream stream) throws IOException {
        return stream.readAllBytes();
    }
}
