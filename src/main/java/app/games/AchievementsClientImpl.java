package app.games;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.tasks.Task;

import calls.StaticCalls;

/**
 * Each method builds a call and passes it to client.execute. The methods without a Task return
 * ignore the task, so their result is never seen here.
 */
public final class AchievementsClientImpl implements AchievementsClient {
    public final GamesTaskClient client;

    public AchievementsClientImpl(GamesTaskClient gamesTaskClient) {
        this.client = gamesTaskClient;
    }

    @Override
    public final Task getAchievementsIntent() {
        return this.client.execute(StaticCalls.ACHIEVEMENTS_INTENT);
    }

    @Override
    public final void increment(String str, int i) {
        // Type 0 is scheduled as ProgressCall type 3, which sends transaction 5025.
        this.client.execute(new ProgressCall(str, i, 0));
    }

    @Override
    public final Task incrementImmediate(String str, int i) {
        return this.client.execute(new ProgressCall(str, i, 0));
    }

    @Override
    public final Task load(boolean z) {
        return this.client.execute(new GamesReadCall(0, z));
    }

    @Override
    public final void reveal(String str) {
        // The three-argument constructor keeps the id free of the UID/PID prefix. Type 0 ends up
        // as transaction 5023.
        this.client.execute(new RevealUnlockCall(str, 0, false));
    }

    @Override
    public final Task revealImmediate(String str) {
        return this.client.execute(new RevealUnlockCall(str, 0, false));
    }

    @Override
    public final void setSteps(String str, int i) {
        // Type 1 is scheduled as type 2, which sends transaction 7003.
        this.client.execute(new ProgressCall(str, i, 1));
    }

    @Override
    public final Task setStepsImmediate(String str, int i) {
        return this.client.execute(new ProgressCall(str, i, 1));
    }

    @Override
    public final void unlock(String str) {
        // Type 1 ends up as transaction 5024.
        this.client.execute(new RevealUnlockCall(str, 1, false));
    }

    @Override
    public final Task unlockImmediate(String str) {
        return this.client.execute(new RevealUnlockCall(str, 1, false));
    }
}
