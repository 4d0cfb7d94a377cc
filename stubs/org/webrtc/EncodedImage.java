// Stands in for WebRTC's encoded image (no payload here).
package org.webrtc;

public class EncodedImage {
}
