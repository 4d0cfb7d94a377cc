package androidx.activity;

import android.content.Intent;
import android.os.Bundle;

import common.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public final class f_2 {
    public Random a = new Random();
    public final HashMap b = new HashMap();
    public final HashMap c = new HashMap();
    public ArrayList d = new ArrayList();
    public final transient HashMap e = new HashMap();
    public final HashMap f = new HashMap();
    public final Bundle g = new Bundle();

    public f_2() {
        new HashMap();
    }

    /**
     * Returns false for an unknown request code. Otherwise the result is stored in g under the
     * registered key, and that key's f entry is removed.
     */
    public final boolean a(int requestCode, int resultCode, Intent data) {
        String str = (String) this.b.get(Integer.valueOf(requestCode));
        if (str == null) {
            return false;
        }
        Values.consume(this.e.get(str));
        this.f.remove(str);
        androidx.activity.result.b_2 value = new androidx.activity.result.b_2(data, resultCode);
        this.g.putParcelable(str, value);
        return true;
    }
}
