package com.google.android.gms.internal.mlkit_language_id;

import java.nio.charset.Charset;

public final class p0_2 {
    public static final Charset a = Charset.forName("UTF-8");
}
