// Stand-in for Play Games' SnapshotMetadataChange: the stand-in keeps no metadata, so a change holds none.
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadataChange {
    public static final class Builder {
        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChange();
        }
    }
}
