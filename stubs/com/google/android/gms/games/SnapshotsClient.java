// Stand-in for Play Games' saved-games server: each snapshot is a file of this machine, in the app's
// files folder. open() hands out a working copy, which commitAndClose() puts in the stored file's place
// and discardAndClose() deletes.
package com.google.android.gms.games;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import r1.c_2;

public final class SnapshotsClient {
    private final File folder;

    SnapshotsClient(Context context) {
        folder = new File(context.getFilesDir(), "snapshots");
    }

    public Task<DataOrConflict<Snapshot>> open(String name, boolean createIfNotFound) {
        return open(name, createIfNotFound, -1);
    }

    // One machine keeps every save, so no conflict arises and the policy has nothing to resolve.
    public Task<DataOrConflict<Snapshot>> open(String name, boolean createIfNotFound, int conflictPolicy) {
        File stored = new File(folder, name);
        try {
            if (!stored.exists() && !createIfNotFound) {
                throw new FileNotFoundException(name);
            }
            folder.mkdirs();
            stored.createNewFile();
            File working = working(name);
            Files.copy(stored.toPath(), working.toPath(), StandardCopyOption.REPLACE_EXISTING);
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(working, ParcelFileDescriptor.MODE_READ_WRITE);
            return Tasks.forResult(new DataOrConflict<>(new c_2(name, descriptor), null));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * The metadata change goes unused and the task gives back the snapshot itself, whereas Play
     * Games' commitAndClose returns the committed snapshot's metadata.
     */
    public Task<Snapshot> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        c_2 entity = (c_2) snapshot;
        try {
            entity.T().a.a.close();
            Files.move(working(entity.name).toPath(), new File(folder, entity.name).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(snapshot);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> discardAndClose(Snapshot snapshot) {
        c_2 entity = (c_2) snapshot;
        try {
            entity.T().a.a.close();
            Files.delete(working(entity.name).toPath());
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    private File working(String name) {
        return new File(folder, name + ".open");
    }

    public static final class DataOrConflict<T> extends m1.k_2 {
        DataOrConflict(T data, g.g_2 conflict) {
            super(data, conflict);
        }

        @SuppressWarnings("unchecked")
        public T getData() {
            return (T) a();
        }
    }
}
