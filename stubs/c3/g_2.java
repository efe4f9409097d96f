// Stand-in for Kotlin's base class of compiled lambdas under the compiled name that app/signin uses.
package c3;

public abstract class g_2 {
}
