/*
 * Holds a nullable view reference from attachView until destroy. attachView stores the view before
 * calling the onViewAttached hook, so the hook can use it. After destroy, view is null.
 */
package me.mitaro.presentation.base

open class BasePresenter<T : BaseView> {

    var view: T? = null
        protected set

    private var isAttached = false

    fun attachView(view: T) {
        this.view = view
        this.isAttached = true
        onViewAttached()
    }

    private fun detachView() {
        if (this.view == null) return
        this.view = null
        this.isAttached = false
    }
    
    open fun destroy() {
        detachView()
    }

    protected open fun onViewAttached() {}
}
