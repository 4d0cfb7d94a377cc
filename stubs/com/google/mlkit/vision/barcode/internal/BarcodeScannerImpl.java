// Stand-in for ML Kit's barcode scanner (no model here): its closed flag a, its load-and-call queue b and its cancellation token c are itself.
package com.google.mlkit.vision.barcode.internal;

import app.scanner.BarcodeScanner;
import app.scanner.BarcodeScannerOptions;
import app.tasks.Task;
import app.tasks.TaskImpl;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BarcodeScannerImpl implements BarcodeScanner {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final BarcodeScannerImpl b = this;
    public final BarcodeScannerImpl c = this;
    public final BarcodeScannerOptions X;

    public BarcodeScannerImpl(BarcodeScannerOptions options) {
        this.X = options;
    }

    public Task callAfterLoad(BarcodeScannerOptions model, Callable call, AtomicBoolean cancelled) {
        TaskImpl task = new TaskImpl();
        if (cancelled.get()) {
            task.cancel();
            return task;
        }
        try {
            task.setResult(call.call());
        } catch (Exception e) {
            task.setException(e);
        }
        return task;
    }
}
