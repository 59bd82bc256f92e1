/*
 * Mutable holder for one item's display text, links, level and enabled flag.
 */
package unnamed

class AppInfo {

    var title: String = ""
    var imageUrl: String? = ""
    var subtitle: String? = ""
    var linkUrl: String? = ""
    var extra: String? = ""

    var level: Int = 1
    var enabled: Boolean = true

}
