package app.audio

/** A web search engine with a search URL only, so it gives no suggestions. */
class SimpleSearchEngine(
    id: Int,
    name: String,
    url: String,
    suggestUrl: String,
    labelRes: Int,
    iconRes: Int,
    colorRes: Int,
) : SearchEngine(id, name, url, suggestUrl, labelRes, iconRes, colorRes)
