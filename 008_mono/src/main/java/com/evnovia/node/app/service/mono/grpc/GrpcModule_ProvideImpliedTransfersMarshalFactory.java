/*
 * Produces an ImpliedTransfersMarshal by resolving five collaborators and passing them to
 * GrpcModule.provideImpliedTransfersMarshal. The constructor and create() only record providers.
 * get() resolves them in parameter order and routes through the static
 * provideImpliedTransfersMarshal, which rejects a null result.
 */
package com.evnovia.node.app.service.mono.grpc;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.grpc.marshalling.FeeAssessor;
import com.evnovia.node.app.service.mono.grpc.marshalling.ImpliedTransfersMarshal;
import com.evnovia.node.app.service.mono.ledger.PureTransferSemanticChecks;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.txns.customfees.CustomFeeSchedules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation",
  "nullness:initialization.field.uninitialized"
})
public final class GrpcModule_ProvideImpliedTransfersMarshalFactory implements Factory<ImpliedTransfersMarshal> {
  // Keeps providers instead of values, so none of the five dependencies is built until get() runs.
  private final Provider<FeeAssessor> feeAssessorProvider;

  private final Provider<AliasManager> aliasManagerProvider;

  private final Provider<CustomFeeSchedules> customFeeSchedulesProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  private final Provider<PureTransferSemanticChecks> transferSemanticChecksProvider;

  // The parameter order is the same here, in create() and in the static provider method, and get()
  // depends on it when it passes resolved values by position.
  public GrpcModule_ProvideImpliedTransfersMarshalFactory(
      Provider<FeeAssessor> feeAssessorProvider, Provider<AliasManager> aliasManagerProvider,
      Provider<CustomFeeSchedules> customFeeSchedulesProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<PureTransferSemanticChecks> transferSemanticChecksProvider) {
    this.feeAssessorProvider = feeAssessorProvider;
    this.aliasManagerProvider = aliasManagerProvider;
    this.customFeeSchedulesProvider = customFeeSchedulesProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
    this.transferSemanticChecksProvider = transferSemanticChecksProvider;
  }

  // A new marshal is requested from GrpcModule on every call; any reuse across calls has to come
  // from whatever holds this factory.
  @Override
  public ImpliedTransfersMarshal get() {
    // Arguments are resolved left to right, from the fee assessor first to the semantic checks
    // last. If one provider throws, the later providers are not called.
    return provideImpliedTransfersMarshal(feeAssessorProvider.get(), aliasManagerProvider.get(), customFeeSchedulesProvider.get(), dynamicPropertiesProvider.get(), transferSemanticChecksProvider.get());
  }

  public static GrpcModule_ProvideImpliedTransfersMarshalFactory create(
      Provider<FeeAssessor> feeAssessorProvider, Provider<AliasManager> aliasManagerProvider,
      Provider<CustomFeeSchedules> customFeeSchedulesProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<PureTransferSemanticChecks> transferSemanticChecksProvider) {
    return new GrpcModule_ProvideImpliedTransfersMarshalFactory(feeAssessorProvider, aliasManagerProvider, customFeeSchedulesProvider, dynamicPropertiesProvider, transferSemanticChecksProvider);
  }

  // Lets code that already holds the five dependencies get a marshal without going through
  // providers.
  public static ImpliedTransfersMarshal provideImpliedTransfersMarshal(FeeAssessor feeAssessor,
      AliasManager aliasManager, CustomFeeSchedules customFeeSchedules,
      GlobalDynamicProperties dynamicProperties,
      PureTransferSemanticChecks transferSemanticChecks) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(GrpcModule.provideImpliedTransfersMarshal(feeAssessor, aliasManager, customFeeSchedules, dynamicProperties, transferSemanticChecks));
  }
}
