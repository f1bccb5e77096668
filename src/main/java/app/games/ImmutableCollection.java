/*
 * Makes every subclass read-only by overriding each inherited mutator with a final method that
 * throws, and gives default array copying and array-range answers for subclasses built on
 * iteration alone.
 */
package app.games;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

/**
 * Read-only collection base of the immutable lists and sets: every mutator throws
 * UnsupportedOperationException. A view without a flat array answers null from internalArray.
 */
public abstract class ImmutableCollection extends AbstractCollection
{
    /**
     * Being final keeps subclasses from turning any of these back into a writing method.
     */
    @Override
    public final boolean add( final Object object )
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove( final Object object )
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll( final Collection collection )
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll( final Collection collection )
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll( final Collection collection )
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeIf( final Predicate filter )
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes the elements from target[0] on and returns their count.
     */
    public int copyIntoArray( final Object[] target )
    {
        // target needs room for size() elements from index 0: three elements fill target[0] to
        // target[2] and return 3, while a shorter array throws ArrayIndexOutOfBoundsException
        // partway through.
        int count = 0;
        for( final Iterator it = this.iterator(); it.hasNext(); )
        {
            target[count++] = it.next();
        }
        return count;
    }

    public Object[] internalArray()
    {
        return null;
    }

    public int internalArrayStart()
    {
        return 0;
    }

    /**
     * With the null internalArray default, the range 0 to size() only counts elements; there is no
     * array for it to index.
     */
    public int internalArrayEnd()
    {
        return this.size();
    }
}
