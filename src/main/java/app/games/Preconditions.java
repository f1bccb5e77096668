package app.games;

import java.util.Comparator;
import java.util.SortedSet;

/**
 * Argument checks and the hash spreader shared by the hash tables of the sets and maps.
 */
public final class Preconditions
{
    private Preconditions()
    {
    }

    /**
     * Spreads the high bits of a hash code into the low ones, which the table masks keep.
     */
    public static int smear( final int hash )
    {
        final int mixed = hash * 0x9E3779B9;
        return mixed ^ ( mixed >>> 16 );
    }

    public static void checkNonNegative( final int value, final String name )
    {
        if( value < 0 )
        {
            throw new IllegalArgumentException( name + " cannot be negative but was: " + value );
        }
    }

    public static void checkElement( final int index, final Object element )
    {
        if( element == null )
        {
            throw new NullPointerException( "at index " + index );
        }
    }

    public static Object checkNotNull( final Object object )
    {
        if( object == null )
        {
            throw new NullPointerException();
        }
        return object;
    }

    /**
     * Accepts 0 <= index < size.
     */
    public static void checkElementIndex( final int index, final int size )
    {
        if( index < 0 || index >= size )
        {
            throw new IndexOutOfBoundsException( "index " + index + ", size " + size );
        }
    }

    /**
     * Accepts 0 <= index <= size.
     */
    public static void checkPositionIndex( final int index, final int size )
    {
        if( index < 0 || index > size )
        {
            throw new IndexOutOfBoundsException( "index " + index + ", size " + size );
        }
    }

    /**
     * Accepts 0 <= start <= end <= size.
     */
    public static void checkPositionIndexes( final int start, final int end, final int size )
    {
        if( start < 0 || end < start || end > size )
        {
            throw new IndexOutOfBoundsException( "range [" + start + ", " + end + "), size " + size );
        }
    }

    /**
     * True when the other collection is a sorted set ordered by an equal comparator; a null
     * comparator stands for natural order.
     */
    public static boolean hasSameComparator( final Comparator comparator, final Iterable iterable )
    {
        if( !( iterable instanceof SortedSet ) )
        {
            return false;
        }
        final Comparator other = ( (SortedSet) iterable ).comparator();
        return comparator.equals( other == null ? NaturalOrdering.INSTANCE : other );
    }
}
