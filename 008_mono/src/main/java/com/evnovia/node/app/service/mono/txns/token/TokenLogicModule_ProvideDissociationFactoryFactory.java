/*
 * Supplies the DissociationFactory made by TokenLogicModule.provideDissociationFactory. create()
 * returns one shared stateless factory object, and each get() calls the module method again
 * through a null check.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.txns.token.process.DissociationFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenLogicModule_ProvideDissociationFactoryFactory implements Factory<DissociationFactory> {
  @Override
  public DissociationFactory get() {
    return provideDissociationFactory();
  }

  public static TokenLogicModule_ProvideDissociationFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DissociationFactory provideDissociationFactory() {
    return Preconditions.checkNotNullFromProvides(TokenLogicModule.provideDissociationFactory());
  }

  // The JVM initializes this nested holder class on the first create() call. The single INSTANCE
  // is therefore built lazily and exactly once, even when calls run at the same time.
  private static final class InstanceHolder {
    private static final TokenLogicModule_ProvideDissociationFactoryFactory INSTANCE = new TokenLogicModule_ProvideDissociationFactoryFactory();
  }
}
