/*
 * Displays the splash layout: each onCreateView call invokes SplashNavigation with this fragment,
 * then returns the root of a binding inflated once from fragment_splash.
 */
package com.welreno.plasticmop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentSplashBinding
import app.ui2.SplashNavigation
import mcpe.mod.guns.R
import pl.droidsonroids.gif.GifImageView

class SplashFragment : Fragment() {
    /**
     * Built lazily on first access and reused afterwards; a missing gif view throws
     * NullPointerException naming its resource.
     */
    val binding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_splash, null, false)
        val gif = view.findViewById<GifImageView>(R.id.gif)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.gif)
            )
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        FragmentSplashBinding(view as ConstraintLayout, gif)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The splash helpers require the fragment to be attached to a context.
        requireContext()
        SplashNavigation(
            this@SplashFragment,
        )()

        return binding.root
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
