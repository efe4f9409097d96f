/*
 * Robolectric tests of CompatHelper, judged only by results. They cover deleting text around the
 * cursor through an input connection, rebuilding state from saved lists or defaults, and making a
 * LifecycleRegistry follow its activity. They also cover choosing a ViewModel by the constructor's
 * int, logging codes under the ProfileInstaller tag, and reading signatures. emojiText builds the
 * text that the deletion tests edit through the shared connection, and OwnerActivity is the owner
 * whose onCreate installs the dispatcher.
 */
package app.compat

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.text.InputFilter
import android.text.Selection
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import androidx.emoji2.text.emojiSpan
import androidx.fragment.app.n0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.ViewModel
import h.o_2
import java.io.IOException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import q0.b_2

@RunWith(RobolectricTestRunner::class)
class CompatHelperTest {
    /**
     * Nothing but the dispatcher installed in onCreate moves this registry, so the lifecycle tests
     * see only what that call drives.
     */
    class OwnerActivity : Activity(), LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            CompatHelper.initLifecycleDispatcher(this)
        }
    }

    private val connection = BaseInputConnection(View(RuntimeEnvironment.getApplication()), true)

    // "ab", an emoji of two chars under an EmojiSpan, "c"; the cursor at the given index.
    private fun emojiText(cursor: Int, span: Boolean = true) = SpannableStringBuilder("ab\uD83D\uDE00c").apply {
        // The span covers exactly the surrogate pair, chars 2 to 4: cursor 3 splits the emoji and
        // cursor 4 sits right after it.
        if (span) setSpan(emojiSpan(), 2, 4, 0)
        Selection.setSelection(this, cursor)
    }

    @Test
    fun deleteEmojiAroundDeletesWholeSpans() {
        // From cursor 4, one code point back removes both chars of the emoji, leaving "abc".
        val byCodePoints = emojiText(4)
        assertTrue(CompatHelper.deleteEmojiAround(connection, byCodePoints, 1, 0, true))
        assertEquals("abc", byCodePoints.toString())
        // From inside the span, one char forward still removes the whole span 2..4.
        val byCharsFromInside = emojiText(3)
        assertTrue(CompatHelper.deleteEmojiAround(connection, byCharsFromInside, 0, 1, false))
        assertEquals("abc", byCharsFromInside.toString())
        // Lengths of 9 pass both ends of the five-char text; the call succeeds and deletes all of
        // it, plain letters too.
        val pastBothEnds = emojiText(4)
        assertTrue(CompatHelper.deleteEmojiAround(connection, pastBothEnds, 9, 9, true))
        assertEquals("", pastBothEnds.toString())
    }

    @Test
    fun deleteEmojiAroundRefusesBadInputSelectionsSplitSurrogatesAndPlainText() {
        val text = emojiText(4)
        assertFalse(CompatHelper.deleteEmojiAround(null, text, 1, 0, true))
        assertFalse(CompatHelper.deleteEmojiAround(connection, text, -1, 0, false))
        // A selection from 1 to 4 is no bare cursor, so the call is refused.
        Selection.setSelection(text, 1, 4)
        assertFalse(CompatHelper.deleteEmojiAround(connection, text, 1, 0, false))
        // By code points, cursor 3 splits the pair and is refused in either direction, though by
        // chars the same cursor works in the test above.
        assertFalse(CompatHelper.deleteEmojiAround(connection, emojiText(3), 1, 0, true))
        assertFalse(CompatHelper.deleteEmojiAround(connection, emojiText(3), 0, 1, true))
        // With no span, the same emoji before cursor 4 is refused.
        assertFalse(CompatHelper.deleteEmojiAround(connection, emojiText(4, span = false), 1, 0, true))
        // After all the refusals the text is unchanged.
        assertEquals("ab\uD83D\uDE00c", text.toString())
    }

    @Test
    fun restoreStateReadsSavedListsOrDefaults() {
        // Entry i of "values" is restored under name i of "keys"; a keys list with no values list
        // throws.
        val value = Bundle()
        val saved = Bundle().apply {
            putStringArrayList("keys", arrayListOf("level"))
            putParcelableArrayList("values", arrayListOf(value))
        }
        // The very Bundle that was saved comes back, not a copy.
        assertSame(value, CompatHelper.restoreState(saved, null).get<Bundle>("level"))
        val defaults = Bundle().apply { putString("level", "3") }
        assertEquals("3", CompatHelper.restoreState(null, defaults).get<String>("level"))
        assertTrue(CompatHelper.restoreState(null, null).keys().isEmpty())
        assertThrows(IllegalStateException::class.java) {
            CompatHelper.restoreState(Bundle().apply { putStringArrayList("keys", arrayListOf("level")) }, null)
        }
    }

    @Test
    fun lifecycleDispatcherMakesTheRegistryFollowTheActivity() {
        // setup() runs create, start and resume, giving RESUMED; pause and stop bring the registry
        // to CREATED, and destroy to DESTROYED.
        val controller = Robolectric.buildActivity(OwnerActivity::class.java).setup()
        assertEquals(Lifecycle.State.RESUMED, controller.get().lifecycle.currentState)
        controller.pause().stop()
        assertEquals(Lifecycle.State.CREATED, controller.get().lifecycle.currentState)
        controller.destroy()
        assertEquals(Lifecycle.State.DESTROYED, controller.get().lifecycle.currentState)
    }

    @Test
    fun aSecondLifecycleDispatcherAddsNoSecondReportFragment() {
        val activity = Robolectric.buildActivity(OwnerActivity::class.java).setup().get()
        // The activity already got its dispatcher in onCreate; a second call adds no second
        // ReportFragment.
        CompatHelper.initLifecycleDispatcher(activity)
        assertEquals(1, activity.fragmentManager.fragments.count { it is ReportFragment })
    }

    @Test
    fun createGivesTheModesViewModel() {
        // The model follows the constructor's int, not the class asked for: 0 gives an n0_2 with
        // its flag set, and 3 gives a b_2.
        assertTrue((CompatHelper(0).create(ViewModel::class.java) as n0_2).stateAutomaticallySaved)
        assertTrue(CompatHelper(3).create(ViewModel::class.java) is b_2)
    }

    @Test
    fun profileDiagnosticsAreLoggedWithErrorsForFailures() {
        val failure = IOException("disk")
        // Each code is logged by name in call order: 1 at DEBUG, 7 at ERROR with its exception,
        // and k() at DEBUG.
        CompatHelper().apply {
            o(1, null)
            o(7, failure)
            k()
        }
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        assertEquals(
            listOf("RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTION", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"),
            logs.map { it.msg })
        assertEquals(listOf(Log.DEBUG, Log.ERROR, Log.DEBUG), logs.map { it.type })
        assertSame(failure, logs[1].throwable)
    }

    @Test
    fun mode25LogsNoDiagnostics() {
        // Mode 25 logs nothing, not even the error code that the default helper logs at ERROR.
        CompatHelper(25).apply {
            o(7, IOException("disk"))
            k()
        }
        assertTrue(ShadowLog.getLogsForTag("ProfileInstaller").isEmpty())
    }

    @Test
    fun getSignaturesAsksThePackageManager() {
        val packageManager = RuntimeEnvironment.getApplication().packageManager
        val signature = Signature("0102")
        shadowOf(packageManager).installPackage(PackageInfo().apply {
            packageName = "fi.ixvara.other"
            signatures = arrayOf(signature)
        })
        assertArrayEquals(arrayOf(signature), CompatHelper().getSignatures(packageManager, "fi.ixvara.other"))
    }

    @Test
    fun defaultAnswersChangeNothing() {
        // The default helper returns the same filters array, and false for both the spannable and
        // the bare o_2.
        val helper = CompatHelper()
        val filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        assertSame(filters, helper.applyFilters(filters))
        assertFalse(helper.consumeSpannable(SpannableStringBuilder("x")))
        assertFalse(helper.i(o_2()))
    }
}
