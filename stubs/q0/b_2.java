// Stand-in: the compiled name of an androidx ViewModel made with no arguments.
package q0;

import androidx.lifecycle.ViewModel;

public class b_2 extends ViewModel {
}
