package app.games;

import java.util.NoSuchElementException;

/**
 * Yields its one element once.
 */
public final class SingletonIterator extends UnmodifiableIterator
{
    public final Object element;
    public boolean done;

    public SingletonIterator( final Object element )
    {
        this.element = element;
    }

    @Override
    public final boolean hasNext()
    {
        return !this.done;
    }

    @Override
    public final Object next()
    {
        if( this.done )
        {
            throw new NoSuchElementException();
        }
        this.done = true;
        return this.element;
    }
}
