/*
 * Map entry over one slot of a CompactHashMap's parallel keys and values arrays. The key is fixed
 * when the entry is built, and the slot index is checked again on each access, so the entry keeps
 * working after the owner's arrays shift. Whenever the owner reports a delegate Map, reads and
 * writes go straight to that map and skip the arrays.
 */
package app.detection;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ArrayMapEntry extends BaseMapEntry {
   public final CompactHashMap owner;
   public final Object key;
   /**
    * Slot of the key in owner.keys; the value -1 is treated as the key being absent.
    */
   public int index;

   public ArrayMapEntry(CompactHashMap owner, int index) {
      this.owner = owner;
      this.key = owner.keys[index];
      this.index = index;
   }

   @Override
   public Object getValue() {
      Map delegate = this.owner.delegate();
      if (delegate != null) {
         return delegate.get(this.key);
      } else {
         this.refreshIndex();
         boolean missing;
         if (this.index == -1) {
            missing = true;
         } else {
            missing = false;
         }

         return !missing ? this.owner.values[this.index] : null;
      }
   }

   @Override
   public Object setValue(Object value) {
      Map delegate = this.owner.delegate();
      if (delegate != null) {
         return delegate.put(this.key, value);
      } else {
         this.refreshIndex();
         boolean missing;
         if (this.index == -1) {
            missing = true;
         } else {
            missing = false;
         }

         if (missing) {
            // A key that is no longer in the arrays is inserted again through the owner, and the
            // call reports no previous value.
            this.owner.put(this.key, value);
            return null;
         } else {
            Object[] values = this.owner.values;
            Object previous = values[this.index];
            values[this.index] = value;
            return previous;
         }
      }
   }

   @Override
   public Object getKey() {
      return this.key;
   }

   // Looks the key up again if the map changed since the index was taken.
   public final void refreshIndex() {
      if (this.index == -1 || this.index >= this.owner.size() || !Intrinsics.areEqual(this.key, this.owner.keys[this.index])) {
         this.index = this.owner.indexOf(this.key);
      }

   }
}
