/*
 * Hosts the native game in a GameActivity and exposes static methods for opening links, vibrating
 * and saving or loading a save string. onCreate starts the Play Games sign-in check, then stores
 * this activity, a snapshots client and the "SaveGame" preferences in companion fields. The static
 * methods read those fields, so they depend on onCreate having run. A save is always written to
 * preferences, and is also uploaded to a Play Games snapshot named "save" when
 * isSignedInToGooglePlay is true.
 */
package fi.ixvara.honey

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibratorManager
import android.view.KeyEvent
import android.view.View
import app.signin.ResultCallback
import app.signin.SaveResultHandler
import app.signin.SignInHandler
import com.google.android.gms.games.PlayGames
import com.google.android.gms.games.PlayGamesSdk
import com.google.android.gms.games.SnapshotsClient
import com.google.android.gms.games.snapshot.SnapshotMetadataChange
import com.google.android.gms.tasks.Task
import com.google.androidgamesdk.GameActivity
import kotlin.system.exitProcess
import vibration.VibrationHelper

class MainActivity : GameActivity() {
    private var dataReceiver: DataReceiver? = null
    private var isReceiverRegistered = false

    /**
     * Implemented in the "honey" native library loaded by the companion initializer.
     */
    external fun onSignInComplete()

    companion object {
        init {
            // The library loads when the companion is first initialized, before any native method
            // can be bound.
            System.loadLibrary("honey")
        }
        @JvmField
        var preferences: SharedPreferences? = null
        private var activity: MainActivity? = null
        @JvmField
        var isSignedInToGooglePlay: Boolean = false
        private var snapshotsClient : SnapshotsClient? = null

        @Suppress("UNUSED")
        @JvmStatic
        fun openWebsite(url: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity?.startActivity(intent)
        }

        @Suppress("UNUSED")
        @JvmStatic
        fun haptic() {
            // VibratorManager exists only from API 31 (S), so older devices do not vibrate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val manager = activity?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                val vibrator = manager.defaultVibrator
                vibrator.vibrate(VibrationHelper.create())
            }
        }

        @Suppress("UNUSED")
        @JvmStatic
        fun savePreferences(value: String) {
            // The local copy is written first, whether or not the player is signed in; apply
            // commits it asynchronously.
            preferences?.edit()
                ?.putString("save", value)
                ?.apply()
            if (isSignedInToGooglePlay) {
                snapshotsClient?.let {
                    // createIfNotFound is true, so the first save creates the snapshot; the string
                    // is stored as UTF-8 bytes.
                    it.open("save", true)
                        .apply {
                            addOnSuccessListener { result ->
                                result.data?.let { snapshot ->
                                    snapshot.snapshotContents.writeBytes(value.toByteArray())
                                    snapshotsClient?.commitAndClose(
                                        snapshot,
                                        SnapshotMetadataChange.Builder().build()
                                    )?.addOnSuccessListener(ResultCallback(SaveResultHandler.SAVE, 0))
                                }
                            }
                            addOnFailureListener { }
                        }
                }
            }
        }

        @Suppress("UNUSED")
        @JvmStatic
        fun loadPreferences(): String {
            // Returns an empty string when preferences are not yet set or nothing has been saved.
            return preferences?.getString("save", "") ?: ""
        }

        @JvmStatic
        fun forwardGooglePlayInit(callback: (Any?) -> Any?, task: Task<*>) {
            callback.invoke(task)
        }

        @JvmStatic
        fun forwardSaveLoad(callback: (Any?) -> Any?, value: Any?) {
            callback.invoke(value)
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupREPL()
        googlePlayGameServicesInit()
        activity = this
        snapshotsClient = PlayGames.getSnapshotsClient(this)
        preferences = getSharedPreferences("SaveGame", Context.MODE_PRIVATE)
    }

    @Suppress("UNUSED")
    fun loadSaveFromGooglePlay() {
        // Results go to a SignInHandler with code 1, while the sign-in check in
        // googlePlayGameServicesInit uses code 0.
        PlayGames.getSnapshotsClient(this).apply {
            // 3: conflict resolution policy
            open("save", true, 3)
                .addOnSuccessListener(ResultCallback(SignInHandler(this@MainActivity, 1), 0))
                // Listeners run in order, so the snapshot is closed once it has been read.
                .addOnSuccessListener { result -> result.data?.let { discardAndClose(it) } }
        }
    }

    private fun hideSystemUi() {
        // Immersive sticky mode hides the status and navigation bars, with layout flags keeping
        // content full-screen behind them.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun googlePlayGameServicesInit() {
        // The SDK must be initialized before any PlayGames client is requested here or in
        // onCreate.
        PlayGamesSdk.initialize(this)
        PlayGames.getGamesSignInClient(this).isAuthenticated()
            .addOnCompleteListener(ResultCallback(SignInHandler(this, 0), 0))
    }

    private fun setupREPL() {
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Reapplied on each focus gain because the system can clear these flags, e.g. after a
            // dialog.
            hideSystemUi()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back ends the whole process with status 0 instead of finishing the activity.
            exitProcess(0)
        }
        return super.onKeyDown(keyCode, event)
    }
}
