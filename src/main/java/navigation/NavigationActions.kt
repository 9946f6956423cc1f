package navigation

/**
 * Screens a page can open; the implementation decides what a logged-out user sees instead.
 */
interface NavigationActions {
    fun openUgcDetail(shareId: String)

    fun openRoleDetail(userId: String)

    fun openChapterDetail(shareId: String, userId: String, playId: String)
}
