/*
 * Creates one Crashlytics instance and one Firebase instance per component and combines them into
 * a singleton Metrics, passing Firebase first and Crashlytics second.
 */
package me.mitaro.di.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import me.mitaro.metrics.Metrics
import me.mitaro.metrics.services.Crashlytics
import me.mitaro.metrics.services.Firebase

@Module
class MetricsModule {
    @Provides
    @Singleton
    fun providesCrashlytics() = Crashlytics()

    @Provides
    @Singleton
    fun providesFirebase() = Firebase()

    @Provides
    @Singleton
    fun providesMetrics(
        firebase: Firebase,
        crashlytics: Crashlytics,
    ) = Metrics(
        firebase,
        crashlytics
    )
}
