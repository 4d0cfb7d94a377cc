/*
 * Adds nothing to the sorted number set it extends.
 */
package primitive;

public final class IntSortedSet extends NumberSortedSet {
	
}
