package app.signin;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import fi.ixvara.honey.MainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback<TResult> implements OnSuccessListener<TResult>, OnCompleteListener<TResult> {
    // Selects which of the grouped callback behaviours this instance runs
    public final int kind;
    public final Function1<Object, Object> delegate;

    public ResultCallback(Function1<Object, Object> delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(TResult obj) {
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
    public final void onComplete(Task<TResult> task) {
        MainActivity.forwardGooglePlayInit(this.delegate, task);
    }
}
