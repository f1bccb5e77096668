/*
 * Receives incoming binder transactions for a games callback interface and turns the ones it
 * recognizes into calls on overridable hook methods. handleRequestWithReply switches on the
 * transaction code and reads that code's arguments from the request parcel in a fixed order. It
 * then calls ParcelUtils.checkEnd, and for some codes it passes the decoded values to a hook.
 * Every hook here has an empty body, so a subclass overrides only the callbacks it cares about and
 * the rest are dropped. A recognized code gets writeNoException on the reply and a true result;
 * any other code returns false. The class keeps no fields, so the only state a call touches is its
 * two parcels.
 */
package games.callbacks;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import app.games.GamesServiceStub;
import app.games.ParcelUtils;

import game.GameRecord;
import participant.ParticipantRecord;
import match.MatchRecord;
import invitation.InvitationRecord;

import java.util.ArrayList;

/**
 * Abstract base for callback receivers: it declares no abstract methods, but it cannot be
 * instantiated directly, so each use is a subclass that overrides some of the empty hooks below.
 */
public abstract class GamesCallbacksStub extends GamesServiceStub implements IInterface {

    /**
     * Hands the interface name string and a zero to the GamesServiceStub constructor; the stub
     * takes no other setup.
     */
    public GamesCallbacksStub() {
        super("com.google.android.gms.games.internal.IGamesCallbacks", 0);
    }

