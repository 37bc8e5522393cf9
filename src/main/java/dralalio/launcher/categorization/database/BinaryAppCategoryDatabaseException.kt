package dralalio.launcher.categorization.database

import app.audio.describeHeaderError

/** The binary app-category database could not be read; [code] tells why (1 to 4). */
class BinaryAppCategoryDatabaseException(@JvmField val code: Int) : Exception(describeHeaderError(code))
