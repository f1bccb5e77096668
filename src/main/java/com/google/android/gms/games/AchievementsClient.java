package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

/**
 * The game's achievements: unlock, reveal, increment and set steps (the Immediate forms return the
 * task of the service's answer), load them, and the intent that shows them.
 */
public interface AchievementsClient {
    Task getAchievementsIntent();

    void increment(String id, int numSteps);

    Task incrementImmediate(String id, int numSteps);

    Task load(boolean forceReload);

    void reveal(String id);

    Task revealImmediate(String id);

    void setSteps(String id, int numSteps);

    Task setStepsImmediate(String id, int numSteps);

    void unlock(String id);

    Task unlockImmediate(String id);
}
