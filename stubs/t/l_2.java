// Stand-in for a camera device quirk (renamed library class).
package t;

public class l_2 {
}
