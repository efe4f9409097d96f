package app.signin;

import b3.l_2;

import fi.ixvara.honey.MainActivity;

import l2.e_2;

import y1.b_2;
import y1.d_2;
import y1.f_2;

public final class ResultCallback implements d_2, b_2 {
    // Selects which of the grouped callback behaviours this instance runs
    public final int kind;
    public final l_2 delegate;

    public ResultCallback(l_2 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void b(Object obj) {
        int which = this.kind;
        l_2 callback = this.delegate;
        // Kind 0 goes through MainActivity. Every other kind, including 1, runs the e_2.g check on
        // the delegate and then passes obj straight to it.
        switch (which) {
            case 0:
                MainActivity.forwardSaveLoad(callback, obj);
                return;
            case 2:
                e_2.g(callback, "$tmp0");
                callback.b(obj);
                return;
            case 3:
                e_2.g(callback, "$tmp0");
                callback.b(obj);
                return;
            default:
                e_2.g(callback, "$tmp0");
                callback.b(obj);
                return;
        }
    }

    @Override
    public final void h(f_2 task) {
        MainActivity.forwardGooglePlayInit(this.delegate, task);
    }
}
