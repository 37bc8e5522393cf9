package app.audio;

import android.graphics.Typeface;

import dralalio.launcher.text.RemoteFont;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the font service that the clock styles' fonts are downloaded from. It serves a fixed
 * table of its own, each font name answered by a system font family, with no network; a name not in
 * the table fails as a font the service does not have.
 */
public final class RemoteFontService {
    private static final Map<String, String> FAMILIES = new HashMap<>();

    static {
        FAMILIES.put("albert-sans", "sans-serif");
        FAMILIES.put("pirata-one", "serif");
        FAMILIES.put("monoton", "monospace");
        FAMILIES.put("press-start-2p", "monospace");
        FAMILIES.put("rubik-glitch", "sans-serif-condensed");
        FAMILIES.put("cherry-bomb-one", "sans-serif");
        FAMILIES.put("big-shoulders", "sans-serif-condensed");
        // The fonts of the built-in themes' clock styles.
        FAMILIES.put("righteous", "sans-serif-condensed");
        FAMILIES.put("tsukimi-rounded", "sans-serif");
        FAMILIES.put("gamja-flower", "casual");
        FAMILIES.put("merienda", "cursive");
        FAMILIES.put("molle", "cursive");
        FAMILIES.put("montserrat", "sans-serif");
        FAMILIES.put("lexend", "sans-serif");
        FAMILIES.put("manrope", "sans-serif");
        FAMILIES.put("nunito", "sans-serif");
        FAMILIES.put("slackside-one", "casual");
        FAMILIES.put("patrick-hand", "casual");
        FAMILIES.put("nothing-you-could-do", "cursive");
    }

    /** The font's typeface at its variant's weight (variant "7": weight 700; no or another variant: 400). */
    public Typeface load(RemoteFont font) throws IOException {
        String family = FAMILIES.get(font.getName());
        if (family == null) {
            throw new IOException("Font not found: " + font.getName());
        }
        int weight = 400;
        if (font.getVariant() != null && font.getVariant().matches("[1-9]|10")) {
            weight = Integer.parseInt(font.getVariant()) * 100;
        }
        return TypefaceCreator.createTypeface(Typeface.create(family, Typeface.NORMAL), weight, "italic".equals(font.getVariant()));
    }
}
