package app.audio;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** Starts an activity, growing it out of the view that was tapped. */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void launch(Intent intent, Context context, View view) {
        // Always added, so a non-activity context can start the activity too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With no view there are no options, and the activity opens with the default transition.
        Bundle options = view == null ? null
                : ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        context.startActivity(intent, options);
    }
}
