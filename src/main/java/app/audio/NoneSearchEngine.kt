package app.audio

/** The "no engine" entry of the web-search-suggestion choices: selecting it turns suggestions off. */
class NoneSearchEngine(
    id: Int,
    name: String,
    url: String,
    suggestUrl: String,
    labelRes: Int,
    iconRes: Int,
    colorRes: Int,
) : SearchEngine(id, name, url, suggestUrl, labelRes, iconRes, colorRes)
