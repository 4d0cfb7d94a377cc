// Stands in for Play Services' Result.
package result;

public interface ApiResult {
}
