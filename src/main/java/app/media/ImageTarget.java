/*
 * Holds a mutable TDLib file, null until set.
 */
package app.media;

import org.drinkless.tdlib.TdApi;

public class ImageTarget {
    public TdApi.File file;
}
