/*
 * Supplies a Supplier<RecordsStorageAdapter> by passing the working MutableStateChildren to
 * StateModule.providePayerRecords. The adapter is reached through a supplier, so a consumer
 * obtains it when it calls the supplier rather than when this binding is built.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.state.migration.RecordsStorageAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateModule_ProvidePayerRecordsFactory
        implements Factory<Supplier<RecordsStorageAdapter>> {
    // Resolved only inside get(), so the working state is not requested when the factory is
    // created.
    private final Provider<MutableStateChildren> workingStateProvider;

    public StateModule_ProvidePayerRecordsFactory(
            Provider<MutableStateChildren> workingStateProvider) {
        this.workingStateProvider = workingStateProvider;
    }

    @Override
    public Supplier<RecordsStorageAdapter> get() {
        return providePayerRecords(workingStateProvider.get());
    }

    public static StateModule_ProvidePayerRecordsFactory create(
            Provider<MutableStateChildren> workingStateProvider) {
        return new StateModule_ProvidePayerRecordsFactory(workingStateProvider);
    }

    public static Supplier<RecordsStorageAdapter> providePayerRecords(
            MutableStateChildren workingState) {
        // A null supplier from the module raises a NullPointerException; the adapter it later
        // yields is not checked here.
        return Preconditions.checkNotNullFromProvides(StateModule.providePayerRecords(workingState));
    }
}
