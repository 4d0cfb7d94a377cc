/*
 * Maps each key to a WeakReferenceList of values, so the map never keeps a value alive. Every
 * access to the map is synchronized on the HashMap. Lists that removeValue empties, or that rename
 * merges away, are linked into freeList and reused by later puts. The blocking, reusable and
 * cleaner settings are fixed at construction and handed to each new list.
 */
package util.weakref;

import camera.CaseHandler;

import core.ChatContext;

import java.util.HashMap;
import java.util.Iterator;

public class MultiMap {

    public final HashMap map;
    public final boolean blocking;
    public final boolean reusable;

    /**
     * Passed to every value list as its empty-state listener.
     * Only set if a context is given
     */
    public final CaseHandler cleaner;
    /**
     * Head of a chain of spare lists linked through nextFree. Lists returned by removeKey never
     * join it.
     */
    public WeakReferenceList freeList;
    public int count;

    public MultiMap() {
        this(false);
    }

    public MultiMap(boolean blocking) {
        this(blocking, true, null);
    }

    public MultiMap(boolean blocking, boolean reusable, ChatContext chatContext) {
        map = new HashMap();
        this.blocking = blocking;
        this.reusable = reusable;

        if (chatContext != null) {
            cleaner = new CaseHandler(this, 25, chatContext);
        } else {
            // Without a context each list gets a null listener, so its notifyEmptiness never calls
            // out.
            cleaner = null;
        }
    }

    public final boolean put(Object key, Object value) {

        synchronized (map) {

            WeakReferenceList localList = (WeakReferenceList) map.get(key);
            if (localList == null) {
                // A recycled list is unlinked and its nextFree cleared, so the chain never points
                // into a list that is back in use.
                WeakReferenceList listFree = freeList;
                if (listFree != null) {
                    freeList = listFree.nextFree;
                    listFree.nextFree = null;
                    localList = listFree;
                } else {
                    localList = new WeakReferenceList(blocking, reusable, cleaner);
                }

                map.put(key, localList);
            }

            // False when the value is already present by identity, or already queued during an
            // iteration.
            return localList.add(value);
        }
    }

    /**
     * The removed list goes back to the caller and is not put on the free chain.
     */
    public final WeakReferenceList removeKey(Object key) {
        synchronized (map) {
            return (WeakReferenceList) map.remove(key);
        }
    }

    public final void removeValue(Object key, Object value) {
        synchronized (map) {
            WeakReferenceList list = (WeakReferenceList) map.get(key);
            if (list != null) {
                list.remove(value);
                // Outside an iteration, isEmpty purges cleared references first. A key whose
                // values were all collected is therefore dropped here as well.
                if (list.isEmpty()) {
                    map.remove(key);
                    list.nextFree = freeList;
                    freeList = list;
                }
            }
        }
    }

    /**
     * Returns null, not an empty iterator, for an unknown key.
     */
    public final Iterator valuesOf(Object key) {
        WeakReferenceList list;
        synchronized (map) {
            list = (WeakReferenceList) map.get(key);
        }

        // A blocking list's permit is waited for outside the map lock, so the thread that holds
        // it can still use the map.
        Iterator iterator;
        if (list != null) {
            iterator = list.iterator();
        } else {
            iterator = null;
        }
        return iterator;
    }

    /**
     * When to already has a list, from's values are copied into it and the old list is cleared and
     * recycled. Otherwise the old list object itself is stored under the new key.
     */
    public final void rename(String from, String to) {
        synchronized (map) {
            WeakReferenceList oldList = (WeakReferenceList) map.remove(from);
            if (oldList != null) {
                WeakReferenceList newList = (WeakReferenceList) map.get(to);
                if (newList != null) {
                    // move weak references
                    Iterator iterator = oldList.iterator();
                    // The loop runs until hasNext returns false. That ends the iteration: a
                    // reusable list commits its pending changes, and a blocking list gets its
                    // permit back.
                    while (iterator.hasNext()) {
                        newList.add(iterator.next());
                    }
                    // The iteration has ended by now, so clear empties refs at once instead of
                    // queuing removals.
                    oldList.clear();
                    oldList.nextFree = freeList;
                    freeList = oldList;
                } else {
                    // move weak reference list
                    map.put(to, oldList);
                }
            }
        }
    }

}
