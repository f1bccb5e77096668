/*
 * Binder.transact on this local object runs onTransact on the caller's thread, so each callback
 * fires before the call returns, whereas the games app answers later from its own process. All
 * state here is static, shared by every instance until reset.
 */
package service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GamesStatusUtils;

import games.callbacks.GamesClientImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the games service, which only a device with the games app has. One Binder that
 * dispatches by transaction code: it reads each request as the calls write it, keeps the game's
 * achievements that the host defined, and answers through the request's callback binder
 * (interface IGamesCallbacks), or in the reply for intents. An unlocked achievement stays
 * unlocked; steps add up and unlock it at its total. Sign-in with scopes (27012) needs a game-run
 * token from the ConnectService and grants the scopes asked for; after askConsent, the next request
 * for scopes is first answered with a resolution (the consent screen) and the retry is granted.
 */
public final class GamesServiceBinder extends Binder {
    public static final int REVEAL = 5023;
    public static final int UNLOCK = 5024;
    public static final int INCREMENT = 5025;
    public static final int SET_STEPS = 7003;
    public static final int LOAD = 6001;
    public static final int ACHIEVEMENTS_INTENT = 9005;
    public static final int SIGN_IN_WITH_SCOPES = 27012;

    static final String CALLBACKS = "com.google.android.gms.games.internal.IGamesCallbacks";

    private static final Map<String, Achievement> achievements = new LinkedHashMap<>();
    /** The transactions received, in order, for the host to look at. */
    public static final ArrayList<Integer> received = new ArrayList<>();
    /** The scopes granted at the last sign-in with scopes. */
    public static ArrayList<String> granted;
    private static Context consentContext;

    /** Defines an achievement; totalSteps 0 makes it a standard one. */
    public static void addAchievement(final String id, final String name, final int totalSteps) {
        achievements.put(id, new Achievement(id, name, totalSteps));
    }

    /** The next request for scopes needs the player's consent, shown from this context. */
    public static void askConsent(final Context context) {
        consentContext = context;
    }

    public static void reset() {
        achievements.clear();
        received.clear();
        granted = null;
        consentContext = null;
    }

    @Override
    protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(GamesClientImpl.DESCRIPTOR);
        received.add(code);
        switch (code) {
            case REVEAL:
            case UNLOCK: {
                final IBinder callback = data.readStrongBinder();
                final Achievement achievement = achievements.get(data.readString());
                if (achievement != null) {
                    achievement.state = code == UNLOCK ? Achievement.UNLOCKED : Math.min(achievement.state, Achievement.REVEALED);
                }
                final Parcel out = callbackParcel();
                out.writeInt(achievement == null ? GamesStatusUtils.STATUS_ACHIEVEMENT_UNKNOWN : 0);
                out.writeString(achievement == null ? null : achievement.id);
                send(callback, 12012, out);
                break;
            }
            case INCREMENT:
            case SET_STEPS: {
                final IBinder callback = data.readStrongBinder();
                final Achievement achievement = achievements.get(data.readString());
                final int steps = data.readInt();
                int status = GamesStatusUtils.STATUS_ACHIEVEMENT_UNKNOWN;
                if (achievement != null && achievement.totalSteps == 0) {
                    // Incrementing a standard achievement gets DEVELOPER_ERROR here, while the
                    // games service reports GamesStatusCodes.STATUS_ACHIEVEMENT_NOT_INCREMENTAL.
                    status = CommonStatusCodes.DEVELOPER_ERROR;
                } else if (achievement != null) {
                    achievement.steps = Math.min(achievement.totalSteps, code == INCREMENT ? achievement.steps + steps : Math.max(achievement.steps, steps));
                    if (achievement.steps == achievement.totalSteps) {
                        achievement.state = Achievement.UNLOCKED;
                    }
                    status = achievement.state == Achievement.UNLOCKED ? GamesStatusUtils.STATUS_ACHIEVEMENT_UNLOCKED : 0;
                }
                final Parcel out = callbackParcel();
                out.writeInt(status);
                out.writeString(achievement == null ? null : achievement.id);
                send(callback, 5003, out);
                break;
            }
            case LOAD: {
                final IBinder callback = data.readStrongBinder();
                data.readInt();
                final Object[][] rows = new Object[achievements.size()][];
                int row = 0;
                for (final Achievement achievement : achievements.values()) {
                    rows[row++] = new Object[] {achievement.id, achievement.name, Achievement.STATES[achievement.state], achievement.steps, achievement.totalSteps};
                }
                final Parcel out = callbackParcel();
                out.writeInt(1);
                new DataHolder(new String[] {"external_achievement_id", "name", "state", "current_steps", "total_steps"}, rows, 0).writeToParcel(out, 0);
                send(callback, 5002, out);
                break;
            }
            case ACHIEVEMENTS_INTENT: {
                int unlocked = 0;
                for (final Achievement achievement : achievements.values()) {
                    unlocked += achievement.state == Achievement.UNLOCKED ? 1 : 0;
                }
                reply.writeNoException();
                reply.writeInt(1);
                new Intent("service.SHOW_ACHIEVEMENTS").putExtra("unlocked", unlocked).putExtra("total", achievements.size()).writeToParcel(reply, 0);
                return true;
            }
            case SIGN_IN_WITH_SCOPES: {
                final IBinder callback = data.readStrongBinder();
                final String token = data.readString();
                data.readInt();
                final ArrayList<String> scopes = data.createStringArrayList();
                Status status = Status.RESULT_SUCCESS;
                if (!ConnectService.issued(token)) {
                    status = new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "unknown game-run token");
                } else if (consentContext != null && !scopes.isEmpty()) {
                    final Intent consent = new Intent("service.CONSENT").putStringArrayListExtra("scopes", scopes);
                    status = new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "consent needed", PendingIntent.getActivity(consentContext, 0, consent, PendingIntent.FLAG_IMMUTABLE));
                    consentContext = null;
                }
                final Parcel out = callbackParcel();
                out.writeInt(1);
                status.writeToParcel(out, 0);
                out.writeString(token);
                granted = status.isSuccess() ? scopes : new ArrayList<>();
                out.writeStringList(granted);
                send(callback, 25007, out);
                break;
            }
            default:
                return PlayerDataService.handle(code, data, reply);
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }

    static Parcel callbackParcel() {
        final Parcel out = Parcel.obtain();
        out.writeInterfaceToken(CALLBACKS);
        return out;
    }

    // A request without a callback binder gets no answer.
    static void send(final IBinder callback, final int code, final Parcel out) throws RemoteException {
        final Parcel answer = Parcel.obtain();
        try {
            if (callback != null) {
                callback.transact(code, out, answer, 0);
            }
        } finally {
            out.recycle();
            answer.recycle();
        }
    }

    private static final class Achievement {
        static final int UNLOCKED = 0;
        static final int REVEALED = 1;
        static final int HIDDEN = 2;
        static final String[] STATES = {"unlocked", "revealed", "hidden"};

        final String id;
        final String name;
        final int totalSteps;
        int state = HIDDEN;
        int steps;

        Achievement(final String id, final String name, final int totalSteps) {
            this.id = id;
            this.name = name;
            this.totalSteps = totalSteps;
        }
    }
}
