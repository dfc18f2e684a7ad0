/*
 * Holds an offset and total size; getTotalSize throws IllegalStateException while chunked is true.
 */
package app.body

class BodyRange(
    var offset: Long = 0,
    @JvmField var totalSize: Long = 0,
    var chunked: Boolean = false
) {
    fun getTotalSize(): Long {
        check(!chunked) { "Chunked can not get totalSize!" }
        return totalSize
    }
}
