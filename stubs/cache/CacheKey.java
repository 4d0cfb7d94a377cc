// Stands in for the media-transcoding library's pair key (track type, part index) of the timer cache.
package cache;

public record CacheKey(Object first, Object second) {
}
