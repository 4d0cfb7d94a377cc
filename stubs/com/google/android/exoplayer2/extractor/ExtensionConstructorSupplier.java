// Stand-in for the media player's extension extractor constructor supplier (renamed library interface).
package com.google.android.exoplayer2.extractor;

import java.lang.reflect.Constructor;

public interface ExtensionConstructorSupplier {
    Constructor getConstructor() throws ReflectiveOperationException;
}
