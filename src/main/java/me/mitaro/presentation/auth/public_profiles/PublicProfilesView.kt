/*
 * Callbacks the public-profiles presenter calls: one for a single matching profile and one for any
 * other count.
 */
package me.mitaro.presentation.auth.public_profiles

import me.mitaro.domain.models.PublicProfile
import me.mitaro.presentation.base.BaseView

interface PublicProfilesView : BaseView {
    fun multipleProfiles(profiles: ArrayList<PublicProfile>)
    fun singleProfile(profile: PublicProfile)
}
