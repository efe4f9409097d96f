package app.signin;

import android.util.Log;

import b3.l_2;

import c3.g_2;

import l2.e_2;

import y1.f_2;

import y2.d_2;

public final class SaveResultHandler extends g_2 implements l_2 {
    public static final SaveResultHandler SAVE = new SaveResultHandler(0);
    public static final SaveResultHandler LOAD = new SaveResultHandler(1);
    public final int kind;

    public SaveResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object obj) {
        d_2 result = d_2.a;
        // Only kind 0 logs. Kind 1 does nothing. Any other kind casts obj to f_2, so any other
        // type throws ClassCastException. Every kind returns d_2.a.
        switch (this.kind) {
            case 0:
                Log.d("Save", "Save successful");
                break;
            case 1:
                break;
            default:
                e_2.g((f_2) obj, "it");
                break;
        }
        return result;
    }
}
