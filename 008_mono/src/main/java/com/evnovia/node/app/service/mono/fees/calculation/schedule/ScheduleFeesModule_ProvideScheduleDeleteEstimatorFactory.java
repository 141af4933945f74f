/*
 * Dagger factory yielding the transaction estimator list that
 * ScheduleFeesModule.provideScheduleDeleteEstimator builds around a ScheduleDeleteResourceUsage.
 * get fetches that estimator from the stored provider and routes it through the static provide
 * method. That method calls the module and passes its result through
 * Preconditions.checkNotNullFromProvides. No scope is recorded in the metadata, so every get call
 * invokes the module method again.
 */
package com.evnovia.node.app.service.mono.fees.calculation.schedule;

import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.schedule.txns.ScheduleDeleteResourceUsage;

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
public final class ScheduleFeesModule_ProvideScheduleDeleteEstimatorFactory
        implements Factory<List<TxnResourceUsageEstimator>> {
    // Supplies the delete estimator afresh on each get call.
    private final Provider<ScheduleDeleteResourceUsage> scheduleDeleteResourceUsageProvider;

    public ScheduleFeesModule_ProvideScheduleDeleteEstimatorFactory(
            final Provider<ScheduleDeleteResourceUsage> scheduleDeleteResourceUsageProvider) {
        this.scheduleDeleteResourceUsageProvider = scheduleDeleteResourceUsageProvider;
    }

    @Override
    public List<TxnResourceUsageEstimator> get() {
        return provideScheduleDeleteEstimator(scheduleDeleteResourceUsageProvider.get());
    }

    public static ScheduleFeesModule_ProvideScheduleDeleteEstimatorFactory create(
            final Provider<ScheduleDeleteResourceUsage> scheduleDeleteResourceUsageProvider) {
        return new ScheduleFeesModule_ProvideScheduleDeleteEstimatorFactory(
                scheduleDeleteResourceUsageProvider);
    }

    // Usable directly with an existing estimator. If the module method returns null,
    // checkNotNullFromProvides throws rather than letting null through.
    public static List<TxnResourceUsageEstimator> provideScheduleDeleteEstimator(
            final ScheduleDeleteResourceUsage scheduleDeleteResourceUsage) {
        return Preconditions.checkNotNullFromProvides(
                ScheduleFeesModule.provideScheduleDeleteEstimator(scheduleDeleteResourceUsage));
    }
}
