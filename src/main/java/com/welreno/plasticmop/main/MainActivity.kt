/*
 * Restores the user's saved flags and mod id lists from the activity's private preferences into
 * the shared ModListViewModel, then starts two independent network requests, one for the mods list
 * and one for the ad list. Each request gets its own Volley queue, which stops itself once its
 * single request finishes. Results reach the app only through the callbacks handed to
 * ObjectRequest. On destroy the current day of week is written back, and the next launch reads it
 * into lastStart.
 */
package com.welreno.plasticmop.main

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.data.ObjectRequest
import app.mods.loader.AdsListCallback
import app.mods.loader.EmptyErrorCallback
import app.mods.loader.ModIdsType
import app.mods.loader.ModsLoadFailedCallback
import app.mods.loader.ModsLoadedCallback
import app.ui.ModListViewModel
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welreno.plasticmop.logic.data.ModsList
import com.welreno.plasticmop.util.advert.AppsAdList
import mcpe.mod.guns.R
import java.util.Calendar

class MainActivity : AppCompatActivity() {
    val viewModel: ModListViewModel by viewModels()

    lateinit var sharedPref: SharedPreferences
    /**
     * -1 means no start has been recorded; otherwise it holds a Calendar.DAY_OF_WEEK value (1 to
     * 7) that onDestroy stored during an earlier run.
     */
    var lastStart = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        sharedPref = getPreferences(MODE_PRIVATE)
        // Every flag defaults to true, so on a first install each one counts as pending until
        // something stores false.
        viewModel.showIfritInfo = sharedPref.getBoolean("ifritInfo", true)
        viewModel.showIfritMain = sharedPref.getBoolean("ifritMain", true)
        viewModel.showFavRate = sharedPref.getBoolean("showFavRate", true)
        lastStart = sharedPref.getInt("lastStart", -1)

        val downloadedJson = sharedPref.getString("downloaded", "")
        // An absent or blank entry leaves the view model's existing list untouched rather than
        // replacing it with an empty one.
        if (!downloadedJson.isNullOrBlank()) {
            val itemType = ModIdsType().type
            viewModel.downloadedIds = Gson().fromJson<ArrayList<Int>>(downloadedJson, itemType)
        }

        val favJson = sharedPref.getString("fav", "")
        if (!favJson.isNullOrBlank()) {
            val itemType = object : TypeToken<ArrayList<Int>>() {}.type
            viewModel.favIds = Gson().fromJson<ArrayList<Int>>(favJson, itemType)
        }

        val modQueue: RequestQueue = Volley.newRequestQueue(this)
        val modRequest = ObjectRequest(
            getString(R.string.api_link) + getString(R.string.api_request) + getString(R.string.api_ending),
            ModsList::class.java,
            null,
            ModsLoadedCallback(this),
            ModsLoadFailedCallback(this)
        )
        // Stopping inside the finished listener tears the queue down after its one request,
        // whether that request succeeded or failed.
        modQueue.addRequestFinishedListener<Any> { modQueue.stop() }
        modQueue.add(modRequest)

        val adQueue: RequestQueue = Volley.newRequestQueue(this)
        val adRequest = ObjectRequest(
            getString(R.string.api_ads) + getString(R.string.api_ads_request),
            AppsAdList::class.java,
            null,
            AdsListCallback,
            EmptyErrorCallback
        )
        adQueue.addRequestFinishedListener<Any> { adQueue.stop() }
        adQueue.add(adRequest)
    }

    override fun onDestroy() {
        sharedPref.edit().putInt("lastStart", Calendar.getInstance().get(Calendar.DAY_OF_WEEK)).apply()
        super.onDestroy()
    }
}
