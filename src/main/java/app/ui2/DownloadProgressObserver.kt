package app.ui2

import com.welreno.plasticmop.ui.ModFragment
import app.live.o_2

class DownloadProgressObserver(
    private val fragment: ModFragment,
    private val prefix: String
): o_2<Int> {

    override fun a(percent: Int?) {
        fragment.downloadButton?.text =
            "$prefix $percent%"
    }
}
