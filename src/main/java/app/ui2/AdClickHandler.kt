/*
 * Opens an ad's URL with an ACTION_VIEW intent started from the fragment; an empty URL does
 * nothing. startActivity throws ActivityNotFoundException when no installed app can handle the
 * URL.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import com.welreno.plasticmop.ui.MainFragment
import com.welreno.plasticmop.util.advert.AppsAd

class AdClickHandler(
    private val fragment: MainFragment
): (AppsAd) -> Unit {

    override fun invoke(ad: AppsAd) {
        if(ad.url.isNotEmpty())
            fragment
                .startActivity(
                    Intent(
                        Intent
                            .ACTION_VIEW,
                        Uri.parse(
                            ad.url
                        )
                    )
                )
    }
}
