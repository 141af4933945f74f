package com.evnovia.node.app.service.contract.impl;
import com.evnovia.node.app.service.contract.impl.exec.ActionSidecarContentTracer;
import com.evnovia.node.app.service.contract.impl.exec.metrics.ContractMetrics;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x167TranslatorsModule_ProvideCreateTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x167TranslatorsModule_ProvideFungibleTokenInfoTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x167TranslatorsModule_ProvideNonFungibleTokenInfoTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x167TranslatorsModule_ProvideTokenInfoTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x167TranslatorsModule_ProvideTokenKeyTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x167TranslatorsModule_ProvideTokenTypeTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x167TranslatorsModule_ProvideUpdateKeysTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x167TranslatorsModule_ProvideUpdateTokenCommonTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideFungibleTokenInfoTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideNonFungibleTokenInfoTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideTokenInfoTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideTokenKeyTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.scope.VerificationStrategies;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.fungibletokeninfo.address_0x16c.FungibleTokenInfoTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.fungibletokeninfo.address_0x16c.FungibleTokenInfoTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.nfttokeninfo.address_0x16c.NftTokenInfoTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.nfttokeninfo.address_0x16c.NftTokenInfoTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokeninfo.address_0x16c.TokenInfoTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokeninfo.address_0x16c.TokenInfoTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenkey.address_0x16c.TokenKeyTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenkey.address_0x16c.TokenKeyTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x167.UpdateDecoder;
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
 * Holds the Dagger component for the contract service. The providers below are built once, in
 * order, by the initialize steps.
 */
@DaggerGenerated
public final class DaggerContractServiceComponent {
  /**
   * The provider fields are assigned in the initialize methods instead of a constructor, so they
   * cannot be final. Each one must be set before any provider that depends on it is created.
   */
  private static final class ContractServiceComponentImpl implements ContractServiceComponent {
    /**
     * Every translator factory in initialize7 reads this field, so it must already be set when
     * initialize7 runs.
     */
    Provider<SystemContractMethodRegistry> systemContractMethodRegistryProvider;

    Provider<ContractMetrics> contractMetricsProvider;

    /**
     * Both 0x167 update translators read this same field, so it must be set before initialize7
     * runs.
     */
    Provider<UpdateDecoder> updateDecoderProvider;

    Provider<NftTokenInfoTranslator> nftTokenInfoTranslatorProvider;

    Provider<FungibleTokenInfoTranslator> fungibleTokenInfoTranslatorProvider;

