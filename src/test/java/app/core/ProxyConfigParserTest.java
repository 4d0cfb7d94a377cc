/*
 * Checks that ProxyConfigParser reads host, port, username and password from a TDLib JSON object,
 * including what it does when the port or password has the wrong JSON type.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.drinkless.tdlib.TdApi;
import org.junit.Test;

public class ProxyConfigParserTest {
  /**
   * Host and username are fixed, so each test varies only the port and password values. Passing
   * null adds a member whose value is null.
   */
  private static ProxyConfigParser parse(TdApi.JsonValue port, TdApi.JsonValue password) {
    return new ProxyConfigParser(new TdApi.JsonValueObject(new TdApi.JsonObjectMember[] {
      new TdApi.JsonObjectMember("host", new TdApi.JsonValueString("proxy.local")),
      new TdApi.JsonObjectMember("port", port),
      new TdApi.JsonObjectMember("username", new TdApi.JsonValueString("user")),
      new TdApi.JsonObjectMember("password", password)
    }));
  }

  @Test
  public void readsHostPortUserAndPassword() {
    ProxyConfigParser config = parse(new TdApi.JsonValueNumber(1080.0), new TdApi.JsonValueString("secret"));
    assertEquals("proxy.local", config.host);
    assertEquals(1080, config.port);
    assertEquals("user", config.username);
    assertEquals("secret", config.password);
  }

  @Test
  public void portAsTextOrOtherTypes() {
    // A numeric string such as "443" is parsed as the port, while non-numeric text or an object
    // gives port 0. A password that is a number rather than a string is left null.
    assertEquals(443, parse(new TdApi.JsonValueString("443"), null).port);
    assertEquals(0, parse(new TdApi.JsonValueString("port"), null).port);
    ProxyConfigParser config = parse(new TdApi.JsonValueObject(new TdApi.JsonObjectMember[0]), new TdApi.JsonValueNumber(1));
    assertEquals(0, config.port);
    assertNull(config.password);
  }
}
