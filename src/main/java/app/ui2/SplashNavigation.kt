/*
 * Leaves the splash fragment for the main fragment.
 */
package app.ui2

import androidx.navigation.fragment.NavHostFragment
import com.welreno.plasticmop.ui.SplashFragment
import mcpe.mod.guns.R

class SplashNavigation(
    private val fragment: SplashFragment
): () -> Unit {

    override fun invoke() {
        fragment.run {

            // throws when the fragment is not attached to an activity
            requireActivity()

            // The true flag pops splashFragment itself too, so going back from the main fragment
            // does not return to the splash.
            NavHostFragment.findNavController(this).run {
                popBackStack(R.id.splashFragment, true)
            }

            NavHostFragment.findNavController(this).run {
                navigate(R.id.mainFragment, null)
            }
        }
    }
}
