/*
 * Wraps a compiled Pattern in a Serializable holder, offering whole-input matching and a sequence
 * of all matches built over MatchSource.
 */
package app.audio;

import java.io.Serializable;
import java.util.regex.Pattern;

 public final class SerializableRegex implements Serializable {
    public final Pattern pattern;

    /**
     * Compiles the string here, so malformed syntax throws PatternSyntaxException from
     * Pattern.compile.
     */
    public SerializableRegex(String pattern) {
        this(Pattern.compile(pattern));
    }

    public SerializableRegex(Pattern pattern) {
        this.pattern = pattern;
    }

    // pattern 프로퍼티 자체가 Pattern이므로, Pattern의 메서드를 위임호출(delegate call)처럼 뿌림
    public final boolean matches(CharSequence input) {
        // The whole input must match: "a+" accepts "aaa" but rejects "aab".
        return pattern.matcher(input).matches();
    }
    
    @Override
    public final String toString() {
        return pattern.toString();
    }

    public static MatchSequence findAll(SerializableRegex regex, CharSequence charSequence) {
        if (charSequence.length() < 0) {
            throw new IndexOutOfBoundsException(StringBuilderUtils.create("Start index out of bounds: ",
                    0, ", input length: ").append(charSequence.length()).toString());
        }
        // Hands the regex and input to MatchSource and MatchSequence with MatchMode.ANY to
        // enumerate matches.
        return new MatchSequence(3, new MatchSource(8, regex, charSequence), MatchMode.ANY);
    }
}
