/*
 * Reads proxy host, port, username and password from a TDLib JSON object. The object's members are
 * first copied into a map, and each field is then picked out by key and type.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

import org.drinkless.tdlib.TdApi;

import app.util.FileUtil;

public final class ProxyConfigParser {
  public final String host, username, password;
  public final int port;

  public ProxyConfigParser(TdApi.JsonValueObject json) {
    Map<String, TdApi.JsonValue> object = null;
    // Always true for a non-null argument. A null argument leaves the map null, so the first
    // lookup throws NullPointerException.
    if (json instanceof TdApi.JsonValueObject) {
      TdApi.JsonValueObject jsonObject = (TdApi.JsonValueObject) json;
      object = new HashMap<>(jsonObject.members.length);
      for (TdApi.JsonObjectMember member : jsonObject.members) {
        // With duplicate keys, the later member overwrites the earlier one.
        object.put(member.key, member.value);
      }
    }

    TdApi.JsonValue hostJson = object.get("host");
    // Missing or non-string values become null; the same rule holds for username and password.
    host = hostJson instanceof TdApi.JsonValueString ? ((TdApi.JsonValueString) hostJson).value : null;

    TdApi.JsonValue portJson = object.get("port");
    // A JSON number is truncated to int (1080.9 becomes 1080). A string goes through
    // FileUtil.parseInt with 0 as its first argument. Anything else yields 0.
    port = portJson instanceof TdApi.JsonValueNumber ? (int) ((TdApi.JsonValueNumber) portJson).value :
      portJson instanceof TdApi.JsonValueString ? FileUtil.parseInt(0, ((TdApi.JsonValueString) portJson).value) : 0;

    TdApi.JsonValue usernameJson = object.get("username");
    username = usernameJson instanceof TdApi.JsonValueString ? ((TdApi.JsonValueString) usernameJson).value : null;

    TdApi.JsonValue passwordJson = object.get("password");
    password = passwordJson instanceof TdApi.JsonValueString ? ((TdApi.JsonValueString) passwordJson).value : null;

  }
}
