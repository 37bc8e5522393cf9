package app.audio;

import kotlin.jvm.functions.Function2;

/** The definition lambdas of TaskProcessor's search and layout helpers that it registers directly. */
public final class DirectServiceFactory implements Function2<Object, Object, Object> {
    public final int id;

    public DirectServiceFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        // Any id other than 21 to 25 builds a SuggestionFilter; each call builds a new instance,
        // and the scope and parameters go unread.
        switch (this.id) {
            case 21:
                return new QueryParser();
            case 22:
                return new ResultFormatter();
            case 23:
                return new ResultRanker();
            case 24:
                return new GestureMapper();
            case 25:
                return new LayoutCalculator();
            default:
                return new SuggestionFilter();
        }
    }
}
