// Stand-in: the compiled name of Play services' complete listener, as app/signin uses it.
package y1;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface b_2 extends OnCompleteListener<Object> {
    void h(f_2 task);

    @Override
    default void onComplete(Task<Object> task) {
        h(task);
    }
}
