// Stand-in for Play Games' SnapshotContents; r1.b_2 is the class behind it.
package com.google.android.gms.games.snapshot;

public interface SnapshotContents {
    boolean writeBytes(byte[] content);
}
