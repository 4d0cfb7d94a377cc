/*
 * Callback told which FileView owns a TDLib session when that session changes.
 */
package app.core;

import org.drinkless.tdlib.TdApi;

public interface SessionListener {
    void onSessionChanged(FileView owner, TdApi.Session session);
}
