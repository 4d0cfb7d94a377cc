// Stand-in for the messaging client library's exception handler, which the client binding holds beside the result handler.
package binding;

public interface ResultListener {
}
