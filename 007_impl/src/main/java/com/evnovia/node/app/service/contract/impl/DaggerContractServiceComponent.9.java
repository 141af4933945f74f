package com.evnovia.node.app.service.contract.impl;

import com.evnovia.node.app.service.contract.impl.exec.ActionSidecarContentTracer;
import com.evnovia.node.app.service.contract.impl.exec.metrics.ContractMetrics;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideCreateTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideTokenTypeTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideUpdateKeysTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideUpdateNFTsMetadataTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideUpdateTokenCommonTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideTokenAirdropTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideTokenCancelAirdropTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideTokenClaimAirdropDecoderFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideTokenRejectsTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideUpdateTokenCustomFeesTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.scope.VerificationStrategies;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.airdrops.TokenAirdropDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.airdrops.TokenAirdropDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.airdrops.TokenAirdropTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.airdrops.TokenAirdropTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.cancelairdrops.TokenCancelAirdropDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.cancelairdrops.TokenCancelAirdropTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.cancelairdrops.TokenCancelAirdropTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.claimairdrops.TokenClaimAirdropDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.claimairdrops.TokenClaimAirdropDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.claimairdrops.TokenClaimAirdropTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.claimairdrops.TokenClaimAirdropTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x16c.CreateDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x16c.CreateDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x16c.CreateTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x16c.CreateTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.rejecttokens.RejectTokensDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.rejecttokens.RejectTokensDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.rejecttokens.RejectTokensTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.rejecttokens.RejectTokensTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokentype.address_0x16c.TokenTypeTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokentype.address_0x16c.TokenTypeTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateKeysTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateKeysTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateNFTsMetadataTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateNFTsMetadataTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.updatetokencustomfees.UpdateTokenCustomFeesDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.updatetokencustomfees.UpdateTokenCustomFeesTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.updatetokencustomfees.UpdateTokenCustomFeesTranslator_Factory;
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
 * Outer holder for the component implementation, which keeps every binding in a provider field.
 */
@DaggerGenerated
public final class DaggerContractServiceComponent {

    /**
     * Fields are filled by assignment inside initialize6 and read back by later assignments in
     * that method. The order of those assignments therefore decides which providers exist when
     * each factory is created.
     */
    private static final class ContractServiceComponentImpl implements ContractServiceComponent {
        Provider<SystemContractMethodRegistry> systemContractMethodRegistryProvider;

        Provider<ContractMetrics> contractMetricsProvider;

        Provider<UpdateTokenCustomFeesDecoder> updateTokenCustomFeesDecoderProvider;

        Provider<UpdateTokenCustomFeesTranslator> updateTokenCustomFeesTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideUpdateTokenCustomFeesTranslatorProvider;

        Provider<TokenAirdropDecoder> tokenAirdropDecoderProvider;

        Provider<TokenAirdropTranslator> tokenAirdropTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideTokenAirdropTranslatorProvider;

        Provider<TokenClaimAirdropDecoder> tokenClaimAirdropDecoderProvider;

        Provider<TokenClaimAirdropTranslator> tokenClaimAirdropTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideTokenClaimAirdropDecoderProvider;

        Provider<TokenCancelAirdropTranslator> tokenCancelAirdropTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideTokenCancelAirdropTranslatorProvider;

        Provider<RejectTokensDecoder> rejectTokensDecoderProvider;

        Provider<RejectTokensTranslator> rejectTokensTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideTokenRejectsTranslatorProvider;

        Provider<TokenTypeTranslator> tokenTypeTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideTokenTypeTranslatorProvider;

        Provider<CreateDecoder> createDecoderProvider;

        Provider<CreateTranslator> createTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideCreateTranslatorProvider;

        Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateDecoder> updateDecoderProvider2;

        Provider<UpdateKeysTranslator> updateKeysTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideUpdateKeysTranslatorProvider;

        Provider<UpdateTranslator> updateTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideUpdateTokenCommonTranslatorProvider;

        Provider<UpdateNFTsMetadataTranslator> updateNFTsMetadataTranslatorProvider;

        Provider<CallTranslator<HtsCallAttempt>> provideUpdateNFTsMetadataTranslatorProvider;

