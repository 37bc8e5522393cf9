package app.audio

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/** The permission prompts of the home screen. */
enum class PermissionPrompt { MEDIA_SECTION_PERMISSION_PROMPT }

/** Makes the dialog of a prompt and says whether the prompt is due. */
interface PermissionDialogProvider {
    fun createPermissionDialog(prompt: PermissionPrompt, request: PromptRequest): PermissionDialog

    fun shouldShowPrompt(prompt: PermissionPrompt): Boolean
}

/** A request to show a prompt over the screen of host. */
class PromptRequest(@JvmField val host: Context, @JvmField val prompt: PermissionPrompt)

/**
 * A permission prompt: a header image, a message and one button labelled cancelRes, which runs onLearnMore (else
 * onCancel) and closes the prompt; learnMoreOverride, where given, labels the button in place of cancelRes.
 */
class PermissionDialog(
    @JvmField val request: PromptRequest,
    @JvmField val messageRes: Int,
    @JvmField val learnMoreOverride: Int?,
    @JvmField val cancelRes: Int,
    @JvmField val imageRes: Int,
    @JvmField val onCancel: (() -> DialogResult)?,
    @JvmField val onLearnMore: (() -> DialogResult)?,
) {
    /**
     * The dismiss listener calls onDismiss however the dialog closes, by the button or by the
     * system.
     */
    fun show(host: Context, onDismiss: () -> Unit): AppCompatDialog = DialogPresenter.show(host) { dialog ->
        dialog.dismissListener = android.content.DialogInterface.OnDismissListener { onDismiss() }
        dialog.setHeaderImage(imageRes)
        dialog.setMessage(host.getText(messageRes))
        // With onLearnMore set, the button runs it and never onCancel; with neither set it runs
        // nothing.
        dialog.addAction(host.getText(learnMoreOverride ?: cancelRes), true, { (onLearnMore ?: onCancel)?.invoke() })
    }
}

/** Makes permission prompts. */
object PermissionDialogFactory {
    fun create(
        host: Context,
        request: PromptRequest,
        messageRes: Int,
        learnMoreOverride: Int?,
        cancelRes: Int,
        imageRes: Int,
        onCancel: (() -> DialogResult)?,
        onLearnMore: (() -> DialogResult)?,
    ): PermissionDialog = PermissionDialog(request, messageRes, learnMoreOverride, cancelRes, imageRes, onCancel, onLearnMore)
}

/**
 * Shows each prompt over the home screen while its provider says it is due, and closes it when it no longer is; a
 * prompt due while no home screen is shown waits for the next one.
 */
class PromptHandler {
    private var host: Context? = null
    private val pending = LinkedHashMap<PermissionPrompt, PermissionDialogProvider>()
    @JvmField val shown: MutableMap<PermissionPrompt, AppCompatDialog> = LinkedHashMap()

    fun attach(host: Context) {
        this.host = host
        // Iterates a copy, because show() removes each prompt from pending while the loop runs.
        pending.toList().forEach { (prompt, provider) -> show(prompt, provider) }
    }

    fun detach() {
        // Shown prompts are not queued again, so the next attach brings back only those still
        // pending.
        shown.values.forEach { it.dismiss() }
        shown.clear()
        host = null
    }

    fun show(prompt: PermissionPrompt, provider: PermissionDialogProvider) {
        // No longer due: drop it from the queue and from the screen, whichever holds it.
        if (!provider.shouldShowPrompt(prompt)) {
            pending.remove(prompt)
            shown.remove(prompt)?.dismiss()
            return
        }
        val host = host
        if (host == null) {
            // No host: the latest provider for this prompt waits here until attach().
            pending[prompt] = provider
            return
        }
        pending.remove(prompt)
        // A prompt already on screen is not shown a second time.
        if (shown[prompt]?.isShowing == true) return
        var dialog: AppCompatDialog? = null
        dialog = provider.createPermissionDialog(prompt, PromptRequest(host, prompt)).show(host) {
            // Removes only if the map still holds this dialog, so a newer dialog for the prompt
            // stays.
            if (shown[prompt] === dialog) shown.remove(prompt)
        }
        shown[prompt] = dialog
    }
}
