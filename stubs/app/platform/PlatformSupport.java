// Stands in for Kotlin's PlatformImplementationsKt: the platform implementation in use.
package app.platform;

import compat.ThrowableHelper;

import util.exception.SuppressingThrowableHelper;

public final class PlatformSupport {
  public static final ThrowableHelper IMPLEMENTATION = new SuppressingThrowableHelper();

  private PlatformSupport() {
  }
}
