/*
 * Handles two steps of a Google Play Games sign-in flow, chosen by `kind`: kind 0 checks the
 * authentication task's result and either starts a cloud load or ends sign-in, and every other
 * kind takes a loaded snapshot, reads its bytes as UTF-8 and stores them under "save" in
 * `MainActivity.preferences`. Both paths return `Unit`. Casts on `obj` and `getResult()` throw
 * `ClassCastException` for other types. Any throwable, checked or not, leaves `invoke` through
 * `sneakyThrow` unchanged.
 */
package app.signin;

import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.tasks.Task;

import fi.ixvara.honey.MainActivity;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m1.k_2;

import v1.y_2;

public final class SignInHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final MainActivity activity;

    public SignInHandler(MainActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (kind) {
                // Only kind 0 handles the authentication task. Any other value, not just 1, falls
                // to the snapshot-loading branch below.
                case 0:
                    {
                        Task<?> isAuthenticatedTask = (Task<?>) obj;
                        Intrinsics.checkNotNullParameter(isAuthenticatedTask, "isAuthenticatedTask");
                        MainActivity activity = this.activity;
                        boolean successful = isAuthenticatedTask.isSuccessful();
                        // The `&&` keeps `getResult()` from being called on a failed task, where
                        // the Tasks API throws instead of returning. In the signed-in branch
                        // `onSignInComplete` is not called here, so completion depends on the load
                        // that `loadSaveFromGooglePlay` starts.
                        if (successful && ((m1.a_2) isAuthenticatedTask.getResult()).a) {
                            MainActivity.isSignedInToGooglePlay = true;
                            activity.loadSaveFromGooglePlay();
                        } else {
                            activity.onSignInComplete();
                            Log.e("GPGS", "User refused to sign in.");
                        }
                        return Unit.INSTANCE;
                    }
                // Expects `obj` to be an `m1.k_2` load result, which is the only type this branch
                // handles.
                default:
                    {
                        k_2 loadResult = (k_2) obj;
                        g.g_2 conflict = loadResult.b;
                        r1.a_2 snapshot;
                        // `conflict` takes precedence over `a()`. When both are null, nothing is
                        // read or stored, yet `onSignInComplete` below still runs.
                        if (conflict != null) {
                            if (conflict == null) {
                                throw new IllegalStateException("getConflict called when there is no conflict.");
                            }
                            snapshot = (r1.a_2) conflict.a;
                        } else if (loadResult.a() != null) {
                            snapshot = (r1.a_2) loadResult.a();
                        } else {
                            snapshot = null;
                        }
                        if (snapshot != null) {
                            r1.b_2 contents = ((r1.c_2) snapshot).T();
                            Preconditions.checkState(contents.a != null, "Must provide a previously opened Snapshot");
                            byte[] bytes;
                            // Access to the snapshot's file descriptor is serialized on the shared
                            // lock `r1.b_2.b`. The channel is rewound to 0 before reading, so the
                            // whole file is read whatever position an earlier reader left. It is
                            // rewound again afterwards, so the next reader also starts at the
                            // beginning.
                            synchronized (r1.b_2.b) {
                                ParcelFileDescriptor descriptor = contents.a.a;
                                FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor());
                                BufferedInputStream buffered = new BufferedInputStream(stream);
                                try {
                                    stream.getChannel().position(0L);
                                    bytes = IOUtils.readInputStreamFully(buffered, false);
                                    stream.getChannel().position(0L);
                                } catch (IOException e) {
                                    y_2.c("SnapshotContentsEntity", "Failed to read snapshot data", e);
                                    throw e;
                                }
                            }
                            Intrinsics.checkNotNullExpressionValue(bytes, "readFully(...)");
                            Charset charset = StandardCharsets.UTF_8;
                            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                            String save = new String(bytes, charset);
                            // Store the cloud save locally
                            SharedPreferences preferences = MainActivity.preferences;
                            // An empty snapshot leaves the local save untouched.
                            // With no preferences or no editor, the cloud save is dropped silently
                            // and the flow continues.
                            if (preferences != null && bytes.length > 0) {
                                SharedPreferences.Editor editor = preferences.edit();
                                if (editor != null) {
                                    editor.putString("save", save);
                                    editor.apply();
                                }
                            }
                        }
                        // Runs whether a snapshot was found, was empty or was stored, as long as
                        // nothing above threw.
                        this.activity.onSignInComplete();
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // `sneakyThrow` never returns. The `throw` here only satisfies the compiler's need for
            // a thrown or returned value on this path.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to `T` is erased, so no check happens at run time. The original throwable
        // propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
