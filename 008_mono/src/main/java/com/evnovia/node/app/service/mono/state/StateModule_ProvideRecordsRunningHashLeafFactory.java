/*
 * Supplies a Supplier<RecordsRunningHashLeaf> by handing the working MutableStateChildren to
 * StateModule.provideRecordsRunningHashLeaf. Consumers get the leaf by calling the supplier, not
 * at the moment this binding is created.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.stream.RecordsRunningHashLeaf;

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
public final class StateModule_ProvideRecordsRunningHashLeafFactory
        implements Factory<Supplier<RecordsRunningHashLeaf>> {
    // Read only inside get(), so obtaining this factory does not resolve the working state.
    private final Provider<MutableStateChildren> workingStateProvider;

    public StateModule_ProvideRecordsRunningHashLeafFactory(
            Provider<MutableStateChildren> workingStateProvider) {
        this.workingStateProvider = workingStateProvider;
    }

    @Override
    public Supplier<RecordsRunningHashLeaf> get() {
        // Each call resolves the working state again before asking the module for the supplier.
        return provideRecordsRunningHashLeaf(workingStateProvider.get());
    }

    public static StateModule_ProvideRecordsRunningHashLeafFactory create(
            Provider<MutableStateChildren> workingStateProvider) {
        return new StateModule_ProvideRecordsRunningHashLeafFactory(workingStateProvider);
    }

    public static Supplier<RecordsRunningHashLeaf> provideRecordsRunningHashLeaf(
            MutableStateChildren workingState) {
        // Throws a NullPointerException if the module returns a null supplier.
        return Preconditions.checkNotNullFromProvides(
                StateModule.provideRecordsRunningHashLeaf(workingState));
    }
}
