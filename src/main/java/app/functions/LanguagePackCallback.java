/*
 * Callback that receives a single boolean result.
 */
package app.functions;

public interface LanguagePackCallback {
  void accept(boolean result);
}
