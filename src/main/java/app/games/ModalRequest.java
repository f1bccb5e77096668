/*
 * Serves two roles, chosen by the constructor. The string constructors make a remote request whose
 * mode picks the path. execute, with mode 0, runs a mode-1 copy as a read, and with any other mode
 * runs a mode-2 copy as a write. accept then either calls the client's load or writes a
 * binder-backed service transaction. The no-argument constructor makes an array builder instead.
 * In that role data is an Object[], count is the number of elements, and flag marks the array as
 * already handed to a built list. Calls in that role are add, addAll and ensureCapacity, then
 * build.
 */
package app.games;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.play.games.internal.BulkCopyable;
import com.google.android.libraries.play.games.internal.CopyableImmutableList;
import com.google.android.libraries.play.games.internal.EmptyImmutableList;
import com.google.android.libraries.play.games.internal.SingletonImmutableList;

import games.callbacks.CompletionCallbacks;
import games.callbacks.GamesClientImpl;
import games.callbacks.GamesService;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class ModalRequest implements CallDescriptor, RemoteCall
{
    /**
     * 0 and any other value choose the execute path, 1 and 2 the accept path, and 4 marks the
     * builder role.
     */
    public final int mode;

    // Holds either the request's string argument or the builder's element array.
    public Serializable data;
    /**
     * The createIfNotFound value in the request role. In the builder role it is set after build,
     * so the next write copies the array.
     */
    public boolean flag;
    /**
     * The conflictPolicy value in the request role. In the builder role it is the element count
     * and the next free index.
     */
    public int    count;

    @Override
    public Task execute( final GoogleApi googleApi )
    {
        switch( this.mode )
        {
            case 0:
            {
                return googleApi.doRead(
                        TaskApiCall.builder()
                                   .run( new ModalRequest( (String) data, count, flag, 1 ) )
                                   .setMethodKey( 6715 )
                                   .build() );
            }
            default:
            {
                return googleApi.doWrite(
                        TaskApiCall.builder()
                                   .run( new ModalRequest( (String) data, flag, count, 2 ) )
                                   .setMethodKey( 6721 )
                                   .build() );
            }
        }
    }

    @Override
    public void accept( final Object clientObject, final Object sourceObject ) throws RemoteException
    {
        switch( mode )
        {
            case 1:
            {
                ( (GamesClientImpl) clientObject ).load(
                        (TaskCompletionSource) sourceObject,
                        (String) data,
                        count,
                        false,
                        flag );
                break;
            }
            case 2:
            default:
            {
                final TaskCompletionSource completionSource = (TaskCompletionSource) sourceObject;
                final GamesClientImpl client = (GamesClientImpl) clientObject;
                final String name = (String) data;
                // The boolean goes into the parcel as an int: 1 or 0.
                final int createIfNotFound = flag ? 1 : 0;
                final int conflictPolicy = count;
                try
                {
                    final GamesService service = (GamesService) client.getService();
                    // The task is not completed here. callbacks holds completionSource and is sent
                    // to the service as a binder.
                    final CompletionCallbacks callbacks = new CompletionCallbacks( completionSource );
                    final Parcel parcel = service.obtainParcel();
                    // The write order of binder, name, flag and policy is what the service reads,
                    // so it must not change.
                    ParcelUtils.writeStrongBinder( parcel, callbacks );
                    parcel.writeString( name );
                    parcel.writeInt( createIfNotFound );
                    parcel.writeInt( conflictPolicy );
                    service.transact( 15001, parcel );
                }
                catch( final SecurityException e )
                {
                    // A SecurityException fails the task instead of propagating out of accept.
                    GamesStatusUtils.failWithSecurityException( completionSource, e );
                }
                break;
            }
        }
    }

    /**
     * Takes the same fields as the constructor below, but with conflictPolicy before
     * createIfNotFound in the parameter list.
     */
    public ModalRequest( final String name, final int conflictPolicy, final boolean createIfNotFound, final int mode )
    {
        this.mode = mode;
        this.data  = name;
        this.count  = conflictPolicy;
        this.flag = createIfNotFound;
    }

    /**
     * Builder role: mode 4 also sets the initial array length, so the first growth is from 4 to 7.
     */
    public ModalRequest()
    {
        this.mode = 4;
        this.data = new Object[this.mode];
        this.count = 0;
    }

    public ModalRequest( String name, boolean createIfNotFound, int conflictPolicy, int mode )
    {
        this.mode = mode;
        this.data = name;
        this.flag = createIfNotFound;
        this.count = conflictPolicy;
    }

    public static int newCapacity( final int oldCapacity, final int minCapacity )
    {
        if( minCapacity < 0 )
        {
            androidx.core.view.LogHelper.error( "cannot store more than MAX_VALUE elements" );
            return 0;
        }
        else if( minCapacity <= oldCapacity )
        {
            return oldCapacity;
        }

        // increase by 50% + 1
        int newCapacity = oldCapacity + ( oldCapacity >> 1 ) + 1;

        // When growing by half plus one falls short, the next power of two is used. For example,
        // old 4 and min 10 give 7, which is too small, so highestOneBit(9) is 8, doubled to 16.
        if( newCapacity < minCapacity )
        {
            final int highestOneBit = Integer.highestOneBit( minCapacity - 1 );
            newCapacity = highestOneBit + highestOneBit;
        }

        // Overflow past Integer.MAX_VALUE shows up as a negative capacity and is clamped.
        if( newCapacity < 0 )
        {
            return Integer.MAX_VALUE;
        }

        return newCapacity;
    }

    public void add( final Object element )
    {
        element.getClass();

        ensureCapacity( 1 );

        ( (Object[]) data )[count++] = element;
    }

    public void ensureCapacity( final int minCapacity )
    {
        final int length   = ( (Object[]) data ).length;
        final int capacity = newCapacity( length, count + minCapacity );

        // After build, flag forces a copy even without growth. The returned list was wrapped
        // around the current array, so the next write goes to a fresh array instead.
        if( capacity > length || flag )
        {
            data = Arrays.copyOf( (Object[]) data, capacity );
            flag = false;
        }
    }

    public void addAll( final Iterable iterable )
    {
        iterable.getClass();

        // The iterable is cast to Collection for its size, so a plain Iterable throws
        // ClassCastException. Room is reserved once for all elements.
        ensureCapacity( ( (Collection) iterable ).size() );

        if( !( iterable instanceof BulkCopyable ) )
        {
            final Iterator iterator = iterable.iterator();
            while( iterator.hasNext() )
            {
                final Object next = iterator.next();
                // Each element is null-checked before it is appended. A null element stops the
                // loop midway, after earlier ones were added.
                next.getClass();
                add( next );
            }
            return;
        }

        final BulkCopyable list = (BulkCopyable) iterable;
        final Object[] array = (Object[]) data;
        // copyInto writes the elements starting at index count, and its return value becomes the
        // new count.
        count = list.copyInto( count, array );
    }

    public CopyableImmutableList build()
    {
        final int size = count;
        switch( size )
        {
            case 0:
            {
                // No elements: the shared empty list. The array and flag are left as they are.
                return EmptyImmutableList.INSTANCE;
            }
            case 1:
            {
                final Object[] array = (Object[]) data;
                final Object element = array[0];
                // A single null element throws here instead of building a list.
                Objects.requireNonNull( element );
                return new SingletonImmutableList( element );
            }
            default:
            {
                final CopyableImmutableList list = CopyableImmutableList.wrap( size, (Object[]) data );
                count = list.size();
                // wrap was given this array, so flag makes the next add or addAll copy it before
                // writing.
                flag = true;
                return list;
            }
        }
    }


}
