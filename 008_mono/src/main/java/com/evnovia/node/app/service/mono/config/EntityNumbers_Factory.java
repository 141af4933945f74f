package com.evnovia.node.app.service.mono.config;

import com.evnovia.node.app.spi.numbers.EvnoviaAccountNumbers;
import com.evnovia.node.app.spi.numbers.EvnoviaFileNumbers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EntityNumbers_Factory implements Factory<EntityNumbers> {
  private final Provider<EvnoviaFileNumbers> fileNumbersProvider;

  private final Provider<EvnoviaNumbers> evnoviaNumbersProvider;

  private final Provider<EvnoviaAccountNumbers> accountNumbersProvider;

  public EntityNumbers_Factory(Provider<EvnoviaFileNumbers> fileNumbersProvider,
      Provider<EvnoviaNumbers> evnoviaNumbersProvider,
      Provider<EvnoviaAccountNumbers> accountNumbersProvider) {
    this.fileNumbersProvider = fileNumbersProvider;
    this.evnoviaNumbersProvider = evnoviaNumbersProvider;
    this.accountNumbersProvider = accountNumbersProvider;
  }

  @Override
  public EntityNumbers get() {
    return newInstance(fileNumbersProvider.get(), evnoviaNumbersProvider.get(), accountNumbersProvider.get());
  }

  public static EntityNumbers_Factory create(Provider<EvnoviaFileNumbers> fileNumbersProvider,
      Provider<EvnoviaNumbers> evnoviaNumbersProvider,
      Provider<EvnoviaAccountNumbers> accountNumbersProvider) {
    return new EntityNumbers_Factory(fileNumbersProvider, evnoviaNumbersProvider, accountNumbersProvider);
  }

  public static EntityNumbers newInstance(EvnoviaFileNumbers fileNumbers,
      EvnoviaNumbers evnoviaNumbers, EvnoviaAccountNumbers accountNumbers) {
    return new EntityNumbers(fileNumbers, evnoviaNumbers, accountNumbers);
  }
}
