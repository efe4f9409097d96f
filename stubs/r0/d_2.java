// Stand-in: the compiled name of androidx's profile-installer diagnostics callback, which CompatHelper implements.
package r0;

public interface d_2 {
    void o(int code, Object data);

    void k();
}
