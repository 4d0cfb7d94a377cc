// Stands in for the camera library's option value held in a multi-value set.
package detection;

public class ConfigItem {
}
