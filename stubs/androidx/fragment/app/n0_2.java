// Stand-in: the compiled name of androidx's fragment-manager ViewModel, made with one Boolean.
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

public class n0_2 extends ViewModel {
    public final boolean stateAutomaticallySaved;

    public n0_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
