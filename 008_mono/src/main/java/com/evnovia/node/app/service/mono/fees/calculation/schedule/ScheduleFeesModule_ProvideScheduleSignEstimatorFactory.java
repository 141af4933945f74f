/*
 * Dagger factory for the transaction estimator list made by
 * ScheduleFeesModule.provideScheduleSignEstimator. On get it pulls a ScheduleSignResourceUsage
 * from its provider and hands it to the static provide method. That method delegates to the module
 * and guards the result with Preconditions.checkNotNullFromProvides. The ScopeMetadata is empty
 * and this class keeps no copy, so the list is rebuilt on each get call.
 */
package com.evnovia.node.app.service.mono.fees.calculation.schedule;

import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.schedule.txns.ScheduleSignResourceUsage;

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
public final class ScheduleFeesModule_ProvideScheduleSignEstimatorFactory
        implements Factory<List<TxnResourceUsageEstimator>> {
    // Queried once per get call for the sign estimator.
    private final Provider<ScheduleSignResourceUsage> scheduleSignResourceUsageProvider;

    public ScheduleFeesModule_ProvideScheduleSignEstimatorFactory(
            final Provider<ScheduleSignResourceUsage> scheduleSignResourceUsageProvider) {
        this.scheduleSignResourceUsageProvider = scheduleSignResourceUsageProvider;
    }

    @Override
    public List<TxnResourceUsageEstimator> get() {
        return provideScheduleSignEstimator(scheduleSignResourceUsageProvider.get());
    }

    public static ScheduleFeesModule_ProvideScheduleSignEstimatorFactory create(
            final Provider<ScheduleSignResourceUsage> scheduleSignResourceUsageProvider) {
        return new ScheduleFeesModule_ProvideScheduleSignEstimatorFactory(
                scheduleSignResourceUsageProvider);
    }

    // Static path for callers that already hold the estimator. A null list from the module
    // triggers an exception.
    public static List<TxnResourceUsageEstimator> provideScheduleSignEstimator(
            final ScheduleSignResourceUsage scheduleSignResourceUsage) {
        return Preconditions.checkNotNullFromProvides(
                ScheduleFeesModule.provideScheduleSignEstimator(scheduleSignResourceUsage));
    }
}
