// Stand-in for Kotlin's one-argument function type under the compiled name that app/signin uses.
package b3;

public interface l_2 {
    Object b(Object obj);
}
