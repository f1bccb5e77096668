import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.games.ImmutableList;
import app.games.ImmutableSetTag;
import app.games.ImmutableSortedSet;
import app.games.ScoreCollectors;

import com.daltelix.agesignals.AgeSignalsAccessCallback;
import com.daltelix.agesignals.AgeSignalsCallback;
import com.daltelix.agesignals.AgeSignalsErrorCallback;
import com.daltelix.agesignals.FakeAgeSignalsManagerFactory;
import com.daltelix.agesignals.ProductionAgeSignalsManagerFactory;
import com.daltelix.agesignals.UnityAgeSignals;

import com.google.android.libraries.play.games.internal.e8;
import com.google.android.libraries.play.games.internal.ic;
import com.google.android.libraries.play.games.internal.j8;
import com.google.android.libraries.play.games.internal.y7;

import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import signals.SignalsManager;
import signals.SignalsService;

/**
 * The host's part: sets up what the game engine and the device would, calls each area's entry
 * points as the engine does, and prints each call with its result.
 * Run: mvn -q test -Dtest=HostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    private static void print(final String call, final Object result) {
        System.out.println(call + " -> " + result);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ageSignals(activity);
        supportCode();
    }

    // J1-J4: age signals
    private static void ageSignals(final Activity activity) {
        // A debug build of the game: the fake managers need a debuggable app.
        activity.getApplicationInfo().flags |= 2;
        for (final int scenario : new int[] {0, 1, 4, 7, 8}) {
            checkAndRequest("fake scenario " + scenario, activity, FakeAgeSignalsManagerFactory.create(activity, scenario));
        }
        // The store's service answers for the user that the device holds.
        SignalsService.setUser(13, 15, 2);
        checkAndRequest("production, user 13-15", activity, ProductionAgeSignalsManagerFactory.create(activity));
        SignalsService.setUser(null, null, null);
        checkAndRequest("production, no user", activity, ProductionAgeSignalsManagerFactory.create(activity));
        activity.getApplicationInfo().flags &= ~2;
        print("FakeAgeSignalsManagerFactory.create(release build, 1)", FakeAgeSignalsManagerFactory.create(activity, 1));
    }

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

    // J15, J16: the collections and the message runtime under the other areas
    private static void supportCode() {
        final ImmutableList scopes = (ImmutableList) Stream.of("games", "profile", "games").distinct().collect(ScoreCollectors.collector);
        print("scopes collected as sign-in does", scopes + ", reversed " + scopes.reverse());
        final ImmutableSortedSet scores = new ImmutableSortedSet(ImmutableList.fromArray(4, new Object[] {10, 20, 30, 40}), ImmutableSetTag.INSTANCE);
        print("sorted set " + scores + " subSet(20, 40)", scores.subSet(20, 40));
        final Object defaultMessage = new ic().p(6, null);
        print("message builder from its default instance", ((y7) new ic().p(5, null)).a == defaultMessage);
        print("j8 codes 1, 42", new j8(new e8(new int[] {1, 42}, 2)));
    }
}
