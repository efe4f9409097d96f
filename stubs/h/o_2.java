// Stand-in: the compiled name of androidx's menu type, which h.b0_2's members take.
package h;

public class o_2 {
}
