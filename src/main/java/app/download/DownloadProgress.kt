package app.download

import android.content.Context

class DownloadProgress(
    private val context: Context
) {

    val percent = q.n.n<Int>()
    var subscription: t.a.l.b? = null

}
