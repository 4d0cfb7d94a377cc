// Stand-in for the Play Services Maps bitmap descriptor factory interface.
package bitmaps;

import android.os.IInterface;

public interface DescriptorFactory extends IInterface {
}
