/*
 * Records one throwable as suppressed by another, choosing the method by platform version.
 */
package util.exception;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public class SuppressingThrowableHelper extends compat.ThrowableHelper {
  @Override // compat.ThrowableHelper
  public final void suppress(Throwable cause, Throwable exception) {
    Intrinsics.checkNotNullParameter(cause, "cause");
    Intrinsics.checkNotNullParameter(exception, "exception");
    Integer version = PlatformVersion.value;
    // Below KitKat the parent's implementation is used; from KitKat on, or when the version is
    // null, Throwable.addSuppressed is called directly.
    if (version != null && version.intValue() < Build.VERSION_CODES.KITKAT) {
      super.suppress(cause, exception);
    } else {
      cause.addSuppressed(exception);
    }
  }
}
