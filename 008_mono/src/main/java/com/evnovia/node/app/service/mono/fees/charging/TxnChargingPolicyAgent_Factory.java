/*
 * Builds TxnChargingPolicyAgent instances for Dagger from six providers: a fee calculator, a fee
 * charging policy, the transaction context, a supplier of the current StateView, an
 * AwareNodeDiligenceScreen, and a map from TransactionID to TxnIdRecentHistory. create wraps the
 * providers in a factory. get pulls one value from each provider, and newInstance passes those
 * values straight to the agent's constructor in the same order. The factory holds no state beyond
 * the six providers and keeps no agent it has built, so whether one agent is reused depends on
 * whoever calls get.
 */
package com.evnovia.node.app.service.mono.fees.charging;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.fees.FeeCalculator;
import com.evnovia.node.app.service.mono.records.TxnIdRecentHistory;
import com.evnovia.node.app.service.mono.state.logic.AwareNodeDiligenceScreen;
import com.evretor.api.proto.java.TransactionID;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;
import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * The Singleton scope recorded in these annotations describes the agent binding, but this class
 * does not enforce it, because every get call constructs a fresh agent.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class TxnChargingPolicyAgent_Factory
        implements Factory<TxnChargingPolicyAgent> {
    private final Provider<FeeCalculator> feeCalcProvider;

    private final Provider<FeeChargingPolicy> chargingPolicyProvider;

    private final Provider<TransactionContext> txnCtxProvider;

    private final Provider<Supplier<StateView>> currentViewProvider;

    private final Provider<AwareNodeDiligenceScreen> nodeDiligenceScreenProvider;

    // The history map is passed through as is: this factory neither copies nor inspects it, so the
    // agent receives whatever map instance the provider returns.
    private final Provider<Map<TransactionID, TxnIdRecentHistory>> txnHistoriesProvider;

    public TxnChargingPolicyAgent_Factory(
            Provider<FeeCalculator> feeCalcProvider,
            Provider<FeeChargingPolicy> chargingPolicyProvider,
            Provider<TransactionContext> txnCtxProvider,
            Provider<Supplier<StateView>> currentViewProvider,
            Provider<AwareNodeDiligenceScreen> nodeDiligenceScreenProvider,
            Provider<Map<TransactionID, TxnIdRecentHistory>> txnHistoriesProvider) {
        this.feeCalcProvider = feeCalcProvider;
        this.chargingPolicyProvider = chargingPolicyProvider;
        this.txnCtxProvider = txnCtxProvider;
        this.currentViewProvider = currentViewProvider;
        this.nodeDiligenceScreenProvider = nodeDiligenceScreenProvider;
        this.txnHistoriesProvider = txnHistoriesProvider;
    }

    // Providers are queried in constructor order, feeCalc first and txnHistories last. If any
    // provider throws, the later ones are not called and no agent is built.
    @Override
    public TxnChargingPolicyAgent get() {
        return newInstance(
                feeCalcProvider.get(),
                chargingPolicyProvider.get(),
                txnCtxProvider.get(),
                currentViewProvider.get(),
                nodeDiligenceScreenProvider.get(),
                txnHistoriesProvider.get());
    }

    public static TxnChargingPolicyAgent_Factory create(
            Provider<FeeCalculator> feeCalcProvider,
            Provider<FeeChargingPolicy> chargingPolicyProvider,
            Provider<TransactionContext> txnCtxProvider,
            Provider<Supplier<StateView>> currentViewProvider,
            Provider<AwareNodeDiligenceScreen> nodeDiligenceScreenProvider,
            Provider<Map<TransactionID, TxnIdRecentHistory>> txnHistoriesProvider) {
        return new TxnChargingPolicyAgent_Factory(
                feeCalcProvider,
                chargingPolicyProvider,
                txnCtxProvider,
                currentViewProvider,
                nodeDiligenceScreenProvider,
                txnHistoriesProvider);
    }

    public static TxnChargingPolicyAgent newInstance(
            FeeCalculator feeCalc,
            FeeChargingPolicy chargingPolicy,
            TransactionContext txnCtx,
            Supplier<StateView> currentView,
            AwareNodeDiligenceScreen nodeDiligenceScreen,
            Map<TransactionID, TxnIdRecentHistory> txnHistories) {
        return new TxnChargingPolicyAgent(
                feeCalc, chargingPolicy, txnCtx, currentView, nodeDiligenceScreen, txnHistories);
    }
}
