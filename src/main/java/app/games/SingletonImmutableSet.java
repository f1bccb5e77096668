/*
 * Immutable set holding one element. Membership, hashing and toString all delegate to that
 * element.
 */
package app.games;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSet
{
    public final transient Object element;

    @Override
    public final boolean contains( final Object object )
    {
        // Membership uses element.equals, so a null argument is simply not contained.
        return this.element.equals( object );
    }

    @Override
    public final int hashCode()
    {
        // Equals the sum of the element hashes, as for any one-element set.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator()
    {
        return new SingletonIterator( this.element );
    }

    @Override
    public final int copyIntoArray( final Object[] array )
    {
        // Writes at index 0 and returns the count of elements written, 1.
        array[0] = this.element;
        return 1;
    }

    @Override
    public final int size()
    {
        return 1;
    }

    @Override
    public final String toString()
    {
        // Builds "[" + element + "]". The buffer is sized to the text length plus the two
        // brackets.
        final String string = this.element.toString();
        final int length = String.valueOf( string ).length();
        return com.evrivel.mobile.eossdk.ProtoUtils.appendThreeStrings( new StringBuilder( length + 2 ), "[", string, "]" );
    }

    public SingletonImmutableSet( final Object element )
    {
        this.element = element;
    }
}
