// Stand-in for WorkManager's Room database: only its type is used.
package androidx.work.impl;

public class WorkDatabase {
}
