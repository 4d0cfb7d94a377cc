// Stand-in for Room's InvalidationTracker.Observer: told which tables changed.
package invalidation;

import java.util.Set;

public interface TableObserver {
    void notifyTables(Set tables);
}
