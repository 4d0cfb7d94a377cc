// Stand-in for the HTTP client's task runner (renamed library class); h is the shared instance.
package tb;

public final class f_2 {
    public static final f_2 h = new f_2();
}
