package util.exception;

import app.util.EasingCurve;

public class SuppressingThrowableHelper extends compat.ThrowableHelper {
  @Override // compat.ThrowableHelper
  public final void suppress(Throwable cause, Throwable exception) {
    EasingCurve.checkParameter(cause, "cause");
    EasingCurve.checkParameter(exception, "exception");
    // Throwable.addSuppressed is only available from API level 19, so older levels use the
    // superclass. A null version counts as new enough.
    Integer num = PlatformVersion.value;
    if (num != null && num.intValue() < 19) {
      super.suppress(cause, exception);
    } else {
      cause.addSuppressed(exception);
    }
  }
}
