/*
 * Single-method source that hands back a Content on each supply() call.
 */
package app.audio;

public interface ContentSupplier {
Content supply();
}
