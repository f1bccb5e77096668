/*
 * Rebuilds one of four result objects from a parcel laid out as a header int, a length, then
 * fields that each carry an id int and a size int. The loop keeps what fields 1 and 2 hold for the
 * chosen kind in first, second or number, and the final switch passes them to the matching
 * constructor; newArray follows the same kind mapping.
 */
package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.games.GameRunToken;
import app.games.IntentResult;
import app.games.ResultBundle;
import app.games.SignInResult;

/**
 * Parcelable creator for the objects parcelwriter.ParcelWriter writes, selected by kind:
 * 20 ResultBundle, 22 SignInResult, 23 GameRunToken, 24 IntentResult. Fields of unknown id are
 * skipped.
 */
public final class SwitchCreator implements Parcelable.Creator {

    public final int kind;

    public SwitchCreator(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(final Parcel parcel) {
        // The header int is read and dropped; the length after it counts from the position right
        // after the length, so end marks where the object stops.
        parcel.readInt();
        final int end = parcel.readInt() + parcel.dataPosition();
        Object first = null;
        Object second = null;
        int number = 0;
        // With a length of 0 the loop never runs and the object is built from null or 0.
        while (parcel.dataPosition() < end) {
            final int field = parcel.readInt();
            final int next = parcel.readInt() + parcel.dataPosition();
            if (field == 1) {
                switch (kind) {
                    case 20:
                        first = parcel.readBundle(getClass().getClassLoader());
                        break;
                    case 22:
                        number = parcel.readInt();
                        break;
                    case 23:
                        first = parcel.readString();
                        break;
                    // Any kind other than 20, 22 or 23 is read as an IntentResult, so its field 1
                    // is an Intent.
                    default:
                        first = Intent.CREATOR.createFromParcel(parcel);
                        break;
                }
            } else if (field == 2 && kind == 20) {
                second = parcel.readStrongBinder();
            } else if (field == 2 && kind == 22) {
                second = IntentResult.CREATOR.createFromParcel(parcel);
            }
            // Jumping to next, rather than trusting the reader, keeps fields aligned: a field
            // whose size int says 8, with the position at 24 after its two header ints, sets next
            // to 32 and is skipped whole when its id is not read.
            parcel.setDataPosition(next);
        }
        parcel.setDataPosition(end);
        switch (kind) {
            case 20:
                return new ResultBundle((Bundle) first, (IBinder) second);
            case 22:
                return new SignInResult(number, (IntentResult) second);
            case 23:
                return new GameRunToken((String) first);
            default:
                return new IntentResult((Intent) first);
        }
    }

    @Override
    public Object[] newArray(final int size) {
        switch (kind) {
            case 20:
                return new ResultBundle[size];
            case 22:
                return new SignInResult[size];
            case 23:
                return new GameRunToken[size];
            default:
                return new IntentResult[size];
        }
    }
}
