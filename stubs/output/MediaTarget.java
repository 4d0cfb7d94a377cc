// Stands in for the Transcoder library's output sink, renamed.
package output;

public interface MediaTarget {
}
