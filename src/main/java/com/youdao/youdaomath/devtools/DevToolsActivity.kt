/*
 * Shows the developer tools page in Compose and gives DevPage new States and Configuration objects
 * through composition locals. While alive, the activity is reachable through a weak static
 * reference. Stopping the activity clears DevToolsManager.showing, and destroying it clears the
 * reference.
 */
package com.youdao.youdaomath.devtools

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import com.youdao.youdaomath.devtools.compose.Configuration
import com.youdao.youdaomath.devtools.compose.States
import com.youdao.youdaomath.devtools.compose.ui.composable.DevPage
import com.youdao.youdaomath.devtools.compose.ui.theme.DevToolsTheme
import com.youdao.youdaomath.devtools.configs.defination.Config
import java.lang.ref.WeakReference

class DevToolsActivity: AppCompatActivity() {
    companion object{
        /**
         * A weak reference keeps this static holder from retaining a destroyed activity. It is set
         * at the end of onCreate and nulled in onDestroy.
         */
        var nowActivity: WeakReference<AppCompatActivity>? = null
    }
    private val configs = mutableListOf<Config>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent{
            DevToolsTheme {
                // These values override the default factories in DevToolsActivityKt for everything
                // under DevPage.
                CompositionLocalProvider(
                    LocalStates provides States(),
                    LocalConfigs provides Configuration()
                ) {
                    DevPage()
                }
            }
        }
        nowActivity = WeakReference(this)
    }

    override fun onStop() {
        super.onStop()
        DevToolsManager.showing = false
    }

    override fun onDestroy() {
        nowActivity = null
        super.onDestroy()
    }
}
