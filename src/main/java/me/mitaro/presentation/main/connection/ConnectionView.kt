/*
 * Callbacks the connection presenter invokes to show or hide connectivity states.
 */
package me.mitaro.presentation.main.connection

import me.mitaro.presentation.base.BaseView

interface ConnectionView : BaseView {
    fun showConnectionAvailable()
    fun hideConnectionAvailable()
    fun showConnectionLost()
}
