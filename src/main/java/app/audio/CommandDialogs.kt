package app.audio

import android.os.VibrationEffect
import android.os.Vibrator
import dralalio.launcher.R
import dralalio.launcher.secretcmd.SecretCommandException

/* The dialogs that the secret commands show (SecretCommandHelper's `show { ... }` and `awaitResult { ... }`). */

/** A titled text. */
fun textDialog(title: CharSequence, text: CharSequence) = CommandDialog { host, _ ->
    host.title = title
    host.setMessage(text)
}

/** A message from the resources. */
fun messageDialog(messageRes: Int) = CommandDialog { host, _ -> host.setMessage(host.context.getText(messageRes)) }

/** The error of a command that could not run. */
fun errorDialog(error: SecretCommandException) = CommandDialog { host, _ ->
    host.title = host.context.getText(R.string.command_failed)
    // A failure without a message falls back to the generic unknown-error text.
    host.setMessage(error.message ?: host.context.getString(R.string.error_unknown))
}

/** A command that no secret command has the name of. */
fun unknownCommandDialog(command: String) = CommandDialog { host, _ ->
    host.title = host.context.getText(R.string.command_unknown)
    // Shown with its leading slash, the way command names are written in these dialogs.
    host.setMessage("/$command")
}

/** Asks whether to run the command: run, help or cancel. */
fun confirmationDialog(request: CommandRequest, helper: SecretCommandHelper) = CommandDialog { host, answer ->
    val context = host.context
    // The command's text, with its slash, fills the string's placeholder; its parameters are not
    // shown.
    host.title = context.getString(R.string.command_confirm, "/" + request.command.text)
    host.setMessage(context.getText(R.string.command_confirm_message))
    // The three buttons differ only in the answer they pass.
    host.addAction(context.getText(R.string.command_run), false, { answer(ConfirmationResult.CONFIRMED) })
    host.addAction(context.getText(R.string.command_help), false, { answer(ConfirmationResult.HELP) })
    host.addAction(context.getText(R.string.button_cancel), false, { answer(ConfirmationResult.DISMISSED) })
}

/** The names of all secret commands. */
fun commandListDialog(helper: SecretCommandHelper) = textDialog(helper.context.getText(R.string.command_list),
    SecretCommand.entries.joinToString("\n") { "/" + it.text })

/** The permissions the launcher uses, each with whether it is granted. */
fun permissionsOverviewDialog(interactor: AccessInteractor) = textDialog(
    interactor.activity.getText(R.string.permissions_overview), interactor.permissionsOverview())

/** Asks for usage access, with a button that opens its settings. */
fun usageAccessDialog(interactor: AccessInteractor) = CommandDialog { host, _ ->
    host.setMessage(host.context.getText(R.string.usage_access_explanation))
    host.addAction(host.context.getText(R.string.open_settings), true, { interactor.requestUsageAccess() })
}

/** Asks for notification access, with a button that opens its settings. */
fun notificationAccessDialog(interactor: AccessInteractor) = CommandDialog { host, _ ->
    host.setMessage(host.context.getText(R.string.notification_access_explanation))
    host.addAction(host.context.getText(R.string.open_settings), true, { interactor.requestNotificationAccess() })
}

/** The accent colours to choose from; [initialColor] is marked. */
fun colorPickerDialog(initialColor: Int?, themeManager: ThemeManager) = CommandDialog { host, _ ->
    host.title = host.context.getText(R.string.accent_color)
    for (color in ThemeManager.ACCENT_COLORS) {
        // For example, 0xFF2196F3 shows as #2196F3: alpha is masked off, and the initial colour
        // gets a check mark.
        val label = String.format("#%06X", color and 0xFFFFFF) + if (color == initialColor) " \u2713" else ""
        // Each button captures its own colour, since color is a fresh val in each iteration.
        host.addAction(label, true, { themeManager.setAccentColor(color) })
    }
}

/** The home layout's state, with a button that resets it. */
fun layoutDialog(state: LayoutEditor.State, editor: LayoutEditor) = CommandDialog { host, _ ->
    host.setMessage(host.context.getString(R.string.layout_state, state.topPadding))
    host.addAction(host.context.getText(R.string.reset), true, { editor.setTopPadding(0) })
}

/** A list of texts, one a line. */
fun listDialog(items: List<Any>) = CommandDialog { host, _ ->
    host.setMessage(if (items.isEmpty()) host.context.getText(R.string.list_empty) else items.joinToString("\n"))
}

/** The device has no vibrator. */
fun noVibratorDialog() = messageDialog(R.string.no_vibrator)

/** Vibration patterns to try out. */
fun vibrationTestDialog(vibrator: Vibrator) = CommandDialog { host, _ ->
    host.title = host.context.getText(R.string.vibration_test)
    // createPredefined and these predefined effects need API 29.
    host.addAction("Click", false, { vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)) })
    host.addAction("Double click", false, { vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK)) })
    host.addAction("Heavy click", false, { vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK)) })
}

/** The theme settings that the theme manager holds. */
fun themeDialog(themeManager: ThemeManager) = textDialog("Theme",
    "Accent colour: " + String.format("#%06X", themeManager.accentColor() and 0xFFFFFF))

/** The icon shapes to choose from. */
fun iconShapeDialog(picker: IconShapePicker) = CommandDialog { host, _ ->
    host.title = host.context.getText(R.string.icon_shape)
    // One button per shape, with the shape text as both the label and the choice.
    for (shape in IconShapePicker.SHAPES) {
        host.addAction(shape, true, { picker.choose(shape) })
    }
}
