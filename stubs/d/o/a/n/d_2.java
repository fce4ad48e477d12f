// Stand-in for the video player library's render settings (not served): holds the global render scale type.
package d.o.a.n;

public class d_2 {
    public static int type;

    public static void f(int type) { d_2.type = type; }
}
