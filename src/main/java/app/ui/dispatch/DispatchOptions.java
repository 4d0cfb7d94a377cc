package app.ui.dispatch;

/**
 * Options a dispatch callback is created with.
 */
public class DispatchOptions {
}
