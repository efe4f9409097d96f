package fi.ixvara.honey

import android.app.Activity
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The start command (README): launches the manifest's launcher activity as Android does, with Robolectric
// as the host, and lets sign-in settle so that the game's line shows. Not a test: the test run skips it.
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        Robolectric.buildActivity(activity, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
