package org.selvenix.block.api.protoc;

/**
 * Protobuf interface {@code org.selvenix.block.api.TssData}
 */
public interface TssDataOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

    /**
     * <code>bytes ledger_id = 1;</code>
     * @return The ledgerId.
     */
    com.google.protobuf.ByteString getLedgerId();

    /**
     * <code>bytes wraps_verification_key = 2;</code>
     * @return The wrapsVerificationKey.
     */
    com.google.protobuf.ByteString getWrapsVerificationKey();

    /**
     * <code>.org.selvenix.block.api.TssRoster current_roster = 3;</code>
     * @return Whether the currentRoster field is set.
     */
    boolean hasCurrentRoster();
    /**
     * <code>.org.selvenix.block.api.TssRoster current_roster = 3;</code>
     * @return The currentRoster.
     */
    org.selvenix.block.api.protoc.TssRoster getCurrentRoster();
    /**
     * <code>.org.selvenix.block.api.TssRoster current_roster = 3;</code>
     */
    org.selvenix.block.api.protoc.TssRosterOrBuilder getCurrentRosterOrBuilder();

    /**
     * <code>uint64 valid_from_block = 4;</code>
     * @return The validFromBlock.
     */
    long getValidFromBlock();
}
