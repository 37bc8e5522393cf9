/*
 * Declares an empty marker interface built on the Android binder IInterface contract.
 */
package app.audio;

import android.os.IInterface;

public interface ProfileRemoteInterface extends IInterface {
}
