/*
 * Two sentinel range endpoints. Kind 0 is ABOVE_ALL, shown as +∞. Any other kind behaves as
 * BELOW_ALL, shown as −∞. Equality and hashing use identity, and readResolve returns the shared
 * constants after deserialization, so identity comparison keeps working. In ordering, +∞ is
 * greater than every other bound and −∞ is less, and each equals only itself.
 */
package app.games;

import java.io.Serializable;

// A range endpoint.
public final class RangeBound implements Comparable, Serializable
{
    public final int kind;

    public static final RangeBound BELOW_ALL = new RangeBound( 1 );
    public static final RangeBound ABOVE_ALL = new RangeBound( 0 );

    public RangeBound( final int kind )
    {
        this.kind = kind;
    }

    public final void describeAsLowerBound( final StringBuilder sb )
    {
        switch( kind )
        {
            case 0:
                // +∞ cannot start a range, so asking for it as a lower bound fails.
                throw new AssertionError();
            default:
                sb.append( "(-\u221e" );
                break;
        }
    }

    public final void describeAsUpperBound( final StringBuilder sb )
    {
        switch( kind )
        {
            case 0:
                sb.append( "+\u221e)" );
                break;
            default:
                // Any kind other than 0 is −∞, which cannot end a range.
                throw new AssertionError();
        }
    }

    public final int compareBound( final RangeBound rangeBound )
    {
        switch( kind )
        {
            case 0:
                // Zero only for the same instance. Otherwise +∞ compares greater and −∞ compares
                // less, whatever the argument.
                return ( rangeBound == this ) ? 0 : 1;
            default:
                return ( rangeBound == this ) ? 0 : -1;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final int compareTo( final Object rangeBound )
    {
        switch( kind )
        {
            case 0:
                // Same rule as compareBound. The cast throws ClassCastException for a
                // non-RangeBound argument.
                return ( (RangeBound) rangeBound == this ) ? 0 : 1;
            default:
                return ( (RangeBound) rangeBound == this ) ? 0 : -1;
        }
    }

    @Override
    public final boolean equals( final Object object )
    {
        if( object instanceof RangeBound )
        {
            try
            {
                // compareBound is zero only for the same instance, so equality here is identity.
                if( this.compareBound( (RangeBound) object ) == 0 )
                {
                    return true;
                }
            }
            catch( final ClassCastException ignored )
            {
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        switch( kind )
        {
            case 0:
                // Identity hash matches identity equality. Both branches return the same value.
                return System.identityHashCode( this );
            default:
                return System.identityHashCode( this );
        }
    }

    /**
     * A bound read back from a stream is the shared bound of its kind, since bounds compare by
     * identity.
     */
    private Object readResolve()
    {
        return ( kind == 0 ) ? ABOVE_ALL : BELOW_ALL;
    }

    @Override
    public final String toString()
    {
        switch( kind )
        {
            case 0:
                return "+\u221e";
            default:
                return "-\u221e";
        }
    }
}
