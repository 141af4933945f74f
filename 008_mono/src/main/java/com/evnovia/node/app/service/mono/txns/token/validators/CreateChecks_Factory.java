/*
 * Produces CreateChecks objects by resolving a dynamic-properties provider and an option-validator
 * provider and passing both to the CreateChecks constructor through newInstance. The factory holds
 * only the two providers and never keeps a built object, so it has no state beyond what
 * construction sets.
 */
package com.evnovia.node.app.service.mono.txns.token.validators;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
  "cast"
})
public final class CreateChecks_Factory implements Factory<CreateChecks> {
  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  private final Provider<OptionValidator> validatorProvider;

  public CreateChecks_Factory(
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<OptionValidator> validatorProvider) {
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public CreateChecks get() {
    // Properties are resolved before the validator. Both providers are called on every get, and
    // the singleton annotation only tells the component to cache the result.
    return newInstance(dynamicPropertiesProvider.get(), validatorProvider.get());
  }

  public static CreateChecks_Factory create(
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<OptionValidator> validatorProvider) {
    return new CreateChecks_Factory(dynamicPropertiesProvider, validatorProvider);
  }

  public static CreateChecks newInstance(
      GlobalDynamicProperties dynamicProperties, OptionValidator validator) {
    return new CreateChecks(dynamicProperties, validator);
  }
}
