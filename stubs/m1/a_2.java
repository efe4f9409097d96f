// Stand-in: the compiled name of Play Games' AuthenticationResult; a is whether the player is signed in.
package m1;

public class a_2 {
    public final boolean a;

    public a_2(boolean a) {
        this.a = a;
    }
}
