package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataHolder;

/**
 * One page of a leaderboard's scores: the leaderboard's row and the ranked score rows, from which
 * the next or previous page is asked for.
 */
public final class LeaderboardScoreBuffer {
    public final DataHolder leaderboard;
    public final DataHolder scores;

    public LeaderboardScoreBuffer(final DataHolder leaderboard, final DataHolder scores) {
        this.leaderboard = leaderboard;
        this.scores = scores;
    }

    public String getLeaderboardId() {
        return (String) leaderboard.get("leaderboard_id", 0);
    }

    public int getSpan() {
        return (Integer) leaderboard.get("span", 0);
    }

    public int getCollection() {
        return (Integer) leaderboard.get("collection", 0);
    }

    /** Where the page stands: the number of scores before it, also when it is empty. */
    public int getPosition() {
        return (Integer) leaderboard.get("position", 0);
    }

    public int getCount() {
        return scores.getCount();
    }

    /** The rank of the score at the position, 1 for the best. */
    public int getRank(final int position) {
        return (Integer) scores.get("rank", position);
    }

    public String getDisplayName(final int position) {
        return (String) scores.get("display_name", position);
    }

    public long getScore(final int position) {
        return (Long) scores.get("score", position);
    }

    @Override
    public String toString() {
        final StringBuilder text = new StringBuilder(getLeaderboardId()).append(" [");
        for (int i = 0; i < getCount(); i++) {
            text.append(i == 0 ? "" : ", ").append(getRank(i)).append(". ").append(getDisplayName(i)).append(' ').append(getScore(i));
        }
        return text.append(']').toString();
    }
}
