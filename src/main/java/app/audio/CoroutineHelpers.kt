/*
 * Small stateless helpers that fill ContentValues and StringBuilders, map integer codes to labels,
 * pass dialog text along, turn a binary category database load into a boxed result, and build
 * nodes by running handlers against a NodeBuilder's channels. The node helpers read a channel's
 * value only after the handler has run on it. The only shared data is the top-level number table
 * that copyPrefix reads.
 */
@file:JvmName("CoroutineHelpers")

package app.audio

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import dralalio.launcher.categorization.database.BinaryAppCategoryDatabaseException
import dralalio.launcher.categorization.source.CategoryDatabaseRetrievalException
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import java.nio.ByteBuffer
import java.util.Collections
import kotlin.coroutines.CoroutineContext

/**
 * Holds 1 through 29 in order. copyPrefix(3) gives [1, 2, 3]. A count above 29 makes arraycopy
 * throw IndexOutOfBoundsException, and a negative count fails when the array is created.
 */
val numbers = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29)

val pool = IndexedAction(5)

/**
 * The second pair is passed value first, then key, unlike the first pair. A null firstValue is
 * stored as a null entry under firstKey.
 */
fun putPair(out: ContentValues, firstKey: String, firstValue: Int?, secondValue: Int, secondKey: String) {
    out.put(firstKey, firstValue)
    out.put(secondKey, secondValue)
}

/**
 * The message goes to the dialog. The text of textRes is returned for the caller to set.
 */
fun showTextAndGet(context: Context, messageRes: Int, dialog: DialogHost, mask: Int, textRes: Int): CharSequence? {
    setMessage(dialog, context.getText(messageRes), mask)
    return context.getText(textRes)
}

/**
 * Unlike Collections.singletonMap, the result is a mutable HashMap that the caller may add to, and
 * a null key is allowed.
 */
fun singletonMap(klass: Class<*>?, binding: ClassBinding<*>): HashMap<Class<*>?, ClassBinding<*>> {
    val result = HashMap<Class<*>?, ClassBinding<*>>()
    result[klass] = binding
    return result
}

fun classCastError(obj: Any?): ClassCastException {
    // This dereference makes a null obj throw NullPointerException here instead of returning the
    // ClassCastException.
    obj!!.javaClass
    return ClassCastException()
}

// Returns the boxed result value: the parsed database, or a failure wrapping the retrieval error.
suspend fun loadBinaryDatabase(source: CategoryDatabaseSource, token: Int): Any? {
    // A null from exceptionOf means the load worked, and the raw value is then taken as the
    // database bytes. Otherwise the load's own retrieval exception is boxed unchanged.
    val raw = source.load(token)
    val loadFailure = ResultUtils.exceptionOf(raw)
    if (loadFailure == null) {
        val buffer = raw as ByteBuffer
        val parsed = BinaryReader(buffer).read()
        val parseFailure = ResultUtils.exceptionOf(parsed)
        if (parseFailure == null) {
            return parsed
        }
        val parseError = parseFailure as BinaryAppCategoryDatabaseException
        // A parse failure is turned into a retrieval exception with code 1 that carries the parse
        // error, so both paths return the same failure type.
        val retrieval = CategoryDatabaseRetrievalException(1, parseError)
        return FailureResult(retrieval)
    }
    val failure = loadFailure as CategoryDatabaseRetrievalException
    return FailureResult(failure)
}

fun concatLongAndStrings(left: Long, prefix: String, suffix: String): StringBuilder {
    // For example, (5L, "id=", ";") gives "id=5;".
    return StringBuilder(prefix).append(left).append(suffix)
}

fun sendWithTarget(parent: NodeBuilder, target: String, handler: Handler) {
    // The outer channel is taken before the handler runs. The target node is sent there with
    // whatever value the handler left on the inner channel.
    val outer = parent.channelA()
    val inner = parent.channelB()
    handler.invoke(inner)
    val value = inner.channelA().value
    outer.send(NamedNode(target, NodeRef(value)))
}

