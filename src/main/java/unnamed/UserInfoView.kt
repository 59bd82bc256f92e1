/*
 * Combines DramaHomeCallback and BaseView without adding members.
 */
package unnamed

interface UserInfoView : DramaHomeCallback, BaseView
