// Stand-in for the Play Services task completion source wrapper (Play Services host); only held.
package api;

public final class TaskSourceWrapper {
}
