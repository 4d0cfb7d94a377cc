package app.core;

import android.util.SparseArray;

import java.util.ArrayList;

public class FileLoader {
    public final Updates updates = new Updates();

    public static class Updates {
        public final SparseArray<ArrayList<Object>> listeners = new SparseArray<>();

        public synchronized void subscribe(int fileId, Object listener) {
            ArrayList<Object> list = listeners.get(fileId);
            if (list == null) {
                listeners.put(fileId, list = new ArrayList<>());
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }
}
