/*
 * Declares the one operation for making sure system accounts exist in a given account store, with
 * the network's address book as input.
 */
package com.evnovia.node.app.service.mono.state.initialization;

import com.evnovia.node.app.service.mono.ledger.backing.BackingStore;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaAccount;
import com.evretor.api.proto.java.AccountID;
import com.swirlds.common.system.address.AddressBook;

public interface SystemAccountsCreator {
    /**
     * Returns nothing, so any effect shows only through state changes.
     */
    void ensureSystemAccounts(
            BackingStore<AccountID, EvnoviaAccount> accounts, AddressBook addressBook);
}
