/*
 * Walks a WeakReferenceList's refs from the last index down to 0 and returns only live referents
 * that are not queued for removal. hasNext looks ahead and caches one item in nextItem for next().
 * When it runs out it sets index to -1, commits the owner's pending changes if the list is
 * reusable, and releases the owner's permit if there is one.
 */
package util.weakref;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Semaphore;

public final class WeakIterator implements Iterator {

    public final WeakReferenceList owner;
    public int index;
    
    public Object nextItem;

    @Override
    public final boolean hasNext() {
        synchronized (owner.refs) {
            // With 3 refs the index starts at 3 and reads refs[2], refs[1] and refs[0]. Cleared
            // references are skipped.
            while (nextItem == null && this.index > 0) {
                Object ref = owner.refs.get(--index);
                Object value = ((Reference) ref).get();
                if (value != null && !owner.pendingRemovals.contains(ref)) {
                    nextItem = value;
                    break;
                }
            }
            if (nextItem == null) {
                // Once run out, later calls neither commit nor release again.
                if (index < 0) {
                    return false;
                }
                index = -1;
                if (owner.reusable) {
                    WeakReferenceList.commitPending(owner);
                }
            }
        }
        if (nextItem != null) {
            return true;
        }
        Semaphore semaphore = owner.iterationLock;
        if (semaphore != null) {
            semaphore.release();
        }
        return false;
    }

    @Override
    public final Object next() {
        Object item = nextItem;
        if (item != null) {
            nextItem = null;
            return item;
        }
        // Only hasNext fills nextItem, so calling next without a successful hasNext first throws.
        throw new NoSuchElementException();
    }

    public WeakIterator(WeakReferenceList owner) {
        this.owner = owner;
        index = owner.refs.size();
    }
}
