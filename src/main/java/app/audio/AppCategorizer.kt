package app.audio

import android.content.pm.ApplicationInfo

/** Sorts apps into categories by the category each declares (the categorisation server is not asked here). */
class AppCategorizer {
    val categories = HashMap<String, Int>()

    fun categorize(apps: List<ApplicationInfo>) {
        // A later app with the same package replaces the earlier entry. An app that declares no
        // category gets -1, CATEGORY_UNDEFINED.
        for (app in apps) categories[app.packageName] = app.category
    }
}
