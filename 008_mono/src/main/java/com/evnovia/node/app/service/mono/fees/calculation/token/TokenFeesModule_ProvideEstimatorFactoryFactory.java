/*
 * Hands a Dagger component the EstimatorFactory that TokenFeesModule.provideEstimatorFactory
 * returns, with no dependencies needed. create always returns the same shared factory object, and
 * get delegates to the static provide method.
 */
package com.evnovia.node.app.service.mono.fees.calculation.token;

import com.evnovia.node.app.hapi.fees.usage.EstimatorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenFeesModule_ProvideEstimatorFactoryFactory implements Factory<EstimatorFactory> {
  @Override
  public EstimatorFactory get() {
    return provideEstimatorFactory();
  }

  public static TokenFeesModule_ProvideEstimatorFactoryFactory create() {
    // The holder class is initialized on first access, so INSTANCE is built lazily, and the JVM's
    // class-initialization rules make that creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static EstimatorFactory provideEstimatorFactory() {
    // checkNotNullFromProvides throws if the module method returns null, so a null never enters
    // the graph.
    return Preconditions.checkNotNullFromProvides(TokenFeesModule.provideEstimatorFactory());
  }

  private static final class InstanceHolder {
    private static final TokenFeesModule_ProvideEstimatorFactoryFactory INSTANCE = new TokenFeesModule_ProvideEstimatorFactoryFactory();
  }
}
