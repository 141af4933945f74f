/*
 * Produces an optional NewRecoveredStateListener by resolving the InitTrigger,
 * RecordStreamManager, BalancesExporter and NodeId providers and passing them to
 * StateModule.provideMaybeRecoveredStateListener. The result is wrapped in Optional, so whether a
 * listener exists is decided by the module method from these inputs, not here. Each get() resolves
 * all four providers, even when the module ends up returning an empty Optional.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.state.exports.BalancesExporter;
import com.evnovia.node.app.service.mono.stream.RecordStreamManager;
import com.swirlds.common.system.InitTrigger;
import com.swirlds.common.system.NodeId;
import com.swirlds.common.system.state.notifications.NewRecoveredStateListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateModule_ProvideMaybeRecoveredStateListenerFactory
        implements Factory<Optional<NewRecoveredStateListener>> {
    // The startup trigger; passed through unchanged together with the other three inputs.
    private final Provider<InitTrigger> initTriggerProvider;

    private final Provider<RecordStreamManager> recordStreamManagerProvider;

    private final Provider<BalancesExporter> balancesExporterProvider;

    private final Provider<NodeId> nodeIdProvider;

    public StateModule_ProvideMaybeRecoveredStateListenerFactory(
            Provider<InitTrigger> initTriggerProvider,
            Provider<RecordStreamManager> recordStreamManagerProvider,
            Provider<BalancesExporter> balancesExporterProvider,
            Provider<NodeId> nodeIdProvider) {

        this.initTriggerProvider = initTriggerProvider;
        this.recordStreamManagerProvider = recordStreamManagerProvider;
        this.balancesExporterProvider = balancesExporterProvider;
        this.nodeIdProvider = nodeIdProvider;
    }

    @Override
    public Optional<NewRecoveredStateListener> get() {
        // All four providers are queried in the order of the module method's parameters, and each
        // call resolves them again rather than reusing earlier values.
        return provideMaybeRecoveredStateListener(
                initTriggerProvider.get(),
                recordStreamManagerProvider.get(),
                balancesExporterProvider.get(),
                nodeIdProvider.get());
    }

    public static StateModule_ProvideMaybeRecoveredStateListenerFactory create(
            Provider<InitTrigger> initTriggerProvider,
            Provider<RecordStreamManager> recordStreamManagerProvider,
            Provider<BalancesExporter> balancesExporterProvider,
            Provider<NodeId> nodeIdProvider) {
        return new StateModule_ProvideMaybeRecoveredStateListenerFactory(
                initTriggerProvider,
                recordStreamManagerProvider,
                balancesExporterProvider,
                nodeIdProvider);
    }

    public static Optional<NewRecoveredStateListener> provideMaybeRecoveredStateListener(
            InitTrigger initTrigger,
            RecordStreamManager recordStreamManager,
            BalancesExporter balancesExporter,
            NodeId nodeId) {
        // The Optional itself must not be null: an empty Optional passes this check, but a null
        // return throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                StateModule.provideMaybeRecoveredStateListener(
                        initTrigger, recordStreamManager, balancesExporter, nodeId));
    }
}
