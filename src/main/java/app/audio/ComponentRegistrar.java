/*
 * Builds one ServiceRegistry while this class initializes and publishes it through the static
 * registry field. Each entry pairs a TypeRef key with a factory lambda that receives the registry
 * c and a configuration object. Factories either call a no-argument constructor, pass c itself, or
 * pull constructor arguments out of c with get. Most entries also get a Binding whose hook, given
 * c and the created component, looks up another registered type and hands the component to it,
 * which links components into listener chains. Two registries from RegistryGroupA and
 * RegistryGroupB join n's included list partway through, and one entry changes form depending on
 * Flags.enabled.
 */
package app.audio;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

/**
 * Declared abstract with no instance members, so it cannot be instantiated directly; its only
 * member is the static registry field, read as ComponentRegistrar.registry.
 */
public abstract class ComponentRegistrar {

    /**
     * Final and assigned exactly once, at the end of the static block, after every entry and both
     * included registries are in place. The JVM runs that block when this class is first
     * initialized, so the first read of this field pays for building the whole registry; if any
     * step in the block throws, class initialization fails and the field is never set.
     */
    public static final ServiceRegistry registry;

    static {
        // n is the registry under construction: every Provider, every Binding and both registry
        // groups are attached to it before it is published.
        ServiceRegistry n = new ServiceRegistry();

        // Entries come in two forms. Most go through Providers.register and then Bindings.bind,
        // with a hook or null. Some are built with new Provider and added through n.register, and get
        // no Binding at all. Keep an entry in the form it has, since the two paths differ in what
        // they run.
        Provider m = Providers.register(new ProviderDefinition(TypeRef.of(Feature01.class), null, (ServiceRegistry c, Object configuration) -> new Feature01(), 1), n);
        // Feature01 gets a null hook, so nothing is handed to it here, but it heads a chain: the
        // hook on the next entry adds Feature02 as a context listener of Feature01, and the one
        // after adds ContextHolder2 to Feature02.
        Bindings.bind(new Binding(n, m), null);
        Provider m2 = Providers.register(new ProviderDefinition(TypeRef.of(Feature02.class), null, (ServiceRegistry c, Object configuration) -> new Feature02(), 1), n);
        // The hook receives the created component typed as Object, and the cast to Feature02
        // matches the TypeRef and factory of this entry; if the key and the factory's product ever
        // disagreed, the cast would throw ClassCastException when the hook runs.
        Bindings.bind(new Binding(n, m2), (ServiceRegistry c, Object component) -> c.get(Feature01.class).addContextListener(((Feature02) component)));
        Provider m3 = Providers.register(new ProviderDefinition(TypeRef.of(ContextHolder2.class), null, (ServiceRegistry c, Object configuration) -> new ContextHolder2(), 1), n);
        // ContextHolder2 is the parent that many later hooks look up, among them those for
        // Feature04, Feature06, Feature10, Feature24, Feature51, Feature62, Feature63, Feature64
        // and Feature91. Changing its key therefore affects a large part of the block.
        Bindings.bind(new Binding(n, m3), (ServiceRegistry c, Object component) -> c.get(Feature02.class).addContextListener(((ContextHolder2) component)));

        Provider m5 = Providers.register(new ProviderDefinition(TypeRef.of(Feature04.class), null, (ServiceRegistry c, Object configuration) -> new Feature04(), 1), n);
        // Chain example: Feature05 listens to Feature04, Feature04 to ContextHolder2,
        // ContextHolder2 to Feature02, and Feature02 to Feature01. Each link is made by a get on
        // the parent's class, so re-keying any parent breaks the hooks of every entry below it in
        // the chain.
        Bindings.bind(new Binding(n, m5), (ServiceRegistry c, Object component) -> c.get(ContextHolder2.class).addContextListener(((Feature04) component)));
        // Feature05 comes from another package and is named fully qualified; its TypeRef, its
        // factory and the cast in its hook all name the same qualified class, so keep the three
        // aligned if it moves.
        Provider m6 = Providers.register(new ProviderDefinition(TypeRef.of(dralalio.launcher.play_store.Feature05.class), null, (ServiceRegistry c, Object configuration) -> new dralalio.launcher.play_store.Feature05(), 1), n);
        Bindings.bind(new Binding(n, m6), (ServiceRegistry c, Object component) -> c.get(Feature04.class).addContextListener(((dralalio.launcher.play_store.Feature05) component)));
        Provider m7 = Providers.register(new ProviderDefinition(TypeRef.of(Feature06.class), null, (ServiceRegistry c, Object configuration) -> new Feature06(), 1), n);

        // Feature06 attaches to ContextHolder2 directly rather than to Feature04, and is itself
        // the parent that Feature08's hook looks up two entries below.
        Bindings.bind(new Binding(n, m7), (ServiceRegistry c, Object component) -> c.get(ContextHolder2.class).addContextListener(((Feature06) component)));
        Provider m8 = Providers.register(new ProviderDefinition(TypeRef.of(Feature07.class), null, (ServiceRegistry c, Object configuration) -> new Feature07(), 1), n);
        Bindings.bind(new Binding(n, m8), null);
        Provider m9 = Providers.register(new ProviderDefinition(TypeRef.of(Feature08.class), null, (ServiceRegistry c, Object configuration) -> new Feature08(), 1), n);

        // The lookup targets Feature06, which is registered above this entry.
        Bindings.bind(new Binding(n, m9), (ServiceRegistry c, Object component) -> c.get(Feature06.class).addContextListener(((Feature08) component)));
        Provider m10 = Providers.register(new ProviderDefinition(TypeRef.of(Feature09.class), null, (ServiceRegistry c, Object configuration) -> new Feature09(), 1), n);
        Bindings.bind(new Binding(n, m10), null);
        Provider m11 = Providers.register(new ProviderDefinition(TypeRef.of(Feature10.class), null, (ServiceRegistry c, Object configuration) -> new Feature10(), 1), n);

        Bindings.bind(new Binding(n, m11), (ServiceRegistry c, Object component) -> c.get(ContextHolder2.class).addContextListener(((Feature10) component)));
        Provider m12 = Providers.register(new ProviderDefinition(TypeRef.of(Feature11.class), null, (ServiceRegistry c, Object configuration) -> new Feature11(), 1), n);

        // Feature11, Feature12, Feature13 and, much further down, Feature65 all attach to
        // Feature10, so Feature10 collects several listeners. Feature11 is also looked up later by
        // Feature43's hook, which calls newEquation on it.
        Bindings.bind(new Binding(n, m12), (ServiceRegistry c, Object component) -> c.get(Feature10.class).addContextListener(((Feature11) component)));
        Provider m13 = Providers.register(new ProviderDefinition(TypeRef.of(Feature12.class), null, (ServiceRegistry c, Object configuration) -> new Feature12(), 1), n);

        Bindings.bind(new Binding(n, m13), (ServiceRegistry c, Object component) -> c.get(Feature10.class).addContextListener(((Feature12) component)));
        Provider m14 = Providers.register(new ProviderDefinition(TypeRef.of(Feature13.class), null, (ServiceRegistry c, Object configuration) -> new Feature13(), 1), n);

        Bindings.bind(new Binding(n, m14), (ServiceRegistry c, Object component) -> c.get(Feature10.class).addContextListener(((Feature13) component)));
        Provider m15 = Providers.register(new ProviderDefinition(TypeRef.of(Feature14.class), null, (ServiceRegistry c, Object configuration) -> new Feature14(), 1), n);
        // Feature14 has a null hook, and no hook in this block looks it up.
        Bindings.bind(new Binding(n, m15), null);

        // Registered only through n.register, with no Binding. Its factory receives the registry c, so
        // it can look up other components itself.
        Provider m17 = new Provider(new ProviderDefinition(TypeRef.of(Feature15.class), null, (ServiceRegistry c, Object configuration) -> new Feature15(c), 1));
        n.register(m17);
        Provider m18 = Providers.register(new ProviderDefinition(TypeRef.of(Feature16.class), null, (ServiceRegistry c, Object configuration) -> new Feature16(), 1), n);
        Bindings.bind(new Binding(n, m18), null);
        Provider m19 = Providers.register(new ProviderDefinition(TypeRef.of(Feature17.class), null, (ServiceRegistry c, Object configuration) -> new Feature17(), 1), n);
        Bindings.bind(new Binding(n, m19), null);

        Provider m21 = Providers.register(new ProviderDefinition(TypeRef.of(dralalio.launcher.analytics.Feature18.class), null, (ServiceRegistry c, Object configuration) -> new dralalio.launcher.analytics.Feature18(c), 1), n);
        // The hook calls bus on Feature19, which is registered on the next entry, so this hook
        // names a type that follows it in the block. Feature18 is in turn looked up by Feature79's
        // hook, which calls track on it.
        Bindings.bind(new Binding(n, m21), (ServiceRegistry c, Object component) -> c.get(Feature19.class).bus(((dralalio.launcher.analytics.Feature18) component)));
        // Feature19 receives c in its constructor and gets a null hook, yet three later hooks
        // reach it: Feature18's through bus, Feature49's through catchAndRecord and Feature89's
        // through addContextListener.
        Provider m22 = Providers.register(new ProviderDefinition(TypeRef.of(Feature19.class), null, (ServiceRegistry c, Object configuration) -> new Feature19(c), 1), n);
        Bindings.bind(new Binding(n, m22), null);
        // Feature20 has a null hook of its own but receives Feature45 through backdrop and
        // Feature50 through style from hooks further down.
        Provider m23 = Providers.register(new ProviderDefinition(TypeRef.of(Feature20.class), null, (ServiceRegistry c, Object configuration) -> new Feature20(), 1), n);
        Bindings.bind(new Binding(n, m23), null);
        Provider m24 = Providers.register(new ProviderDefinition(TypeRef.of(Feature21.class), null, (ServiceRegistry c, Object configuration) -> new Feature21(), 1), n);
        Bindings.bind(new Binding(n, m24), null);
        Provider m25 = Providers.register(new ProviderDefinition(TypeRef.of(Feature22.class), null, (ServiceRegistry c, Object configuration) -> new Feature22(), 1), n);
        Bindings.bind(new Binding(n, m25), null);
        Provider m26 = Providers.register(new ProviderDefinition(TypeRef.of(Feature23.class), null, (ServiceRegistry c, Object configuration) -> new Feature23(), 1), n);
        Bindings.bind(new Binding(n, m26), null);
        Provider m27 = Providers.register(new ProviderDefinition(TypeRef.of(Feature24.class), null, (ServiceRegistry c, Object configuration) -> new Feature24(c), 1), n);

        // Feature24 is built with c and attaches to ContextHolder2; Feature25, on the next entry,
        // attaches to Feature24, making a two-step branch under ContextHolder2.
        Bindings.bind(new Binding(n, m27), (ServiceRegistry c, Object component) -> c.get(ContextHolder2.class).addContextListener(((Feature24) component)));
        Provider m28 = Providers.register(new ProviderDefinition(TypeRef.of(Feature25.class), null, (ServiceRegistry c, Object configuration) -> new Feature25(), 1), n);

        Bindings.bind(new Binding(n, m28), (ServiceRegistry c, Object component) -> c.get(Feature24.class).addContextListener(((Feature25) component)));
        Provider m29 = Providers.register(new ProviderDefinition(TypeRef.of(Feature26.class), null, (ServiceRegistry c, Object configuration) -> new Feature26(), 1), n);
        Bindings.bind(new Binding(n, m29), null);

        // pull in the registries that are built elsewhere
        ServiceRegistry[] groupA = {RegistryGroupA.create()};
        // list is a reference to n's own includedRegistries, not a copy, so the group A registry
        // added here and the group B registry added further down both reach n's list. Group A is
        // handed over first, group B later.
        ArrayList list = n.includedRegistries;
        // groupA is a one-element array, so RegistryGroupA.create() runs at this point, before any
        // entry below it is registered.
        CollectionUtils.addAll(list, groupA);
        // Flags.enabled is read once, during class initialization; changing it afterwards does not
        // change which form Feature27 took. When true, Feature27 is added through n.register alone
        // with no Binding; when false, it goes through Providers.register and gets a Binding with
        // a null hook. Both branches use the same key and the same no-argument factory.
        if (Flags.enabled) {
            Provider a100 = new Provider(new ProviderDefinition(TypeRef.of(Feature27.class), null, (ServiceRegistry c, Object configuration) -> new Feature27(), 1));
            n.register(a100);
        } else {
            Provider a101 = Providers.register(new ProviderDefinition(TypeRef.of(Feature27.class), null, (ServiceRegistry c, Object configuration) -> new Feature27(), 1), n);
            Bindings.bind(new Binding(n, a101), null);
        }
        Provider a103 = Providers.register(new ProviderDefinition(TypeRef.of(Feature28.class), null, (ServiceRegistry c, Object configuration) -> new Feature28(), 1), n);
        Bindings.bind(new Binding(n, a103), null);
        Provider a104 = Providers.register(new ProviderDefinition(TypeRef.of(Feature29.class), null, (ServiceRegistry c, Object configuration) -> new Feature29(), 1), n);
        Bindings.bind(new Binding(n, a104), null);
        Provider a105 = Providers.register(new ProviderDefinition(TypeRef.of(Feature30.class), null, (ServiceRegistry c, Object configuration) -> new Feature30(), 1), n);

        // Feature30 is handed to Feature29 through bus, and then serves as the parent that
        // Feature31, Feature32, Feature33 and, later, Feature67 attach to through
        // addContextListener.
        Bindings.bind(new Binding(n, a105), (ServiceRegistry c, Object component) -> c.get(Feature29.class).bus(((Feature30) component)));
        // This factory and the two that follow pass c to the constructor, so those components can
        // look up other entries from c themselves.
        Provider a106 = Providers.register(new ProviderDefinition(TypeRef.of(Feature31.class), null, (ServiceRegistry c, Object configuration) -> new Feature31(c), 1), n);

        Bindings.bind(new Binding(n, a106), (ServiceRegistry c, Object component) -> c.get(Feature30.class).addContextListener(((Feature31) component)));
        Provider a107 = Providers.register(new ProviderDefinition(TypeRef.of(Feature32.class), null, (ServiceRegistry c, Object configuration) -> new Feature32(c), 1), n);

        Bindings.bind(new Binding(n, a107), (ServiceRegistry c, Object component) -> c.get(Feature30.class).addContextListener(((Feature32) component)));
        Provider a108 = Providers.register(new ProviderDefinition(TypeRef.of(Feature33.class), null, (ServiceRegistry c, Object configuration) -> new Feature33(c), 1), n);

        Bindings.bind(new Binding(n, a108), (ServiceRegistry c, Object component) -> c.get(Feature30.class).addContextListener(((Feature33) component)));
        Provider a109 = Providers.register(new ProviderDefinition(TypeRef.of(Feature34.class), null, (ServiceRegistry c, Object configuration) -> new Feature34(), 1), n);
        Bindings.bind(new Binding(n, a109), null);
        // Feature35 has a null hook, but the next three entries hand components to it through
        // three different calls: scope for Feature36, captureMatch for Feature37 and captureView
        // for Feature38.
        Provider a110 = Providers.register(new ProviderDefinition(TypeRef.of(Feature35.class), null, (ServiceRegistry c, Object configuration) -> new Feature35(), 1), n);
        Bindings.bind(new Binding(n, a110), null);



        Provider a112 = Providers.register(new ProviderDefinition(TypeRef.of(Feature36.class), null, (ServiceRegistry c, Object configuration) -> new Feature36(c), 1), n);

        Bindings.bind(new Binding(n, a112), (ServiceRegistry c, Object component) -> c.get(Feature35.class).scope(((Feature36) component)));
        Provider a113 = Providers.register(new ProviderDefinition(TypeRef.of(Feature37.class), null, (ServiceRegistry c, Object configuration) -> new Feature37(c), 1), n);

        Bindings.bind(new Binding(n, a113), (ServiceRegistry c, Object component) -> c.get(Feature35.class).captureMatch(((Feature37) component)));
        Provider a114 = Providers.register(new ProviderDefinition(TypeRef.of(Feature38.class), null, (ServiceRegistry c, Object configuration) -> new Feature38(c), 1), n);

        Bindings.bind(new Binding(n, a114), (ServiceRegistry c, Object component) -> c.get(Feature35.class).captureView(((Feature38) component)));

        // Feature39 is added through n.register with no Binding, among entries that otherwise use
        // the Binding form; no hook in this block looks it up.
        Provider a116 = new Provider(new ProviderDefinition(TypeRef.of(Feature39.class), null, (ServiceRegistry c, Object configuration) -> new Feature39(), 1));
        n.register(a116);

        Provider a117 = Providers.register(new ProviderDefinition(TypeRef.of(Feature40.class), null, (ServiceRegistry c, Object configuration) -> new Feature40(c), 1), n);

        // Unlike the single-target hooks above, this hook makes two lookups: it fetches Feature32
        // and Feature33 and calls prepareRoot with Feature33 and the new Feature40. Feature41 and
        // Feature42 repeat the pattern with prepareChild and update, so all three hooks need both
        // Feature32 and Feature33 to be resolvable from c.
        Bindings.bind(new Binding(n, a117), (ServiceRegistry c, Object component) -> c.get(Feature32.class).prepareRoot(c.get(Feature33.class), ((Feature40) component)));
        Provider a118 = Providers.register(new ProviderDefinition(TypeRef.of(Feature41.class), null, (ServiceRegistry c, Object configuration) -> new Feature41(c), 1), n);

        Bindings.bind(new Binding(n, a118), (ServiceRegistry c, Object component) -> c.get(Feature32.class).prepareChild(c.get(Feature33.class), ((Feature41) component)));
        Provider a119 = Providers.register(new ProviderDefinition(TypeRef.of(Feature42.class), null, (ServiceRegistry c, Object configuration) -> new Feature42(c), 1), n);

        Bindings.bind(new Binding(n, a119), (ServiceRegistry c, Object component) -> c.get(Feature32.class).update(c.get(Feature33.class), ((Feature42) component)));
        Provider a120 = Providers.register(new ProviderDefinition(TypeRef.of(dralalio.launcher.text.Feature43.class), null, (ServiceRegistry c, Object configuration) -> new dralalio.launcher.text.Feature43(), 1), n);

        // Feature43 is handed to Feature11 through newEquation. Feature11 sits near the top of the
        // block, in the branch under Feature10.
        Bindings.bind(new Binding(n, a120), (ServiceRegistry c, Object component) -> c.get(Feature11.class).newEquation(((dralalio.launcher.text.Feature43) component)));
        Provider a121 = Providers.register(new ProviderDefinition(TypeRef.of(dralalio.launcher.text.Feature44.class), null, (ServiceRegistry c, Object configuration) -> new dralalio.launcher.text.Feature44(), 1), n);
        Bindings.bind(new Binding(n, a121), null);
        Provider a122 = Providers.register(new ProviderDefinition(TypeRef.of(Feature45.class), null, (ServiceRegistry c, Object configuration) -> new Feature45(), 1), n);

        // Feature45 goes to Feature20 through backdrop; Feature50, a few entries down, goes to the
        // same Feature20 through style.
        Bindings.bind(new Binding(n, a122), (ServiceRegistry c, Object component) -> c.get(Feature20.class).backdrop(((Feature45) component)));
        Provider a123 = Providers.register(new ProviderDefinition(TypeRef.of(Feature46.class), null, (ServiceRegistry c, Object configuration) -> new Feature46(), 1), n);
        Bindings.bind(new Binding(n, a123), null);

        Provider a125 = Providers.register(new ProviderDefinition(TypeRef.of(Feature47.class), null, (ServiceRegistry c, Object configuration) -> new Feature47(), 1), n);
        Bindings.bind(new Binding(n, a125), null);

        Provider a127 = Providers.register(new ProviderDefinition(TypeRef.of(Feature48.class), null, (ServiceRegistry c, Object configuration) -> new Feature48(), 1), n);
        Bindings.bind(new Binding(n, a127), null);
        Provider a128 = Providers.register(new ProviderDefinition(TypeRef.of(Feature49.class), null, (ServiceRegistry c, Object configuration) -> new Feature49(), 1), n);

        // Feature49 goes to Feature19 through catchAndRecord, and is itself the parent that
        // Feature90's hook looks up later.
        Bindings.bind(new Binding(n, a128), (ServiceRegistry c, Object component) -> c.get(Feature19.class).catchAndRecord(((Feature49) component)));
        Provider a129 = Providers.register(new ProviderDefinition(TypeRef.of(dralalio.launcher.theming.Feature50.class), null, (ServiceRegistry c, Object configuration) -> new dralalio.launcher.theming.Feature50(c), 1), n);

        Bindings.bind(new Binding(n, a129), (ServiceRegistry c, Object component) -> c.get(Feature20.class).style(((dralalio.launcher.theming.Feature50) component)));

        Provider a131 = Providers.register(new ProviderDefinition(TypeRef.of(Feature51.class), null, (ServiceRegistry c, Object configuration) -> new Feature51(), 1), n);

        // This starts a second branch under ContextHolder2. Feature51 listens to ContextHolder2,
        // Feature52 and Feature54 listen to Feature51, Feature53 to Feature52 and Feature55 to
        // Feature54; Feature106, near the end of the block, also attaches to Feature51.
        Bindings.bind(new Binding(n, a131), (ServiceRegistry c, Object component) -> c.get(ContextHolder2.class).addContextListener(((Feature51) component)));
        Provider a132 = Providers.register(new ProviderDefinition(TypeRef.of(Feature52.class), null, (ServiceRegistry c, Object configuration) -> new Feature52(), 1), n);

        Bindings.bind(new Binding(n, a132), (ServiceRegistry c, Object component) -> c.get(Feature51.class).addContextListener(((Feature52) component)));
        Provider a133 = Providers.register(new ProviderDefinition(TypeRef.of(Feature53.class), null, (ServiceRegistry c, Object configuration) -> new Feature53(c), 1), n);

        Bindings.bind(new Binding(n, a133), (ServiceRegistry c, Object component) -> c.get(Feature52.class).addContextListener(((Feature53) component)));
        Provider a134 = Providers.register(new ProviderDefinition(TypeRef.of(Feature54.class), null, (ServiceRegistry c, Object configuration) -> new Feature54(), 1), n);

        Bindings.bind(new Binding(n, a134), (ServiceRegistry c, Object component) -> c.get(Feature51.class).addContextListener(((Feature54) component)));
        Provider a135 = Providers.register(new ProviderDefinition(TypeRef.of(Feature55.class), null, (ServiceRegistry c, Object configuration) -> new Feature55(), 1), n);

        Bindings.bind(new Binding(n, a135), (ServiceRegistry c, Object component) -> c.get(Feature54.class).addContextListener(((Feature55) component)));
        // Feature56, Feature57 and Feature58 each take c in their constructor and have null hooks,
        // so no hook links them to anything here; any component they need they can only reach
        // through c.
        Provider a136 = Providers.register(new ProviderDefinition(TypeRef.of(Feature56.class), null, (ServiceRegistry c, Object configuration) -> new Feature56(c), 1), n);
        Bindings.bind(new Binding(n, a136), null);
        Provider a137 = Providers.register(new ProviderDefinition(TypeRef.of(Feature57.class), null, (ServiceRegistry c, Object configuration) -> new Feature57(c), 1), n);
        Bindings.bind(new Binding(n, a137), null);
        Provider a138 = Providers.register(new ProviderDefinition(TypeRef.of(Feature58.class), null, (ServiceRegistry c, Object configuration) -> new Feature58(c), 1), n);
        Bindings.bind(new Binding(n, a138), null);
        // The factory resolves three constructor arguments from c, in the order the constructor
        // takes them: NetworkClient, SharedPreferences and KeyEventRevenueStore. None of these
        // three types is registered in this block itself. Feature72's hook later looks up this
        // component by its class.
        Provider a139 = Providers.register(new ProviderDefinition(TypeRef.of(WebSearchSuggestions.class), null, (ServiceRegistry c, Object configuration) -> new WebSearchSuggestions(c.get(NetworkClient.class), c.get(android.content.SharedPreferences.class), c.get(KeyEventRevenueStore.class)), 1), n);
        Bindings.bind(new Binding(n, a139), null);
        Provider a140 = Providers.register(new ProviderDefinition(TypeRef.of(Feature60.class), null, (ServiceRegistry c, Object configuration) -> new Feature60(c), 1), n);
        Bindings.bind(new Binding(n, a140), null);
        Provider a142 = Providers.register(new ProviderDefinition(TypeRef.of(Feature62.class), null, (ServiceRegistry c, Object configuration) -> new Feature62(), 1), n);

        // Feature62, Feature63 and Feature64 all attach directly to ContextHolder2. Feature63
        // later becomes the parent of Feature82 and Feature100, and Feature64 the parent of
        // ContextListener, the Suspendable entry and Feature98.
        Bindings.bind(new Binding(n, a142), (ServiceRegistry c, Object component) -> c.get(ContextHolder2.class).addContextListener(((Feature62) component)));
        Provider a143 = Providers.register(new ProviderDefinition(TypeRef.of(Feature63.class), null, (ServiceRegistry c, Object configuration) -> new Feature63(), 1), n);

        Bindings.bind(new Binding(n, a143), (ServiceRegistry c, Object component) -> c.get(ContextHolder2.class).addContextListener(((Feature63) component)));
        Provider a144 = Providers.register(new ProviderDefinition(TypeRef.of(Feature64.class), null, (ServiceRegistry c, Object configuration) -> new Feature64(), 1), n);

        Bindings.bind(new Binding(n, a144), (ServiceRegistry c, Object component) -> c.get(ContextHolder2.class).addContextListener(((Feature64) component)));
        Provider a145 = Providers.register(new ProviderDefinition(TypeRef.of(Feature65.class), null, (ServiceRegistry c, Object configuration) -> new Feature65(), 1), n);

        // Feature65 joins the listeners on Feature10, next to Feature11, Feature12 and Feature13
        // from the top of the block.
        Bindings.bind(new Binding(n, a145), (ServiceRegistry c, Object component) -> c.get(Feature10.class).addContextListener(((Feature65) component)));
        Provider a146 = Providers.register(new ProviderDefinition(TypeRef.of(Feature66.class), null, (ServiceRegistry c, Object configuration) -> new Feature66(), 1), n);

        Bindings.bind(new Binding(n, a146), (ServiceRegistry c, Object component) -> c.get(ContextHolder2.class).addContextListener(((Feature66) component)));
        Provider a147 = Providers.register(new ProviderDefinition(TypeRef.of(Feature67.class), null, (ServiceRegistry c, Object configuration) -> new Feature67(), 1), n);

        // Feature67 attaches to Feature30, next to Feature31, Feature32 and Feature33.
        Bindings.bind(new Binding(n, a147), (ServiceRegistry c, Object component) -> c.get(Feature30.class).addContextListener(((Feature67) component)));
        Provider a148 = Providers.register(new ProviderDefinition(TypeRef.of(Feature68.class), null, (ServiceRegistry c, Object configuration) -> new Feature68(c), 1), n);
        Bindings.bind(new Binding(n, a148), null);
        Provider a149 = Providers.register(new ProviderDefinition(TypeRef.of(ContextListener.class), null, (ServiceRegistry c, Object configuration) -> new ContextListener(), 1), n);

        // ContextListener is registered as a component under its own class and attached to
        // Feature64 like any other entry.
        Bindings.bind(new Binding(n, a149), (ServiceRegistry c, Object component) -> c.get(Feature64.class).addContextListener(((ContextListener) component)));

        Provider a151 = Providers.register(new ProviderDefinition(TypeRef.of(Feature69.class), null, (ServiceRegistry c, Object configuration) -> new Feature69(), 1), n);
        Bindings.bind(new Binding(n, a151), null);
        Provider a152 = Providers.register(new ProviderDefinition(TypeRef.of(Feature70.class), null, (ServiceRegistry c, Object configuration) -> new Feature70(), 1), n);
        Bindings.bind(new Binding(n, a152), null);
        // Feature71 is added through n.register with no Binding; its factory takes c.
        Provider a153 = new Provider(new ProviderDefinition(TypeRef.of(Feature71.class), null, (ServiceRegistry c, Object configuration) -> new Feature71(c), 1));
        n.register(a153);
        Provider a154 = Providers.register(new ProviderDefinition(TypeRef.of(Feature72.class), null, (ServiceRegistry c, Object configuration) -> new Feature72(), 1), n);

        // The hook looks up WebSearchSuggestions, which is registered earlier in the block, and
        // adds Feature72 to it.
        Bindings.bind(new Binding(n, a154), (ServiceRegistry c, Object component) -> c.get(WebSearchSuggestions.class).addContextListener(((Feature72) component)));
        Provider a155 = new Provider(new ProviderDefinition(TypeRef.of(Feature73.class), null, (ServiceRegistry c, Object configuration) -> new Feature73(c), 1));
        n.register(a155);
        Provider a156 = Providers.register(new ProviderDefinition(TypeRef.of(Feature74.class), null, (ServiceRegistry c, Object configuration) -> new Feature74(c), 1), n);
        Bindings.bind(new Binding(n, a156), null);

        // The key here is Suspendable while the factory builds a Feature75, so this component is
        // reached by Suspendable.class, as Feature76's hook does on the next entry; no entry in
        // this block is keyed by Feature75 itself. The hook's cast to Suspendable holds only while
        // Feature75 is a Suspendable.
        Provider a158 = Providers.register(new ProviderDefinition(TypeRef.of(Suspendable.class), null, (ServiceRegistry c, Object configuration) -> new Feature75(c), 1), n);

        Bindings.bind(new Binding(n, a158), (ServiceRegistry c, Object component) -> c.get(Feature64.class).addContextListener(((Suspendable) component)));
        Provider a159 = Providers.register(new ProviderDefinition(TypeRef.of(Feature76.class), null, (ServiceRegistry c, Object configuration) -> new Feature76(c), 1), n);

        Bindings.bind(new Binding(n, a159), (ServiceRegistry c, Object component) -> c.get(Suspendable.class).addContextListener(((Feature76) component)));
        // Eleven constructor arguments, each resolved from c by class when the factory runs:
        // SharedPreferences, StyleDispatcher, ClockSource, FontCatalog, ViewPreferences,
        // WeatherConfig, CalendarConfig, CalendarFetcher, LocationProvider, DateFormats and
        // AppConfig, in the constructor's parameter order. None of the eleven is registered in
        // this block itself, and the entry has a null hook.
        Provider a160 = Providers.register(new ProviderDefinition(TypeRef.of(ClockPresenter.class), null, (ServiceRegistry c, Object configuration) -> new ClockPresenter(c.get(android.content.SharedPreferences.class), c.get(StyleDispatcher.class), c.get(ClockSource.class), c.get(FontCatalog.class), c.get(ViewPreferences.class), c.get(WeatherConfig.class), c.get(CalendarConfig.class), c.get(CalendarFetcher.class), c.get(LocationProvider.class), c.get(DateFormats.class), c.get(AppConfig.class)), 1), n);
        Bindings.bind(new Binding(n, a160), null);
        Provider a161 = Providers.register(new ProviderDefinition(TypeRef.of(Feature78.class), null, (ServiceRegistry c, Object configuration) -> new Feature78(), 1), n);
        Bindings.bind(new Binding(n, a161), null);
        Provider a162 = Providers.register(new ProviderDefinition(TypeRef.of(Feature79.class), null, (ServiceRegistry c, Object configuration) -> new Feature79(c), 1), n);

        // Feature79 is built with c and handed to Feature18 through track; Feature18 is registered
        // near the top of the block.
        Bindings.bind(new Binding(n, a162), (ServiceRegistry c, Object component) -> c.get(dralalio.launcher.analytics.Feature18.class).track(((Feature79) component)));
        Provider a163 = Providers.register(new ProviderDefinition(TypeRef.of(Feature80.class), null, (ServiceRegistry c, Object configuration) -> new Feature80(), 1), n);
        Bindings.bind(new Binding(n, a163), null);
        Provider a164 = Providers.register(new ProviderDefinition(TypeRef.of(Feature81.class), null, (ServiceRegistry c, Object configuration) -> new Feature81(), 1), n);
        Bindings.bind(new Binding(n, a164), null);
        Provider a165 = Providers.register(new ProviderDefinition(TypeRef.of(Feature82.class), null, (ServiceRegistry c, Object configuration) -> new Feature82(), 1), n);

        // Feature82 attaches to Feature63 and becomes the parent of the next three entries:
        // Feature83, Feature84 and Feature85.
        Bindings.bind(new Binding(n, a165), (ServiceRegistry c, Object component) -> c.get(Feature63.class).addContextListener(((Feature82) component)));
        Provider a166 = Providers.register(new ProviderDefinition(TypeRef.of(Feature83.class), null, (ServiceRegistry c, Object configuration) -> new Feature83(), 1), n);

        Bindings.bind(new Binding(n, a166), (ServiceRegistry c, Object component) -> c.get(Feature82.class).addContextListener(((Feature83) component)));
        Provider a167 = Providers.register(new ProviderDefinition(TypeRef.of(Feature84.class), null, (ServiceRegistry c, Object configuration) -> new Feature84(), 1), n);

        Bindings.bind(new Binding(n, a167), (ServiceRegistry c, Object component) -> c.get(Feature82.class).addContextListener(((Feature84) component)));
        Provider a168 = Providers.register(new ProviderDefinition(TypeRef.of(Feature85.class), null, (ServiceRegistry c, Object configuration) -> new Feature85(), 1), n);

        Bindings.bind(new Binding(n, a168), (ServiceRegistry c, Object component) -> c.get(Feature82.class).addContextListener(((Feature85) component)));
        Provider a169 = Providers.register(new ProviderDefinition(TypeRef.of(Feature86.class), null, (ServiceRegistry c, Object configuration) -> new Feature86(), 1), n);
        Bindings.bind(new Binding(n, a169), null);
        Provider a170 = Providers.register(new ProviderDefinition(TypeRef.of(Feature87.class), null, (ServiceRegistry c, Object configuration) -> new Feature87(), 1), n);
        Bindings.bind(new Binding(n, a170), null);
        Provider a171 = Providers.register(new ProviderDefinition(TypeRef.of(Feature88.class), null, (ServiceRegistry c, Object configuration) -> new Feature88(), 1), n);
        Bindings.bind(new Binding(n, a171), null);
        Provider a172 = Providers.register(new ProviderDefinition(TypeRef.of(Feature89.class), null, (ServiceRegistry c, Object configuration) -> new Feature89(), 1), n);

        // Feature89 is added to Feature19 through addContextListener, a different call from the
        // bus and catchAndRecord calls the other hooks make on Feature19.
        Bindings.bind(new Binding(n, a172), (ServiceRegistry c, Object component) -> c.get(Feature19.class).addContextListener(((Feature89) component)));
        Provider a173 = Providers.register(new ProviderDefinition(TypeRef.of(Feature90.class), null, (ServiceRegistry c, Object configuration) -> new Feature90(), 1), n);

        // Feature90 attaches to Feature49, the component that was itself handed to Feature19
        // earlier.
        Bindings.bind(new Binding(n, a173), (ServiceRegistry c, Object component) -> c.get(Feature49.class).addContextListener(((Feature90) component)));
        Provider a174 = Providers.register(new ProviderDefinition(TypeRef.of(Feature91.class), null, (ServiceRegistry c, Object configuration) -> new Feature91(), 1), n);

        Bindings.bind(new Binding(n, a174), (ServiceRegistry c, Object component) -> c.get(ContextHolder2.class).addContextListener(((Feature91) component)));
        Provider a175 = Providers.register(new ProviderDefinition(TypeRef.of(Feature92.class), null, (ServiceRegistry c, Object configuration) -> new Feature92(), 1), n);
        Bindings.bind(new Binding(n, a175), null);
        Provider a176 = Providers.register(new ProviderDefinition(TypeRef.of(Feature93.class), null, (ServiceRegistry c, Object configuration) -> new Feature93(), 1), n);
        Bindings.bind(new Binding(n, a176), null);
        Provider a177 = Providers.register(new ProviderDefinition(TypeRef.of(Feature94.class), null, (ServiceRegistry c, Object configuration) -> new Feature94(), 1), n);
        Bindings.bind(new Binding(n, a177), null);

        Provider a179 = Providers.register(new ProviderDefinition(TypeRef.of(Feature95.class), null, (ServiceRegistry c, Object configuration) -> new Feature95(), 1), n);
        Bindings.bind(new Binding(n, a179), null);
        Provider a180 = Providers.register(new ProviderDefinition(TypeRef.of(Feature96.class), null, (ServiceRegistry c, Object configuration) -> new Feature96(), 1), n);
        Bindings.bind(new Binding(n, a180), null);
        Provider a181 = Providers.register(new ProviderDefinition(TypeRef.of(Feature97.class), null, (ServiceRegistry c, Object configuration) -> new Feature97(), 1), n);
        Bindings.bind(new Binding(n, a181), null);
        Provider a182 = Providers.register(new ProviderDefinition(TypeRef.of(Feature98.class), null, (ServiceRegistry c, Object configuration) -> new Feature98(), 1), n);

        Bindings.bind(new Binding(n, a182), (ServiceRegistry c, Object component) -> c.get(Feature64.class).addContextListener(((Feature98) component)));
        // This factory constructs nothing; it returns FirebaseMessaging.getInstance(), the
        // library's shared instance, so the entry exposes that instance under its own class. It is
        // added through n.register with no Binding.
        Provider a183 = new Provider(new ProviderDefinition(TypeRef.of(FirebaseMessaging.class), null, (ServiceRegistry c, Object configuration) -> FirebaseMessaging.getInstance(), 1));
        n.register(a183);
        Provider a184 = Providers.register(new ProviderDefinition(TypeRef.of(Feature100.class), null, (ServiceRegistry c, Object configuration) -> new Feature100(), 1), n);

        // Feature100 is the second listener attached to Feature63, after Feature82.
        Bindings.bind(new Binding(n, a184), (ServiceRegistry c, Object component) -> c.get(Feature63.class).addContextListener(((Feature100) component)));
        Provider a185 = Providers.register(new ProviderDefinition(TypeRef.of(Feature101.class), null, (ServiceRegistry c, Object configuration) -> new Feature101(), 1), n);

        Bindings.bind(new Binding(n, a185), (ServiceRegistry c, Object component) -> c.get(ContextHolder2.class).addContextListener(((Feature101) component)));
        Provider a186 = Providers.register(new ProviderDefinition(TypeRef.of(Feature102.class), null, (ServiceRegistry c, Object configuration) -> new Feature102(), 1), n);

        Bindings.bind(new Binding(n, a186), (ServiceRegistry c, Object component) -> c.get(ContextHolder2.class).addContextListener(((Feature102) component)));


        Provider a188 = Providers.register(new ProviderDefinition(TypeRef.of(Feature103.class), null, (ServiceRegistry c, Object configuration) -> new Feature103(), 1), n);
        Bindings.bind(new Binding(n, a188), null);
        Provider a189 = Providers.register(new ProviderDefinition(TypeRef.of(Feature104.class), null, (ServiceRegistry c, Object configuration) -> new Feature104(), 1), n);
        Bindings.bind(new Binding(n, a189), null);
        Provider a190 = Providers.register(new ProviderDefinition(TypeRef.of(Feature105.class), null, (ServiceRegistry c, Object configuration) -> new Feature105(), 1), n);
        Bindings.bind(new Binding(n, a190), null);
        // The group B registry goes to the same list as group A, after every entry above. list
        // still refers to n.includedRegistries, so it does not need to be fetched again.
        CollectionUtils.addAll(list,
                new ServiceRegistry[]{RegistryGroupB.create()});
        Provider a193 = Providers.register(new ProviderDefinition(TypeRef.of(Feature106.class), null, (ServiceRegistry c, Object configuration) -> new Feature106(c), 1), n);

        // Feature106 is built with c and attaches to Feature51, joining the second ContextHolder2
        // branch.
        Bindings.bind(new Binding(n, a193), (ServiceRegistry c, Object component) -> c.get(Feature51.class).addContextListener(((Feature106) component)));
        Provider a194 = Providers.register(new ProviderDefinition(TypeRef.of(Feature107.class), null, (ServiceRegistry c, Object configuration) -> new Feature107(), 1), n);
        Bindings.bind(new Binding(n, a194), null);
        Provider a195 = Providers.register(new ProviderDefinition(TypeRef.of(OfferCallbacks.class), null, (ServiceRegistry c, Object configuration) -> new OfferCallbacks(), 1), n);
        Bindings.bind(new Binding(n, a195), null);
        // The entries from here on mostly use n.register with no Binding. Their factories take c, so
        // they can look up other components when they are created.
        Provider a196 = new Provider(new ProviderDefinition(TypeRef.of(Feature109.class), null, (ServiceRegistry c, Object configuration) -> new Feature109(c), 1));
        n.register(a196);
        Provider a197 = new Provider(new ProviderDefinition(TypeRef.of(Feature110.class), null, (ServiceRegistry c, Object configuration) -> new Feature110(c), 1));
        n.register(a197);

        // Feature111 is the only entry in this final run that uses Providers.register with a
        // Binding; its hook is null.
        Provider a199 = Providers.register(new ProviderDefinition(TypeRef.of(Feature111.class), null, (ServiceRegistry c, Object configuration) -> new Feature111(), 1), n);
        Bindings.bind(new Binding(n, a199), null);
        Provider a200 = new Provider(new ProviderDefinition(TypeRef.of(Feature112.class), null, (ServiceRegistry c, Object configuration) -> new Feature112(c), 1));
        n.register(a200);
        Provider a201 = new Provider(new ProviderDefinition(TypeRef.of(Feature113.class), null, (ServiceRegistry c, Object configuration) -> new Feature113(c), 1));
        n.register(a201);
        Provider a202 = new Provider(new ProviderDefinition(TypeRef.of(Feature114.class), null, (ServiceRegistry c, Object configuration) -> new Feature114(c), 1));
        n.register(a202);

        // Publishing n only after every register, bind and addAll call means no code outside this
        // class can see the field holding a partly filled registry. Under the JVM's class
        // initialization rules, other threads that touch ComponentRegistrar wait until this block
        // has finished.
        registry = n;
    }
}
