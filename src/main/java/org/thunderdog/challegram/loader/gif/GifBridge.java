package org.thunderdog.challegram.loader.gif;

import java.util.HashMap;

import media.GifRecord;

public final class GifBridge {
  public final HashMap<String, GifRecord> records = new HashMap<>();
}
