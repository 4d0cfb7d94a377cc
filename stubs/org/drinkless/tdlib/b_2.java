// Stand-in for the messaging client library's result handler (obfuscated name): receives each answer.
package org.drinkless.tdlib;

public interface b_2 {
  void m(TdApi.Object object);
}
