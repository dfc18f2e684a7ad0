/*
 * Shows the user's favourite mods and downloaded mods in two lists, both built from id lists and
 * the id-to-mod map held in the activity-scoped ModListViewModel, with an empty-state view for a
 * list that has nothing. While showFavRate is set, it builds and shows a rating dialog, then
 * clears the flag in memory and in the activity's preferences so the dialog does not come back.
 * The fragment is the ModListener for both adapters. A tap navigates to the mod screen with the
 * mod id. A delete removes the id from favourites, refreshes the list and saves the remaining ids
 * as JSON under the "fav" key that MainActivity reads at startup.
 */
package com.welreno.plasticmop.ui

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.data.listeners.ModListener
import app.ui.ModListViewModel
import app.ui.adapter.DownloadedModsAdapter
import app.ui.adapter.FavModsAdapter
import com.google.gson.Gson
import com.welreno.plasticmop.logic.data.ModData
import mcpe.mod.guns.R
import app.rate.DismissListener
import app.rate.LaterClickListener
import app.rate.RateConfig
import app.rate.RateDialogListener
import app.rate.StarRatingListener
import app.ui.binding.FragmentFavBinding

class FavFragment : Fragment(), ModListener {
    /**
     * The binding is created once per fragment instance, so a repeated onCreateView reattaches
     * handlers to the same views.
     */
    private val binding by lazy { FragmentFavBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so this is the same instance that MainActivity filled from
     * preferences.
     */
    private val viewModel: ModListViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.btnToMain.setOnClickListener { requireActivity().onBackPressed() }

        binding.btnHelp.setOnClickListener {
            findNavController().navigate(ActionOnlyNavDirections(R.id.to_infoFragment))
        }

        if (viewModel.showFavRate) {
            // One-time rate dialog, remembering when it was last shown
            val activity = requireActivity()
            val title = getString(R.string.rate_title)
            val description = getString(R.string.rate_description)
            val continueText = getString(R.string.rate_continue)
            val googlePlayText = getString(R.string.rate_description_gp)
            val clickHereText = getString(R.string.rate_click_here)
            val cancelText = getString(R.string.rate_cancel)
            val negativeText = getString(R.string.rate_negative)
            // getColor(int, Theme) exists only from API 23 (M); older devices use the
            // single-argument form.
            val mainColor =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) resources.getColor(R.color.orange, null) else resources.getColor(R.color.orange)

            // Each text falls back to an English default when its resource string is empty.
            val titleText = title.ifEmpty { "Rate Us" }
            val descriptionText = description.ifEmpty { "Tell others what you think about this app" }
            val okText = continueText.ifEmpty { "Continue" }
            val googlePlay = googlePlayText.ifEmpty { "Please take a moment and rate us on Google Play" }
            val clickHere = clickHereText.ifEmpty { "click here" }
            val cancel = cancelText.ifEmpty { "Cancel" }
            val thanks = negativeText.ifEmpty { "Thanks for the feedback" }

            // Resetting hasRated and storing the current time in the rate library's preferences
            // records this as the latest ask before the dialog appears.
            RateConfig.hasRated = false
            val currentTimeMillis = System.currentTimeMillis()
            val editor = activity.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit()
            editor.putLong("SP_KEY_LAST_ASK_TIME", currentTimeMillis)
            editor.apply()

            val builder = AlertDialog.Builder(activity)
            val dialogView = activity.layoutInflater.inflate(R.layout.dialog_rate, null)
            builder.setView(dialogView)
            val dialog = builder.create()
            // The dialog can only be closed through its own buttons, not by a back press or a tap
            // outside it.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            val back = dialogView.findViewById<RelativeLayout>(R.id.alert_LAY_back)
            val okButton = dialogView.findViewById<AppCompatButton>(R.id.alert_BTN_ok)
            val laterButton = dialogView.findViewById<Button>(R.id.alert_BTN_later)
            val stopButton = dialogView.findViewById<Button>(R.id.alert_BTN_stop)
            val titleLabel = dialogView.findViewById<TextView>(R.id.alert_LBL_title)
            val contentLabel = dialogView.findViewById<TextView>(R.id.alert_LBL_content)
            val googleLabel = dialogView.findViewById<TextView>(R.id.alert_LBL_google)
            val starsLayout = dialogView.findViewById<View>(R.id.alert_LAY_stars)
            val googleImage = dialogView.findViewById<ImageView>(R.id.alert_IMG_google)
            val star1 = dialogView.findViewById<ImageButton>(R.id.alert_BTN_star_1)
            val star2 = dialogView.findViewById<ImageButton>(R.id.alert_BTN_star_2)
            val star3 = dialogView.findViewById<ImageButton>(R.id.alert_BTN_star_3)
            val star4 = dialogView.findViewById<ImageButton>(R.id.alert_BTN_star_4)
            val star5 = dialogView.findViewById<ImageButton>(R.id.alert_BTN_star_5)
            val stars = arrayOf(star1, star2, star3, star4, star5)

            googleLabel.visibility = View.GONE
            googleImage.visibility = View.GONE
            back.setBackgroundColor(mainColor)
            okButton.background.setColorFilter(mainColor, PorterDuff.Mode.MULTIPLY)
            titleLabel.setTextColor(mainColor)
            contentLabel.setTextColor(mainColor)
            // Masking off the alpha byte leaves the 24-bit RGB part, so %06X gives #RRGGBB; for
            // example, 0xFFFF9800 becomes #FF9800 before darkenColor receives it.
            val rgb = mainColor and 0xffffff
            laterButton.setTextColor(Color.parseColor(RateConfig.darkenColor(String.format("#%06X", rgb), -33)))
            stopButton.setTextColor(Color.parseColor(RateConfig.darkenColor(String.format("#%06X", rgb), -33)))

            // One listener serves all five stars and receives the whole star array, the ok button
            // and its label text.
            val starListener = StarRatingListener(stars, 2131165315, 2131165316, okButton, okText)
            star1.setOnClickListener(starListener)
            star2.setOnClickListener(starListener)
            star3.setOnClickListener(starListener)
            star4.setOnClickListener(starListener)
            star5.setOnClickListener(starListener)

            titleLabel.text = titleText
            contentLabel.text = descriptionText

            if (okText != "") {
                okButton.text = okText
                // The final label puts a score placeholder above the action text, for example
                // "?/5\nContinue".
                okButton.text = "?/5\n$okText"
                okButton.setOnClickListener(
                    RateDialogListener(
                        4, activity, thanks, dialog, titleLabel, contentLabel, starsLayout, stopButton,
                        googleLabel, googleImage, googlePlay, okButton, clickHere, laterButton, cancel, null
                    )
                )
            } else {
                okButton.visibility = View.INVISIBLE
            }
            // The button starts disabled; StarRatingListener was given a reference to it along
            // with the label text.
            okButton.isEnabled = false
            laterButton.text = "Ask me later"
            laterButton.setOnClickListener(DismissListener(dialog))
            stopButton.text = "Never ask again"
            stopButton.setOnClickListener(LaterClickListener(activity, dialog))
            // The later button ends up labelled with the cancel text and only dismisses, and the
            // stop button is hidden, so those two and the ok button are what the dialog offers.
            laterButton.text = cancel
            stopButton.visibility = View.GONE
            dialog.show()

            // Clearing the flag in both the view model and preferences keeps the dialog from
            // reappearing on later visits in this run and after a restart, because MainActivity
            // reads the same "showFavRate" key.
            viewModel.showFavRate = false
            requireActivity().getPreferences(Context.MODE_PRIVATE)?.edit()?.let {
                it.putBoolean("showFavRate", viewModel.showFavRate)
                it.apply()
            }
        }

