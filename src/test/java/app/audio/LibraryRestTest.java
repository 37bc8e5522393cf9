package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;
import com.topjohnwu.superuser.NoShellException;
import com.topjohnwu.superuser.internal.ShellImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7 of the library pieces, and the SafeParcel values of job 5. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRestTest {
    /** MIN or MAX over numbers and arrays, as EvalEx's functions use the bound calculator (annotations are not inherited). */
    @FunctionParameter(name = "value", isVarArg = true)
    static final class Bound extends BigDecimalBoundCalculator {
        /**
         * True picks the lowest value, false the highest.
         */
        final boolean min;

        Bound(boolean min) {
            this.min = min;
        }

        @Override
        public EvaluationValue evaluate(Expression expression, Token token, EvaluationValue... values) {
            // Starts unset, so the first value becomes the bound; each later value, a number or an
            // array, can narrow it, in argument order.
            BigDecimal bound = null;
            for (EvaluationValue value : values) {
                bound = pickBoundTree(bound, value, min);
            }
            return EvaluationValue.numberValue(bound);
        }
    }

    @Test
    public void evalExMinAndMaxWalkNumbersAndArrays() throws Exception {
        // One class serves both functions; only the flag differs.
        ExpressionConfiguration config = ExpressionConfiguration.defaultConfiguration()
                .withAdditionalFunctions(Map.entry("LOWEST", new Bound(true)), Map.entry("HIGHEST", new Bound(false)));
        assertEquals(new BigDecimal("9"), new Expression("HIGHEST(3, 9, 4)", config).evaluate().getNumberValue());
        // The array inside the arguments is walked too: -2 from [5, -2, 8] beats 3 and 4.
        assertEquals(new BigDecimal("-2"), new Expression("LOWEST(3, values, 4)", config)
                .with("values", Arrays.asList(5, -2, 8)).evaluate().getNumberValue());
        // On a tie the first bound is kept.
        BigDecimal first = new BigDecimal("1.0");
        // 1.0 and 1.00 compare equal but are different objects; assertSame shows the earlier one
        // is kept.
        assertSame(first, new Bound(true).pickBound(first, new BigDecimal("1.00"), true));
    }

    @Test
    public void rootShellManagerFallsBackToAPlainShell() {
        ShellManager manager = new ShellManager();
        ShellImpl shell = manager.getRootShell();
        assertNotNull(shell);
        // Either status passes, so the test holds on hosts with or without root.
        assertTrue(shell.status == ShellImpl.ROOT_SHELL || shell.status == ShellImpl.NON_ROOT_SHELL);
        assertTrue(manager.newShell("sh").status >= 0);
        // A missing binary and a command that exits at once both fail to give a shell.
        assertThrows(NoShellException.class, () -> manager.newShell("/nonexistent/shell"));
        assertThrows(NoShellException.class, () -> manager.newShell("true"));
    }

    @Test
    public void firebaseAndDatatransportValuesCompareByContent() {
        assertEquals(1, EventType.SESSION_START.getCode());
        assertEquals(0, EventType.EVENT_TYPE_UNKNOWN.getCode());

        LogMessage log = new LogMessage("hi");
        assertEquals(log, new LogMessage("hi"));
        assertEquals(log.hashCode(), new LogMessage("hi").hashCode());
        assertNotEquals(log, new LogMessage("ho"));
        assertEquals("Log{content=hi}", log.toString());

        // Blobs compare by content: separate arrays with the same bytes are equal and hash alike.
        ExperimentIds ids = new ExperimentIds(new byte[] {1}, new byte[] {2});
        assertEquals(ids, new ExperimentIds(new byte[] {1}, new byte[] {2}));
        assertEquals(ids.hashCode(), new ExperimentIds(new byte[] {1}, new byte[] {2}).hashCode());
        // A null blob makes the values differ.
        assertNotEquals(ids, new ExperimentIds(new byte[] {1}, null));
        // An object of another ExperimentIdsBase subclass is not equal, even with the same null
        // blobs.
        assertNotEquals(ids, new ExperimentIdsBase() {
        });
        assertEquals("ExperimentIds{clearBlob=[1], encryptedBlob=[2]}", ids.toString());

        // 0x100000001L is 4294967297, above the int range; toString prints the full long.
        SessionDetails session = new SessionDetails(2, 0x100000001L, "s2", "s1");
        assertEquals(session, new SessionDetails(2, 0x100000001L, "s2", "s1"));
        assertEquals(session.hashCode(), new SessionDetails(2, 0x100000001L, "s2", "s1").hashCode());
        // Nothing is added after the last *31: 0x100000001 has high and low words both 1, which
        // Long.hashCode folds to 0.
        assertEquals(((("s2".hashCode() * 31 + "s1".hashCode()) * 31) + 2) * 31, session.hashCode());
        assertNotEquals(session, new SessionDetails(3, 0x100000001L, "s2", "s1"));
        assertEquals("SessionDetails(sessionId=s2, firstSessionId=s1, sessionIndex=2, sessionStartTimestampUs=4294967297)", session.toString());
    }

    @Test
    public void safeParcelValuesReadBackWhatTheyWrote() {
        // Both values share one parcel and are read back in the order written; setDataPosition(0)
        // rewinds before reading.
        Parcel parcel = Parcel.obtain();
        new BooleanFlags(true, false, true, false, false, true).writeToParcel(parcel, 0);
        new StringParcelable("token").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BooleanFlags flags = BooleanFlags.CREATOR.createFromParcel(parcel);
        assertTrue(flags.flag1 && !flags.flag2 && flags.flag3 && !flags.flag4 && !flags.flag5 && flags.flag6);
        assertEquals(new StringParcelable("token"), StringParcelable.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        // A null string is refused when the object is built, not when it is written.
        assertThrows(NullPointerException.class, () -> new StringParcelable(null));
    }

    @Test
    public void coroutineHelpersAndSharedValues() {
        // Only the first word for each key is kept: apple, banana, cherry by first letter.
        DistinctKeyIterator distinct = new DistinctKeyIterator(Arrays.asList("apple", "avocado", "banana", "blueberry", "cherry").iterator(),
                word -> ((String) word).charAt(0));
        assertEquals(Arrays.asList("apple", "banana", "cherry"), kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.asSequence(distinct)));
        assertFalse(distinct.hasNext());

        SerializableRegex digits = new SerializableRegex("\\d+");
        List<String> found = new ArrayList<>();
        SerializableRegex.findAll(digits, "a1b22c333").iterator().forEachRemaining(match -> found.add(((RegexMatch) match).value));
        assertEquals(Arrays.asList("1", "22", "333"), found);
        // No match gives an empty sequence, not null.
        assertFalse(SerializableRegex.findAll(digits, "none").iterator().hasNext());
        // matches needs the whole string: "4a" fails though it starts with a digit.
        assertTrue(digits.matches("42"));
        assertFalse(digits.matches("4a"));

        SafeUncaughtExceptionHandler handler = new SafeUncaughtExceptionHandler();
        // The handler is its own context element under the CoroutineExceptionHandler key.
        assertSame(handler, EmptyCoroutineContext.INSTANCE.plus(handler).get(CoroutineExceptionHandler.Key));
        // Only API 26 and 27 have a pre-handler to forward to; elsewhere the exception is left alone.
        handler.handleException(EmptyCoroutineContext.INSTANCE, new IllegalStateException("boom"));

        // Both suppliers give the same object on every call.
        assertSame(LazyInstance.INSTANCE.get(), LazyInstance.INSTANCE.get());
        assertSame(SingletonSupplier.INSTANCE.get(), SingletonSupplier.INSTANCE.get());

        // Each value goes to one observer only: the first registered gets a and b, the second
        // nothing until the first is removed.
        SingleLiveEvent event = new SingleLiveEvent();
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        androidx.lifecycle.Observer firstObserver = first::add;
        event.observeForever(firstObserver);
        event.setValue("a");
        event.observeForever(second::add);
        event.setValue("b");
        assertEquals(Arrays.asList("a", "b"), first);
        assertTrue(second.isEmpty());
        event.removeObserver(firstObserver);
        event.setValue("c");
        assertEquals(Arrays.asList("c"), second);
        assertEquals(Arrays.asList("a", "b"), first);

        // An observer registered with an owner is removed the same way.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        // The owner reads the array so the registry can be built with that same owner.
        LifecycleOwner owner = () -> lifecycle[0];
        lifecycle[0] = new LifecycleRegistry(owner);
        // LiveData delivers only to owners at STARTED or above, so the state is raised first.
        lifecycle[0].setCurrentState(Lifecycle.State.RESUMED);
        SingleLiveEvent ownedEvent = new SingleLiveEvent();
        List<Object> owned = new ArrayList<>();
        androidx.lifecycle.Observer ownedObserver = owned::add;
        ownedEvent.observe(owner, ownedObserver);
        ownedEvent.removeObserver(ownedObserver);
        ownedEvent.setValue("d");
        assertTrue(owned.isEmpty());
    }

    @Test
    public void lottieFloatKeyframesInterpolateCacheAndYieldToAValueCallback() {
        // Rise goes 0 to 100 over frames 0 to 10 linearly; fall goes 100 to 50 over frames 10 to
        // 20, eased by f squared.
        Keyframe rise = new Keyframe(0f, 100f, 0f, 10f, null);
        Keyframe fall = new Keyframe(100f, 50f, 10f, 20f, fraction -> fraction * fraction);
        FloatKeyframeInterpolator animation = new FloatKeyframeInterpolator(Arrays.asList(rise, fall));
        // Frame 5 is halfway through rise: 0 + 100 * 0.5 = 50.
        animation.setFrame(5f);
        assertEquals(50f, animation.getCurrentValue(), 0f);
        assertEquals(100f, rise.cachedEnd, 0f);
        // Frame 15 is halfway through fall; eased 0.5 * 0.5 = 0.25, so 100 - 50 * 0.25 = 87.5.
        animation.setFrame(15f);
        assertEquals(87.5f, (Float) animation.getValue(), 0f);

        // An evaluator returning null leaves the interpolated value in place.
        animation.evaluator = (startFrame, endFrame, start, end, eased, linear, frame) -> frame > 18f ? 7f : null;
        assertEquals(87.5f, animation.getCurrentValue(), 0f);
        // Setting the frame makes the evaluator run again; at 19 it returns 7.
        animation.setFrame(19f);
        assertEquals(7f, animation.getCurrentValue(), 0f);
        // A keyframe without an end value cannot be interpolated.
        assertThrows(IllegalStateException.class,
                () -> animation.interpolateKeyframe(new Keyframe(1f, null, 0f, null, null), 0.5f));
    }

    @Test
    public void evalExConvertersTurnMapsAndListsIntoValues() throws Exception {
        ExpressionConfiguration config = ExpressionConfiguration.defaultConfiguration();
        MapConverter converter = new MapConverter();
        assertTrue(converter.canConvert(Map.of("a", 1)));
        assertFalse(converter.canConvert("a"));
        EvaluationValue structure = converter.convert(Map.of("price", 3, "name", "tea"), config);
        assertEquals(new BigDecimal("3"), structure.getStructureValue().get("price").getNumberValue());
        // The message names the class of the value, not the value itself.
        assertEquals("Unsupported data type 'java.lang.String'", converter.illegalArgument("x").getMessage());
        // A converted map is read by field name inside expressions: 3 * 2 = 6.
        assertEquals("6", new Expression("item.price * 2", config).with("item", structure).evaluate().getNumberValue().toPlainString());
        assertEquals(new BigDecimal("4"), ((EvaluationValue) new FunctionAdapter(config).apply(4)).getNumberValue());
    }

    @Test
    public void playServicesAndFirebasePlumbing() throws Exception {
        android.os.Binder remote = new android.os.Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The proxy must write this interface token; enforceInterface fails the call
                // otherwise.
                data.enforceInterface("test.Service");
                reply.writeNoException();
                // Only transaction code 3 answers with a binder, so only queryBinderByName gets
                // one back.
                reply.writeStrongBinder(code == 3 ? this : null);
                return true;
            }
        };
        RemoteServiceProxy proxy = new RemoteServiceProxy(remote, "test.Service", 0);
        assertSame(remote, proxy.queryBinderByName(null, "name", 1, null).asBinder());
        assertEquals(null, proxy.queryBinder(null, "name", 1, null));

        // A RemoteException becomes status 19, with its class name put before the message.
        assertEquals("19 RemoteException: gone", ServiceCallback.toStatus(new android.os.RemoteException("gone")).getStatusCode()
                + " " + ServiceCallback.toStatus(new android.os.RemoteException("gone")).getStatusMessage());

        List<String> fields = new ArrayList<>();
        // The writer records each field name with its value, in write order.
        IdentifierSerializer.instance.write(new IdentifierMessageImpl("user-7"), (WriterContext) (field, value) -> {
            fields.add(field.name + "=" + value);
            return null;
        });
        assertEquals(Arrays.asList("identifier=user-7"), fields);
    }

    @Test
    public void aSuspendableJoinsTheTextsOfItsTextSourcesInOrder() {
        // Listeners that are not text sources are skipped; the texts are joined in the order
        // added.
        Suspendable hub = new Suspendable(null);
        hub.addContextListener(new FixedText("one "));
        hub.addContextListener("not a text source");
        hub.addContextListener(new FixedText("two"));
        kotlin.coroutines.Continuation<Object> done = new kotlin.coroutines.Continuation<Object>() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        ContinuationBase caller = new ContinuationBase(done) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        assertEquals("one two", hub.process(caller));
    }

    /**
     * Returns the text at once instead of suspending, so process finishes without resuming.
     */
    private static final class FixedText implements TextSource {
        final String text;

        FixedText(String text) {
            this.text = text;
        }

        @Override
        public Object text(kotlin.coroutines.Continuation<? super String> continuation) {
            return text;
        }
    }
}
