/*
 * Robolectric tests of leaderboards, player stats, recall access, snapshots, intent-building calls
 * and the games callback binder, run against fake services. setUp resets the same static caches as
 * GamesClientTest, seeds one board with four scores (A 900, B 700, C 500, D 300), signs in as 'me'
 * and keeps the GamesTaskClient so tests can execute call objects directly. Tasks are drained and
 * read through GamesClientTest's static result and failure helpers.
 */
package app.games;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static app.games.GamesClientTest.failure;
import static app.games.GamesClientTest.idle;
import static app.games.GamesClientTest.result;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.RecallAccess;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.games.GamesOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import games.callbacks.GamesCallbacksStub;
import games.callbacks.GamesClientImpl;
import match.MatchRecord;
import service.ConnectService;
import service.GamesServiceBinder;
import service.PlayerDataService;
import service.RecallService;

@RunWith(RobolectricTestRunner.class)
public class GamesPart2Test {

    private Application app;
    private GamesTaskClient games;

    /**
     * PlayerDataService is reset too, because these tests rely on its leaderboard and session data
     * starting empty.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PlayGamesSdkInitializer.instanceRef.set(null);
        PlayGamesSdkInitializer.initialized = false;
        SdkComponents.cache.set(null);
        GamesClientHolder.cachedInstance.set(null);
        GamesServiceBinder.reset();
        PlayerDataService.reset();
        GoogleApi.registerService("Games.API", new GamesServiceBinder());
        GoogleApi.registerService("GamesConnect.API", new ConnectService());
        ConnectService.setPlayer("me");
        ConnectService.suspendNext(0);
        PlayerDataService.addLeaderboard("board", "Board");
        PlayerDataService.addScore("board", "a", "A", 900);
        PlayerDataService.addScore("board", "b", "B", 700);
        PlayerDataService.addScore("board", "c", "C", 500);
        PlayerDataService.addScore("board", "d", "D", 300);
        // Initialization, an activity and a looper drain finish the sign-in before any test body,
        // so calls run at once instead of waiting for it.
        PlayGamesSdk.initialize(app);
        Robolectric.buildActivity(Activity.class).setup();
        idle();
        games = GamesClientHolder.getInstance(app).client;
    }


    /**
     * Renders a loaded page as rank, display name and score per entry, separated by spaces; an
     * empty page gives the empty string. For ranks 1 and 2 of the seeded board it gives '1A900
     * 2B700'.
     */
    private static String ranks(final Task task) {
        final LeaderboardScoreBuffer page = (LeaderboardScoreBuffer) result(task);
        final StringBuilder text = new StringBuilder();
        for (int i = 0; i < page.getCount(); i++) {
            text.append(page.getRank(i)).append(page.getDisplayName(i)).append(page.getScore(i)).append(' ');
        }
        return text.toString().trim();
    }

    /**
     * Opens a snapshot through one of ModalRequest's two constructors, chosen by create, and
     * returns the resolved Snapshot.
     */
    private Snapshot open(final String name, final boolean create) {
        return (Snapshot) result(games.execute(create ? new ModalRequest(name, true, 0, 2) : new ModalRequest(name, 0, false, 0)));
    }

    @Test
    public void leaderboardsSubmitLoadPageAndShow() {
        final LeaderboardsClient boards = PlayGamesSdk.getLeaderboardsClient();
        // Score 600 for 'me' falls between B 700 and C 500, so 'me' takes rank 3 and C and D move
        // to 4 and 5.
        boards.submitScore("board", 600, "tag");
        assertEquals("1A900 2B700", ranks(boards.loadTopScores("board", 2, 0, 2)));
        final LeaderboardScoreBuffer top = (LeaderboardScoreBuffer) result(boards.loadTopScores("board", 2, 0, 2, true));
        // Paging forward (last argument 0) from ranks 1-2 gives ranks 3-4; paging back (1) from
        // there returns to ranks 1-2.
        final LeaderboardScoreBuffer next = (LeaderboardScoreBuffer) result(boards.loadMoreScores(top, 2, 0));
        assertEquals("3me600 4C500", ranks(Tasks.forResult(next)));
        assertEquals("1A900 2B700", ranks(boards.loadMoreScores(next, 2, 1)));
        // The first page already holds all five scores, so the next page forward is empty, and
        // paging forward again from it stays empty.
        final LeaderboardScoreBuffer past = (LeaderboardScoreBuffer) result(boards.loadMoreScores((LeaderboardScoreBuffer) result(boards.loadTopScores("board", 2, 0, 5)), 2, 0));
        assertEquals(0, past.getCount());
        assertEquals("", ranks(boards.loadMoreScores(past, 2, 0)));
        // Paging back from the empty page past the end gives the last two ranks, 4 and 5.
        assertEquals("4C500 5D300", ranks(boards.loadMoreScores(past, 2, 1)));
        // A player-centred page of 3 puts 'me' in the middle, between B and C.
        assertEquals("2B700 3me600 4C500", ranks(boards.loadPlayerCenteredScores("board", 2, 0, 3)));
        assertEquals("3me600", ranks(boards.loadCurrentPlayerLeaderboardScore("board", 2, 0)));
        // score_count is 5: the four seeded scores plus the one submitted above.
        assertEquals(5, ((DataHolder) result(boards.loadLeaderboardMetadata(false))).get("score_count", 0));
        assertEquals("Board", ((DataHolder) result(boards.loadLeaderboardMetadata("board", true))).get("name", 0));
        // An unknown board id fails its metadata load with status 10.
        assertEquals(10, failure(boards.loadLeaderboardMetadata("none", false)));
        final Intent board = (Intent) result(boards.getLeaderboardIntent("board"));
        assertEquals("board", board.getStringExtra("leaderboard_id"));
        // The single-board intent carries the board id and a span of -1; the all-boards intent
        // counts the one seeded board.
        assertEquals(-1, board.getIntExtra("span", 0));
        assertEquals(1, ((Intent) result(boards.getAllLeaderboardsIntent())).getIntExtra("leaderboards", 0));
    }

