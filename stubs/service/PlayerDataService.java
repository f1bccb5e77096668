package service;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import contents.MatchRecord;

/**
 * Stand-in for the games service's player-data part (leaderboards, player stats, snapshots and the
 * screens it hands out as intents), which only a device with the games app has. The games service
 * Binder passes it each transaction; it reads the request as the calls write it, keeps the
 * leaderboards and scores, the snapshots and the session history that the host gave it, and
 * answers through the callback binder that came with the request, or in the reply for intents.
 * Scores are submitted for the player signed in on the ConnectService; the best one is kept.
 */
public final class PlayerDataService {
    public static final int SUBMIT_SCORE = 5018;
    public static final int LOAD_MORE_SCORES = 5021;
    public static final int LEADERBOARD_METADATA = 6504;
    public static final int ALL_LEADERBOARDS_INTENT = 9003;
    public static final int LEADERBOARD_INTENT = 9004;

    // Leaderboard id → name, and leaderboard id → player id → best score.
    private static final Map<String, String> leaderboards = new LinkedHashMap<>();
    private static final Map<String, Map<String, Score>> scores = new LinkedHashMap<>();
    private static final Map<String, Snap> snapshots = new LinkedHashMap<>();
    private static final List<Integer> sessionMinutes = new ArrayList<>();

    private PlayerDataService() {
    }

    public static void addLeaderboard(final String id, final String name) {
        leaderboards.put(id, name);
        scores.put(id, new LinkedHashMap<>());
    }

    /** A score of another player, as the service already holds it. */
    public static void addScore(final String leaderboardId, final String id, final String name, final long score) {
        keepBest(leaderboardId, new Score(id, name, score, null));
    }

    /** The length of one past session of the player, in minutes. */
    public static void addSession(final int minutes) {
        sessionMinutes.add(minutes);
    }

    public static void reset() {
        leaderboards.clear();
        scores.clear();
        snapshots.clear();
        sessionMinutes.clear();
    }

    private static boolean keepBest(final String leaderboardId, final Score score) {
        final Score old = scores.get(leaderboardId).get(score.playerId);
        // One best score is kept per player across all time spans, and a higher score always wins,
        // while the games service keeps daily, weekly and all-time bests apart and supports
        // leaderboards where the smaller score is better.
        if (old != null && old.score >= score.score) {
            return false;
        }
        scores.get(leaderboardId).put(score.playerId, score);
        return true;
    }

