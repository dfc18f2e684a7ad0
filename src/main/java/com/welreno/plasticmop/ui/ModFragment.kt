/*
 * Shows one mod's detail page and leads the user through a chain of confirmation dialogs around
 * its download. onCreateView finds the mod in the activity-scoped view model by the navigation
 * argument, then fills in the title, a cleaned excerpt, up to two gallery images and a list of
 * download files whose adapter calls back into onDownloadClick. onDownloadClick checks storage
 * permission, records the mod id as downloaded and opens dialog 0, whose positive button starts
 * the download through DownloadProgress. Dialogs 1 and 2 run launchTask, which reopens the dialog
 * with the next index when its count ends, and dialog 3 hands the file named by fileName to
 * another app. The dialogShowing flag, the shared downloadButton and the parent job tie these
 * steps together, and onDetach stops the running work.
 */
package com.welreno.plasticmop.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Button
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import app.data.LinkExtractor
import app.data.listeners.DownloadListener
import app.download.DownloadProgress
import app.ui.binding.FragmentModBinding
import app.ui2.BaseModFragment
import app.ui2.DownloadCallback
import app.ui2.DownloadProgressObserver
import app.ui2.ModFragmentArgs
import com.welreno.plasticmop.logic.data.DownloadFile
import com.welreno.plasticmop.logic.data.ModData
import app.ui.adapter.DownloadFilesAdapter
import app.ui.ModListViewModel
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mcpe.mod.guns.R

/**
 * Implements DownloadListener so that the download list adapter can send row clicks back to this
 * fragment.
 */
class ModFragment : BaseModFragment(), DownloadListener {

    /**
     * The layout is inflated with no parent on first access, so this fragment instance returns the
     * same view tree from every onCreateView call.
     */
    val binding: FragmentModBinding by lazy { FragmentModBinding.bind(layoutInflater.inflate(R.layout.fragment_mod, null, false)) }
    private val navArgs: ModFragmentArgs by navArgs()
    private val viewModel: ModListViewModel by activityViewModels()
    /**
     * Null when the id from the navigation arguments is not in the view model's map, and
     * onCreateView then leaves the page unfilled.
     */
    private var modData: ModData? = null
    /**
     * Set in onCreateView, which must run before onDetach or any download dialog reads it.
     */
    private lateinit var downloadMod: DownloadProgress
    /**
     * Parent of every launchTask job, so cancelling it in onDetach stops their counts.
     */
    private var job: Job = Job()
    /**
     * Button of the most recently clicked download row, set in onDownloadClick; launchTask and
     * resetDownloadButtons write their text to it.
     */
    var downloadButton: Button? = null
    /**
     * Name of the file in the app's external Downloads directory that dialog 3 opens; nothing in
     * this class assigns it, so dialog 3 does nothing while it is empty.
     */
    var fileName: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        binding.btnToMain.setOnClickListener(NavClickListener(0, this))
        binding.btnHelp.setOnClickListener(NavClickListener(1, this))
        downloadMod = DownloadProgress(requireContext())
        // On a miss the bare layout is returned, with the navigation buttons wired but no content.
        modData = viewModel.modsById[navArgs.modId]
        if (modData == null) return binding.root
        binding.title.text = modData!!.title.rendered
        val excerpt = modData!!.excerpt.rendered

