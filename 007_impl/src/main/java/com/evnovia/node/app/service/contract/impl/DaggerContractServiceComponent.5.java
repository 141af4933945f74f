package com.evnovia.node.app.service.contract.impl;
import com.evnovia.node.app.service.contract.impl.exec.ActionSidecarContentTracer;
import com.evnovia.node.app.service.contract.impl.exec.FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCalculator;
import com.evnovia.node.app.service.contract.impl.exec.metrics.ContractMetrics;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideCallAttemptTranslatorsFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideEvmAddressAliasTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideHbarAllowanceTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideHbarApproveTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideEvnoviaAccountNumAliasTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideIsAuthorizedRawTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideIsAuthorizedTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideIsValidAliasTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideSetUnlimitedAutoAssociationsTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HssTranslatorsModule_ProvideSignScheduleTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.scope.VerificationStrategies;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallAddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallAddressChecks_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.HasCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.getevmaddressalias.EvmAddressAliasTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.getevmaddressalias.EvmAddressAliasTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.hbarallowance.HbarAllowanceTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.hbarallowance.HbarAllowanceTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.hbarapprove.HbarApproveTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.hbarapprove.HbarApproveTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.hederaaccountnumalias.EvnoviaAccountNumAliasTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.hederaaccountnumalias.EvnoviaAccountNumAliasTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.isauthorized.IsAuthorizedTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.isauthorized.IsAuthorizedTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.isauthorizedraw.IsAuthorizedRawTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.isauthorizedraw.IsAuthorizedRawTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.isvalidalias.IsValidAliasTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.isvalidalias.IsValidAliasTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.setunlimitedautoassociations.SetUnlimitedAutoAssociationsTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.setunlimitedautoassociations.SetUnlimitedAutoAssociationsTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.HssCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.signschedule.SignScheduleTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.signschedule.SignScheduleTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.SyntheticIds;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.SyntheticIds_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.associations.AssociationsDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.associations.AssociationsDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.utils.SystemContractMethodRegistry;
import com.evnovia.node.app.service.contract.impl.exec.v051.Version051FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v051.Version051FeatureFlags_Factory;
import com.evnovia.node.app.service.contract.impl.nativelibverification.NativeLibVerifier;
import com.evnovia.node.app.service.entityid.EntityIdFactory;
import com.evnovia.node.app.spi.signatures.SignatureVerifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import java.time.InstantSource;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * Dagger-generated component for the contract service.
 */
@DaggerGenerated
public final class DaggerContractServiceComponent {
    /**
     * This component keeps one provider field per binding. Most of them are wrapped in
     * DoubleCheck, so each binding is created lazily on its first get and then reused for the life
     * of the component.
     */
    private static final class ContractServiceComponentImpl implements ContractServiceComponent {
        /**
         * The gas calculator, method registry and metrics providers are read by the translators
         * below. They must hold their providers before initialize2 runs.
         */
        Provider<CustomGasCalculator> customGasCalculatorProvider;

        Provider<SystemContractMethodRegistry> systemContractMethodRegistryProvider;

        Provider<ContractMetrics> contractMetricsProvider;

        Provider<HbarAllowanceTranslator> hbarAllowanceTranslatorProvider;

        /**
         * Each "provide" field wraps the concrete translator provider above it and exposes it
         * under the CallTranslator<HasCallAttempt> type. Both layers are memoized, so the concrete
         * translator and the module-typed one are the same object.
         */
        Provider<CallTranslator<HasCallAttempt>> provideHbarAllowanceTranslatorProvider;

        Provider<HbarApproveTranslator> hbarApproveTranslatorProvider;

        Provider<CallTranslator<HasCallAttempt>> provideHbarApproveTranslatorProvider;

        Provider<EvmAddressAliasTranslator> evmAddressAliasTranslatorProvider;

        Provider<CallTranslator<HasCallAttempt>> provideEvmAddressAliasTranslatorProvider;

