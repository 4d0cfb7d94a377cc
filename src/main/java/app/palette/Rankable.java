/*
 * An integer rank and a preferred flag.
 */
package app.palette;

public class Rankable {
    public int rank;
    public boolean preferred;

    public boolean isPreferred() {
        return preferred;
    }
}
