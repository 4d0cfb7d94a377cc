/*
 * Holds loosely typed session state and can open a camera capture session once its output surfaces
 * are ready. One constructor derives state from a quirk container: a named task when the
 * capture-session quirk is present, otherwise an already completed null result. Snapshots copy all
 * six fields into a SessionSnapshot, and the snapshot constructor copies them back. The static
 * session opener first gathers each output's surface future, then chains the session-opening
 * function on the shared executor.
 */
package app.camera2;

import android.hardware.camera2.CameraDevice;
import android.net.Uri;

import app.futures.ExecutorTask;
import app.futures.FutureChain;

import app.callback.CaptureOwner;
import app.camera.OpenSessionFunction;
import app.camera.OutputConfig;
import app.camera.SessionCallback;
import app.camera.SessionOpener;
import app.detection.ImmediateResults;
import app.detection.LogUtil;

import java.util.ArrayList;
import java.util.List;

import app.snapshot.SessionSnapshot;

import app.quirklist.Container;

import app.session.SessionStateCallback;

import app.quirks.CaptureSessionQuirk;

public final class CameraSessionOptions {
  public Object sessionState;
  public Object extra;
  public boolean isEnabled;
  public Object callbackHandler;
  public boolean isReady;
  public Object label;

  public CameraSessionOptions(String label, Uri sessionState, String extra, String callbackHandler, boolean isEnabled, boolean isReady) {
    this.label = label;
    this.sessionState = sessionState;
    this.extra = extra;
    this.callbackHandler = callbackHandler;
    this.isEnabled = isEnabled;
    this.isReady = isReady;
  }

  public CameraSessionOptions() {
  }

  /**
   * The session callback receives this object, so it is wired before the quirk check decides the
   * state.
   */
  public CameraSessionOptions(Container features) {
    this.label = new Object();
    this.callbackHandler = new SessionCallback(this);
    this.isEnabled = features.contains(CaptureSessionQuirk.class);

    if (this.isEnabled) {
      this.sessionState = LogUtil.createNamedTask(new CaptureOwner(6, this));
    } else {
      this.sessionState = ImmediateResults.of(null);
    }
  }

  public CameraSessionOptions(SessionSnapshot snapshot) {
    this.label = snapshot.label;
    this.sessionState = snapshot.sessionState;
    this.extra = snapshot.extra;
    this.callbackHandler = snapshot.callbackHandler;
    this.isEnabled = snapshot.enabled;
    this.isReady = snapshot.ready;
  }

  /**
   * All surface futures are combined into one task. The opening function runs only after that task
   * completes, and it is given the device, opener, state callback and configs.
   */
  public static FutureChain createSession(
      CameraDevice cameraDevice,
      SessionOpener handler,
      SessionStateCallback sessionStateCallback,
      List configs,
      ArrayList deferrableSurfaces) {

    ArrayList surfaces = new ArrayList<>();

    for (OutputConfig deferrableSurface : (ArrayList<OutputConfig>) deferrableSurfaces) {
      surfaces.add(deferrableSurface.getSurfaceFuture());
    }

    // The surface futures are copied into a fresh list before they are handed to the combining
    // task.
    ArrayList outputFutureList = new ArrayList<>(surfaces);
    ExecutorTask outputFutureTask = new ExecutorTask(outputFutureList, false, LogUtil.getStoreInstance());

    FutureChain futureTask = FutureChain.from(outputFutureTask);

    // 创建 session, 并绑定 sessionStateCallback
    return futureTask.transform(new OpenSessionFunction(handler, cameraDevice, sessionStateCallback, configs), LogUtil.getStoreInstance());
  }

  /**
   * The snapshot copies label, state, extra, callback handler and both flags; passing it to the
   * snapshot constructor restores them.
   */
  public final SessionSnapshot snapshot() {
    return new SessionSnapshot(this);
  }

  public final void setLabel(CharSequence label) {
    this.label = label;
  }
}
