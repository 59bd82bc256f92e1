/*
 * Callback that receives a nullable UserInfo2 on success or a nullable message on failure.
 */
package unnamed

interface UserInfoRequestCallback {
    fun onSuccess(info: UserInfo2?)
    fun onFailure(s: String?)
}
