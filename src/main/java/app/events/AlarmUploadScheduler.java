/*
 * Sets one-shot alarms that fire an upload broadcast for a backend; the request code is the
 * backend name's hash, so each backend reuses a single PendingIntent slot.
 */
package app.events;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import target.EventTarget;

/**
 * Schedules the next upload of a backend's events as an alarm, backing off with each attempt.
 */
public final class AlarmUploadScheduler implements UploadScheduler {
    public static final String ACTION_UPLOAD = "app.events.UPLOAD";
    private final Context context;

    public AlarmUploadScheduler(Context context) {
        this.context = context;
    }

    public void enqueue(EventTarget target, int attempt, boolean force) {
        Intent intent = new Intent(ACTION_UPLOAD).setPackage(context.getPackageName()).putExtra("backend", target.name).putExtra("attempt", attempt);
        int flags = PendingIntent.FLAG_IMMUTABLE;
        // Unless forced, an alarm already pending is kept; FLAG_NO_CREATE only looks it up, and
        // intent matching ignores extras, so a different attempt still matches.
        if (!force && PendingIntent.getBroadcast(context, target.name.hashCode(), intent, flags | PendingIntent.FLAG_NO_CREATE) != null) {
            return;
        }
        // FLAG_UPDATE_CURRENT puts the new attempt extra on the existing PendingIntent.
        PendingIntent operation = PendingIntent.getBroadcast(context, target.name.hashCode(), intent, flags | PendingIntent.FLAG_UPDATE_CURRENT);
        // Doubles from 30 s per attempt, capped at attempt 8: attempt 0 gives 30000 ms, attempt 3
        // gives 240000 ms, attempt 8 or more gives 7680000 ms.
        long delay = 30000L << Math.min(attempt, 8);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delay, operation);
    }
}
