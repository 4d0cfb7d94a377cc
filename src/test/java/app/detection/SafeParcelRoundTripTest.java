/*
 * Round-trips parcelable value classes through a Parcel and checks that fields come back,
 * including nested parcels, arrays and nulls. The roundTrip helper writes, rewinds, checks the
 * header int, rewinds again and reads with the creator. It then requires that reading consumed
 * every written byte. The last test shows that a creator refuses data that does not start with the
 * object header.
 */
package app.detection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelRoundTripTest {
  /**
   * Returns the object the creator rebuilt. The parcel is recycled first, so only that object may
   * be used afterwards.
   */
  private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    value.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    // The first int written must be the object header: the high 16 bits all set and the low 16
    // bits equal to 20293.
    assertEquals(0xFFFF0000 | 20293, parcel.readInt());
    // Rewinding again lets the creator read the header itself.
    parcel.setDataPosition(0);
    T back = creator.createFromParcel(parcel);
    // Ending exactly at dataSize shows the reader consumed every field the writer emitted, with no
    // unread tail.
    assertEquals(parcel.dataSize(), parcel.dataPosition());
    parcel.recycle();
    return back;
  }

  @Test
  public void barcodeComesBackWithItsNestedParcels() {
    Point[] corners = {new Point(1, 2), new Point(3, 4)};
    // Several nested parcelables are filled and three nested slots are null, so both present and
    // absent nested objects are covered alongside arrays, a boolean and a double.
    BarcodeData barcode = new BarcodeData(256, "shown", "raw", 7, corners, new PositionInfo(), new ErrorDetail(2, "+100"),
        new ContactInfo(), null, new PhoneInfo(), null, new WifiDetails(), new GeoPointInfo(), null, new byte[] {9, 8}, true, 0.75d);
    BarcodeData back = roundTrip(barcode, BarcodeData.CREATOR);
    assertEquals(256, back.formatId);
    assertEquals("shown", back.displayValue);
    assertEquals("raw", back.rawValue);
    assertEquals(7, back.format);
    assertArrayEquals(corners, back.cornerPoints);
    assertEquals(2, back.errorInfo.code);
    assertEquals("+100", back.errorInfo.message);
    assertTrue(back.position instanceof PositionInfo && back.contactInfo != null && back.phoneInfo != null);
    assertTrue(back.wifiInfo != null && back.geoPoint != null);
    assertNull(back.emailInfo);
    assertNull(back.smsInfo);
    assertNull(back.calendarEvent);
    assertArrayEquals(new byte[] {9, 8}, back.rawBytes);
    assertTrue(back.isInverted);
    assertEquals(0.75d, back.confidence, 0d);
  }

  @Test
  public void smallParcelsComeBackEqualAndNullsStayNull() {
    // A null string field survives the round trip as null, not as an empty string.
    ErrorDetail detail = roundTrip(new ErrorDetail(5, null), ErrorDetail.CREATOR);
    assertEquals(5, detail.code);
    assertNull(detail.message);
    StatusMessageParcel status = roundTrip(new StatusMessageParcel(404, "gone"), StatusMessageParcel.CREATOR);
    assertEquals(404, status.statusCode);
    assertEquals("gone", status.message);
    StringPairParcel pair = roundTrip(new StringPairParcel("a", "b"), StringPairParcel.CREATOR);
    assertEquals("a", pair.first);
    assertEquals("b", pair.second);
    // newArray must build an array of the concrete class, not Object[].
    assertSame(StringPairParcel[].class, StringPairParcel.CREATOR.newArray(1).getClass());
  }

  @Test(expected = IllegalArgumentException.class)
  public void readingSomethingElseThanAnObjectIsRefused() {
    Parcel parcel = Parcel.obtain();
    // A first int of 1 differs from the object header, so createFromParcel throws
    // IllegalArgumentException.
    parcel.writeInt(1);
    parcel.writeInt(0);
    parcel.setDataPosition(0);
    ErrorDetail.CREATOR.createFromParcel(parcel);
  }
}
