package app.download

import java.math.RoundingMode

class DownloadPercentUpdater(
    private val holder: DownloadProgress
): (m.a.a.b) -> Unit {

    override fun invoke(progress: m.a.a.b) {

        val percentHolder = holder.percent

        if(progress.c)
            error("Chunked can not get percent!")

        val offset = progress.b
        val size = progress.a()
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
        percentHolder.i(percentInt)
    }
}
