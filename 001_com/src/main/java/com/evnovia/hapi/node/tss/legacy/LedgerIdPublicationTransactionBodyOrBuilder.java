package com.evnovia.hapi.node.tss.legacy;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by the message and its builder. The repeated accessors take an index from
 * 0 up to getNodeContributionsCount() minus one. No accessor exists for field number 2.
 */
public interface LedgerIdPublicationTransactionBodyOrBuilder extends MessageOrBuilder {
    /**
     * <code>bytes ledger_id = 1;</code>
     * @return The ledgerId.
     */
    ByteString getLedgerId();

    /**
     * <code>repeated .com.evnovia.hapi.node.tss.LedgerIdNodeContribution node_contributions = 3;</code>
     */
    java.util.List<LedgerIdNodeContribution> 
        getNodeContributionsList();
    /**
     * <code>repeated .com.evnovia.hapi.node.tss.LedgerIdNodeContribution node_contributions = 3;</code>
     */
    LedgerIdNodeContribution getNodeContributions(int index);
    /**
     * <code>repeated .com.evnovia.hapi.node.tss.LedgerIdNodeContribution node_contributions = 3;</code>
     */
    int getNodeContributionsCount();
    /**
     * <code>repeated .com.evnovia.hapi.node.tss.LedgerIdNodeContribution node_contributions = 3;</code>
     */
    java.util.List<? extends LedgerIdNodeContributionOrBuilder> 
        getNodeContributionsOrBuilderList();
    /**
     * <code>repeated .com.evnovia.hapi.node.tss.LedgerIdNodeContribution node_contributions = 3;</code>
     */
    LedgerIdNodeContributionOrBuilder getNodeContributionsOrBuilder(
        int index);
}
