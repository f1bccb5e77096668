/*
 * Immutable pairing of a Status with a run token string, used as a value object. Equality, hashing
 * and the debug string all cover exactly the same two fields, so two results built from equal
 * parts compare equal and hash alike.
 */
package app.games;

import com.google.android.gms.common.api.Status;

import java.util.Arrays;

public final class GameRunResult {
    public final Status status;
    public final String gameRunToken;

    public GameRunResult(Status status, String gameRunToken) {
        this.status = status;
        this.gameRunToken = gameRunToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameRunResult)) {
            return false;
        }
        GameRunResult gameRunResult = (GameRunResult) obj;
        // Objects.equal tolerates null on either side, so a result with a null token equals
        // another result with a null token and an equal status.
        return com.google.android.gms.common.internal.Objects.equal(this.status, gameRunResult.status) && com.google.android.gms.common.internal.Objects.equal(this.gameRunToken, gameRunResult.gameRunToken);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.status, this.gameRunToken});
    }

    @Override
    public final String toString() {
        androidx.emoji2.text.SwitchCall helper = new androidx.emoji2.text.SwitchCall(this);
        helper.add(this.status, "status");
        helper.add(this.gameRunToken, "gameRunToken");
        return helper.toString();
    }
}
