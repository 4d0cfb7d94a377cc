/*
 * Pairs a FileView with the TDLib file it concerns; both are set once at construction.
 */
package media;

import app.core.FileView;

import org.drinkless.tdlib.TdApi;

public final class DownloadOwner {
  public final FileView manager;
  public final TdApi.File target;

  public DownloadOwner (FileView manager, TdApi.File target) {
    this.manager = manager;
    this.target = target;
  }
}