    @Test
    public void playerStatsComeFromTheSessions() {
        // Sessions of 10 and 20 give number_of_sessions 2 and an average of (10 + 20) / 2 = 15
        // minutes.
        PlayerDataService.addSession(10);
        PlayerDataService.addSession(20);
        final DataHolder stats = (DataHolder) result(PlayGamesSdk.getPlayerStatsClient().loadPlayerStats(true));
        assertEquals(2, stats.get("number_of_sessions", 0));
        assertEquals(15f, stats.get("average_session_minutes", 0));
    }

    // A backend failure never reaches the service.
    @Test
    public void recallAccessForTheBackendSessionOnly() {
        // The RecallService records each session id it is sent, which the final assertion checks.
        final RecallService recall = new RecallService();
        GoogleApi.registerService("Recall.API", recall);
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Backend session 's1' yields access whose session id is 'recall-s1'.
        final Task access = PlayGamesSdk.getRecallClient(activity, new RecallBackend("s1")).requestRecallAccess();
        assertEquals("recall-s1", ((RecallAccess) result(access)).getSessionId());
        // A null backend session fails the task with an IllegalStateException.
        final Task refused = PlayGamesSdk.getRecallClient(activity, new RecallBackend(null)).requestRecallAccess();
        idle();
        assertTrue(refused.getException() instanceof IllegalStateException);
        // An empty session id is sent to the service, which fails it with status 10.
        assertEquals(10, failure(PlayGamesSdk.getRecallClient(activity, new RecallBackend("")).requestRecallAccess()));
        // Only 's1' and the empty id were recorded; the null-session request is absent.
        assertEquals(Arrays.asList("s1", ""), recall.requests);
    }

