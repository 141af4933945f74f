/*
 * Dagger factory for SolvencyPrecheck, the stage given fee exemptions, a fee calculator, an option
 * validator, a precheck verifier, and suppliers of the state view and of account storage. get
 * resolves all six providers and passes them by position to the constructor through newInstance.
 * The state view and the accounts arrive as Supplier values, so get resolves the Supplier objects
 * themselves, not the StateView or AccountStorageAdapter they yield.
 */
package com.evnovia.node.app.service.mono.txns.submission;

import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.fees.FeeCalculator;
import com.evnovia.node.app.service.mono.fees.FeeExemptions;
import com.evnovia.node.app.service.mono.sigs.verification.PrecheckVerifier;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SolvencyPrecheck_Factory implements Factory<SolvencyPrecheck> {
    private final Provider<FeeExemptions> feeExemptionsProvider;
    private final Provider<FeeCalculator> feeCalculatorProvider;
    private final Provider<OptionValidator> validatorProvider;
    private final Provider<PrecheckVerifier> precheckVerifierProvider;
    /**
     * Two layers apply here: the Provider yields a Supplier, and only calling that Supplier yields
     * a StateView. get stops at the first layer.
     */
    private final Provider<Supplier<StateView>> stateViewProvider;
    /**
     * Same two layers as the state view: this provider's get returns a Supplier of
     * AccountStorageAdapter, not the storage itself.
     */
    private final Provider<Supplier<AccountStorageAdapter>> accountsProvider;

    public SolvencyPrecheck_Factory(
            Provider<FeeExemptions> feeExemptionsProvider,
            Provider<FeeCalculator> feeCalculatorProvider,
            Provider<OptionValidator> validatorProvider,
            Provider<PrecheckVerifier> precheckVerifierProvider,
            Provider<Supplier<StateView>> stateViewProvider,
            Provider<Supplier<AccountStorageAdapter>> accountsProvider) {
        this.feeExemptionsProvider = feeExemptionsProvider;
        this.feeCalculatorProvider = feeCalculatorProvider;
        this.validatorProvider = validatorProvider;
        this.precheckVerifierProvider = precheckVerifierProvider;
        this.stateViewProvider = stateViewProvider;
        this.accountsProvider = accountsProvider;
    }

    @Override
    public SolvencyPrecheck get() {
        // Arguments go in constructor order. Every parameter type differs, including the two
        // Supplier type arguments, so swapping any pair fails to compile rather than miswiring a
        // dependency.
        return newInstance(
                feeExemptionsProvider.get(),
                feeCalculatorProvider.get(),
                validatorProvider.get(),
                precheckVerifierProvider.get(),
                stateViewProvider.get(),
                accountsProvider.get());
    }

    /**
     * create stores the six providers without resolving any of them, so building the factory never
     * triggers their construction.
     */
    public static SolvencyPrecheck_Factory create(
            Provider<FeeExemptions> feeExemptionsProvider,
            Provider<FeeCalculator> feeCalculatorProvider,
            Provider<OptionValidator> validatorProvider,
            Provider<PrecheckVerifier> precheckVerifierProvider,
            Provider<Supplier<StateView>> stateViewProvider,
            Provider<Supplier<AccountStorageAdapter>> accountsProvider) {
        return new SolvencyPrecheck_Factory(
                feeExemptionsProvider,
                feeCalculatorProvider,
                validatorProvider,
                precheckVerifierProvider,
                stateViewProvider,
                accountsProvider);
    }

    /**
     * Takes finished objects and Supplier values, does no checks on them, and forwards each one to
     * the same constructor position.
     */
    public static SolvencyPrecheck newInstance(
            FeeExemptions feeExemptions,
            FeeCalculator feeCalculator,
            OptionValidator validator,
            PrecheckVerifier precheckVerifier,
            Supplier<StateView> stateView,
            Supplier<AccountStorageAdapter> accounts) {
        return new SolvencyPrecheck(
                feeExemptions, feeCalculator, validator, precheckVerifier, stateView, accounts);
    }
}
