// Stand-in for Play Services' parcel helper: the flags it writes with.
package ipc;

public final class ParcelTransactor {
    public static int flags;
}
