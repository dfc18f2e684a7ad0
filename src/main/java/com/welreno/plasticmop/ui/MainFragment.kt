/*
 * Shows a home screen that keeps a loading spinner up until the activity-shared view model reports
 * success or error, then fills in an ads row, a mod-of-the-day card, a top-mods list and a
 * one-time promo panel. updateContent does the filling and reads only what the view model already
 * holds. Toggling a favourite changes the view model's favIds, flips the item's two buttons and
 * saves the whole id collection as JSON under "fav" in the activity's private preferences. The
 * header buttons and mod clicks all move to other screens through the navigation controller.
 */
package com.welreno.plasticmop.ui

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import com.squareup.picasso.Picasso

import com.welreno.plasticmop.logic.data.ModData

import app.ui.binding.FragmentMainBinding
import app.ui.binding.ItemModBinding
import app.ui2.AdClickHandler
import app.ui2.ModClickListener
import app.ui.adapter.AppsAdAdapter
import app.ui.adapter.ModsAdapter
import app.data.LinkExtractor
import app.data.LoadState
import app.data.ads.AdsHolder
import app.data.listeners.ModActionListener
import app.ui.ModListViewModel

import mcpe.mod.guns.R

import unnamed.IfritClickListener

/**
 * Receives per-item callbacks from ModsAdapter as its ModActionListener.
 */
