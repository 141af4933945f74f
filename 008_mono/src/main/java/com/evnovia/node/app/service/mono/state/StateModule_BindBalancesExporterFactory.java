/*
 * Builds the BalancesExporter binding by pulling a SystemExits, a PropertySource, a signing
 * function and GlobalDynamicProperties from their providers and passing them, in that order, to
 * StateModule.bindBalancesExporter. The constructor and create() only store the four providers,
 * and nothing is resolved until get() runs. Each get() call resolves all four again and calls the
 * module method anew. The static bindBalancesExporter lets callers that already hold the
 * dependencies skip the providers, and it rejects a null result from the module.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.state.exports.BalancesExporter;
import com.evnovia.node.app.service.mono.utils.SystemExits;
import com.swirlds.common.crypto.Signature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Function;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.context.annotations.CompositeProps")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateModule_BindBalancesExporterFactory implements Factory<BalancesExporter> {
    private final Provider<SystemExits> systemExitsProvider;

    private final Provider<PropertySource> propertiesProvider;

    // Turns raw bytes into a platform Signature and is handed unchanged to the module method.
    private final Provider<Function<byte[], Signature>> signerProvider;

    private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

    public StateModule_BindBalancesExporterFactory(
            Provider<SystemExits> systemExitsProvider,
            Provider<PropertySource> propertiesProvider,
            Provider<Function<byte[], Signature>> signerProvider,
            Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {

        this.systemExitsProvider = systemExitsProvider;
        this.propertiesProvider = propertiesProvider;
        this.signerProvider = signerProvider;
        this.dynamicPropertiesProvider = dynamicPropertiesProvider;
    }

    @Override
    public BalancesExporter get() {
        return bindBalancesExporter(
                systemExitsProvider.get(),
                propertiesProvider.get(),
                signerProvider.get(),
                dynamicPropertiesProvider.get());
    }

    public static StateModule_BindBalancesExporterFactory create(
            Provider<SystemExits> systemExitsProvider,
            Provider<PropertySource> propertiesProvider,
            Provider<Function<byte[], Signature>> signerProvider,
            Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
        return new StateModule_BindBalancesExporterFactory(
                systemExitsProvider, propertiesProvider, signerProvider, dynamicPropertiesProvider);
    }

    public static BalancesExporter bindBalancesExporter(
            SystemExits systemExits,
            PropertySource properties,
            Function<byte[], Signature> signer,
            GlobalDynamicProperties dynamicProperties) {
        // checkNotNullFromProvides throws a NullPointerException if
        // StateModule.bindBalancesExporter returns null, so a null exporter is never injected.
        return Preconditions.checkNotNullFromProvides(
                StateModule.bindBalancesExporter(systemExits, properties, signer, dynamicProperties));
    }
}
