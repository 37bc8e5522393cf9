/*
 * Runtime-retained annotation carrying an array of lookup names.
 */
package app.audio;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LookupNames {
    String[] names();
}