    // Reads the arguments of each known transaction code; unknown codes are not handled.
    @Override
    public final boolean handleRequestWithReply(int code, Parcel in, Parcel out) {
        // Each case must read its arguments in exactly the order and types the sender wrote them,
        // because a Parcel is read sequentially. Reading an int where a string was written shifts
        // every later read.
        switch (code) {
            // Reads an int and a string only to move past them; neither value is kept and no hook
            // is called.
            case 5001: {
                in.readInt();
                in.readString();
                // checkEnd follows the last read in every case that reads arguments, so adding a
                // read after it would fall outside that check.
                ParcelUtils.checkEnd(in);
                break;
            }
            // Decodes one DataHolder and forwards it to onDataReceived; the hook runs before the
            // reply is written, so an exception from it skips writeNoException.
            case 5002: {
                DataHolder holder = (DataHolder) ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                onDataReceived(holder);
                break;
            }
            // The int becomes the count passed to onCountChanged, while the string that follows is
            // read and discarded. For example, a request with 3 and any string calls
            // onCountChanged(3).
            case 5003: {
                int count = in.readInt();
                in.readString();
                ParcelUtils.checkEnd(in);
                onCountChanged(count);
                break;
            }
            case 5004: {
                DataHolder holder = (DataHolder) ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                onDataRemoved(holder);
                break;
            }
            // Reads two DataHolders in sequence; the first written becomes holder1 and the second
            // holder2 of onDataPair, so their order on the wire fixes their roles.
            case 5005: {
                DataHolder holder = (DataHolder) ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                DataHolder holder2 = (DataHolder) ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                onDataPair(holder, holder2);
                break;
            }
            case 5006: {
                DataHolder holder = (DataHolder) ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                onDataAdded(holder);
                break;
            }
            case 5007: {
                DataHolder holder = (DataHolder) ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                onDataDeleted(holder);
                break;
            }
            case 5008: {
                DataHolder holder = (DataHolder) ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                onDataRefreshed(holder);
                break;
            }
            // Codes whose only argument is one DataHolder read it without a hook, as do many later
            // codes; the holder is decoded and then dropped.
            case 5009: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5010: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5011: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            // The only case that reads nothing and never calls checkEnd before dispatching to
            // onEmptyResult and replying.
            case 5016: {
                onEmptyResult();
                break;
            }
            case 5017: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5018: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5019: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            // Same int-then-string layout as 5001, also read and discarded.
            case 5020: {
                in.readInt();
                in.readString();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5021: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5022: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5023: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5024: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5025: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            // This code and the codes up to 5031 carry a DataHolder followed by a string array,
            // both read and discarded; the array must be read after the holder.
            case 5026: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                in.createStringArray();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5027: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                in.createStringArray();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5028: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                in.createStringArray();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5029: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                in.createStringArray();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5030: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                in.createStringArray();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5031: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                in.createStringArray();
                ParcelUtils.checkEnd(in);
                break;
            }
            // The single argument is a GameRecord rather than a DataHolder, decoded with that
            // class's CREATOR and discarded.
            case 5032: {
                ParcelUtils.readParcelable(in, GameRecord.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            // Layout is int, int, string.
            case 5033: {
                in.readInt();
                in.readInt();
                in.readString();
                ParcelUtils.checkEnd(in);
                break;
            }
            // Layout is int, string, int, unlike 5033; treating the two codes alike would misread
            // the string as an int.
            case 5034: {
                in.readInt();
                in.readString();
                in.readInt();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5035: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            // A lone int, read and discarded.
            case 5036: {
                in.readInt();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5037: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5038: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5039: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 5040: {
                in.readInt();
                ParcelUtils.checkEnd(in);
                break;
            }
            // This code and 6002 each carry a single string that is read and not used.
            case 6001: {
                in.readString();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 6002: {
                in.readString();
                ParcelUtils.checkEnd(in);
                break;
            }

            // Decodes one DataHolder and forwards it to onDataFetched.
            case 8001: {
                DataHolder holder = (DataHolder) ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                onDataFetched(holder);
                break;
            }
            // Reads an int followed by a Bundle; the same pair appears under 10005, 11001, 12015
            // and 20020, and none of them is forwarded.
            case 8002: {
                in.readInt();
                ParcelUtils.readParcelable(in, Bundle.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 8003: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 8004: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 8005: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 8006: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            // Same int-then-string pair as 5001, discarded.
            case 8007: {
                in.readInt();
                in.readString();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 8008: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 8009: {
                in.readString();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 8010: {
                in.readString();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 9001: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 10001: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 10002: {
                in.readString();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 10003: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 10004: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 10005: {
                in.readInt();
                ParcelUtils.readParcelable(in, Bundle.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 10006: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 11001: {
                in.readInt();
                ParcelUtils.readParcelable(in, Bundle.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            // Decodes one DataHolder and forwards it to onDataChanged.
            case 12001: {
                DataHolder holder = (DataHolder) ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                onDataChanged(holder);
                break;
            }
            // Reads a DataHolder and then a MatchRecord and passes both, in that order, to
            // onDataWithMatch.
            case 12004: {
                DataHolder holder = (DataHolder) ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                MatchRecord match = (MatchRecord) ParcelUtils.readParcelable(in, MatchRecord.CREATOR);
                ParcelUtils.checkEnd(in);
                onDataWithMatch(holder, match);
                break;
            }
            // Decodes one DataHolder and forwards it to onDataLoaded.
            case 12005: {
                DataHolder holder = (DataHolder) ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                onDataLoaded(holder);
                break;
            }
            case 12006: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 12007: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 12008: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            // Decodes one DataHolder and forwards it to onDataUpdated.
            case 12011: {
                DataHolder holder = (DataHolder) ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                onDataUpdated(holder);
                break;
            }
            // The int and string are both kept: a request carrying 7 followed by "a" results in
            // onResultCode(7, "a").
            case 12012: {
                int resultCode = in.readInt();
                String id = in.readString();
                ParcelUtils.checkEnd(in);
                onResultCode(resultCode, id);
                break;
            }
            case 12014: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 12015: {
                in.readInt();
                ParcelUtils.readParcelable(in, Bundle.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 12016: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            // Five values in a fixed order: a DataHolder, a string, then three MatchRecords. The
            // first, second and third MatchRecord read map to matchRecord1, matchRecord2 and
            // matchRecord3 of onDataWithMatches.
            case 12017: {
                DataHolder holder = (DataHolder) ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                String info = in.readString();
                MatchRecord match1 = (MatchRecord) ParcelUtils.readParcelable(in, MatchRecord.CREATOR);
                MatchRecord match2 = (MatchRecord) ParcelUtils.readParcelable(in, MatchRecord.CREATOR);
                MatchRecord match3 = (MatchRecord) ParcelUtils.readParcelable(in, MatchRecord.CREATOR);
                ParcelUtils.checkEnd(in);
                onDataWithMatches(holder, info, match1, match2, match3);
                break;
            }
            case 13001: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 13002: {
                in.readInt();
                ParcelUtils.checkEnd(in);
                break;
            }
            // Carries an array of DataHolders rather than a single one; createTypedArray reads the
            // whole array, which is then discarded.
            case 14001: {
                in.createTypedArray(DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            // Decodes one DataHolder and forwards it to onDataSynced.
            case 15001: {
                DataHolder holder = (DataHolder) ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                onDataSynced(holder);
                break;
            }

            case 17002: {
                in.readInt();
                ParcelUtils.checkEnd(in);
                break;
            }

            // An int followed by a ParticipantRecord, both read and dropped.
            case 19001: {
                in.readInt();
                ParcelUtils.readParcelable(in, ParticipantRecord.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            // Two ints, both discarded.
            case 19002: {
                in.readInt();
                in.readInt();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 19008: {
                in.readInt();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 19009: {
                in.readInt();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 19010: {
                in.readInt();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 20001: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 20002: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 20003: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 20004: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 20005: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 20006: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 20007: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 20008: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 20009: {
                ParcelUtils.readParcelable(in, DataHolder.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            // A Status is the only argument here and under 25004; neither case forwards it.
            case 20012: {
                ParcelUtils.readParcelable(in, Status.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 20019: {
                in.readInt();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 20020: {
                in.readInt();
                ParcelUtils.readParcelable(in, Bundle.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            // This code and the others through 23005, plus 24002 and 25006, each carry a single
            // int that is read and ignored.
            case 23001: {
                in.readInt();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 23002: {
                in.readInt();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 23003: {
                in.readInt();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 23004: {
                in.readInt();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 23005: {
                in.readInt();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 24002: {
                in.readInt();
                ParcelUtils.checkEnd(in);
                break;
            }
            case 25002: {
                in.readString();
                ParcelUtils.checkEnd(in);
                break;
            }
            // Reads a Status and then a string and passes both to onStatusResult.
            case 25003: {
                Status status = (Status) ParcelUtils.readParcelable(in, Status.CREATOR);
                String text = in.readString();
                ParcelUtils.checkEnd(in);
                onStatusResult(status, text);
                break;
            }
            case 25004: {
                ParcelUtils.readParcelable(in, Status.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            // An int followed by an InvitationRecord, read and discarded.
            case 25005: {
                in.readInt();
                ParcelUtils.readParcelable(in, InvitationRecord.CREATOR);
                ParcelUtils.checkEnd(in);
                break;
            }
            case 25006: {
                in.readInt();
                ParcelUtils.checkEnd(in);
                break;
            }
            // Reads a Status, a string and a string list, in that order; createStringArrayList
            // builds the ArrayList of strings that onStatusList receives.
            case 25007: {
                Status status = (Status) ParcelUtils.readParcelable(in, Status.CREATOR);
                String text = in.readString();
                ArrayList list = in.createStringArrayList();
                ParcelUtils.checkEnd(in);
                onStatusList(status, text, list);
                break;
            }
            // Unrecognized codes return false without touching the reply, so the caller can treat
            // the transaction as not handled here.
            default:
                return false;
        }

        // Reached by every recognized code after its hook, if any, returns; it marks the reply as
        // carrying no exception, so the sender's readException on the reply finds nothing to
        // throw.
        out.writeNoException();
        return true;
    }

    /**
     * Hook for code 5002; empty by default, so an unhandled code 5002 has no effect beyond the
     * reply.
     */
    public void onDataReceived(DataHolder dataHolder) {
    }

    /**
     * Hook for code 12011, receiving the single DataHolder read for it.
     */
    public void onDataUpdated(DataHolder dataHolder) {
    }

    /**
     * Hook for code 5003; receives only the int, since the string sent with it is discarded.
     */
    public void onCountChanged(int count) {
    }

    /**
     * Hook for code 5004.
     */
    public void onDataRemoved(DataHolder dataHolder) {
    }

    /**
     * Hook for code 5005; holder1 is the first DataHolder in the parcel and holder2 the second.
     */
    public void onDataPair(DataHolder holder1, DataHolder holder2) {
    }

    /**
     * Hook for code 5006.
     */
    public void onDataAdded(DataHolder dataHolder) {
    }

    /**
     * Hook for code 5007.
     */
    public void onDataDeleted(DataHolder dataHolder) {
    }

    /**
     * Hook for code 5008.
     */
    public void onDataRefreshed(DataHolder dataHolder) {
    }

    /**
     * Hook for code 15001.
     */
    public void onDataSynced(DataHolder dataHolder) {
    }

    /**
     * Hook for code 5016, the only forwarded code that carries no arguments.
     */
    public void onEmptyResult() {
    }

    /**
     * Hook for code 8001.
     */
    public void onDataFetched(DataHolder dataHolder) {
    }

    /**
     * Hook for code 25003, receiving the Status and the string in the order they were read.
     */
    public void onStatusResult(Status status, String text) {
    }

    /**
     * Hook for code 25007; list is the raw ArrayList built from the parcel's string list.
     */
    public void onStatusList(Status status, String text, ArrayList list) {

    }

    /**
     * Hook for code 12012; both the int and the string from the parcel are passed through.
     */
    public void onResultCode(int resultCode, String id) {
    }

    /**
     * Hook for code 12005.
     */
    public void onDataLoaded(DataHolder data) {
    }

    /**
     * Hook for code 12001.
     */
    public void onDataChanged(DataHolder data) {

    }

    /**
     * Hook for code 12004, receiving the DataHolder and the MatchRecord read after it.
     */
    public void onDataWithMatch(DataHolder dataHolder, MatchRecord matchRecord) {

    }

    /**
     * Hook for code 12017; the three MatchRecords arrive in the order they were read after the
     * holder and the string.
     */
    public void onDataWithMatches(DataHolder dataHolder, String info, MatchRecord matchRecord1, MatchRecord matchRecord2, MatchRecord matchRecord3) {

    }
}
