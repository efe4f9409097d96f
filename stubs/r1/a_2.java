// Stand-in: the compiled name of Play Games' Snapshot, as app/signin uses it.
package r1;

public interface a_2 {
}