        // &hellip; entities are removed first, then each anchor element with its text; the
        // non-greedy match removes two links on one line separately, keeping the text between
        // them. For example, "Great mod &hellip; <a href=x>Read</a>" becomes "Great mod  ". Since
        // . does not match line breaks here, an anchor that spans lines is left in place.
        val quote = Pattern.compile("\\&hellip\\;")
        val part = Pattern.compile("\\&hellip\\;")
        val tag = Pattern.compile("\\<a.*?<\\/a>")
        val matchQuote = quote.matcher(excerpt)
        val noQuotes = matchQuote.replaceAll("")
        val matchTag = tag.matcher(noQuotes)
        val noTags = matchTag.replaceAll("")
        val notEll = part.toString()
        Log.d("plastic", notEll)
        // Compact-mode HTML parsing turns the remaining tags into styling and decodes the other
        // entities.
        binding.description.text = HtmlCompat.fromHtml(noTags, HtmlCompat.FROM_HTML_MODE_COMPACT)
        modData?.let {
            // At most the first two links are shown: a count of 0 hides both image views, and a
            // count of 1 hides the second.
            val images = LinkExtractor.extractLinks(it)
            when (images.size) {
                0 -> {
                    binding.galleryOne.isVisible = false
                    binding.galleryTwo.isVisible = false
                }
                1 -> {
                    Picasso.get().load(images[0]).into(binding.galleryOne)
                    binding.galleryTwo.isVisible = false
                }
                else -> {
                    Picasso.get().load(images[0]).into(binding.galleryOne)
                    Picasso.get().load(images[1]).into(binding.galleryTwo)
                }
            }
        }
        // Passing this fragment as the listener is what routes a row's button to onDownloadClick.
        binding.downloadRv.adapter = DownloadFilesAdapter(
            modData!!.jetpack_featured_media_url,
            modData!!.meta_box.download_files,
            this)
        return binding.root
    }

    /**
     * Maps a fixed index to a navigation action; any index other than 0 or 1 makes the click do
     * nothing.
     */
    private class NavClickListener(val index: Int,
                                   val fragment: ModFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so a click after detaching fails here.
                    fragment.requireActivity()
                    fragment.requireActivity().onBackPressed()
                }
                1 -> {
                    fragment.requireActivity()
                    fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.to_infoFragment))
                }
            }
        }
    }

    /**
     * Disposes the download subscription and cancels every countdown child before detaching. Once
     * job is cancelled, a new Job(job) made in launchTask starts out already cancelled.
     */
    override fun onDetach() {
        downloadMod.subscription?.dispose()
        job.children.forEach {
            it.cancel()
        }
        job.cancel()
        Log.d("plastic", "modPage onDetach")
        super.onDetach()
    }

    /**
     * The permission request runs only when both write and read are missing, so write denied with
     * read granted still goes on to the dialog. After a request the click ends there, and the user
     * must tap again.
     */
    override fun onDownloadClick(file: DownloadFile, downloadBtn: Button) {
        val writePermission = ContextCompat.checkSelfPermission(requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (writePermission != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val requestCode = 1
            ActivityCompat.requestPermissions(requireActivity(), permissions, requestCode)
        } else {
            requireActivity()
            // The list is shared through the activity-scoped view model. An id is added only once,
            // and the whole list is saved as JSON under "downloaded" in the activity's private
            // preferences, so repeat clicks on the same mod write nothing.
            val listIds = viewModel.downloadedIds
            if (!listIds.contains(navArgs.modId)) {
                listIds.add(navArgs.modId)
                val json = Gson().toJson(listIds)
                val preferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
                val editor = preferences?.edit()
                editor?.putString("downloaded", json)
                editor?.apply()
            }
            // Stored before the dialog opens, so that later progress text lands on this row's
            // button.
            downloadButton = downloadBtn
            showActionDialog(0, file)
        }
    }

    /**
     * Needs the adapter that onCreateView sets only when the mod was found. It clears the
     * downloading flag and redraws all rows.
     */
    fun resetDownloadButtons() {
        downloadButton?.text = getString(R.string.mod_download_btn)
        (binding.downloadRv.adapter as DownloadFilesAdapter).downloading = false
        (binding.downloadRv.adapter as DownloadFilesAdapter).notifyDataSetChanged()
    }

    /**
     * Set when a dialog opens and cleared by its dismiss or cancel listener, so a call made while
     * a dialog is open is dropped, not queued.
     */
    private var dialogShowing = false

    /**
     * Indexes 0 to 3 pick the download, unpack, install and open texts. Any other index shows a
     * dialog with no title or message, whose positive button still marks the adapter as
     * downloading.
     */
    fun showActionDialog(dialogTypeIndex: Int, file: DownloadFile?) {
        if (dialogShowing) {
            return
        } else {
            dialogShowing = true
        }
        val builder = AlertDialog.Builder(requireContext())
        when (dialogTypeIndex) {
            0 -> {
                builder.setTitle(getString(R.string.d_title))
                builder.setMessage(getString(R.string.d_body))
            }
            1 -> {
                builder.setTitle(getString(R.string.u_title))
                builder.setMessage(getString(R.string.u_body))
            }
            2 -> {
                builder.setTitle(getString(R.string.i_title))
                builder.setMessage(getString(R.string.i_body))
            }
            3 -> {
                builder.setTitle(getString(R.string.o_title))
                builder.setMessage(getString(R.string.o_body))
            }
        }
        builder.setNegativeButton(getString(R.string.cancel), CancelClickListener)
        // Every index, including 3, marks the adapter as downloading and redraws it before its own
        // step.
        builder.setPositiveButton(getString(R.string.next)) { dialog, _ ->
            binding.downloadRv.let {
                (it.adapter as DownloadFilesAdapter).downloading = true
                (it.adapter as DownloadFilesAdapter).notifyDataSetChanged()
            }
            when (dialogTypeIndex) {
                0 -> {
                    requireActivity()
                    val downloadText = getString(R.string.downloading)
                    if (file != null) {
                        // Old observers are removed before the new one is added, so repeated
                        // downloads do not stack observers that each write progress.
                        downloadMod.startDownload(file, DownloadCallback(this))
                        downloadMod.percent.removeObservers(viewLifecycleOwner)
                        downloadMod.percent.observe(viewLifecycleOwner,
                            DownloadProgressObserver(this, downloadText))
                    } else {
                        // Reached only when dialog 0 is shown without a file; it restores the
                        // buttons instead of starting anything.
                        resetDownloadButtons()
                    }

                }
                1 -> {
                    requireActivity()
                    val unzipText = getString(R.string.unpacking)
                    // With seconds set to 8, each step waits 80 ms, and callbackIndex 1 makes the
                    // task open dialog 2 when it finishes.
                    launchTask(seconds = 8, action = unzipText, callbackIndex = 1)
                }
                2 -> {
                    requireActivity()
                    val importText = getString(R.string.installing)
                    launchTask(seconds = 5, action = importText, callbackIndex = 2)
                }
                3 -> {
                    // Builds a FileProvider content URI for the file and grants read access to it.
                    // The MIME type comes from the URI's extension, with text/plain when none is
                    // known, and the intent is limited to one package before the chooser opens.
                    if (fileName.isNotEmpty()) {
                        val extension = fileName.substringAfterLast("/")
                        Intent(Intent.ACTION_VIEW).apply {
                            FileProvider.getUriForFile(requireContext(), "mcpe.mod.guns.provider",
                                File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                                fileName)).also {
                                type = ".mcpack"
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                putExtra(Intent.EXTRA_STREAM, it)
                                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(it.toString()))
                                setDataAndType(it, mimeType ?: "text/plain")
                                `package` = "com.mojang.minecraftpe"
                                requireActivity().startActivity(Intent.createChooser(this, "Open with"))
                            }
                        }
                    }
                }
            }
            // Dismissing fires the dismiss listener, which clears dialogShowing so that
            // launchTask's later showActionDialog call can open the next dialog.
            dialog.dismiss()
        }
        // A cancel also leads to a dismiss, so both listeners run: the buttons are restored and
        // the flag is cleared.
        builder.setOnCancelListener {
            requireActivity()
            resetDownloadButtons()
            dialogShowing = false
        }
        builder.setOnDismissListener {
            dialogShowing = false
        }
        builder.create().show()
    }

    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) = Unit
    }

    // Runs a timed step on the main thread, as a child of the fragment's job: leaving the page stops it.
    private fun launchTask(seconds: Int,
        action: String,
        callbackIndex: Int) : Job {
        // The loop makes 101 steps of seconds × 10 ms, so seconds 5 gives 50 ms steps and about 5
        // s in total.
        val delayTime = seconds * 10L
        // A child of the fragment's job, so cancelling either one stops the loop; the returned job
        // lets a caller cancel only this task.
        val job = Job(this.job)
        // The main dispatcher is needed because the loop writes button text directly.
        CoroutineScope(Dispatchers.Main + job).launch {
            for (progress in 0..100) {
                downloadButton?.text = "$action $progress%"
                delay(delayTime)
            }
            // Runs only when the loop ends without being cancelled, and it opens a dialog only if
            // the previous one has already been dismissed.
            showActionDialog(callbackIndex + 1, null)
        }
        return job
    }

    companion object {
        const val defaultIndex = 0
    }
}
