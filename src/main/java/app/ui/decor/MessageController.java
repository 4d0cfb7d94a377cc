package app.ui.decor;

import java.util.HashSet;

/**
 * State shared by the message screens.
 */
public class MessageController {
    public static final HashSet sharedSet = new HashSet();
}
