// Stand-in for the media player's analytics listener interface.
package analytics;

public interface AnalyticsSink {
}
