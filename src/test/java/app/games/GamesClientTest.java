/*
 * Robolectric tests of Play Games SDK sign-in and achievements against in-process fake services.
 * setUp clears every static cache and re-registers GamesServiceBinder and ConnectService under
 * their API names, so each test starts unsigned and with fresh service state. startGame runs
 * initialization, an activity launch and a looper drain in that order, then returns the sign-in
 * tracker from the cached SdkComponents. The static result and failure helpers drain the main
 * looper before reading a task; GamesPart2Test imports and reuses them.
 */
package app.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.tasks.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import games.launcher.ResolutionLauncher;

import service.ConnectService;
import service.GamesServiceBinder;

@RunWith(RobolectricTestRunner.class)
public class GamesClientTest {

    private Application app;

    /**
     * The SDK keeps its initializer, components and client in static fields, so without these
     * resets a test would inherit the previous test's sign-in, client and service log.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PlayGamesSdkInitializer.instanceRef.set(null);
        PlayGamesSdkInitializer.initialized = false;
        SdkComponents.cache.set(null);
        GamesClientHolder.cachedInstance.set(null);
        GamesServiceBinder.reset();
        // The third argument is 0 for 'win' and 5 for 'steps'; the achievement tests below end
        // with 'steps' unlocked at 5 current steps.
        GamesServiceBinder.addAchievement("win", "Win", 0);
        GamesServiceBinder.addAchievement("steps", "Steps", 5);
        GoogleApi.registerService("Games.API", new GamesServiceBinder());
        GoogleApi.registerService("GamesConnect.API", new ConnectService());
        // A player id makes sign-in succeed; failedSignInFailsWaitingAndLaterCallsWithStatus4 sets
        // null to make it fail.
        ConnectService.setPlayer("p1");
        // Clears any suspension count a previous test left behind; suspendedSignInIsRetriedOnce
        // sets 1 and 2.
        ConnectService.suspendNext(0);
    }

    /**
     * Runs the tasks queued on the paused main looper, so posted callbacks and task listeners have
     * run before a test asserts.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The completion check makes a still-pending task fail the assertion plainly, since getResult
     * on an unfinished task would throw instead.
     */
    static Object result(final Task task) {
        idle();
        assertTrue(task.isComplete());
        return task.getResult();
    }

    /**
     * Casts the exception to ApiException, so a task that failed with any other exception type
     * ends the test with a ClassCastException.
     */
    static int failure(final Task task) {
        idle();
        assertTrue(task.isComplete());
        return ((ApiException) task.getException()).getStatusCode();
    }

    /**
     * Order matters: initialize registers the sign-in, and only after an activity is set up and
     * the looper drained has it run; the tracker is then read from the cached components.
     */
    private SignInTracker startGame() {
        PlayGamesSdk.initialize(app);
        Robolectric.buildActivity(Activity.class).setup();
        idle();
        return ((SdkComponents) SdkComponents.cache.get()).signInTracker;
    }

