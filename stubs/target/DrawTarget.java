// Stands in for the GL helper library's drawable target type (used as a field type only).
package target;

public interface DrawTarget {
}
