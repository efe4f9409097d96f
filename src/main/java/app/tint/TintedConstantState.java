/*
 * Holds the shareable state of a tinted drawable: its own configuration-change bits, a wrapped
 * `ConstantState`, and a tint list and mode. Each `newDrawable` call builds a fresh
 * `TintedDrawable` from this state.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedConstantState extends Drawable.ConstantState {
    public int configChanges;
    public Drawable.ConstantState constantState;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    @Override
    public final int getChangingConfigurations() {
        int changes = this.configChanges;
        Drawable.ConstantState wrapped = this.constantState;
        // The wrapped state's bits are OR-ed in, so 0x1 here plus 0x4 from the wrapped state gives
        // 0x5. A null wrapped state adds 0.
        return changes | (wrapped != null ? wrapped.getChangingConfigurations() : 0);
    }

    @Override
    public final Drawable newDrawable() {
        return newDrawable((Resources) null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        TintedDrawable tintedDrawable = new TintedDrawable(this, resources);
        TintedDrawable.initialize();
        return tintedDrawable;
    }
}
