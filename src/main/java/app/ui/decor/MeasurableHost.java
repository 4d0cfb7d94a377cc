/*
 * Has no methods; implementing it only tags a type.
 */
package app.ui.decor;

public interface MeasurableHost {
}
