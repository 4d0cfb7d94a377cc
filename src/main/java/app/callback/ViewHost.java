package app.callback;

import callback.ViewHostBase;

/**
 * The host of a themed view.
 */
public class ViewHost extends ViewHostBase {
}