        Provider<EvnoviaAccountNumAliasTranslator> evnoviaAccountNumAliasTranslatorProvider;

        Provider<CallTranslator<HasCallAttempt>> provideEvnoviaAccountNumAliasTranslatorProvider;

        Provider<IsValidAliasTranslator> isValidAliasTranslatorProvider;

        Provider<CallTranslator<HasCallAttempt>> provideIsValidAliasTranslatorProvider;

        Provider<Version051FeatureFlags> version051FeatureFlagsProvider;

        /**
         * The raw-signature and the standard authorization translators differ from the other HAS
         * translators: they also take feature flags and the gas calculator, not just the registry
         * and metrics.
         */
        Provider<IsAuthorizedRawTranslator> isAuthorizedRawTranslatorProvider;

        Provider<CallTranslator<HasCallAttempt>> provideIsAuthorizedRawTranslatorProvider;

        Provider<IsAuthorizedTranslator> isAuthorizedTranslatorProvider;

        Provider<CallTranslator<HasCallAttempt>> provideIsAuthorizedTranslatorProvider;

        Provider<SetUnlimitedAutoAssociationsTranslator> setUnlimitedAutoAssociationsTranslatorProvider;

        Provider<CallTranslator<HasCallAttempt>> provideSetUnlimitedAutoAssociationsTranslatorProvider;

        /**
         * The set holds every HAS translator, each contributed through its module-typed provider.
         */
        Provider<Set<CallTranslator<HasCallAttempt>>> namedSetOfCallTranslatorOfHasCallAttemptProvider;

        Provider<List<CallTranslator<HasCallAttempt>>> provideCallAttemptTranslatorsProvider;

        Provider<SignScheduleTranslator> signScheduleTranslatorProvider;

        Provider<CallTranslator<HssCallAttempt>> provideSignScheduleTranslatorProvider;

        Provider<SyntheticIds> syntheticIdsProvider;

        Provider<CallAddressChecks> callAddressChecksProvider;

        Provider<VerificationStrategies> verificationStrategiesProvider;

        Provider<AssociationsDecoder> associationsDecoderProvider;

