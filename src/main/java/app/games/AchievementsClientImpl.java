/*
 * Implements the achievements client by turning each request into a call object and passing it to
 * the shared task client. Each void method and its Immediate counterpart build the same call; the
 * void form drops the returned Task, so its caller never sees the outcome. ProgressCall type 0
 * means increment and type 1 means set steps. RevealUnlockCall type 0 means reveal and type 1
 * means unlock.
 */
package app.games;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.tasks.Task;

import calls.StaticCalls;

public final class AchievementsClientImpl implements AchievementsClient {
    public final GamesTaskClient client;

    public AchievementsClientImpl(GamesTaskClient client) {
        this.client = client;
    }

    @Override
    public final Task getAchievementsIntent() {
        return this.client.execute(StaticCalls.ACHIEVEMENTS_INTENT);
    }

    @Override
    public final void increment(String id, int numSteps) {
        this.client.execute(new ProgressCall(id, numSteps, 0));
    }

    @Override
    public final Task incrementImmediate(String id, int numSteps) {
        return this.client.execute(new ProgressCall(id, numSteps, 0));
    }

    @Override
    public final Task load(boolean forceReload) {
        return this.client.execute(new GamesReadCall(0, forceReload));
    }

    @Override
    public final void reveal(String id) {
        // The three-argument constructor stores the id as given. The two-argument one would put
        // process ids in front of it.
        this.client.execute(new RevealUnlockCall(id, 0, false));
    }

    @Override
    public final Task revealImmediate(String id) {
        return this.client.execute(new RevealUnlockCall(id, 0, false));
    }

    @Override
    public final void setSteps(String id, int numSteps) {
        // Type 1 passes numSteps as a target count, not as a delta. ProgressCall.toTask turns it
        // into inner type 2, which is sent as transaction 7003.
        this.client.execute(new ProgressCall(id, numSteps, 1));
    }

    @Override
    public final Task setStepsImmediate(String id, int numSteps) {
        return this.client.execute(new ProgressCall(id, numSteps, 1));
    }

    @Override
    public final void unlock(String id) {
        this.client.execute(new RevealUnlockCall(id, 1, false));
    }

    @Override
    public final Task unlockImmediate(String id) {
        return this.client.execute(new RevealUnlockCall(id, 1, false));
    }
}
