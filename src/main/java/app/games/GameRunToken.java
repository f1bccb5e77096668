/*
 * Parcelable wrapper around a single run token string. Equality and hashing depend only on that
 * string, writeToParcel stores it as field 1 inside an object header, and reading instances back
 * is left to the shared CREATOR.
 */
package app.games;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import parcelable.ParcelableBase;
import parcelwriter.ParcelWriter;

public final class GameRunToken extends ParcelableBase {
    public static final Parcelable.Creator<GameRunToken> CREATOR = new androidx.activity.result.SwitchCreator(23);
    public final String gameRunToken;

    public GameRunToken(String gameRunToken) {
        this.gameRunToken = gameRunToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameRunToken)) {
            return false;
        }
        GameRunToken gameRunToken = (GameRunToken) obj;
        return com.google.android.gms.common.internal.Objects.equal(this.gameRunToken, gameRunToken.gameRunToken);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.gameRunToken});
    }

    @Override
    public final String toString() {
        androidx.emoji2.text.SwitchCall helper = new androidx.emoji2.text.SwitchCall(this);
        helper.add(this.gameRunToken, "gameRunToken");
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader must receive the value returned here, and every field has to be
        // written between the two calls so the header can close around them.
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.gameRunToken);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
