/*
 * Drives one Robolectric run of a host app through the library's entry points, one area per
 * helper, and prints each call as "call -> result" without asserting anything. run builds and
 * starts a single Activity, then passes it, or its controller, to the helpers in a fixed order.
 * Within a helper, early steps register services, set static fields or write cache files that
 * later steps read. Results arrive as Tasks or as callbacks posted to the main thread, so the
 * helpers run the main looper through idle, outcome or await before reading them. gamesPart2 uses
 * the SDK state that games leaves behind.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import app.games.ImmutableList;
import app.games.ImmutableSortedSet;
import app.games.ListCollectors;
import app.games.NaturalOrdering;
import app.splitinstall.PackApkFilter;

import com.daltelix.agesignals.AgeSignalsAccessCallback;
import com.daltelix.agesignals.AgeSignalsCallback;
import com.daltelix.agesignals.AgeSignalsErrorCallback;
import com.daltelix.agesignals.FakeAgeSignalsManagerFactory;
import com.daltelix.agesignals.ProductionAgeSignalsManagerFactory;
import com.daltelix.agesignals.UnityAgeSignals;
import com.evrivel.mobile.eossdk.EOSAuthHandlerActivity;
import com.evrivel.mobile.eossdk.EOSSDK;
import com.evrivel.mobile.eossdk.ShadowEOSSDK;
import com.evrivel.mobile.eossdk.EOSOverlayBrowser;
import com.evrivel.mobile.eossdk.EOSOverlayId;
import com.evrivel.mobile.eossdk.EOSOverlayWebviewDisplaySettings;
import com.evrivel.mobile.eossdk.EOSOverlayWidgetManager;
import com.evrivel.mobile.eossdk.ShadowEOSOverlay;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.libraries.play.games.internal.IntArrayList;
import com.google.android.libraries.play.games.internal.MessageBuilder;
import com.google.android.libraries.play.games.internal.MouseActionList;
import com.google.android.libraries.play.games.internal.ic;


import extraction.ExtractionService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.games.GamesClientHolder;
import app.games.GamesTaskClient;
import app.games.IntentRequestCall;
import app.games.IntentRequestCall2;
import app.games.ModalRequest;
import app.games.PlayGamesSdkInitializer;
import app.games.PlayerIntentCall;
import app.games.ProgressCall;
import app.games.RecallBackend;
import app.games.SdkComponents;
import app.games.SnapshotCommitCall;
import app.games.SnapshotMetadataCall;
import app.games.SnapshotWriteCall;
import app.games.SignInTracker;
import service.ConnectService;
import service.GamesServiceBinder;
import service.PlayerDataService;
import service.RecallService;

import games.callbacks.CallbackStub;
import games.launcher.ResolutionLauncher;

import browser.CustomTabsServiceStandIn;
import keystore.AndroidKeyStoreStandIn;

import packservice.AssetPackServiceStandIn;

import signals.SignalsManager;
import signals.SignalsService;

import widget.OverflowMenuController;
import widget.OverflowPopup;
import widget.TextViewHelper;

/**
 * The host's part: sets up what the game engine and the device would, calls each area's entry
 * points as the engine does, and prints each call with its result.
 * Run: mvn -q test -Dtest=HostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowEOSSDK.class, ShadowEOSOverlay.class})
public class HostExample {

    // Builds the line by string concatenation, so a null result prints as "null" and any other
    // object prints through its toString.
    private static void print(final String call, final Object result) {
        System.out.println(call + " -> " + result);
    }

    // Runs every message queued on Robolectric's paused main looper, which is where posted work,
    // broadcasts and Task listeners run in this setup; a result read before this call may still be
    // missing.
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so it is in the
        // foreground before any area uses it; the controller is kept so eos can pause and resume
        // it.
        final ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        final Activity activity = game.get();
        ageSignals(activity);
        eos(game);
        supportCode();
        assetPacks(activity);
        // games must run before gamesPart2, which fetches the leaderboard and task clients without
        // initializing the SDK itself; games shows that a client fetched before initialize throws.
        games(activity);
        gamesPart2(activity);
        overlay(activity);
    }

    // Runs the looper, then returns "pending" if the task has not completed, the result if it
    // succeeded, "failed, status N" for an ApiException so its status code shows, and any other
    // exception as itself; a task failing with an ApiException of status 8 prints as "failed,
    // status 8".
    private static Object outcome(final Task task) {
        idle();
        if (!task.isComplete()) {
            return "pending";
        }
        final Exception e = task.getException();
        return e == null ? task.getResult() : e instanceof ApiException ? "failed, status " + ((ApiException) e).getStatusCode() : e;
    }

    // The online-services bridge, called as the engine's native library calls it
    private static void eos(final ActivityController<Activity> game) throws Exception {
        // The controller's own activity, so the pause and resume below act on the same activity
        // EOSSDK.init receives.
        final Activity activity = game.get();
        // The device: its keystore, and a browser that exports the custom-tabs service.
        AndroidKeyStoreStandIn.install();
        // The browser package offers the custom-tabs service; its warmedUp, sessions and mayLaunch
        // fields are read by the prints below to show what init and PrewarmURL sent to it.
        final CustomTabsServiceStandIn tabs = CustomTabsServiceStandIn.install(activity, "org.example.browser");
        EOSSDK.init(activity);
        // Lets the main-looper work queued by init run before the browser's counters are read.
        idle();
        print("init(activity)", "custom tabs in " + EOSSDK.customTabPackage + ", warmed up " + tabs.warmedUp + ", sessions " + tabs.sessions.size());
        print("Keychain_WriteValue(refresh, token-1)", EOSSDK.Keychain_WriteValue("refresh", "token-1"));
        // Counts the entries in the shared preferences file named EOS_KeychainPreferences after
        // the write, to show how many values the keychain keeps there.
        print("Keychain_ReadValue(refresh)", EOSSDK.Keychain_ReadValue("refresh") + ", stored as "
            + activity.getSharedPreferences("EOS_KeychainPreferences", 0).getAll().size() + " encrypted entries");
        print("PrewarmURL(https://login.example/)", EOSSDK.PrewarmURL("https://login.example/") + ", browser told " + tabs.mayLaunch);
        // getNextStartedActivity removes and returns the intent LaunchURL started, or returns null
        // when nothing was started.
        print("LaunchURL(https://login.example/?client=1)", EOSSDK.LaunchURL("https://login.example/?client=1")
            + ", started " + shadowOf(activity).getNextStartedActivity());
        // The browser redirects to the game's login scheme; the game comes back to the front.
        Robolectric.buildActivity(EOSAuthHandlerActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("eos.login://auth?code=abc"))).create();
        // Pausing and resuming after the redirect activity has been created is the sequence a
        // return from the browser produces; the print then reads what the shadow recorded as the
        // native auth result.
        game.pause().resume();
        print("redirect eos.login://auth?code=abc, game resumed", "native auth " + ShadowEOSSDK.auth);
        // A second launch with no redirect before the resume, so the game comes back with no login
        // data for the shadow to record.
        EOSSDK.LaunchURL("https://login.example/?client=1");
        game.pause().resume();
        print("login left without data, game resumed", "native auth " + ShadowEOSSDK.auth);
        // Same host over plain http, to show how LaunchURL answers a URL of another scheme.
        print("LaunchURL(http://login.example/)", EOSSDK.LaunchURL("http://login.example/"));
        EOSSDK.setUserAgent("Game/1.0");
        print("GetOSVersion, GetSalesMarketIdentifier, getDeviceOrientation", EOSSDK.GetOSVersion() + ", "
            + EOSSDK.GetSalesMarketIdentifier() + ", " + EOSSDK.getDeviceOrientation());
        // The two checks compare by reference whether the SDK kept this exact activity and its
        // application context.
        print("verifyPlatformsOptions(client-1)", EOSSDK.verifyPlatformsOptions("client-1") + ", user agent " + EOSSDK.EOSUserAgent
            + ", activity " + (EOSSDK.GetActivity() == activity) + ", app context " + (EOSSDK.GetApplicationContext() == activity.getApplicationContext()));
    }

    // Games SDK initialize, sign-in with the player's consent, achievements
    private static void games(final Activity activity) {
        // The device's games app: its services, the player signed in on it, the game's achievements.
        GoogleApi.registerService("Games.API", new GamesServiceBinder());
        // Both service names are registered before initialize, so the SDK can find them when it
        // signs in.
        GoogleApi.registerService("GamesConnect.API", new ConnectService());
        ConnectService.setPlayer("player-7");
        GamesServiceBinder.addAchievement("first_win", "First win", 0);
        GamesServiceBinder.addAchievement("collector", "Collector", 5);
        // getAchievementsClient throws IllegalStateException until PlayGamesSdk.initialize has
        // run; the message is printed instead of ending the run.
        try {
            PlayGamesSdk.getAchievementsClient();
        } catch (final IllegalStateException e) {
            print("PlayGamesSdk.getAchievementsClient() before initialize", e.getMessage());
        }
        // A first run of the game: the games app asks for the player's consent, which is refused.
        PlayGamesSdk.initialize(activity);
        // askConsent makes the games app demand consent; the extra activity set up next comes to
        // the front, which is when the SDK starts signing in.
        GamesServiceBinder.askConsent(activity);
        Robolectric.buildActivity(Activity.class).setup();
        consent(activity, Activity.RESULT_CANCELED);
        // The signInTracker in the cached SdkComponents holds the sign-in's task sources;
        // authenticated shows how the refused sign-in ended.
        print("sign-in after the consent was refused", outcome(((SdkComponents) SdkComponents.cache.get()).signInTracker.authenticated.getTask())
            + ", scopes granted " + GamesServiceBinder.granted);
        // The game's process ends; the next run starts without the SDK's state.
        PlayGamesSdkInitializer.instanceRef.set(null);
        PlayGamesSdkInitializer.initialized = false;
        SdkComponents.cache.set(null);
        GamesClientHolder.cachedInstance.set(null);
        PlayGamesSdk.initialize(activity);
        final AchievementsClient achievements = PlayGamesSdk.getAchievementsClient();
        // The reveal is asked for before sign-in and the task is kept, so the same task can be
        // printed again after sign-in to show whether it waited for the player.
        final Task early = achievements.revealImmediate("first_win");
        print("revealImmediate(first_win) before sign-in", outcome(early));
        // The game's activity comes to the front: the SDK signs the player in, who grants the consent.
        GamesServiceBinder.askConsent(activity);
        Robolectric.buildActivity(Activity.class).setup();
        consent(activity, Activity.RESULT_OK);
        // Read after the second initialize, from the cache that run filled in again.
        final SignInTracker signIn = ((SdkComponents) SdkComponents.cache.get()).signInTracker;
        print("sign-in game run", outcome(signIn.gameRun.getTask()));
        print("sign-in authenticated after the consent was granted", outcome(signIn.authenticated.getTask()) + ", scopes granted " + GamesServiceBinder.granted);
        print("revealImmediate(first_win) after sign-in", outcome(early));
        print("unlockImmediate(first_win)", outcome(achievements.unlockImmediate("first_win")));
        // no_such was never added to the service, so this shows the failure path for an unknown
        // id.
        print("unlockImmediate(no_such)", outcome(achievements.unlockImmediate("no_such")));
        // These calls without Immediate are not awaited; their effects show only through the
        // revealImmediate and load calls that follow.
        achievements.reveal("collector");
        print("incrementImmediate(collector, 2)", outcome(achievements.incrementImmediate("collector", 2)));
        print("setStepsImmediate(collector, 4)", outcome(achievements.setStepsImmediate("collector", 4)));
        // Setting 3 after 4 shows how a value lower than the current steps is handled.
        print("setStepsImmediate(collector, 3)", outcome(achievements.setStepsImmediate("collector", 3)));
        achievements.increment("collector", 1);
        achievements.setSteps("collector", 1);
        achievements.unlock("first_win");
        print("revealImmediate(collector)", outcome(achievements.revealImmediate("collector")));
        print("load(false)", outcome(achievements.load(false)));
        // Batched increments: two calls, one send to the service a second later.
        GamesServiceBinder.addAchievement("explorer", "Explorer", 10);
        final GamesTaskClient client = GamesClientHolder.getInstance(activity.getApplication()).client;
        // ProgressCall objects are executed on the task client directly; the two calls carry
        // increments of 1 and 2 for explorer.
        client.execute(new ProgressCall("explorer", 1, 4));
        client.execute(new ProgressCall("explorer", 2, 4));
        // idleFor advances the main looper's clock by one second and runs every message due by
        // then, so a send delayed by up to a second goes out before load reads the progress.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        print("increment(explorer, 1), increment(explorer, 2), batched", outcome(achievements.load(false)));
        // outcome's value is cast, so a pending or failed task would end the run here with a
        // ClassCastException rather than print.
        final Intent intent = (Intent) outcome(achievements.getAchievementsIntent());
        // getIntExtra gives 0 for either extra the intent lacks.
        print("getAchievementsIntent()", intent.getAction() + ", unlocked " + intent.getIntExtra("unlocked", 0) + " of " + intent.getIntExtra("total", 0));
    }

    // The device: it starts the activity the SDK asked for, which shows the consent screen; the
    // player answers there.
    private static void consent(final Activity activity, final int answer) {
        // Runs the looper first so the SDK's request to start an activity has been recorded before
        // the intent is taken.
        idle();
        // The intent the SDK started builds a ResolutionLauncher, and setting it up makes the
        // launcher start the consent screen; because getNextStartedActivity removes what it
        // returns, the next call yields the screen's intent.
        final ResolutionLauncher launcher = Robolectric.buildActivity(ResolutionLauncher.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        final Intent screen = shadowOf(activity).getNextStartedActivity();
        print("consent screen " + screen.getStringArrayListExtra("scopes"), answer == Activity.RESULT_OK ? "granted" : "refused");
        // Delivers the player's answer to the launcher as the result for the screen's intent, with
        // no data.
        shadowOf(launcher).receiveResult(screen, answer, null);
    }

    // Leaderboards, player stats, recall, snapshots, intents, callbacks
    private static void gamesPart2(final Activity activity) throws Exception {
        // What the games app holds already: a leaderboard with other players' scores, the player's past sessions.
        PlayerDataService.addLeaderboard("high_scores", "High scores");
        // Scores fall by 200 from 900: Ann 900, Bob 700, Cid 500, Dan 300, Eve 100; each id is the
        // name lowercased, so "ann" matches the PlayerEntity used further down.
        final String[] others = {"Ann", "Bob", "Cid", "Dan", "Eve"};
        for (int i = 0; i < others.length; i++) {
            PlayerDataService.addScore("high_scores", others[i].toLowerCase(), others[i], 900 - 200 * i);
        }
        // Two past sessions, of 12 and 30, which the player stats below are loaded over.
        PlayerDataService.addSession(12);
        PlayerDataService.addSession(30);
        final LeaderboardsClient boards = PlayGamesSdk.getLeaderboardsClient();
        // 650 falls between Bob's 700 and Cid's 500; this submit is not awaited, while the 400
        // that follows goes through the task and is printed.
        boards.submitScore("high_scores", 650);
        print("submitScoreImmediate(high_scores, 400, level-2)", outcome(boards.submitScoreImmediate("high_scores", 400, "level-2")));
        print("submitScoreImmediate(no_such, 1)", outcome(boards.submitScoreImmediate("no_such", 1)));
        // Each page is passed back to loadMoreScores; its last argument is 0 for the next page and
        // 1 for the previous one, as the labels show, so the calls walk forward twice from the top
        // page and then read both ways from the last one.
        final LeaderboardScoreBuffer top = (LeaderboardScoreBuffer) outcome(boards.loadTopScores("high_scores", 2, 0, 3));
        print("loadTopScores(high_scores, 3)", top);
        final LeaderboardScoreBuffer rest = (LeaderboardScoreBuffer) outcome(boards.loadMoreScores(top, 3, 0));
        print("loadMoreScores(top, 3, next)", rest);
        final LeaderboardScoreBuffer past = (LeaderboardScoreBuffer) outcome(boards.loadMoreScores(rest, 3, 0));
        print("loadMoreScores(that page, 3, next)", past);
        print("loadMoreScores(the empty page, 3, next)", outcome(boards.loadMoreScores(past, 3, 0)));
        print("loadMoreScores(the empty page, 3, previous)", outcome(boards.loadMoreScores(past, 3, 1)));
        print("loadPlayerCenteredScores(high_scores, 3)", outcome(boards.loadPlayerCenteredScores("high_scores", 2, 0, 3, true)));
        print("loadCurrentPlayerLeaderboardScore(high_scores)", outcome(boards.loadCurrentPlayerLeaderboardScore("high_scores", 2, 0)));
        print("loadLeaderboardMetadata(false)", outcome(boards.loadLeaderboardMetadata(false)));
        print("loadLeaderboardMetadata(high_scores, false)", outcome(boards.loadLeaderboardMetadata("high_scores", false)));
        // extras needs an Intent, so each of these outcomes must have succeeded.
        print("getAllLeaderboardsIntent()", extras(outcome(boards.getAllLeaderboardsIntent())));
        print("getLeaderboardIntent(high_scores, 1)", extras(outcome(boards.getLeaderboardIntent("high_scores", 1))));
        print("loadPlayerStats(false)", outcome(PlayGamesSdk.getPlayerStatsClient().loadPlayerStats(false)));
        // The game's backend holds the player's session; recall access is asked for it.
        GoogleApi.registerService("Recall.API", new RecallService());
        // Three backend sessions, a value, null and the empty string, show how requestRecallAccess
        // treats a session that is absent or blank.
        print("requestRecallAccess(), backend session s-42", outcome(PlayGamesSdk.getRecallClient(activity, new RecallBackend("s-42")).requestRecallAccess()));
        print("requestRecallAccess(), no backend session", outcome(PlayGamesSdk.getRecallClient(activity, new RecallBackend(null)).requestRecallAccess()));
        print("requestRecallAccess(), empty backend session", outcome(PlayGamesSdk.getRecallClient(activity, new RecallBackend("")).requestRecallAccess()));
        // Snapshots and intents have no client: their calls go to the task client.
        final GamesTaskClient games = GamesClientHolder.getInstance(activity.getApplication()).client;
        // Opens slot-1 and writes its contents; the metadata change then gives it the description
        // Forest and a 4 by 2 ARGB_8888 cover bitmap carried by a BitmapTeleporter.
        Snapshot save = (Snapshot) outcome(games.execute(new ModalRequest("slot-1", true, 0, 2)));
        save.getSnapshotContents().writeBytes("level 3".getBytes());
        final SnapshotMetadataChangeEntity change = new SnapshotMetadataChangeEntity("Forest", new BitmapTeleporter(Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)));
        print("SnapshotWriteCall(slot-1, level 3)", outcome(games.execute(new SnapshotWriteCall(save, change))));
        // Reopens slot-1 with the other ModalRequest constructor before writing level 4 and
        // committing.
        save = (Snapshot) outcome(games.execute(new ModalRequest("slot-1", 0, false, 0)));
        save.getSnapshotContents().writeBytes("level 4".getBytes());
        print("SnapshotCommitCall(slot-1, level 4)", outcome(games.execute(new SnapshotCommitCall(save))));
        print("SnapshotWriteCall(slot-1) again, on the closed snapshot", outcome(games.execute(new SnapshotWriteCall(save, change))));
        save = (Snapshot) outcome(games.execute(new ModalRequest("slot-1", 0, false, 0)));
        // readFully's bytes are decoded with the platform's default charset and printed after the
        // metadata.
        print("ModalRequest(slot-1) read back", save.getMetadata() + " " + new String(save.getSnapshotContents().readFully()));
        print("SnapshotMetadataCall(slot-1)", outcome(games.execute(new SnapshotMetadataCall(save.getMetadata()))));
        // Opening slot-1 once more after the SnapshotMetadataCall shows whether the slot is still
        // there.
        print("ModalRequest(slot-1) after delete", outcome(games.execute(new ModalRequest("slot-1", 0, false, 0))));
        print("PlayerIntentCall(Ann)", extras(outcome(games.execute(new PlayerIntentCall(new PlayerEntity("ann", "Ann"))))));
        print("IntentRequestCall(pkg, true, false, 2)", extras(outcome(games.execute(new IntentRequestCall(activity.getPackageName(), true, false, 2)))));
        print("IntentRequestCall2(client-1, pkg, token-9)", extras(outcome(games.execute(new IntentRequestCall2("client-1", activity.getPackageName(), "token-9")))));
        // The service calls back with a code the client doesn't know.
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.games.internal.IGamesCallbacks");
        // 4242 is a code the stub does not handle; the print shows transact's return and whether
        // anything was written to the reply.
        print("callback code 4242", new CallbackStub(new TaskCompletionSource(), 1).transact(4242, data, reply, 0) + ", reply bytes " + reply.dataSize());
    }

    // Casts to Intent, so a pending or failed outcome throws ClassCastException, and an intent
    // without extras makes getExtras return null; the returned string is the intent followed by
    // its extras bundle.
    private static String extras(final Object intent) {
        final Bundle extras = ((Intent) intent).getExtras();
        for (final String key : extras.keySet()) {
            extras.get(key);
        }
        return intent + " " + extras;
    }

    // Age signals
    private static void ageSignals(final Activity activity) {
        // A debug build of the game: the fake managers need a debuggable app.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // Each scenario number goes as it stands to the fake factory and runs through the same
        // access-then-check sequence.
        for (final int scenario : new int[] {0, 1, 4, 7, 8}) {
            checkAndRequest("fake scenario " + scenario, activity, FakeAgeSignalsManagerFactory.create(activity, scenario));
        }
        // The store's service answers for the user that the device holds.
        SignalsService.setUser(13, 15, 2);
        checkAndRequest("production, user 13-15", activity, ProductionAgeSignalsManagerFactory.create(activity));
        SignalsService.setUser(null, null, null);
        checkAndRequest("production, no user", activity, ProductionAgeSignalsManagerFactory.create(activity));
        // The earlier |= sets only the debuggable bit and this &= ~ clears only that bit, leaving
        // the app's other flags alone, so the last print shows what the fake factory returns for a
        // release build.
        activity.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        print("FakeAgeSignalsManagerFactory.create(release build, 1)", FakeAgeSignalsManagerFactory.create(activity, 1));
    }

    // Builds three lambdas that print under the scenario's name; access is requested before
    // signals are checked, and the looper runs after each call so its callbacks print before the
    // next call, keeping each scenario's lines together.
    private static void checkAndRequest(final String name, final Activity activity, final SignalsManager manager) {
        final AgeSignalsErrorCallback onError = (type, message, code) -> print(name + " error", type + " \"" + message + "\" code " + code);
        final AgeSignalsAccessCallback onAccess = status -> print(name + " requestAgeSignalsAccess", "access " + status);
        final AgeSignalsCallback onSignals = (lower, upper, status, change, installId, changeDate) -> print(name + " checkAgeSignals",
            "ages " + lower + ".." + upper + " status " + status + " change " + change + " install " + installId + " date " + changeDate);
        UnityAgeSignals.requestAgeSignalsAccess(activity, manager, onAccess, onError);
        idle();
        UnityAgeSignals.checkAgeSignals(activity, manager, onSignals, onError);
        idle();
    }

    // Asset packs, the extraction loop and the UI helpers
    private static void assetPacks(final Activity activity) throws Exception {
        // The store has downloaded pack "levels": one slice, gzip-compressed, in two chunks.
        final byte[] slice = gzip("level 1: forest\nlevel 2: caves\n");
        // The path cacheDir/store/levels/main nests the slice directory under the pack's
        // directory, with one file per chunk.
        final File store = new File(activity.getCacheDir(), "store/levels/main");
        store.mkdirs();
        // The gzip bytes are cut at byte 20: chunk file 0 holds bytes 0 to 19 and chunk file 1 the
        // rest, so the slice comes back only if the chunks are joined in order.
        Files.write(new File(store, "0").toPath(), Arrays.copyOf(slice, 20));
        Files.write(new File(store, "1").toPath(), Arrays.copyOfRange(slice, 20, slice.length));
        // The service gets cacheDir/store, two levels above the slice directory, as its root.
        final AssetPackServiceStandIn service = new AssetPackServiceStandIn(store.getParentFile().getParentFile());
        // Robolectric hands this service to any bindService call for that component name, which is
        // how the app's extraction code reaches it.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "AssetPackService"), service);
        // The engine gets the app's extraction service, adds its listener and asks for states and chunks.
        final ExtractionService packs = ExtractionService.get(activity);
        packs.addStateListener(state -> print("engine onStateUpdate", state));
        packStates(packs, "levels");
        // No files exist for music, so this shows the states reported for a pack the store does
        // not hold.
        packStates(packs, "music");

        // await casts the task's result, and the descriptor is closed once its size has been read.
        final ParcelFileDescriptor chunk = (ParcelFileDescriptor) await(packs.transferChunk(1, "levels", "main", 1, 1));
        print("transferChunk(levels/main/1, descriptor)", chunk.getStatSize() + " bytes");
        chunk.close();

        // The store sends the session to the app's receiver; the loop extracts the pack on the service's executor.
        final Bundle session = new Bundle();
        // The arrays run in parallel: index i of slice_ids, chunk_counts and slice_hashes
        // describes the same slice, here one slice main of 2 chunks with its SHA-256 as 64 hex
        // digits.
        session.putInt("session_id", 1);
        session.putString("module_name", "levels");
        session.putLong("pack_version", 3);
        session.putLong("app_version_code", 12);
        session.putStringArray("slice_ids", new String[] {"main"});
        session.putIntArray("chunk_counts", new int[] {2});
        session.putStringArray("slice_hashes", new String[] {sha256(slice)});
        sendSession(activity, packs, session);
        // Reads the file main from the directory for version 3 and joins its lines with " | " so
        // both levels print on one line.
        print("extracted levels/3/main", Files.readString(new File(packs.storage.packDir("levels", 3), "main").toPath()).replace("\n", " | "));
        print("PackStorage.version(levels)", packs.storage.version("levels"));
        packStates(packs, "levels");
        // Version 4 adds a slice, whose hash the session gives wrong: the session fails after the
        // first slice is merged, and the pack keeps version 3.
        final File extra = new File(store.getParentFile(), "extra");
        // The extra slice has one chunk, written whole as file 0.
        extra.mkdirs();
        Files.write(new File(extra, "0").toPath(), gzip("level 3: peaks\n"));
        // The same bundle is reused, so module_name and app_version_code keep their first values
        // while the keys set here are replaced.
        session.putInt("session_id", 2);
        session.putLong("pack_version", 4);
        session.putStringArray("slice_ids", new String[] {"main", "extra"});
        session.putIntArray("chunk_counts", new int[] {2, 1});
        // 00 is too short to equal any 64-digit SHA-256 hex string, so the extra slice's check
        // cannot pass.
        session.putStringArray("slice_hashes", new String[] {sha256(slice), "00"});
        sendSession(activity, packs, session);
        print("PackStorage.version(levels) after the failed session", packs.storage.version("levels"));
        packStates(packs, "levels");

        final File apks = new File(activity.getCacheDir(), "splits");
        apks.mkdirs();
        // Three names: the package name with -levels, the bare package name, and another package's
        // -levels, so the printed list shows which of them the filter accepts.
        for (final String name : new String[] {activity.getPackageName() + "-levels.apk", activity.getPackageName() + ".apk", "other-levels.apk"}) {
            new File(apks, name).createNewFile();
        }
        // list with a FilenameFilter returns bare names, not paths, in no set order.
        print("splits matching PackApkFilter", Arrays.toString(apks.list(new PackApkFilter(activity.getPackageName()))));

        final LinearLayout layout = new LinearLayout(activity);
        final TextView menu = new TextView(activity);
        final TextView anchor = new TextView(activity);
        layout.addView(menu);
        layout.addView(anchor);
        // Both text views go into a layout set as the content view, so they are attached to the
        // activity's window before the popup is shown.
        activity.setContentView(layout);
        final OverflowMenuController controller = new OverflowMenuController(menu);
        final OverflowPopup popup = new OverflowPopup(anchor, new TextView(activity));
        print("showOverflowMenu", controller.showOverflowMenu(popup));
        // Runs posted work before isShowing is read; the controller's overflowPopup field is then
        // compared with the popup by reference.
        idle();
        print("popup showing, recorded", popup.isShowing() + ", " + (controller.overflowPopup == popup));

        final File font = new File(activity.getCacheDir(), "title.ttf");
        // An empty file named title.ttf is the typeface source.
        font.createNewFile();
        final ExecutorService fontLoader = Executors.newSingleThreadExecutor();
        new TextViewHelper(anchor).loadTypeface(font, fontLoader);
        // shutdown and awaitTermination wait up to five seconds for the load on the single worker
        // thread; idle then runs anything it posted back to the main thread before the typeface is
        // read.
        fontLoader.shutdown();
        fontLoader.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS);
        idle();
        print("typeface set from", shadowOf(anchor.getTypeface()).getFontDescription().getFamilyName());
    }

    // Sends an explicit broadcast to extraction.SessionReceiver carrying the session's extras,
    // runs the looper so the receiver gets it, then blocks until an empty task on the service's
    // executor has run, so the storage is read only after the executor has reached that point.
    private static void sendSession(final Activity activity, final ExtractionService packs, final Bundle session) throws Exception {
        activity.sendBroadcast(new Intent().setComponent(new ComponentName(activity, "extraction.SessionReceiver")).putExtras(session));
        idle();
        packs.executor.submit(() -> { }).get();
    }

    private static String sha256(final byte[] data) throws Exception {
        // BigInteger(1, ...) reads the 32 digest bytes as a positive number and %064x pads with
        // leading zeros to 64 hex digits; a digest starting with byte 0x0a would otherwise print
        // as 63 digits.
        return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(data)));
    }

    private static void packStates(final ExtractionService packs, final String pack) {
        // Asks for one pack, with an empty map as the second argument.
        final Task states = packs.getPackStates(List.of(pack), new HashMap());
        idle();
        // isSuccessful is false both for a failure and for a task not yet complete, in which case
        // getException is null and "null" prints.
        print("getPackStates(" + pack + ")", states.isSuccessful() ? states.getResult() : states.getException());
    }

    private static Object await(final Task task) {
        idle();
        // Unlike outcome, getResult throws when the task failed or is not complete, ending the
        // run.
        return task.getResult();
    }

    private static byte[] gzip(final String text) throws Exception {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream, which try-with-resources does before toByteArray, writes the gzip
        // trailer; bytes read inside the try would lack it.
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(text.getBytes("UTF-8"));
        }
        return bytes.toByteArray();
    }

    // The collections and the message runtime under the other areas
    private static void supportCode() {
        // distinct keeps the first "games" and drops the second, so two values, games then
        // profile, reach the collector before reverse.
        final ImmutableList scopes = (ImmutableList) Stream.of("games", "profile", "games").distinct().collect(ListCollectors.collector);
        print("scopes collected as sign-in does", scopes + ", reversed " + scopes.reverse());
        final ImmutableSortedSet scores = new ImmutableSortedSet(ImmutableList.fromArray(4, new Object[] {10, 20, 30, 40}), NaturalOrdering.INSTANCE);
        print("sorted set " + scores + " subSet(20, 40)", scores.subSet(20, 40));
        final Object defaultMessage = new ic().answer(6, null);
        // Compares by reference identity, not by equals.
        print("message builder from its default instance", ((MessageBuilder) new ic().answer(5, null)).defaultInstance == defaultMessage);
        print("MouseActionList codes 1, 42", new MouseActionList(new IntArrayList(new int[] {1, 42}, 2)));
    }

    // The web overlay, driven as the engine's native library drives it
    private static void overlay(final Activity activity) {
        final EOSOverlayWidgetManager manager = new EOSOverlayWidgetManager();
        final EOSOverlayId id = new EOSOverlayId(1, 2);
        final String url = "https://example.com/store";
        // Cookies are passed as name=value strings; the print reads them back from CookieManager
        // for the same URL.
        manager.NewBrowser(id, url, "store", new EOSOverlayWebviewDisplaySettings(true, 2F, true, true), new String[] {"session=abc", "lang=en"});
        final EOSOverlayBrowser browser = manager.FindBrowser(id);
        // ShadowEOSOverlay.calls lists the native calls recorded so far; the three visibility
        // checks show the overlay's initial state.
        print("NewBrowser(" + id + ", " + url + ", cookies session=abc lang=en)", "native " + ShadowEOSOverlay.calls
            + ", cookies \"" + CookieManager.getInstance().getCookie(url) + "\", page " + shadowOf(browser.webView).getLastLoadedUrl()
            + ", loading bar " + shown(browser.loadingBar) + ", close button " + shown(browser.closedButton) + ", background " + shown(browser.background));
        // The device: the page finishes loading, and the window reports its system bars.
        shadowOf(browser.webView).getWebViewClient().onPageFinished(browser.webView, url);
        // Builds insets of top 60 and bottom 120 with the compat builder, converts them to
        // platform insets and dispatches them to the overlay's root; the margins read next show
        // how the root applied them.
        browser.root.dispatchApplyWindowInsets(new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 60, 0, 120)).build().toWindowInsets());
        final ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) browser.root.getLayoutParams();
        print("page loaded, system bars top 60 bottom 120", "loading bar " + shown(browser.loadingBar) + ", overlay margins top " + margins.topMargin + " bottom " + margins.bottomMargin);
        print("EvaluateJS(" + id + ", 7, document.title)", manager.EvaluateJS(id, 7, "document.title"));
        // The page answers with its title.
        shadowOf(browser.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"Store\"");
        print("page answers \"Store\"", "native " + ShadowEOSOverlay.calls.get(1));
        // Only 42 is registered, so invoking 43 shows the answer for an unregistered callback id.
        manager.RegisterCallback(id, 42);
        print("InvokeJavascriptCallback(42, instance 1, ok)", manager.InvokeJavascriptCallback(42, 1, "ok", true) + ", script " + shadowOf(browser.webView).getLastEvaluatedJavascript());
        print("InvokeJavascriptCallback(43, instance 1, ok)", manager.InvokeJavascriptCallback(43, 1, "ok", true));
        // The new settings hide the overlay; the print then reads the root's visibility and the z
        // of the page and the close button.
        print("SetDisplaySettings(" + id + ", hidden, z 5)", manager.SetDisplaySettings(id, new EOSOverlayWebviewDisplaySettings(false, 5F, true, true)) + ", overlay " + shown(browser.root)
            + ", page z " + browser.webView.getZ() + ", close button z " + browser.closedButton.getZ());
        manager.EndWebview(id);
        // After EndWebview, FindBrowser and the root's parent show whether the browser was dropped
        // and its views detached; the EvaluateJS that follows shows the answer for an ended id.
        print("EndWebview(" + id + ")", "browser " + manager.FindBrowser(id) + ", overlay attached " + (browser.root.getParent() != null));
        print("EvaluateJS(" + id + ", 8, document.title)", manager.EvaluateJS(id, 8, "document.title"));
    }

    private static String shown(final View view) {
        // Any visibility other than VISIBLE, whether INVISIBLE or GONE, is reported as hidden.
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}
