// Stand-in for Firebase Messaging's intent task: the intent it handles, finished once.
package messaging;

import android.content.Intent;

public final class IntentTask {
    public final Intent intent;
    public boolean finished;

    public IntentTask(Intent intent) {
        this.intent = intent;
    }

    public void finish() {
        this.finished = true;
    }
}