    @Test
    public void snapshotsAreWrittenCommittedReadBackAndDeleted() {
        // A newly created slot has empty contents.
        Snapshot save = open("slot", true);
        assertEquals(0, save.getSnapshotContents().readFully().length);
        save.getSnapshotContents().writeBytes(new byte[] {1, 2});
        final BitmapTeleporter cover = new BitmapTeleporter(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888));
        // The write call stores the bytes with new metadata; its text shows the slot name, the
        // description and the 3x2 cover size.
        final SnapshotMetadata written = (SnapshotMetadata) result(games.execute(new SnapshotWriteCall(save, new SnapshotMetadataChangeEntity("Cave", cover))));
        assertEquals("SnapshotMetadata{slot, \"Cave\", cover 3x2}", written.toString());
        // Reopening without create reads back the written bytes.
        save = open("slot", false);
        assertArrayEquals(new byte[] {1, 2}, save.getSnapshotContents().readFully());
        save.getSnapshotContents().writeBytes(new byte[] {3});
        // Commit returns null, and a fresh open sees the committed bytes.
        assertNull(result(games.execute(new SnapshotCommitCall(save))));
        assertArrayEquals(new byte[] {3}, open("slot", false).getSnapshotContents().readFully());
        // The metadata call deletes the slot and returns its name; afterwards opening the slot and
        // repeating the call both fail with status 10.
        assertEquals("slot", result(games.execute(new SnapshotMetadataCall(save.getMetadata()))));
        assertEquals(10, failure(games.execute(new ModalRequest("slot", 0, false, 0))));
        assertEquals(10, failure(games.execute(new SnapshotMetadataCall(save.getMetadata()))));
    }

    @Test
    public void aClosedSnapshotIsRefusedBeforeAnythingIsSent() {
        // Committing closes the contents, after which writeBytes returns false.
        final Snapshot save = open("slot", true);
        result(games.execute(new SnapshotCommitCall(save)));
        assertTrue(save.getSnapshotContents().isClosed());
        assertFalse(save.getSnapshotContents().writeBytes(new byte[] {1}));
        // The log is cleared so the check below sees only what the second commit sends.
        GamesServiceBinder.received.clear();
        // The second commit on closed contents fails with status 8 and sends nothing to the
        // service.
        assertEquals(8, failure(games.execute(new SnapshotCommitCall(save))));
        assertTrue(GamesServiceBinder.received.isEmpty());
    }

    @Test
    public void aWriteWithoutCacheDirectorySendsNothing() {
        final Snapshot save = open("slot", true);
        // A context whose getCacheDir returns null makes the write unable to stage its data.
        final GamesClientImpl client = new GamesClientImpl(new ContextWrapper(app) {
            @Override
            public File getCacheDir() {
                return null;
            }
        }, Looper.getMainLooper(), new ClientSettings("pkg"), GamesOptions.builder().build(), null, null);
        // The client is connected straight to a binder, outside the SDK's sign-in path.
        client.connect(new GamesServiceBinder());
        GamesServiceBinder.received.clear();
        final TaskCompletionSource source = new TaskCompletionSource();
        final BitmapTeleporter cover = new BitmapTeleporter(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // accept is called directly with a fresh TaskCompletionSource, so the write runs on this
        // client rather than on the signed-in one.
        new SnapshotWriteCall(save, new SnapshotMetadataChangeEntity("x", cover)).accept(client, source);
        // With no cache directory the contents stay open, the cover gets no temp directory and
        // nothing is sent.
        assertFalse(save.getSnapshotContents().isClosed());
        assertNull(cover.tempDir);
        assertTrue(GamesServiceBinder.received.isEmpty());
    }

    @Test
    public void intentsAreMadeFromTheRequest() {
        // The player intent carries the PlayerEntity as a parcelable extra.
        final Intent player = (Intent) result(games.execute(new PlayerIntentCall(new PlayerEntity("a", "A"))));
        assertEquals("A", ((PlayerEntity) player.getParcelableExtra("player")).getDisplayName());
        // The request's package, boolean flags and type are copied into the intent's package and
        // extras.
        final Intent request = (Intent) result(games.execute(new IntentRequestCall("pkg", true, false, 3)));
        assertEquals("pkg", request.getPackage());
        assertTrue(request.getBooleanExtra("allow_real_time", false));
        assertEquals(3, request.getIntExtra("type", 0));
        // The second intent call copies the client id and access token into extras.
        final Intent auth = (Intent) result(games.execute(new IntentRequestCall2("client", "pkg", "token")));
        assertEquals("client", auth.getStringExtra("client_id"));
        assertEquals("token", auth.getStringExtra("access_token"));
    }

    @Test
    public void callbackCodesReadTheirParcelInOrderAndUnknownOnesWriteNothing() throws Exception {
        final List<Object> seen = new ArrayList<>();
        // The overrides record what each decoded callback receives; the two fallback handlers
        // decline every code.
        final GamesCallbacksStub callbacks = new GamesCallbacksStub() {
            @Override
            public void onDataWithMatches(final DataHolder holder, final String info, final MatchRecord first, final MatchRecord second, final MatchRecord third) {
                seen.addAll(Arrays.asList(holder.statusCode, info, first.name, second, third.name));
            }

            @Override
            public void onStatusResult(final Status status, final String text) {
                seen.addAll(Arrays.asList(status.getStatusCode(), text));
            }

            @Override
            public boolean handleSimpleRequest(final int code, final Parcel data) {
                return false;
            }

            @Override
            public boolean handleParcelRequest(final int code, final Parcel data) {
                return false;
            }
        };
        // For code 12017 the parcel holds, after the token, a presence flag 1 and a DataHolder
        // with status 7, a string, then three MatchRecords each behind a presence flag, the middle
        // one absent (0) so it arrives as null.
        final Parcel data = callbackParcel();
        data.writeInt(1);
        new DataHolder(new String[0], new Object[0][], 7).writeToParcel(data, 0);
        data.writeString("conflict");
        data.writeInt(1);
        new contents.MatchRecord("x", new byte[0]).writeToParcel(data, 0);
        data.writeInt(0);
        data.writeInt(1);
        new contents.MatchRecord("y", new byte[0]).writeToParcel(data, 0);
        // readException throws if the reply holds an exception, so this checks the callback was
        // handled without one.
        final Parcel reply = Parcel.obtain();
        assertTrue(callbacks.transact(12017, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        // Code 25003 reads a flagged Status and then a string.
        final Parcel status = callbackParcel();
        status.writeInt(1);
        new Status(8).writeToParcel(status, 0);
        status.writeString("why");
        assertTrue(callbacks.transact(25003, status, Parcel.obtain(), 0));
        // Both callbacks' arguments appear in parcel order, with null standing for the absent
        // middle record.
        assertEquals(Arrays.asList(7, "conflict", "x", null, "y", 8, "why"), seen);
        // Unknown code 4242, with both fallback handlers declining, makes transact return false
        // and leaves the reply empty.
        final Parcel unknown = Parcel.obtain();
        assertFalse(callbacks.transact(4242, callbackParcel(), unknown, 0));
        assertEquals(0, unknown.dataSize());
    }

    /**
     * Each callback parcel starts with the IGamesCallbacks interface token, as a binder call does.
     */
    private static Parcel callbackParcel() {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.games.internal.IGamesCallbacks");
        return data;
    }
}
