/*
 * Dagger factory for the set of query estimators that
 * ScheduleFeesModule.provideScheuleQueryEstimators returns, built around a
 * GetScheduleInfoResourceUsage. get obtains that estimator from the provider and forwards it to
 * the static provide method. That method calls the module and passes the set through
 * Preconditions.checkNotNullFromProvides. Unlike the transaction-side factories above, it yields a
 * Set, and its empty ScopeMetadata means each get call asks the module again.
 */
package com.evnovia.node.app.service.mono.fees.calculation.schedule;

import com.evnovia.node.app.service.mono.fees.calculation.QueryResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.schedule.queries.GetScheduleInfoResourceUsage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ScheduleFeesModule_ProvideScheuleQueryEstimatorsFactory
        implements Factory<Set<QueryResourceUsageEstimator>> {
    // Asked for the schedule-info estimator on every get call.
    private final Provider<GetScheduleInfoResourceUsage> getScheduleInfoResourceUsageProvider;

    public ScheduleFeesModule_ProvideScheuleQueryEstimatorsFactory(
            final Provider<GetScheduleInfoResourceUsage> getScheduleInfoResourceUsageProvider) {
        this.getScheduleInfoResourceUsageProvider = getScheduleInfoResourceUsageProvider;
    }

    @Override
    public Set<QueryResourceUsageEstimator> get() {
        return provideScheuleQueryEstimators(getScheduleInfoResourceUsageProvider.get());
    }

    public static ScheduleFeesModule_ProvideScheuleQueryEstimatorsFactory create(
            final Provider<GetScheduleInfoResourceUsage> getScheduleInfoResourceUsageProvider) {
        return new ScheduleFeesModule_ProvideScheuleQueryEstimatorsFactory(
                getScheduleInfoResourceUsageProvider);
    }

    // Works without a provider. A null set from the module is turned into an exception.
    public static Set<QueryResourceUsageEstimator> provideScheuleQueryEstimators(
            final GetScheduleInfoResourceUsage getScheduleInfoResourceUsage) {
        return Preconditions.checkNotNullFromProvides(
                ScheduleFeesModule.provideScheuleQueryEstimators(getScheduleInfoResourceUsage));
    }
}
