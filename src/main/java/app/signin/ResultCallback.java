package app.signin;

import fi.ixvara.honey.MainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import y1.b_2;
import y1.d_2;
import y1.f_2;

public final class ResultCallback implements d_2, b_2 {
    // Selects which of the grouped callback behaviours this instance runs
    public final int kind;
    public final Function1<Object, Object> delegate;

    public ResultCallback(Function1<Object, Object> delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void b(Object obj) {
        int which = this.kind;
        Function1<Object, Object> callback = this.delegate;
        // Kind 0 goes through MainActivity. Every other kind, including 1, runs the null check on
        // the delegate and then passes obj straight to it.
        switch (which) {
            case 0:
                MainActivity.forwardSaveLoad(callback, obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }

    @Override
    public final void h(f_2 task) {
        MainActivity.forwardGooglePlayInit(this.delegate, task);
    }
}
