// Stand-in for ML Kit's model resource task: releases the model once run.
package com.google.mlkit.common.sdkinternal;

public final class i_2 {
    public boolean released;

    public void zzb() {
        this.released = true;
    }
}
