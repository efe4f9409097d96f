// Stand-in for the game-activity library's GameActivity, which no registry here serves: a plain Activity.
package com.google.androidgamesdk;

import android.app.Activity;

public class GameActivity extends Activity {
}
