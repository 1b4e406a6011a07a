/*
 * Fetches public profiles for a login through GetPublicProfilesUC and hands them to the attached
 * PublicProfilesView. Every view call is a safe call, so a result that arrives while no view is
 * attached is dropped.
 */
package me.mitaro.presentation.auth.public_profiles

import javax.inject.Inject

import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.PublicProfile
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.GetPublicProfilesUC
import me.mitaro.presentation.base.BasePresenter

class PublicProfilesPresenter @Inject constructor(
        private val getPublicProfilesUC: GetPublicProfilesUC
) : BasePresenter<PublicProfilesView>() {

    fun getProfiles(login: String) {
        getPublicProfilesUC.execute(GetPublicProfilesUC.Params(login), object: BaseObserver<ArrayList<PublicProfile>>(){
            override fun onSuccess(data: ArrayList<PublicProfile>) {
                // Only a list of exactly one profile goes to singleProfile, and 0 results also go
                // to multipleProfiles as an empty list.
                if (data.size == 1){
                    view?.singleProfile(data[0])
                } else {
                    view?.multipleProfiles(data)
                }
            }

            override fun onBackendError(exception: BackendResponseException) {
                view?.showBackendError(exception)
            }

            // Loading changes are ignored here, since this view extends BaseView and has no
            // loading methods.
            override fun onLoading(isLoading: Boolean) {
            }

            override fun onError(exception: Exception) {
                view?.showError(exception)
            }

        })
    }

    /**
     * Base cleanup runs first, and then the use case is unsubscribed.
     */
    override fun destroy() {
        super.destroy()
        getPublicProfilesUC.unsubscribe()
    }
}
