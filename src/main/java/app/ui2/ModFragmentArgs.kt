/*
 * Navigation arguments carrying one mod id. fromBundle reads "modId" from a Bundle and falls back
 * to -1 when the key is absent, the same as the constructor default.
 */
package app.ui2

import android.os.Bundle

data class ModFragmentArgs(
    val modId: Int = -1
): androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModFragmentArgs {
            bundle.classLoader = ModFragmentArgs::class.java.classLoader
            return ModFragmentArgs(
                if(
                    bundle.containsKey("modId")
                )
                    bundle.getInt("modId")
                else -1
            )
        }
    }
}
