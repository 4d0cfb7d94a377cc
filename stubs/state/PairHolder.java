// Stand-in for a renamed library pair holder.
package state;

public final class PairHolder {
    public Object first;
    public Object second;
}
