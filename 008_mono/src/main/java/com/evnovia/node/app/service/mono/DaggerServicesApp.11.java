package com.evnovia.node.app.service.mono;

import com.evnovia.node.app.service.mono.cache.EntityMapWarmer;
import com.evnovia.node.app.service.mono.context.ContextPlatformStatus;
import com.evnovia.node.app.service.mono.context.CurrentPlatformStatus;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.grpc.GrpcServerManager;
import com.evnovia.node.app.service.mono.grpc.NettyGrpcServerManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeStartupHelper;
import com.evnovia.node.app.service.mono.ledger.backing.BackingAccounts;
import com.evnovia.node.app.service.mono.ledger.backing.BackingStore;
import com.evnovia.node.app.service.mono.state.exports.AccountsExporter;
import com.evnovia.node.app.service.mono.state.exports.BalancesExporter;
import com.evnovia.node.app.service.mono.state.exports.ServicesSignedStateListener;
import com.evnovia.node.app.service.mono.state.exports.ToStringAccountsExporter;
import com.evnovia.node.app.service.mono.state.forensics.ServicesIssListener;
import com.evnovia.node.app.service.mono.state.initialization.BackedSystemAccountsCreator;
import com.evnovia.node.app.service.mono.state.initialization.HfsSystemFilesManager;
import com.evnovia.node.app.service.mono.state.initialization.SystemAccountsCreator;
import com.evnovia.node.app.service.mono.state.initialization.SystemFilesManager;
import com.evnovia.node.app.service.mono.state.initialization.TreasuryCloner;
import com.evnovia.node.app.service.mono.state.logic.NetworkCtxManager;
import com.evnovia.node.app.service.mono.state.logic.ReconnectListener;
import com.evnovia.node.app.service.mono.state.logic.StateWriteToDiskListener;
import com.evnovia.node.app.service.mono.state.logic.StatusChangeListener;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaAccount;
import com.evnovia.node.app.service.mono.state.validation.BasedLedgerValidator;
import com.evnovia.node.app.service.mono.state.validation.LedgerValidator;
import com.evnovia.node.app.service.mono.stats.ServicesStatsManager;
import com.evnovia.node.app.service.mono.utils.NamedDigestFactory;
import com.evretor.api.proto.java.AccountID;
import com.swirlds.common.notification.NotificationEngine;
import com.swirlds.common.notification.listeners.PlatformStatusChangeListener;
import com.swirlds.common.notification.listeners.ReconnectCompleteListener;
import com.swirlds.common.notification.listeners.StateWriteToDiskCompleteListener;
import com.swirlds.common.system.state.notifications.IssListener;
import com.swirlds.common.system.state.notifications.NewRecoveredStateListener;
import com.swirlds.common.system.state.notifications.NewSignedStateListener;

import dagger.internal.DaggerGenerated;

import java.io.PrintStream;
import java.nio.charset.Charset;
import java.util.Optional;
import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * This wrapper only nests the implementation class. It is final and adds no members of its own
 * here.
 */
@DaggerGenerated
public final class DaggerServicesApp {
  /**
   * Each accessor below hands out an interface type from a provider of a concrete class. Swapping
   * an implementation means changing the provider field's type, not the accessor's signature.
   */
  private static final class ServicesAppImpl implements ServicesApp {
    private final PropertySource bootstrapProps;

    private Provider<BackingAccounts> backingAccountsProvider;

    private Provider<HfsSystemFilesManager> hfsSystemFilesManagerProvider;

    private Provider<NetworkCtxManager> networkCtxManagerProvider;

    private Provider<TreasuryCloner> treasuryClonerProvider;

    private Provider<BackedSystemAccountsCreator> backedSystemAccountsCreatorProvider;

    private Provider<ContextPlatformStatus> contextPlatformStatusProvider;

    private Provider<NettyGrpcServerManager> nettyGrpcServerManagerProvider;

    private Provider<Optional<PrintStream>> providePrintStreamProvider;

    private Provider<BasedLedgerValidator> basedLedgerValidatorProvider;

    private Provider<ToStringAccountsExporter> toStringAccountsExporterProvider;

    private Provider<BalancesExporter> bindBalancesExporterProvider;

    private Provider<Supplier<Charset>> provideNativeCharsetProvider;

    private Provider<NamedDigestFactory> provideDigestFactoryProvider;

    private Provider<StakeStartupHelper> stakeStartupHelperProvider;

    private Provider<ServicesStatsManager> servicesStatsManagerProvider;

