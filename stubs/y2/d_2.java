// Stand-in for Kotlin's Unit under the compiled name that app/signin uses.
package y2;

public final class d_2 {
    public static final d_2 a = new d_2();
}
