package com.evnovia.node.app.service.contract.impl;
import com.evnovia.node.app.service.contract.impl.exec.ActionSidecarContentTracer;
import com.evnovia.node.app.service.contract.impl.exec.metrics.ContractMetrics;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideDecimalsTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideGetAllowanceTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideGetApprovedTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideGrantApprovalFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideGrantRevokeKycTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideOwnerOfTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvidePausesTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideSetApprovalForAllTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideTokenUriTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideTotalSupplyTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.scope.VerificationStrategies;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.allowance.GetAllowanceTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.allowance.GetAllowanceTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.decimals.DecimalsTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.decimals.DecimalsTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.getapproved.GetApprovedTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.getapproved.GetApprovedTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.grantapproval.GrantApprovalDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.grantapproval.GrantApprovalDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.grantapproval.GrantApprovalTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.grantapproval.GrantApprovalTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.grantrevokekyc.GrantRevokeKycDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.grantrevokekyc.GrantRevokeKycDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.grantrevokekyc.GrantRevokeKycTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.grantrevokekyc.GrantRevokeKycTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.ownerof.OwnerOfTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.ownerof.OwnerOfTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.pauses.PausesDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.pauses.PausesDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.pauses.PausesTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.pauses.PausesTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.setapproval.SetApprovalForAllDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.setapproval.SetApprovalForAllDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.setapproval.SetApprovalForAllTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.setapproval.SetApprovalForAllTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenuri.TokenUriTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenuri.TokenUriTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.totalsupply.TotalSupplyTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.totalsupply.TotalSupplyTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.wipe.WipeDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.wipe.WipeDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.utils.SystemContractMethodRegistry;
import com.evnovia.node.app.service.contract.impl.nativelibverification.NativeLibVerifier;
import com.evnovia.node.app.service.entityid.EntityIdFactory;
import com.evnovia.node.app.spi.signatures.SignatureVerifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.time.InstantSource;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * Dagger component that wires the contract service's objects together; each dependency is reached
 * through a Provider field on the nested implementation.
 */
@DaggerGenerated
public final class DaggerContractServiceComponent {

    /**
     * Fields are assigned in steps by the initializeN methods rather than in declaration, so each
     * field stays null until its step has run.
     */
    private static final class ContractServiceComponentImpl implements ContractServiceComponent {
        /**
         * Must be assigned before initialize4 runs, because every translator factory below takes
         * this provider object as it stands at creation time.
         */
        Provider<SystemContractMethodRegistry> systemContractMethodRegistryProvider;

        Provider<ContractMetrics> contractMetricsProvider;

        Provider<TotalSupplyTranslator> totalSupplyTranslatorProvider;

        /**
         * The two CallTranslator providers for one operation wrap the matching concrete translator
         * provider, so both hand out the same translator instance.
         */
        Provider<CallTranslator<HtsCallAttempt>> provideTotalSupplyTranslatorProvider;

        Provider<OwnerOfTranslator> ownerOfTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideOwnerOfTranslatorProvider;

        Provider<SetApprovalForAllDecoder> setApprovalForAllDecoderProvider;

        Provider<SetApprovalForAllTranslator> setApprovalForAllTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideSetApprovalForAllTranslatorProvider;

        Provider<DecimalsTranslator> decimalsTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideDecimalsTranslatorProvider;

        Provider<TokenUriTranslator> tokenUriTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideTokenUriTranslatorProvider;

        Provider<GetAllowanceTranslator> getAllowanceTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideGetAllowanceTranslatorProvider;

        Provider<GrantApprovalDecoder> grantApprovalDecoderProvider;

        Provider<GrantApprovalTranslator> grantApprovalTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideGrantApprovalProvider;

        Provider<PausesDecoder> pausesDecoderProvider;

        Provider<PausesTranslator> pausesTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> providePausesTranslatorProvider;

        Provider<GrantRevokeKycDecoder> grantRevokeKycDecoderProvider;

        Provider<GrantRevokeKycTranslator> grantRevokeKycTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideGrantRevokeKycTranslatorProvider;

        Provider<GetApprovedTranslator> getApprovedTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideGetApprovedTranslatorProvider;

        Provider<WipeDecoder> wipeDecoderProvider;

