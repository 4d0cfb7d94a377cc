// Stands in for Firebase's ComponentRegistrarProcessor, renamed, with the provider's get().
package registry;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List process(ComponentRegistrar registrar);

    Object get();
}
