/*
 * Each navigation query reduces to an index into sortedElements. headIndex and tailIndex turn the
 * result of Collections.binarySearch into a cut point, and subSetByIndex slices the range between
 * two cuts into a new set with the same comparator. descendingSet is built once over the reversed
 * list and reversed comparator, then linked both ways. containsAll and equals walk both sequences
 * in step when the other set shares the comparator. Every mutating method throws
 * UnsupportedOperationException.
 */
package app.games;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;

/**
 * Read-only navigable set over sortedElements, which holds distinct elements sorted by
 * comparator. Every lookup is a binary search with that comparator, so the list must stay in that
 * order.
 */
public final class ImmutableSortedSet extends ImmutableSet implements NavigableSet, Iterable
{
    /**
     * Shared empty set with natural ordering. subSetByIndex and descendingSet return it instead of
     * a new empty set whenever the comparator equals NaturalOrdering.INSTANCE.
     */
    public static final ImmutableSortedSet EMPTY = new ImmutableSortedSet( RegularImmutableList.EMPTY, NaturalOrdering.INSTANCE );

    public final transient Comparator comparator;
    public final transient ImmutableList sortedElements;
    /**
     * Lazily filled by descendingSet. Its own descendingSet points back here.
     */
    public transient ImmutableSortedSet descendingSet;

    public final void addFirst( final Object object )
    {
        throw new UnsupportedOperationException();
    }

    public final void addLast( final Object object )
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object ceiling( final Object object )
    {
        // tailIndex with inclusive true is the index of the first element not less than the
        // argument. With elements [2,4,6], ceiling(5) gets -3 from binarySearch, and ~(-3) is 2,
        // giving 6. ceiling(7) gives index 3, which equals size, so it returns null.
        final int tailIndex = this.tailIndex( object, true );
        return ( tailIndex == this.sortedElements.size() ) ? null : this.sortedElements.get( tailIndex );
    }

    @Override
    public final Comparator comparator()
    {
        return this.comparator;
    }