    @Test
    public void initializeRegistersTheSignInOnceAndIsNeededFirst() {
        // Any client getter used before initialize throws an IllegalStateException whose message
        // names PlayGamesSdk.initialize().
        try {
            PlayGamesSdk.getAchievementsClient();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("PlayGamesSdk.initialize()"));
        }
        // Initializing twice still leads to a single sign-in, proven below by exactly one
        // SIGN_IN_WITH_SCOPES in the service log.
        PlayGamesSdk.initialize(app);
        PlayGamesSdk.initialize(app);
        assertSame(app, PlayGamesSdkInitializer.getApplication());
        final SdkComponents components = (SdkComponents) SdkComponents.cache.get();
        assertTrue(components.signInTracker.started);
        Robolectric.buildActivity(Activity.class).setup();
        idle();
        // The token ends in 1 here, with no suspended attempt; after one suspended attempt
        // suspendedSignInIsRetriedOnce sees it end in 2.
        assertEquals("p1:0:1", ((GameRunResult) components.signInTracker.gameRun.getTask().getResult()).gameRunToken);
        assertEquals(Collections.singletonList(GamesServiceBinder.SIGN_IN_WITH_SCOPES), GamesServiceBinder.received);
    }

    // A call made before sign-in waits for it.
    @Test
    public void signInGivesTheTokenAndRunsTheWaitingCalls() {
        // The unlock is issued before any activity exists, so after idle it is still pending;
        // startGame then signs in and the same task completes with null.
        PlayGamesSdk.initialize(app);
        final Task early = PlayGamesSdk.getAchievementsClient().unlockImmediate("win");
        idle();
        assertFalse(early.isComplete());
        final SignInTracker signIn = startGame();
        final GameRunResult run = (GameRunResult) result(signIn.gameRun.getTask());
        assertTrue(run.status.isSuccess());
        assertSame(AuthenticationResult.AUTHENTICATED, result(signIn.authenticated.getTask()));
        // The authentication manager's stored state agrees with the outcome of the authenticated
        // task.
        assertEquals(AuthState.AUTHENTICATED, signIn.manager.authenticationManager.authenticationState.get());
        assertNull(result(early));
        // Row 0 of a fresh load shows 'win' unlocked, so the queued unlock really reached the
        // service once sign-in finished.
        assertEquals("unlocked", ((DataHolder) result(PlayGamesSdk.getAchievementsClient().load(true))).get("state", 0));
    }

    @Test
    public void failedSignInFailsWaitingAndLaterCallsWithStatus4() {
        // Without a player the sign-in fails, and both the call queued before it and a load made
        // after it fail with status 4.
        ConnectService.setPlayer(null);
        PlayGamesSdk.initialize(app);
        final AchievementsClient achievements = PlayGamesSdk.getAchievementsClient();
        final Task early = achievements.unlockImmediate("win");
        final SignInTracker signIn = startGame();
        assertFalse(((GameRunResult) result(signIn.gameRun.getTask())).status.isSuccess());
        assertSame(AuthenticationResult.NOT_AUTHENTICATED, result(signIn.authenticated.getTask()));
        assertEquals(4, failure(early));
        assertEquals(4, failure(achievements.load(false)));
        // The service log stays empty, so no waiting or later call was sent after the failed
        // sign-in.
        assertTrue(GamesServiceBinder.received.isEmpty());
    }

    @Test
    public void suspendedSignInIsRetriedOnce() {
        // With one suspended attempt the retry succeeds and the token ends in 2.
        ConnectService.suspendNext(1);
        assertEquals("p1:0:2", ((GameRunResult) result(startGame().gameRun.getTask())).gameRunToken);
        // setUp clears the singletons the first sign-in cached so that startGame signs in again
        // from scratch.
        setUp();
        // Two suspensions use up the single retry: the run ends with status 20 and no token.
        ConnectService.suspendNext(2);
        final GameRunResult run = (GameRunResult) result(startGame().gameRun.getTask());
        assertEquals(20, run.status.getStatusCode());
        assertNull(run.gameRunToken);
        ConnectService.suspendNext(0);
    }

    @Test
    public void resolutionIsAnsweredInTheLauncherAndTheRetryAsksForTheGrantedScopesOnly() {
        // Both answers are tried, each from a fresh setUp, and both end AUTHENTICATED; only
        // RESULT_OK leaves granted scopes, which is what the retry then asks for.
        for (final int answer : new int[] {Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            setUp();
            // Makes the first sign-in need a resolution, so authenticated stays pending until the
            // launcher forwards the user's answer.
            GamesServiceBinder.askConsent(app);
            final SignInTracker signIn = startGame();
            assertFalse(signIn.authenticated.getTask().isComplete());
            // The first activity started is the ResolutionLauncher; setting it up makes it start
            // the consent intent, which is read next.
            final ResolutionLauncher launcher = Robolectric.buildActivity(ResolutionLauncher.class, shadowOf(app).getNextStartedActivity()).setup().get();
            final Intent consent = shadowOf(app).getNextStartedActivity();
            assertEquals("service.CONSENT", consent.getAction());
            // Hands the answer back to the launcher as the consent activity's result.
            shadowOf(launcher).receiveResult(consent, answer, null);
            assertSame(AuthenticationResult.AUTHENTICATED, result(signIn.authenticated.getTask()));
            assertEquals(answer == Activity.RESULT_OK, !GamesServiceBinder.granted.isEmpty());
            // The launcher finishes itself once it has forwarded the result.
            assertTrue(launcher.isFinishing());
        }
    }

    @Test
    public void clientBuiltOffTheMainThreadIsToldOfTheFrontActivity() throws Exception {
        PlayGamesSdk.initialize(app);
        final Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        final games.callbacks.GamesClientImpl[] client = new games.callbacks.GamesClientImpl[1];
        // The client is built on a separate thread, and join guarantees it exists before the
        // checks.
        final Thread builder = new Thread(() -> client[0] = (games.callbacks.GamesClientImpl) new GamesScopeProvider()
            .buildClient(app, Looper.getMainLooper(), new com.google.android.gms.common.internal.ClientSettings("game"), null, null, null));
        builder.start();
        builder.join();
        // Right after building off the main thread, the settings hold no window binder yet.
        assertNull(client[0].settingsHolder.settings.binder);
        idle();
        // Once the main looper runs, the binder is the front activity's decor-view window token.
        assertSame(front.getWindow().getDecorView().getWindowToken(), client[0].settingsHolder.settings.binder);
        assertNotNull(client[0].settingsHolder.settings.binder);
    }

    @Test
    public void achievementsAnswerFromTheServiceState() {
        // Each immediate call returns FALSE while 'steps' is not yet complete; the fire-and-forget
        // increment, setSteps, unlock and reveal are queued before the last incrementImmediate,
        // which returns TRUE.
        startGame();
        final AchievementsClient achievements = PlayGamesSdk.getAchievementsClient();
        assertNull(result(achievements.revealImmediate("steps")));
        assertEquals(Boolean.FALSE, result(achievements.incrementImmediate("steps", 2)));
        assertEquals(Boolean.FALSE, result(achievements.setStepsImmediate("steps", 1)));
        achievements.increment("steps", 2);
        achievements.setSteps("steps", 3);
        achievements.unlock("win");
        achievements.reveal("win");
        assertEquals(Boolean.TRUE, result(achievements.incrementImmediate("steps", 1)));
        // Row 0 is 'win' and row 1 is 'steps', both unlocked, with 'steps' at 5 current steps.
        final DataHolder loaded = (DataHolder) result(achievements.load(false));
        assertEquals("unlocked", loaded.get("state", 0));
        assertEquals(5, loaded.get("current_steps", 1));
        assertEquals("unlocked", loaded.get("state", 1));
        final Intent intent = (Intent) result(achievements.getAchievementsIntent());
        // The achievements intent carries the number of unlocked achievements, 2 here.
        assertEquals(2, intent.getIntExtra("unlocked", 0));
    }

    @Test
    public void unknownAchievementFailsWithTheServiceError() {
        startGame();
        final AchievementsClient achievements = PlayGamesSdk.getAchievementsClient();
        // 'nope' was never seeded in setUp, so both unlock and increment fail with
        // STATUS_ACHIEVEMENT_UNKNOWN.
        assertEquals(GamesStatusUtils.STATUS_ACHIEVEMENT_UNKNOWN, failure(achievements.unlockImmediate("nope")));
        assertEquals(GamesStatusUtils.STATUS_ACHIEVEMENT_UNKNOWN, failure(achievements.incrementImmediate("nope", 1)));
    }

    @Test
    public void batchedIncrementsAreSentOnceAfterASecond() {
        startGame();
        final GamesTaskClient client = GamesClientHolder.getInstance(app).client;
        // Two ProgressCalls on 'steps' with values 1 and 2 are held back rather than sent at once.
        client.execute(new ProgressCall("steps", 1, 4));
        client.execute(new ProgressCall("steps", 2, 4));
        idle();
        // After a plain idle no INCREMENT has been sent yet.
        assertFalse(GamesServiceBinder.received.contains(GamesServiceBinder.INCREMENT));
        // Advancing the looper clock by a second releases the batch as a single INCREMENT.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, Collections.frequency(GamesServiceBinder.received, GamesServiceBinder.INCREMENT));
        // Current steps read back 3, the sum 1 + 2, so the batch merged both calls.
        assertEquals(3, ((DataHolder) result(PlayGamesSdk.getAchievementsClient().load(false))).get("current_steps", 1));
    }
}
