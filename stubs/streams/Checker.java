// Stand-in for a library interface that the module dispatcher declares and whose members it does not call.
package streams;

public interface Checker {
}
