// Stands in for WebRTC's codec status codes.
package org.webrtc;

public enum VideoCodecStatus {
    OK
}
