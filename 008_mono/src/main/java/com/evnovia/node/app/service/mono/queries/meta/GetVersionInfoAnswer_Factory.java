/*
 * Supplies GetVersionInfoAnswer for Dagger by wrapping one provider of semantic versions and
 * handing its value to the answer's constructor each time get is called.
 */
package com.evnovia.node.app.service.mono.queries.meta;

import com.evnovia.node.app.service.mono.context.properties.SemanticVersions;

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
    "rawtypes"
})
public final class GetVersionInfoAnswer_Factory implements Factory<GetVersionInfoAnswer> {
  private final Provider<SemanticVersions> semanticVersionsProvider;

  public GetVersionInfoAnswer_Factory(Provider<SemanticVersions> semanticVersionsProvider) {
    this.semanticVersionsProvider = semanticVersionsProvider;
  }

  @Override
  public GetVersionInfoAnswer get() {
    // The versions object is requested from the provider on every call, and a new answer wraps it
    // each time; this factory caches no instance despite the singleton scope metadata.
    return newInstance(semanticVersionsProvider.get());
  }

  public static GetVersionInfoAnswer_Factory create(
      Provider<SemanticVersions> semanticVersionsProvider) {
    return new GetVersionInfoAnswer_Factory(semanticVersionsProvider);
  }

  public static GetVersionInfoAnswer newInstance(SemanticVersions semanticVersions) {
    return new GetVersionInfoAnswer(semanticVersions);
  }
}
