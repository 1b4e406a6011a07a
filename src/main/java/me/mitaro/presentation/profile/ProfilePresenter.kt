/*
 * Loads the profile through GetProfileUC and forwards each outcome to the attached ProfileView.
 * Loading state maps to showLoading or hideLoading, and success maps to setProfile. Both error
 * callbacks call showProfileUpdatingError, and backend failures are also passed to
 * showBackendError. destroy unsubscribes the use case after the base cleanup.
 */
package me.mitaro.presentation.profile

import javax.inject.Inject

import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.Profile
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.BaseUC
import me.mitaro.domain.usecases.GetProfileUC
import me.mitaro.presentation.base.BasePresenter

class ProfilePresenter @Inject constructor(
        private val getProfileUC: GetProfileUC
) : BasePresenter<ProfileView>() {

    fun getProfile() {
        getProfileUC.execute(BaseUC.None(), object: BaseObserver<Profile>() {
            override fun onLoading(isLoading: Boolean) {
                if (isLoading) view?.showLoading()
                else if (!isLoading) view?.hideLoading()
            }

            override fun onSuccess(data: Profile) {
                view?.setProfile(data)
            }

            override fun onBackendError(exception: BackendResponseException) {
                view?.showProfileUpdatingError()
                view?.showBackendError(exception)
            }

            // Non-backend failures show only the inline message, with no showBackendError call.
            override fun onError(exception: Exception) {
                view?.showProfileUpdatingError()
            }
        })
    }

    override fun destroy() {
        super.destroy()
        getProfileUC.unsubscribe()
    }

}
