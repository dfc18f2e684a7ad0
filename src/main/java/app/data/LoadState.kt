package app.data

/** How the mods list load ended. */
enum class LoadState {
    SUCCESS,
    ERROR
}