class MainFragment : Fragment(), 
    ModActionListener {
    
    /**
     * Scoped to the activity, so favIds, the load results and showIfritMain are shared with other
     * fragments of the same activity.
     */
    private val viewModel by activityViewModels<ModListViewModel>()
    /**
     * Created on first access and kept for the fragment instance's lifetime, so a repeated
     * onCreateView returns the same root view.
     */
    val binding by lazy { FragmentMainBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )
    : View?
    {
        // The spinner is dismissed only on SUCCESS or ERROR, so any other load state leaves it
        // showing.
        val progressDialog = KProgressHUD(requireContext())
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel(getString(R.string.loading_title))
            .setDetailsLabel(getString(R.string.loading_details))
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()
        // ClickListener maps DEFAULT_VALUE (0) to the favourites screen and 1 to the info screen.
        binding.btnFav.setOnClickListener(ClickListener(DEFAULT_VALUE, this))
        binding.btnHelp.setOnClickListener(ClickListener(1, this))

        // Observing with the view lifecycle owner stops callbacks once the view is destroyed.
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            when (state) {
                LoadState.SUCCESS -> {
                    progressDialog.dismiss()
                    // Inside this lambda, this is the fragment, not the state.
                    updateContent(this, true)
                }
                LoadState.ERROR -> {
                    progressDialog.dismiss()
                    updateContent(this, false)
                }
                else -> {}
            }
        }
        return binding.root
    }
    
    override fun onModSelected(mod: ModData) {
        navigateToMod(mod)
    }
    
    /**
     * Toggles the favourite. An id already in favIds is removed and the plain button shown again.
     * A missing id is added and the "added" button shown.
     */
    override fun onModAction(mod: ModData, binding: ItemModBinding) {
        
        requireActivity()
        if (viewModel.favIds.contains(mod.id)) {
            Toast.makeText(
                requireContext(),
                getString(R.string.fav_removed),
                Toast.LENGTH_LONG
            ).show()
            
            binding.btnFav.visibility = View.VISIBLE
            binding.btnFavAdded.visibility = View.GONE
            viewModel.favIds.remove(mod.id)
            mod.fav = false
        }
        else {
            Toast.makeText(
                requireContext(),
                getString(R.string.fav_added),
                Toast.LENGTH_LONG
            ).show()
            binding.btnFav.visibility = View.GONE
            binding.btnFavAdded.visibility = View.VISIBLE
            viewModel.favIds.add(mod.id)
            mod.fav = true
        }
        // The full collection is written on every toggle and replaces the earlier "fav" value.
        val json = Gson().toJson(viewModel.favIds)
        with (requireActivity().getPreferences(MODE_PRIVATE)) {
            this?.edit()?.run {
                putString("fav", json)
                // apply() saves the preferences asynchronously and does not report failure.
                apply()
            }
        }
    }
    
    companion object {
        const val DEFAULT_VALUE = 0
        @JvmStatic
        fun updateContent(fragment: MainFragment, success: Boolean): Unit = fragment.run {
            // let makes the block run right after the log call. INVISIBLE keeps the badge and
            // title's layout space.
            if (AdsHolder.ads.isNullOrEmpty()) Log.d("plastic", "Ads.appsAd.isNull").let {
                binding.appsAdBadge.visibility = View.INVISIBLE
                binding.appsAdTitle.visibility = View.INVISIBLE
            } else {
                binding.appsAdRv.adapter = AppsAdAdapter(AdsHolder.ads!!, AdClickHandler(this))
            }
            
            if (success) {
                // getOrNull skips the whole card when modOfDayIndex is out of range, and so does
                // an id with no entry in modsById.
                viewModel.modIds.getOrNull(viewModel.modOfDayIndex)?.let { viewModel.modsById[it] }?.run {
                    val links = LinkExtractor.extractLinks(this)
                    binding.modOfDayTitle.text = title.rendered
                    // Strip the ellipsis entity and any links from the excerpt
                    val sub = excerpt.rendered
                        .replace("\\&hellip\\;".toRegex(), "")
                        .replace("\\<a.*?<\\/a>".toRegex(), "")

                    // Compact mode turns the HTML left after the stripping into styled text.
                    binding.modOfDayDesription.text = HtmlCompat.fromHtml(sub, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    // The second extracted link is preferred for the gallery, and the first is
                    // used if there is only one. With no links the gallery is left as it was.
                    if (links.size > 1)
                        Picasso.get().load(links[1]).into(binding.modOfDayGallery)
                    else if (links.isNotEmpty())
                        Picasso.get().load(links[0]).into(binding.modOfDayGallery)
                
                    if (jetpack_featured_media_url.isNotEmpty())
                        Picasso.get().load(jetpack_featured_media_url).into(binding.modOfDayImage)
                
                    // Here this is the ModData, so the fragment is passed explicitly.
                    binding.modOfDayAddBtn.setOnClickListener(ModClickListener(fragment, this))
                }
                // The list is only attached when both the map and the ordered id list have
                // entries.
                if (viewModel.modsById.isNotEmpty() && viewModel.modIds.isNotEmpty()) {
                    binding.modTopsRv.adapter = ModsAdapter(viewModel.modsById, viewModel.modIds, this)
                } else Log.d("plastic", "viewModel.mod.isNull")

                // The flag is cleared in memory and stored as false under "ifritMain", so later
                // calls on this view model skip the panel.
                if (viewModel.showIfritMain) {
                    viewModel.showIfritMain = false
                    binding.ifrit.visibility = View.VISIBLE

                    binding.ifrit.setOnClickListener(IfritClickListener(DEFAULT_VALUE, this))
                    binding.ifritBtn.setOnClickListener(IfritClickListener(1, this))

                    with (requireActivity().getPreferences(MODE_PRIVATE)) {
                        this?.edit()?.run {
                            putBoolean("ifritMain", false)
                            apply()
                        }
                    }
                }
            } else {
                // On error the ads row has still been set up above. Only the add button is hidden
                // and a toast shown.
                binding.modOfDayAddBtn.visibility = View.GONE
                Toast.makeText(
                    requireContext(),
                    getString(R.string.loading_error),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
    
    fun navigateToMod(mod: ModData): Unit = requireActivity().run {

        // The target screen receives the mod's id under the "modId" key.
        NavHostFragment.findNavController(this@MainFragment)
            .navigate(
                R.id.to_modFragment, bundleOf("modId" to mod.id)
            )
    }
    
    
    // Index 0 opens the favourites screen, index 1 the info screen
    class ClickListener(
        private val index: Int, 
        private val fragment: MainFragment
    ) 
        : View.OnClickListener
    {
        // Any index other than 0 or 1 throws when clicked.
        override fun onClick(view: View?) = when(index) {
            // requireActivity throws IllegalStateException if the fragment is not attached, so a
            // click while detached fails before navigating.
            DEFAULT_VALUE -> fragment.requireActivity().run {
                fragment.findNavController().navigate(R.id.to_favFragment, bundleOf())
            }
            1 -> fragment.requireActivity().run {
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.to_infoFragment))
            }
            else -> throw (NullPointerException())
        }
    }
}
