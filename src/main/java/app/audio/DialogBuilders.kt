@file:JvmName("DialogBuilders")

package app.audio

import android.content.ContentProviderClient
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.graphics.drawable.Drawable
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.media3.extractor.text.CuesWithTiming
import com.google.common.collect.ImmutableList
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeControllerImpl
import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.usage.survey.SurveyQuestionType
import kotlinx.coroutines.launch
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService

/**
 * Sets the message of this dialog; it can only be set once.
 */
fun DialogHost.setMessage(
        message: CharSequence,
        enabled: Boolean = false, visible: Boolean = false) {
    // A second call throws IllegalStateException, even when the same message is passed again.
    check(this.message == null) { "You already set the message; it cannot be set twice." }
    this.message = message
    this.messageFlag = enabled
    this.messageVisible = visible
}

/**
 * Sets the title of this dialog; it can only be set once.
 */
fun DialogHost.setHeader(
        title: CharSequence, subtitle: CharSequence? = null, largeTitle: Boolean = false,
        showDivider: Boolean = false, titleVisible: Boolean = true, onTitleClick: DialogAction? = null) {
    // A second call throws IllegalStateException with the default message; the title is never
    // replaced.
    check(this.title == null)
    this.title = title
    this.subtitle = subtitle
    this.largeTitle = largeTitle
    this.showDivider = showDivider
    this.onTitleClick = onTitleClick
    this.titleVisible = titleVisible
}

/**
 * Add text to this sheet.
 *
 * @param text the text to display to the user.
 */
fun SheetBuilder.showSimpleMessage(
        text: CharSequence,
        onClick: DialogAction? = null) {
    addMessage(text, null, onClick)
}

/**
 * Adds a message without an icon to this sheet along with the given [text].
 *
 * @param text the text
 * @param large use the centered message layout
 * @param heavyText show the text without the light style
 * @param largerSize show the text in a larger size
 */
fun addMessageSheet(
        builder: SheetBuilder,
        text: CharSequence, large: Boolean = false, heavyText: Boolean = true,
        largerSize: Boolean = false)
{
    val layout = if (large) R.layout.dialog_sheet_message_centered else R.layout.dialog_sheet_message
    val items = builder.items
    val position = items.size
    // The light style is the inverse of heavyText, so the default of true shows the text without
    // the light style.
    items.add(SheetMessage(text, !heavyText, largerSize, position, layout, 2))
}

/**
 * Adds a cancel button that will just close the sheet.
 */
fun SheetBuilder.addDismissButton() {
    // The cancel button has no action, so a tap only closes the sheet.
    addButton(context.getText(R.string.button_cancel), null)
}

fun SheetBuilder.addTextItem(text: CharSequence) {
    val items = items
    val position = items.size
    items.add(TextItem(text, null, position))
}

/**
 * Adds a button to this dialog that runs [onClick].
 */
fun DialogHost.addButton(text: CharSequence, onClick: DialogAction? = null) {
    addAction(text, true, onClick)
}

/**
 * Adds a read-only tile without a selection indicator.
 * @param onClose secondary action of the tile, if any.
 * @param closeable whether the tile is enabled.
 */
fun SheetBuilder.addReadOnlyTile(
        iconRes: Any?, text: CharSequence, message: CharSequence? = null,
        onClick: DialogAction?, onClose: PlainAction? = null, closeable: Boolean = true)
{
    addSheetItem(TileType.NO_SELECTION, iconRes, text, message, onClick, SheetStyle.NEUTRAL,
            if (onClose != null) ActionLambdas(10, onClose) else null,
            null, false, closeable, false, longClickListener = null)
}

/**
 * Adds a tile without a selection indicator in the given [style].
 */
fun SheetBuilder.addPositiveButton(
        icon: Any?, text: CharSequence,
        message: CharSequence? = null, onClick: DialogAction? = null,
        style: SheetStyle = SheetStyle.NEUTRAL, onClose: PlainAction? = null,
        closeOnClick: Boolean = false)
{
    addSheetItem(TileType.NO_SELECTION, icon, text, message, onClick, style,
            if (onClose != null) ActionLambdas(10, onClose) else null,
            null, false, true, closeOnClick, longClickListener = null)
}

/**
 * Adds a tile with a switch to this sheet.
 */
