/*
 * Growable Object array used as a builder. add stores into elements at size, after ensureCapacity
 * has grown or copied the array. newCapacity picks the new length, so the array grows by about
 * half at each step.
 */
package app.games;

import java.util.Arrays;

public abstract class ArrayBuilder
{
    public boolean shared;
    public Object[] elements;
    public int size;

    public static int newCapacity( final int oldCapacity, final int minCapacity )
    {
        if( minCapacity < 0 )
        {
            androidx.core.view.LogHelper.error( "cannot store more than Integer.MAX_VALUE elements" );
            return 0;
        }
        if( minCapacity <= oldCapacity )
        {
            return oldCapacity;
        }
        // The array grows by half plus one, so 4 becomes 7. If that is still too small, the code
        // takes the next power of two at or above minCapacity. For example, old 7 and min 20 give
        // 11, which is too small, so highestOneBit(19) is 16, shifted left to 32.
        int newCapacity = oldCapacity + ( oldCapacity >> 1 ) + 1;
        if( newCapacity < minCapacity )
        {
            newCapacity = Integer.highestOneBit( minCapacity - 1 ) << 1;
        }
        // Growing past Integer.MAX_VALUE wraps to a negative number, so the capacity is clamped.
        if( newCapacity < 0 )
        {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }

    public final void add( final Object element )
    {
        // Throws NullPointerException for a null element before any growth or write.
        element.getClass();
        this.ensureCapacity( 1 );
        (elements)[this.size++] = element;
    }

    public final void ensureCapacity( final int n )
    {
        final int length = (elements).length;
        final int newCapacity = newCapacity( length, size + n );
        // When shared is set, the array is copied even if it is big enough, and the flag is
        // cleared, so later writes go to a fresh array.
        if( newCapacity > length || shared )
        {
            (elements) = Arrays.copyOf( ( elements), newCapacity );
            shared = false;
        }
    }

    public ArrayBuilder()
    {
        Preconditions.checkNonNegative( 4, "initialCapacity" );
        (elements) = new Object[4];
        size = 0;
    }
}