        val favorites = viewModel.favIds

        // Null or empty lists get no adapter, so the list stays blank and only its empty-state
        // view is made visible.
        if (!favorites.isNullOrEmpty()) {
            binding.recentRv.adapter = FavModsAdapter(viewModel.modsById, favorites, this)
        } else {
            binding.recentEmpty.visibility = View.VISIBLE
        }

        val downloaded = viewModel.downloadedIds

        if (!downloaded.isNullOrEmpty()) {
            binding.allTimeRv.adapter = DownloadedModsAdapter(viewModel.modsById, downloaded, this)
        } else {
            binding.allTimeEmpty.visibility = View.VISIBLE
        }

        return binding.root
    }

    /**
     * Only the mod id travels in the arguments bundle, under the "modId" key.
     */
    override fun onModTapped(mod: ModData) {
        findNavController().navigate(R.id.to_modFragment, Bundle().apply {
            putInt(
                "modId",
                mod.id
            )
        })
    }

    override fun onModDelete(mod: ModData) {
        // Only an id that is present in favourites is removed and announced; an unknown id goes
        // straight to the empty check and the re-save.
        if (viewModel.favIds.contains(mod.id)) {
            Toast.makeText(
                requireContext(),
                getString(R.string.fav_removed),
                Toast.LENGTH_LONG
            ).show()

            viewModel.favIds.remove(mod.id)
            mod.fav = false
            binding.recentRv.adapter!!.notifyDataSetChanged()
        }

        if (viewModel.favIds.isNullOrEmpty()) {
            binding.recentEmpty.visibility = View.VISIBLE
        }

        // The full remaining list is saved every time, even when nothing was removed, under the
        // key MainActivity parses on the next start.
        val jsonIds = Gson().toJson(viewModel.favIds)
        requireActivity().getPreferences(Context.MODE_PRIVATE)?.edit()?.let {
            it.putString("fav", jsonIds)
            it.apply()
        }
    }
}