fun SheetBuilder.addChooserButton(
        iconRes: Any?, text: CharSequence, message: CharSequence? = null,
        onClick: DialogAction? = null, secondaryAction: DialogAction? = null,
        checked: Boolean, closeOnClick: Boolean = false)
{
    addSheetItem(TileType.SWITCH, iconRes, text, message, onClick,
            secondaryAction = secondaryAction, clickListener = null, checked = checked,
            closeOnClick = closeOnClick, longClickListener = null)
}

/**
 * Adds a radio button with the given [text] message to this sheet.
 */
fun SheetBuilder.addCheckedTile(
        icon: Any?,
        text: CharSequence, message: CharSequence? = null,
        onClick: DialogAction? = null, secondaryAction: DialogAction? = null,
        clickListener: TileCallback? = null, checked: Boolean = false,
        closeOnClick: Boolean = false, style: TileStyle? = null,
        longClickListener: TileCallback? = null) {
    addSheetItem(TileType.RADIO_BUTTON, icon, text, message, onClick,
            secondaryAction = secondaryAction, clickListener = clickListener, checked = checked,
            closeOnClick = closeOnClick, cardStyle = style, longClickListener = longClickListener)
}

/**
 * Adds a checkbox with the given [text] and optional [message] to this sheet.
 */
fun SheetBuilder.addCheckbox(
        icon: Any?, text: CharSequence, message: String? = null,
        onClick: DialogAction? = null, checked: Boolean = false) {
    addSheetItem(TileType.CHECKBOX, icon, text, message, onClick,
            secondaryAction = null, clickListener = null, checked = checked,
            closeOnClick = false, longClickListener = null)
}

/**
 * Adds a tile of the given [itemType] to this sheet; a given [cardStyle] must match whether the
 * tile is a radio button.
 */
fun SheetBuilder.addSheetItem(
        itemType: TileType,
        icon: Any?,
        text: CharSequence, message: CharSequence?,
        onClick: DialogAction?,
        style: SheetStyle = SheetStyle.NEUTRAL,
        secondaryAction: DialogAction?,
        clickListener: TileCallback? = null,
        checked: Boolean,
        enabled: Boolean = true, closeOnClick: Boolean = false,
        cardStyle: TileStyle? = null, longClickListener: TileCallback? = null) {
    val items = items
    val tileStyles = tileStyles
    val layout = when (itemType) {
        TileType.SWITCH -> R.layout.dialog_sheet_tile_switch
        TileType.RADIO_BUTTON -> R.layout.dialog_sheet_tile_radio_button
        TileType.CHECKBOX -> R.layout.dialog_sheet_tile_checkbox
        TileType.NO_SELECTION -> R.layout.dialog_sheet_tile_no_selection_indicator
        TileType.CARET -> R.layout.dialog_sheet_tile_caret_indicator
    }
    val isRadio = itemType == TileType.RADIO_BUTTON
    val resolvedStyle = if (cardStyle != null) {
        // An explicit style whose radio flag differs from the tile type throws
        // IllegalArgumentException.
        require(cardStyle.radio == isRadio)
        cardStyle
    } else if (isRadio) {
        tileStyles.radioStyle
    } else {
        tileStyles.defaultStyle
    }
    // Each item's position is its index in items at insertion time, so positions follow list
    // order.
    val position = items.size
    items.add(SheetTile(text, message, onClick, style, secondaryAction, clickListener, position,
            icon, checked, layout, resolvedStyle, enabled, closeOnClick, longClickListener))
}

/**
 * Show the user a video.
 */
fun SheetBuilder.showVideo(source: VideoSource, listener: VideoListener?) {
    addLayout(R.layout.dialog_sheet_video, InitializeVideoListener(15, listener, source))
}

/**
 * Marks this dialog as a disable confirmation. If the setting is enabled the confirmation is shown
 * right away; otherwise the toggle is added together with a button that disables the setting or
 * keeps it disabled.
 */
fun DialogHost.showDisableConfirmation(
        switch: UpdateInfo, toggle: SettingToggle,
        enable: Boolean, secureDialog: Boolean = false,
        onCancel: PlainAction? = null, onClick: DialogAction?) {
    disableConfirmation = true
    // If switch is not an UpdateInfoImpl, this throws ClassCastException. When the setting is
    // already enabled, only the confirmation is added, with no toggle or extra button.
    if ((switch as UpdateInfoImpl).state().enabled) {
        addSheetConfirm(enable, onCancel, onClick)
        return
    }
    addToggleAction(toggle, secureDialog)
    val action = ToggleConfirmAction(enable, onClick, onCancel, null, 2)
    // With enable true the button reads "disable"; otherwise it keeps the setting disabled.
    val textRes = if (enable) R.string.button_disable else R.string.button_keep_disabled
    addButton(context.getText(textRes), action)
}

