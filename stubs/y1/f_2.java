// Stand-in: the compiled name of Play services' Task, as app/signin uses it.
package y1;

public interface f_2 {
    // isSuccessful
    boolean e();

    // getResult
    Object d();
}
