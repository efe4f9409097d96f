package vibration;

import android.os.VibrationEffect;

public final class VibrationHelper {
    // One short tap, the predefined click
    public static VibrationEffect create() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }
}
