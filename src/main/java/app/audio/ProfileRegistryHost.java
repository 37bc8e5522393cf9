package app.audio;

/** A host whose ProfileController delivers the profile broadcasts to the callbacks added to it. */
public class ProfileRegistryHost implements ReceiverHost {
    public final ProfileController profileController;

    public ProfileRegistryHost(ProfileController profileController) {
        // The controller is kept as given and delivers the broadcasts.
        this.profileController = profileController;
    }
}
