/*
 * Holds values through WeakReferences and compares them by identity. While a reusable list is
 * being iterated, add and remove leave refs alone and queue into pendingAdds and pendingRemovals;
 * commitPending applies those queues once the iterator runs out. A blocking list also has a
 * one-permit semaphore that iterator() takes and the end of the iteration releases, so only one
 * iteration runs at a time. notifyEmptiness tells the optional listener whenever refs switches
 * between empty and non-empty.
 */
package util.weakref;

import detection.ReactionCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Semaphore;

public final class WeakReferenceList implements Iterable {
    public final ArrayList refs;
    public final EmptyListener listener;
    public final boolean reusable;
    public final Semaphore iterationLock;
    /**
     * Link in the owning MultiMap's free chain. It is null while the list sits in the map.
     */
    public WeakReferenceList nextFree;
    /**
     * Last state reported to the listener. It starts false, so the first add to an empty list
     * reports true.
     */
    public boolean wasNonEmpty;

    /**
     * Elements of refs marked for removal during an iteration. Iterators skip them until
     * commitPending drops them.
     */
    public final ArrayList pendingRemovals = new ArrayList();
    /**
     * WeakReferences to values added during an iteration. They are appended to refs on commit.
     */
    public final ArrayList pendingAdds = new ArrayList();
    public WeakIterator cachedIterator;
    /**
     * Only set on reusable lists. It stays true from iterator() until commitPending.
     */
    public boolean iterating;

    public WeakReferenceList() {
        this(false);
    }

    public WeakReferenceList(boolean blocking) {
        this(blocking, true, null);
    }
    
    public WeakReferenceList(boolean blocking, boolean reusable,
            EmptyListener emptyListener) {
        Semaphore semaphore;
        if (blocking) {
            semaphore = new Semaphore(1);
        } else {
            semaphore = null;
        }
        iterationLock = semaphore;
        this.reusable = reusable;
        refs = new ArrayList();
        listener = emptyListener;
    }

    public final boolean add(Object item) {
        boolean added = true;
        synchronized (this.refs) {
            // Duplicates (same identity) are rejected, but one marked for removal during the
            // iteration is kept again.
            int index = indexOf(item);
            // pendingRemovals.remove returns true only if the existing ref had been marked. A
            // plain duplicate therefore returns false.
            if (index != -1) {
                return this.pendingRemovals.remove(this.refs.get(index));
            }

            if (iterating) {
                ArrayList<Reference<Object>> adds = this.pendingAdds;
                boolean alreadyQueued = false;
                // The backwards pass checks whether item is already queued and also drops queued
                // references whose values were already collected.
                for (int i = adds.size() - 1; i >= 0; i--) {
                    Object ref = adds.get(i);
                    Object value = null;
                    if (ref != null) {
                        value = ((Reference) ref).get();
                    } 
                    
                    if (value == null) {
                        adds.remove(i);
                    } else if (value == item) {
                        alreadyQueued = true;
                    }
                }

                if (!alreadyQueued) {
                    adds.add(new WeakReference(item));
                } else {
                    added = false;
                }
                ReactionCallback.removeReferent(this.pendingRemovals, item);
                return added;
            }
            // New values go at the end. Iterators walk backwards, so they see the newest value
            // first.
            this.refs.add(new WeakReference(item));
            notifyEmptiness();
            return true;
        }
    }

    public final void clear() {
        synchronized (this.refs) {
            // Each current ref is marked instead of removed, so the running iterator skips them
            // and commitPending removes them.
            if (iterating) {
                Iterator it = this.refs.iterator();
                while (it.hasNext()) {
                    Reference ref = (Reference) it.next();
                    
                    if (!pendingRemovals.contains(ref)) {
                        pendingRemovals.add(ref);
                    }
                }
                // Every add queued during the iteration is dropped as well.
                pendingAdds.clear();
            } else {
                refs.clear();
                notifyEmptiness();
            }
        }
    }

    /**
     * Identity search from the end. A null item never matches, and a cleared reference, whose
     * get() returns null, is never found.
     */
    public final int indexOf(Object item) {
        if (item == null) {
            return -1;
        }
        ArrayList<Reference<Object>> currentRefs = this.refs;
        for (int i = currentRefs.size() - 1; i >= 0; i--) {
            if (((Reference) currentRefs.get(i)).get() == item) {
                return i;
            }
            
        }
        return -1;
    }

