package items;

import app.camera.Response;

/**
 * Told the events of an item, and asked for its layout response.
 */
public interface ItemListener {
    void onEvent(int event, Object data);

    Response createResponse();
}