    @Override
    public final boolean contains( final Object object )
    {
        // A null argument, or one the comparator cannot cast, counts as not contained and is not
        // thrown.
        if( object != null )
        {
            try
            {
                return Collections.binarySearch( this.sortedElements, object, this.comparator ) >= 0;
            }
            catch( final ClassCastException ccEx )
            {
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll( final Collection collection )
    {
        final Comparator comparator = this.comparator;
        // The merge walk below needs the other collection ordered by the same comparator.
        // Collections of size 0 or 1 also go to the general superclass check.
        if( !Preconditions.hasSameComparator( comparator, collection ) || collection.size() <= 1 )
        {
            return super.containsAll( collection );
        }
        final ListIterator listIterator = this.sortedElements.listIterator( 0 );
        final Iterator iterator = collection.iterator();

        // An empty set reaches false here, which is right because the other collection has at
        // least two elements at this point.
        if( listIterator.hasNext() )
        {
            Object target = iterator.next();
            Object current = listIterator.next();
            try
            {
                // Both sequences are sorted by the same comparator, so walk them together.
                while( true )
                {
                    // A smaller current element advances this set. An equal one advances the
                    // target. A larger one means the target is absent. With [1,3,5] and [3,5]:
                    // 1<3, then 3=3, then 3<5, then 5=5 with no targets left, so true. With [2,5]:
                    // 1<2, then 3>2, so false.
                    final int compare = comparator.compare( current, target );
                    if( compare < 0 )
                    {
                        if( listIterator.hasNext() )
                        {
                            current = listIterator.next();
                        }
                        else
                        {
                            break;
                        }
                    }
                    else if( compare == 0 )
                    {
                        if( iterator.hasNext() )
                        {
                            target = iterator.next();
                        }
                        else
                        {
                            return true;
                        }
                    }
                    else
                    {
                        break;
                    }
                }
            }
            catch( final NullPointerException | ClassCastException ignored )
            {
            }
        }
        return false;
    }

    @Override
    public final Iterator descendingIterator()
    {
        // Iterates the reversed view of the list, from largest to smallest.
        return this.sortedElements.reverse().listIterator( 0 );
    }

    @Override
    public final NavigableSet descendingSet()
    {
        ImmutableSortedSet descendingSet = this.descendingSet;
        if( descendingSet == null )
        {
            final Comparator reverseOrder = Collections.reverseOrder( this.comparator );
            if( this.isEmpty() )
            {
                // An empty set still keeps its reversed comparator, except when that reversed
                // comparator equals natural ordering.
                descendingSet = ( NaturalOrdering.INSTANCE.equals( reverseOrder ) ) ? ImmutableSortedSet.EMPTY
                                                                                    : new ImmutableSortedSet( RegularImmutableList.EMPTY, reverseOrder );
            }
            else
            {
                descendingSet = new ImmutableSortedSet( this.sortedElements.reverse(), reverseOrder );
            }
            this.descendingSet = descendingSet;
            // Linking back makes descendingSet().descendingSet() return this set without building
            // another one.
            descendingSet.descendingSet = this;
        }
        return descendingSet;
    }

    @Override
    public final boolean equals( final Object object )
    {
        if( object == this )
        {
            return true;
        }
        if( object instanceof Set )
        {
            final Set set = (Set) object;
            final ImmutableList sortedElements = this.sortedElements;
            // Sets of different sizes are never equal, so no element is compared.
            if( sortedElements.size() == set.size() )
            {
                if( isEmpty() )
                {
                    return true;
                }
                final Comparator comparator = this.comparator;
                if( !Preconditions.hasSameComparator( comparator, set ) )
                {
                    // Sizes are equal here, so containing every element of the other set means the
                    // two sets are equal.
                    return this.containsAll( set );
                }
                // Same comparator, so both iterations share one order and elements can be compared
                // pairwise. A null or unequal element gives false. The other iterator running out
                // early throws NoSuchElementException, which is caught as false.
                final Iterator iterator = set.iterator();
                try
                {
                    final ListIterator listIterator = sortedElements.listIterator( 0 );
                    while( listIterator.hasNext() )
                    {
                        final Object element = listIterator.next();
                        final Object other = iterator.next();
                        if( other == null || comparator.compare( element, other ) != 0 )
                        {
                            return false;
                        }
                    }
                    return true;
                }
                catch( final ClassCastException | NoSuchElementException ex )
                {
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final Object first()
    {
        if( isEmpty() )
        {
            throw new NoSuchElementException();
        }
        return this.sortedElements.get( 0 );
    }

    @Override
    public final Object floor( final Object object )
    {
        // headIndex with inclusive true counts the elements not greater than the argument, so one
        // less is the index of the largest of them. In [2,4,6], floor(4) is found at 1, giving 2,
        // then 1, so 4. floor(1) gives 0, then -1, so null.
        final int headIndex = this.headIndex( object, true ) - 1;
        return ( headIndex == -1 ) ? null : this.sortedElements.get( headIndex );
    }

    @Override
    public final Object[] internalArray()
    {
        return this.sortedElements.internalArray();
    }

    public final Object getFirst()
    {
        return this.first();
    }

    public final Object getLast()
    {
        return this.last();
    }

    @Override
    public final int internalArrayStart()
    {
        return this.sortedElements.internalArrayStart();
    }

    @Override
    public final SortedSet headSet( final Object object )
    {
        // Exclusive head: only elements strictly less than the argument. A null argument throws
        // NullPointerException.
        object.getClass();
        return this.subSetByIndex( 0, this.headIndex( object, false ) );
    }

    @Override
    public final Object higher( final Object object )
    {
        // Exclusive tail index, so the result is the first element strictly greater than the
        // argument.
        final int tailIndex = this.tailIndex( object, false );
        return ( tailIndex == this.sortedElements.size() ) ? null : this.sortedElements.get( tailIndex );
    }

    @Override
    public final int internalArrayEnd()
    {
        return this.sortedElements.internalArrayEnd();
    }

    @Override
    public final Iterator iterator()
    {
        return this.sortedElements.listIterator( 0 );
    }

    @Override
    public final int copyIntoArray( final Object[] array )
    {
        return this.sortedElements.copyIntoArray( array );
    }

    @Override
    public final Object last()
    {
        if( this.isEmpty() )
        {
            throw new NoSuchElementException();
        }
        return this.sortedElements.get( this.sortedElements.size() - 1 );
    }

    @Override
    public final Object lower( final Object object )
    {
        // Index of the largest element strictly less than the argument. It is -1 when there is
        // none.
        final int headIndex = this.headIndex( object, false ) - 1;
        return ( headIndex == -1 ) ? null : this.sortedElements.get( headIndex );
    }

    /**
     * Returns the end of the head range: the count of elements before the cut. A match at position
     * p gives p+1 when inclusive and p otherwise. A miss gives the insertion point.
     */
    public final int headIndex( final Object object, final boolean inclusive )
    {
        object.getClass();
        final int position = Collections.binarySearch( this.sortedElements, object, this.comparator );
        if( position >= 0 )
        {
            return inclusive ? ( position + 1 ) : position;
        }
        // binarySearch encodes a miss as -(insertionPoint)-1, so the bitwise complement recovers
        // the insertion point. For example, -3 becomes 2.
        return ~position;
    }

    /**
     * Returns the start of the tail range. A match at p gives p when inclusive and p+1 otherwise.
     * A miss gives the insertion point, as in headIndex.
     */
    public final int tailIndex( final Object object, final boolean inclusive )
    {
        object.getClass();
        final int position = Collections.binarySearch( this.sortedElements, object, this.comparator );
        if( position >= 0 )
        {
            return inclusive ? position : ( position + 1 );
        }
        return ~position;
    }

    /**
     * Half-open range [fromIndex, toIndex). The full range returns this set. An empty or inverted
     * range returns an empty set with the same comparator.
     */
    public final ImmutableSortedSet subSetByIndex( final int fromIndex, final int toIndex )
    {
        final ImmutableList sortedElements = this.sortedElements;
        if( fromIndex != 0 || toIndex != sortedElements.size() )
        {
            final Comparator comparator = this.comparator;
            if( fromIndex >= toIndex )
            {
                return NaturalOrdering.INSTANCE.equals( comparator ) ? ImmutableSortedSet.EMPTY
                                                                     : new ImmutableSortedSet( RegularImmutableList.EMPTY, comparator );
            }
            // The list passed in is sortedElements.subList over the same range, so it stays sorted
            // and distinct.
            return new ImmutableSortedSet( sortedElements.subList( fromIndex, toIndex ), comparator );
        }
        return this;
    }

    @Override
    public final Object pollFirst()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object pollLast()
    {
        throw new UnsupportedOperationException();
    }

    public final Object removeFirst()
    {
        throw new UnsupportedOperationException();
    }

    public final Object removeLast()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size()
    {
        return this.sortedElements.size();
    }

    @Override
    public final SortedSet subSet( final Object fromElement, final Object toElement )
    {
        fromElement.getClass();
        toElement.getClass();
        // The endpoints must not be in reverse order, or IllegalArgumentException is thrown. The
        // range is cut in two steps. With [2,4,6,8] and subSet(3,7): the tail from 3 is [4,6,8],
        // and the head of that before 7 has index 2, giving [4,6].
        if( this.comparator.compare( fromElement, toElement ) <= 0 )
        {
            final ImmutableSortedSet tail = this.subSetByIndex( this.tailIndex( fromElement, true ), this.sortedElements.size() );
            return tail.subSetByIndex( 0, tail.headIndex( toElement, false ) );
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final SortedSet tailSet( final Object object )
    {
        object.getClass();
        // Inclusive tail: elements greater than or equal to the argument.
        return this.subSetByIndex( this.tailIndex( object, true ), this.sortedElements.size() );
    }

    @Override
    public final NavigableSet headSet( final Object object, final boolean inclusive )
    {
        object.getClass();
        return this.subSetByIndex( 0, this.headIndex( object, inclusive ) );
    }

    @Override
    public final NavigableSet tailSet( final Object object, final boolean inclusive )
    {
        object.getClass();
        return this.subSetByIndex( this.tailIndex( object, inclusive ), this.sortedElements.size() );
    }

    @Override
    public final NavigableSet subSet( final Object fromElement, final boolean fromInclusive, final Object toElement, final boolean toInclusive )
    {
        fromElement.getClass();
        toElement.getClass();
        if( this.comparator.compare( fromElement, toElement ) <= 0 )
        {
            // Same two-step cut as subSet above, with each end's inclusiveness passed through.
            final ImmutableSortedSet tail = this.subSetByIndex( this.tailIndex( fromElement, fromInclusive ), this.sortedElements.size() );
            return tail.subSetByIndex( 0, tail.headIndex( toElement, toInclusive ) );
        }
        throw new IllegalArgumentException();
    }

    /**
     * Neither sorts nor checks the list. The caller must pass distinct elements already ordered by
     * comparator, or binary searches give wrong answers.
     */
    public ImmutableSortedSet( final ImmutableList sortedElements, final Comparator comparator )
    {
        this.comparator = comparator;
        this.sortedElements = sortedElements;
    }

}
