// Stand-in for AndroidX concurrent-futures' completer (renamed library class).
package m0;

public class j_2 {
}
