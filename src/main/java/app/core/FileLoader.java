/*
 * Belongs to a FileView, and keeps session listeners plus an Updates registry mapping file ids to
 * their subscribed listeners.
 */
package app.core;

import android.util.SparseArray;

import java.util.ArrayList;

public class FileLoader {
    public final Updates updates = new Updates();
    public final FileView owner;
    public final ArrayList<SessionListener> listeners = new ArrayList<>();

    public FileLoader(FileView owner) {
        this.owner = owner;
    }

    public static class Updates {
        public final SparseArray<ArrayList<Object>> listeners = new SparseArray<>();

        /**
         * Synchronized so that concurrent subscribes do not race on list creation. Each listener
         * appears at most once per file id, checked with equals.
         */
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
