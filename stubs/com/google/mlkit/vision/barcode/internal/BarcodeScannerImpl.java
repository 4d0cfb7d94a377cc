// Stand-in for ML Kit's barcode scanner (no model here): its closed flag, its load-and-call task and its cancellation token source (the last two are itself).
package com.google.mlkit.vision.barcode.internal;

import app.scanner.BarcodeScanner;
import app.scanner.BarcodeScannerOptions;
import app.tasks.Task;
import app.tasks.TaskImpl;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BarcodeScannerImpl implements BarcodeScanner {
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final BarcodeScannerImpl task = this;
    public final BarcodeScannerImpl cancellationTokenSource = this;
    public final BarcodeScannerOptions options;

    public BarcodeScannerImpl(BarcodeScannerOptions options) {
        this.options = options;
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
