/*
 * Checks ResultForwarder's two modes. With a status consumer, it forwards the result's status
 * unchanged, null included. With a Completer, it turns the status into a Boolean result or a
 * StatusException.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import api.StatusException;

import com.google.android.gms.common.api.Status;

import org.junit.Test;

import tasks.Completer;

public class ResultForwarderTest {

    @Test
    public void holderModePassesTheStatusThrough() {
        Status[] got = {new Status(1, "unset")};
        Status status = new Status(7, "network");
        new ResultForwarder(s -> got[0] = s).onResult(new StatusResult(status));
        assertSame(status, got[0]);
        new ResultForwarder(s -> got[0] = s).onResult(new StatusResult(null));
        assertNull(got[0]);
    }

    @Test
    public void completerModeGivesTrueOnSuccessAndAStatusExceptionOtherwise() {
        Completer ok = new Completer();
        // Status code 0 counts as success: the completer gets TRUE and no exception.
        new ResultForwarder(ok).onResult(new StatusResult(new Status(0, null)));
        assertEquals(Boolean.TRUE, ok.result);
        assertNull(ok.exception);

        Completer failed = new Completer();
        Status status = new Status(17, "api not connected");
        // A non-zero code fails the completer with a StatusException that holds the same Status
        // object, and the result stays null.
        new ResultForwarder(failed).onResult(new StatusResult(status));
        assertSame(status, ((StatusException) failed.exception).status);
        assertNull(failed.result);

        Completer empty = new Completer();
        // A null status becomes code 8, and the message reads as the code, a colon and the reason
        // about the location service.
        new ResultForwarder(empty).onResult(new StatusResult(null));
        assertEquals(8, ((StatusException) empty.exception).status.statusCode);
        assertEquals("8: Got null status from location service", empty.exception.getMessage());
    }
}
