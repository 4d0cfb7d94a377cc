/*
 * Callbacks a list owner implements to hear of list replacement, item and message range changes,
 * visibility, position and general updates. No method has a default, so an implementer must supply
 * all eight.
 */
package app.callback;

import java.util.List;

import org.drinkless.tdlib.TdApi;

import app.core.Update;

public interface MessageListener {
  void onListChanged(List list, int event);

  void onItemRangeChanged(Object list, int positionStart, int itemCount);

  void onVisibilityChanged(boolean visible);

  void onPositionChanged(int position);

  void onMessageAdded(TdApi.Message message, int position);

  void onMessageRangeChanged(TdApi.Message message, int positionStart, int itemCount);

  void onItemChanged(Object obj, int position);

  void onUpdate(Update update);
}
