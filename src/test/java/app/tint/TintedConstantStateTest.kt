/*
 * Checks TintedConstantState.newDrawable: the copy wraps the inner state's drawable, passes the
 * tint list and mode on to it, and reports the same state back.
 */
package app.tint

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TintedConstantStateTest {
    /**
     * Records what the wrapper passes down instead of tinting.
     */
    class Recorder : ColorDrawable() {
        var tint: ColorStateList? = null
        var blendMode: BlendMode? = null

        override fun setTintList(tint: ColorStateList?) {
            this.tint = tint
        }

        /**
         * Drawable's setTintMode arrives here as a BlendMode, which is why PorterDuff SRC_IN is
         * checked as BlendMode.SRC_IN.
         */
        override fun setTintBlendMode(blendMode: BlendMode?) {
            this.blendMode = blendMode
        }
    }

    @Test
    fun newDrawableTintsTheWrappedStatesDrawable() {
        val made = Recorder()
        val state = TintedConstantState().apply {
            configChanges = 1
            tintList = ColorStateList.valueOf(Color.RED)
            tintMode = PorterDuff.Mode.SRC_IN
            constantState = object : Drawable.ConstantState() {
                // TintedDrawable asks for newDrawable(resources); the framework's default for that
                // overload calls this one.
                override fun newDrawable() = made

                override fun getChangingConfigurations() = 2
            }
        }
        val drawable = state.newDrawable() as TintedDrawable
        assertSame(made, drawable.drawable)
        assertSame(state.tintList, made.tint)
        assertEquals(BlendMode.SRC_IN, made.blendMode)
        assertSame(state, drawable.constantState)
        // 1 from configChanges and 2 from the inner state give 3; with no inner state, only
        // configChanges counts, here 4.
        assertEquals(3, state.changingConfigurations)
        assertEquals(4, TintedConstantState().apply { configChanges = 4 }.changingConfigurations)
    }
}
