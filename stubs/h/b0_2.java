// Stand-in: the compiled name of androidx's menu-presenter callback, which CompatHelper implements.
package h;

public interface b0_2 {
    boolean i(o_2 menu);

    void b(o_2 menu, boolean allMenusAreClosing);
}