        // Wires the providers for the HTS system contract translators and decoders.
        private void initialize6(InstantSource instantSourceParam, SignatureVerifier signatureVerifierParam,
                VerificationStrategies verificationStrategiesParam,
                Supplier<List<ActionSidecarContentTracer>> addOnTracersParam, ContractMetrics contractMetricsParam,
                SystemContractMethodRegistry systemContractMethodRegistryParam, Set<Operation> customOpsParam,
                EntityIdFactory entityIdFactoryParam, NativeLibVerifier nativeLibVerifierParam) {
            // Three of the fields read here are not set in this method:
            // updateTokenCustomFeesDecoderProvider, systemContractMethodRegistryProvider and
            // contractMetricsProvider. They must already hold providers when this runs, because
            // the factory receives each field's current value. Assigning a field later would not
            // reach a factory that was created earlier.
            this.updateTokenCustomFeesTranslatorProvider = DoubleCheck.provider(UpdateTokenCustomFeesTranslator_Factory.create(updateTokenCustomFeesDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            // DoubleCheck.provider memoizes its factory. The first get() builds the value and
            // every later get() returns that same instance, even when first calls happen
            // concurrently. So the module method behind this binding runs at most once per
            // component.
            this.provideUpdateTokenCustomFeesTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideUpdateTokenCustomFeesTranslatorFactory.create(updateTokenCustomFeesTranslatorProvider));
            // Each operation below follows the same three-step order: decoder, then translator,
            // then the CallTranslator<HtsCallAttempt> binding. Every step reads the field set just
            // before it. Moving a line above the one it reads would hand its factory a null
            // provider.
            this.tokenAirdropDecoderProvider = DoubleCheck.provider(TokenAirdropDecoder_Factory.create());
            this.tokenAirdropTranslatorProvider = DoubleCheck.provider(TokenAirdropTranslator_Factory.create(tokenAirdropDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideTokenAirdropTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideTokenAirdropTranslatorFactory.create(tokenAirdropTranslatorProvider));
            this.tokenClaimAirdropDecoderProvider = DoubleCheck.provider(TokenClaimAirdropDecoder_Factory.create());
            this.tokenClaimAirdropTranslatorProvider = DoubleCheck.provider(TokenClaimAirdropTranslator_Factory.create(tokenClaimAirdropDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            // The field name says decoder, but it holds the binding built from
            // tokenClaimAirdropTranslatorProvider. It is the claim-airdrop counterpart of the
            // bindings above it.
            this.provideTokenClaimAirdropDecoderProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideTokenClaimAirdropDecoderFactory.create(tokenClaimAirdropTranslatorProvider));
            // The cancel-airdrop decoder factory is passed straight in, with no DoubleCheck
            // wrapper and no field. Nothing caches it here and no other translator in this method
            // shares it. Only the translator around it is memoized.
            this.tokenCancelAirdropTranslatorProvider = DoubleCheck.provider(TokenCancelAirdropTranslator_Factory.create(TokenCancelAirdropDecoder_Factory.create(), systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideTokenCancelAirdropTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideTokenCancelAirdropTranslatorFactory.create(tokenCancelAirdropTranslatorProvider));
            this.rejectTokensDecoderProvider = DoubleCheck.provider(RejectTokensDecoder_Factory.create());
            this.rejectTokensTranslatorProvider = DoubleCheck.provider(RejectTokensTranslator_Factory.create(rejectTokensDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideTokenRejectsTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideTokenRejectsTranslatorFactory.create(rejectTokensTranslatorProvider));
            // The token type translator takes no decoder, only the method registry and metrics. It
            // therefore has no decoder provider of its own to assign first.
            this.tokenTypeTranslatorProvider = DoubleCheck.provider(TokenTypeTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideTokenTypeTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideTokenTypeTranslatorFactory.create(tokenTypeTranslatorProvider));
            // The create decoder is held in its own memoized field even though only the create
            // translator reads it. Because it is memoized, repeated translator construction would
            // still see one decoder.
            this.createDecoderProvider = DoubleCheck.provider(CreateDecoder_Factory.create());
            this.createTranslatorProvider = DoubleCheck.provider(CreateTranslator_Factory.create(createDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideCreateTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideCreateTranslatorFactory.create(createTranslatorProvider));
            // This one decoder provider feeds the keys, common and NFT-metadata update translators
            // that follow. Since it is memoized, all three receive the same decoder instance. It
            // has to be assigned before any of those three factories is created. It is written
            // with its fully qualified name because no import for UpdateDecoder is shown.
            this.updateDecoderProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateDecoder_Factory.create());
            this.updateKeysTranslatorProvider = DoubleCheck.provider(UpdateKeysTranslator_Factory.create(updateDecoderProvider2, systemContractMethodRegistryProvider, contractMetricsProvider));
            // Three separate bindings come from the shared decoder: keys, common update and NFT
            // metadata. Each has its own memoized translator and its own memoized CallTranslator
            // binding, so replacing one leaves the other two unchanged.
            this.provideUpdateKeysTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideUpdateKeysTranslatorFactory.create(updateKeysTranslatorProvider));
            this.updateTranslatorProvider = DoubleCheck.provider(UpdateTranslator_Factory.create(updateDecoderProvider2, systemContractMethodRegistryProvider, contractMetricsProvider));
            this.provideUpdateTokenCommonTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideUpdateTokenCommonTranslatorFactory.create(updateTranslatorProvider));
            this.updateNFTsMetadataTranslatorProvider = DoubleCheck.provider(UpdateNFTsMetadataTranslator_Factory.create(updateDecoderProvider2, systemContractMethodRegistryProvider, contractMetricsProvider));
            // This is the last assignment in the method, and no field here reads
            // provideUpdateNFTsMetadataTranslatorProvider. New bindings that depend on it must be
            // placed after this line.
            this.provideUpdateNFTsMetadataTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideUpdateNFTsMetadataTranslatorFactory.create(updateNFTsMetadataTranslatorProvider));
        }
    }
}
