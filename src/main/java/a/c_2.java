package a;

import android.os.IInterface;

/**
 * A browser's custom-tabs service.
 */
public interface c_2 extends IInterface {
}
