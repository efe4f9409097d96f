/*
 * Gathers unrelated platform helpers in one open class: no-op or pass-through hooks for
 * subclasses, logging of profile-installer result codes, a ViewModel factory that picks its
 * product by mode, and static helpers. The static helpers restore SavedStateHandle contents,
 * forward lifecycle events, delete whole emoji spans around the cursor and attach a
 * ReportFragment. The constructor's mode is the only instance state. The value 25 silences both
 * logging methods, and 0 selects the first ViewModel type in create. The static helpers share no
 * state with each other.
 */
package app.compat

import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.util.Log
import android.view.inputmethod.InputConnection
import androidx.emoji2.text.EmojiSpan
import androidx.fragment.app.n0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.h0_2
import androidx.lifecycle.viewmodel.CreationExtras
import h.b0_2
import h.o_2
import q0.b_2
import r0.d_2
import kotlin.math.max
import kotlin.math.min

/**
 * mode defaults to 14, which takes the default branch in both logging methods and in create.
 */
open class CompatHelper(private val mode: Int = 14) : b0_2, d_2, ViewModelProvider.Factory {
    open fun applyFilters(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }

    @Suppress("DEPRECATION", "UNUSED_PARAMETER")
    open fun getSignatures(pm: PackageManager, packageName: String): Array<Signature> {
        // getPackageInfo throws NameNotFoundException for an unknown package, and the !! throws if
        // the returned info carries no signatures.
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures!!
    }

    open fun consumeSpannable(spannable: Spannable): Boolean {
        return false
    }

    open fun setLevel(level: Int) {
    }

    open fun reset() {
    }

    override fun i(installerState: o_2): Boolean {
        return false
    }

    open fun setDebug(debug: Boolean) {
    }

    open fun setVerbose(verbose: Boolean) {
    }

    open fun setCompressed(compressed: Boolean) {
    }

    open fun setProfileEnabled(enabled: Boolean) {
    }

    override fun b(stat: o_2, c: Boolean) {
    }

