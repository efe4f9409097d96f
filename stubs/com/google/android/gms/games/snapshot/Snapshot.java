// Stand-in for Play Games' Snapshot, known to app/signin as r1.a_2.
package com.google.android.gms.games.snapshot;

public interface Snapshot extends r1.a_2 {
    SnapshotContents getSnapshotContents();
}
