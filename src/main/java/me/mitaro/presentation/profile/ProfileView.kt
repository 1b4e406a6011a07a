/*
 * Lets the presenter push a loaded profile or an update-error message to its screen.
 */
package me.mitaro.presentation.profile

import me.mitaro.domain.models.Profile
import me.mitaro.presentation.base.BaseLoadingView

interface ProfileView : BaseLoadingView {
    fun setProfile(profile: Profile)
    fun showProfileUpdatingError()
}
