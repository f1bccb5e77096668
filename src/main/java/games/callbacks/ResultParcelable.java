package games.callbacks;

import parcelable.ParcelableBase;

/**
 * The same base under the name ResultBundle uses.
 */
public abstract class ResultParcelable extends ParcelableBase {
}
