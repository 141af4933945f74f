/*
 * Supplies the self-destruct EVM Operation as a dependency. get() reads a gas calculator,
 * transaction context, address predicate and signature verifier from its four providers and passes
 * them, in that order, to ContractsV_0_34Module.bindSelfDestructOperation. The result is returned
 * only after a non-null check. The static create and bindSelfDestructOperation methods let callers
 * build the factory or the operation without an instance. Nothing is cached, so each get() asks
 * every provider again and calls the module method anew.
 */
package com.evnovia.node.app.service.mono.contracts;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.contracts.sources.EvmSigsVerifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.BiPredicate;

import javax.inject.Provider;

import org.hyperledger.besu.datatypes.Address;
import org.hyperledger.besu.evm.frame.MessageFrame;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * Scope and qualifiers are kept only as annotation metadata, and this binding lists both the
 * V_0_34 and V_0_30 qualifiers. The class itself stores no created Operation.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_34",
    "com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_30"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class ContractsV_0_34Module_BindSelfDestructOperationFactory implements Factory<Operation> {
    private final Provider<GasCalculator> gasCalculatorProvider;

    private final Provider<TransactionContext> txnCtxProvider;

    // Predicate over an address and the current message frame, handed to the module method
    // unchanged.
    private final Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider;

    private final Provider<EvmSigsVerifier> sigsVerifierProvider;

    public ContractsV_0_34Module_BindSelfDestructOperationFactory(
            Provider<GasCalculator> gasCalculatorProvider,
            Provider<TransactionContext> txnCtxProvider,
            Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
            Provider<EvmSigsVerifier> sigsVerifierProvider) {
        this.gasCalculatorProvider = gasCalculatorProvider;
        this.txnCtxProvider = txnCtxProvider;
        this.addressValidatorProvider = addressValidatorProvider;
        this.sigsVerifierProvider = sigsVerifierProvider;
    }

    @Override
    public Operation get() {
        // Providers are read left to right before the module method runs, so if one throws, the
        // later providers and the module method are never reached.
        return bindSelfDestructOperation(gasCalculatorProvider.get(), txnCtxProvider.get(), addressValidatorProvider.get(), sigsVerifierProvider.get());
    }

    public static ContractsV_0_34Module_BindSelfDestructOperationFactory create(
            Provider<GasCalculator> gasCalculatorProvider,
            Provider<TransactionContext> txnCtxProvider,
            Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
            Provider<EvmSigsVerifier> sigsVerifierProvider) {
        return new ContractsV_0_34Module_BindSelfDestructOperationFactory(gasCalculatorProvider, txnCtxProvider, addressValidatorProvider, sigsVerifierProvider);
    }

    public static Operation bindSelfDestructOperation(GasCalculator gasCalculator,
            TransactionContext txnCtx, BiPredicate<Address, MessageFrame> addressValidator,
            EvmSigsVerifier sigsVerifier) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so this path never yields a null Operation.
        return Preconditions.checkNotNullFromProvides(ContractsV_0_34Module.bindSelfDestructOperation(gasCalculator, txnCtx, addressValidator, sigsVerifier));
    }
}