    /**
     * Many of these fields share the type CallTranslator<HtsCallAttempt>. Which translator a field
     * yields depends only on the module factory that fills it, not on its type.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideNonFungibleTokenInfoTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideFungibleTokenInfoTranslatorProvider;

    Provider<TokenInfoTranslator> tokenInfoTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenInfoTranslatorProvider;

    Provider<TokenKeyTranslator> tokenKeyTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenKeyTranslatorProvider;

    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokentype.address_0x167.TokenTypeTranslator> tokenTypeTranslatorProvider2;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenTypeTranslatorProvider2;

    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x167.CreateDecoder> createDecoderProvider2;

    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x167.CreateTranslator> createTranslatorProvider2;

    Provider<CallTranslator<HtsCallAttempt>> provideCreateTranslatorProvider2;

    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x167.UpdateKeysTranslator> updateKeysTranslatorProvider2;

    Provider<CallTranslator<HtsCallAttempt>> provideUpdateKeysTranslatorProvider2;

    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x167.UpdateTranslator> updateTranslatorProvider2;

    Provider<CallTranslator<HtsCallAttempt>> provideUpdateTokenCommonTranslatorProvider2;

    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.fungibletokeninfo.address_0x167.FungibleTokenInfoTranslator> fungibleTokenInfoTranslatorProvider2;

    Provider<CallTranslator<HtsCallAttempt>> provideFungibleTokenInfoTranslatorProvider2;

    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.nfttokeninfo.address_0x167.NftTokenInfoTranslator> nftTokenInfoTranslatorProvider2;

    Provider<CallTranslator<HtsCallAttempt>> provideNonFungibleTokenInfoTranslatorProvider2;

    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokeninfo.address_0x167.TokenInfoTranslator> tokenInfoTranslatorProvider2;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenInfoTranslatorProvider2;

    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenkey.address_0x167.TokenKeyTranslator> tokenKeyTranslatorProvider2;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenKeyTranslatorProvider2;

    /**
     * Wires the providers of the 0x16c and 0x167 HTS token info, key, type, create and update translators.
     */
    private void initialize7(InstantSource instantSource, SignatureVerifier signatureVerifier,
        VerificationStrategies verificationStrategies,
        Supplier<List<ActionSidecarContentTracer>> addOnTracersSupplier,
        ContractMetrics contractMetrics, SystemContractMethodRegistry systemContractMethodRegistry,
        Set<Operation> ops, EntityIdFactory idFactory, NativeLibVerifier nativeLibVerifier) {
      // This factory is not wrapped in DoubleCheck, so each get() builds a new
      // FungibleTokenInfoTranslator. Only the wrapper on the next line caches one, and only
      // callers that go through that wrapper share it.
      this.fungibleTokenInfoTranslatorProvider = FungibleTokenInfoTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider);
      // DoubleCheck.provider keeps the first object returned by get() and returns it on every
      // later call. It locks, so concurrent first calls still end up with one instance.
      this.provideFungibleTokenInfoTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideFungibleTokenInfoTranslatorFactory.create(fungibleTokenInfoTranslatorProvider));
      // Like the 0x16c fungible info translator, this one is not cached itself. Its wrapper on the
      // next line is.
      this.nftTokenInfoTranslatorProvider = NftTokenInfoTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider);
      this.provideNonFungibleTokenInfoTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideNonFungibleTokenInfoTranslatorFactory.create(nftTokenInfoTranslatorProvider));
      // Not cached here either. Only the module provider on the next line caches the translator.
      this.tokenInfoTranslatorProvider = TokenInfoTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider);
      this.provideTokenInfoTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideTokenInfoTranslatorFactory.create(tokenInfoTranslatorProvider));
      // Unlike the other 0x16c info translators, the key translator is cached both here and in its
      // module wrapper.
      this.tokenKeyTranslatorProvider = DoubleCheck.provider(TokenKeyTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideTokenKeyTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideTokenKeyTranslatorFactory.create(tokenKeyTranslatorProvider));
      // The 0x167 translators are separate classes with separate providers. They never share an
      // instance with the 0x16c translators built above.
      this.fungibleTokenInfoTranslatorProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.fungibletokeninfo.address_0x167.FungibleTokenInfoTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideFungibleTokenInfoTranslatorProvider2 = DoubleCheck.provider(Hts0x167TranslatorsModule_ProvideFungibleTokenInfoTranslatorFactory.create(fungibleTokenInfoTranslatorProvider2));
      this.nftTokenInfoTranslatorProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.nfttokeninfo.address_0x167.NftTokenInfoTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideNonFungibleTokenInfoTranslatorProvider2 = DoubleCheck.provider(Hts0x167TranslatorsModule_ProvideNonFungibleTokenInfoTranslatorFactory.create(nftTokenInfoTranslatorProvider2));
      // Like its 0x16c counterpart, this token info translator is not cached. Only the wrapper on
      // the next line keeps a single instance.
      this.tokenInfoTranslatorProvider2 = com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokeninfo.address_0x167.TokenInfoTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider);
      this.provideTokenInfoTranslatorProvider2 = DoubleCheck.provider(Hts0x167TranslatorsModule_ProvideTokenInfoTranslatorFactory.create(tokenInfoTranslatorProvider2));
      this.tokenKeyTranslatorProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenkey.address_0x167.TokenKeyTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideTokenKeyTranslatorProvider2 = DoubleCheck.provider(Hts0x167TranslatorsModule_ProvideTokenKeyTranslatorFactory.create(tokenKeyTranslatorProvider2));
      this.tokenTypeTranslatorProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokentype.address_0x167.TokenTypeTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideTokenTypeTranslatorProvider2 = DoubleCheck.provider(Hts0x167TranslatorsModule_ProvideTokenTypeTranslatorFactory.create(tokenTypeTranslatorProvider2));
      // This line must run before the next one. Each create call receives the provider references
      // the fields hold at that moment, so if the order were swapped, CreateTranslator_Factory
      // would be handed a null decoder provider.
      this.createDecoderProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x167.CreateDecoder_Factory.create());
      // This reads createDecoderProvider2 from the line above together with the registry and
      // metrics providers.
      this.createTranslatorProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x167.CreateTranslator_Factory.create(createDecoderProvider2, systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideCreateTranslatorProvider2 = DoubleCheck.provider(Hts0x167TranslatorsModule_ProvideCreateTranslatorFactory.create(createTranslatorProvider2));
      // The keys translator and the update translator below both take updateDecoderProvider.
      this.updateKeysTranslatorProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x167.UpdateKeysTranslator_Factory.create(updateDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideUpdateKeysTranslatorProvider2 = DoubleCheck.provider(Hts0x167TranslatorsModule_ProvideUpdateKeysTranslatorFactory.create(updateKeysTranslatorProvider2));
      this.updateTranslatorProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x167.UpdateTranslator_Factory.create(updateDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideUpdateTokenCommonTranslatorProvider2 = DoubleCheck.provider(Hts0x167TranslatorsModule_ProvideUpdateTokenCommonTranslatorFactory.create(updateTranslatorProvider2));
    }

  }
}
