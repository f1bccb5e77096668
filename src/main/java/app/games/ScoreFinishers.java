package app.games;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * Turns a container into its immutable result: kind 0 an ImmutableList, kind 1 an ImmutableMap of
 * the collected entries, kind 2 an ImmutableSet.
 */
public final class ScoreFinishers implements Function
{
    public static final ScoreFinishers SCORE_FINISHER = new ScoreFinishers( 0 );
    public static final ScoreFinishers ENTRY_FINISHER = new ScoreFinishers( 1 );
    public static final ScoreFinishers DEFAULT_FINISHER = new ScoreFinishers( 2 );
    public final int kind;

    public ScoreFinishers( final int kind )
    {
        this.kind = kind;
    }

    @Override
    public final Object apply( final Object container )
    {
        if( this.kind == 1 )
        {
            return toMap( ( (ResultCollector) container ).items );
        }
        final ArrayBuilder builder = (ArrayBuilder) container;
        final Object result = ( this.kind == 0 ) ? ImmutableList.fromArray( builder.size, builder.elements )
                                                 : ImmutableSet.construct( builder.size, builder.elements );
        // The result may hold the builder's array, so the next write copies it first.
        builder.shared = true;
        return result;
    }

    /**
     * Keys and values alternate in the table; the probe table holds each key's even index, in the
     * narrowest width ImmutableMap.get reads (byte, short or int, all ones marking an empty slot).
     */
    private static ImmutableMap toMap( final ArrayList entries )
    {
        final int size = entries.size();
        if( size == 0 )
        {
            return ImmutableMap.EMPTY;
        }
        final Object[] table = new Object[2 * size];
        for( int i = 0; i < size; i++ )
        {
            final Map.Entry entry = (Map.Entry) entries.get( i );
            table[2 * i] = Objects.requireNonNull( entry.getKey() );
            table[2 * i + 1] = Objects.requireNonNull( entry.getValue() );
        }
        if( size == 1 )
        {
            return new ImmutableMap( null, table, 1 );
        }
        final int tableSize = ImmutableSet.chooseTableSize( size );
        final int[] slots = new int[tableSize];
        Arrays.fill( slots, -1 );
        for( int i = 0; i < 2 * size; i += 2 )
        {
            for( int index = Preconditions.smear( table[i].hashCode() ); ; index++ )
            {
                index &= tableSize - 1;
                if( slots[index] == -1 )
                {
                    slots[index] = i;
                    break;
                }
                if( table[i].equals( table[slots[index]] ) )
                {
                    throw new IllegalArgumentException( "duplicate key: " + table[i] );
                }
            }
        }
        if( tableSize > 32768 )
        {
            return new ImmutableMap( slots, table, size );
        }
        final Object narrow = ( tableSize > 128 ) ? new short[tableSize] : new byte[tableSize];
        for( int i = 0; i < tableSize; i++ )
        {
            if( narrow instanceof short[] )
            {
                ( (short[]) narrow )[i] = (short) slots[i];
            }
            else
            {
                ( (byte[]) narrow )[i] = (byte) slots[i];
            }
        }
        return new ImmutableMap( narrow, table, size );
    }
}
