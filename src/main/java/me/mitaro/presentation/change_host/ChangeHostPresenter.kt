/*
 * Connects a host-picking screen to two use cases. showChangeHostDialog asks
 * GetSelectedHostIndexUC which of the given hosts is selected, then has the view show the list
 * with that index. changeHost stores the chosen host through SetHostUC and calls hostChanged on
 * success. Backend failures and other errors go to separate view methods. Every result goes
 * through the nullable view, so a result that arrives while no view is attached is dropped.
 */
package me.mitaro.presentation.change_host

import javax.inject.Inject

import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.usecases.BaseObserver
import me.mitaro.domain.usecases.GetSelectedHostIndexUC
import me.mitaro.domain.usecases.SetHostUC
import me.mitaro.presentation.base.BasePresenter

class ChangeHostPresenter @Inject constructor(private val getSelectedHostIndexUC: GetSelectedHostIndexUC,
                                              private val setHostUC: SetHostUC): BasePresenter<ChangeHostView>() {

    fun showChangeHostDialog(hosts: Array<String>) {
        getSelectedHostIndexUC.execute(GetSelectedHostIndexUC.Params(hosts), object : BaseObserver<Int>(){
            override fun onSuccess(data: Int) {
                // The array is turned into a list because the view takes a List, and data is the
                // selected position within hosts.
                view?.showChangeHostDialog(hosts.toMutableList(), data)
            }

            override fun onBackendError(exception: BackendResponseException) {
                view?.showBackendError(exception)
            }

            override fun onError(exception: Exception) {
                view?.showError(exception)
            }

            override fun onLoading(isLoading: Boolean) {
            }
        })
    }

    fun showNewHostDialog() {
        view?.showNewHostDialog()
    }

    fun changeHost(host: String) {
        setHostUC.execute(SetHostUC.Params(host), object : BaseObserver<Unit>(){
            override fun onSuccess(data: Unit) {
                view?.hostChanged()
            }

            override fun onBackendError(exception: BackendResponseException) {
                view?.showBackendError(exception)
            }

            override fun onError(exception: Exception) {
                view?.showError(exception)
            }

            override fun onLoading(isLoading: Boolean) {
            }
        })
    }
}
