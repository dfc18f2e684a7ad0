package app.download.core.model

import java.io.File

/** Where a download goes: [fileName] in [directory]. */
class DownloadTarget(
    @JvmField val directory: File,
    @JvmField val fileName: String
)
