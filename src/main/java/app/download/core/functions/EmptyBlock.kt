package app.download.core.functions

/** A block that does nothing: the default of DownloadFileUtilsKt.recreate. */
object EmptyBlock : () -> Unit {
    override fun invoke() = Unit
}
