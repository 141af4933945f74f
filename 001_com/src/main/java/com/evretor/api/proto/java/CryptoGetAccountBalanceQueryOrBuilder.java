package com.evretor.api.proto.java;

/**
 * <pre>
 * Get the balance of an account or a contract.
 * The balance source is either an account ID or a contract ID.
 * </pre>
 *
 * Protobuf interface {@code proto.CryptoGetAccountBalanceQuery}
 */
@Deprecated
public interface CryptoGetAccountBalanceQueryOrBuilder extends
    // @@protoc_insertion_point(interface_extends:proto.CryptoGetAccountBalanceQuery)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * Standard info sent from client to node asking for cost or answer, depending on mode.
   * </pre>
   *
   * <code>.proto.QueryHeader header = 1;</code>
   * @return Whether the header field is set.
   */
  boolean hasHeader();
  /**
   * <pre>
   * Standard info sent from client to node asking for cost or answer, depending on mode.
   * </pre>
   *
   * <code>.proto.QueryHeader header = 1;</code>
   * @return The header.
   */
  com.evretor.api.proto.java.QueryHeader getHeader();
  /**
   * <pre>
   * Standard info sent from client to node asking for cost or answer, depending on mode.
   * </pre>
   *
   * <code>.proto.QueryHeader header = 1;</code>
   */
  com.evretor.api.proto.java.QueryHeaderOrBuilder getHeaderOrBuilder();

  /**
   * <pre>
   * The account ID for which information is being requested
   * </pre>
   *
   * <code>.proto.AccountID accountID = 2;</code>
   * @return Whether the accountID field is set.
   */
  boolean hasAccountID();
  /**
   * <pre>
   * The account ID for which information is being requested
   * </pre>
   *
   * <code>.proto.AccountID accountID = 2;</code>
   * @return The accountID.
   */
  com.evretor.api.proto.java.AccountID getAccountID();
  /**
   * <pre>
   * The account ID for which information is being requested
   * </pre>
   *
   * <code>.proto.AccountID accountID = 2;</code>
   */
  com.evretor.api.proto.java.AccountIDOrBuilder getAccountIDOrBuilder();

  /**
   * <pre>
   * The Contract ID for which information is being requested
   * </pre>
   *
   * <code>.proto.ContractID contractID = 3;</code>
   * @return Whether the contractID field is set.
   */
  boolean hasContractID();
  /**
   * <pre>
   * The Contract ID for which information is being requested
   * </pre>
   *
   * <code>.proto.ContractID contractID = 3;</code>
   * @return The contractID.
   */
  com.evretor.api.proto.java.ContractID getContractID();
  /**
   * <pre>
   * The Contract ID for which information is being requested
   * </pre>
   *
   * <code>.proto.ContractID contractID = 3;</code>
   */
  com.evretor.api.proto.java.ContractIDOrBuilder getContractIDOrBuilder();

  /**
   * Reports which member of the balanceSource oneof is set, accountID or contractID. Setting one
   * member clears the other. If neither was set, a not-set case is returned and both getters
   * return default instances, so check this before reading either ID.
   */
  public com.evretor.api.proto.java.CryptoGetAccountBalanceQuery.BalanceSourceCase getBalanceSourceCase();
}
