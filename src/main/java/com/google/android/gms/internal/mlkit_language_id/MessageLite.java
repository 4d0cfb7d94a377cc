package com.google.android.gms.internal.mlkit_language_id;

/**
 * A protobuf message.
 */
public interface MessageLite {
}
