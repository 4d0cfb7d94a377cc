/*
 * Marker interface with no methods.
 */
package translit.match;

public interface ItemListener
{
}
