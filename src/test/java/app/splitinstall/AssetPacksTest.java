/*
 * Runs the asset-pack extraction service end to end under Robolectric. setUp writes a gzip slice
 * into a cache folder laid out as store/pack/slice/chunk and binds the store service to that
 * folder. It then builds a fresh extraction service whose state listener saves each reported pack
 * state as a string. Tests either call getPackStates and transferChunk, whose Tasks finish only
 * once the main looper is idled, or broadcast session bundles to SessionReceiver so the service's
 * executor runs the extraction loop. tearDown shuts that executor down.
 */
package app.splitinstall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.tasks.Task;

import extraction.ExtractionService;
import extraction.PackStorage;
import extraction.SessionReceiver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import packservice.AssetPackServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class AssetPacksTest {

    /**
     * The listener adds to this list while holding its lock, because extraction runs on the
     * service's executor while the test thread clears and reads the list.
     */
    private final List<String> states = new ArrayList<>();
    private Activity activity;
    private AssetPackServiceStandIn store;
    private PackStorage storage;
    private ExtractionService extraction;
    /**
     * Gzip bytes of "pack content". Its chunks are stored under slice "s" and the whole of it
     * under slice "t".
     */
    private byte[] slice;
    /**
     * Lowercase hex SHA-256 of slice. session() puts it in slice_hashes when no other hash is
     * given, so verification passes.
     */
    private String sha256;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write("pack content".getBytes("UTF-8"));
        }
        slice = bytes.toByteArray();
        // BigInteger(1, …) reads the digest as positive, and %064x pads it with zeros, so a digest
        // that starts with a zero byte still gives 64 digits.
        sha256 = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(slice)));
        final File dir = new File(activity.getCacheDir(), "store/maps/s");
        dir.mkdirs();
        // Slice "s" is split across two chunk files: chunk 0 holds the first 10 bytes and chunk 1
        // holds the rest. This matches chunk_counts {2} and the slice.length - 10 size checked in
        // the transfer test.
        Files.write(new File(dir, "0").toPath(), Arrays.copyOf(slice, 10));
        Files.write(new File(dir, "1").toPath(), Arrays.copyOfRange(slice, 10, slice.length));
        new File(activity.getCacheDir(), "store/maps/t").mkdirs();
        // Slice "t" is a single chunk holding the whole slice. The version-3 session uses it.
        Files.write(new File(activity.getCacheDir(), "store/maps/t/0").toPath(), slice);
        store = new AssetPackServiceStandIn(new File(activity.getCacheDir(), "store"));
        // Service binds to this component name reach the store object in-process.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(new ComponentName("store", "Service"), store);
        // With the shared instance cleared, get builds a new service for this activity rather than
        // reusing the one from an earlier test.
        ExtractionService.instance.set(null);
        extraction = ExtractionService.get(activity);
        storage = extraction.storage;
        extraction.addStateListener(state -> {
            synchronized (states) {
                states.add(state.toString());
            }
        });
    }

    @After
    public void tearDown() {
        extraction.executor.shutdown();
    }

    /**
     * Running queued main-looper work is what completes the task. The task comes back unchanged so
     * calls can be chained, and deliver passes null just to idle.
     */
    private Task idle(final Task task) {
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    /**
     * A session for pack "maps" at version 2, with one slice "s" in 2 chunks. A null hash uses the
     * real digest.
     */
    private Bundle session(final int id, final String hash) {
        final Bundle bundle = new Bundle();
        bundle.putInt("session_id", id);
        bundle.putString("module_name", "maps");
        bundle.putLong("pack_version", 2);
        bundle.putLong("app_version_code", 7);
        bundle.putStringArray("slice_ids", new String[] {"s"});
        bundle.putIntArray("chunk_counts", new int[] {2});
        bundle.putStringArray("slice_hashes", new String[] {hash != null ? hash : sha256});
        return bundle;
    }

    // The store sends each session to the app's receiver; the loop runs on the service's executor.
    private void deliver(final Bundle... sessions) throws Exception {
        // A pack-state query runs first and its listener report is cleared, so states holds only
        // what the sessions cause.
        idle(extraction.getPackStates(List.of("maps"), new HashMap()));
        states.clear();
        for (final Bundle session : sessions) {
            activity.sendBroadcast(new Intent().setComponent(new ComponentName(activity, SessionReceiver.class)).putExtras(session));
        }
        idle(null);
        // Waiting on an empty task submitted now holds the test until the executor reaches it,
        // which comes after the work the broadcasts queued.
        extraction.executor.submit(() -> { }).get();
    }

    @Test
    public void packStatesAnswerEachPackAndTellTheListenerOfChanges() {
        final Map result = (Map) idle(extraction.getPackStates(List.of("maps"), new HashMap())).getResult();
        // Before any extraction the pack reports status 1 and version -1.
        assertEquals("{maps=maps: status 1, 0/" + 2 * slice.length + " bytes, version -1}", result.toString());
        idle(extraction.getPackStates(List.of("maps"), new HashMap()));
        // The second identical query adds nothing, so the listener holds only the first report.
        assertEquals(List.of(result.get("maps").toString()), states);
        // One unknown pack name fails the whole request.
        assertFalse(idle(extraction.getPackStates(List.of("maps", "none"), new HashMap())).isSuccessful());
        store.failing = true;
        // A store failure comes back as the task's exception, with the RemoteException as its
        // cause.
        assertTrue(idle(extraction.getPackStates(List.of("maps"), new HashMap())).getException().getCause() instanceof android.os.RemoteException);
    }

    @Test
    public void chunkTransferGivesTheDescriptorAndRecordsTheChunk() throws Exception {
        // Chunk 1 of slice "s" holds slice.length - 10 bytes, and its descriptor reports that
        // size.
        final ParcelFileDescriptor chunk = (ParcelFileDescriptor) idle(extraction.transferChunk(1, "maps", "s", 1, 1)).getResult();
        assertEquals(slice.length - 10, chunk.getStatSize());
        chunk.close();
        assertTrue(idle(extraction.transferChunk(1, "maps", "s", 1, 0)).isSuccessful());
        // After one call with each final argument for chunk 1, the store's record lists that chunk
        // once.
        assertEquals(Arrays.asList("maps/s/1"), new ArrayList<>(store.transferred));
        // Slice "s" has only chunks 0 and 1, so chunk 5 fails.
        assertFalse(idle(extraction.transferChunk(1, "maps", "s", 5, 1)).isSuccessful());
        store.failing = true;
        assertFalse(idle(extraction.transferChunk(1, "maps", "s", 1, 1)).isSuccessful());
        assertTrue(idle(extraction.transferChunk(1, "maps", "s", 1, 0)).getException().getCause() instanceof android.os.RemoteException);
    }

    @Test
    public void extractionLoopExtractsTheSessionTheStoreSends() throws Exception {
        // The same session is sent twice, yet only one completion reaches the listener. The 12
        // bytes are the length of the unpacked "pack content".
        deliver(session(1, null), session(1, null));
        assertEquals("pack content", Files.readString(new File(storage.packDir("maps", 2), "s").toPath()));
        assertEquals(2, storage.version("maps"));
        assertEquals(List.of("maps: status 4, 12/12 bytes, version 2"), states);
        // The loop has cleared its looping flag and left no task behind.
        assertFalse(extraction.extractorLooper.looping.get());
        assertNull(extraction.sessionStore.findNextTask());
    }

    @Test
    public void aFailingStepFailsItsSessionOnlyAndKeepsThePacksVersion() throws Exception {
        deliver(session(1, null));
        // Version 3's second slice fails its hash after the first slice was merged.
        final Bundle next = session(2, null);
        next.putLong("pack_version", 3);
        next.putStringArray("slice_ids", new String[] {"s", "t"});
        next.putIntArray("chunk_counts", new int[] {2, 1});
        // Slice "t" gets a hash that cannot match its digest.
        next.putStringArray("slice_hashes", new String[] {sha256, "00"});
        final Bundle after = session(3, null);
        after.putLong("pack_version", 4);
        deliver(next, after);
        // Slice "s" of version 3 was already written when slice "t" failed, but the failure report
        // and the installed version stay at 2.
        assertTrue(new File(storage.packDir("maps", 3), "s").exists());
        // Session 3 still runs after session 2 fails and installs version 4.
        assertEquals(List.of("maps: status 5, 0/0 bytes, version 2", "maps: status 4, 12/12 bytes, version 4"), states);
        assertEquals(4, storage.version("maps"));
        assertNull(extraction.sessionStore.findNextTask());
    }

    @Test
    public void finderErrorsEndTheLoop() throws Exception {
        final Bundle broken = session(1, null);
        // Without chunk_counts the session cannot be read. The loop reports status 5, and the pack
        // stays at version -1.
        broken.remove("chunk_counts");
        deliver(broken);
        assertEquals(List.of("maps: status 5, 0/0 bytes, version -1"), states);
        assertNull(extraction.sessionStore.findNextTask());
        // No session to fail: the extraction folder cannot be made.
        storage.root.delete();
        storage.root.getParentFile().mkdirs();
        // A plain file now sits where the extraction folder must go.
        storage.root.createNewFile();
        deliver(session(2, null));
        // No session state is reported, and the loop stops.
        assertTrue(states.isEmpty());
        assertFalse(extraction.extractorLooper.looping.get());
    }

    @Test
    public void aSecondLoopReturnsWhileOneRuns() throws Exception {
        // With the flag already set, a new loop returns at once, so the delivered session stays
        // queued as the next task.
        extraction.extractorLooper.looping.set(true);
        deliver(session(1, null));
        assertTrue(extraction.sessionStore.findNextTask() instanceof extraction.ChunkExtractionTask);
    }

    @Test
    public void packApkFilterTakesThisPackagesSplits() {
        final PackApkFilter filter = new PackApkFilter("com.a");
        // The filter accepts names that start with the package followed by "-" and end in ".apk".
        // So it rejects "com.a.apk" (no "-"), "com.ab-x.apk" (another package) and ".zip".
        assertArrayEquals(new boolean[] {true, false, false, false},
            new boolean[] {filter.accept(null, "com.a-x.apk"), filter.accept(null, "com.a.apk"), filter.accept(null, "com.ab-x.apk"), filter.accept(null, "com.a-x.zip")});
    }
}
