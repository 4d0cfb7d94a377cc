// Stand-in for AndroidX concurrent-futures' completer (renamed library class): the completer futures.NameTarget under its renamed name.
package m0;

public class j_2 extends futures.NameTarget {
}
