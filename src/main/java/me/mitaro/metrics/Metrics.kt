/*
 * Gives screens one call per user action to record in analytics, with no arguments and no return
 * value. Each event method sends a fixed event name through the injected Firebase wrapper. Only
 * setUserInfo and clearUserInfo go to the Crashlytics wrapper instead, to tag or untag crash
 * reports with the signed-in user. The class holds no state of its own. Call order between methods
 * does not matter, but the Firebase wrapper must already exist, which requires its initialize step
 * to have run.
 */
package me.mitaro.metrics

import me.mitaro.domain.models.Profile
import me.mitaro.metrics.services.Crashlytics
import me.mitaro.metrics.services.Firebase

/**
 * Event strings do not always match method names; for example, dealsOpenDealCalls logs
 * calls_opened and chatMessageReceived logs deals_chat_receive. Reports are keyed on these
 * strings, so renaming a method is harmless, but editing a string splits the event's history.
 */
class Metrics(private val firebase: Firebase, private val crashlytics: Crashlytics) {

    fun tabChatSelected() {
        firebase.logEvent("common_tab_chat_selected")
    }

    fun tabCallsSelected() {
        firebase.logEvent("common_tab_calls_selected")
    }

    fun chatOpenedFromPush() {
        firebase.logEvent("common_push_chat")
    }

    fun entryBecomePartner() {
        firebase.logEvent("reg_to_be_partner");
    }

    fun entrySignIn() {
        firebase.logEvent("reg_authorize");
    }

    fun dealsDealActivate() {
        firebase.logEvent("my_promotions_activate")
    }

    fun dealsDealDetails() {
        firebase.logEvent("my_promotions_promotion_details")
    }

    fun dealsDealStatistics() {
        firebase.logEvent("my_promotions_statistics")
    }

    fun dealsArchive() {
        firebase.logEvent("my_promotions_archive")
    }

    fun dealsChangePartner() {
        firebase.logEvent("my_promotions_change_company")
    }

    fun dealsOpenDealCalls() {
        firebase.logEvent("calls_opened");
    }

    fun manualActivationContinue() {
        firebase.logEvent("activation_continue")
    }

    fun manualActivationPromocode() {
        firebase.logEvent("activation_promocode")
    }

    fun manualActivationBackToActivation() {
        firebase.logEvent("activation_back_to_activation")
    }

    fun qrActivationClose() {
        firebase.logEvent("activation_qr_close")
    }

    fun qrActivationChangeCamera() {
        firebase.logEvent("activation_qr_change_camera")
    }

    fun qrActivationLight() {
        firebase.logEvent("activation_qr_light")
    }

    fun qrActivationBackToQR() {
        firebase.logEvent("activation_qr_back_to_qr")
    }

    fun activationActivate() {
        firebase.logEvent("activation_activate_code")
    }

    fun activationBackToMain() {
        firebase.logEvent("activation_back_to_main")
    }

    /**
     * Crash reports after this call carry the profile's numeric id, which Crashlytics turns into
     * text, so id 57 is stored as "57".
     */
    fun setUserInfo(profile: Profile) {
        crashlytics.setUserId(profile.id)
    }

    /**
     * Overwrites the id set by setUserInfo, so crashes after logout are not linked to the previous
     * profile.
     */
    fun clearUserInfo() {
        crashlytics.clearUserId()
    }

    fun profileLogout() {
        firebase.logEvent("profile_quit")
    }

    fun chatOpened() {
        firebase.logEvent("chat_chat_opened")
    }

    fun chatMessageSend() {
        firebase.logEvent("chat_message_send")
    }

    fun chatMessageSendSuccess() {
        firebase.logEvent("chat_message_send_success")
    }

    fun chatMessageSendFail() {
        firebase.logEvent("chat_message_send_fail")
    }

    fun chatMessageReceived() {
        firebase.logEvent("deals_chat_receive")
    }

    fun chatAddOperator() {
        firebase.logEvent("chat_add_staff")
    }

    fun chatAddOperatorSuccess() {
        firebase.logEvent("chat_add_staff_success");
    }

    fun chatAddOperatorFail() {
        firebase.logEvent("chat_add_staff_fail");
    }

    fun chatMessageReceivedFromOperator() {
        firebase.logEvent("deals_chat_help_send")
    }

    fun chatPhotoSendSuccess() {
        firebase.logEvent("chat_photo_send_success");
    }

    fun chatPhotoSendFail() {
        firebase.logEvent("chat_photo_send_fail");
    }

}
