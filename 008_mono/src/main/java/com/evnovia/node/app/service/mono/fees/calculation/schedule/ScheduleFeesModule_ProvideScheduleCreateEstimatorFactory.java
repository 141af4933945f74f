/*
 * Dagger factory exposing the list of transaction estimators that
 * ScheduleFeesModule.provideScheduleCreateEstimator contributes. get draws a
 * ScheduleCreateResourceUsage from its provider and passes it to the static provide method. That
 * method delegates to the module and rejects a null result through
 * Preconditions.checkNotNullFromProvides. The ScopeMetadata records no scope, and the factory
 * keeps nothing, so each get call builds the list again.
 */
package com.evnovia.node.app.service.mono.fees.calculation.schedule;

import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.schedule.txns.ScheduleCreateResourceUsage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ScheduleFeesModule_ProvideScheduleCreateEstimatorFactory
        implements Factory<List<TxnResourceUsageEstimator>> {
    // Source of the create estimator, queried on every get call.
    private final Provider<ScheduleCreateResourceUsage> scheduleCreateResourceUsageProvider;

    public ScheduleFeesModule_ProvideScheduleCreateEstimatorFactory(
            final Provider<ScheduleCreateResourceUsage> scheduleCreateResourceUsageProvider) {
        this.scheduleCreateResourceUsageProvider = scheduleCreateResourceUsageProvider;
    }

    @Override
    public List<TxnResourceUsageEstimator> get() {
        return provideScheduleCreateEstimator(scheduleCreateResourceUsageProvider.get());
    }

    public static ScheduleFeesModule_ProvideScheduleCreateEstimatorFactory create(
            final Provider<ScheduleCreateResourceUsage> scheduleCreateResourceUsageProvider) {
        return new ScheduleFeesModule_ProvideScheduleCreateEstimatorFactory(
                scheduleCreateResourceUsageProvider);
    }

    // Callable without a provider. If the module method returns a null list, an exception is
    // raised instead of returning it.
    public static List<TxnResourceUsageEstimator> provideScheduleCreateEstimator(
            final ScheduleCreateResourceUsage scheduleCreateResourceUsage) {
        return Preconditions.checkNotNullFromProvides(
                ScheduleFeesModule.provideScheduleCreateEstimator(scheduleCreateResourceUsage));
    }
}
