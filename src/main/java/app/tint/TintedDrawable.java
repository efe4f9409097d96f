/*
 * Wraps a fresh drawable from a TintedConstantState's inner state, gives it that state's tint list
 * and mode, and returns the same state as its constant state, so copies made from it come out
 * tinted alike.
 */
package app.tint;

import android.content.res.Resources;
import android.graphics.drawable.DrawableWrapper;

public final class TintedDrawable extends DrawableWrapper {
    private final TintedConstantState state;

    public TintedDrawable(TintedConstantState state, Resources resources) {
        super(state.constantState.newDrawable(resources));
        this.state = state;
        setTintList(state.tintList);
        setTintMode(state.tintMode);
    }

    // TintedDrawable keeps no class-wide state, so there is nothing to set up.
    public static void initialize() {
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
