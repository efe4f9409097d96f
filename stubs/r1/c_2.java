// Stand-in: the compiled name of Play Games' snapshot class, a named snapshot and its contents.
package r1;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;

public final class c_2 implements Snapshot {
    public final String name;
    private final b_2 contents;

    public c_2(String name, ParcelFileDescriptor descriptor) {
        this.name = name;
        this.contents = new b_2(descriptor);
    }

    // getSnapshotContents
    public b_2 T() {
        return contents;
    }

    @Override
    public SnapshotContents getSnapshotContents() {
        return contents;
    }
}
