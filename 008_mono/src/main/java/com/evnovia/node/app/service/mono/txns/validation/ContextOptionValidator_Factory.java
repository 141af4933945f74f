/*
 * Creates ContextOptionValidator instances from four providers: node info, a property source, the
 * transaction context and dynamic properties. create only stores the providers. get resolves all
 * four in declaration order and forwards them to newInstance, the one place the validator
 * constructor is called. The factory itself keeps no built instance.
 */
package com.evnovia.node.app.service.mono.txns.validation;

import com.evnovia.node.app.service.mono.context.NodeInfo;
import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.context.annotations.CompositeProps")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class ContextOptionValidator_Factory implements Factory<ContextOptionValidator> {
    private final Provider<NodeInfo> nodeInfoProvider;

    private final Provider<PropertySource> propertiesProvider;

    private final Provider<TransactionContext> txnCtxProvider;

    private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

    public ContextOptionValidator_Factory(
            Provider<NodeInfo> nodeInfoProvider,
            Provider<PropertySource> propertiesProvider,
            Provider<TransactionContext> txnCtxProvider,
            Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
        this.nodeInfoProvider = nodeInfoProvider;
        this.propertiesProvider = propertiesProvider;
        this.txnCtxProvider = txnCtxProvider;
        this.dynamicPropertiesProvider = dynamicPropertiesProvider;
    }

    @Override
    public ContextOptionValidator get() {
        // Each get queries all four providers again, node info first and dynamic properties last.
        // An exception from any provider propagates, and no validator is built.
        return newInstance(
                nodeInfoProvider.get(),
                propertiesProvider.get(),
                txnCtxProvider.get(),
                dynamicPropertiesProvider.get());
    }

    public static ContextOptionValidator_Factory create(
            Provider<NodeInfo> nodeInfoProvider,
            Provider<PropertySource> propertiesProvider,
            Provider<TransactionContext> txnCtxProvider,
            Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
        return new ContextOptionValidator_Factory(
                nodeInfoProvider, propertiesProvider, txnCtxProvider, dynamicPropertiesProvider);
    }

    public static ContextOptionValidator newInstance(
            NodeInfo nodeInfo,
            PropertySource properties,
            TransactionContext txnCtx,
            GlobalDynamicProperties dynamicProperties) {
        return new ContextOptionValidator(nodeInfo, properties, txnCtx, dynamicProperties);
    }
}
