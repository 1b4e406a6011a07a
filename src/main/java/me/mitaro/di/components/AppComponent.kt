/*
 * Declares the application-wide Dagger graph, built from five modules whose @Singleton bindings
 * exist once per component instance. The getter methods hand repositories, metrics, use cases and
 * the Centrifuge client to code that Dagger does not inject. The inject methods fill the @Inject
 * members of the listed activities and fragments. Because AppModule takes an Application in its
 * constructor, the component cannot be created unless an AppModule instance is passed to its
 * builder.
 */
package me.mitaro.di.components

import dagger.Component

import javax.inject.Singleton

import me.mitaro.data.chat.ws.Centrifuge
import me.mitaro.di.modules.AppModule
import me.mitaro.di.modules.ChatModule
import me.mitaro.di.modules.MerchantModule
import me.mitaro.di.modules.MetricsModule
import me.mitaro.di.modules.NetworkModule
import me.mitaro.domain.repository.app.AppRepository
import me.mitaro.domain.repository.chat.ChatRepository
import me.mitaro.domain.repository.merchant.MerchantRepository
import me.mitaro.domain.usecases.GetChatTokenUC
import me.mitaro.domain.usecases.RefreshTokensUC
import me.mitaro.domain.usecases.SyncPushTokenUC
import me.mitaro.metrics.Metrics
import me.mitaro.presentation.archive.ArchiveActivity
import me.mitaro.presentation.auth.check_login.CheckLoginActivity
import me.mitaro.presentation.auth.confirm_login.ConfirmLoginActivity
import me.mitaro.presentation.auth.public_profiles.PublicProfilesActivity
import me.mitaro.presentation.auth.reset_password.ResetPasswordActivity
import me.mitaro.presentation.auth.sign_in.email.SignInEmailActivity
import me.mitaro.presentation.become_partner.BecomePartnerActivity
import me.mitaro.presentation.calls.CallsFragment
import me.mitaro.presentation.chat.detail.ChatActivity
import me.mitaro.presentation.chat.list.ChatsFragment
import me.mitaro.presentation.deals.DealsFragment
import me.mitaro.presentation.entry.EntryActivity
import me.mitaro.presentation.main.MainActivity
import me.mitaro.presentation.profile.ProfileActivity
import me.mitaro.presentation.voucher_activation.VoucherActivationActivity
import me.mitaro.presentation.voucher_search.manual.ManualSearchActivity
import me.mitaro.presentation.voucher_search.qr_scanner.QRScannerActivity

@Singleton
@Component(modules = [AppModule::class, NetworkModule::class, MerchantModule::class, ChatModule::class, MetricsModule::class])
interface AppComponent {
    fun appRepository(): AppRepository
    fun merchantRepository(): MerchantRepository
    fun chatRepository(): ChatRepository

    fun metrics(): Metrics

    /**
     * Each getter returns the binding Dagger resolves for that type, so a scoped binding returns
     * the same object on every call.
     */
    fun refreshTokenUC(): RefreshTokensUC
    fun getChatTokenUC(): GetChatTokenUC

    fun syncPushTokenUC(): SyncPushTokenUC

    fun centrifuge(): Centrifuge

    /**
     * Members injection follows the declared parameter type, so passing a subclass fills only the
     * members that this type and its supertypes declare.
     */
    fun inject(fragment: DealsFragment)
    fun inject(fragment: CallsFragment)

    fun inject(fragment: ChatsFragment)

    fun inject(activity: ArchiveActivity)
    fun inject(activity: ChatActivity)
    fun inject(activity: EntryActivity)
    fun inject(activity: SignInEmailActivity)
    fun inject(activity: MainActivity)
    fun inject(activity: BecomePartnerActivity)
    fun inject(activity: VoucherActivationActivity)

    fun inject(activity: PublicProfilesActivity)

    fun inject(activity: ProfileActivity)
    fun inject(activity: CheckLoginActivity)
    fun inject(activity: ConfirmLoginActivity)
    fun inject(activity: ResetPasswordActivity)
    fun inject(activity: ManualSearchActivity)
    fun inject(activity: QRScannerActivity)

}
