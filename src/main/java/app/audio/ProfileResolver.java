package app.audio;

import android.os.UserHandle;

/** Tells what kind of profile a user is. */
public interface ProfileResolver {
    /**
     * ProfileController answers for any user, falling back to OTHER.
     */
    ProfileType getProfileType(UserHandle user);
}
