// Stand-in for ClarityPotion (zlc.season:claritypotion, not served): a content provider, listed in
// the manifest, that keeps the application so code without a Context can reach it. A host that
// creates providers only when they are first asked for (Robolectric) has not run it yet: then the
// process's application is asked for directly.
package zlc.season.claritypotion

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

class ClarityPotion : ContentProvider() {

    override fun onCreate(): Boolean {
        potion = context?.applicationContext as Application?
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?,
                        selectionArgs: Array<out String>?): Int = 0

    companion object {
        private var potion: Application? = null

        /** The application. */
        @JvmStatic
        @get:JvmName("clarityPotion")
        @set:JvmName("clarityPotion")
        var clarityPotion: Application
            get() = potion ?: Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as Application
            set(value) {
                potion = value
            }

        @JvmStatic
        fun getClarityPotion(): Application = clarityPotion
    }
}
