package app.audio;

import kotlin.Unit;

/** Option blocks of TaskProcessor's media, location and battery services: each adds the listener type its service is bound as. */
public final class BindingCallback implements Handler {
    public final int id;

    public BindingCallback(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        ProviderDefinition definition = (ProviderDefinition) obj;
        // Id 0 adds MediaListener, 1 LocationListener, and every other id BatteryListener.
        switch (this.id) {
            case 0:
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes, TypeRef.of(MediaListener.class));
                return Unit.INSTANCE;
            case 1:
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes, TypeRef.of(LocationListener.class));
                return Unit.INSTANCE;
            default:
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes, TypeRef.of(BatteryListener.class));
                return Unit.INSTANCE;
        }
    }
}
