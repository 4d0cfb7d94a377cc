/*
 * Callback that receives an Update once it has been loaded.
 */
package app.core;

public interface UpdateListener {
    void onUpdateLoaded(Update update);
}
