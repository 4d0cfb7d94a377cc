// Stand-in for the location picker's state (location host): the pending location request.
package geo;

import work.TaskHandle;

public class MapState {
    public TaskHandle locationTask;
}
