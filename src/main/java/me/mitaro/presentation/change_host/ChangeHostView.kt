/*
 * Screen side of host switching, driven by ChangeHostPresenter.
 */
package me.mitaro.presentation.change_host

import me.mitaro.presentation.base.BaseView

interface ChangeHostView: BaseView {

    fun showChangeHostDialog(hosts: List<String>, index: Int)

    fun showNewHostDialog()

    fun hostChanged()
}
