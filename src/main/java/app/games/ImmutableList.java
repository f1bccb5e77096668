/*
 * Read-only, random-access List base whose shared behaviour is built on size() and get(int) from
 * subclasses. Searching, equality, hashing and copying walk indexes through get, while iteration
 * goes through ReverseSafeListIterator and views come from ImmutableSubList and ReversedList.
 * Every mutator here throws UnsupportedOperationException. Empty results reuse the shared
 * RegularImmutableList.EMPTY list and the EMPTY iterator.
 */
package app.games;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
   /**
    * Shared iterator returned for empty lists, so listIterator on an empty list allocates nothing.
    */
   public static final ReverseSafeListIterator EMPTY;

   public ImmutableList() {
   }

   /**
    * A length of 0 returns the shared empty list whatever elements holds; otherwise the array is
    * wrapped in a new RegularImmutableList.
    */
   public static RegularImmutableList fromArray(int length, Object[] elements) {
      if (length == 0) {
         return RegularImmutableList.EMPTY;
      } else {
         return new RegularImmutableList(length, elements);
      }
   }

   @Override
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean contains(Object object) {
      // With this indexOf, which returns -1 for null, contains(null) is false.
      int index = this.indexOf(object);
      boolean found = true;
      if (index < 0) {
         found = false;
      }

      return found;
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof List)) {
         return false;
      } else {
         List other = (List)object;
         int size = this.size();
         if (size != other.size()) {
            return false;
         } else {
            int i;
            // RandomAccess lists are compared by index in one pass; any other List is walked with
            // both iterators instead of repeated get calls.
            if (other instanceof RandomAccess) {
               i = 0;

               while(true) {
                  if (i >= size) {
                     return true;
                  }

                  Object mine = this.get(i);
                  Object theirs = other.get(i);
                  // Elements match when identical or when mine.equals(theirs); a null on this side
                  // matches only a null.
                  if (mine != theirs && (mine == null || !mine.equals(theirs))) {
                     break;
                  }

                  ++i;
               }
            } else {
               ReverseSafeListIterator ownIterator = this.listIterator(0);
               Iterator otherIterator = other.iterator();

               do {
                  if (!ownIterator.hasNext()) {
                     return !otherIterator.hasNext();
                  }

                  if (!otherIterator.hasNext()) {
                     return false;
                  }

                  Object mine = ownIterator.next();
                  Object theirs = otherIterator.next();
                  if (mine != theirs) {
                     if (mine == null) {
                        return false;
                     }

                     if (!mine.equals(theirs)) {
                        return false;
                     }
                  }
               } while(true);
            }

            // Reached when the index loop breaks on a mismatch.
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      int size = this.size();
      int hash = 1;

      for(int i = 0; i < size; ++i) {
         // Same formula as List.hashCode: for Integers 1 and 2 the hash goes 1, then 1*31+1 = 32,
         // then 32*31+2 = 994.
         hash = hash * 31 + this.get(i).hashCode();
      }

      return hash;
   }

   @Override
   public int indexOf(Object object) {
      int index;
      int size;
      if (object == null) {
         index = -1;
      } else {
         size = this.size();
         index = 0;

         while(true) {
            if (index >= size) {
               index = -1;
               break;
            }

            if (object.equals(this.get(index))) {
               break;
            }

            ++index;
         }
      }

      return index;
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public int copyIntoArray(Object[] target) {
      int size = this.size();

      for(int i = 0; i < size; ++i) {
         // target needs at least size() slots from index 0; the returned size tells the caller how
         // many were written.
         target[i] = this.get(i);
      }

      return size;
   }

   public ImmutableList reverse() {
      // Lists of zero or one element read the same reversed, so they are returned as they are.
      return this.size() <= 1 ? this : new ReversedList(this);
   }

   @Override
   public ImmutableList subList(int fromIndex, int toIndex) {
      Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size());
      // toIndex now holds the view length: with size 5, subList(0,5) gives 5 and returns this,
      // subList(2,2) gives 0 and returns EMPTY, subList(1,4) gives a view at offset 1 with length
      // 3.
      toIndex -= fromIndex;
      int size = this.size();
      ImmutableList result;
      if (toIndex == size) {
         result = this;
      } else if (toIndex == 0) {
         result = RegularImmutableList.EMPTY;
      } else {
         result = new ImmutableSubList(this, fromIndex, toIndex);
      }

      return result;
   }

   @Override
   public int lastIndexOf(Object object) {
      // Scans from the end so the highest matching index is found first; null is never matched.
      if (object == null) {
         return -1;
      } else {
         for(int i = this.size() - 1; i >= 0; --i) {
            if (object.equals(this.get(i))) {
               return i;
            }
         }

         return -1;
      }
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   public final ReverseSafeListIterator listIterator(int index) {
      // The index is checked before the empty test, so listIterator(1) on an empty list throws
      // instead of returning EMPTY.
      Preconditions.checkPositionIndex(index, this.size());
      ReverseSafeListIterator iterator;
      if (this.isEmpty()) {
         iterator = EMPTY;
      } else {
         iterator = new ReverseSafeListIterator(this, index);
      }

      return iterator;
   }

   @Override
   public final Object remove(int index) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   static {
      // Built over its own empty list at position 0: RegularImmutableList.EMPTY is still null
      // here when RegularImmutableList is initialized first.
      EMPTY = new ReverseSafeListIterator(new RegularImmutableList(0, new Object[0]), 0);
   }
}
