// Stand-in for ClarityPotion (zlc.season:claritypotion, not served): a content provider that
// keeps the application context once the app starts. The provider must be declared in the
// manifest, as the library's own manifest does.
package zlc.season.claritypotion

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

class ClarityPotion : ContentProvider() {

    override fun onCreate(): Boolean {
        context?.let { potion = it.applicationContext }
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
        private lateinit var potion: Context

        /** The application context. */
        @JvmStatic
        @get:JvmName("clarityPotion")
        val clarityPotion: Context
            get() = potion

        @JvmStatic
        fun getClarityPotion(): Context = potion
    }
}
