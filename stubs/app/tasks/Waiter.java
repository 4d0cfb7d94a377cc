// Stand-in for Play Services Tasks' blocking waiter: opens its latch when the task succeeds, fails or is canceled.
package app.tasks;

import java.util.concurrent.CountDownLatch;

public final class Waiter implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final Object latch = new CountDownLatch(1);

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) latch).countDown();
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) latch).countDown();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) latch).countDown();
    }
}
