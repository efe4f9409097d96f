// Stand-in: the compiled name of Play Games' snapshot open result; a() is its data, b its conflict.
package m1;

public class k_2 {
    private final Object data;
    public final g.g_2 b;

    public k_2(Object data, g.g_2 b) {
        this.data = data;
        this.b = b;
    }

    public Object a() {
        return data;
    }
}
