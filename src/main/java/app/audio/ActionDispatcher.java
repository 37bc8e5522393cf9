/*
 * Implements one Handler whose invoke picks its behaviour from the id fixed at construction; each
 * id from 0 to 28 has its own branch, and any other id falls to the default branch, which alters
 * the AppEntity table. The branches fall into a few groups: haptic patterns, plain field reads,
 * dependency registrations into a ServiceRegistry, recolouring named layers of a Lottie animation,
 * dialog setup, and database queries or schema changes. The instance holds no state beyond id, so
 * one dispatcher can be invoked any number of times. Case 14 creates a second dispatcher with id
 * 15 and hands it to the folder store binding as that binding's extra action.
 */
package app.audio;

import kotlin.Unit;
import kotlin.reflect.KClass;
import android.content.Context;
import android.os.VibrationEffect;

import dralalio.launcher.R;

import com.airbnb.lottie.LottieAnimationView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.ext.KClassExtKt;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One Handler whose behaviour is chosen by id; invoke casts its argument to the type that case
 * expects, so a mismatched id and argument fails with a ClassCastException.
 */
public final class ActionDispatcher implements Handler {
    /** Selects which of the bundled callbacks {@link #invoke} runs. */
    public final int id;

    /**
     * The id is stored without a range check; any value outside 0 to 28, negatives included,
     * reaches the default branch.
     */
    public ActionDispatcher(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // Branches that only act return Unit.INSTANCE, while the others return their computed
        // value, so the caller must know which kind of result its id produces.
        switch (this.id) {
            case 0:
                ((HapticsPlayer) obj).play(0.2f, VibrationEffect.Composition.PRIMITIVE_QUICK_FALL, 0);
                return Unit.INSTANCE;
            case 1:
                ((HapticsPlayer) obj).play(0.2f, VibrationEffect.Composition.PRIMITIVE_SLOW_RISE, 0);
                return Unit.INSTANCE;
            case 2:
                ((AnimationRunner) obj).start();
                return Unit.INSTANCE;
            case 3:
                // Returns the Drawable itself rather than Unit; Context.getDrawable throws
                // Resources.NotFoundException if the resource id cannot be resolved.
                return ((Context) obj).getDrawable(R.drawable.ic_ip_act_link_diagonal);
            case 4:
                // The holder's state must be a HiddenState; the branch answers true when hidden is
                // false, boxed as a Boolean.
                return Boolean.valueOf(!((HiddenState) ((StateHolder) obj).getState()).hidden);
            case 5:
                // Koin's getFullName extension gives the class's full name as a String.
                return KClassExtKt.getFullName((KClass) obj);
            case 6:
                DialogHost dialog = (DialogHost) obj;
                // The message text is resolved from two string resources against the dialog's own
                // context before it is attached.
                DialogBuilders.setMessage(dialog, CoroutineHelpers.showTextFromResource(dialog.context, R.string.pref_calendar_filter, dialog, R.string.error_no_calendars_found), 6);
                // dirty is set only after the message has been attached.
                dialog.dirty = true;
                return Unit.INSTANCE;
            case 7:
                // Cases 7 to 11 are plain field reads on ItemDetails, each returned as an Object.
                return ((ItemDetails) obj).label;
            case 8:
                return ((ItemDetails) obj).icon;
            case 9:
                return ((ItemDetails) obj).count;
            case 10:
                return ((ItemDetails) obj).tint;
            case 11:
                return ((ItemDetails) obj).value;
            case 12:
                // Cases 12 and 13 read the key and value of an Entry.
                return ((Entry) obj).key;
            case 13:
                return ((Entry) obj).value;
            case 14:
                // Registers in a fixed order: folder store, settings store, the qualified shift
                // store, theme store, search index, then grid controller.
                ServiceRegistry registry = (ServiceRegistry) obj;
                // The folder store binding receives a dispatcher with id 15 as its extra action,
                // which appends the catalog type to that definition's secondary types.
                ProviderBinder.bind(new Binding(registry, Providers.register(new ProviderDefinition(TypeRef.of(dralalio.launcher.categorization.FolderStore.class), null, new BindingKey(0), 1), registry)), new ActionDispatcher(15));
                registry.register(new Provider(new ProviderDefinition(TypeRef.of(SettingsStore.class), null, new IndexedFactory(6), 1), 0));
                // Locale.ROOT keeps the lowercasing independent of the device locale, so the
                // qualifier is the same string on every device.
                String upstream = "UPSTREAM".toLowerCase(Locale.ROOT);
                ProviderDefinition shiftDefinition = new ProviderDefinition(TypeRef.of(ShiftStore.class), new StringQualifier(upstream), new IndexedFactory(7), 1);
                // The holder returned here is the one later stored under the hand-built mapping
                // key.
                Provider shiftHolder = Providers.register(shiftDefinition, registry);
                KClass shiftType = TypeRef.of(ShiftProvider.class);
                // The secondary type is appended after the definition was registered, and the
                // index entry for it is then written directly into registry.bindings below.
                shiftDefinition.secondaryTypes = CollectionUtils.plus(shiftDefinition.secondaryTypes, shiftType);
                // the qualified definition is also indexed under its secondary type
                String mappingKey = new StringBuilder().append(KClassExtKt.getFullName(shiftType))
                        .append(':').append(upstream == null ? "" : upstream).append(':')
                        .append(ScopeRegistry.Companion.getRootScopeQualifier()).toString();
                // The shift holder becomes reachable under this key in addition to its own
                // registration.
                registry.bindings.put(mappingKey, shiftHolder);
                registry.register(new Provider(new ProviderDefinition(TypeRef.of(ThemeStore.class), null, new IndexedFactory(8), 1), 0));
                // The binding is kept in a local so that SearchSource can be attached to it as a
                // secondary type after bind runs with no extra action.
                Binding searchBinding = new Binding(registry, Providers.register(new ProviderDefinition(TypeRef.of(SearchIndex.class), null, new BindingKey(1), 1), registry));
                ProviderBinder.bind(searchBinding, null);
                SecondaryTypes.add(searchBinding, TypeRef.of(SearchSource.class));
                ProviderBinder.bind(new Binding(registry, Providers.register(new ProviderDefinition(TypeRef.of(dralalio.launcher.categorization.GridController.class), null, new BindingKey(2), 1), registry)), null);
                return Unit.INSTANCE;
            case 15:
                // Reached as the extra action passed in case 14, receiving the folder store
                // definition.
                ProviderDefinition definition = (ProviderDefinition) obj;
                KClass catalogType = TypeRef.of(dralalio.launcher.categorization.AppCatalog.class);
                // Appends rather than replaces, so secondary types already on the definition are
                // kept.
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes, catalogType);
                return Unit.INSTANCE;
            case 16:
                // Case 16 colours seven named layers from a five-colour palette; palette colour 0
                // is reused for both Squircle and Checkmark, and PenBackground takes the theme's
                // backgroundColor attribute. The layer names must match the layer names inside the
                // loaded animation.
                LottieAnimationView colorLottie = (LottieAnimationView) obj;
                ConfettiPalette confettiPalette = new ConfettiPalette(5);
                int primaryColor = confettiPalette.colorAt(colorLottie.getContext(), 0).primary;
                LottieColorizer.setLayerColor(colorLottie, "Squircle", primaryColor);
                LottieColorizer.setLayerColor(colorLottie, "Pen", confettiPalette.colorAt(colorLottie.getContext(), 4).primary);
                LottieColorizer.setLayerColor(colorLottie, "Hexagon", confettiPalette.colorAt(colorLottie.getContext(), 1).primary);
                LottieColorizer.setLayerColor(colorLottie, "Circle", confettiPalette.colorAt(colorLottie.getContext(), 2).primary);
                LottieColorizer.setLayerColor(colorLottie, "ZigZag", confettiPalette.colorAt(colorLottie.getContext(), 3).primary);
                LottieColorizer.setLayerColor(colorLottie, "PenBackground", CoroutineHelpers.resolveAttrColor(colorLottie.getContext(), R.attr.backgroundColor, null, 6));
                LottieColorizer.setLayerColor(colorLottie, "Checkmark", primaryColor);
                return Unit.INSTANCE;
            case 17:
                LottieAnimationView colorLottie2 = (LottieAnimationView) obj;
                // Case 17 uses palette colours 1 to 4 only, with 1, 3 and 4 each applied to two
                // layers and colour 0 left unused.
                ConfettiPalette confettiPalette2 = new ConfettiPalette(5);
                LottieColorizer.setLayerColor(colorLottie2, "NiagaraPro", confettiPalette2.colorAt(colorLottie2.getContext(), 1).primary);
                LottieColorizer.setLayerColor(colorLottie2, "Circle1", confettiPalette2.colorAt(colorLottie2.getContext(), 4).primary);
                LottieColorizer.setLayerColor(colorLottie2, "Circle2", confettiPalette2.colorAt(colorLottie2.getContext(), 1).primary);
                LottieColorizer.setLayerColor(colorLottie2, "Circle3", confettiPalette2.colorAt(colorLottie2.getContext(), 2).primary);
                LottieColorizer.setLayerColor(colorLottie2, "Circle4", confettiPalette2.colorAt(colorLottie2.getContext(), 3).primary);
                LottieColorizer.setLayerColor(colorLottie2, "CircleForeground", confettiPalette2.colorAt(colorLottie2.getContext(), 3).primary);
                LottieColorizer.setLayerColor(colorLottie2, "Line", confettiPalette2.colorAt(colorLottie2.getContext(), 4).primary);
                return Unit.INSTANCE;
            case 18:
                LottieAnimationView colorLottie3 = (LottieAnimationView) obj;
                // A three-colour palette is built, but only colours 0 and 1 are read, as the dark
                // and light tones; background layers take the theme's secondary background
                // attribute.
                ConfettiPalette confettiPalette3 = new ConfettiPalette(3);
                int backgroundColor = CoroutineHelpers.resolveAttrColor(colorLottie3.getContext(), R.attr.backgroundColorSecondary, null, 6);
                int darkColor = confettiPalette3.colorAt(colorLottie3.getContext(), 0).primary;
                int lightColor = confettiPalette3.colorAt(colorLottie3.getContext(), 1).primary;
                LottieColorizer.setLayerColor(colorLottie3, "W2IconDark", darkColor);
                LottieColorizer.setLayerColor(colorLottie3, "W2IconDark", darkColor);
                LottieColorizer.setLayerColor(colorLottie3, "W2LineFgDark", darkColor);
                LottieColorizer.setLayerColor(colorLottie3, "W2LineFgLight", lightColor);
                LottieColorizer.setLayerColor(colorLottie3, "W2Bg", darkColor);
                LottieColorizer.setLayerColor(colorLottie3, "W2Bg2", backgroundColor);
                LottieColorizer.setLayerColor(colorLottie3, "W1Icon", darkColor);
                LottieColorizer.setLayerColor(colorLottie3, "W1LineDark", darkColor);
                LottieColorizer.setLayerColor(colorLottie3, "W1LineLight", lightColor);
                LottieColorizer.setLayerColor(colorLottie3, "W1Bg", backgroundColor);
                LottieColorizer.setLayerColor(colorLottie3, "W2IconLight", lightColor);
                LottieColorizer.setLayerColor(colorLottie3, "W2Line", lightColor);
                return Unit.INSTANCE;
            case 19:
                DialogHost progress = (DialogHost) obj;
                // Builds a progress dialog that the user cannot cancel and that shows no buttons.
                progress.setTitle(progress.context.getText(R.string.downloading_fonts_title));
                DialogBuilders.showProgress(progress);
                progress.config.cancelable = false;
                progress.hasButtons = false;
                return Unit.INSTANCE;
            case 20:
                DialogHost alert = (DialogHost) obj;
                Context context = alert.context;
                // Builds an alert with a message, a header image, an alright button set through
                // setDialogParams and a switch-back button added separately.
                DialogBuilders.setMessage(alert, CoroutineHelpers.showTextFromResource(context, R.string.keep_new_default_launcher_dialog_title, alert, R.string.keep_new_default_launcher_dialog_message), 6);
                DialogBuilders.setHeaderImage(alert, R.drawable.ic_ip_act_home, 2);
                DialogBuilders.setDialogParams(alert, context.getText(R.string.button_alright), null, false, false, null, 62);
                DialogBuilders.addButton(alert, context.getText(R.string.button_switch_back), null, 6);
                return Unit.INSTANCE;
            case 21:
                Widget widget = (Widget) obj;
                // Narrows the widget: the same object comes back when it is an ActionWidget,
                // otherwise null, which also covers a null argument, since instanceof is false for
                // null.
                if (widget instanceof ActionWidget) {
                    return widget;
                }
                return null;
            case 22:
                HapticsPlayer haptics = (HapticsPlayer) obj;
                // Plays two spin primitives in sequence, the second with 0.13f instead of 0.2f.
                haptics.play(0.2f, VibrationEffect.Composition.PRIMITIVE_SPIN, 0);
                haptics.play(0.13f, VibrationEffect.Composition.PRIMITIVE_SPIN, 0);
                return Unit.INSTANCE;
            case 23:
                ServiceRegistry registry4 = (ServiceRegistry) obj;
                // Case 23 registers eight definitions, each with its own BindingKey from 3 to 10
                // and no extra action.
                ProviderBinder.bind(new Binding(registry4, Providers.register(new ProviderDefinition(TypeRef.of(GestureStore.class), null, new BindingKey(3), 1), registry4)), null);
                ProviderBinder.bind(new Binding(registry4, Providers.register(new ProviderDefinition(TypeRef.of(BackupService.class), null, new BindingKey(4), 1), registry4)), null);
                ProviderBinder.bind(new Binding(registry4, Providers.register(new ProviderDefinition(TypeRef.of(BarStore.class), null, new BindingKey(5), 1), registry4)), null);
                ProviderBinder.bind(new Binding(registry4, Providers.register(new ProviderDefinition(TypeRef.of(BoxStore.class), null, new BindingKey(6), 1), registry4)), null);
                ProviderBinder.bind(new Binding(registry4, Providers.register(new ProviderDefinition(TypeRef.of(DesktopLayout.class), null, new BindingKey(7), 1), registry4)), null);
                ProviderBinder.bind(new Binding(registry4, Providers.register(new ProviderDefinition(TypeRef.of(HotseatStore.class), null, new BindingKey(8), 1), registry4)), null);
                ProviderBinder.bind(new Binding(registry4, Providers.register(new ProviderDefinition(TypeRef.of(TaskbarStore.class), null, new BindingKey(9), 1), registry4)), null);
                ProviderBinder.bind(new Binding(registry4, Providers.register(new ProviderDefinition(TypeRef.of(StateStore.class), null, new BindingKey(10), 1), registry4)), null);
                return Unit.INSTANCE;
            case 24:
                // Collects custom icon references whose flag bit 1 is set, from apps whose flags
                // share no bit with 768 and from shortcuts whose flag bit 2 is set; UNION drops
                // duplicate id and type pairs.
                DatabaseStatement query = ((DatabaseConnection) obj).prepare("\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN App AE ON CIE.id = AE.custom_icon_id\n            WHERE AE.flags & 768 = 0\n                AND CIE.flags & 1 = 1\n            UNION\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN Shortcut SE ON CIE.id = SE.custom_icon_id\n            WHERE SE.flags & 2 != 0\n                AND CIE.flags & 1 = 1\n        ");
                try {
                    ArrayList iconRefs = new ArrayList();
                    // Column 0 is the item id and column 1 its type; each long is narrowed to int,
                    // so values outside the int range would wrap.
                    while (query.step()) {
                        iconRefs.add(new IconRef((int) query.getLong(0), (int) query.getLong(1)));
                    }
                    // With no matching rows the result is an empty list, not null.
                    return iconRefs;
                } finally {
                    // The statement is closed even when step or getLong throws.
                    query.close();
                }
            case 25:
                // Wraps the holder's items in a FilteredItems with 1 as its first argument.
                return new FilteredItems(1, ((ItemsHolder) obj).items);
            case 26:
                ServiceRegistry registry12 = (ServiceRegistry) obj;
                // Case 26 registers thirteen definitions through register directly, using
                // IndexedFactory ids 14 to 26, each exactly once but not in numeric order.
                registry12.register(new Provider(new ProviderDefinition(TypeRef.of(NotificationStore.class), null, new IndexedFactory(18), 1), 0));
                registry12.register(new Provider(new ProviderDefinition(TypeRef.of(ShortcutStore.class), null, new IndexedFactory(22), 1), 0));
                registry12.register(new Provider(new ProviderDefinition(TypeRef.of(ClockStore.class), null, new IndexedFactory(23), 1), 0));
                registry12.register(new Provider(new ProviderDefinition(TypeRef.of(WallpaperStore.class), null, new IndexedFactory(24), 1), 0));
                registry12.register(new Provider(new ProviderDefinition(TypeRef.of(IconCache.class), null, new IndexedFactory(25), 1), 0));
                registry12.register(new Provider(new ProviderDefinition(TypeRef.of(DrawerStore.class), null, new IndexedFactory(26), 1), 0));
                registry12.register(new Provider(new ProviderDefinition(TypeRef.of(FontStore.class), null, new IndexedFactory(14), 1), 0));
                registry12.register(new Provider(new ProviderDefinition(TypeRef.of(ColorStore.class), null, new IndexedFactory(15), 1), 0));
                registry12.register(new Provider(new ProviderDefinition(TypeRef.of(EffectStore.class), null, new IndexedFactory(16), 1), 0));
                registry12.register(new Provider(new ProviderDefinition(TypeRef.of(AnimationStore.class), null, new IndexedFactory(17), 1), 0));
                registry12.register(new Provider(new ProviderDefinition(TypeRef.of(MenuStore.class), null, new IndexedFactory(19), 1), 0));
                registry12.register(new Provider(new ProviderDefinition(TypeRef.of(PermissionStore.class), null, new IndexedFactory(20), 1), 0));
                registry12.register(new Provider(new ProviderDefinition(TypeRef.of(BadgeStore.class), null, new IndexedFactory(21), 1), 0));
                return Unit.INSTANCE;
            case 27:
                ((SupportSQLiteDatabase) obj).execSQL("DROP INDEX index_NShortcutEntity_shortcut_id");
                return Unit.INSTANCE;
            case 28:
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
                // Dropping the table first discards any stored rows; the new table is keyed on the
                // id and variant pair.
                database.execSQL("DROP TABLE IF EXISTS RemoteFontMetadata");
                database.execSQL("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n    'id' TEXT NOT NULL,\n    'variant' TEXT NOT NULL,\n    'scale' REAL NOT NULL,\n    'alphabet_scale' REAL NOT NULL,\n    'clock_scale' REAL NOT NULL,\n    PRIMARY KEY ('id', 'variant')\n)");
                return Unit.INSTANCE;
            default:
                ((SupportSQLiteDatabase) obj).execSQL("ALTER TABLE AppEntity ADD COLUMN rank INTEGER NOT NULL DEFAULT 0");
                return Unit.INSTANCE;
        }
    }
}