    public final boolean isEmpty() {
        synchronized (this.refs) {
            if (!iterating) {
                ReactionCallback.purgeCleared(refs);
                return refs.isEmpty();
            }
            // refs is left untouched during an iteration, and pending removals are not subtracted.
            // A list whose refs are all marked for removal still counts as non-empty.
            return refs.isEmpty() && pendingAdds.isEmpty();
        }
    }

    public final Iterator iterator() {
        Iterator iterator;
        Semaphore semaphore = iterationLock;
        if (semaphore != null) {
            try {
                // Blocks until the permit is free. An interrupt becomes an IllegalStateException
                // without the permit being taken.
                semaphore.acquire();
            } catch (InterruptedException unused) {
                throw new IllegalStateException();
            }
        }
        synchronized (this.refs) {
            if (reusable) {
                // A second iterator() while one is still open throws, because the single cached
                // iterator is shared. A blocking list waits at acquire before it reaches this
                // point.
                if (!iterating) {
                    iterating = true;
                    WeakIterator cachedIterator = this.cachedIterator;
                    if (cachedIterator == null) {
                        cachedIterator = new WeakIterator(this);
                        this.cachedIterator = cachedIterator;
                    } else {
                        // Reuse restarts the cached iterator at the end with no look-ahead item.
                        cachedIterator.index = this.refs.size();
                        this.cachedIterator.nextItem = null;
                    }
                    iterator = cachedIterator;
                } else {
                    throw new IllegalStateException();
                }
            } else if (refs.isEmpty()) {
                iterator = Collections.emptyIterator();
                // No iterator runs out to release the permit, so it is released here.
                if (semaphore != null) {
                    semaphore.release();
                }
            } else {
                // A non-reusable list gets a fresh iterator and never sets iterating, so add and
                // remove change refs directly during the walk.
                iterator = new WeakIterator(this);
            }
        }
        return iterator;
    }

     /**
      * Every caller holds the refs lock. Only transitions are reported, so adding a second value
      * to a one-value list calls nothing.
      */
     public final void notifyEmptiness() {
         EmptyListener emptyListener = listener;
         if (emptyListener != null) {
             boolean nonEmpty = !this.refs.isEmpty();
             if (wasNonEmpty != nonEmpty) {
                 wasNonEmpty = nonEmpty;
                 emptyListener.onEmptyChanged(nonEmpty);
             }
         }
    }

    public final boolean remove(Object item) {
        synchronized (this.refs) {
            int index = indexOf(item);
            if (index == -1) {
                // An add queued during the iteration is cancelled instead.
                for (int i = pendingAdds.size() - 1; i >= 0; i--) {
                    if (item != null && ((Reference) pendingAdds.get(i)).get() == item) {
                        pendingAdds.remove(i);
                        return true;
                    }
                }
                return false;
            }

            // The ref is marked rather than removed, so the indexes the iterator has yet to read
            // keep their places.
            if (iterating) {
                Reference<Object> ref = (Reference<Object>) this.refs.get(index);
                if (!this.pendingRemovals.contains(ref)) {
                    this.pendingRemovals.add(ref);
                }
                ReactionCallback.removeReferent(this.pendingAdds, ref.get());
            } else {
                // Outside an iteration the element is removed at once, and the listener hears of
                // it if the list became empty.
                refs.remove(index);
                notifyEmptiness();
            }
            return true;
        }
    }

    /**
     * Called when an iteration is finished.
     * It applies the adds and removes made during iteration and clears the pending lists
     */
    public static void commitPending(WeakReferenceList owner) {
        // Throws unless an iteration is open, so a second commit for the same iteration fails.
        if (!owner.iterating) {
            throw new IllegalStateException();
        }
        
        owner.iterating = false;
        
        ArrayList pending = owner.pendingRemovals;
        if (!pending.isEmpty()) {
            // removeAll matches the very Reference objects taken from refs, because WeakReference
            // keeps identity equality.
            owner.refs.removeAll(pending);
            pending.clear();
        }

        pending = owner.pendingAdds;
        if (!pending.isEmpty()) {
            // Queued adds are appended after the refs that were present when the iteration began.
            owner.refs.addAll(pending);
            pending.clear();
        }

        // One notification covers the whole batch, so the listener sees only the net change. For
        // example, removing one value from a one-value list and adding another reports nothing.
        owner.notifyEmptiness();
    }
}
