package parcelbase;

import parcelable.ParcelableBase;

/**
 * The same base under the name IntentResult uses.
 */
public abstract class BaseParcelable extends ParcelableBase {
}
