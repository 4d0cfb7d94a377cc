/*
 * MultiTypeHandler is one class whose constructor arguments pick one of many unrelated roles, and
 * most tests build it for a single role. The roles covered are field descriptor building, camera
 * capture sessions, a map binder proxy, cached availability checks, messenger result handling,
 * transport backend discovery, PAT section parsing, style attribute lookup, download listeners,
 * video capture forwarding and future failure handling. Robolectric shadows supply the camera,
 * looper, package manager and binder plumbing. Tests that post work idle the main looper so
 * callbacks run before the asserts.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.view.Surface;
import app.camera3.OutputResults;
import app.camera3.ProxyHandle;
import app.media2.LoadCallback;
import app.tasks.Task;
import availability.Availability;
import bits.BitReader;
import bytes.ParsableByteReader;
import camera.compat.DeviceHandlerHolder;
import client.ApiFeature;
import codec.ScalingList;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import encoding.FieldDescriptors;
import encoding.FieldSpec;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import maps.MapProxy;
import messaging.MessengerClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.xml.sax.helpers.AttributesImpl;
import props.PropertyBuilder;
import props.Protobuf;
import recorder.RecordController;
import session.OutputConfig;
import session.SessionConfig;
import session.SessionConfigImpl;
import ts.SectionHandler;
import ts.StreamExtractor;
import xml.StyleRule;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHandlerTest {
  /**
   * This empty subclass is the class named in the discovery metadata, so the lookup result can be
   * checked by type.
   */
  public static final class TestBackend extends CctBackendFactory {
  }

  @Test
  public void fieldDescriptorBuilderKeepsTheNameAndACopyOfItsProperties() {
    // buildRequest snapshots the current properties, so setting a later listener does not change a
    // spec that is already built.
    MultiTypeHandler builder = FieldDescriptors.named("confidence");
    PropertyBuilder tag = new PropertyBuilder(10);
    tag.tag = 1;
    builder.setParseListener(tag);
    FieldSpec spec = builder.buildRequest();
    PropertyBuilder later = new PropertyBuilder(10);
    later.tag = 2;
    builder.setParseListener(later);
    assertEquals("confidence", spec.name);
    // The spec still holds tag 1 even though tag 2 was set afterwards.
    assertEquals(1, ((Protobuf) spec.properties.get(Protobuf.class)).tag());
    // With no listener set, the properties map is empty.
    assertTrue(FieldDescriptors.named("x").buildRequest().properties.isEmpty());
  }

  @Test
  public void captureSessionOpensOnTheDeviceAndRefusesHighSpeed() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    CameraManager manager = context.getSystemService(CameraManager.class);
    // A fake camera 0 with default characteristics lets openCamera succeed.
    shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    CameraDevice[] device = new CameraDevice[1];
    Handler main = new Handler(Looper.getMainLooper());
    manager.openCamera("0", new CameraDevice.StateCallback() {
      @Override public void onOpened(CameraDevice camera) { device[0] = camera; }
      @Override public void onDisconnected(CameraDevice camera) { }
      @Override public void onError(CameraDevice camera, int error) { }
    }, main);
    // openCamera reports through the main handler, so device[0] is set only after the looper is
    // idled.
    shadowOf(Looper.getMainLooper()).idle();
    boolean[] configured = new boolean[1];
    CameraCaptureSession.StateCallback state = new CameraCaptureSession.StateCallback() {
      @Override public void onConfigured(CameraCaptureSession session) { configured[0] = true; }
      @Override public void onConfigureFailed(CameraCaptureSession session) { }
    };
    // One output surface is backed by a texture. The first SessionConfigImpl argument is 0 here,
    // and the test below shows that 1 is refused.
    List<OutputConfig> outputs = List.of(new OutputConfig(new Surface(new SurfaceTexture(0)), "2"));
    MultiTypeHandler handler = new MultiTypeHandler(device[0], new DeviceHandlerHolder(main));
    // Runnable::run delivers callbacks inline, and idling the looper lets configuration finish, so
    // onConfigured has fired before the assert.
    handler.createCaptureSession(new SessionConfig(new SessionConfigImpl(0, outputs, Runnable::run, state, null)));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(configured[0]);
    try {
      // A session type of 1 is refused with an IllegalArgumentException that names the API level
      // it needs.
      handler.createCaptureSession(new SessionConfig(new SessionConfigImpl(1, outputs, Runnable::run, state, null)));
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("High speed capture sessions not supported until API 23", e.getMessage());
    }
    try {
      // A null executor fails validation with its own message.
      MultiTypeHandler.validateSessionConfig(device[0], new SessionConfig(new SessionConfigImpl(0, outputs, null, state, null)));
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("Invalid executor", e.getMessage());
    }
  }

  @Test
  public void mapBinderSendsCodesAndReadsReplies() throws Exception {
    List<Integer> codes = new ArrayList<>();
    int[] mapType = new int[1];
    IBinder[] listener = new IBinder[1];
    // The fake remote binder records every transaction code and checks the delegate interface
    // token. It replies with a float for code 2 and a zero int for code 1.
    Binder remote = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        codes.add(code);
        data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
        if (code == 16) mapType[0] = data.readInt();
        if (code == 36) listener[0] = data.readStrongBinder();
        reply.writeNoException();
        if (code == 2) reply.writeFloat(21f);
        // getCameraPosition reads the zero int as an absent position and returns null.
        if (code == 1) reply.writeInt(0);
        return true;
      }
    };
    MultiTypeHandler map = new MultiTypeHandler(new MapProxy(remote));
    assertEquals(21f, map.getMaxZoom(), 0f);
    assertNull(map.getCameraPosition());
    map.setMapType(4);
    // Even a null listener is sent as a transaction, so code 36 appears in the list.
    map.setOnMapClickListener(null);
    // Each call sends one code in call order: max zoom 2, camera position 1, map type 16, click
    // listener 36.
    assertEquals(List.of(2, 1, 16, 36), codes);
    assertEquals(4, mapType[0]);
    double[] clicked = new double[2];
    // A real listener is passed as a binder, which the fake captures so the test can call it
    // directly.
    map.setOnMapClickListener((latitude, longitude) -> {
      clicked[0] = latitude;
      clicked[1] = longitude;
    });
    Parcel click = Parcel.obtain();
    click.writeDouble(1.5);
    click.writeDouble(-2.5);
    click.setDataPosition(0);
    // Transaction 1 on the listener binder carries two doubles, which are read as latitude and
    // then longitude.
    assertTrue(((Binder) listener[0]).transact(1, click, null, 0));
    assertEquals(1.5, clicked[0], 0);
    assertEquals(-2.5, clicked[1], 0);
  }

  @Test
  public void availabilityIsCachedAndAZeroAtAHigherVersionAnswersLowerOnes() {
    int[] asked = new int[1];
    // The stub counts its calls and reports status 2 above version 15, and 0 otherwise.
    MultiTypeHandler cache = new MultiTypeHandler(new Availability() {
      @Override
      public int getStatus(Context context, int minVersion) {
        asked[0]++;
        return minVersion > 15 ? 2 : 0;
      }
    });
    Context context = RuntimeEnvironment.getApplication();
    // 12 asks and caches 0. 10 is answered from that cached 0 at a higher version without asking.
    // 20 asks once and then hits the cache, so there are two calls in total.
    assertEquals(0, cache.getRequestCode(context, new ApiFeature(12)));
    assertEquals(0, cache.getRequestCode(context, new ApiFeature(10)));
    assertEquals(2, cache.getRequestCode(context, new ApiFeature(20)));
    assertEquals(2, cache.getRequestCode(context, new ApiFeature(20)));
    assertEquals(2, asked[0]);
    // clearCache drops the cached answers, so the next lookup asks again.
    cache.clearCache();
    cache.getRequestCode(context, new ApiFeature(20));
    assertEquals(3, asked[0]);
  }

  @Test
  public void messengerResultIsResentOnlyWhenItNamesTheMessenger() {
    Bundle sent = new Bundle();
    // The stub records what it sends and returns an already completed task.
    MessengerClient messenger = new MessengerClient() {
      @Override
      public Task send(Bundle data) {
        sent.putAll(data);
        Task task = new Task();
        task.setResult("resent");
        return task;
      }
    };
    Bundle data = new Bundle();
    data.putString("k", "v");
    MultiTypeHandler continuation = new MultiTypeHandler(messenger, data, 7);
    Task plain = new Task();
    plain.setResult(new Bundle());
    // A reply without the google.messenger key passes through as the same task.
    assertSame(plain, continuation.checkMessengerResult(plain));
    Bundle reply = new Bundle();
    reply.putString("google.messenger", "x");
    Task success = new Task();
    success.setResult(reply);
    // A reply carrying the key makes the continuation resend the original data and return the
    // messenger's new task.
    assertEquals("resent", ((Task) continuation.checkMessengerResult(success)).getResult());
    assertEquals("v", sent.getString("k"));
  }

  @Test
  public void backendFactoryIsFoundThroughTheDiscoveryServiceMetaData() {
    Context context = RuntimeEnvironment.getApplication();
    ServiceInfo info = new ServiceInfo();
    info.packageName = context.getPackageName();
    info.name = TransportBackendDiscovery.class.getName();
    info.metaData = new Bundle();
    // The metadata key is backend: plus the factory class name, and its value is a comma-separated
    // list with a blank item. legacy, the last item, must still resolve.
    info.metaData.putString("backend:" + TestBackend.class.getName(), "cct, ,legacy");
    shadowOf(context.getPackageManager()).addOrUpdateService(info);
    MultiTypeHandler registry = new MultiTypeHandler(context, null, 12);
    assertTrue(registry.findBackendFactory("legacy") instanceof TestBackend);
    // A name missing from the list yields null rather than an exception.
    assertNull(registry.findBackendFactory("other"));
  }

  @Test
  public void patSectionRegistersOneReaderPerNewPid() {
    StreamExtractor extractor = new StreamExtractor();
    extractor.readers.put(0, "pat");
    // Only PID 0 is mapped before consume. Afterwards PID 0 is gone, a SectionHandler sits under
    // PID 0x100 as the single entry, and one table is pending.
    byte[] section = {0, (byte) 0x80, 0, 0, 0, 0, 0, 0, 0, 1, (byte) 0xE1, 0x00, 0, 0, (byte) 0xE0, 0x10, 0, 2, (byte) 0xE1, 0x00};
    ParsableByteReader reader = new ParsableByteReader(section.length);
    reader.data = section;
    new MultiTypeHandler(extractor).consume(reader);
    assertTrue(extractor.readers.get(0x100) instanceof SectionHandler);
    assertEquals(1, extractor.pendingTables);
    assertEquals(1, extractor.readers.size());
  }

  @Test
  public void inlineStyleWinsOverClassRulesAndTheRawAttribute() {
    AttributesImpl attributes = new AttributesImpl();
    // The inline style, a class rule and a plain stroke attribute all set colours, so each lookup
    // shows which source wins.
    attributes.addAttribute("", "style", "style", "CDATA", "fill:#ff0000; opacity: 0.5");
    attributes.addAttribute("", "class", "class", "CDATA", "a");
    attributes.addAttribute("", "stroke", "stroke", "CDATA", "#000000");
    HashMap styles = new HashMap();
    styles.put("a", new StyleRule("fill:#00ff00;stroke:#0000ff"));
    MultiTypeHandler style = new MultiTypeHandler(attributes, styles);
    // fill comes from the inline style, which beats the class rule's green.
    assertEquals(Integer.valueOf(0xff0000), style.getColorAttribute("fill"));
    // stroke is absent from the inline style, so the class rule's blue beats the plain stroke
    // attribute.
    assertEquals(Integer.valueOf(0x0000ff), style.getColorAttribute("stroke"));
    // opacity is parsed from the inline style despite the space after its colon.
    assertEquals(0.5f, style.getFloatAttribute("opacity"), 0f);
    // An attribute found in no source gives null.
    assertNull(style.getAttribute("missing"));
  }

  @Test
  public void downloadListenersAreCalledOnceWithTheResult() {
    MultiTypeHandler listeners = new MultiTypeHandler();
    List<Integer> results = new ArrayList<>();
    // The callback records only the result and ignores the error argument.
    LoadCallback callback = (result, error) -> results.add(result);
    ((Set) listeners.primary).add(callback);
    // The first notification delivers 1 and the second delivers nothing, so the listener is called
    // once.
    listeners.notifyListeners(null, true);
    listeners.notifyListeners(null, false);
    assertEquals(List.of(1), results);
  }

  @Test
  public void videoCaptureResultsAndErrorsReachTheRecorderThroughTheExecutor() throws Exception {
    List<String> calls = new ArrayList<>();
    RecordController recorder = new RecordController() {
      @Override public void updateTimer(long elapsed, boolean animated) { calls.add("timer " + elapsed); }
      @Override public void stop(boolean failed) { calls.add("stop " + failed); }
    };
    File saved = File.createTempFile("video", ".mp4");
    // The inner handler holds the output file and the recorder. The outer one forwards each call
    // through the executor, which runs it inline here.
    MultiTypeHandler inner = new MultiTypeHandler(saved, recorder, 0);
    MultiTypeHandler forwarding = new MultiTypeHandler((Executor) Runnable::run, inner, 4);
    // A saved result stops recording without failure. The error then resets the timer to -1 and
    // stops with failure, in that order.
    forwarding.handleRequest(new OutputResults(null));
    forwarding.reportError(3, "boom", new RuntimeException());
    assertEquals(List.of("stop false", "timer -1", "stop true"), calls);
  }

  @Test
  public void futureFailureClosesTheHandleOrIsRethrown() {
    boolean[] closed = new boolean[1];
    // Closing the handle only sets the flag the test checks.
    ProxyHandle handle = () -> closed[0] = true;
    // With 3 and a handle, a failure closes the handle instead of throwing.
    new MultiTypeHandler(3, handle).onFailure(new RuntimeException());
    assertTrue(closed[0]);
    try {
      // With 4 and no handle, the failure is rethrown as an IllegalStateException.
      new MultiTypeHandler(4, null).onFailure(new RuntimeException());
      fail();
    } catch (IllegalStateException e) {
      assertEquals("SurfaceReleaseFuture did not complete nicely.", e.getMessage());
    }
    MultiTypeHandler matrix = new MultiTypeHandler(19);
    // Only the 4x4 lists are set, so the 8x8 slot stays null and is printed as null.
    matrix.primary = new ScalingList[] {new ScalingList(new int[] {1})};
    assertEquals("ScalingMatrix{ScalingList4x4=[[1]]\n, ScalingList8x8=null\n}", matrix.toString());
  }
}
