// Stand-in for the immutable list of the collections library (renamed class).
package b7;

import java.util.ArrayList;

public class a0_2 extends ArrayList<Object> {
}
