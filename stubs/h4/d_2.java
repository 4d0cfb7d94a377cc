// Stand-in for one of the media player's container extractors (renamed library class).
package h4;

import w3.l_2;

public final class d_2 implements l_2 {
}
