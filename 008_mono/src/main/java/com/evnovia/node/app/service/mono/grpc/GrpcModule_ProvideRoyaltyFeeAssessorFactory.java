/*
 * Builds a RoyaltyFeeAssessor by resolving a FixedFeeAssessor and a CustomFeePayerExemptions and
 * handing both to GrpcModule.provideRoyaltyFeeAssessor. get() resolves the two providers only when
 * called, the fixed fee assessor first. It sends the result through the static
 * provideRoyaltyFeeAssessor, whose null check turns a null module result into a
 * NullPointerException.
 */
package com.evnovia.node.app.service.mono.grpc;

import com.evnovia.node.app.service.mono.fees.CustomFeePayerExemptions;
import com.evnovia.node.app.service.mono.grpc.marshalling.FixedFeeAssessor;
import com.evnovia.node.app.service.mono.grpc.marshalling.RoyaltyFeeAssessor;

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
public final class GrpcModule_ProvideRoyaltyFeeAssessorFactory implements Factory<RoyaltyFeeAssessor> {
  // Stored unresolved; neither the constructor nor create() calls get() on either provider.
  private final Provider<FixedFeeAssessor> fixedFeeAssessorProvider;

  private final Provider<CustomFeePayerExemptions> customFeePayerExemptionsProvider;

  public GrpcModule_ProvideRoyaltyFeeAssessorFactory(
      Provider<FixedFeeAssessor> fixedFeeAssessorProvider,
      Provider<CustomFeePayerExemptions> customFeePayerExemptionsProvider) {
    this.fixedFeeAssessorProvider = fixedFeeAssessorProvider;
    this.customFeePayerExemptionsProvider = customFeePayerExemptionsProvider;
  }

  // Calls into GrpcModule again on each invocation; the factory holds no assessor of its own.
  @Override
  public RoyaltyFeeAssessor get() {
    return provideRoyaltyFeeAssessor(fixedFeeAssessorProvider.get(), customFeePayerExemptionsProvider.get());
  }

  public static GrpcModule_ProvideRoyaltyFeeAssessorFactory create(
      Provider<FixedFeeAssessor> fixedFeeAssessorProvider,
      Provider<CustomFeePayerExemptions> customFeePayerExemptionsProvider) {
    return new GrpcModule_ProvideRoyaltyFeeAssessorFactory(fixedFeeAssessorProvider, customFeePayerExemptionsProvider);
  }

  // A direct path for callers that already have both dependencies; it skips the providers but
  // keeps the null check.
  public static RoyaltyFeeAssessor provideRoyaltyFeeAssessor(FixedFeeAssessor fixedFeeAssessor,
      CustomFeePayerExemptions customFeePayerExemptions) {
    return Preconditions.checkNotNullFromProvides(GrpcModule.provideRoyaltyFeeAssessor(fixedFeeAssessor, customFeePayerExemptions));
  }
}
