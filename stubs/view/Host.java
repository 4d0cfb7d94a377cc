// Stands in for a library's host type, renamed.
package view;

public interface Host {
}
