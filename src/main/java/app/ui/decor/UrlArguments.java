/*
 * Carries one URL string, fixed at construction.
 */
package app.ui.decor;

public class UrlArguments {
    public final String url;

    public UrlArguments(String url) {
        this.url = url;
    }
}
