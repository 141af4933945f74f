/*
 * Dagger factory for SystemPrecheck, combining system-operation policies, operation permissions
 * and transaction throttling. Each get call resolves every provider once, in the constructor's
 * order, and builds a new SystemPrecheck through newInstance.
 */
package com.evnovia.node.app.service.mono.txns.submission;

import com.evnovia.node.app.service.mono.context.domain.security.HapiOpPermissions;
import com.evnovia.node.app.service.mono.throttling.TransactionThrottling;
import com.evnovia.node.app.service.mono.txns.auth.SystemOpPolicies;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SystemPrecheck_Factory implements Factory<SystemPrecheck> {
    /**
     * Providers are stored unresolved, so creating the factory does not require the policies,
     * permissions or throttling to exist yet.
     */
    private final Provider<SystemOpPolicies> systemOpPoliciesProvider;
    private final Provider<HapiOpPermissions> hapiOpPermissionsProvider;
    private final Provider<TransactionThrottling> txnThrottlingProvider;

    public SystemPrecheck_Factory(
            Provider<SystemOpPolicies> systemOpPoliciesProvider,
            Provider<HapiOpPermissions> hapiOpPermissionsProvider,
            Provider<TransactionThrottling> txnThrottlingProvider) {
        this.systemOpPoliciesProvider = systemOpPoliciesProvider;
        this.hapiOpPermissionsProvider = hapiOpPermissionsProvider;
        this.txnThrottlingProvider = txnThrottlingProvider;
    }

    @Override
    public SystemPrecheck get() {
        // Every parameter type differs, so a reordering here fails to compile instead of wiring a
        // dependency into the wrong slot.
        return newInstance(
                systemOpPoliciesProvider.get(),
                hapiOpPermissionsProvider.get(),
                txnThrottlingProvider.get());
    }

    /**
     * create is equivalent to the public constructor and only forwards the three providers.
     */
    public static SystemPrecheck_Factory create(
            Provider<SystemOpPolicies> systemOpPoliciesProvider,
            Provider<HapiOpPermissions> hapiOpPermissionsProvider,
            Provider<TransactionThrottling> txnThrottlingProvider) {
        return new SystemPrecheck_Factory(
                systemOpPoliciesProvider, hapiOpPermissionsProvider, txnThrottlingProvider);
    }

    /**
     * Takes finished objects rather than providers, so it can build a SystemPrecheck without any
     * provider. It passes each argument unchecked to the constructor.
     */
    public static SystemPrecheck newInstance(
            SystemOpPolicies systemOpPolicies,
            HapiOpPermissions hapiOpPermissions,
            TransactionThrottling txnThrottling) {
        return new SystemPrecheck(systemOpPolicies, hapiOpPermissions, txnThrottling);
    }
}