fun UpdateInfo.addListener(listener: UpdateListener) {
    (this as UpdateInfoImpl).listeners.add(listener)
}

/**
 * Adds a text input to this dialog and, if [confirmText] is set, a button that confirms the input.
 */
fun DialogHost.addTextInput(
        hint: CharSequence? = null, prefill: String? = null, helperText: CharSequence? = null,
        maxLength: Int = 0, inputType: Int = InputType.TYPE_CLASS_TEXT, selectAll: Boolean = false,
        confirmText: CharSequence? = context.getText(R.string.button_okay),
        validator: InputValidator? = null, onConfirm: DialogAction, onTextChanged: DialogAction? = null) {
    // The class bits must be set, so InputType.TYPE_NULL and flag-only values throw
    // IllegalArgumentException.
    require((inputType and InputType.TYPE_MASK_CLASS) != 0) {
        "You need to set the class of the input type, e.g. InputType.TYPE_CLASS_TEXT"
    }
    inputEnabled = true
    setContentLayout(R.layout.dialog_content_text_input,
            TextInputInitializer(inputType, onTextChanged, maxLength, validator, onConfirm, hint, prefill,
                    helperText, null, selectAll))
    if (confirmText != null) {
        // The confirm button is added only when confirmText is not null. onConfirm is still handed
        // to the input initializer either way.
        addAction(confirmText, false, InputConfirmAction(onConfirm, null, 14))
    }
}

fun DialogHost.setHeaderImage(imageRes: Int, fullWidth: Boolean = false) {
    // The header image is always shown, and it spans the full width only when fullWidth is set.
    setHeaderView(true, fullWidth, ImageHeader(imageRes, null, 5, false))
}

fun DialogHost.addDefaultFooter() {
    setFooter(ActionSpec(3, 2, null))
}

fun SheetBuilder.setOnCloseAction(action: DialogAction) {
    // The flag is set together with the action, so hasOnClose is true whenever onClose was set
    // here.
    onClose = ActionLambdas(11, action)
    hasOnClose = true
}

/**
 * Appends [text], a launch icon and the [linkText] link to a new styled text.
 */
