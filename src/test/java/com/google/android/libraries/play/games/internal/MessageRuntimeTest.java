/*
 * Checks small internal runtime classes one at a time: messages answering numbered requests
 * through answer, a log backend that forwards to a delegate you can swap, a request logger that
 * wraps requests and detaches its registry's listeners, a list that maps int codes to mouse
 * actions, a map entry whose changes its owner can block, and a counter. Each test builds its
 * objects directly, so no test depends on another's state.
 */
package com.google.android.libraries.play.games.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import app.games.ImmutableList;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageRuntimeTest {

    // Every message answers the runtime's requests and registers its default instance.
    @Test
    public void messagesAnswerTheRuntime() {
        // For every message in the list, request 6 must return the instance registered in
        // Message.defaults under its class. Request 1 must return byte 1, request 4 a new object
        // of the same class, request 5 a builder holding the default, and request 7 null.
        for (final Message message : new Message[] {new ic(), new ie(), new j0_2(), new j_2(), new ja(), new kc()}) {
            final Message defaultInstance = (Message) message.answer(6, null);
            assertSame(defaultInstance, Message.defaults.get(message.getClass()));
            assertEquals((byte) 1, message.answer(1, null));
            final Object created = message.answer(4, null);
            assertSame(message.getClass(), created.getClass());
            assertNotSame(defaultInstance, created);
            assertSame(defaultInstance, ((MessageBuilder) message.answer(5, null)).defaultInstance);
            assertNull(message.answer(7, null));
        }
        assertSame(ic.class, ((MessageInfo) new ic().answer(3, null)).defaultInstance.getClass());
        final jb unset = new jb();
        // The byte returned by request 1 moves from 2 to 1 after request 2, and to 0 after request
        // 7.
        assertEquals((byte) 2, unset.answer(1, null));
        unset.answer(2, unset);
        assertEquals((byte) 1, unset.answer(1, null));
        unset.answer(7, null);
        assertEquals((byte) 0, unset.answer(1, null));
    }

    @Test
    public void builderWritesACopyOfTheDefaultInstance() {
        final jc builder = (jc) kc.DEFAULT_INSTANCE.answer(5, null);
        builder.l();
        assertEquals(5, ((kc) builder.instance).value);
        // The builder's instance must be a separate object so the shared default keeps value 0.
        assertNotSame(kc.DEFAULT_INSTANCE, builder.instance);
        assertEquals(0, kc.DEFAULT_INSTANCE.value);
        final Message built = builder.instance;
        builder.l();
        // Calling again keeps the instance already built instead of copying once more.
        assertSame(built, builder.instance);
    }

    @Test
    public void logBackendDelegatesToTheOneItHolds() {
        final List calls = new ArrayList();
        final LogBackend recorder = new LogBackend() {
            @Override
            public void log(final String logMessage, final Level level, final boolean enable) {
                calls.add(logMessage + " " + level + " " + enable);
            }

            @Override
            public LogTags tags() {
                return null;
            }

            @Override
            public LogMetadata metadata() {
                return LogMetadata.NONE;
            }
        };
        final DelegatingLogBackend backend = new DelegatingLogBackend(DefaultLogBackend.INSTANCE);
        // Until a delegate is set, tags come from DefaultLogBackend.
        assertSame(LogTags.NONE, backend.tags());
        backend.delegate.set(recorder);
        backend.log("hello", Level.INFO, true);
        assertEquals(Arrays.asList("hello INFO true"), calls);
        // After the swap, tags come from the recorder, which returns null.
        assertNull(backend.tags());
        assertSame(LogMetadata.NONE, DelegatingLogBackend.INSTANCE.metadata());
    }

    @Test
    public void loggerWrapsRequestsAndDetachesEveryListener() {
        final Handler handler = new Handler(Looper.getMainLooper());
        final DispatchTask task = new DispatchTask(100L, () -> -1L, handler);
        final Dispatcher dispatcher = new Dispatcher(task, new DispatcherState());
        final ListenerRegistry registry = new ListenerRegistry(dispatcher, handler);
        final RegistryListener first = new RegistryListener();
        final RegistryListener second = new RegistryListener();
        for (final RegistryListener listener : new RegistryListener[] {first, second}) {
            listener.registry = registry;
            registry.listeners.add(listener);
        }
        // A pending message 0 that detachAll must remove.
        handler.sendEmptyMessageDelayed(0, 1000L);
        final RequestLoggerImpl logger = new RequestLoggerImpl(ImmutableList.fromArray(1, new Object[] {new RegistryEntry(registry)}), null);

        final LogRequest request = new LogRequest();
        final androidx.emoji2.text.SwitchCall wrapped = ((PendingRequest) logger.submit(request)).task;
        // The request is wrapped with kind 2 and with the logger and the request as its two
        // operands.
        assertEquals(Arrays.asList(2, logger, request), Arrays.asList(wrapped.kind, wrapped.first, wrapped.second));
        assertThrows(NullPointerException.class, () -> logger.submit(null));

        // Detaching nulls each listener's registry and empties the list. It also removes message
        // 0, posts message 4, resets the dispatcher and sets the task's scheduled time to -1.
        logger.detachAll();
        assertNull(first.registry);
        assertNull(second.registry);
        assertTrue(registry.listeners.isEmpty());
        assertFalse(handler.hasMessages(0));
        assertTrue(handler.hasMessages(4));
        assertSame(DispatcherState.RESET, dispatcher.state);
        assertEquals(-1L, task.scheduledTime);
        final StateChange change = dispatcher.lastChange;
        handler.removeMessages(4);
        logger.detachAll();
        // A second detach on the emptied registry records no new state change.
        assertSame(change, dispatcher.lastChange);
    }

    @Test
    public void codesMapToMouseActions() {
        // The size argument is 4, so the trailing 7 in the backing array is out of range.
        final MouseActionList actions = new MouseActionList(new IntArrayList(new int[] {1, 10, 0, 42, 7}, 4));
        // Code 1 maps to right click, 10 to left click and 0 to unspecified. An unknown code such
        // as 42 maps to UNRECOGNIZED.
        assertEquals(Arrays.asList(MouseAction.MOUSE_RIGHT_CLICK, MouseAction.MOUSE_LEFT_CLICK, MouseAction.MOUSE_ACTION_UNSPECIFIED, MouseAction.UNRECOGNIZED), actions);
        assertThrows(IndexOutOfBoundsException.class, () -> actions.get(4));
    }

    @Test
    public void entryChangesGoThroughItsOwner() {
        final EntryOwner owner = new EntryOwner();
        final MapEntry entry = new MapEntry(owner, "k", "v");
        assertEquals("k=v", entry.toString());
        assertEquals(new AbstractMap.SimpleEntry("k", "v"), entry);
        // Equality and hash code follow java.util.Map.Entry, so the entry matches a SimpleEntry
        // with the same key and value.
        assertEquals(new AbstractMap.SimpleEntry("k", "v").hashCode(), entry.hashCode());
        assertEquals("v", entry.setValue("w"));
        owner.immutable = true;
        // Once the owner is immutable, setValue throws and the value stays "w".
        assertThrows(UnsupportedOperationException.class, () -> entry.setValue("x"));
        assertEquals("w", entry.getValue());
        // Entries are ordered by key, so "k" comes before "l".
        assertTrue(entry.compareTo(new MapEntry(owner, "l", null)) < 0);
    }

    @Test
    public void counterResets() {
        final AtomicCounter counter = new AtomicCounter();
        // A new counter starts at Integer.MAX_VALUE, and reset sets it to 0.
        assertEquals(Integer.MAX_VALUE, counter.value.get());
        counter.reset();
        assertEquals(0L, counter.value.get());
    }
}
