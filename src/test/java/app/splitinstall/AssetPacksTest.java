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

import app.games.SwitchRunnable;

import com.google.android.gms.tasks.Task;

import extraction.ExtractionService;
import extraction.PackStorage;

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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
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

    private final List<String> states = new ArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Activity activity;
    private AssetPackServiceStandIn store;
    private PackStorage storage;
    private AssetPackServiceClient client;
    private ExtractionService extraction;
    private byte[] slice;
    private String sha256;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write("pack content".getBytes("UTF-8"));
        }
        slice = bytes.toByteArray();
        sha256 = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(slice)));
        final File dir = new File(activity.getCacheDir(), "store/maps/s");
        dir.mkdirs();
        Files.write(new File(dir, "0").toPath(), Arrays.copyOf(slice, 10));
        Files.write(new File(dir, "1").toPath(), Arrays.copyOfRange(slice, 10, slice.length));
        store = new AssetPackServiceStandIn(new File(activity.getCacheDir(), "store"));
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(new ComponentName("store", "Service"), store);
        storage = new PackStorage(activity);
        client = new AssetPackServiceClient(activity, storage);
        extraction = new ExtractionService(client, storage, executor);
        extraction.addStateListener(state -> {
            synchronized (states) {
                states.add(state.toString());
            }
        });
    }

    @After
    public void tearDown() {
        executor.shutdown();
    }

    private Task idle(final Task task) {
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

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

    private void runOnExecutor(final Runnable start) throws Exception {
        idle(client.getPackStates(List.of("maps"), new HashMap(), null));
        start.run();
        executor.submit(() -> { }).get();
    }

    @Test
    public void packStatesAnswerEachPackAndTellTheListenerOfChanges() {
        final androidx.core.graphics.c_2 listener = new androidx.core.graphics.c_2(19, extraction);
        final Map result = (Map) idle(client.getPackStates(List.of("maps"), new HashMap(), listener)).getResult();
        assertEquals("{maps=maps: status 1, 0/" + slice.length + " bytes, version -1}", result.toString());
        idle(client.getPackStates(List.of("maps"), new HashMap(), listener));
        assertEquals(List.of(result.get("maps").toString()), states);
        assertFalse(idle(client.getPackStates(List.of("maps", "none"), new HashMap(), listener)).isSuccessful());
        store.failing = true;
        assertTrue(idle(client.getPackStates(List.of("maps"), new HashMap(), listener)).getException().getCause() instanceof android.os.RemoteException);
    }

    @Test
    public void chunkTransferGivesTheDescriptorAndRecordsTheChunk() throws Exception {
        final ParcelFileDescriptor chunk = (ParcelFileDescriptor) idle(client.transferChunk(1, "maps", "s", 1, 1)).getResult();
        assertEquals(slice.length - 10, chunk.getStatSize());
        chunk.close();
        assertTrue(idle(client.transferChunk(1, "maps", "s", 1, 0)).isSuccessful());
        assertEquals(Arrays.asList("maps/s/1"), new ArrayList<>(store.transferred));
        assertFalse(idle(client.transferChunk(1, "maps", "s", 5, 1)).isSuccessful());
        store.failing = true;
        assertFalse(idle(client.transferChunk(1, "maps", "s", 1, 1)).isSuccessful());
    }

    @Test
    public void extractionLoopExtractsTheSessionFromAnIntent() throws Exception {
        runOnExecutor(() -> extraction.onIntent(new Intent().putExtras(session(1, null))));
        assertEquals("pack content", Files.readString(new File(storage.packDir("maps", 2), "s").toPath()));
        assertEquals(2, storage.version("maps"));
        assertEquals(List.of("maps: status 4, 12/12 bytes, version 2"), states);
        assertFalse(extraction.extractorLooper.looping.get());
        assertNull(extraction.sessionStore.findNextTask());
        assertFalse((Boolean) extraction.sessionStore.execute(new extraction.SessionBundleOperation(extraction.sessionStore, session(1, null), 1)));
    }

    @Test
    public void aFailingStepFailsItsSessionOnly() throws Exception {
        runOnExecutor(() -> {
            extraction.onSessionBundle(session(1, "00"));
            extraction.onSessionBundle(session(2, null));
        });
        assertEquals(List.of("maps: status 5, 0/0 bytes, version -1", "maps: status 4, 12/12 bytes, version 2"), states);
        assertNull(extraction.sessionStore.findNextTask());
    }

    @Test
    public void finderErrorsEndTheLoop() throws Exception {
        final Bundle broken = session(1, null);
        broken.remove("chunk_counts");
        new SwitchRunnable(3, extraction, broken).run();
        assertEquals(List.of("maps: status 5, 0/0 bytes, version -1"), states);
        assertNull(extraction.sessionStore.findNextTask());
        // No session to fail: the extraction folder cannot be made.
        storage.root.delete();
        storage.root.getParentFile().mkdirs();
        storage.root.createNewFile();
        new SwitchRunnable(3, extraction, session(2, null)).run();
        assertEquals(1, states.size());
        assertFalse(extraction.extractorLooper.looping.get());
    }

    @Test
    public void aSecondLoopReturnsWhileOneRuns() throws Exception {
        extraction.extractorLooper.looping.set(true);
        new SwitchRunnable(3, extraction, session(1, null)).run();
        assertTrue(extraction.sessionStore.findNextTask() instanceof extraction.ChunkExtractionTask);
    }

    @Test
    public void packApkFilterTakesThisPackagesSplits() {
        final PackApkFilter filter = new PackApkFilter("com.a");
        assertArrayEquals(new boolean[] {true, false, false, false},
            new boolean[] {filter.accept(null, "com.a-x.apk"), filter.accept(null, "com.a.apk"), filter.accept(null, "com.ab-x.apk"), filter.accept(null, "com.a-x.zip")});
    }
}
