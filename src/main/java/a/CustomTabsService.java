package a;

import android.os.IInterface;

/**
 * A browser's custom-tabs service.
 */
public interface CustomTabsService extends IInterface {
}
