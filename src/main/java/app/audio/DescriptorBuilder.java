/*
 * Collects descriptor elements into one ElementListBuilder while serving three interfaces. Direct
 * add calls append wrapped descriptors. Named and annotated entries go to CoroutineHelpers with
 * this builder as the target. The offset-format steps map hours, minutes, seconds and text onto
 * those same element kinds.
 */
package app.audio;

public final class DescriptorBuilder implements DescriptorSink, DirectiveTarget, OffsetFormatBuilder {
    /**
     * Public and also returned by getBuilder, so every append here changes the list the caller
     * sees.
     */
    public final ElementListBuilder builder;

    public DescriptorBuilder(ElementListBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void addNullElement() {
        addElement(new ElementWrapper(new NullDescriptor()));
    }

    @Override
    public final DescriptorSink createEmpty() {
        // Gives a separate builder over a new list, so nothing added to it reaches this builder's
        // list.
        return new DescriptorBuilder(new ElementListBuilder(1));
    }

    @Override
    public final void addAnonymousElement() {
        addElement(new ElementWrapper(new AnonymousDescriptor()));
    }

    @Override
    public final void addAnnotated(Handler[] handlers, Handler element){
        CoroutineHelpers.sendAll(this, handlers, element);
    }

    @Override
    public final void addNamed(String string){
        CoroutineHelpers.sendString(this, string);
    }

    public final void addElement(ElementWrapper wrapper){
        builder.add(wrapper);
    }

    @Override
    public final void addNamedAnnotated(String string, Handler element) {
        CoroutineHelpers.sendWithTarget(this, string, element);
    }

    @Override
    public final ElementListBuilder getBuilder() {
        return builder;
    }

    /** The hours carry the offset's sign. */
    @Override
    public final void appendHours() {
        // Only hours are wrapped as optional; minutes and seconds add plain null and anonymous
        // elements.
        builder.add(new OptionalWrapper(new ElementWrapper(new IntValueKey())));
    }

    @Override
    public final void appendMinutes() {
        addNullElement();
    }

    @Override
    public final void appendSeconds() {
        addAnonymousElement();
    }

    @Override
    public final void appendText(String text) {
        addNamed(text);
    }
}
