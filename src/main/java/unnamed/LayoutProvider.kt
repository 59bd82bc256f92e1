/*
 * Type alias: LayoutProvider is another name for BaseView, not a new type.
 */
package unnamed

typealias LayoutProvider = BaseView