    private Provider<ReconnectListener> reconnectListenerProvider;

    private Provider<StateWriteToDiskListener> stateWriteToDiskListenerProvider;

    private Provider<StatusChangeListener> statusChangeListenerProvider;

    private Provider<ServicesIssListener> servicesIssListenerProvider;

    private Provider<ServicesSignedStateListener> servicesSignedStateListenerProvider;

    private Provider<Optional<NewRecoveredStateListener>> provideMaybeRecoveredStateListenerProvider;

    private Provider<Supplier<NotificationEngine>> provideNotificationEngineProvider;

    private Provider<EntityMapWarmer> entityMapWarmerProvider;

    @Override
    public TreasuryCloner treasuryCloner() {
      // Under the Provider contract, whether repeated calls yield the same object depends on the
      // binding's scope. Callers should not treat two calls as guaranteed to share, or not share,
      // an instance.
      return treasuryClonerProvider.get();
    }

    @Override
    public LedgerValidator ledgerValidator() {
      return basedLedgerValidatorProvider.get();
    }

    @Override
    public AccountsExporter accountsExporter() {
      return toStringAccountsExporterProvider.get();
    }

    @Override
    public BalancesExporter balancesExporter() {
      return bindBalancesExporterProvider.get();
    }

    @Override
    public Supplier<Charset> nativeCharset() {
      // This returns a supplier, so the charset is resolved each time the caller invokes it rather
      // than fixed here.
      return provideNativeCharsetProvider.get();
    }

    @Override
    public NetworkCtxManager networkCtxManager() {
      return networkCtxManagerProvider.get();
    }

    @Override
    public GrpcServerManager grpc() {
      // The gRPC manager is exposed only through the GrpcServerManager interface even though the
      // provider yields the Netty-based class.
      return nettyGrpcServerManagerProvider.get();
    }

    @Override
    public NamedDigestFactory digestFactory() {
      return provideDigestFactoryProvider.get();
    }

    @Override
    public StakeStartupHelper stakeStartupHelper() {
      return stakeStartupHelperProvider.get();
    }

    @Override
    public SystemFilesManager sysFilesManager() {
      return hfsSystemFilesManagerProvider.get();
    }

    @Override
    public ServicesStatsManager statsManager() {
      return servicesStatsManagerProvider.get();
    }

    @Override
    public CurrentPlatformStatus platformStatus() {
      return contextPlatformStatusProvider.get();
    }

    @Override
    public SystemAccountsCreator sysAccountsCreator() {
      return backedSystemAccountsCreatorProvider.get();
    }

    @Override
    public Optional<PrintStream> consoleOut() {
      // An empty Optional means no console stream is available. Callers must handle that case
      // instead of assuming a stream.
      return providePrintStreamProvider.get();
    }

    @Override
    public ReconnectCompleteListener reconnectListener() {
      return reconnectListenerProvider.get();
    }

    @Override
    public StateWriteToDiskCompleteListener stateWriteToDiskListener() {
      return stateWriteToDiskListenerProvider.get();
    }

    @Override
    public PlatformStatusChangeListener statusChangeListener() {
      return statusChangeListenerProvider.get();
    }

    @Override
    public IssListener issListener() {
      return servicesIssListenerProvider.get();
    }

    @Override
    public NewSignedStateListener newSignedStateListener() {
      return servicesSignedStateListenerProvider.get();
    }

    @Override
    public Optional<NewRecoveredStateListener> maybeNewRecoveredStateListener() {
      // An empty Optional means no recovered-state listener is bound. Callers must check for
      // presence before registering it.
      return provideMaybeRecoveredStateListenerProvider.get();
    }

    @Override
    public Supplier<NotificationEngine> notificationEngine() {
      // This returns a supplier rather than the engine itself. The engine is obtained only when
      // the supplier is invoked, not when this accessor is called.
      return provideNotificationEngineProvider.get();
    }

    @Override
    public BackingStore<AccountID, EvnoviaAccount> backingAccounts() {
      // Accounts are exposed as a store keyed by AccountID with EvnoviaAccount values. Callers
      // depend only on the BackingStore interface, not on BackingAccounts.
      return backingAccountsProvider.get();
    }

    @Override
    public PropertySource bootstrapProps() {
      // Bootstrap properties are the only dependency held directly in a final field rather than
      // behind a provider. Every call returns the same object, so it can be read before any
      // provider is consulted.
      return bootstrapProps;
    }

    @Override
    public EntityMapWarmer mapWarmer() {
      return entityMapWarmerProvider.get();
    }
  }
}
