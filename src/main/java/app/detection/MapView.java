/*
 * Collection of a map's values that reads through to the map and writes back into it. Most methods
 * switch on the mode. Mode 0 sends size and clear to the CompactHashMap and leaves the rest to
 * AbstractCollection, whose default methods go through iterator(). Mode 1 forwards to the Map
 * where it has a matching method; where removal through the value iterator is unsupported, it
 * falls back to removing entries by key.
 */
package app.detection;

import kotlin.jvm.internal.Intrinsics;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Values view over a map. Mode 0 wraps a CompactHashMap and uses the AbstractCollection defaults
 * built on iterator(). Mode 1 wraps a plain Map and calls it directly where it can.
 */
public final class MapView extends AbstractCollection {
   public final Map source;
   /**
    * 0 for a CompactHashMap source and 1 for any other Map; the constructor used sets it.
    */
   public final int mode;

   public MapView(CompactHashMap map) {
      this.mode = 0;
      this.source = map;
   }

   public MapView(Map map) {
      this.mode = 1;
      this.source = map;
   }

   @Override
   public void clear() {
      Map map;
      switch(this.mode) {
      case 0:
         ((CompactHashMap)this.source).clear();
         break;
      default:
         map = this.source;
         map.clear();
      }

   }

   @Override
   public boolean contains(Object value) {
      boolean result;
      switch(this.mode) {
      case 0:
         // Scans the values one by one through iterator().
         result = super.contains(value);
         break;
      default:
         result = this.source.containsValue(value);
      }

      return result;
   }

   @Override
   public boolean isEmpty() {
      boolean result;
      switch(this.mode) {
      case 0:
         result = super.isEmpty();
         break;
      default:
         result = this.source.isEmpty();
      }

      return result;
   }

   @Override
   public Iterator iterator() {
      Iterator result;
      switch(this.mode) {
      case 0:
         CompactHashMap owner = (CompactHashMap)this.source;
         Map delegate = owner.delegate();
         if (delegate != null) {
            // When the owner reports a delegate Map, values come from that map's own values view;
            // otherwise a CompactHashMapIterator walks the owner.
            result = delegate.values().iterator();
         } else {
            result = new CompactHashMapIterator(owner, 2);
         }
         break;
      default:
         Iterator entries = this.source.entrySet().iterator();
         // Values come from wrapping the source's entry-set iterator.
         result = new com.google.android.gms.internal.clearcut.ValueIterator(entries);
      }

      return result;
   }

   @Override
   public boolean remove(Object value) {
      boolean result;
      done: {
         boolean removed;
         switch(this.mode) {
         case 0:
            removed = super.remove(value);
            break;
         default:
            try {
               // If a matching value is found and the iterator cannot remove it, the resulting
               // UnsupportedOperationException leads to the fallback below.
               result = super.remove(value);
               break done;
            } catch (UnsupportedOperationException e) {
               // the view does not support removal, so remove the first matching entry from the map
               Iterator entries = this.source.entrySet().iterator();

               while(true) {
                  if (!entries.hasNext()) {
                     removed = false;
                     break;
                  }

                  Map.Entry entry = (Map.Entry)entries.next();
                  if (Intrinsics.areEqual(value, entry.getValue())) {
                     // Stopping right after this removal means the map is not changed while it is
                     // still being iterated. Only the first entry holding the value is removed, so
                     // duplicates remain.
                     this.source.remove(entry.getKey());
                     removed = true;
                     break;
                  }
               }
            }
         }

         result = removed;
      }

      return result;
   }

   @Override
   public boolean removeAll(Collection collection) {
      int mode = this.mode;
      boolean unchanged = false;
      boolean changed;
      switch(mode) {
      case 0:
         changed = super.removeAll(collection);
         break;
      default:
         Objects.requireNonNull(collection);

         try {
            changed = super.removeAll(collection);
         } catch (UnsupportedOperationException e) {
            // Keys are gathered first and removed afterwards through keySet, so the entry set is
            // never changed while it is being iterated. Every entry whose value is in the
            // collection is removed.
            HashSet keys = new HashSet();
            Iterator entries = this.source.entrySet().iterator();

            while(entries.hasNext()) {
               Map.Entry entry = (Map.Entry)entries.next();
               if (collection.contains(entry.getValue())) {
                  keys.add(entry.getKey());
               }
            }

            changed = this.source.keySet().removeAll(keys);
         }
      }

      boolean result = unchanged;
      if (changed) {
         result = true;
      }

      return result;
   }

   @Override
   public boolean retainAll(Collection collection) {
      int mode = this.mode;
      boolean unchanged = false;
      boolean changed;
      switch(mode) {
      case 0:
         changed = super.retainAll(collection);
         break;
      default:
         Objects.requireNonNull(collection);

         try {
            changed = super.retainAll(collection);
         } catch (UnsupportedOperationException e) {
            // Collects the keys whose values appear in the collection, then keySet().retainAll
            // drops every other entry. For example, {a=1, b=2} retaining [1] removes b and returns
            // true.
            HashSet keys = new HashSet();
            Iterator entries = this.source.entrySet().iterator();

            while(entries.hasNext()) {
               Map.Entry entry = (Map.Entry)entries.next();
               if (collection.contains(entry.getValue())) {
                  keys.add(entry.getKey());
               }
            }

            changed = this.source.keySet().retainAll(keys);
         }
      }

      boolean result = unchanged;
      if (changed) {
         result = true;
      }

      return result;
   }

   @Override
   public int size() {
      int result;
      switch(this.mode) {
      case 0:
         result = ((CompactHashMap)this.source).size();
         break;
      default:
         result = this.source.size();
      }

      return result;
   }
}
