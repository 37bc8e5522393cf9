/*
 * Immutable record of one book's eight descriptive fields, each set once by the constructor and
 * exposed as a public final field.
 */
package app.audio;

public final class BookRecord {
    public final Text title;
    public final Author author;
    public final Publisher publisher;
    public final Timestamp publishedDate;
    public final Language language;

    public final Format format;

    public final PriceFormatter priceFormatter;
    public final BookStatus status;

    /**
     * Stores each argument as given, with no null or validation checks, so absent values pass
     * straight through to readers.
     */
    public BookRecord(Text title, Author author,
                      Publisher publisher, Timestamp publishedDate,
                      Language language, Format format,
                      PriceFormatter priceFormatter, BookStatus status) {

        this.title = title;
        this.author = author;
        this.publisher = publisher;
        this.publishedDate = publishedDate;
        this.language = language;
        this.format = format;
        this.priceFormatter = priceFormatter;
        this.status = status;
    }
}