    /** Handles one transaction of this part; false for the codes it doesn't know. */
    public static boolean handle(final int code, final Parcel data, final Parcel reply) throws RemoteException {
        switch (code) {
            case SUBMIT_SCORE: {
                final IBinder callback = data.readStrongBinder();
                final String id = data.readString();
                final long score = data.readLong();
                final String tag = data.readString();
                final Parcel out = GamesServiceBinder.callbackParcel();
                if (!scores.containsKey(id)) {
                    write(out, unknown());
                    GamesServiceBinder.send(callback, 5006, out);
                    break;
                }
                final boolean best = keepBest(id, new Score(ConnectService.player, ConnectService.player, score, tag));
                write(out, holder(new String[] {"leaderboard_id", "player_id", "score", "new_best"}, new Object[] {id, ConnectService.player, score, best ? 1 : 0}));
                GamesServiceBinder.send(callback, 5006, out);
                break;
            }
            case 5019:
            case 5020:
            case LOAD_MORE_SCORES: {
                final IBinder callback = data.readStrongBinder();
                final String id = data.readString();
                final int span = data.readInt();
                final int collection = data.readInt();
                final int first = code == LOAD_MORE_SCORES ? data.readInt() : 0;
                final int count = code == LOAD_MORE_SCORES ? data.readInt() : 0;
                final int max = data.readInt();
                // The page direction for more scores; the reload flag, not used here, for the others.
                final int direction = data.readInt();
                final Parcel out = GamesServiceBinder.callbackParcel();
                if (!scores.containsKey(id)) {
                    write(out, unknown());
                    write(out, unknown());
                    GamesServiceBinder.send(callback, 5005, out);
                    break;
                }
                final List<Score> ranked = new ArrayList<>(scores.get(id).values());
                // Ranking is always highest first, and the span and collection read above only
                // echo into the metadata row, so daily, weekly, public and social requests all see
                // the same list.
                ranked.sort((a, b) -> Long.compare(b.score, a.score));
                int start = 0;
                if (code == 5020) {
                    final int at = ranked.indexOf(scores.get(id).get(ConnectService.player));
                    start = at < 0 ? ranked.size() : Math.max(0, Math.min(at - max / 2, ranked.size() - max));
                } else if (code == LOAD_MORE_SCORES) {
                    start = direction == 0 ? first + count : Math.max(0, first - max);
                }
                final int end = Math.min(ranked.size(), code == LOAD_MORE_SCORES && direction != 0 ? first : start + max);
                final List<Object[]> rows = new ArrayList<>();
                for (int i = start; i < end; i++) {
                    final Score s = ranked.get(i);
                    rows.add(new Object[] {i + 1, s.playerId, s.name, s.score, s.tag});
                }
                write(out, holder(new String[] {"leaderboard_id", "name", "span", "collection", "position"}, new Object[] {id, leaderboards.get(id), span, collection, start}));
                write(out, holder(new String[] {"rank", "player_id", "display_name", "score", "tag"}, rows.toArray(new Object[0][])));
                GamesServiceBinder.send(callback, 5005, out);
                break;
            }
            case 6503:
            case LEADERBOARD_METADATA: {
                final IBinder callback = data.readStrongBinder();
                final String only = code == LEADERBOARD_METADATA ? data.readString() : null;
                data.readInt();
                final List<Object[]> rows = new ArrayList<>();
                for (final Map.Entry<String, String> board : leaderboards.entrySet()) {
                    if (only == null || only.equals(board.getKey())) {
                        rows.add(new Object[] {board.getKey(), board.getValue(), scores.get(board.getKey()).size()});
                    }
                }
                final Parcel out = GamesServiceBinder.callbackParcel();
                write(out, only != null && rows.isEmpty() ? unknown() : holder(new String[] {"leaderboard_id", "name", "score_count"}, rows.toArray(new Object[0][])));
                GamesServiceBinder.send(callback, 12005, out);
                break;
            }
            case 17001: {
                final IBinder callback = data.readStrongBinder();
                data.readInt();
                int total = 0;
                for (final int minutes : sessionMinutes) {
                    total += minutes;
                }
                final float average = sessionMinutes.isEmpty() ? 0f : (float) total / sessionMinutes.size();
                final Parcel out = GamesServiceBinder.callbackParcel();
                write(out, holder(new String[] {"number_of_sessions", "average_session_minutes", "total_minutes"}, new Object[] {sessionMinutes.size(), average, total}));
                GamesServiceBinder.send(callback, 8001, out);
                break;
            }
            case 15001: {
                final IBinder callback = data.readStrongBinder();
                final String name = data.readString();
                final boolean create = data.readInt() != 0;
                data.readInt();
                if (!snapshots.containsKey(name) && create) {
                    snapshots.put(name, new Snap());
                }
                final Snap snap = snapshots.get(name);
                final Parcel out = GamesServiceBinder.callbackParcel();
                // An unknown snapshot opened without create gets a DEVELOPER_ERROR holder here,
                // where the games service reports GamesStatusCodes.STATUS_SNAPSHOT_NOT_FOUND.
                write(out, snap == null ? unknown() : snap.metadata(name));
                write(out, snap == null ? null : new MatchRecord(name, snap.data));
                GamesServiceBinder.send(callback, 12004, out);
                break;
            }
            case 12007: {
                final IBinder callback = data.readStrongBinder();
                final String name = data.readString();
                final SnapshotMetadataChangeEntity change = read(data, SnapshotMetadataChangeEntity.CREATOR);
                final MatchRecord contents = read(data, match.MatchRecord.CREATOR);
                final Snap snap = snapshots.get(name);
                final Parcel out = GamesServiceBinder.callbackParcel();
                if (snap == null) {
                    write(out, unknown());
                    GamesServiceBinder.send(callback, 12011, out);
                    break;
                }
                snap.data = contents.data;
                if (change.description != null) {
                    snap.description = change.description;
                }
                final BitmapTeleporter cover = change.getCoverImage();
                if (cover != null) {
                    snap.cover = cover.getBitmap().getWidth() + "x" + cover.getBitmap().getHeight();
                }
                write(out, snap.metadata(name));
                GamesServiceBinder.send(callback, 12011, out);
                break;
            }
            case 12019: {
                final MatchRecord contents = read(data, match.MatchRecord.CREATOR);
                if (snapshots.containsKey(contents.name)) {
                    snapshots.get(contents.name).data = contents.data;
                }
                break;
            }
            case 12020: {
                final IBinder callback = data.readStrongBinder();
                final String name = data.readString();
                final Parcel out = GamesServiceBinder.callbackParcel();
                out.writeInt(snapshots.remove(name) != null ? CommonStatusCodes.SUCCESS : CommonStatusCodes.DEVELOPER_ERROR);
                out.writeString(name);
                GamesServiceBinder.send(callback, 12012, out);
                break;
            }
            case 15503: {
                final Intent intent = new Intent("games.VIEW_PLAYER");
                intent.putExtra("player", read(data, PlayerEntity.CREATOR));
                return intent(reply, intent);
            }
            case 12001: {
                final Intent intent = new Intent("games.SELECT_OPPONENTS").setPackage(data.readString());
                intent.putExtra("allow_real_time", data.readInt() != 0);
                intent.putExtra("allow_large_file", data.readInt() != 0);
                intent.putExtra("type", data.readInt());
                return intent(reply, intent);
            }
            case 25016: {
                final Intent intent = new Intent("games.AUTHORIZE");
                intent.putExtra("client_id", data.readString());
                intent.setPackage(data.readString());
                intent.putExtra("access_token", data.readString());
                return intent(reply, intent);
            }
            case ALL_LEADERBOARDS_INTENT: {
                final Intent intent = new Intent("games.SHOW_ALL_LEADERBOARDS");
                intent.putExtra("leaderboards", leaderboards.size());
                return intent(reply, intent);
            }
            case LEADERBOARD_INTENT: {
                final Intent intent = new Intent("games.SHOW_LEADERBOARD");
                intent.putExtra("leaderboard_id", data.readString());
                intent.putExtra("span", data.readInt());
                intent.putExtra("collection", data.readInt());
                return intent(reply, intent);
            }
            default:
                return false;
        }
        // One-way transactions come without a reply.
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }

    private static boolean intent(final Parcel reply, final Intent intent) {
        reply.writeNoException();
        write(reply, intent);
        return true;
    }

    // The answer to a request for something this service doesn't hold.
    private static DataHolder unknown() {
        return new DataHolder(new String[0], new Object[0][], CommonStatusCodes.DEVELOPER_ERROR);
    }

    private static void write(final Parcel out, final Parcelable value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) {
            value.writeToParcel(out, 0);
        }
    }

    private static <T> T read(final Parcel in, final Parcelable.Creator<T> creator) {
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }

    private static DataHolder holder(final String[] columns, final Object[]... rows) {
        return new DataHolder(columns, rows);
    }

    private static final class Score {
        final String playerId;
        final String name;
        final long score;
        final String tag;

        Score(final String playerId, final String name, final long score, final String tag) {
            this.playerId = playerId;
            this.name = name;
            this.score = score;
            this.tag = tag;
        }
    }

    private static final class Snap {
        String description = "";
        String cover;
        byte[] data = new byte[0];

        DataHolder metadata(final String name) {
            return holder(new String[] {"snapshot_id", "description", "cover", "size"}, new Object[] {name, description, cover, data.length});
        }
    }
}
