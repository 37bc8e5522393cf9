package app.audio;

import kotlin.jvm.functions.Function2;

/** Definition lambdas that capture an icon pack: id 19 builds a ThemeModule on that pack. */
public final class IconBinder implements Function2<Object, Object, Object> {
    public final int id;

    public final String iconPack;

    public IconBinder(int id, String iconPack) {
        this.id = id;
        this.iconPack = iconPack;
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        // The id and both arguments are not read; every call builds a new ThemeModule on the same
        // pack.
        return new ThemeModule(this.iconPack);
    }
}
