/*
 * Converts each BodyRange into a whole percent and posts it to the holder's percent LiveData.
 */
package app.download

import app.body.BodyRange
import java.math.RoundingMode

class DownloadPercentUpdater(
    private val holder: DownloadProgress
): (BodyRange) -> Unit {

    override fun invoke(progress: BodyRange) {

        val percentHolder = holder.percent

        // Chunked ranges throw IllegalStateException instead of posting a percent.
        if(progress.chunked)
            error("Chunked can not get percent!")

        val offset = progress.offset
        val size = progress.getTotalSize()
        // Rounds offset*100/size to two decimals HALF_UP, and toInt then truncates: offset 2 of
        // size 3 gives 66.67, posted as 66. A size of zero or less posts 0.
        val percent = if(size <= 0L)
            0.0
            else
                (offset * 100.0).toString()
                    .toBigDecimal()
                    .divide(
                        (size * 1.0)
                            .toString()
                            .toBigDecimal(),
                        2,
                        RoundingMode.HALF_UP
                    )
                    .toDouble()

        val percentInt = percent.toInt()
        percentHolder.postValue(percentInt)
    }
}
