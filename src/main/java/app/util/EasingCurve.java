package app.util;

public final class EasingCurve {
  private EasingCurve() {
  }

  public static void checkNotNull(Object value) {
    if (value == null) {
      throw new NullPointerException();
    }
  }

  public static void checkNotNull(Object value, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
  }

  public static void checkNotNullParameter(Object value, String name) {
    if (value == null) {
      throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }
  }

  public static void checkParameter(Object value, String name) {
    checkNotNullParameter(value, name);
  }

  public static void checkParameterNotNull(Object value, String name) {
    checkNotNullParameter(value, name);
  }

  public static void checkArgumentNotNull(Object value, String name) {
    checkNotNullParameter(value, name);
  }

  public static void checkNotNullExpressionValue(Object value, String expression) {
    if (value == null) {
      throw new NullPointerException(expression + " must not be null");
    }
  }

  public static void checkNotNullExpression(Object value, String expression) {
    checkNotNullExpressionValue(value, expression);
  }

  public static void checkExpressionNotNull(Object value, String expression) {
    checkNotNullExpressionValue(value, expression);
  }

  public static void checkValueNotNull(Object value, String expression) {
    checkNotNullExpressionValue(value, expression);
  }

  public static boolean areEqual(Object first, Object second) {
    return first == null ? second == null : first.equals(second);
  }

  public static int interpolate(float fraction, int start, int end) {
    return start + Math.round((end - start) * fraction);
  }

  public static void checkNotNullOrdinal(int ordinal, String name) {
    checkNotNullParameter(ordinal, name);
  }

  public static void i(Object value, String name) {
    checkNotNullParameter(value, name);
  }

  public static boolean equal(Object first, Object second) {
    return areEqual(first, second);
  }

  public static void requireParam(Object value, String name) {
    checkNotNullParameter(value, name);
  }

  public static void requireValue(Object value, String expression) {
    checkNotNullExpressionValue(value, expression);
  }

  public static java.util.Set build(java.util.Set builder) {
    return java.util.Collections.unmodifiableSet(builder);
  }
}
