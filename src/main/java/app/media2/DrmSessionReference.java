/*
 * Something that can be let go through a single release call.
 */
package app.media2;

public interface DrmSessionReference {
    void release();
}
