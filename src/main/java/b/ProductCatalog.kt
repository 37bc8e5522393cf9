package b

import android.content.Context
import dralalio.launcher.R

/** The store ids of the Pro products. */
object ProductCatalog {
    /**
     * Keeps the resource array's order; each call reads it again.
     */
    fun loadProducts(context: Context): List<String> = context.resources.getStringArray(R.array.pro_product_ids).toList()
}
