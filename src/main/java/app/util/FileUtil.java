package app.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class FileUtil {
  public static final Charset CHARSET = StandardCharsets.UTF_8;

  private FileUtil() {
  }

  public static boolean isEmpty(String text) {
    return text == null || text.isEmpty();
  }
}
