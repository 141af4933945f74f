package com.evnovia.node.app.service.contract.impl;

import com.evnovia.node.app.service.contract.impl.exec.ActionSidecarContentTracer;
import com.evnovia.node.app.service.contract.impl.exec.metrics.ContractMetrics;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideDefaultFreezeStatusTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideDefaultKycStatusTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideDeleteTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideFreezeUnfreezeTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideIsFrozenTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideIsKycTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideIsTokenTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideTokenCustomFeesTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideTokenExpiryTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideUpdateExpiryTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideWipeTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.scope.VerificationStrategies;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.customfees.TokenCustomFeesTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.customfees.TokenCustomFeesTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.defaultfreezestatus.DefaultFreezeStatusTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.defaultfreezestatus.DefaultFreezeStatusTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.defaultkycstatus.DefaultKycStatusTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.defaultkycstatus.DefaultKycStatusTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.delete.DeleteTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.delete.DeleteTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.freeze.FreezeUnfreezeDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.freeze.FreezeUnfreezeDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.freeze.FreezeUnfreezeTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.freeze.FreezeUnfreezeTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.isfrozen.IsFrozenTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.isfrozen.IsFrozenTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.iskyc.IsKycTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.iskyc.IsKycTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.istoken.IsTokenTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.istoken.IsTokenTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenexpiry.TokenExpiryTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenexpiry.TokenExpiryTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.UpdateExpiryTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.UpdateExpiryTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x167.UpdateDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x167.UpdateDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.updatetokencustomfees.UpdateTokenCustomFeesDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.updatetokencustomfees.UpdateTokenCustomFeesDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.wipe.WipeDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.wipe.WipeTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.wipe.WipeTranslator_Factory;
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
 * The component is built through the nested implementation class. Callers depend on the
 * ContractServiceComponent interface, not on these fields.
 */
@DaggerGenerated
public final class DaggerContractServiceComponent {
  /**
   * Holds one provider field per binding. Every field is written once during initialization and
   * read afterwards, so the order of assignments is the only thing that keeps dependencies
   * non-null.
   */
  private static final class ContractServiceComponentImpl implements ContractServiceComponent {
    Provider<SystemContractMethodRegistry> systemContractMethodRegistryProvider;

    Provider<ContractMetrics> contractMetricsProvider;

    Provider<WipeDecoder> wipeDecoderProvider;

    Provider<WipeTranslator> wipeTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideWipeTranslatorProvider;

    Provider<IsFrozenTranslator> isFrozenTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideIsFrozenTranslatorProvider;

    Provider<IsKycTranslator> isKycTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideIsKycTranslatorProvider;

    Provider<IsTokenTranslator> isTokenTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideIsTokenTranslatorProvider;

    Provider<DefaultFreezeStatusTranslator> defaultFreezeStatusTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideDefaultFreezeStatusTranslatorProvider;

    Provider<DefaultKycStatusTranslator> defaultKycStatusTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideDefaultKycStatusTranslatorProvider;

    Provider<FreezeUnfreezeDecoder> freezeUnfreezeDecoderProvider;

    Provider<FreezeUnfreezeTranslator> freezeUnfreezeTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideFreezeUnfreezeTranslatorProvider;

    Provider<DeleteTranslator> deleteTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideDeleteTranslatorProvider;

    Provider<TokenExpiryTranslator> tokenExpiryTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenExpiryTranslatorProvider;

    Provider<TokenCustomFeesTranslator> tokenCustomFeesTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenCustomFeesTranslatorProvider;

    Provider<UpdateDecoder> updateDecoderProvider;

    Provider<UpdateExpiryTranslator> updateExpiryTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideUpdateExpiryTranslatorProvider;

    Provider<UpdateTokenCustomFeesDecoder> updateTokenCustomFeesDecoderProvider;

