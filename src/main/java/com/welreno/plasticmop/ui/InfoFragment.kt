/*
 * Builds the help screen: a back button, scrollable HTML help text, and a panel shown only while
 * the view model's flag is set. The view model comes from the activity's store and factory, so the
 * flag is shared with that activity. Showing the panel clears the flag and stores false under
 * "ifritInfo" in the activity's preferences.
 */
package com.welreno.plasticmop.ui

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.ui.binding.FragmentInfoBinding
import app.ui.ModListViewModel
import mcpe.mod.guns.R

class InfoFragment : Fragment() {
    /**
     * Inflated on first access, then reused for later reads of binding.
     */
    private val bindingDelegate = lazy {
        FragmentInfoBinding.inflate(layoutInflater)
    }
    val binding get() = bindingDelegate.value
    private val viewModel by createViewModelLazy(
            ModListViewModel::class,
            ActivityViewModelStoreProvider(this),
            ActivityViewModelFactoryProvider(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.btnToMain.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Without a movement method the TextView does not scroll its text.
        binding.helpText.movementMethod = ScrollingMovementMethod()
        binding.helpText.text = HtmlCompat.fromHtml(getString(R.string.help_text), HtmlCompat.FROM_HTML_MODE_COMPACT)
        // One-shot flag: show the ifrit panel once, then remember it in preferences
        if (viewModel.showIfritInfo) {
            // Cleared in memory first, so the panel stays hidden for the rest of the session even
            // if saving below is skipped.
            viewModel.showIfritInfo = false
            binding.ifrit.visibility = View.VISIBLE
            binding.ifrit.setOnClickListener(InfoClickListener(0, this))
            binding.ifritBtn.setOnClickListener(InfoClickListener(1, this))
            // With no preferences, the view is returned and only the in-memory flag is cleared.
            val sp = requireActivity().getPreferences(Context.MODE_PRIVATE) ?: return binding.root
            val edit = sp.edit()
            edit.putBoolean("ifritInfo", false)
            // apply writes to disk in the background and does not report failure.
            edit.apply()
        }

        return binding.root
    }

}
