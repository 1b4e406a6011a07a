/*
 * Builds and holds the app's object graph: it turns four module instances into a chain of cached
 * providers, then uses them to wire presenters and use cases into activities and fragments. The
 * constructor runs initialize once, before any accessor or inject call can happen, and every other
 * method reads the provider fields it fills. Repositories, network clients, the Centrifuge client
 * and Metrics are each created on first demand and then shared. Use cases and presenters are built
 * anew on every request, each with its own copies but the same shared repositories. Instances come
 * only from Builder.build.
 */
package me.mitaro.di.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.github.bratara.centrifuge.ClientEventListener;
import io.github.bratara.centrifuge.ClientOptions;

import javax.inject.Provider;

import me.mitaro.data.app.datasources.AppLocalDataSource;
import me.mitaro.data.app.datasources.prefs.AppSharedPrefs;
import me.mitaro.data.chat.api.ChatApi;
import me.mitaro.data.chat.datasources.ChatLocalDataSource;
import me.mitaro.data.chat.datasources.ChatRemoteDataSource;
import me.mitaro.data.chat.datasources.prefs.ChatSharedPrefs;
import me.mitaro.data.chat.ws.Centrifuge;
import me.mitaro.data.chat.ws.UserSubscriptionListener;
import me.mitaro.data.merchant.api.MerchantApi;
import me.mitaro.data.merchant.api.RefreshApi;
import me.mitaro.data.merchant.datasources.MerchantLocalDataSource;
import me.mitaro.data.merchant.datasources.MerchantRemoteDataSource;
import me.mitaro.data.merchant.datasources.prefs.MerchantSharedPrefs;
import me.mitaro.data.support.RequestInterceptor;
import me.mitaro.data.support.ResponseInterceptor;
import me.mitaro.data.support.UserAgentInterceptor;
import me.mitaro.di.modules.AppModule;
import me.mitaro.di.modules.AppModule_AppLocalDataSourceFactory;
import me.mitaro.di.modules.AppModule_AppRepositoryFactory;
import me.mitaro.di.modules.AppModule_AppSharedPreferencesFactory;
import me.mitaro.di.modules.AppModule_ApplicationFactory;
import me.mitaro.di.modules.AppModule_BaseUrlFactory;
import me.mitaro.di.modules.AppModule_SharedPreferencesFactory;
import me.mitaro.di.modules.ChatModule;
import me.mitaro.di.modules.ChatModule_ChatApiFactory;
import me.mitaro.di.modules.ChatModule_ChatLocalDataSourceFactory;
import me.mitaro.di.modules.ChatModule_ChatRemoteDataSourceFactory;
import me.mitaro.di.modules.ChatModule_ChatRepositoryFactory;
import me.mitaro.di.modules.ChatModule_ChatSharedPrefsFactory;
import me.mitaro.di.modules.ChatModule_SharedPrefsFactory;
import me.mitaro.di.modules.MerchantModule;
import me.mitaro.di.modules.MerchantModule_MerchantApiFactory;
import me.mitaro.di.modules.MerchantModule_MerchantLocalDataSourceFactory;
import me.mitaro.di.modules.MerchantModule_MerchantRemoteDataSourceFactory;
import me.mitaro.di.modules.MerchantModule_MerchantRepositoryFactory;
import me.mitaro.di.modules.MerchantModule_MerchantSharedPreferencesFactory;
import me.mitaro.di.modules.MerchantModule_RefreshApiFactory;
import me.mitaro.di.modules.MerchantModule_SharedPreferencesFactory;
import me.mitaro.di.modules.MetricsModule;
import me.mitaro.di.modules.MetricsModule_ProvidesCrashlyticsFactory;
import me.mitaro.di.modules.MetricsModule_ProvidesFirebaseFactory;
import me.mitaro.di.modules.MetricsModule_ProvidesMetricsFactory;
import me.mitaro.di.modules.NetworkModule;
import me.mitaro.di.modules.NetworkModule_CacheFactory;
import me.mitaro.di.modules.NetworkModule_CentrifugeFactory;
import me.mitaro.di.modules.NetworkModule_ClientEventListenerFactory;
import me.mitaro.di.modules.NetworkModule_ClientOptionsFactory;
import me.mitaro.di.modules.NetworkModule_DefaultOkHttpClientFactory;
import me.mitaro.di.modules.NetworkModule_DefaultRetrofitFactory;
import me.mitaro.di.modules.NetworkModule_GsonConverterFactoryFactory;
import me.mitaro.di.modules.NetworkModule_GsonFactory;
import me.mitaro.di.modules.NetworkModule_HttpLoggingInterceptorFactory;
import me.mitaro.di.modules.NetworkModule_RefreshOkHttpClientFactory;
import me.mitaro.di.modules.NetworkModule_RefreshRetrofitFactory;
import me.mitaro.di.modules.NetworkModule_RequestInterceptorFactory;
import me.mitaro.di.modules.NetworkModule_ResponseInterceptorFactory;
import me.mitaro.di.modules.NetworkModule_StethoInterceptorFactory;
import me.mitaro.di.modules.NetworkModule_UserAgentInterceptorFactory;
import me.mitaro.di.modules.NetworkModule_UserSubscriptionListenerFactory;
import me.mitaro.domain.repository.app.AppRepository;
import me.mitaro.domain.repository.chat.ChatRepository;
import me.mitaro.domain.repository.merchant.MerchantRepository;
import me.mitaro.domain.usecases.ActivateVoucherUC;
import me.mitaro.domain.usecases.AddOperatorUC;
import me.mitaro.domain.usecases.AuthWithEmailAndPasswordUC;
import me.mitaro.domain.usecases.AuthWithHashAndCodeUC;
import me.mitaro.domain.usecases.CheckAccessToSignInUC;
import me.mitaro.domain.usecases.CheckLoginUC;
import me.mitaro.domain.usecases.ConnectToCentrifugeUC;
import me.mitaro.domain.usecases.FilterCallsUC;
import me.mitaro.domain.usecases.FindVoucherUC;
import me.mitaro.domain.usecases.GetCallsUC;
import me.mitaro.domain.usecases.GetCategoriesUC;
import me.mitaro.domain.usecases.GetChatTokenUC;
import me.mitaro.domain.usecases.GetChatsUC;
import me.mitaro.domain.usecases.GetDealsUC;
import me.mitaro.domain.usecases.GetMessagesUC;
import me.mitaro.domain.usecases.GetPartnersUC;
import me.mitaro.domain.usecases.GetProfileUC;
import me.mitaro.domain.usecases.GetPublicProfilesUC;
import me.mitaro.domain.usecases.GetSelectedHostIndexUC;
import me.mitaro.domain.usecases.GetTownsUC;
import me.mitaro.domain.usecases.GetVoucherByIdUC;
import me.mitaro.domain.usecases.LogoutUC;
import me.mitaro.domain.usecases.MarkMessageReadUC;
import me.mitaro.domain.usecases.RefreshTokensUC;
import me.mitaro.domain.usecases.RequestCodeUC;
import me.mitaro.domain.usecases.ResendCodeUC;
import me.mitaro.domain.usecases.SendImagesMessageUC;
import me.mitaro.domain.usecases.SendMessageUC;
import me.mitaro.domain.usecases.SendPartnershipProposalUC;
import me.mitaro.domain.usecases.SetHostUC;
import me.mitaro.domain.usecases.SyncPushTokenUC;
import me.mitaro.domain.usecases.UploadAttachmentUC;
import me.mitaro.metrics.Metrics;
import me.mitaro.metrics.services.Crashlytics;
import me.mitaro.metrics.services.Firebase;
import me.mitaro.presentation.archive.ArchiveActivity;
import me.mitaro.presentation.archive.ArchiveActivity_MembersInjector;
import me.mitaro.presentation.auth.check_login.CheckLoginActivity;
import me.mitaro.presentation.auth.check_login.CheckLoginActivity_MembersInjector;
import me.mitaro.presentation.auth.check_login.CheckLoginPresenter;
import me.mitaro.presentation.auth.confirm_login.ConfirmLoginActivity;
import me.mitaro.presentation.auth.confirm_login.ConfirmLoginActivity_MembersInjector;
import me.mitaro.presentation.auth.confirm_login.ConfirmLoginPresenter;
import me.mitaro.presentation.auth.logout.LogoutPresenter;
import me.mitaro.presentation.auth.public_profiles.PublicProfilesActivity;
import me.mitaro.presentation.auth.public_profiles.PublicProfilesActivity_MembersInjector;
import me.mitaro.presentation.auth.public_profiles.PublicProfilesPresenter;
import me.mitaro.presentation.auth.request_code.RequestCodePresenter;
import me.mitaro.presentation.auth.resend_code.ResendCodePresenter;
import me.mitaro.presentation.auth.reset_password.ResetPasswordActivity;
import me.mitaro.presentation.auth.reset_password.ResetPasswordActivity_MembersInjector;
import me.mitaro.presentation.auth.reset_password.ResetPasswordPresenter;
import me.mitaro.presentation.auth.sign_in.email.SignInEmailActivity;
import me.mitaro.presentation.auth.sign_in.email.SignInEmailActivity_MembersInjector;
import me.mitaro.presentation.auth.sign_in.email.SignInEmailPresenter;
import me.mitaro.presentation.become_partner.BecomePartnerActivity;
import me.mitaro.presentation.become_partner.BecomePartnerActivity_MembersInjector;
import me.mitaro.presentation.become_partner.BecomePartnerPresenter;
import me.mitaro.presentation.become_partner.categories.CategoriesPresenter;
import me.mitaro.presentation.become_partner.towns.TownsPresenter;
import me.mitaro.presentation.calls.CallsFragment;
import me.mitaro.presentation.calls.CallsFragment_MembersInjector;
import me.mitaro.presentation.calls.CallsPresenter;
import me.mitaro.presentation.calls.deals_filter.DealsFilterPresenter;
import me.mitaro.presentation.change_host.ChangeHostPresenter;
import me.mitaro.presentation.chat.detail.ChatActivity;
import me.mitaro.presentation.chat.detail.ChatActivity_MembersInjector;
import me.mitaro.presentation.chat.detail.ChatPresenter;
import me.mitaro.presentation.chat.list.ChatsFragment;
import me.mitaro.presentation.chat.list.ChatsFragment_MembersInjector;
import me.mitaro.presentation.chat.list.ChatsPresenter;
import me.mitaro.presentation.deals.DealsFragment;
import me.mitaro.presentation.deals.DealsFragment_MembersInjector;
import me.mitaro.presentation.deals.DealsPresenter;
import me.mitaro.presentation.entry.EntryActivity;
import me.mitaro.presentation.entry.EntryActivity_MembersInjector;
import me.mitaro.presentation.main.MainActivity;
import me.mitaro.presentation.main.MainActivity_MembersInjector;
import me.mitaro.presentation.main.MainPresenter;
import me.mitaro.presentation.main.connection.ConnectionPresenter;
import me.mitaro.presentation.main.partners.PartnersPresenter;
import me.mitaro.presentation.profile.ProfileActivity;
import me.mitaro.presentation.profile.ProfileActivity_MembersInjector;
import me.mitaro.presentation.profile.ProfilePresenter;
import me.mitaro.presentation.voucher_activation.VoucherActivationActivity;
import me.mitaro.presentation.voucher_activation.VoucherActivationActivity_MembersInjector;
import me.mitaro.presentation.voucher_activation.VoucherActivationPresenter;
import me.mitaro.presentation.voucher_search.manual.ManualSearchActivity;
import me.mitaro.presentation.voucher_search.manual.ManualSearchActivity_MembersInjector;
import me.mitaro.presentation.voucher_search.manual.ManualSearchPresenter;
import me.mitaro.presentation.voucher_search.qr_scanner.QRScannerActivity;
import me.mitaro.presentation.voucher_search.qr_scanner.QRScannerActivity_MembersInjector;
import me.mitaro.presentation.voucher_search.qr_scanner.QRScannerPresenter;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every provider field is wrapped in DoubleCheck by initialize, so it yields one object per
 * component, not per process. Two DaggerAppComponent instances would hold two separate sets of
 * repositories, HTTP clients and Centrifuge clients.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Built from the shared logging interceptor, so the socket client and both HTTP clients log
   * through the same interceptor object.
   */
  private Provider<ClientOptions> clientOptionsProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<ClientEventListener> clientEventListenerProvider;

  private Provider<UserSubscriptionListener> userSubscriptionListenerProvider;

  /**
   * A single Centrifuge client is shared by centrifuge(), ConnectToCentrifugeUC, ChatsPresenter,
   * ChatPresenter and LogoutUC. A connect in one place and a disconnect in another therefore act
   * on the same object.
   */
  private Provider<Centrifuge> centrifugeProvider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * Comes from the AppModule instance. It feeds the HTTP cache and all three SharedPreferences
   * providers, so it must be assigned before any of them in initialize.
   */
  private Provider<Application> applicationProvider;

  private Provider<Cache> cacheProvider;

  private Provider<RequestInterceptor> requestInterceptorProvider;

  private Provider<ResponseInterceptor> responseInterceptorProvider;

  private Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private Provider<StethoInterceptor> stethoInterceptorProvider;

  /**
   * Carries the cache and all five interceptors. The refresh client below is built with only three
   * of them and no cache.
   */
  private Provider<OkHttpClient> defaultOkHttpClientProvider;

  /**
   * Supplied by AppModule. It is distinct from sharedPreferencesProvider2 (MerchantModule) and
   * sharedPrefsProvider (ChatModule), and each of the three caches its own result.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<AppSharedPrefs> appSharedPreferencesProvider;

  private Provider<AppLocalDataSource> appLocalDataSourceProvider;

  private Provider<AppRepository> appRepositoryProvider;

  /**
   * Derived from the AppRepository. Because it is cached, the first URL read is kept, and both
   * Retrofit instances built from it use that value for the component's lifetime.
   */
  private Provider<String> baseUrlProvider;

  /**
   * Backs both MerchantApi and ChatApi, so the two APIs share one OkHttp client, cache and
   * interceptor chain.
   */
  private Provider<Retrofit> defaultRetrofitProvider;

  private Provider<MerchantApi> merchantApiProvider;

  /**
   * A second Retrofit over the reduced refresh client. It shares the same converter and base URL
   * as the default one.
   */
  private Provider<Retrofit> refreshRetrofitProvider;

  private Provider<RefreshApi> refreshApiProvider;

  private Provider<MerchantRemoteDataSource> merchantRemoteDataSourceProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider2;

  private Provider<MerchantSharedPrefs> merchantSharedPreferencesProvider;

  private Provider<MerchantLocalDataSource> merchantLocalDataSourceProvider;

  /**
   * The most widely used dependency. Nearly every merchant, auth and voucher use case below
   * receives this same instance.
   */
  private Provider<MerchantRepository> merchantRepositoryProvider;

  private Provider<SharedPreferences> sharedPrefsProvider;

  private Provider<ChatSharedPrefs> chatSharedPrefsProvider;

  private Provider<ChatLocalDataSource> chatLocalDataSourceProvider;

  private Provider<ChatApi> chatApiProvider;

  private Provider<ChatRemoteDataSource> chatRemoteDataSourceProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Receives only the user-agent, logging and Stetho interceptors. Calls made through RefreshApi
   * skip the request/response interceptors and the cache.
   */
  private Provider<OkHttpClient> refreshOkHttpClientProvider;

  private Provider<Firebase> providesFirebaseProvider;

  private Provider<Crashlytics> providesCrashlyticsProvider;

  /**
   * Combines the Firebase and Crashlytics providers. Its first get() also triggers creation of
   * both.
   */
  private Provider<Metrics> providesMetricsProvider;

  /**
   * Private, so Builder.build is the only way in. The build step has already checked appModule and
   * filled defaults, which means none of the four arguments is null here.
   */
  private DaggerAppComponent(
      AppModule appModuleParam, 
      MerchantModule merchantModuleParam, 
      ChatModule chatModuleParam, 
      MetricsModule metricsModuleParam) {

    // Must finish before any other method is called, since every accessor and inject path
    // dereferences the fields it sets.
    initialize(appModuleParam, merchantModuleParam, chatModuleParam, metricsModuleParam);
  }

  /**
   * Each call returns an empty Builder. Only appModule must be set before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each private get... method below builds a fresh object on every call. Only repositories,
   * Centrifuge and Metrics come from cached providers, so two presenters made here share those and
   * nothing else.
   */
  private GetSelectedHostIndexUC getGetSelectedHostIndexUC() {
    return new GetSelectedHostIndexUC(appRepositoryProvider.get());
  }

  private SetHostUC getSetHostUC() {
    return new SetHostUC(appRepositoryProvider.get());
  }

  /**
   * Both use cases wrap the same cached AppRepository. Host changes made through SetHostUC are
   * visible to GetSelectedHostIndexUC.
   */
  private ChangeHostPresenter getChangeHostPresenter() {
    return new ChangeHostPresenter(getGetSelectedHostIndexUC(), getSetHostUC());
  }

  private GetTownsUC getGetTownsUC() {
    return new GetTownsUC(merchantRepositoryProvider.get());
  }

  private TownsPresenter getTownsPresenter() {
    return new TownsPresenter(getGetTownsUC());
  }

  private GetCategoriesUC getGetCategoriesUC() {
    return new GetCategoriesUC(merchantRepositoryProvider.get());
  }

  private CategoriesPresenter getCategoriesPresenter() {
    return new CategoriesPresenter(getGetCategoriesUC());
  }

  /**
   * Like the other merchant use cases, it gets the shared MerchantRepository; the new object is
   * only a thin holder around that instance.
   */
  private SendPartnershipProposalUC getSendPartnershipProposalUC() {
    return new SendPartnershipProposalUC(merchantRepositoryProvider.get());
  }

  private BecomePartnerPresenter getBecomePartnerPresenter() {
    return new BecomePartnerPresenter(getSendPartnershipProposalUC());
  }

  private GetPartnersUC getGetPartnersUC() {
    return new GetPartnersUC(merchantRepositoryProvider.get());
  }

  private PartnersPresenter getPartnersPresenter() {
    return new PartnersPresenter(getGetPartnersUC());
  }

  /**
   * Goes through the public syncPushTokenUC(), so MainPresenter gets its own SyncPushTokenUC
   * instance, separate from those given to the sign-in, confirm-login and logout paths.
   */
  private MainPresenter getMainPresenter() {
    return new MainPresenter(syncPushTokenUC());
  }

  private GetDealsUC getGetDealsUC() {
    return new GetDealsUC(merchantRepositoryProvider.get());
  }

  /**
   * Called from both the ArchiveActivity and DealsFragment inject paths. Each screen gets its own
   * presenter and GetDealsUC.
   */
  private DealsPresenter getDealsPresenter() {
    return new DealsPresenter(getGetDealsUC());
  }

  private GetVoucherByIdUC getGetVoucherByIdUC() {
    return new GetVoucherByIdUC(merchantRepositoryProvider.get());
  }

  private QRScannerPresenter getQRScannerPresenter() {
    return new QRScannerPresenter(getGetVoucherByIdUC());
  }

  private FindVoucherUC getFindVoucherUC() {
    return new FindVoucherUC(merchantRepositoryProvider.get());
  }

  private ManualSearchPresenter getManualSearchPresenter() {
    return new ManualSearchPresenter(getFindVoucherUC());
  }

  private ActivateVoucherUC getActivateVoucherUC() {
    return new ActivateVoucherUC(merchantRepositoryProvider.get());
  }

  private VoucherActivationPresenter getVoucherActivationPresenter() {
    return new VoucherActivationPresenter(getActivateVoucherUC());
  }

  /**
   * Obtains its token use case through the public getChatTokenUC(), which creates a new
   * GetChatTokenUC around the shared ChatRepository. The Centrifuge argument is the shared client.
   */
  private ConnectToCentrifugeUC getConnectToCentrifugeUC() {
    return new ConnectToCentrifugeUC(getChatTokenUC(), centrifugeProvider.get());
  }

  private GetChatsUC getGetChatsUC() {
    return new GetChatsUC(chatRepositoryProvider.get());
  }

  /**
   * Centrifuge reaches ChatsPresenter twice, directly and inside ConnectToCentrifugeUC.
   * DoubleCheck makes both references the same object, so the presenter observes the connection
   * the use case opens.
   */
  private ChatsPresenter getChatsPresenter() {
    return new ChatsPresenter(getConnectToCentrifugeUC(), getGetChatsUC(), centrifugeProvider.get());
  }

  private GetProfileUC getGetProfileUC() {
    return new GetProfileUC(merchantRepositoryProvider.get());
  }

  private ProfilePresenter getProfilePresenter() {
    return new ProfilePresenter(getGetProfileUC());
  }

  /**
   * Needs the merchant repository, the shared Centrifuge client and a fresh SyncPushTokenUC. This
   * lets logout touch session data, the socket and the push token from one use case.
   */
  private LogoutUC getLogoutUC() {
    return new LogoutUC(merchantRepositoryProvider.get(), centrifugeProvider.get(), syncPushTokenUC());
  }

  private LogoutPresenter getLogoutPresenter() {
    return new LogoutPresenter(getLogoutUC());
  }

  private CheckLoginUC getCheckLoginUC() {
    return new CheckLoginUC(merchantRepositoryProvider.get());
  }

  private CheckLoginPresenter getCheckLoginPresenter() {
    return new CheckLoginPresenter(getCheckLoginUC());
  }

  private GetPublicProfilesUC getGetPublicProfilesUC() {
    return new GetPublicProfilesUC(merchantRepositoryProvider.get());
  }

  private PublicProfilesPresenter getPublicProfilesPresenter() {
    return new PublicProfilesPresenter(getGetPublicProfilesUC());
  }

  /**
   * Takes both repositories, unlike most merchant use cases. RequestCodePresenter is built
   * separately for CheckLogin, PublicProfiles and SignInEmail, so each screen holds its own
   * instance.
   */
  private RequestCodeUC getRequestCodeUC() {
    return new RequestCodeUC(merchantRepositoryProvider.get(), appRepositoryProvider.get());
  }

  private RequestCodePresenter getRequestCodePresenter() {
    return new RequestCodePresenter(getRequestCodeUC());
  }

  /**
   * Also takes AppRepository alongside MerchantRepository. The same pairing is used by
   * AuthWithHashAndCodeUC and RefreshTokensUC.
   */
  private AuthWithEmailAndPasswordUC getAuthWithEmailAndPasswordUC() {
    return new AuthWithEmailAndPasswordUC(merchantRepositoryProvider.get(), appRepositoryProvider.get());
  }

  private CheckAccessToSignInUC getCheckAccessToSignInUC() {
    return new CheckAccessToSignInUC(merchantRepositoryProvider.get());
  }

  /**
   * The email and code sign-in presenters each get a fresh CheckAccessToSignInUC and
   * SyncPushTokenUC, built from the same cached MerchantRepository.
   */
  private SignInEmailPresenter getSignInEmailPresenter() {
    return new SignInEmailPresenter(getAuthWithEmailAndPasswordUC(), getCheckAccessToSignInUC(), syncPushTokenUC());
  }

  private AuthWithHashAndCodeUC getAuthWithHashAndCodeUC() {
    return new AuthWithHashAndCodeUC(merchantRepositoryProvider.get(), appRepositoryProvider.get());
  }

  private ConfirmLoginPresenter getConfirmLoginPresenter() {
    return new ConfirmLoginPresenter(getAuthWithHashAndCodeUC(), getCheckAccessToSignInUC(), syncPushTokenUC());
  }

  private ResendCodeUC getResendCodeUC() {
    return new ResendCodeUC(merchantRepositoryProvider.get());
  }

  private ResendCodePresenter getResendCodePresenter() {
    return new ResendCodePresenter(getResendCodeUC());
  }

  private GetMessagesUC getGetMessagesUC() {
    return new GetMessagesUC(chatRepositoryProvider.get());
  }

  private AddOperatorUC getAddOperatorUC() {
    return new AddOperatorUC(chatRepositoryProvider.get());
  }

  private SendMessageUC getSendMessageUC() {
    return new SendMessageUC(chatRepositoryProvider.get());
  }

  private UploadAttachmentUC getUploadAttachmentUC() {
    return new UploadAttachmentUC(chatRepositoryProvider.get());
  }

  /**
   * Builds its own UploadAttachmentUC and SendMessageUC. That SendMessageUC is a different
   * instance from the one ChatPresenter receives directly, though both wrap the same
   * ChatRepository.
   */
  private SendImagesMessageUC getSendImagesMessageUC() {
    return new SendImagesMessageUC(getUploadAttachmentUC(), getSendMessageUC());
  }

  private MarkMessageReadUC getMarkMessageReadUC() {
    return new MarkMessageReadUC(chatRepositoryProvider.get());
  }

  /**
   * Takes nine dependencies: seven use cases built fresh here, plus the shared Centrifuge and
   * Metrics. GetProfileUC comes from the merchant side, so opening a chat reads the
   * MerchantRepository as well.
   */
  private ChatPresenter getChatPresenter() {
    return new ChatPresenter(getConnectToCentrifugeUC(), getGetMessagesUC(), getAddOperatorUC(), getSendMessageUC(), getSendImagesMessageUC(), getMarkMessageReadUC(), getGetProfileUC(), centrifugeProvider.get(), providesMetricsProvider.get());
  }

  private GetCallsUC getGetCallsUC() {
    return new GetCallsUC(merchantRepositoryProvider.get());
  }

  /**
   * FilterCallsUC is created with no arguments, so it depends on no repository or provider.
   */
  private CallsPresenter getCallsPresenter() {
    return new CallsPresenter(getGetCallsUC(), new FilterCallsUC());
  }

  /**
   * Gets a GetDealsUC separate from any DealsPresenter's, though both read the same
   * MerchantRepository.
   */
  private DealsFilterPresenter getDealsFilterPresenter() {
    return new DealsFilterPresenter(getGetDealsUC());
  }

  /**
   * Only sets up providers; DoubleCheck defers every real construction until a get() first asks
   * for it. Order matters because each factory receives whatever provider object a field holds at
   * that moment. Reading a field before it is assigned would pass null, and the failure would show
   * only when that dependency is first demanded.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final MerchantModule merchantModuleParam,
      final ChatModule chatModuleParam, final MetricsModule metricsModuleParam) {
    // Set first because ClientOptions and both OkHttp clients take this provider.
    this.httpLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_HttpLoggingInterceptorFactory.create());
    this.clientOptionsProvider = DoubleCheck.provider(NetworkModule_ClientOptionsFactory.create(httpLoggingInterceptorProvider));
    this.clientEventListenerProvider = DoubleCheck.provider(NetworkModule_ClientEventListenerFactory.create());
    this.userSubscriptionListenerProvider = DoubleCheck.provider(NetworkModule_UserSubscriptionListenerFactory.create());
    // Needs the options and both listeners, so it follows them. The socket client is independent
    // of the HTTP stack below.
    this.centrifugeProvider = DoubleCheck.provider(NetworkModule_CentrifugeFactory.create(clientOptionsProvider, clientEventListenerProvider, userSubscriptionListenerProvider));
    this.gsonProvider = DoubleCheck.provider(NetworkModule_GsonFactory.create());
    this.gsonConverterFactoryProvider = DoubleCheck.provider(NetworkModule_GsonConverterFactoryFactory.create(gsonProvider));
    // The Application must come before the cache and every SharedPreferences provider, since all
    // of them read it.
    this.applicationProvider = DoubleCheck.provider(AppModule_ApplicationFactory.create(appModuleParam));
    this.cacheProvider = DoubleCheck.provider(NetworkModule_CacheFactory.create(applicationProvider));
    this.requestInterceptorProvider = DoubleCheck.provider(NetworkModule_RequestInterceptorFactory.create());
    this.responseInterceptorProvider = DoubleCheck.provider(NetworkModule_ResponseInterceptorFactory.create());
    this.userAgentInterceptorProvider = DoubleCheck.provider(NetworkModule_UserAgentInterceptorFactory.create());
    this.stethoInterceptorProvider = DoubleCheck.provider(NetworkModule_StethoInterceptorFactory.create());
    // Its six inputs are all assigned above. Changing the order of arguments here would change
    // which factory parameter each provider fills.
    this.defaultOkHttpClientProvider = DoubleCheck.provider(NetworkModule_DefaultOkHttpClientFactory.create(cacheProvider, requestInterceptorProvider, httpLoggingInterceptorProvider, responseInterceptorProvider, userAgentInterceptorProvider, stethoInterceptorProvider));
    // The app-side chain runs prefs, then app prefs, then local data source, then AppRepository.
    // Each step wraps the provider from the line before.
    this.sharedPreferencesProvider = DoubleCheck.provider(AppModule_SharedPreferencesFactory.create(appModuleParam, applicationProvider));
    this.appSharedPreferencesProvider = DoubleCheck.provider(AppModule_AppSharedPreferencesFactory.create(appModuleParam, sharedPreferencesProvider));
    this.appLocalDataSourceProvider = DoubleCheck.provider(AppModule_AppLocalDataSourceFactory.create(appModuleParam, appSharedPreferencesProvider));
    this.appRepositoryProvider = DoubleCheck.provider(AppModule_AppRepositoryFactory.create(appModuleParam, appLocalDataSourceProvider));
    // The base URL reads AppRepository, so this must come after it and before either Retrofit
    // provider.
    this.baseUrlProvider = DoubleCheck.provider(AppModule_BaseUrlFactory.create(appModuleParam, appRepositoryProvider));
    this.defaultRetrofitProvider = DoubleCheck.provider(NetworkModule_DefaultRetrofitFactory.create(gsonConverterFactoryProvider, defaultOkHttpClientProvider, baseUrlProvider));
    // MerchantApi is bound to the default Retrofit, so merchant calls go through the full
    // interceptor chain.
    this.merchantApiProvider = DoubleCheck.provider(MerchantModule_MerchantApiFactory.create(merchantModuleParam, defaultRetrofitProvider));
    // Built after the default client but independent of it. It reuses the cached user-agent,
    // logging and Stetho interceptors instead of creating new ones.
    this.refreshOkHttpClientProvider = DoubleCheck.provider(NetworkModule_RefreshOkHttpClientFactory.create(userAgentInterceptorProvider, httpLoggingInterceptorProvider, stethoInterceptorProvider));
    this.refreshRetrofitProvider = DoubleCheck.provider(NetworkModule_RefreshRetrofitFactory.create(gsonConverterFactoryProvider, refreshOkHttpClientProvider, baseUrlProvider));
    this.refreshApiProvider = DoubleCheck.provider(MerchantModule_RefreshApiFactory.create(merchantModuleParam, refreshRetrofitProvider));
    // The remote data source gets both APIs. Regular merchant calls and refresh calls thus travel
    // over different OkHttp clients.
    this.merchantRemoteDataSourceProvider = DoubleCheck.provider(MerchantModule_MerchantRemoteDataSourceFactory.create(merchantModuleParam, merchantApiProvider, refreshApiProvider));
    this.sharedPreferencesProvider2 = DoubleCheck.provider(MerchantModule_SharedPreferencesFactory.create(merchantModuleParam, applicationProvider));
    this.merchantSharedPreferencesProvider = DoubleCheck.provider(MerchantModule_MerchantSharedPreferencesFactory.create(merchantModuleParam, sharedPreferencesProvider2));
    this.merchantLocalDataSourceProvider = DoubleCheck.provider(MerchantModule_MerchantLocalDataSourceFactory.create(merchantModuleParam, merchantSharedPreferencesProvider));
    // Combines the remote source, which depends on both Retrofit chains, with the local source
    // from the MerchantModule preferences chain.
    this.merchantRepositoryProvider = DoubleCheck.provider(MerchantModule_MerchantRepositoryFactory.create(merchantModuleParam, merchantRemoteDataSourceProvider, merchantLocalDataSourceProvider));
    // The chat chain mirrors the merchant one. Its preferences come from ChatModule with the same
    // shared Application.
    this.sharedPrefsProvider = DoubleCheck.provider(ChatModule_SharedPrefsFactory.create(chatModuleParam, applicationProvider));
    this.chatSharedPrefsProvider = DoubleCheck.provider(ChatModule_ChatSharedPrefsFactory.create(chatModuleParam, sharedPrefsProvider));
    this.chatLocalDataSourceProvider = DoubleCheck.provider(ChatModule_ChatLocalDataSourceFactory.create(chatModuleParam, chatSharedPrefsProvider));
    // Reuses defaultRetrofitProvider, so chat HTTP traffic shares the merchant API's client, cache
    // and base URL.
    this.chatApiProvider = DoubleCheck.provider(ChatModule_ChatApiFactory.create(chatModuleParam, defaultRetrofitProvider));
    this.chatRemoteDataSourceProvider = DoubleCheck.provider(ChatModule_ChatRemoteDataSourceFactory.create(chatModuleParam, chatApiProvider));
    this.chatRepositoryProvider = DoubleCheck.provider(ChatModule_ChatRepositoryFactory.create(chatModuleParam, chatLocalDataSourceProvider, chatRemoteDataSourceProvider));
    this.providesFirebaseProvider = DoubleCheck.provider(MetricsModule_ProvidesFirebaseFactory.create(metricsModuleParam));
    this.providesCrashlyticsProvider = DoubleCheck.provider(MetricsModule_ProvidesCrashlyticsFactory.create(metricsModuleParam));
    // Comes last because Metrics needs both service providers. Nothing else in initialize depends
    // on it.
    this.providesMetricsProvider = DoubleCheck.provider(MetricsModule_ProvidesMetricsFactory.create(metricsModuleParam, providesFirebaseProvider, providesCrashlyticsProvider));
  }

  /**
   * Returns the same client every time, the one the chat presenters and LogoutUC use.
   */
  @Override
  public Centrifuge centrifuge() {
    return centrifugeProvider.get();
  }

  @Override
  public MerchantRepository merchantRepository() {
    return merchantRepositoryProvider.get();
  }

  @Override
  public AppRepository appRepository() {
    return appRepositoryProvider.get();
  }

  @Override
  public ChatRepository chatRepository() {
    return chatRepositoryProvider.get();
  }

  /**
   * The first call here or from ChatPresenter creates Firebase, Crashlytics and Metrics. Later
   * calls reuse them.
   */
  @Override
  public Metrics metrics() {
    return providesMetricsProvider.get();
  }

  /**
   * A new use case on every call, wrapping the shared merchant and app repositories. Holding one
   * instance across calls is up to the caller.
   */
  @Override
  public RefreshTokensUC refreshTokenUC() {
    return new RefreshTokensUC(merchantRepositoryProvider.get(), appRepositoryProvider.get());
  }

  /**
   * Also called internally by getConnectToCentrifugeUC. Outside callers and the chat presenters
   * get separate instances.
   */
  @Override
  public GetChatTokenUC getChatTokenUC() {
    return new GetChatTokenUC(chatRepositoryProvider.get());
  }

  /**
   * Used internally by MainPresenter, LogoutUC and both sign-in presenters. Each call yields a new
   * instance around the same MerchantRepository.
   */
  @Override
  public SyncPushTokenUC syncPushTokenUC() {
    return new SyncPushTokenUC(merchantRepositoryProvider.get());
  }

  /**
   * Each inject overload delegates to a private inject method. The instance it returns is
   * discarded, since the fields are set on the caller's object in place.
   */
  @Override
  public void inject(EntryActivity activity) {
    injectEntryActivity(activity);
  }

  @Override
  public void inject(BecomePartnerActivity activity) {
    injectBecomePartnerActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(ArchiveActivity activity) {
    injectArchiveActivity(activity);
  }

  @Override
  public void inject(QRScannerActivity activity) {
    injectQRScannerActivity(activity);
  }

  @Override
  public void inject(ManualSearchActivity activity) {
    injectManualSearchActivity(activity);
  }

  @Override
  public void inject(VoucherActivationActivity activity) {
    injectVoucherActivationActivity(activity);
  }

  @Override
  public void inject(DealsFragment fragment) {
    injectDealsFragment(fragment);
  }

  @Override
  public void inject(ChatsFragment fragment) {
    injectChatsFragment(fragment);
  }

  @Override
  public void inject(ProfileActivity activity) {
    injectProfileActivity(activity);
  }

  @Override
  public void inject(CheckLoginActivity activity) {
    injectCheckLoginActivity(activity);
  }

  @Override
  public void inject(PublicProfilesActivity activity) {
    injectPublicProfilesActivity(activity);
  }

  @Override
  public void inject(SignInEmailActivity activity) {
    injectSignInEmailActivity(activity);
  }

  @Override
  public void inject(ConfirmLoginActivity activity) {
    injectConfirmLoginActivity(activity);
  }

  @Override
  public void inject(ResetPasswordActivity activity) {
    injectResetPasswordActivity(activity);
  }

  @Override
  public void inject(ChatActivity activity) {
    injectChatActivity(activity);
  }

  @Override
  public void inject(CallsFragment fragment) {
    injectCallsFragment(fragment);
  }

  /**
   * Each private inject method below assigns fields through the matching MembersInjector. It hands
   * over presenters built at that moment, so re-injecting a recreated screen gives it new
   * presenters.
   */
  private EntryActivity injectEntryActivity(EntryActivity instance) {
    EntryActivity_MembersInjector.injectChangeHostPresenter(instance, getChangeHostPresenter());
    return instance;
  }

  /**
   * The three presenters are independent. Their use cases share only the cached
   * MerchantRepository.
   */
  private BecomePartnerActivity injectBecomePartnerActivity(BecomePartnerActivity instance) {
    BecomePartnerActivity_MembersInjector.injectTownsPresenter(instance, getTownsPresenter());
    BecomePartnerActivity_MembersInjector.injectCategoriesPresenter(instance, getCategoriesPresenter());
    BecomePartnerActivity_MembersInjector.injectBecomePartnerPresenter(instance, getBecomePartnerPresenter());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // ConnectionPresenter is constructed directly with no dependencies from this component.
    MainActivity_MembersInjector.injectConnectionPresenter(instance, new ConnectionPresenter());
    MainActivity_MembersInjector.injectPartnersPresenter(instance, getPartnersPresenter());
    MainActivity_MembersInjector.injectMainPresenter(instance, getMainPresenter());
    return instance;
  }

  /**
   * Receives the same kind of DealsPresenter as DealsFragment, but a separate instance.
   */
  private ArchiveActivity injectArchiveActivity(ArchiveActivity instance) {
    ArchiveActivity_MembersInjector.injectDealsPresenter(instance, getDealsPresenter());
    return instance;
  }

  private QRScannerActivity injectQRScannerActivity(QRScannerActivity instance) {
    QRScannerActivity_MembersInjector.injectQrScannerPresenter(instance, getQRScannerPresenter());
    return instance;
  }

  private ManualSearchActivity injectManualSearchActivity(ManualSearchActivity instance) {
    ManualSearchActivity_MembersInjector.injectSearchPresenter(instance, getManualSearchPresenter());
    return instance;
  }

  private VoucherActivationActivity injectVoucherActivationActivity(VoucherActivationActivity instance) {
    VoucherActivationActivity_MembersInjector.injectActivationPresenter(instance, getVoucherActivationPresenter());
    return instance;
  }

  private DealsFragment injectDealsFragment(DealsFragment instance) {
    DealsFragment_MembersInjector.injectDealsPresenter(instance, getDealsPresenter());
    return instance;
  }

  /**
   * The injected ChatsPresenter holds the shared Centrifuge. Whatever connection it opens is the
   * one ChatActivity's presenter sees.
   */
  private ChatsFragment injectChatsFragment(ChatsFragment instance) {
    ChatsFragment_MembersInjector.injectChatsPresenter(instance, getChatsPresenter());
    return instance;
  }

  /**
   * The profile and logout presenters are built separately. The logout path pulls in Centrifuge
   * and a fresh SyncPushTokenUC, while the profile path needs only MerchantRepository.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    ProfileActivity_MembersInjector.injectProfilePresenter(instance, getProfilePresenter());
    ProfileActivity_MembersInjector.injectLogoutPresenter(instance, getLogoutPresenter());
    return instance;
  }

  /**
   * Three presenters are injected in sequence. Each builds its own use cases, and the
   * RequestCodePresenter here is not shared with any other screen.
   */
  private CheckLoginActivity injectCheckLoginActivity(CheckLoginActivity instance) {
    CheckLoginActivity_MembersInjector.injectCheckLoginPresenter(instance, getCheckLoginPresenter());
    CheckLoginActivity_MembersInjector.injectPublicProfilesPresenter(instance, getPublicProfilesPresenter());
    CheckLoginActivity_MembersInjector.injectRequestCodePresenter(instance, getRequestCodePresenter());
    return instance;
  }

  private PublicProfilesActivity injectPublicProfilesActivity(PublicProfilesActivity instance) {
    PublicProfilesActivity_MembersInjector.injectRequestCodePresenter(instance, getRequestCodePresenter());
    return instance;
  }

  private SignInEmailActivity injectSignInEmailActivity(SignInEmailActivity instance) {
    SignInEmailActivity_MembersInjector.injectSignInPresenter(instance, getSignInEmailPresenter());
    SignInEmailActivity_MembersInjector.injectRequestCodePresenter(instance, getRequestCodePresenter());
    return instance;
  }

  /**
   * The confirm and resend presenters each get their own use cases. Both wrap the same
   * MerchantRepository, so state they store there is shared.
   */
  private ConfirmLoginActivity injectConfirmLoginActivity(ConfirmLoginActivity instance) {
    ConfirmLoginActivity_MembersInjector.injectConfirmLoginPresenter(instance, getConfirmLoginPresenter());
    ConfirmLoginActivity_MembersInjector.injectResendCodePresenter(instance, getResendCodePresenter());
    return instance;
  }

  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    // ResetPasswordPresenter is constructed with no arguments, so it receives nothing from this
    // component.
    ResetPasswordActivity_MembersInjector.injectResetPasswordPresenter(instance, new ResetPasswordPresenter());
    return instance;
  }

  private ChatActivity injectChatActivity(ChatActivity instance) {
    ChatActivity_MembersInjector.injectChatPresenter(instance, getChatPresenter());
    return instance;
  }

  /**
   * The two presenters each get their own GetCallsUC or GetDealsUC. The filter presenter does not
   * share state with CallsPresenter through this component.
   */
  private CallsFragment injectCallsFragment(CallsFragment instance) {
    CallsFragment_MembersInjector.injectCallsPresenter(instance, getCallsPresenter());
    CallsFragment_MembersInjector.injectDealsFilterPresenter(instance, getDealsFilterPresenter());
    return instance;
  }

  /**
   * Module fields stay null until their setters run. build fills in defaults for every module
   * except AppModule.
   */
  public static final class Builder {
    private AppModule appModule;

    private MerchantModule merchantModule;

    private ChatModule chatModule;

    private MetricsModule metricsModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModuleParam) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a missing module fails
      // here rather than later at build.
      this.appModule = Preconditions.checkNotNull(appModuleParam);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModuleParam) {
      // A null argument still throws NullPointerException, even though nothing is stored and
      // NetworkModule's factories take no module instance.
      Preconditions.checkNotNull(networkModuleParam);
      return this;
    }

    public Builder merchantModule(MerchantModule merchantModuleParam) {
      this.merchantModule = Preconditions.checkNotNull(merchantModuleParam);
      return this;
    }

    public Builder chatModule(ChatModule chatModuleParam) {
      this.chatModule = Preconditions.checkNotNull(chatModuleParam);
      return this;
    }

    public Builder metricsModule(MetricsModule metricsModuleParam) {
      this.metricsModule = Preconditions.checkNotNull(metricsModuleParam);
      return this;
    }

    /**
     * Every call returns a brand-new component with its own provider caches. Calling it twice
     * yields two independent graphs.
     */
    public AppComponent build() {
      // Throws if appModule was never set, because the Application and the app-side providers come
      // from it and no default is made.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Missing optional modules are replaced with no-argument instances. For example,
      // builder().appModule(m).build() runs with new MerchantModule, ChatModule and MetricsModule
      // objects.
      if (merchantModule == null) {
        this.merchantModule = new MerchantModule();
      }
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      if (metricsModule == null) {
        this.metricsModule = new MetricsModule();
      }
      // At this point all four modules are non-null, which is what the private constructor and
      // initialize rely on.
      return new DaggerAppComponent(appModule, merchantModule, chatModule, metricsModule);
    }
  }
}
