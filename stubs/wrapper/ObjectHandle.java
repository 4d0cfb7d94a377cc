// Stand-in for the Play Services Maps object handle: a remote object wrapper.
package wrapper;

public interface ObjectHandle extends com.google.android.gms.dynamic.IObjectWrapper {
}
