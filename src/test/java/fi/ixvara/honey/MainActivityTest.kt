/*
 * Robolectric tests of MainActivity's start-up sign-in, which loads a cloud save into the local
 * SaveGame preferences before printing the save on stderr. They also cover its static save, load,
 * link and haptic calls and its focus handling. Signing in follows the gpgs.signedIn property, and
 * snapshots are files under the app's files folder. start() and saveInCloudOnly() arrange each
 * case, and signOut() resets the property and the static flag after every test.
 */
package fi.ixvara.honey

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.VibrationEffect
import android.os.VibratorManager
import android.view.View
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val saves = RuntimeEnvironment.getApplication().getSharedPreferences("SaveGame", Context.MODE_PRIVATE)

    @After
    fun signOut() {
        // Both outlive the test: without the reset, a refused sign-in or a set flag would carry
        // into the next test.
        System.clearProperty("gpgs.signedIn")
        MainActivity.isSignedInToGooglePlay = false
    }

    // Starts MainActivity and lets sign-in settle; returns it with what the game printed meanwhile.
    private fun start(): Pair<MainActivity, String> {
        val stderr = System.err
        val printed = ByteArrayOutputStream()
        System.setErr(PrintStream(printed, true))
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Idling the main looper runs the queued sign-in work, so the game's line is printed
            // before stderr is restored.
            shadowOf(Looper.getMainLooper()).idle()
            // Robolectric's CloseGuard warnings share stderr at random times; keep only the game's lines.
            return activity to printed.toString().lineSequence().filter { it.startsWith("honey: ") }.joinToString("\n")
        } finally {
            System.setErr(stderr)
        }
    }

    // Leaves value in the cloud and no local save.
    private fun saveInCloudOnly(value: String) {
        // The first start signs in, idling lets the save commit to the snapshot, and clearing the
        // preferences leaves only the cloud copy.
        start()
        MainActivity.savePreferences(value)
        shadowOf(Looper.getMainLooper()).idle()
        saves.edit().clear().commit()
    }

    @Test
    fun startKeepsTheLocalSaveOverAnEmptySnapshotAndTellsTheGame() {
        // Nothing was ever committed, so the snapshot is empty and the local save must survive.
        saves.edit().putString("save", "local").commit()
        assertEquals("honey: sign-in complete, save: local", start().second)
        assertEquals("local", MainActivity.loadPreferences())
    }

    @Test
    fun signedInStartCopiesTheCloudSaveBeforeTheGameIsTold() {
        saveInCloudOnly("cloud")
        val (activity, printed) = start()
        assertEquals("honey: sign-in complete, save: cloud", printed)
        assertEquals("cloud", saves.getString("save", null))
        // The loaded snapshot was closed: only the stored save is left, no open working copy.
        assertEquals(listOf("save"), activity.filesDir.resolve("snapshots").list()!!.toList())
    }

    @Test
    fun refusedSignInLoadsNothingAndStillTellsTheGame() {
        saveInCloudOnly("cloud")
        // Set only after saveInCloudOnly, whose own start must still sign in to write the cloud
        // save.
        System.setProperty("gpgs.signedIn", "false")
        assertEquals("honey: sign-in complete, save: ", start().second)
        assertEquals(listOf("User refused to sign in."), ShadowLog.getLogsForTag("GPGS").map { it.msg })
        // The local save was cleared and the cloud one is not loaded, so loading gives the empty
        // string.
        assertEquals("", MainActivity.loadPreferences())
    }

    @Test
    fun saveWritesLocallyAndCommitsTheSnapshot() {
        start()
        MainActivity.savePreferences("level 3")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("level 3", MainActivity.loadPreferences())
        assertEquals(listOf("Save successful"), ShadowLog.getLogsForTag("Save").map { it.msg })
    }

    @Test
    fun loadIsEmptyBeforeStartAndWithoutASave() {
        // The static field may still hold an earlier test's preferences; with it cleared, loading
        // must give the empty string rather than fail.
        MainActivity.preferences = null
        assertEquals("", MainActivity.loadPreferences())
        start()
        assertEquals("", MainActivity.loadPreferences())
    }

    @Test
    fun openWebsiteStartsAView() {
        val activity = start().first
        MainActivity.openWebsite("https://example.org/")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.org/", intent.dataString)
    }

    @Test
    fun hapticPlaysTheHelpersClickOnTheDefaultVibrator() {
        val activity = start().first
        MainActivity.haptic()
        val vibrator = activity.getSystemService(VibratorManager::class.java)!!.defaultVibrator
        // The shadow vibrator keeps the id of the predefined effect played; EFFECT_CLICK is the
        // one VibrationHelper.create makes.
        assertEquals(VibrationEffect.EFFECT_CLICK, shadowOf(vibrator).effectId)
    }

    @Test
    fun gainingFocusHidesTheSystemBars() {
        val activity = start().first
        activity.onWindowFocusChanged(true)
        // All six flags and no others: immersive sticky, stable and full-screen layout, and hidden
        // navigation and status bars.
        val flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        assertEquals(flags, activity.window.decorView.systemUiVisibility)
    }
}