        // Wires the account and schedule system contract translators together.
        private void initialize2(final InstantSource instantSourceParam,
            final SignatureVerifier signatureVerifierParam,
            final VerificationStrategies verificationStrategiesParam,
            final Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
            final ContractMetrics contractMetricsParam,
            final SystemContractMethodRegistry systemContractMethodRegistryParam,
            final Set<Operation> customOpsParam, final EntityIdFactory entityIdFactoryParam,
            final NativeLibVerifier nativeLibVerifierParam) {
            // Every provider in this method is built from fields already assigned at this point. A
            // field referenced before its own assignment would capture null into the factory. That
            // is why each translator is assigned before its module wrapper, and every wrapper
            // before the set below.
            this.hbarAllowanceTranslatorProvider = DoubleCheck.provider(HbarAllowanceTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideHbarAllowanceTranslatorProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideHbarAllowanceTranslatorFactory.create(hbarAllowanceTranslatorProvider));
            this.hbarApproveTranslatorProvider = DoubleCheck.provider(HbarApproveTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideHbarApproveTranslatorProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideHbarApproveTranslatorFactory.create(hbarApproveTranslatorProvider));
            this.evmAddressAliasTranslatorProvider = DoubleCheck.provider(EvmAddressAliasTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideEvmAddressAliasTranslatorProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideEvmAddressAliasTranslatorFactory.create(evmAddressAliasTranslatorProvider));
            this.evnoviaAccountNumAliasTranslatorProvider = DoubleCheck.provider(EvnoviaAccountNumAliasTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideEvnoviaAccountNumAliasTranslatorProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideEvnoviaAccountNumAliasTranslatorFactory.create(evnoviaAccountNumAliasTranslatorProvider));
            this.isValidAliasTranslatorProvider = DoubleCheck.provider(IsValidAliasTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideIsValidAliasTranslatorProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideIsValidAliasTranslatorFactory.create(isValidAliasTranslatorProvider));
            // The flags have no dependencies. They must be created before the two authorization
            // translators, which take them as their first argument.
            this.version051FeatureFlagsProvider = DoubleCheck.provider(Version051FeatureFlags_Factory.create());
            // The double cast through raw Provider is needed because Provider generics are
            // invariant, so a Provider<Version051FeatureFlags> cannot be passed directly where a
            // Provider<FeatureFlags> is expected. The cast is unchecked and is not verified at
            // runtime until a value is used. Because the provider is memoized, this translator and
            // IsAuthorizedTranslator share one flags instance.
            this.isAuthorizedRawTranslatorProvider = DoubleCheck.provider(IsAuthorizedRawTranslator_Factory.create((Provider<FeatureFlags>) (Provider) version051FeatureFlagsProvider, customGasCalculatorProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideIsAuthorizedRawTranslatorProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideIsAuthorizedRawTranslatorFactory.create(isAuthorizedRawTranslatorProvider));
            this.isAuthorizedTranslatorProvider = DoubleCheck.provider(IsAuthorizedTranslator_Factory.create((Provider<FeatureFlags>) (Provider) version051FeatureFlagsProvider, customGasCalculatorProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideIsAuthorizedTranslatorProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideIsAuthorizedTranslatorFactory.create(isAuthorizedTranslatorProvider));
            this.setUnlimitedAutoAssociationsTranslatorProvider = DoubleCheck.provider(SetUnlimitedAutoAssociationsTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideSetUnlimitedAutoAssociationsTranslatorProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideSetUnlimitedAutoAssociationsTranslatorFactory.create(setUnlimitedAutoAssociationsTranslatorProvider));
            // The builder(8, 0) sizes are the count of individual providers and the count of
            // collection providers. They must stay equal to the eight addProvider calls below, so
            // adding or removing a HAS translator means updating the first number. The set factory
            // is not memoized, but the list built from it on the next line is.
            this.namedSetOfCallTranslatorOfHasCallAttemptProvider = (Provider) SetFactory.builder(8, 0).addProvider(provideHbarAllowanceTranslatorProvider).addProvider(provideHbarApproveTranslatorProvider).addProvider(provideEvmAddressAliasTranslatorProvider).addProvider(provideEvnoviaAccountNumAliasTranslatorProvider).addProvider(provideIsValidAliasTranslatorProvider).addProvider(provideIsAuthorizedRawTranslatorProvider).addProvider(provideIsAuthorizedTranslatorProvider).addProvider(provideSetUnlimitedAutoAssociationsTranslatorProvider).build();
            // Because this list provider is memoized, the translator set is read only once, on the
            // first get. Later gets return that same list, so each HAS translator appears in it as
            // its single memoized instance.
            this.provideCallAttemptTranslatorsProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideCallAttemptTranslatorsFactory.create(namedSetOfCallTranslatorOfHasCallAttemptProvider));
            // The schedule translator is typed for HssCallAttempt, so it is kept out of the HAS
            // translator set and list above.
            this.signScheduleTranslatorProvider = DoubleCheck.provider(SignScheduleTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideSignScheduleTranslatorProvider = DoubleCheck.provider(HssTranslatorsModule_ProvideSignScheduleTranslatorFactory.create(signScheduleTranslatorProvider));
            // These no-argument factories are memoized like the others, so each produces one
            // shared instance per component.
            this.syntheticIdsProvider = DoubleCheck.provider(SyntheticIds_Factory.create());
            this.callAddressChecksProvider = DoubleCheck.provider(CallAddressChecks_Factory.create());
            // InstanceFactory returns the supplied object on every get without building anything,
            // so no DoubleCheck wrapper is needed.
            this.verificationStrategiesProvider = InstanceFactory.create(verificationStrategiesParam);
            this.associationsDecoderProvider = DoubleCheck.provider(AssociationsDecoder_Factory.create());
        }
    }
}