fun SheetBuilder.withLearnMoreLink(
        text: CharSequence,
        linkText: CharSequence = context.getText(R.string.button_learn_more)): SpannableStringBuilder {
    val styled = StyledTextBuilder(context)
    styled.append(text)
    styled.append(" ")
    val builder = styled.builder
    val start = builder.length
    // "?" is a placeholder for the launch icon, followed by a narrow no-break space
    builder.append("?")
    builder.append('\u202f')
    builder.append(linkText)
    val linkStart = start + 2
    // The link span runs exactly over linkText, from linkStart to linkStart + linkText.length.
    // Text appended later with SPAN_INCLUSIVE_INCLUSIVE at its end would join the link.
    builder.setSpan(LinkSpan(SharedLambdas(6)), linkStart, linkText.length + linkStart,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    val drawable: Drawable? = styled.context.getDrawable(R.drawable.ic_unthemed_launch)
    // The icon span covers only the one placeholder character, from start to start + 1, so the "?"
    // is drawn as the launch icon.
    builder.setSpan(IconSpan(drawable, 1.2f, true), start, start + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    return styled.builder
}

fun ThemeController.updateThemeAsync(
        notify: Boolean, force: Boolean = false, accentColor: Int? = null,
        palette: WallpaperColorPalette? = null) {
    val controller = this as ThemeControllerImpl
    // This returns at once; the theme is applied later in the controller's scope, and failures
    // surface there.
    controller.scope.launch {
        controller.applyTheme(notify, force, accentColor, palette)
    }
}

suspend fun ThemeController.refreshTheme() =
        (this as ThemeControllerImpl).applyTheme(true, false, null, null)

fun ThemeController.currentColors(): ThemeColors {
    val controller = this as ThemeControllerImpl
    // Dark mode is read at call time, so the colors reflect the current mode only.
    val darkMode = controller.darkMode.get()
    return controller.colorsFor(darkMode)
}

fun SettingToggle.reloadAsync() {
    val toggle = this as SettingToggleImpl
    toggle.scope.launch {
        toggle.reload()
    }
}

@OptIn(KoinInternalApi::class)
fun KoinComponent.rootScope(): Scope =
        GlobalContext.get().scopeRegistry.rootScope

fun CueParser.parseToSubtitle(data: ByteArray, length: Int): CueSubtitle {
    val builder = ImmutableList.builder<CuesWithTiming>()
    val consumer = ConsumerLambdas(14, builder)
    // Only bytes 0 until length are parsed, and each parsed element is collected into the builder.
    parse(data, 0, length, ParseOptions.ALL, consumer)
    return CueSubtitle(builder.build())
}

/**
 * Reads the value for [key] as a double clamped to 0..1; values that cannot be parsed count as 0.
 */
fun ConfigSource.getFraction(key: String): Double {
    val value = getValue(key)
    val fallback = 0.0
    var result: Double? = null
    if (value != null) {
        try {
            val source = value.source
            val parsed: Double
            if (source == 0) {
                parsed = 0.0
            } else {
                // Trimming drops leading and trailing characters up to and including the space,
                // which covers ASCII control characters as well as blanks.
                val trimmed = (if (source == 0) "" else value.value).trim { it <= ' ' }
                parsed = try {
                    trimmed.toDouble()
                } catch (e: NumberFormatException) {
                    // The parse error is rewrapped with the offending text. The outer catch
                    // reports it and falls back to 0.0 instead of throwing.
                    throw IllegalArgumentException("[Value: $trimmed] cannot be converted to a double.", e)
                }
            }
            result = parsed
        } catch (e: IllegalArgumentException) {
            ErrorReporter.report(e)
        }
    }
    // Parse failures and a missing key both end up at 0.0. Parsed values are clamped, so "1.5"
    // gives 1.0 and "-2" gives 0.0.
    return (result ?: fallback).coerceIn(0.0, 1.0)
}

/**
 * Reads the values for [key] as integers; returns null if there are none or one cannot be parsed.
 */
fun ConfigSource.getIntList(key: String): List<Int>? {
    // A missing key gives null, while a present but empty list gives an empty list, so callers can
    // tell the two apart.
    val list = getStringList(key) ?: return null
    if (list.isEmpty()) {
        return emptyList()
    }
    // A single unparsable entry discards the whole list. The error is reported and null is
    // returned, never a partial list.
    return try {
        list.map { it.toInt() }
    } catch (e: NumberFormatException) {
        ErrorReporter.report(e)
        null
    }
}

/**
 * Runs two write transactions for each answer.
 */
suspend fun SurveyDao.insertAnswers(answers: ArrayList<SurveyAnswer>) {
    for (answer in answers) {
        val questionType: SurveyQuestionType = answer.questionType
        val text = answer.text
        // Each answer uses two separate write transactions, so a failure between them can leave
        // the question stored without the answer.
        DbCalls.perform(db, false, true, QuestionInsert(this, questionType, text, 0))
        DbCalls.perform(db, false, true, DaoLambdas(29, this, answer))
    }
}

/**
 * Describes the purchase; without an order number a SHA-512 hash of the purchase token is shown.
 */
fun describePurchase(purchase: PurchaseRecord): String {
    val builder = StringBuilder()
    if (!purchase.orderId.isNullOrBlank()) {
        builder.append("order number: ")
        builder.append(purchase.orderId)
        builder.append('\n')
    } else {
        builder.append("order identifier: ")
        val token = purchase.purchaseToken
        var hash: String? = null
        try {
            // SHA-512 yields a 64-byte digest, which is joined into one string with no separator.
            hash = MessageDigest.getInstance("SHA-512")
                    .digest(token.toByteArray(StandardCharsets.UTF_8))
                    .joinToString("", transform = SharedLambdas(4))
        } catch (e: NoSuchAlgorithmException) {
            // the hash stays null and "error" is shown instead
        }
        // Locale.ROOT keeps the upper-casing the same in every locale. A failed digest shows
        // "error" instead of the hash.
        builder.append(hash?.uppercase(Locale.ROOT) ?: "error")
        builder.append('\n')
    }
    val result = builder.append("purchase time: ")
    val time = purchase.purchaseTime
    // The trailing 'Z' is a literal, so the zone is forced to GMT below to make it true. Locale.US
    // keeps the digits ASCII.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
    format.timeZone = TimeZone.getTimeZone("GMT")
    return result.append(format.format(time)).append("\nproduct id: ").append(purchase.productId)
            .toString()
}

/**
 * Adds, removes or hides [view] according to this state.
 */
fun ViewState.applyState(view: View, container: ViewGroup) {
    DebugLog.isLoggable(Log.VERBOSE)
    when (this) {
        ViewState.REMOVED -> {
            val parent: ViewParent? = view.parent
            val parentGroup = parent as? ViewGroup
            if (parentGroup != null) {
                if (DebugLog.isLoggable(Log.VERBOSE)) {
                    view.toString()
                    parentGroup.toString()
                }
                // A view without a ViewGroup parent is left as it is.
                parentGroup.removeView(view)
            }
        }
        ViewState.VISIBLE -> {
            if (DebugLog.isLoggable(Log.VERBOSE)) {
                view.toString()
            }
            val parent: ViewParent? = view.parent
            // The view is added only when it has no parent, because addView on a view that already
            // has a parent throws IllegalStateException. A view already in another group stays
            // there.
            if ((parent as? ViewGroup) == null) {
                if (DebugLog.isLoggable(Log.VERBOSE)) {
                    view.toString()
                    container.toString()
                }
                container.addView(view)
            }
            view.visibility = View.VISIBLE
        }
        ViewState.GONE -> {
            if (DebugLog.isLoggable(Log.VERBOSE)) {
                view.toString()
            }
            view.visibility = View.GONE
        }
        ViewState.INVISIBLE -> {
            if (DebugLog.isLoggable(Log.VERBOSE)) {
                view.toString()
            }
            view.visibility = View.INVISIBLE
        }
    }
}

/**
 * Closes or releases the given resource.
 */
fun closeResource(closeable: AutoCloseable) {
    if (closeable is AutoCloseable) {
        closeable.close()
        return
    }
    if (closeable is ExecutorService) {
        ExecutorShutdown.close(closeable)
        return
    }
    if (closeable is TypedArray) {
        closeable.recycle()
        return
    }
    if (closeable is MediaMetadataRetriever) {
        closeable.release()
        return
    }
    if (closeable is MediaDrm) {
        closeable.release()
        return
    }
    if (closeable is DrmManagerClient) {
        closeable.release()
        return
    }
    if (closeable !is ContentProviderClient) {
        throw IllegalArgumentException()
    }
    closeable.release()
}

fun recordEntry(recorder: Recorder, entry: RecordEntry, value: Int) {
    recorder.record(entry, value, 0)
}

fun matchesTypeBits(flags: Int, allowThree: Boolean): Boolean {
    // Only the low three bits count. For example, flags 0x0C gives type 4 and matches; type 3
    // matches only when allowThree is set.
    val type = flags and 7
    return type == 4 || allowThree && type == 3
}

/**
 * Bit 0x80 is always set in the result, whatever the inputs are.
 */
fun combineFlags(first: Int, second: Int, third: Int, fourth: Int): Int =
        first or second or third or 0x80 or fourth

fun putPair(firstValue: Int, map: LinkedHashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
    // Insertion order is first then second. If both keys are equal, the second value overwrites
    // the first.
    map.put(firstKey, firstValue)
    map.put(secondKey, secondValue)
}

fun appendInt(text: String, value: Int): String = StringBuilder(text).append(value).toString()

fun concatToBuilder(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
        StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

fun concatWithChar(c: Char, first: String, second: String): String =
        StringBuilder(first).append(second).append(c).toString()

fun builderWithInt(prefix: String, value: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

/**
 * Unknown modes map to the string "null", not a null reference.
 */
fun journalModeName(mode: Int): String = when (mode) {
    1 -> "AUTOMATIC"
    2 -> "TRUNCATE"
    3 -> "WRITE_AHEAD_LOGGING"
    else -> "null"
}

/**
 * Values other than 1 and 2 map to the string "null".
 */
fun exactnessName(value: Int): String = when (value) {
    1 -> "EXACT"
    2 -> "INEXACT"
    else -> "null"
}

// The call forms the Java files use. Their trailing int is the mask of the Kotlin function's
// parameters left at their defaults, so the values passed in those places are placeholders.

/**
 * Sets the message of this dialog; it can only be set once.
 */
fun setMessage(host: DialogHost, message: CharSequence, mask: Int) {
    host.setMessage(message)
}

/**
 * Adds the positive button [text] to this dialog: it runs [onClick] and closes the dialog. A
 * [destructive] button is shown in the warning colour. No caller gives [icon] or [flag]; they stay
 * at their defaults.
 */
fun setDialogParams(
        host: DialogHost, text: CharSequence, icon: Any?, destructive: Boolean, flag: Boolean,
        onClick: DialogAction?, mask: Int) {
    host.addAction(text, true, onClick, destructive)
}

/**
 * Adds a further button, such as "No" or "Not now", after the buttons added so far.
 */
fun addButton(host: DialogHost, text: CharSequence, onClick: DialogAction?, mask: Int) {
    host.addAction(text, true, onClick)
}

/**
 * Shows an indeterminate progress indicator as the content of this dialog.
 */
fun showProgress(host: DialogHost) {
    host.setContentLayout(R.layout.dialog_content_progress, null)
}

/**
 * Shows the drawable [imageRes] as the header image of this dialog.
 */
fun setHeaderImage(host: DialogHost, imageRes: Int, mask: Int) {
    host.setHeaderImage(imageRes)
}

fun addMessageSheet(builder: SheetBuilder, text: CharSequence, large: Boolean, mask: Int) {
    addMessageSheet(builder, text, large)
}

/**
 * Adds a tile without a selection indicator under [key] that runs [onClick].
 */
fun addPositiveButton(
        builder: SheetBuilder, key: Any?, text: CharSequence, message: CharSequence?, icon: SheetIcon?,
        onClick: DialogAction?, mask: Int) {
    builder.addPositiveButton(icon, text, message, onClick)
    builder.keyLastTile(key)
}

/**
 * Adds a tile with a switch under [key]; [onToggle] hears each change of the switch.
 */
fun addSwitchTile(
        builder: SheetBuilder, key: Any?, text: CharSequence, message: CharSequence?, icon: SheetIcon?,
        onToggle: TileCallback?, checked: Boolean, mask: Int) {
    builder.addSheetItem(TileType.SWITCH, icon, text, message, null,
            secondaryAction = null, clickListener = onToggle, checked = checked,
            longClickListener = null)
    builder.keyLastTile(key)
}

/**
 * Adds a read-only tile without a selection indicator under [key].
 */
fun addReadOnlyTile(
        builder: SheetBuilder, key: Any?, text: CharSequence, message: CharSequence?, icon: SheetIcon?,
        onClick: DialogAction?, closeable: Boolean, mask: Int) {
    builder.addReadOnlyTile(icon, text, message, onClick)
    builder.keyLastTile(key)
}

fun showSimpleMessage(builder: SheetBuilder, text: CharSequence, onClick: DialogAction?, mask: Int) {
    builder.showSimpleMessage(text, onClick)
}

/**
 * Adds a radio button tile under [key]; the key tells the chosen tile apart from the others.
 */
fun addTile(
        builder: SheetBuilder, key: Any?, text: CharSequence, message: CharSequence?, icon: SheetIcon?,
        onClick: DialogAction?, clickListener: TileCallback?, checked: Boolean, closeOnClick: Boolean,
        style: TileStyle?, longClickListener: TileCallback?, mask: Int) {
    builder.addCheckedTile(icon, text, message, onClick, null, clickListener, checked, closeOnClick,
            style, longClickListener)
    builder.keyLastTile(key)
}

private fun SheetBuilder.keyLastTile(key: Any?) {
    (items.last() as SheetTile).key = key
}

/**
 * Shows the update dialog of the home menu: its button opens the store page through the home controller.
 */
fun launchUpdate(page: HomePage) {
    page.openDialog = DialogPresenter.show(page.activity) { host ->
        host.setHeader(host.context.getString(R.string.update_dialog_title))
        host.setMessage(host.context.getString(R.string.update_dialog_message))
        addButton(host, host.context.getString(R.string.update_dialog_button), { dialog ->
            ClickActionHandler(page, 1).invoke(ButtonContext(dialog), null)
        }, 0)
    }
}
