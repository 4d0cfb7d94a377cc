// Stand-in for the camera library's future chain (renamed library class): holds its completer once set.
package b0;

public class e_2 {
    public futures.NameTarget b;
}
