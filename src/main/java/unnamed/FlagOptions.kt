/*
 * Holds thirteen independent on/off display flags, all false by default, in a mutable data class,
 * so copy, equality and hashing cover every flag. enableEssentials changes the flags in place
 * rather than returning a new instance.
 */
package unnamed

data class FlagOptions(var fullscreen: Boolean = false,
                       var animated: Boolean = false,
                       var dimBackground: Boolean = false,
                       var hapticFeedback: Boolean = false,
                       var autoRotate: Boolean = false,
                       var keepScreenOn: Boolean = false,
                       var visibleOnStart: Boolean = false,
                       var draggable: Boolean = false,
                       var swipeable: Boolean = false,
                       var shadow: Boolean = false,
                       var roundCorners: Boolean = false,
                       var blurBackground: Boolean = false,
                       var elevated: Boolean = false,
) {
    /**
     * Only ever sets its four flags to true and leaves the other nine as they were, so calling it
     * twice has the same effect as once.
     */
    fun enableEssentials() {
        fullscreen = true
        autoRotate = true
        keepScreenOn = true
        visibleOnStart = true
    }
}
