/*
 * View contract adding loading show/hide calls to error reporting.
 */
package me.mitaro.presentation.base

interface BaseLoadingView : BaseView {
    fun showLoading()
    fun hideLoading()
}
