package com.evretor.api.proto.java;

/**
 * Read view of the balance response. balance is an unsigned 64-bit field held in a Java long, so
 * values above Long.MAX_VALUE read as negative; use Long.toUnsignedString to print them. An unset
 * header or accountID returns a default instance, so use the has methods to tell it apart.
 * tokenBalances is an empty list when absent, and an index outside 0 to count-1 throws.
 */
@Deprecated
public interface CryptoGetAccountBalanceResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:proto.CryptoGetAccountBalanceResponse)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * Standard response from node to client.
   * </pre>
   *
   * <code>.proto.ResponseHeader header = 1;</code>
   * @return Whether the header field is set.
   */
  boolean hasHeader();
  /**
   * <pre>
   * Standard response from node to client.
   * </pre>
   *
   * <code>.proto.ResponseHeader header = 1;</code>
   * @return The header.
   */
  com.evretor.api.proto.java.ResponseHeader getHeader();
  /**
   * <pre>
   * Standard response from node to client.
   * </pre>
   *
   * <code>.proto.ResponseHeader header = 1;</code>
   */
  com.evretor.api.proto.java.ResponseHeaderOrBuilder getHeaderOrBuilder();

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
   * The current balance of the account.
   * </pre>
   *
   * <code>uint64 balance = 3;</code>
   * @return The balance.
   */
  long getBalance();

  /**
   * <pre>
   * The tokens (with quantities) held by this account.
   * </pre>
   *
   * <code>repeated .proto.TokenBalance tokenBalances = 4 [deprecated = true];</code>
   */
  @Deprecated java.util.List<com.evretor.api.proto.java.TokenBalance> 
      getTokenBalancesList();
  /**
   * <pre>
   * The tokens (with quantities) held by this account.
   * </pre>
   *
   * <code>repeated .proto.TokenBalance tokenBalances = 4 [deprecated = true];</code>
   */
  @Deprecated com.evretor.api.proto.java.TokenBalance getTokenBalances(int index);
  /**
   * <pre>
   * The tokens (with quantities) held by this account.
   * </pre>
   *
   * <code>repeated .proto.TokenBalance tokenBalances = 4 [deprecated = true];</code>
   */
  @Deprecated int getTokenBalancesCount();
  /**
   * <pre>
   * The tokens (with quantities) held by this account.
   * </pre>
   *
   * <code>repeated .proto.TokenBalance tokenBalances = 4 [deprecated = true];</code>
   */
  @Deprecated java.util.List<? extends com.evretor.api.proto.java.TokenBalanceOrBuilder> 
      getTokenBalancesOrBuilderList();
  /**
   * <pre>
   * The tokens (with quantities) held by this account.
   * </pre>
   *
   * <code>repeated .proto.TokenBalance tokenBalances = 4 [deprecated = true];</code>
   */
  @Deprecated com.evretor.api.proto.java.TokenBalanceOrBuilder getTokenBalancesOrBuilder(
      int index);
}