        /**
         * Creates no objects yet. It only builds memoized providers, and each translator, decoder
         * or adapter is made on its first get().
         */
        private void initialize4(
                final InstantSource instantSource,
                final SignatureVerifier signatureVerifier,
                final VerificationStrategies verificationStrategies,
                final Supplier<List<ActionSidecarContentTracer>> addOnTracers,
                final ContractMetrics contractMetrics,
                final SystemContractMethodRegistry systemContractMethodRegistry,
                final Set<Operation> customOps,
                final EntityIdFactory entityIdFactory,
                final NativeLibVerifier nativeLibVerifier) {
            // DoubleCheck makes this provider return one shared instance per component. Creation
            // is thread-safe, and later calls get the cached value.
            this.totalSupplyTranslatorProvider = DoubleCheck.provider(TotalSupplyTranslator_Factory.create(
                    systemContractMethodRegistryProvider, contractMetricsProvider));
            // Adapts the concrete translator to the common CallTranslator<HtsCallAttempt> type.
            // Keep this after the assignment above, since passing the field earlier would capture
            // null.
            this.provideTotalSupplyTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideTotalSupplyTranslatorFactory.create(totalSupplyTranslatorProvider));
            this.ownerOfTranslatorProvider = DoubleCheck.provider(OwnerOfTranslator_Factory.create(
                    systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideOwnerOfTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideOwnerOfTranslatorFactory.create(ownerOfTranslatorProvider));
            // Decoders need no dependencies, but each must be assigned before the translator that
            // takes it. For example, this line must precede the SetApprovalForAllTranslator step.
            this.setApprovalForAllDecoderProvider =
                    DoubleCheck.provider(SetApprovalForAllDecoder_Factory.create());
            // Translators with a decoder take it first, then the method registry and the metrics
            // providers, matching the factory's parameter order.
            this.setApprovalForAllTranslatorProvider = DoubleCheck.provider(SetApprovalForAllTranslator_Factory.create(
                    setApprovalForAllDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            // Memoizing the adapter as well means the module's provide method runs at most once
            // for this component.
            this.provideSetApprovalForAllTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideSetApprovalForAllTranslatorFactory.create(
                            setApprovalForAllTranslatorProvider));
            // Same two-step pattern as the other read-only translators, which need only the
            // registry and metrics providers.
            this.decimalsTranslatorProvider = DoubleCheck.provider(DecimalsTranslator_Factory.create(
                    systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideDecimalsTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideDecimalsTranslatorFactory.create(decimalsTranslatorProvider));
            this.tokenUriTranslatorProvider = DoubleCheck.provider(TokenUriTranslator_Factory.create(
                    systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideTokenUriTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideTokenUriTranslatorFactory.create(tokenUriTranslatorProvider));
            this.getAllowanceTranslatorProvider = DoubleCheck.provider(
                    GetAllowanceTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideGetAllowanceTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideGetAllowanceTranslatorFactory.create(getAllowanceTranslatorProvider));
            // Assigned ahead of the grant approval translator that captures it two lines below.
            this.grantApprovalDecoderProvider =
                    DoubleCheck.provider(GrantApprovalDecoder_Factory.create());
            // Shares the single GrantApprovalDecoder instance held by the memoized provider above.
            this.grantApprovalTranslatorProvider = DoubleCheck.provider(GrantApprovalTranslator_Factory.create(
                    grantApprovalDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideGrantApprovalProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideGrantApprovalFactory.create(grantApprovalTranslatorProvider));
            // Must stay before the pauses translator step, which captures this field.
            this.pausesDecoderProvider =
                    DoubleCheck.provider(PausesDecoder_Factory.create());
            this.pausesTranslatorProvider = DoubleCheck.provider(PausesTranslator_Factory.create(
                    pausesDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            this.providePausesTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvidePausesTranslatorFactory.create(pausesTranslatorProvider));
            // Must stay before the KYC translator step, which captures this field.
            this.grantRevokeKycDecoderProvider =
                    DoubleCheck.provider(GrantRevokeKycDecoder_Factory.create());
            this.grantRevokeKycTranslatorProvider = DoubleCheck.provider(GrantRevokeKycTranslator_Factory.create(
                    grantRevokeKycDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideGrantRevokeKycTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideGrantRevokeKycTranslatorFactory.create(
                            grantRevokeKycTranslatorProvider));
            // Registry and metrics are the same provider objects passed to every translator here,
            // so all translators share one registry and one metrics instance.
            this.getApprovedTranslatorProvider = DoubleCheck.provider(
                    GetApprovedTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideGetApprovedTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideGetApprovedTranslatorFactory.create(getApprovedTranslatorProvider));
            // Assigned last, so any provider built in a later step that needs a WipeDecoder can
            // capture this field already set.
            this.wipeDecoderProvider = DoubleCheck.provider(WipeDecoder_Factory.create());
        }
    }
}
