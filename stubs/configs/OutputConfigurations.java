// Stand-in for the camera library's output-configuration factory.
package configs;

import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

public final class OutputConfigurations {
  private OutputConfigurations() {
  }

  public static <T> OutputConfiguration create(Size size, Class<T> klass) {
    return new OutputConfiguration(size, klass);
  }
}
