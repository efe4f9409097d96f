// Stand-in: the compiled name of Play Games' snapshot conflict; a is the conflict's snapshot.
package g;

public class g_2 {
    public Object a;
}
