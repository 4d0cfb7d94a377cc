// Stand-in for the media player's bundle list helper (renamed library class).
package com.google.android.exoplayer2.util;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class BundleableUtil {
    public static ImmutableList fromBundleList(Bundleable.Creator creator, List list) {
        ImmutableList.Builder result = ImmutableList.builder();
        for (Object bundle : list) {
            result.add(creator.fromBundle((Bundle) bundle));
        }
        return result.build();
    }
}
