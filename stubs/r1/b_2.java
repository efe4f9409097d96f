// Stand-in: the compiled name of Play Games' snapshot contents: a.a is the descriptor of the stored bytes,
// b the lock that readers and writers hold.
package r1;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.games.snapshot.SnapshotContents;

import java.io.FileOutputStream;
import java.io.IOException;

import v1.y_2;

public final class b_2 implements SnapshotContents {
    public static final Object b = new Object();
    public final Contents a;

    b_2(ParcelFileDescriptor descriptor) {
        this.a = new Contents(descriptor);
    }

    @Override
    public boolean writeBytes(byte[] content) {
        synchronized (b) {
            FileOutputStream stream = new FileOutputStream(a.a.getFileDescriptor());
            try {
                stream.getChannel().truncate(0L).position(0L);
                stream.write(content);
                return true;
            } catch (IOException e) {
                y_2.c("SnapshotContentsEntity", "Failed to write snapshot data", e);
                return false;
            }
        }
    }

    public static final class Contents {
        public final ParcelFileDescriptor a;

        Contents(ParcelFileDescriptor a) {
            this.a = a;
        }
    }
}