fun formatPair(first: Int, second: Int, join: String, separator: String): String {
    // For example, (3, 4, "(", ",") gives "(3,4". Nothing is appended after the second number.
    return StringBuilder(join).append(first).append(separator).append(second).toString()
}

fun describeHeaderError(code: Int): String {
    // Only codes 1 to 4 have messages. 0 and every other code throw NullPointerException.
    return when (code) {
        1 -> "Invalid header"
        2 -> "Incomplete file"
        3 -> "Unsupported version"
        4 -> "Invalid checksum"
        else -> throw NullPointerException()
    }
}

fun equalsNonZero(a: Int, b: Int): Boolean {
    // Zero in a counts as invalid, so (0, 0) throws rather than returning true. b is not checked.
    if (a == 0) throw NullPointerException()
    return a == b
}

suspend fun startActivityCoroutine(request: IntentLauncher<*>, intent: Intent, requestCode: Int): Any? {
    // If request is not a Deferred, the cast throws ClassCastException before launch is called.
    @Suppress("UNCHECKED_CAST")
    return (request as Deferred<*>).launch(intent, requestCode, null)
}

fun verifyFive(p0: Int, p1: Int, p2: Int, p3: Int, p4: Int) {
    IntChecks.verify(p0)
    IntChecks.verify(p1)
    IntChecks.verify(p2)
    IntChecks.verify(p3)
    IntChecks.verify(p4)
}

fun decrement(value: Int): Int {
    // decrement(1) is 0, and decrement(0) throws. Int.MIN_VALUE wraps to Int.MAX_VALUE.
    if (value == 0) throw NullPointerException()
    return value - 1
}

fun registerDefaultComponent(host: ComponentHost) {
    host.register(ComponentAdapter(DefaultComponent()))
}

fun describeBackoff(level: Int): String {
    return when (level) {
        // Both 0 and unknown levels return the four-letter string "null", not a null reference.
        // The same holds for the describe functions below.
        0 -> "null"
        1 -> "EXPONENTIAL"
        2 -> "LINEAR"
        else -> "null"
    }
}

fun describeState(state: Int): String {
    return when (state) {
        0 -> "null"
        1 -> "ENABLED"
        2 -> "READ_ONLY"
        3 -> "WRITE_ONLY"
        4 -> "DISABLED"
        else -> "null"
    }
}

fun describeOverflow(policy: Int): String {
    return when (policy) {
        0 -> "null"
        1 -> "SUSPEND"
        2 -> "DROP_OLDEST"
        3 -> "DROP_LATEST"
        else -> "null"
    }
}

fun concat(prefix: String, suffix: String): String {
    return prefix + suffix
}

fun joinList(entries: MutableList<*>?, output: StringBuilder, prefix: String, separator: String, count: Int) {
    // Only the first count entries are written, and the remainder shows as the truncation marker.
    // A negative count means no limit. There is no postfix, and a null list throws
    // NullPointerException.
    entries!!.joinTo(output, separator, prefix, limit = count, transform = JoinTransform<Any?>(6))
}

fun isCompleteState(state: Int): Boolean {
    // States 1 and 3 count as complete, 2 and 4 do not, and any other value throws.
    return when (state) {
        0 -> throw NullPointerException()
        1 -> true
        2 -> false
        3 -> true
        4 -> false
        else -> throw NullPointerException()
    }
}

fun isActiveState(state: Int): Boolean {
    // States 1 and 2 count as active, 3 and 4 do not, and any other value throws.
    return when (state) {
        0 -> throw NullPointerException()
        1 -> true
        2 -> true
        3 -> false
        4 -> false
        else -> throw NullPointerException()
    }
}

fun wrapInResponse(result: NodeBuilder): ValueNode {
    return ValueNode(result.channelA().value)
}

fun appendStyleAndCheckEmpty(style: AnyconsStyle, builder: StringBuilder, items: MutableList<*>?): Boolean {
    // The style is appended before the null check, so the builder has already changed when a null
    // items throws.
    builder.append(style.serialized)
    return items!!.isEmpty()
}

