package unnamed

/** One item of a wallpaper theme's list. */
class ThemeItem {
    var title: String = ""
}
