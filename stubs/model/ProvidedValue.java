// Stand-in for a value handed out by an injection provider (renamed library type).
package model;

public interface ProvidedValue {
}
