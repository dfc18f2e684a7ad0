/*
 * Downloads a file on an IO thread into a temporary file, which is renamed to the target only
 * after a full read. BodyRange progress flows through a Flowable to DownloadPercentUpdater on the
 * main thread. Errors go to DownloadErrorHandler and completion goes to DownloadCompletionHandler,
 * while subscription holds the running download.
 */
package app.download

import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import app.body.BodyRange
import app.download.core.functions.EmptyBlock
import app.download.core.model.DownloadTarget
import app.download.util.DownloadFileUtilsKt
import com.welreno.plasticmop.logic.data.DownloadFile
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.FileOutputStream
import java.io.IOException

class DownloadProgress(
    private val context: Context
) {

    val percent = MutableLiveData<Int>()
    var subscription: Disposable? = null

    /**
     * Downloads [file] into the app's external Downloads folder as its name, posting the percent
     * done; [callback] gets (true, name) when the file is there and (false, "") when it failed.
     */
    fun startDownload(file: DownloadFile, callback: (Boolean, String) -> Unit) {
        DownloadFileUtilsKt.dispose(subscription)
        // getExternalFilesDir returns null when shared storage is unavailable; the !! then throws
        // here, on the caller's thread, before any callback runs.
        val target = DownloadTarget(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!, file.name)
        val percentUpdater = DownloadPercentUpdater(this)
        val errorHandler = DownloadErrorHandler(callback)
        val completionHandler = DownloadCompletionHandler(callback, file)
        // Flowable.create hands any exception thrown by download to onError. LATEST keeps only the
        // newest BodyRange when the main thread falls behind.
        subscription = Flowable.create<BodyRange>({ download(file.url, target, it) }, BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(percentUpdater::invoke, errorHandler::invoke, completionHandler::invoke)
    }

    private fun download(url: String, target: DownloadTarget, emitter: FlowableEmitter<BodyRange>) {
        // Retrofit needs a base URL ending in '/', so the URL up to and including its last '/' is
        // used, and @Url then requests the full URL. execute blocks, which is why this runs on the
        // IO scheduler.
        val response = Retrofit.Builder()
            .baseUrl(url.substringBeforeLast('/') + "/")
            .build()
            .create(FileApi::class.java)
            .download(url)
            .execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()} for $url")
        val totalSize = DownloadFileUtilsKt.contentLength(response)
        val file = DownloadFileUtilsKt.getFile(target)
        val tmp = DownloadFileUtilsKt.getTempFile(file)
        DownloadFileUtilsKt.recreate(tmp, 0, EmptyBlock)
        var offset = 0L
        body.byteStream().use { input ->
            FileOutputStream(tmp).use { output ->
                val buffer = ByteArray(8192)
                var read = input.read(buffer)
                // isCancelled turns true once the subscriber disposes, which stops reading
                // mid-body.
                while (read >= 0 && !emitter.isCancelled) {
                    output.write(buffer, 0, read)
                    offset += read
                    // without a length there is no percent to tell
                    if (totalSize >= 0) emitter.onNext(BodyRange(offset, totalSize))
                    read = input.read(buffer)
                }
            }
        }
        // A cancelled download ends silently, with no rename and no onComplete, and the partial
        // temporary file stays on disk.
        if (emitter.isCancelled) return
        // A failed rename throws, so the subscriber gets onError instead of completion.
        if (!tmp.renameTo(file)) throw IOException("Can not move the download to $file")
        emitter.onComplete()
    }

    private interface FileApi {
        @Streaming
        @GET
        fun download(@Url url: String): Call<ResponseBody>
    }
}
