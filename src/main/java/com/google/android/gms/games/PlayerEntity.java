/*
 * Copies a player's id and display name into a fixed object that can cross a Parcel; writeToParcel
 * and CREATOR must keep the same field order.
 */
package com.google.android.gms.games;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable copy of a player.
 */
public final class PlayerEntity implements Player, Parcelable {
    public static final Creator<PlayerEntity> CREATOR = new Creator<PlayerEntity>() {
        @Override
        public PlayerEntity createFromParcel(final Parcel in) {
            // Reads in the order writeToParcel writes, id first and then display name; changing
            // the order on one side only would swap the two fields.
            return new PlayerEntity(in.readString(), in.readString());
        }

        @Override
        public PlayerEntity[] newArray(final int size) {
            return new PlayerEntity[size];
        }
    };

    private final String playerId;
    private final String displayName;

    /**
     * Takes the values once, so later changes to the source player are not reflected here.
     */
    public PlayerEntity(final Player player) {
        this(player.getPlayerId(), player.getDisplayName());
    }

    public PlayerEntity(final String playerId, final String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(playerId);
        dest.writeString(displayName);
    }

    @Override
    public String toString() {
        return "PlayerEntity{" + playerId + ", " + displayName + "}";
    }
}