    /**
     * Must run after systemContractMethodRegistryProvider, contractMetricsProvider and
     * wipeDecoderProvider are assigned. Each create call below captures the provider reference it
     * is given at that moment, so a field still null here stays null inside the factory. Java
     * gives no error here, and it fails only when the translator is first requested.
     */
    private void initialize5(InstantSource instantSourceParam,
        SignatureVerifier signatureVerifierParam, VerificationStrategies verificationStrategiesParam,
        Supplier<List<ActionSidecarContentTracer>> addOnTracersParam, ContractMetrics contractMetricsParam,
        SystemContractMethodRegistry systemContractMethodRegistryParam, Set<Operation> customOpsParam,
        EntityIdFactory entityIdFactoryParam, NativeLibVerifier nativeLibVerifierParam) {
      // DoubleCheck.provider makes this binding a lazy singleton. The translator is built on the
      // first get(), and every later get() from any thread returns that same instance. Its
      // decoder, registry and metrics providers are shared with the other translators rather than
      // copied.
      this.wipeTranslatorProvider = DoubleCheck.provider(WipeTranslator_Factory.create(wipeDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      // The CallTranslator<HtsCallAttempt> binding has its own singleton wrapper on top of the
      // concrete provider. Asking for either type reuses the one WipeTranslator built above rather
      // than creating a second.
      this.provideWipeTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideWipeTranslatorFactory.create(wipeTranslatorProvider));
      // The read-only status translators (frozen, KYC, is-token, default statuses, expiry, custom
      // fees, delete) take only the registry and metrics providers. Because each pair only reads
      // earlier fields, these pairs may be reordered among themselves, as long as every concrete
      // provider is assigned before the line that wraps it.
      this.isFrozenTranslatorProvider = DoubleCheck.provider(IsFrozenTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideIsFrozenTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideIsFrozenTranslatorFactory.create(isFrozenTranslatorProvider));
      this.isKycTranslatorProvider = DoubleCheck.provider(IsKycTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideIsKycTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideIsKycTranslatorFactory.create(isKycTranslatorProvider));
      this.isTokenTranslatorProvider = DoubleCheck.provider(IsTokenTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideIsTokenTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideIsTokenTranslatorFactory.create(isTokenTranslatorProvider));
      this.defaultFreezeStatusTranslatorProvider = DoubleCheck.provider(DefaultFreezeStatusTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideDefaultFreezeStatusTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideDefaultFreezeStatusTranslatorFactory.create(defaultFreezeStatusTranslatorProvider));
      this.defaultKycStatusTranslatorProvider = DoubleCheck.provider(DefaultKycStatusTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideDefaultKycStatusTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideDefaultKycStatusTranslatorFactory.create(defaultKycStatusTranslatorProvider));
      // The decoder factory takes no providers, so it can be created at any point before its
      // translator. It is still wrapped so that every translator that asks for it shares one
      // instance.
      this.freezeUnfreezeDecoderProvider = DoubleCheck.provider(FreezeUnfreezeDecoder_Factory.create());
      // The decoder provider must be assigned on the line above first, for the same capture reason
      // as at the top of this method. Swapping these two lines would hand the factory a null
      // provider.
      this.freezeUnfreezeTranslatorProvider = DoubleCheck.provider(FreezeUnfreezeTranslator_Factory.create(freezeUnfreezeDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideFreezeUnfreezeTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideFreezeUnfreezeTranslatorFactory.create(freezeUnfreezeTranslatorProvider));
      this.deleteTranslatorProvider = DoubleCheck.provider(DeleteTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideDeleteTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideDeleteTranslatorFactory.create(deleteTranslatorProvider));
      this.tokenExpiryTranslatorProvider = DoubleCheck.provider(TokenExpiryTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideTokenExpiryTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideTokenExpiryTranslatorFactory.create(tokenExpiryTranslatorProvider));
      this.tokenCustomFeesTranslatorProvider = DoubleCheck.provider(TokenCustomFeesTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideTokenCustomFeesTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideTokenCustomFeesTranslatorFactory.create(tokenCustomFeesTranslatorProvider));
      this.updateDecoderProvider = DoubleCheck.provider(UpdateDecoder_Factory.create());
      // Depends on updateDecoderProvider from the previous line, so that assignment has to stay
      // ahead of this one.
      this.updateExpiryTranslatorProvider = DoubleCheck.provider(UpdateExpiryTranslator_Factory.create(updateDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideUpdateExpiryTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideUpdateExpiryTranslatorFactory.create(updateExpiryTranslatorProvider));
      // Assigned here as a no-dependency singleton. Any translator built from it must be created
      // after this line so that it captures a non-null provider.
      this.updateTokenCustomFeesDecoderProvider = DoubleCheck.provider(UpdateTokenCustomFeesDecoder_Factory.create());
    }
  }
}
