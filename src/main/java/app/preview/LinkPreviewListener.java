package app.preview;

import org.drinkless.tdlib.TdApi;

/**
 * Told when a link preview is loaded.
 */
public interface LinkPreviewListener {
    void onWebPageLoaded(String text, TdApi.WebPage webPage);
}
