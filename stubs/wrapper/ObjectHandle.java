// Stand-in for the Play Services Maps object handle: a remote object wrapper.
package wrapper;

public interface ObjectHandle extends a6.b_2 {
}