fun appendIntChar(output: StringBuilder, number: Int, suffix: Char): String {
    // For example, (sb, 7, '%') adds "7%" and returns the whole builder contents.
    output.append(number)
    output.append(suffix)
    return output.toString()
}

fun createWithTarget(adapter: TextPartSink, target: TextPart, prefix: String): TextPart {
    // The returned part is built from prefix alone, and target is only handed to the adapter.
    adapter.attach(target)
    return TextPart(prefix)
}

fun sendString(result: NodeBuilder, value: String) {
    result.channelA().send(TextNode(value))
}

fun newBuilderWith(start: String): StringBuilder {
    return StringBuilder().append(start)
}

fun appendTwoAndGet(output: StringBuilder, value1: String, value2: String): String {
    output.append(value1)
    output.append(value2)
    return output.toString()
}

fun concatThree(prefix: String, middle: String, suffix: String): String {
    return prefix + middle + suffix
}

fun sendAll(result: NodeBuilder, plugins: Array<Handler>, target: Handler) {
    // Each plugin runs on its own fresh inner channel, and its value is collected in array order.
    // The target runs only after all plugins. An empty array gives a composite with an empty list.
    val values = ArrayList<NodeRef>(plugins.size)
    for (plugin in plugins) {
        val inner = result.channelB()
        plugin.invoke(inner)
        val value = inner.channelA().value
        values.add(NodeRef(value))
    }
    val inner = result.channelB()
    target.invoke(inner)
    val targetValue = inner.channelA().value
    result.channelA().send(CompositeNode(NodeRef(targetValue), values))
}

fun unmodifiableCopy(source: HashMap<out Any?, Any?>?): Map<*, *> {
    // The map is copied before wrapping, so later changes to source do not show through. A null
    // source throws NullPointerException.
    return Collections.unmodifiableMap(HashMap<Any?, Any?>(source!!))
}

fun copyPrefix(count: Int): IntArray {
    val result = IntArray(count)
    System.arraycopy(numbers, 0, result, 0, count)
    return result
}

fun describeResult(result: Int): String {
    return when (result) {
        0 -> "null"
        1 -> "OK"
        2 -> "TRANSIENT_ERROR"
        3 -> "FATAL_ERROR"
        4 -> "INVALID_PAYLOAD"
        else -> "null"
    }
}

fun subtractChecked(left: Int, right: Int): Int {
    // Zero in either argument throws. Otherwise the difference can overflow and wrap.
    if (left == 0 || right == 0) throw NullPointerException()
    return left - right
}

fun showTextFromResource(context: Context, titleRes: Int, dialog: DialogHost, bodyRes: Int): CharSequence? {
    // The title resource goes straight onto the dialog. The body text is only returned.
    dialog.title = context.getText(titleRes)
    return context.getText(bodyRes)
}

fun putIntEntries(left: Int, out: ContentValues, firstKey: String, right: Int, secondKey: String) {
    out.put(firstKey, left)
    out.put(secondKey, right)
}

fun appendLongAndString(output: StringBuilder, value: Long, tail: String?): String {
    // A null tail appends the text "null".
    output.append(value)
    output.append(tail)
    return output.toString()
}

/**
 * Resolves the theme attribute [attr] of [context] to a colour: a colour resource it refers to is
 * read from the resources, a plain colour value is returned as it is.
 */
fun resolveAttrColor(context: Context, attr: Int, typedValue: TypedValue?, mask: Int): Int {
    // A supplied TypedValue is reused and overwritten, which saves an allocation per call.
    val value = typedValue ?: TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
}

/**
 * Runs [block] in [context] and blocks the calling thread until it returns its result.
 */
fun <T> awaitBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        runBlocking(context, block)

/**
 * Starts [block] in [scope] with [context] and returns its deferred result at once.
 */
fun <T> startAsync(
        scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> T,
        mask: Int): kotlinx.coroutines.Deferred<T> =
        scope.async(context, block = block)
