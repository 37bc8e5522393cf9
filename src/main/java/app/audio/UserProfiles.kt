package app.audio

import android.content.Context
import android.os.UserHandle
import android.os.UserManager

/** The device's user profiles: the main one and, if set up, a work profile. */
class UserProfiles(context: Context) {
    val userManager: UserManager = context.getSystemService(UserManager::class.java)

    /** The profile of the type: any profile besides this user's for WORK, this user's for MAIN. */
    fun profileOf(type: ProfileType): UserHandle? {
        val me = android.os.Process.myUserHandle()
        return when (type) {
            ProfileType.MAIN -> me
            // With several extra profiles, only the first one listed besides this user's counts.
            ProfileType.WORK -> userManager.userProfiles.firstOrNull { it != me }
            else -> null
        }
    }

    /**
     * True only when some profile other than this process's user exists.
     */
    fun hasWorkProfile() = profileOf(ProfileType.WORK) != null
}
