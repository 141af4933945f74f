/*
 * Builds the UsageBasedFeeCalculator from eight collaborators: auto-renew calculations, the
 * exchange rate source, auto-creation logic, usage prices, fee multipliers, a priced usage
 * calculator, a set of query usage estimators, and a map from functionality to lists of
 * transaction usage estimators. create() only stores the providers. get() then resolves each one
 * in constructor order and forwards the values to newInstance, which calls the constructor. No
 * instance is kept here, so each get() builds a new calculator and resolves all eight dependencies
 * again.
 */
package com.evnovia.node.app.service.mono.fees.calculation;

import com.evnovia.node.app.service.mono.fees.HbarCentExchange;
import com.evnovia.node.app.service.mono.fees.calculation.utils.PricedUsageCalculator;
import com.evnovia.node.app.service.mono.fees.congestion.FeeMultiplierSource;
import com.evnovia.node.app.service.mono.txns.crypto.AutoCreationLogic;
import com.evretor.api.proto.java.EvnoviaFunctionality;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The qualifier metadata records that one of the injected dependencies is bound under the
 * GenericPriceMultiplier qualifier, so the wiring must supply that qualified binding and not just
 * any binding of the same type.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.fees.annotations.GenericPriceMultiplier")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class UsageBasedFeeCalculator_Factory implements Factory<UsageBasedFeeCalculator> {
    // Each field holds a Provider rather than a value, so dependency lookup is deferred until
    // get() and repeated on every call.
    private final Provider<AutoRenewCalcs> autoRenewCalcsProvider;

    private final Provider<HbarCentExchange> exchangeProvider;

    private final Provider<AutoCreationLogic> autoCreationLogicProvider;

    private final Provider<UsagePricesProvider> usagePricesProvider;

    private final Provider<FeeMultiplierSource> feeMultiplierSourceProvider;

    private final Provider<PricedUsageCalculator> pricedUsageCalculatorProvider;

    // Held as a set, so each query estimator appears at most once, and the calculator receives the
    // set whole, including when it is empty.
    private final Provider<Set<QueryResourceUsageEstimator>> queryUsageEstimatorsProvider;

    // Keyed by functionality, with a list as each value, so one functionality can have several
    // estimators, each able to report through applicableTo whether it handles a given transaction
    // body.
    private final Provider<Map<EvnoviaFunctionality, List<TxnResourceUsageEstimator>>> txnUsageEstimatorsProvider;

    public UsageBasedFeeCalculator_Factory(
            Provider<AutoRenewCalcs> autoRenewCalcsProvider,
            Provider<HbarCentExchange> exchangeProvider,
            Provider<AutoCreationLogic> autoCreationLogicProvider,
            Provider<UsagePricesProvider> usagePricesProvider,
            Provider<FeeMultiplierSource> feeMultiplierSourceProvider,
            Provider<PricedUsageCalculator> pricedUsageCalculatorProvider,
            Provider<Set<QueryResourceUsageEstimator>> queryUsageEstimatorsProvider,
            Provider<Map<EvnoviaFunctionality, List<TxnResourceUsageEstimator>>> txnUsageEstimatorsProvider) {
        this.autoRenewCalcsProvider = autoRenewCalcsProvider;
        this.exchangeProvider = exchangeProvider;
        this.autoCreationLogicProvider = autoCreationLogicProvider;
        this.usagePricesProvider = usagePricesProvider;
        this.feeMultiplierSourceProvider = feeMultiplierSourceProvider;
        this.pricedUsageCalculatorProvider = pricedUsageCalculatorProvider;
        this.queryUsageEstimatorsProvider = queryUsageEstimatorsProvider;
        this.txnUsageEstimatorsProvider = txnUsageEstimatorsProvider;
    }

    @Override
    public UsageBasedFeeCalculator get() {
        // All eight providers are called before the constructor runs, in parameter order. A
        // provider that throws stops construction, and no calculator is returned.
        return newInstance(
                autoRenewCalcsProvider.get(),
                exchangeProvider.get(),
                autoCreationLogicProvider.get(),
                usagePricesProvider.get(),
                feeMultiplierSourceProvider.get(),
                pricedUsageCalculatorProvider.get(),
                queryUsageEstimatorsProvider.get(),
                txnUsageEstimatorsProvider.get());
    }

    public static UsageBasedFeeCalculator_Factory create(
            Provider<AutoRenewCalcs> autoRenewCalcsProvider,
            Provider<HbarCentExchange> exchangeProvider,
            Provider<AutoCreationLogic> autoCreationLogicProvider,
            Provider<UsagePricesProvider> usagePricesProvider,
            Provider<FeeMultiplierSource> feeMultiplierSourceProvider,
            Provider<PricedUsageCalculator> pricedUsageCalculatorProvider,
            Provider<Set<QueryResourceUsageEstimator>> queryUsageEstimatorsProvider,
            Provider<Map<EvnoviaFunctionality, List<TxnResourceUsageEstimator>>> txnUsageEstimatorsProvider) {
        return new UsageBasedFeeCalculator_Factory(
                autoRenewCalcsProvider,
                exchangeProvider,
                autoCreationLogicProvider,
                usagePricesProvider,
                feeMultiplierSourceProvider,
                pricedUsageCalculatorProvider,
                queryUsageEstimatorsProvider,
                txnUsageEstimatorsProvider);
    }

    // Takes resolved values directly, so callers can build a calculator from hand-picked
    // estimators, for example an empty map, without any providers.
    public static UsageBasedFeeCalculator newInstance(
            AutoRenewCalcs autoRenewCalcs,
            HbarCentExchange exchange,
            AutoCreationLogic autoCreationLogic,
            UsagePricesProvider usagePrices,
            FeeMultiplierSource feeMultiplierSource,
            PricedUsageCalculator pricedUsageCalculator,
            Set<QueryResourceUsageEstimator> queryUsageEstimators,
            Map<EvnoviaFunctionality, List<TxnResourceUsageEstimator>> txnUsageEstimators) {
        return new UsageBasedFeeCalculator(
                autoRenewCalcs,
                exchange,
                autoCreationLogic,
                usagePrices,
                feeMultiplierSource,
                pricedUsageCalculator,
                queryUsageEstimators,
                txnUsageEstimators);
    }
}
