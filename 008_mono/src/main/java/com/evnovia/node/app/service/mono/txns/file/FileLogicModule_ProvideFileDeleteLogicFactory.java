/*
 * Turns a FileDeleteTransitionLogic from its provider into a List<TransitionLogic> through
 * FileLogicModule.provideFileDeleteLogic. get() is the provider-driven path, and the static
 * provideFileDeleteLogic is the same step for a caller that already holds the logic.
 */
package com.evnovia.node.app.service.mono.txns.file;

import com.evnovia.node.app.service.mono.txns.TransitionLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

/**
 * No scope is recorded, so every get() repeats both the provider lookup and the module call
 * instead of reusing an earlier list.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation"
})
public final class FileLogicModule_ProvideFileDeleteLogicFactory
    implements Factory<List<TransitionLogic>> {
  private final Provider<FileDeleteTransitionLogic> fileDeleteTransitionLogicProvider;

  public FileLogicModule_ProvideFileDeleteLogicFactory(
      Provider<FileDeleteTransitionLogic> fileDeleteTransitionLogicProvider) {
    this.fileDeleteTransitionLogicProvider = fileDeleteTransitionLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideFileDeleteLogic(fileDeleteTransitionLogicProvider.get());
  }

  public static FileLogicModule_ProvideFileDeleteLogicFactory create(
      Provider<FileDeleteTransitionLogic> fileDeleteTransitionLogicProvider) {
    return new FileLogicModule_ProvideFileDeleteLogicFactory(
        fileDeleteTransitionLogicProvider);
  }

  public static List<TransitionLogic> provideFileDeleteLogic(
      FileDeleteTransitionLogic fileDeleteTransitionLogic) {
    // The module's result is checked for null before it is returned, and a null raises a
    // NullPointerException rather than being handed on.
    return Preconditions.checkNotNullFromProvides(
        FileLogicModule.provideFileDeleteLogic(fileDeleteTransitionLogic));
  }
}
