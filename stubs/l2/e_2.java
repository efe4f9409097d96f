// Stand-in for Kotlin's null checks (Intrinsics) under the compiled name that app/signin uses.
package l2;

public final class e_2 {
    public static void f(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void g(Object value, String name) {
        f(value, name);
    }
}
