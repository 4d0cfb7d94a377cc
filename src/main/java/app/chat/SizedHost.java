/*
 * Anything that reports a content height as an int.
 */
package app.chat;

public interface SizedHost {
  int getContentHeight();
}
