// Stand-in for the Kotlin runtime's SetBuilder: a set filled in place.
package builders;

import java.util.LinkedHashSet;

public final class SetBuilder extends LinkedHashSet {
}