    /**
     * Maps a result code to its name and logs it under the "ProfileInstaller" tag; unlisted codes
     * such as 9 log an empty message.
     */
    override fun o(code: Int, data: Any?) {
        if (mode == 25) {
            return
        }
        val msg = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            2 -> "RESULT_ALREADY_INSTALLED"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are failures, logged as errors with data as the cause; all others go to
        // debug.
        if (code == 6 || code == 7 || code == 8) {
            // data must be null or a Throwable for these codes, or the cast throws
            // ClassCastException.
            Log.e("ProfileInstaller", msg, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", msg)
        }
    }

    override fun k() {
        if (mode == 25) {
            return
        }
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored: mode 0 yields n0_2(true), any other mode b_2. The cast to T is
        // unchecked, so a mismatch surfaces only where the caller uses the result.
        return when (mode) {
            0 -> n0_2(true)
            else -> b_2()
        } as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The extras are dropped, so both create overloads return the same kinds of object.
        return create(modelClass)
    }

    companion object {
        @JvmStatic
        fun restoreState(currentExtras: Bundle?, nextExtras: Bundle?): SavedStateHandle {

            // With no saved state, the handle is seeded from nextExtras key by key, or left empty
            // when that is null too.
            return if (currentExtras == null) {
                if (nextExtras == null) {
                    SavedStateHandle()
                } else {
                    val backing = HashMap<String, Any?>()
                    for (key in nextExtras.keySet()) {
                        backing[key] = nextExtras[key]
                    }
                    SavedStateHandle(backing)
                }
            } else {
                // Saved state is two parallel lists paired by index, e.g. keys [a, b] with values
                // [x, y] restore a→x and b→y.
                val keys: ArrayList<*>? = currentExtras.getParcelableArrayList<Parcelable>("keys")
                val values = currentExtras.getParcelableArrayList<Parcelable>("values")
                // Missing lists or unequal sizes cannot be paired, so error() throws
                // IllegalStateException.
                if (keys == null || values == null || keys.size != values.size) {
                    error("Invalid bundle passed as restored state")
                } else {
                    val backing = mutableMapOf<String, Any?>()
                    val size = keys.size
                    for (index in 0 until size) {
                        // A key entry that is not a String throws ClassCastException here.
                        val key = keys[index] as String
                        backing[key] = values[index]
                    }
                    SavedStateHandle(backing)
                }
            }
        }

        var instance: CompatHelper? = null

        @JvmStatic
        fun handleLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // Only activities whose lifecycle is a LifecycleRegistry receive the event; any other
            // activity is silently ignored.
            if (activity is LifecycleOwner) {
                val lifecycle = (activity as LifecycleOwner).lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        @JvmStatic
        fun deleteEmojiAround(
            inputConnection: InputConnection?,
            editable: Editable?,
            cursorStart: Int,
            cursorEnd: Int,
            isBackwardCursor: Boolean
        ): Boolean {
            // Returns false and leaves the text alone when the input connection or editable is
            // missing or either count is negative.
            if (editable == null ||
                inputConnection == null || cursorStart < 0 || cursorEnd < 0) {
                return false
            }

            var ec: Int
            var sc = Selection.getSelectionStart(editable)
            val ec1 = Selection.getSelectionEnd(editable)

            // There is another selection which is not supported yet.
            if (sc == -1 || ec1 == -1 || sc != ec1) {
                return false
            }

            // Here the counts are code points, walked with the surrogate-aware helpers, which fail
            // on a broken pair.
            if (isBackwardCursor) {
                val se = max(cursorStart, 0)
                sc = editable.findIndexBackward(sc, se)
                val ee = max(cursorEnd, 0)
                ec = editable.findIndexForward(ec1, ee)
                if (sc == -1 || ec == -1) {
                    return false
                }
            } else {
                // Here the counts are chars, clamped to the text, e.g. cursor 5, counts 2 and 1,
                // length 10 give range 3..6.
                sc = max(sc - cursorStart, 0)
                ec = min(ec1 + cursorEnd, editable.length)
            }

            val emojiSpans = editable.getSpans(sc, ec, EmojiSpan::class.java)
            if (emojiSpans == null || emojiSpans.isEmpty()) {
                return false
            }

            // The range is widened to cover every emoji span it touches, so a partly covered emoji
            // is removed whole, e.g. range 3..6 and a span 2..8 become 2..8.
            for (emojiSpan in emojiSpans) {
                sc = min(editable.getSpanStart(emojiSpan), sc)
                ec = max(editable.getSpanEnd(emojiSpan), ec)
            }
            // Clamp the range to the text bounds.
            sc = max(sc, 0)
            ec = min(ec, editable.length)
            // The batch edit makes the input method see the deletion as a single change.
            inputConnection.beginBatchEdit()
            editable.delete(sc, ec)
            inputConnection.endBatchEdit()
            return true
        }

        /**
         * Walks left counting numChars code points, with a high+low surrogate pair counting once.
         * E.g. "ab" plus a pair, cursor 4, numChars 2: the walk steps over the pair, then 'b', and
         * returns 1.
         */
        private fun Editable.findIndexBackward(cursorIndex: Int, numChars: Int): Int {
            var temp = cursorIndex
            var deleted = 0
            var surrogate = false
            val end = length

            // Check the bounds of the input edit text for valid index and acquire
            // valid start and end indices
            if (temp < 0 || end < temp || numChars < 0) {
                return -1
            }

            while (deleted < numChars) {
                if (--temp < 0) {
                    // Reaching the text start between characters gives 0; reaching it inside a
                    // pair gives -1.
                    return if (surrogate) {
                        -1
                    } else {
                        0
                    }
                }
                val curChar = this[temp]
                if (surrogate) {
                    if (Character.isHighSurrogate(curChar)) {
                        ++deleted
                        surrogate = false
                    } else {
                        // A low surrogate not preceded by a high one is malformed, so the search
                        // fails with -1.
                        return -1
                    }
                } else if (Character.isSurrogate(curChar)) {
                    if (Character.isLowSurrogate(curChar)) {
                        surrogate = true
                    } else {
                        return -1
                    }
                } else {
                    ++deleted
                }
            }

            return temp
        }

        /**
         * Mirror of findIndexBackward walking right. E.g. "a" plus a pair plus "b", cursor 0,
         * numChars 2: the walk passes 'a', then the pair, and returns 3.
         */
        private fun Editable.findIndexForward(cursorIndex: Int, numChars: Int): Int {
            var temp = cursorIndex
            var deleted = 0
            var surrogate = false
            val end = length

            // Check the bounds of the input edit text for valid index and acquire
            // valid start and end indices
            if (temp < 0 || end < temp || numChars < 0) {
                return -1
            }

            while (deleted < numChars) {
                // Running off the end between characters returns the length; running off mid-pair
                // returns -1.
                if (temp >= end) {
                    return if (surrogate) {
                        -1
                    } else {
                        end
                    }
                }
                val curChar = this[temp]
                if (surrogate) {
                    if (Character.isLowSurrogate(curChar)) {
                        ++temp
                        ++deleted
                        surrogate = false
                    } else {
                        return -1
                    }
                } else if (Character.isSurrogate(curChar)) {
                    if (Character.isHighSurrogate(curChar)) {
                        surrogate = true
                        ++temp
                    } else {
                        return -1
                    }
                } else {
                    ++deleted
                    ++temp
                }
            }

            return temp
        }

        private val REPORT_FRAGMENT_TAG =
            "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag"

        @JvmStatic
        fun initLifecycleDispatcher(activity: Activity) {
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(h0_2())
            }
            val manager = activity.fragmentManager
            // The tag lookup keeps a single ReportFragment per activity.
            // executePendingTransactions commits it at once instead of on a later loop pass.
            if (manager.findFragmentByTag(REPORT_FRAGMENT_TAG) == null) {
                manager.beginTransaction()
                    .add(
                    ReportFragment(),
                    REPORT_FRAGMENT_TAG)
                    .commit()
                manager.executePendingTransactions()
            }
        }
    }
}
