// Stand-in for the camera library's options value that carries one flag.
package app.options;

public final class FlagOptions {
  public final boolean enabled;

  public FlagOptions(boolean enabled) {
    this.enabled = enabled;
  }
}
