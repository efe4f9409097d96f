package app.signin;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveResultHandler extends Lambda<Object> implements Function1<Object, Object> {
    public static final SaveResultHandler SAVE = new SaveResultHandler(0);
    public static final SaveResultHandler LOAD = new SaveResultHandler(1);
    public final int kind;

    public SaveResultHandler(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        // Only kind 0 logs. Kind 1 does nothing. Any other kind casts obj to Task, so any other
        // type throws ClassCastException. Every kind returns Unit.
        switch (this.kind) {
            case 0:
                Log.d("Save", "Save successful");
                break;
            case 1:
                break;
            default:
                Intrinsics.checkNotNullParameter((Task<?>) obj, "it");
                break;
        }
        return result;
    }
}
