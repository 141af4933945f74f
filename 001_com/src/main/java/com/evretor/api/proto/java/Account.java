/*
 * Represents one account record as a protocol buffers message with 32 numbered fields (counters,
 * flags, two byte strings, a nested Key, a memo string and three repeated allowance lists) and
 * converts it to and from the binary wire format. Bytes come in through the static parseFrom
 * methods and PARSER, which run the stream constructor's tag loop, and go out through writeTo,
 * whose byte count getSerializedSize computes and caches. Values are set only through the nested
 * Builder: newBuilder or toBuilder loads it, setters and mergeFrom change it, and buildPartial
 * hands its fields to a new message. Repeated lists are shared between a builder and the messages
 * it builds, so the builder copies a list before its first edit, tracked by bits in bitField0_.
 * One DEFAULT_INSTANCE, with every field at its zero value, serves as the empty message and as the
 * start of every new builder.
 */
package com.evretor.api.proto.java;

/**
 * Protobuf type {@code proto.Account}
 */
public final class Account extends
        com.google.protobuf.GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:proto.Account)
        AccountOrBuilder {
private static final long serialVersionUID = 0L;
  // Use Account.newBuilder() to construct.
  private Account(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    // Called only from Builder.buildPartial. The base class takes the builder's unknown fields
    // here; buildPartial then copies every other field onto the new object, so a message made this
    // way starts with null or zero fields until that copy finishes.
    super(builder);
  }
  /**
   * Puts non-null empty values into the reference fields so getters, writeTo, equals and hashCode
   * can use them without null checks. Numbers and booleans keep Java's zero defaults. key_ is left
   * null, and null is exactly what hasKey treats as unset. Both DEFAULT_INSTANCE and the parsing
   * constructor start from this state.
   */
  private Account() {
    alias_ = com.google.protobuf.ByteString.EMPTY;
    memo_ = "";
    cryptoAllowances_ = java.util.Collections.emptyList();
    approveForAllNftAllowances_ = java.util.Collections.emptyList();
    tokenAllowances_ = java.util.Collections.emptyList();
    firstContractStorageKey_ = com.google.protobuf.ByteString.EMPTY;
  }

  /**
   * Hook the protobuf runtime calls when it needs a fresh empty Account. The parameter only gives
   * the method a distinct signature and is never read.
   */
  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    return new Account();
  }

  /**
   * Returns the records whose field number or wire type the parser did not recognize. They are
   * kept so that writeTo can emit them again, and equals and hashCode include them.
   */
  @java.lang.Override
  public final com.google.protobuf.UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads one message by looping over tags until it reads tag 0, which marks the end of the input
   * or of a length-limited sub-message, or until parseUnknownField reports an end-group tag. A tag
   * is the field number shifted left three bits and OR'd with the wire type. Field 1 as a varint
   * is therefore 1 << 3 | 0 = 8, and field 2 as a length-delimited value is 2 << 3 | 2 = 18. Each
   * case below matches one such pair.
   */
  private Account(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Must run first so that any field missing from the input keeps the non-null empty default set
    // by the no-argument constructor instead of staying null.
    this();
    // The registry is passed to every nested readMessage call, so a null one is rejected before
    // any bytes are read.
    if (extensionRegistry == null) {
      throw new java.lang.NullPointerException();
    }
    // Bit 1 stands for cryptoAllowances_, bit 2 for approveForAllNftAllowances_ and bit 4 for
    // tokenAllowances_. A bit is set once that list has been swapped from the shared immutable
    // empty list for a private ArrayList, and the finally block uses the bits to decide which
    // lists to wrap as read-only.
    int mutable_bitField0_ = 0;
    // Collects every record that falls to the default case, so unrecognized data is kept and can
    // be written out again rather than lost.
    com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // Zero is never a valid tag, so readTag uses it to report that the input is exhausted.
          // That is the normal way the loop ends.
          case 0:
            done = true;
            break;
          case 8: {

            // For scalar fields a later occurrence overwrites an earlier one. If field 1 arrives
            // as 5 and then as 7, accountNumber_ ends as 7.
            accountNumber_ = input.readInt64();
            break;
          }
          case 18: {

            alias_ = input.readBytes();
            break;
          }
          case 26: {
            // A singular message field may appear more than once on the wire. The second
            // occurrence is merged into the first, not substituted: the old key is turned into a
            // builder, the new one is merged on top, and buildPartial produces the combined Key.
            // On the first occurrence subBuilder stays null and the parsed Key is kept as read.
            com.evretor.api.proto.java.Key.Builder subBuilder = null;
            if (key_ != null) {
              subBuilder = key_.toBuilder();
            }
            key_ = input.readMessage(com.evretor.api.proto.java.Key.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(key_);
              key_ = subBuilder.buildPartial();
            }

            break;
          }
          case 32: {

            expiry_ = input.readInt64();
            break;
          }
          case 40: {

            tinybarBalance_ = input.readInt64();
            break;
          }
          case 50: {
            // Field 6 is a proto3 string, so bytes that are not valid UTF-8 raise
            // InvalidProtocolBufferException here instead of being stored. That is why getMemo can
            // later decode stored bytes without error handling.
            java.lang.String s = input.readStringRequireUtf8();

            memo_ = s;
            break;
          }
          case 56: {

            // Booleans are one-byte varints. Because writeTo skips false, only true normally
            // appears on the wire for fields 7, 11, 12, 20 and 31.
            deleted_ = input.readBool();
            break;
          }
          case 64: {

            stakedToMe_ = input.readInt64();
            break;
          }
          case 72: {

            stakePeriodStart_ = input.readInt64();
            break;
          }
          case 80: {

            stakedNumber_ = input.readInt64();
            break;
          }
          case 88: {

            declineReward_ = input.readBool();
            break;
          }
          case 96: {

            receiverSigRequired_ = input.readBool();
            break;
          }
          case 104: {

            headTokenNumber_ = input.readInt64();
            break;
          }
          case 112: {

            headNftId_ = input.readInt64();
            break;
          }
          case 120: {

            headNftSerialNumber_ = input.readInt64();
            break;
          }
          case 128: {

            numberOwnedNfts_ = input.readInt64();
            break;
          }
          case 136: {

            // Fields 17, 18, 19, 21 and 26 are read as int32. A negative value arrives as a
            // ten-byte sign-extended varint and is truncated back to the same negative int.
            maxAutoAssociations_ = input.readInt32();
            break;
          }
          case 144: {

            usedAutoAssociations_ = input.readInt32();
            break;
          }
          case 152: {

            numberAssociations_ = input.readInt32();
            break;
          }
          case 160: {

            smartContract_ = input.readBool();
            break;
          }
          case 168: {

            numberPositiveBalances_ = input.readInt32();
            break;
          }
          case 176: {

            ethereumNonce_ = input.readInt64();
            break;
          }
          case 184: {

            stakeAtStartOfLastRewardedPeriod_ = input.readInt64();
            break;
          }
          case 192: {

            autoRenewAccountNumber_ = input.readInt64();
            break;
          }
          case 200: {

            autoRenewSecs_ = input.readInt64();
            break;
          }
          case 208: {

            contractKvPairsNumber_ = input.readInt32();
            break;
          }
          case 218: {
            // The list starts as the shared immutable empty list, so the first element (tag 218 =
            // 27 << 3 | 2) replaces it with a new ArrayList and sets bit 1, and later elements are
            // appended. Three tag-218 records give a list of three, in input order.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              cryptoAllowances_ = new java.util.ArrayList<com.evretor.api.proto.java.AccountCryptoAllowance>();
              mutable_bitField0_ |= 0x00000001;
            }
            cryptoAllowances_.add(
                input.readMessage(com.evretor.api.proto.java.AccountCryptoAllowance.parser(), extensionRegistry));
            break;
          }
          case 226: {
            // Same pattern for field 28 (tag 226 = 28 << 3 | 2), using bit 2 so the list is
            // allocated once however many elements follow.
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              approveForAllNftAllowances_ = new java.util.ArrayList<com.evretor.api.proto.java.AccountApprovalForAllAllowance>();
              mutable_bitField0_ |= 0x00000002;
            }
            approveForAllNftAllowances_.add(
                input.readMessage(com.evretor.api.proto.java.AccountApprovalForAllAllowance.parser(), extensionRegistry));
            break;
          }
          case 234: {
            // Same pattern for field 29 (tag 234 = 29 << 3 | 2), using bit 4.
            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
              tokenAllowances_ = new java.util.ArrayList<com.evretor.api.proto.java.AccountFungibleTokenAllowance>();
              mutable_bitField0_ |= 0x00000004;
            }
            tokenAllowances_.add(
                input.readMessage(com.evretor.api.proto.java.AccountFungibleTokenAllowance.parser(), extensionRegistry));
            break;
          }
          case 240: {

            // Field 30 is unsigned on the wire but stored in a Java int, so values above
            // 2147483647 read back as negative numbers. For example, 4294967295 is stored as -1.
            // The bits are unchanged and writeTo restores the unsigned value.
            numberTreasuryTitles_ = input.readUInt32();
            break;
          }
          case 248: {

            expiredAndPendingRemoval_ = input.readBool();
            break;
          }
          case 258: {

            // Field 32 is length-delimited (tag 258 = 32 << 3 | 2). Because the field number is
            // above 15, its tag takes two bytes on the wire.
            firstContractStorageKey_ = input.readBytes();
            break;
          }
          // Reached for unknown field numbers and also for known numbers sent with an unexpected
          // wire type. For example, tag 10 (field 1 as length-delimited) lands here and is kept as
          // an unknown field instead of setting accountNumber_. parseUnknownField returns false
          // only for an end-group tag, which stops the loop.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaches the partly filled message to the exception so that a caller such as
      // Builder.mergeFrom can recover the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure from the stream is wrapped so that callers of the parser see one
      // exception type, again carrying the partial message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure. Lists that were filled are wrapped as read-only, and the
      // unknown fields are fixed, so even a partial message handed out through an exception has
      // the same shape as a fully parsed one.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        cryptoAllowances_ = java.util.Collections.unmodifiableList(cryptoAllowances_);
      }
      if (((mutable_bitField0_ & 0x00000002) != 0)) {
        approveForAllNftAllowances_ = java.util.Collections.unmodifiableList(approveForAllNftAllowances_);
      }
      if (((mutable_bitField0_ & 0x00000004) != 0)) {
        tokenAllowances_ = java.util.Collections.unmodifiableList(tokenAllowances_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * The descriptor lives in the outer class built from the .proto schema; reflection, the
   * base-class equals and the accessor table all rely on it.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.evretor.api.proto.java.AccountOuterClass.internal_static_proto_Account_descriptor;
  }

  /**
   * Gives the base class the reflection table that maps each descriptor field to this class's
   * getters. ensureFieldAccessorsInitialized fills the table on first use, so reflective calls
   * such as getField work without setup by the caller.
   */
  @java.lang.Override
  protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return com.evretor.api.proto.java.AccountOuterClass.internal_static_proto_Account_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.evretor.api.proto.java.Account.class, com.evretor.api.proto.java.Account.Builder.class);
  }

  /**
   * Each *_FIELD_NUMBER constant equals the number used in the parsing switch, writeTo and
   * getSerializedSize, and hashCode mixes these constants in. Changing one without the others
   * would break wire compatibility.
   */
  public static final int ACCOUNT_NUMBER_FIELD_NUMBER = 1;
  private long accountNumber_;
  /**
   * <pre>
   * number of the account
   * </pre>
   *
   * <code>int64 accountNumber = 1;</code>
   * @return The accountNumber.
   */
  @java.lang.Override
  public long getAccountNumber() {
    return accountNumber_;
  }

  public static final int ALIAS_FIELD_NUMBER = 2;
  /**
   * Never null. It starts as ByteString.EMPTY and is replaced only by parsed bytes or by a builder
   * value that setAlias has null-checked. An empty value counts as unset and is not written.
   */
  private com.google.protobuf.ByteString alias_;
  /**
   * <code>bytes alias = 2;</code>
   * @return The alias.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getAlias() {
    return alias_;
  }

  public static final int KEY_FIELD_NUMBER = 3;
  /**
   * Null means the key is unset. hasKey, writeTo, equals and hashCode all test this reference
   * instead of comparing with a default Key.
   */
  private com.evretor.api.proto.java.Key key_;
  /**
   * <pre>
   * a Key
   * </pre>
   *
   * <code>.proto.Key key = 3;</code>
   * @return Whether the key field is set.
   */
  @java.lang.Override
  public boolean hasKey() {
    // Tells an absent key apart from one set to an empty Key. Both make getKey return an
    // empty-looking Key, but only the set one is written out and counted by equals.
    return key_ != null;
  }
  /**
   * <pre>
   * a Key
   * </pre>
   *
   * <code>.proto.Key key = 3;</code>
   * @return The key.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.Key getKey() {
    // Never returns null: an unset key yields Key's shared default instance, so callers can read
    // sub-fields without a null check and should use hasKey to test presence.
    return key_ == null ? com.evretor.api.proto.java.Key.getDefaultInstance() : key_;
  }
  /**
   * <pre>
   * a Key
   * </pre>
   *
   * <code>.proto.Key key = 3;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.KeyOrBuilder getKeyOrBuilder() {
    return getKey();
  }

  public static final int EXPIRY_FIELD_NUMBER = 4;
  private long expiry_;
  /**
   * <code>int64 expiry = 4;</code>
   * @return The expiry.
   */
  @java.lang.Override
  public long getExpiry() {
    return expiry_;
  }

  public static final int TINYBAR_BALANCE_FIELD_NUMBER = 5;
  private long tinybarBalance_;
  /**
   * <code>int64 tinybarBalance = 5;</code>
   * @return The tinybarBalance.
   */
  @java.lang.Override
  public long getTinybarBalance() {
    return tinybarBalance_;
  }

  public static final int MEMO_FIELD_NUMBER = 6;
  /**
   * Holds either a String or a UTF-8 ByteString. Parsing stores a String, while a builder fed
   * through setMemoBytes may pass on bytes. The getters convert lazily and cache the converted
   * form here. The field is volatile so another thread reading it sees a complete String or
   * ByteString.
   */
  private volatile java.lang.Object memo_;
  /**
   * <pre>
   * the memo associated with the account
   * </pre>
   *
   * <code>string memo = 6;</code>
   * @return The memo.
   */
  @java.lang.Override
  public java.lang.String getMemo() {
    // If the memo is still bytes, it is decoded once and the String is cached back into memo_, so
    // later calls return without decoding. Either form stands for the same text, so swapping them
    // does not change equals, hashCode or the serialized bytes.
    java.lang.Object ref = memo_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      memo_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * the memo associated with the account
   * </pre>
   *
   * <code>string memo = 6;</code>
   * @return The bytes for memo.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getMemoBytes() {
    // The reverse conversion: a String is encoded to UTF-8 once and the ByteString is cached, so
    // calling getMemo and getMemoBytes in turn keeps swapping which form is cached.
    java.lang.Object ref = memo_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      memo_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int DELETED_FIELD_NUMBER = 7;
  /**
   * Proto3 booleans have no presence: false and absent are the same, so the message cannot tell an
   * account explicitly marked not deleted from one with no value.
   */
  private boolean deleted_;
  /**
   * <code>bool deleted = 7;</code>
   * @return The deleted.
   */
  @java.lang.Override
  public boolean getDeleted() {
    return deleted_;
  }

  public static final int STAKED_TO_ME_FIELD_NUMBER = 8;
  private long stakedToMe_;
  /**
   * <code>int64 stakedToMe = 8;</code>
   * @return The stakedToMe.
   */
  @java.lang.Override
  public long getStakedToMe() {
    return stakedToMe_;
  }

  public static final int STAKE_PERIOD_START_FIELD_NUMBER = 9;
  private long stakePeriodStart_;
  /**
   * <code>int64 stakePeriodStart = 9;</code>
   * @return The stakePeriodStart.
   */
  @java.lang.Override
  public long getStakePeriodStart() {
    return stakePeriodStart_;
  }

  public static final int STAKED_NUMBER_FIELD_NUMBER = 10;
  private long stakedNumber_;
  /**
   * <code>int64 stakedNumber = 10;</code>
   * @return The stakedNumber.
   */
  @java.lang.Override
  public long getStakedNumber() {
    return stakedNumber_;
  }

  public static final int DECLINE_REWARD_FIELD_NUMBER = 11;
  private boolean declineReward_;
  /**
   * <code>bool declineReward = 11;</code>
   * @return The declineReward.
   */
  @java.lang.Override
  public boolean getDeclineReward() {
    return declineReward_;
  }

  public static final int RECEIVER_SIG_REQUIRED_FIELD_NUMBER = 12;
  private boolean receiverSigRequired_;
  /**
   * <code>bool receiverSigRequired = 12;</code>
   * @return The receiverSigRequired.
   */
  @java.lang.Override
  public boolean getReceiverSigRequired() {
    return receiverSigRequired_;
  }

  public static final int HEAD_TOKEN_NUMBER_FIELD_NUMBER = 13;
  private long headTokenNumber_;
  /**
   * <code>int64 head_token_number = 13;</code>
   * @return The headTokenNumber.
   */
  @java.lang.Override
  public long getHeadTokenNumber() {
    return headTokenNumber_;
  }

  public static final int HEAD_NFT_ID_FIELD_NUMBER = 14;
  private long headNftId_;
  /**
   * <code>int64 head_nft_id = 14;</code>
   * @return The headNftId.
   */
  @java.lang.Override
  public long getHeadNftId() {
    return headNftId_;
  }

  public static final int HEAD_NFT_SERIAL_NUMBER_FIELD_NUMBER = 15;
  private long headNftSerialNumber_;
  /**
   * <code>int64 head_nft_serial_number = 15;</code>
   * @return The headNftSerialNumber.
   */
  @java.lang.Override
  public long getHeadNftSerialNumber() {
    return headNftSerialNumber_;
  }

  public static final int NUMBER_OWNED_NFTS_FIELD_NUMBER = 16;
  private long numberOwnedNfts_;
  /**
   * <pre>
   * the number of nfts owned by this account
   * </pre>
   *
   * <code>int64 number_owned_nfts = 16;</code>
   * @return The numberOwnedNfts.
   */
  @java.lang.Override
  public long getNumberOwnedNfts() {
    return numberOwnedNfts_;
  }

  public static final int MAX_AUTO_ASSOCIATIONS_FIELD_NUMBER = 17;
  private int maxAutoAssociations_;
  /**
   * <pre>
   * the maximum number of tokens that an Account can be implicitly associated
   * </pre>
   *
   * <code>int32 max_auto_associations = 17;</code>
   * @return The maxAutoAssociations.
   */
  @java.lang.Override
  public int getMaxAutoAssociations() {
    return maxAutoAssociations_;
  }

  public static final int USED_AUTO_ASSOCIATIONS_FIELD_NUMBER = 18;
  private int usedAutoAssociations_;
  /**
   * <code>int32 used_auto_associations = 18;</code>
   * @return The usedAutoAssociations.
   */
  @java.lang.Override
  public int getUsedAutoAssociations() {
    return usedAutoAssociations_;
  }

  public static final int NUMBER_ASSOCIATIONS_FIELD_NUMBER = 19;
  private int numberAssociations_;
  /**
   * <pre>
   * the number association between accounts and tokens (Token Association)
   * </pre>
   *
   * <code>int32 number_associations = 19;</code>
   * @return The numberAssociations.
   */
  @java.lang.Override
  public int getNumberAssociations() {
    return numberAssociations_;
  }

  public static final int SMART_CONTRACT_FIELD_NUMBER = 20;
  private boolean smartContract_;
  /**
   * <pre>
   * flag (smartContract = true or crypto account = false)
   * </pre>
   *
   * <code>bool smart_contract = 20;</code>
   * @return The smartContract.
   */
  @java.lang.Override
  public boolean getSmartContract() {
    return smartContract_;
  }

  public static final int NUMBER_POSITIVE_BALANCES_FIELD_NUMBER = 21;
  private int numberPositiveBalances_;
  /**
   * <code>int32 number_positive_balances = 21;</code>
   * @return The numberPositiveBalances.
   */
  @java.lang.Override
  public int getNumberPositiveBalances() {
    return numberPositiveBalances_;
  }

  public static final int ETHEREUM_NONCE_FIELD_NUMBER = 22;
  private long ethereumNonce_;
  /**
   * <code>int64 ethereum_nonce = 22;</code>
   * @return The ethereumNonce.
   */
  @java.lang.Override
  public long getEthereumNonce() {
    return ethereumNonce_;
  }

  public static final int STAKE_AT_START_OF_LAST_REWARDED_PERIOD_FIELD_NUMBER = 23;
  private long stakeAtStartOfLastRewardedPeriod_;
  /**
   * <pre>
   * stake amount at start of last rewarded period of contract or account
   * </pre>
   *
   * <code>int64 stake_at_start_of_last_rewarded_period = 23;</code>
   * @return The stakeAtStartOfLastRewardedPeriod.
   */
  @java.lang.Override
  public long getStakeAtStartOfLastRewardedPeriod() {
    return stakeAtStartOfLastRewardedPeriod_;
  }

  public static final int AUTO_RENEW_ACCOUNT_NUMBER_FIELD_NUMBER = 24;
  private long autoRenewAccountNumber_;
  /**
   * <code>int64 auto_renew_account_number = 24;</code>
   * @return The autoRenewAccountNumber.
   */
  @java.lang.Override
  public long getAutoRenewAccountNumber() {
    return autoRenewAccountNumber_;
  }

  public static final int AUTO_RENEW_SECS_FIELD_NUMBER = 25;
  private long autoRenewSecs_;
  /**
   * <pre>
   * the auto-renew period of time
   * </pre>
   *
   * <code>int64 auto_renew_secs = 25;</code>
   * @return The autoRenewSecs.
   */
  @java.lang.Override
  public long getAutoRenewSecs() {
    return autoRenewSecs_;
  }

  public static final int CONTRACT_KV_PAIRS_NUMBER_FIELD_NUMBER = 26;
  private int contractKvPairsNumber_;
  /**
   * <pre>
   * number of KV pairs for which the account is the owner
   * </pre>
   *
   * <code>int32 contract_kv_pairs_number = 26;</code>
   * @return The contractKvPairsNumber.
   */
  @java.lang.Override
  public int getContractKvPairsNumber() {
    return contractKvPairsNumber_;
  }

  public static final int CRYPTO_ALLOWANCES_FIELD_NUMBER = 27;
  /**
   * After parsing or buildPartial this holds the shared empty list, a read-only wrapper, or a list
   * taken from another message or from a nested builder's build. The list getters below return it
   * directly, without copying.
   */
  private java.util.List<com.evretor.api.proto.java.AccountCryptoAllowance> cryptoAllowances_;
  /**
   * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
   */
  @java.lang.Override
  public java.util.List<com.evretor.api.proto.java.AccountCryptoAllowance> getCryptoAllowancesList() {
    return cryptoAllowances_;
  }
  /**
   * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
   */
  @java.lang.Override
  public java.util.List<? extends com.evretor.api.proto.java.AccountCryptoAllowanceOrBuilder> 
      getCryptoAllowancesOrBuilderList() {
    return cryptoAllowances_;
  }
  /**
   * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
   */
  @java.lang.Override
  public int getCryptoAllowancesCount() {
    // Reads the size of the stored list. The index getters below throw IndexOutOfBoundsException
    // for an index outside 0 to count minus 1.
    return cryptoAllowances_.size();
  }
  /**
   * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.AccountCryptoAllowance getCryptoAllowances(int index) {
    return cryptoAllowances_.get(index);
  }
  /**
   * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.AccountCryptoAllowanceOrBuilder getCryptoAllowancesOrBuilder(
      int index) {
    return cryptoAllowances_.get(index);
  }

  public static final int APPROVE_FOR_ALL_NFT_ALLOWANCES_FIELD_NUMBER = 28;
  /**
   * Same sharing rules as cryptoAllowances_; the list is read-only after parsing and is returned
   * directly by the getters below.
   */
  private java.util.List<com.evretor.api.proto.java.AccountApprovalForAllAllowance> approveForAllNftAllowances_;
  /**
   * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
   */
  @java.lang.Override
  public java.util.List<com.evretor.api.proto.java.AccountApprovalForAllAllowance> getApproveForAllNftAllowancesList() {
    return approveForAllNftAllowances_;
  }
  /**
   * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
   */
  @java.lang.Override
  public java.util.List<? extends com.evretor.api.proto.java.AccountApprovalForAllAllowanceOrBuilder> 
      getApproveForAllNftAllowancesOrBuilderList() {
    return approveForAllNftAllowances_;
  }
  /**
   * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
   */
  @java.lang.Override
  public int getApproveForAllNftAllowancesCount() {
    return approveForAllNftAllowances_.size();
  }
  /**
   * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.AccountApprovalForAllAllowance getApproveForAllNftAllowances(int index) {
    return approveForAllNftAllowances_.get(index);
  }
  /**
   * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.AccountApprovalForAllAllowanceOrBuilder getApproveForAllNftAllowancesOrBuilder(
      int index) {
    return approveForAllNftAllowances_.get(index);
  }

  public static final int TOKEN_ALLOWANCES_FIELD_NUMBER = 29;
  /**
   * Same sharing rules as cryptoAllowances_; the list is filled from tag 234 during parsing and
   * returned without copying.
   */
  private java.util.List<com.evretor.api.proto.java.AccountFungibleTokenAllowance> tokenAllowances_;
  /**
   * <pre>
   * token allowances this account grants to others for fungible tokens
   * </pre>
   *
   * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
   */
  @java.lang.Override
  public java.util.List<com.evretor.api.proto.java.AccountFungibleTokenAllowance> getTokenAllowancesList() {
    return tokenAllowances_;
  }
  /**
   * <pre>
   * token allowances this account grants to others for fungible tokens
   * </pre>
   *
   * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
   */
  @java.lang.Override
  public java.util.List<? extends com.evretor.api.proto.java.AccountFungibleTokenAllowanceOrBuilder> 
      getTokenAllowancesOrBuilderList() {
    return tokenAllowances_;
  }
  /**
   * <pre>
   * token allowances this account grants to others for fungible tokens
   * </pre>
   *
   * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
   */
  @java.lang.Override
  public int getTokenAllowancesCount() {
    return tokenAllowances_.size();
  }
  /**
   * <pre>
   * token allowances this account grants to others for fungible tokens
   * </pre>
   *
   * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.AccountFungibleTokenAllowance getTokenAllowances(int index) {
    return tokenAllowances_.get(index);
  }
  /**
   * <pre>
   * token allowances this account grants to others for fungible tokens
   * </pre>
   *
   * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.AccountFungibleTokenAllowanceOrBuilder getTokenAllowancesOrBuilder(
      int index) {
    return tokenAllowances_.get(index);
  }

  public static final int NUMBER_TREASURY_TITLES_FIELD_NUMBER = 30;
  /**
   * Holds the unsigned 32-bit wire value in a signed int. Callers that need the true count of a
   * large value should read it with Integer.toUnsignedLong, since 3000000000 is stored as
   * -1294967296.
   */
  private int numberTreasuryTitles_;
  /**
   * <code>uint32 number_treasury_titles = 30;</code>
   * @return The numberTreasuryTitles.
   */
  @java.lang.Override
  public int getNumberTreasuryTitles() {
    return numberTreasuryTitles_;
  }

  public static final int EXPIRED_AND_PENDING_REMOVAL_FIELD_NUMBER = 31;
  private boolean expiredAndPendingRemoval_;
  /**
   * <pre>
   * if true, this account has passed its expiration, but not yet been removed from the ledger
   * </pre>
   *
   * <code>bool expired_and_pending_removal = 31;</code>
   * @return The expiredAndPendingRemoval.
   */
  @java.lang.Override
  public boolean getExpiredAndPendingRemoval() {
    return expiredAndPendingRemoval_;
  }

  public static final int FIRST_CONTRACT_STORAGE_KEY_FIELD_NUMBER = 32;
  /**
   * Never null, like alias_. An empty value counts as unset and is not written by writeTo.
   */
  private com.google.protobuf.ByteString firstContractStorageKey_;
  /**
   * <code>bytes first_contract_storage_key = 32;</code>
   * @return The firstContractStorageKey.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getFirstContractStorageKey() {
    return firstContractStorageKey_;
  }

  /**
   * Caches the result of isInitialized: -1 means not yet computed and 1 means initialized.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The schema has no required fields and there are no nested checks here, so the first call
    // caches 1 and every call returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in field-number order and skips any scalar, string or bytes field that holds its
   * zero value, following proto3 rules, so an all-default message writes only its unknown fields.
   * The number of bytes written must equal getSerializedSize, because callers use that size for
   * buffers and length prefixes, so the two methods must change together.
   */
  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (accountNumber_ != 0L) {
      output.writeInt64(1, accountNumber_);
    }
    // An empty alias is not written, so after a round trip an empty alias and an unset one look
    // the same.
    if (!alias_.isEmpty()) {
      output.writeBytes(2, alias_);
    }
    // Unlike scalars, a set key is written even when it is an empty Key. It costs two bytes, tag
    // 26 and length 0, and this keeps hasKey true after the message is parsed again.
    if (key_ != null) {
      output.writeMessage(3, getKey());
    }
    if (expiry_ != 0L) {
      output.writeInt64(4, expiry_);
    }
    if (tinybarBalance_ != 0L) {
      output.writeInt64(5, tinybarBalance_);
    }
    // isStringEmpty and writeString accept memo_ in either String or ByteString form, so
    // serializing never forces a conversion of the cached representation.
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(memo_)) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 6, memo_);
    }
    if (deleted_ != false) {
      output.writeBool(7, deleted_);
    }
    if (stakedToMe_ != 0L) {
      output.writeInt64(8, stakedToMe_);
    }
    if (stakePeriodStart_ != 0L) {
      output.writeInt64(9, stakePeriodStart_);
    }
    if (stakedNumber_ != 0L) {
      output.writeInt64(10, stakedNumber_);
    }
    if (declineReward_ != false) {
      output.writeBool(11, declineReward_);
    }
    if (receiverSigRequired_ != false) {
      output.writeBool(12, receiverSigRequired_);
    }
    if (headTokenNumber_ != 0L) {
      output.writeInt64(13, headTokenNumber_);
    }
    if (headNftId_ != 0L) {
      output.writeInt64(14, headNftId_);
    }
    if (headNftSerialNumber_ != 0L) {
      output.writeInt64(15, headNftSerialNumber_);
    }
    if (numberOwnedNfts_ != 0L) {
      output.writeInt64(16, numberOwnedNfts_);
    }
    if (maxAutoAssociations_ != 0) {
      output.writeInt32(17, maxAutoAssociations_);
    }
    if (usedAutoAssociations_ != 0) {
      output.writeInt32(18, usedAutoAssociations_);
    }
    if (numberAssociations_ != 0) {
      output.writeInt32(19, numberAssociations_);
    }
    if (smartContract_ != false) {
      output.writeBool(20, smartContract_);
    }
    if (numberPositiveBalances_ != 0) {
      output.writeInt32(21, numberPositiveBalances_);
    }
    if (ethereumNonce_ != 0L) {
      output.writeInt64(22, ethereumNonce_);
    }
    if (stakeAtStartOfLastRewardedPeriod_ != 0L) {
      output.writeInt64(23, stakeAtStartOfLastRewardedPeriod_);
    }
    if (autoRenewAccountNumber_ != 0L) {
      output.writeInt64(24, autoRenewAccountNumber_);
    }
    if (autoRenewSecs_ != 0L) {
      output.writeInt64(25, autoRenewSecs_);
    }
    if (contractKvPairsNumber_ != 0) {
      output.writeInt32(26, contractKvPairsNumber_);
    }
    // Each element becomes its own length-delimited record with the list's field number. This is
    // how the parser's per-element append rebuilds the lists in the same order.
    for (int i = 0; i < cryptoAllowances_.size(); i++) {
      output.writeMessage(27, cryptoAllowances_.get(i));
    }
    for (int i = 0; i < approveForAllNftAllowances_.size(); i++) {
      output.writeMessage(28, approveForAllNftAllowances_.get(i));
    }
    for (int i = 0; i < tokenAllowances_.size(); i++) {
      output.writeMessage(29, tokenAllowances_.get(i));
    }
    // writeUInt32 reinterprets the int as unsigned, so a stored -1 goes out as the 5-byte varint
    // for 4294967295, not the 10-byte form used for negative int32 fields.
    if (numberTreasuryTitles_ != 0) {
      output.writeUInt32(30, numberTreasuryTitles_);
    }
    if (expiredAndPendingRemoval_ != false) {
      output.writeBool(31, expiredAndPendingRemoval_);
    }
    if (!firstContractStorageKey_.isEmpty()) {
      output.writeBytes(32, firstContractStorageKey_);
    }
    // Unknown fields are written last and unchanged, so data this schema does not describe
    // survives a parse and write.
    unknownFields.writeTo(output);
  }

  /**
   * Adds up the encoded length of each field that writeTo would emit, using the same skip
   * conditions, and caches the total in memoizedSize. The fields do not change after construction,
   * so the first result is reused.
   */
  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize starts at -1 in the base class, which marks the size as not yet computed.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Example: accountNumber_ = 5 costs one tag byte (8) plus one value byte, adding 2. A 20-byte
    // alias adds one tag byte, one length byte and 20 data bytes, 22 in all.
    if (accountNumber_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(1, accountNumber_);
    }
    if (!alias_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, alias_);
    }
    if (key_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, getKey());
    }
    if (expiry_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(4, expiry_);
    }
    if (tinybarBalance_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(5, tinybarBalance_);
    }
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(memo_)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, memo_);
    }
    if (deleted_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(7, deleted_);
    }
    if (stakedToMe_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(8, stakedToMe_);
    }
    if (stakePeriodStart_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(9, stakePeriodStart_);
    }
    if (stakedNumber_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(10, stakedNumber_);
    }
    if (declineReward_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(11, declineReward_);
    }
    if (receiverSigRequired_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(12, receiverSigRequired_);
    }
    if (headTokenNumber_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(13, headTokenNumber_);
    }
    if (headNftId_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(14, headNftId_);
    }
    if (headNftSerialNumber_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(15, headNftSerialNumber_);
    }
    if (numberOwnedNfts_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(16, numberOwnedNfts_);
    }
    // Fields numbered 16 and above need two tag bytes. A negative int32 costs ten value bytes, so
    // maxAutoAssociations_ = -1 adds 12 bytes while a value of 3 adds 3.
    if (maxAutoAssociations_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(17, maxAutoAssociations_);
    }
    if (usedAutoAssociations_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(18, usedAutoAssociations_);
    }
    if (numberAssociations_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(19, numberAssociations_);
    }
    if (smartContract_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(20, smartContract_);
    }
    if (numberPositiveBalances_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(21, numberPositiveBalances_);
    }
    if (ethereumNonce_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(22, ethereumNonce_);
    }
    if (stakeAtStartOfLastRewardedPeriod_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(23, stakeAtStartOfLastRewardedPeriod_);
    }
    if (autoRenewAccountNumber_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(24, autoRenewAccountNumber_);
    }
    if (autoRenewSecs_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(25, autoRenewSecs_);
    }
    if (contractKvPairsNumber_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(26, contractKvPairsNumber_);
    }
    // Each element adds its tag, a varint of its own serialized size and that size, which is why
    // an element's size is computed before anything is written.
    for (int i = 0; i < cryptoAllowances_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(27, cryptoAllowances_.get(i));
    }
    for (int i = 0; i < approveForAllNftAllowances_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(28, approveForAllNftAllowances_.get(i));
    }
    for (int i = 0; i < tokenAllowances_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(29, tokenAllowances_.get(i));
    }
    if (numberTreasuryTitles_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(30, numberTreasuryTitles_);
    }
    if (expiredAndPendingRemoval_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(31, expiredAndPendingRemoval_);
    }
    if (!firstContractStorageKey_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(32, firstContractStorageKey_);
    }
    // The unknown fields' size is included so the total matches what writeTo emits.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field by field with the same presence rules writeTo uses: scalars by value, the key
   * only when set, lists element by element, and the unknown fields too.
   */
  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    // A non-Account object, for example some other Message with the same descriptor, is handed to
    // the base class's comparison rather than rejected outright.
    if (!(obj instanceof com.evretor.api.proto.java.Account)) {
      return super.equals(obj);
    }
    com.evretor.api.proto.java.Account other = (com.evretor.api.proto.java.Account) obj;

    // Scalars are compared by value alone. Since proto3 has no presence for them, a field
    // explicitly set to 0 equals one that was never set.
    if (getAccountNumber()
        != other.getAccountNumber()) return false;
    if (!getAlias()
        .equals(other.getAlias())) return false;
    // Presence must match first, so a set empty Key and an unset key make the messages unequal
    // even though both getKey calls return an empty Key.
    if (hasKey() != other.hasKey()) return false;
    if (hasKey()) {
      if (!getKey()
          .equals(other.getKey())) return false;
    }
    if (getExpiry()
        != other.getExpiry()) return false;
    if (getTinybarBalance()
        != other.getTinybarBalance()) return false;
    // getMemo decodes either side to a String, so a memo held as bytes equals the same text held
    // as a String.
    if (!getMemo()
        .equals(other.getMemo())) return false;
    if (getDeleted()
        != other.getDeleted()) return false;
    if (getStakedToMe()
        != other.getStakedToMe()) return false;
    if (getStakePeriodStart()
        != other.getStakePeriodStart()) return false;
    if (getStakedNumber()
        != other.getStakedNumber()) return false;
    if (getDeclineReward()
        != other.getDeclineReward()) return false;
    if (getReceiverSigRequired()
        != other.getReceiverSigRequired()) return false;
    if (getHeadTokenNumber()
        != other.getHeadTokenNumber()) return false;
    if (getHeadNftId()
        != other.getHeadNftId()) return false;
    if (getHeadNftSerialNumber()
        != other.getHeadNftSerialNumber()) return false;
    if (getNumberOwnedNfts()
        != other.getNumberOwnedNfts()) return false;
    if (getMaxAutoAssociations()
        != other.getMaxAutoAssociations()) return false;
    if (getUsedAutoAssociations()
        != other.getUsedAutoAssociations()) return false;
    if (getNumberAssociations()
        != other.getNumberAssociations()) return false;
    if (getSmartContract()
        != other.getSmartContract()) return false;
    if (getNumberPositiveBalances()
        != other.getNumberPositiveBalances()) return false;
    if (getEthereumNonce()
        != other.getEthereumNonce()) return false;
    if (getStakeAtStartOfLastRewardedPeriod()
        != other.getStakeAtStartOfLastRewardedPeriod()) return false;
    if (getAutoRenewAccountNumber()
        != other.getAutoRenewAccountNumber()) return false;
    if (getAutoRenewSecs()
        != other.getAutoRenewSecs()) return false;
    if (getContractKvPairsNumber()
        != other.getContractKvPairsNumber()) return false;
    // List.equals is order-sensitive, so the same allowances in a different order make the
    // messages unequal.
    if (!getCryptoAllowancesList()
        .equals(other.getCryptoAllowancesList())) return false;
    if (!getApproveForAllNftAllowancesList()
        .equals(other.getApproveForAllNftAllowancesList())) return false;
    if (!getTokenAllowancesList()
        .equals(other.getTokenAllowancesList())) return false;
    if (getNumberTreasuryTitles()
        != other.getNumberTreasuryTitles()) return false;
    if (getExpiredAndPendingRemoval()
        != other.getExpiredAndPendingRemoval()) return false;
    if (!getFirstContractStorageKey()
        .equals(other.getFirstContractStorageKey())) return false;
    // Unknown fields count too: two messages that decode the same known fields but carried
    // different unrecognized data are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  /**
   * Combines the descriptor, then each field's number and value, with the same presence rules as
   * equals, so equal messages give equal hashes. The result is cached in memoizedHashCode.
   */
  @java.lang.Override
  public int hashCode() {
    // Zero marks "not yet computed", so a hash that happens to come out as 0 is computed again on
    // each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor's hash keeps messages of different types with matching field values
    // from colliding.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + ACCOUNT_NUMBER_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getAccountNumber());
    hash = (37 * hash) + ALIAS_FIELD_NUMBER;
    hash = (53 * hash) + getAlias().hashCode();
    // The key is mixed in only when set, matching equals, which ignores an unset key but counts a
    // set empty one.
    if (hasKey()) {
      hash = (37 * hash) + KEY_FIELD_NUMBER;
      hash = (53 * hash) + getKey().hashCode();
    }
    hash = (37 * hash) + EXPIRY_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getExpiry());
    hash = (37 * hash) + TINYBAR_BALANCE_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getTinybarBalance());
    hash = (37 * hash) + MEMO_FIELD_NUMBER;
    hash = (53 * hash) + getMemo().hashCode();
    hash = (37 * hash) + DELETED_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getDeleted());
    hash = (37 * hash) + STAKED_TO_ME_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getStakedToMe());
    hash = (37 * hash) + STAKE_PERIOD_START_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getStakePeriodStart());
    hash = (37 * hash) + STAKED_NUMBER_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getStakedNumber());
    hash = (37 * hash) + DECLINE_REWARD_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getDeclineReward());
    hash = (37 * hash) + RECEIVER_SIG_REQUIRED_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getReceiverSigRequired());
    hash = (37 * hash) + HEAD_TOKEN_NUMBER_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getHeadTokenNumber());
    hash = (37 * hash) + HEAD_NFT_ID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getHeadNftId());
    hash = (37 * hash) + HEAD_NFT_SERIAL_NUMBER_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getHeadNftSerialNumber());
    hash = (37 * hash) + NUMBER_OWNED_NFTS_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getNumberOwnedNfts());
    hash = (37 * hash) + MAX_AUTO_ASSOCIATIONS_FIELD_NUMBER;
    // int fields are added directly, while long and boolean fields go through hashLong and
    // hashBoolean to reduce them to ints.
    hash = (53 * hash) + getMaxAutoAssociations();
    hash = (37 * hash) + USED_AUTO_ASSOCIATIONS_FIELD_NUMBER;
    hash = (53 * hash) + getUsedAutoAssociations();
    hash = (37 * hash) + NUMBER_ASSOCIATIONS_FIELD_NUMBER;
    hash = (53 * hash) + getNumberAssociations();
    hash = (37 * hash) + SMART_CONTRACT_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getSmartContract());
    hash = (37 * hash) + NUMBER_POSITIVE_BALANCES_FIELD_NUMBER;
    hash = (53 * hash) + getNumberPositiveBalances();
    hash = (37 * hash) + ETHEREUM_NONCE_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getEthereumNonce());
    hash = (37 * hash) + STAKE_AT_START_OF_LAST_REWARDED_PERIOD_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getStakeAtStartOfLastRewardedPeriod());
    hash = (37 * hash) + AUTO_RENEW_ACCOUNT_NUMBER_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getAutoRenewAccountNumber());
    hash = (37 * hash) + AUTO_RENEW_SECS_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getAutoRenewSecs());
    hash = (37 * hash) + CONTRACT_KV_PAIRS_NUMBER_FIELD_NUMBER;
    hash = (53 * hash) + getContractKvPairsNumber();
    // Lists are mixed in only when non-empty, so an empty list leaves the hash the same as if the
    // field did not exist.
    if (getCryptoAllowancesCount() > 0) {
      hash = (37 * hash) + CRYPTO_ALLOWANCES_FIELD_NUMBER;
      hash = (53 * hash) + getCryptoAllowancesList().hashCode();
    }
    if (getApproveForAllNftAllowancesCount() > 0) {
      hash = (37 * hash) + APPROVE_FOR_ALL_NFT_ALLOWANCES_FIELD_NUMBER;
      hash = (53 * hash) + getApproveForAllNftAllowancesList().hashCode();
    }
    if (getTokenAllowancesCount() > 0) {
      hash = (37 * hash) + TOKEN_ALLOWANCES_FIELD_NUMBER;
      hash = (53 * hash) + getTokenAllowancesList().hashCode();
    }
    hash = (37 * hash) + NUMBER_TREASURY_TITLES_FIELD_NUMBER;
    hash = (53 * hash) + getNumberTreasuryTitles();
    hash = (37 * hash) + EXPIRED_AND_PENDING_REMOVAL_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getExpiredAndPendingRemoval());
    hash = (37 * hash) + FIRST_CONTRACT_STORAGE_KEY_FIELD_NUMBER;
    hash = (53 * hash) + getFirstContractStorageKey().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The ByteBuffer, ByteString and byte[] overloads read the whole input as one message through
   * PARSER and report malformed input as InvalidProtocolBufferException. The variants with a
   * registry pass it down to nested message fields.
   */
  public static com.evretor.api.proto.java.Account parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evretor.api.proto.java.Account parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evretor.api.proto.java.Account parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evretor.api.proto.java.Account parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evretor.api.proto.java.Account parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evretor.api.proto.java.Account parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream overloads use parseWithIOException so that a failure of the stream itself reaches the
   * caller as a plain IOException, not wrapped in a protobuf exception.
   */
  public static com.evretor.api.proto.java.Account parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evretor.api.proto.java.Account parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * one after another from one stream. It returns null when the stream is already at its end.
   */
  public static com.evretor.api.proto.java.Account parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.evretor.api.proto.java.Account parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads from a stream the caller already wraps; the caller keeps control of its limits and
   * position.
   */
  public static com.evretor.api.proto.java.Account parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evretor.api.proto.java.Account parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Lets generic code get an empty builder of the right type from any instance.
   */
  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the empty DEFAULT_INSTANCE, so the builder's fields are all zero, empty or unset.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies the prototype's non-default fields into a fresh builder. The builder may share list
   * objects with the prototype, but later edits copy them first, so the prototype does not change.
   */
  public static Builder newBuilder(com.evretor.api.proto.java.Account prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * The default instance has nothing to copy, so it gets a plain new Builder and skips the merge.
   * Any other message is merged into an empty builder.
   */
  @java.lang.Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message is nested inside another builder. The parent is told of changes made
   * through the returned builder, so the outer message is rebuilt.
   */
  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code proto.Account}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:proto.Account)
      com.evretor.api.proto.java.AccountOrBuilder {
    /**
     * Returns the same descriptor as Account.getDescriptor so that a builder and its messages
     * report one schema.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evretor.api.proto.java.AccountOuterClass.internal_static_proto_Account_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evretor.api.proto.java.AccountOuterClass.internal_static_proto_Account_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.evretor.api.proto.java.Account.class, com.evretor.api.proto.java.Account.Builder.class);
    }

    // Construct using com.evretor.api.proto.java.Account.newBuilder()
    private Builder() {
      // A top-level builder with no parent, created through newBuilder or toBuilder.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      // A builder nested under a parent builder. The base class keeps the parent so that onChanged
      // can pass changes up.
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When the runtime's alwaysUseFieldBuilders flag is set, all three repeated fields switch to
     * field-builder mode at once. Otherwise they stay as plain lists until a method needs a nested
     * builder.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getCryptoAllowancesFieldBuilder();
        getApproveForAllNftAllowancesFieldBuilder();
        getTokenAllowancesFieldBuilder();
      }
    }
    /**
     * Resets every field to the value DEFAULT_INSTANCE holds. super.clear drops the unknown
     * fields. Afterwards buildPartial yields a message equal to the default instance.
     */
    @java.lang.Override
    public Builder clear() {
      super.clear();
      accountNumber_ = 0L;

      alias_ = com.google.protobuf.ByteString.EMPTY;

      // Both branches leave the key unset. When a nested key builder exists it is discarded too,
      // so hasKey becomes false because it checks both references.
      if (keyBuilder_ == null) {
        key_ = null;
      } else {
        key_ = null;
        keyBuilder_ = null;
      }
      expiry_ = 0L;

      tinybarBalance_ = 0L;

      memo_ = "";

      deleted_ = false;

      stakedToMe_ = 0L;

      stakePeriodStart_ = 0L;

      stakedNumber_ = 0L;

      declineReward_ = false;

      receiverSigRequired_ = false;

      headTokenNumber_ = 0L;

      headNftId_ = 0L;

      headNftSerialNumber_ = 0L;

      numberOwnedNfts_ = 0L;

      maxAutoAssociations_ = 0;

      usedAutoAssociations_ = 0;

      numberAssociations_ = 0;

      smartContract_ = false;

      numberPositiveBalances_ = 0;

      ethereumNonce_ = 0L;

      stakeAtStartOfLastRewardedPeriod_ = 0L;

      autoRenewAccountNumber_ = 0L;

      autoRenewSecs_ = 0L;

      contractKvPairsNumber_ = 0;

      // In list mode the field goes back to the shared empty list and the bit is cleared, so the
      // next edit copies first. In field-builder mode the nested builder is emptied but kept, and
      // it stays the owner of the field.
      if (cryptoAllowancesBuilder_ == null) {
        cryptoAllowances_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        cryptoAllowancesBuilder_.clear();
      }
      if (approveForAllNftAllowancesBuilder_ == null) {
        approveForAllNftAllowances_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        approveForAllNftAllowancesBuilder_.clear();
      }
      if (tokenAllowancesBuilder_ == null) {
        tokenAllowances_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        tokenAllowancesBuilder_.clear();
      }
      numberTreasuryTitles_ = 0;

      expiredAndPendingRemoval_ = false;

      firstContractStorageKey_ = com.google.protobuf.ByteString.EMPTY;

      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.evretor.api.proto.java.AccountOuterClass.internal_static_proto_Account_descriptor;
    }

    @java.lang.Override
    public com.evretor.api.proto.java.Account getDefaultInstanceForType() {
      return com.evretor.api.proto.java.Account.getDefaultInstance();
    }

    /**
     * Same as buildPartial plus an initialization check. Account.isInitialized always returns
     * true, so this check passes for every builder state.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.Account build() {
      com.evretor.api.proto.java.Account result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies each field into a new message by reference without deep copying. ByteStrings and
     * built messages do not change after creation, so sharing them is harmless. Lists get the
     * special handling below so that later builder edits cannot reach the message.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.Account buildPartial() {
      com.evretor.api.proto.java.Account result = new com.evretor.api.proto.java.Account(this);
      int from_bitField0_ = bitField0_;
      result.accountNumber_ = accountNumber_;
      result.alias_ = alias_;
      // When the key is being edited through a nested builder, the current state is built into a
      // Key here; otherwise whatever key_ holds, possibly null, is passed on.
      if (keyBuilder_ == null) {
        result.key_ = key_;
      } else {
        result.key_ = keyBuilder_.build();
      }
      result.expiry_ = expiry_;
      result.tinybarBalance_ = tinybarBalance_;
      // The memo is passed on in whatever form the builder holds, String or ByteString, and the
      // message's getters convert it later if needed.
      result.memo_ = memo_;
      result.deleted_ = deleted_;
      result.stakedToMe_ = stakedToMe_;
      result.stakePeriodStart_ = stakePeriodStart_;
      result.stakedNumber_ = stakedNumber_;
      result.declineReward_ = declineReward_;
      result.receiverSigRequired_ = receiverSigRequired_;
      result.headTokenNumber_ = headTokenNumber_;
      result.headNftId_ = headNftId_;
      result.headNftSerialNumber_ = headNftSerialNumber_;
      result.numberOwnedNfts_ = numberOwnedNfts_;
      result.maxAutoAssociations_ = maxAutoAssociations_;
      result.usedAutoAssociations_ = usedAutoAssociations_;
      result.numberAssociations_ = numberAssociations_;
      result.smartContract_ = smartContract_;
      result.numberPositiveBalances_ = numberPositiveBalances_;
      result.ethereumNonce_ = ethereumNonce_;
      result.stakeAtStartOfLastRewardedPeriod_ = stakeAtStartOfLastRewardedPeriod_;
      result.autoRenewAccountNumber_ = autoRenewAccountNumber_;
      result.autoRenewSecs_ = autoRenewSecs_;
      result.contractKvPairsNumber_ = contractKvPairsNumber_;
      if (cryptoAllowancesBuilder_ == null) {
        // A set bit means the builder owns a private ArrayList. The list is wrapped read-only and
        // the bit cleared, so message and builder share one list, and the builder's next add
        // copies it first. For example, build with two entries, then add one: the builder has
        // three and the message still has two.
        if (((bitField0_ & 0x00000001) != 0)) {
          cryptoAllowances_ = java.util.Collections.unmodifiableList(cryptoAllowances_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.cryptoAllowances_ = cryptoAllowances_;
      } else {
        // In field-builder mode the nested builder produces the list, building any element
        // builders that are still open.
        result.cryptoAllowances_ = cryptoAllowancesBuilder_.build();
      }
      if (approveForAllNftAllowancesBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0)) {
          approveForAllNftAllowances_ = java.util.Collections.unmodifiableList(approveForAllNftAllowances_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.approveForAllNftAllowances_ = approveForAllNftAllowances_;
      } else {
        result.approveForAllNftAllowances_ = approveForAllNftAllowancesBuilder_.build();
      }
      if (tokenAllowancesBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          tokenAllowances_ = java.util.Collections.unmodifiableList(tokenAllowances_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.tokenAllowances_ = tokenAllowances_;
      } else {
        result.tokenAllowances_ = tokenAllowancesBuilder_.build();
      }
      result.numberTreasuryTitles_ = numberTreasuryTitles_;
      result.expiredAndPendingRemoval_ = expiredAndPendingRemoval_;
      result.firstContractStorageKey_ = firstContractStorageKey_;
      // Marks the builder clean so that its next change tells the parent builder, if one exists,
      // that the built message is stale.
      onBuilt();
      return result;
    }

    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    /**
     * This override, and the setField, clearField, clearOneof and repeated-field ones that follow,
     * only narrow the return type to Builder for chaining. The base class does the reflective
     * work, and it ends up in this class's own setters.
     */
    @java.lang.Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @java.lang.Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, java.lang.Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * An Account goes to the typed merge below. Any other Message is merged by the base class
     * through reflection over matching descriptor fields.
     */
    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof com.evretor.api.proto.java.Account) {
        return mergeFrom((com.evretor.api.proto.java.Account)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merges under proto3 rules. Non-default scalars, strings and bytes from other overwrite the
     * values here, the key merges field by field, lists are appended, and unknown fields are
     * combined. Values equal to the default are never copied, so a merge cannot reset a field to
     * zero; the clear methods do that.
     */
    public Builder mergeFrom(com.evretor.api.proto.java.Account other) {
      // Merging the default instance would change nothing, so it returns at once without calling
      // onChanged.
      if (other == com.evretor.api.proto.java.Account.getDefaultInstance()) return this;
      // A zero in other counts as unset and is skipped. Merging accountNumber 0 into a builder
      // holding 42 leaves 42.
      if (other.getAccountNumber() != 0L) {
        setAccountNumber(other.getAccountNumber());
      }
      // This compares references. A non-empty alias is always copied, and an empty ByteString that
      // is not the EMPTY instance is copied as well, which leaves alias_ empty as before.
      if (other.getAlias() != com.google.protobuf.ByteString.EMPTY) {
        setAlias(other.getAlias());
      }
      // Uses mergeKey rather than setKey, so fields of the existing key survive unless other's key
      // sets them.
      if (other.hasKey()) {
        mergeKey(other.getKey());
      }
      if (other.getExpiry() != 0L) {
        setExpiry(other.getExpiry());
      }
      if (other.getTinybarBalance() != 0L) {
        setTinybarBalance(other.getTinybarBalance());
      }
      // other.getMemo has just cached a String in other.memo_, so the raw field copied here is
      // normally that String and no re-encoding is needed.
      if (!other.getMemo().isEmpty()) {
        memo_ = other.memo_;
        onChanged();
      }
      if (other.getDeleted() != false) {
        setDeleted(other.getDeleted());
      }
      if (other.getStakedToMe() != 0L) {
        setStakedToMe(other.getStakedToMe());
      }
      if (other.getStakePeriodStart() != 0L) {
        setStakePeriodStart(other.getStakePeriodStart());
      }
      if (other.getStakedNumber() != 0L) {
        setStakedNumber(other.getStakedNumber());
      }
      if (other.getDeclineReward() != false) {
        setDeclineReward(other.getDeclineReward());
      }
      if (other.getReceiverSigRequired() != false) {
        setReceiverSigRequired(other.getReceiverSigRequired());
      }
      if (other.getHeadTokenNumber() != 0L) {
        setHeadTokenNumber(other.getHeadTokenNumber());
      }
      if (other.getHeadNftId() != 0L) {
        setHeadNftId(other.getHeadNftId());
      }
      if (other.getHeadNftSerialNumber() != 0L) {
        setHeadNftSerialNumber(other.getHeadNftSerialNumber());
      }
      if (other.getNumberOwnedNfts() != 0L) {
        setNumberOwnedNfts(other.getNumberOwnedNfts());
      }
      if (other.getMaxAutoAssociations() != 0) {
        setMaxAutoAssociations(other.getMaxAutoAssociations());
      }
      if (other.getUsedAutoAssociations() != 0) {
        setUsedAutoAssociations(other.getUsedAutoAssociations());
      }
      if (other.getNumberAssociations() != 0) {
        setNumberAssociations(other.getNumberAssociations());
      }
      if (other.getSmartContract() != false) {
        setSmartContract(other.getSmartContract());
      }
      if (other.getNumberPositiveBalances() != 0) {
        setNumberPositiveBalances(other.getNumberPositiveBalances());
      }
      if (other.getEthereumNonce() != 0L) {
        setEthereumNonce(other.getEthereumNonce());
      }
      if (other.getStakeAtStartOfLastRewardedPeriod() != 0L) {
        setStakeAtStartOfLastRewardedPeriod(other.getStakeAtStartOfLastRewardedPeriod());
      }
      if (other.getAutoRenewAccountNumber() != 0L) {
        setAutoRenewAccountNumber(other.getAutoRenewAccountNumber());
      }
      if (other.getAutoRenewSecs() != 0L) {
        setAutoRenewSecs(other.getAutoRenewSecs());
      }
      if (other.getContractKvPairsNumber() != 0) {
        setContractKvPairsNumber(other.getContractKvPairsNumber());
      }
      // List mode. If this list is empty, other's list is shared outright and the bit is cleared,
      // so the first later edit copies it, keeping other's list unchanged. Otherwise the local
      // list is made private and other's elements are appended. Merging two entries into three
      // gives five, in order.
      if (cryptoAllowancesBuilder_ == null) {
        if (!other.cryptoAllowances_.isEmpty()) {
          if (cryptoAllowances_.isEmpty()) {
            cryptoAllowances_ = other.cryptoAllowances_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureCryptoAllowancesIsMutable();
            cryptoAllowances_.addAll(other.cryptoAllowances_);
          }
          onChanged();
        }
      } else {
        // Field-builder mode. An empty nested builder is dropped and other's list adopted as in
        // list mode; the builder is recreated at once only if the runtime flag asks for it. A
        // non-empty builder appends other's elements as new entries.
        if (!other.cryptoAllowances_.isEmpty()) {
          if (cryptoAllowancesBuilder_.isEmpty()) {
            cryptoAllowancesBuilder_.dispose();
            cryptoAllowancesBuilder_ = null;
            cryptoAllowances_ = other.cryptoAllowances_;
            bitField0_ = (bitField0_ & ~0x00000001);
            cryptoAllowancesBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getCryptoAllowancesFieldBuilder() : null;
          } else {
            cryptoAllowancesBuilder_.addAllMessages(other.cryptoAllowances_);
          }
        }
      }
      // Same merge rules for field 28, using bit 2 and its own nested builder.
      if (approveForAllNftAllowancesBuilder_ == null) {
        if (!other.approveForAllNftAllowances_.isEmpty()) {
          if (approveForAllNftAllowances_.isEmpty()) {
            approveForAllNftAllowances_ = other.approveForAllNftAllowances_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureApproveForAllNftAllowancesIsMutable();
            approveForAllNftAllowances_.addAll(other.approveForAllNftAllowances_);
          }
          onChanged();
        }
      } else {
        if (!other.approveForAllNftAllowances_.isEmpty()) {
          if (approveForAllNftAllowancesBuilder_.isEmpty()) {
            approveForAllNftAllowancesBuilder_.dispose();
            approveForAllNftAllowancesBuilder_ = null;
            approveForAllNftAllowances_ = other.approveForAllNftAllowances_;
            bitField0_ = (bitField0_ & ~0x00000002);
            approveForAllNftAllowancesBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getApproveForAllNftAllowancesFieldBuilder() : null;
          } else {
            approveForAllNftAllowancesBuilder_.addAllMessages(other.approveForAllNftAllowances_);
          }
        }
      }
      // Same merge rules for field 29, using bit 4.
      if (tokenAllowancesBuilder_ == null) {
        if (!other.tokenAllowances_.isEmpty()) {
          if (tokenAllowances_.isEmpty()) {
            tokenAllowances_ = other.tokenAllowances_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureTokenAllowancesIsMutable();
            tokenAllowances_.addAll(other.tokenAllowances_);
          }
          onChanged();
        }
      } else {
        if (!other.tokenAllowances_.isEmpty()) {
          if (tokenAllowancesBuilder_.isEmpty()) {
            tokenAllowancesBuilder_.dispose();
            tokenAllowancesBuilder_ = null;
            tokenAllowances_ = other.tokenAllowances_;
            bitField0_ = (bitField0_ & ~0x00000004);
            tokenAllowancesBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getTokenAllowancesFieldBuilder() : null;
          } else {
            tokenAllowancesBuilder_.addAllMessages(other.tokenAllowances_);
          }
        }
      }
      if (other.getNumberTreasuryTitles() != 0) {
        setNumberTreasuryTitles(other.getNumberTreasuryTitles());
      }
      if (other.getExpiredAndPendingRemoval() != false) {
        setExpiredAndPendingRemoval(other.getExpiredAndPendingRemoval());
      }
      if (other.getFirstContractStorageKey() != com.google.protobuf.ByteString.EMPTY) {
        setFirstContractStorageKey(other.getFirstContractStorageKey());
      }
      // Unknown fields from both sides are combined, so records from either source are written
      // again by the built message.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    /**
     * No required fields exist, so a builder is complete in every state.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a whole Account from the stream and then merges it into this builder with the typed
     * mergeFrom. Repeated fields and the key therefore combine with existing values rather than
     * being replaced.
     */
    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      com.evretor.api.proto.java.Account parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On malformed input the partial message attached to the exception is recovered, and
        // unwrapIOException rethrows an underlying stream failure as the IOException it started
        // as.
        parsedMessage = (com.evretor.api.proto.java.Account) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        // Runs on success and on failure, so the fields read before an error are merged into the
        // builder before the exception reaches the caller.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bits 1, 2 and 4 mark that cryptoAllowances_, approveForAllNftAllowances_ and
     * tokenAllowances_ are private ArrayLists this builder may change in place. A clear bit means
     * the list may be shared (the empty list, another message's list, or one handed to a built
     * message) and must be copied before any change.
     */
    private int bitField0_;

    private long accountNumber_ ;
    /**
     * <pre>
     * number of the account
     * </pre>
     *
     * <code>int64 accountNumber = 1;</code>
     * @return The accountNumber.
     */
    @java.lang.Override
    public long getAccountNumber() {
      return accountNumber_;
    }
    /**
     * <pre>
     * number of the account
     * </pre>
     *
     * <code>int64 accountNumber = 1;</code>
     * @param value The accountNumber to set.
     * @return This builder for chaining.
     */
    public Builder setAccountNumber(long value) {
      
      // Scalar setters here and below store any value of their type without range checks, then
      // call onChanged so that a parent builder learns of the edit. The clear methods store the
      // zero default, which writeTo will skip.
      accountNumber_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * number of the account
     * </pre>
     *
     * <code>int64 accountNumber = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearAccountNumber() {
      
      accountNumber_ = 0L;
      onChanged();
      return this;
    }

    /**
     * Never null: it starts as EMPTY, and setAlias rejects null.
     */
    private com.google.protobuf.ByteString alias_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes alias = 2;</code>
     * @return The alias.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getAlias() {
      return alias_;
    }
    /**
     * <code>bytes alias = 2;</code>
     * @param value The alias to set.
     * @return This builder for chaining.
     */
    public Builder setAlias(com.google.protobuf.ByteString value) {
      // null is rejected because alias_ must stay non-null for isEmpty checks in writeTo and
      // getSerializedSize of the built message.
      if (value == null) {
    throw new NullPointerException();
  }
  
      alias_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bytes alias = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearAlias() {
      
      // Resets to the default instance's value, the empty ByteString, which a built message treats
      // as unset.
      alias_ = getDefaultInstance().getAlias();
      onChanged();
      return this;
    }

    private com.evretor.api.proto.java.Key key_;
    /**
     * Only one of key_ and keyBuilder_ carries the key at a time. Once getKeyFieldBuilder creates
     * keyBuilder_, key_ is set to null and all reads and writes go through the nested builder
     * until clear or clearKey drops it.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.Key, com.evretor.api.proto.java.Key.Builder, com.evretor.api.proto.java.KeyOrBuilder> keyBuilder_;
    /**
     * <pre>
     * a Key
     * </pre>
     *
     * <code>.proto.Key key = 3;</code>
     * @return Whether the key field is set.
     */
    public boolean hasKey() {
      // A nested builder counts as a set key even if nothing was put into it, so calling
      // getKeyBuilder alone makes hasKey true and causes an empty Key to be written.
      return keyBuilder_ != null || key_ != null;
    }
    /**
     * <pre>
     * a Key
     * </pre>
     *
     * <code>.proto.Key key = 3;</code>
     * @return The key.
     */
    public com.evretor.api.proto.java.Key getKey() {
      // Checks the nested builder first, since key_ is null while one exists. Like the message
      // getter, it never returns null.
      if (keyBuilder_ == null) {
        return key_ == null ? com.evretor.api.proto.java.Key.getDefaultInstance() : key_;
      } else {
        return keyBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * a Key
     * </pre>
     *
     * <code>.proto.Key key = 3;</code>
     */
    public Builder setKey(com.evretor.api.proto.java.Key value) {
      // Without a nested builder a null value throws NullPointerException before any change. With
      // one, the value replaces the builder's current message.
      if (keyBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        key_ = value;
        onChanged();
      } else {
        keyBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * a Key
     * </pre>
     *
     * <code>.proto.Key key = 3;</code>
     */
    public Builder setKey(
        com.evretor.api.proto.java.Key.Builder builderForValue) {
      // The given builder is built immediately, so later changes to it do not reach this field.
      if (keyBuilder_ == null) {
        key_ = builderForValue.build();
        onChanged();
      } else {
        keyBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * a Key
     * </pre>
     *
     * <code>.proto.Key key = 3;</code>
     */
    public Builder mergeKey(com.evretor.api.proto.java.Key value) {
      // With a plain key_ set, the two keys merge through a temporary Key builder into a new Key.
      // With no key yet, value is adopted as is. With a nested builder, the builder merges value
      // in place.
      if (keyBuilder_ == null) {
        if (key_ != null) {
          key_ =
            com.evretor.api.proto.java.Key.newBuilder(key_).mergeFrom(value).buildPartial();
        } else {
          key_ = value;
        }
        onChanged();
      } else {
        keyBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * a Key
     * </pre>
     *
     * <code>.proto.Key key = 3;</code>
     */
    public Builder clearKey() {
      // Leaves both references null, so hasKey is false. Any Key.Builder obtained earlier from
      // getKeyBuilder is no longer linked to this builder.
      if (keyBuilder_ == null) {
        key_ = null;
        onChanged();
      } else {
        key_ = null;
        keyBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * a Key
     * </pre>
     *
     * <code>.proto.Key key = 3;</code>
     */
    public com.evretor.api.proto.java.Key.Builder getKeyBuilder() {
      
      // Switches the field into nested-builder mode and returns the live Key.Builder. Edits made
      // through it appear in the next buildPartial, and the field counts as set from then on.
      onChanged();
      return getKeyFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * a Key
     * </pre>
     *
     * <code>.proto.Key key = 3;</code>
     */
    public com.evretor.api.proto.java.KeyOrBuilder getKeyOrBuilder() {
      // Returns the nested builder's current view when one exists, so callers can read edits in
      // progress without building; otherwise the plain key or the default Key.
      if (keyBuilder_ != null) {
        return keyBuilder_.getMessageOrBuilder();
      } else {
        return key_ == null ?
            com.evretor.api.proto.java.Key.getDefaultInstance() : key_;
      }
    }
    /**
     * <pre>
     * a Key
     * </pre>
     *
     * <code>.proto.Key key = 3;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.Key, com.evretor.api.proto.java.Key.Builder, com.evretor.api.proto.java.KeyOrBuilder> 
        getKeyFieldBuilder() {
      // Created at most once. It is seeded with the current key (the default Key when none is set)
      // and linked to this builder as parent, so nested edits mark this builder changed.
      if (keyBuilder_ == null) {
        keyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.Key, com.evretor.api.proto.java.Key.Builder, com.evretor.api.proto.java.KeyOrBuilder>(
                getKey(),
                getParentForChildren(),
                isClean());
        // From here the nested builder owns the value; leaving key_ set would give two copies that
        // could disagree.
        key_ = null;
      }
      return keyBuilder_;
    }

    private long expiry_ ;
    /**
     * <code>int64 expiry = 4;</code>
     * @return The expiry.
     */
    @java.lang.Override
    public long getExpiry() {
      return expiry_;
    }
    /**
     * <code>int64 expiry = 4;</code>
     * @param value The expiry to set.
     * @return This builder for chaining.
     */
    public Builder setExpiry(long value) {
      
      expiry_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 expiry = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearExpiry() {
      
      expiry_ = 0L;
      onChanged();
      return this;
    }

    private long tinybarBalance_ ;
    /**
     * <code>int64 tinybarBalance = 5;</code>
     * @return The tinybarBalance.
     */
    @java.lang.Override
    public long getTinybarBalance() {
      return tinybarBalance_;
    }
    /**
     * <code>int64 tinybarBalance = 5;</code>
     * @param value The tinybarBalance to set.
     * @return This builder for chaining.
     */
    public Builder setTinybarBalance(long value) {
      
      tinybarBalance_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 tinybarBalance = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearTinybarBalance() {
      
      tinybarBalance_ = 0L;
      onChanged();
      return this;
    }

    /**
     * Holds a String or a UTF-8 ByteString, like the message's field, and starts as the empty
     * string so getMemo never returns null.
     */
    private java.lang.Object memo_ = "";
    /**
     * <pre>
     * the memo associated with the account
     * </pre>
     *
     * <code>string memo = 6;</code>
     * @return The memo.
     */
    public java.lang.String getMemo() {
      // Decodes stored bytes once and caches the String, so repeated reads do not decode again.
      java.lang.Object ref = memo_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        memo_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <pre>
     * the memo associated with the account
     * </pre>
     *
     * <code>string memo = 6;</code>
     * @return The bytes for memo.
     */
    public com.google.protobuf.ByteString
        getMemoBytes() {
      // Encodes a stored String once and caches the bytes. The next getMemo switches the cached
      // form back.
      java.lang.Object ref = memo_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        memo_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <pre>
     * the memo associated with the account
     * </pre>
     *
     * <code>string memo = 6;</code>
     * @param value The memo to set.
     * @return This builder for chaining.
     */
    public Builder setMemo(
        java.lang.String value) {
      // null is rejected. Any non-null String is accepted, since a Java String can always be
      // encoded as UTF-8.
      if (value == null) {
    throw new NullPointerException();
  }
  
      memo_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * the memo associated with the account
     * </pre>
     *
     * <code>string memo = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearMemo() {
      
      // Resets to the default instance's memo, the empty string, which the built message does not
      // write.
      memo_ = getDefaultInstance().getMemo();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * the memo associated with the account
     * </pre>
     *
     * <code>string memo = 6;</code>
     * @param value The bytes for memo to set.
     * @return This builder for chaining.
     */
    public Builder setMemoBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException before memo_
  // changes, so a built message never holds a memo that getMemo cannot decode.
  checkByteStringIsUtf8(value);
      
      memo_ = value;
      onChanged();
      return this;
    }

    private boolean deleted_ ;
    /**
     * <code>bool deleted = 7;</code>
     * @return The deleted.
     */
    @java.lang.Override
    public boolean getDeleted() {
      return deleted_;
    }
    /**
     * <code>bool deleted = 7;</code>
     * @param value The deleted to set.
     * @return This builder for chaining.
     */
    public Builder setDeleted(boolean value) {
      
      deleted_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool deleted = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeleted() {
      
      deleted_ = false;
      onChanged();
      return this;
    }

    private long stakedToMe_ ;
    /**
     * <code>int64 stakedToMe = 8;</code>
     * @return The stakedToMe.
     */
    @java.lang.Override
    public long getStakedToMe() {
      return stakedToMe_;
    }
    /**
     * <code>int64 stakedToMe = 8;</code>
     * @param value The stakedToMe to set.
     * @return This builder for chaining.
     */
    public Builder setStakedToMe(long value) {
      
      stakedToMe_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 stakedToMe = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearStakedToMe() {
      
      stakedToMe_ = 0L;
      onChanged();
      return this;
    }

    private long stakePeriodStart_ ;
    /**
     * <code>int64 stakePeriodStart = 9;</code>
     * @return The stakePeriodStart.
     */
    @java.lang.Override
    public long getStakePeriodStart() {
      return stakePeriodStart_;
    }
    /**
     * <code>int64 stakePeriodStart = 9;</code>
     * @param value The stakePeriodStart to set.
     * @return This builder for chaining.
     */
    public Builder setStakePeriodStart(long value) {
      
      stakePeriodStart_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 stakePeriodStart = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearStakePeriodStart() {
      
      stakePeriodStart_ = 0L;
      onChanged();
      return this;
    }

    private long stakedNumber_ ;
    /**
     * <code>int64 stakedNumber = 10;</code>
     * @return The stakedNumber.
     */
    @java.lang.Override
    public long getStakedNumber() {
      return stakedNumber_;
    }
    /**
     * <code>int64 stakedNumber = 10;</code>
     * @param value The stakedNumber to set.
     * @return This builder for chaining.
     */
    public Builder setStakedNumber(long value) {
      
      stakedNumber_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 stakedNumber = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearStakedNumber() {
      
      stakedNumber_ = 0L;
      onChanged();
      return this;
    }

    private boolean declineReward_ ;
    /**
     * <code>bool declineReward = 11;</code>
     * @return The declineReward.
     */
    @java.lang.Override
    public boolean getDeclineReward() {
      return declineReward_;
    }
    /**
     * <code>bool declineReward = 11;</code>
     * @param value The declineReward to set.
     * @return This builder for chaining.
     */
    public Builder setDeclineReward(boolean value) {
      
      declineReward_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool declineReward = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeclineReward() {
      
      declineReward_ = false;
      onChanged();
      return this;
    }

    private boolean receiverSigRequired_ ;
    /**
     * <code>bool receiverSigRequired = 12;</code>
     * @return The receiverSigRequired.
     */
    @java.lang.Override
    public boolean getReceiverSigRequired() {
      return receiverSigRequired_;
    }
    /**
     * <code>bool receiverSigRequired = 12;</code>
     * @param value The receiverSigRequired to set.
     * @return This builder for chaining.
     */
    public Builder setReceiverSigRequired(boolean value) {
      
      receiverSigRequired_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool receiverSigRequired = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearReceiverSigRequired() {
      
      receiverSigRequired_ = false;
      onChanged();
      return this;
    }

    private long headTokenNumber_ ;
    /**
     * <code>int64 head_token_number = 13;</code>
     * @return The headTokenNumber.
     */
    @java.lang.Override
    public long getHeadTokenNumber() {
      return headTokenNumber_;
    }
    /**
     * <code>int64 head_token_number = 13;</code>
     * @param value The headTokenNumber to set.
     * @return This builder for chaining.
     */
    public Builder setHeadTokenNumber(long value) {
      
      headTokenNumber_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 head_token_number = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearHeadTokenNumber() {
      
      headTokenNumber_ = 0L;
      onChanged();
      return this;
    }

    private long headNftId_ ;
    /**
     * <code>int64 head_nft_id = 14;</code>
     * @return The headNftId.
     */
    @java.lang.Override
    public long getHeadNftId() {
      return headNftId_;
    }
    /**
     * <code>int64 head_nft_id = 14;</code>
     * @param value The headNftId to set.
     * @return This builder for chaining.
     */
    public Builder setHeadNftId(long value) {
      
      headNftId_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 head_nft_id = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearHeadNftId() {
      
      headNftId_ = 0L;
      onChanged();
      return this;
    }

    private long headNftSerialNumber_ ;
    /**
     * <code>int64 head_nft_serial_number = 15;</code>
     * @return The headNftSerialNumber.
     */
    @java.lang.Override
    public long getHeadNftSerialNumber() {
      return headNftSerialNumber_;
    }
    /**
     * <code>int64 head_nft_serial_number = 15;</code>
     * @param value The headNftSerialNumber to set.
     * @return This builder for chaining.
     */
    public Builder setHeadNftSerialNumber(long value) {
      
      headNftSerialNumber_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 head_nft_serial_number = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearHeadNftSerialNumber() {
      
      headNftSerialNumber_ = 0L;
      onChanged();
      return this;
    }

    private long numberOwnedNfts_ ;
    /**
     * <pre>
     * the number of nfts owned by this account
     * </pre>
     *
     * <code>int64 number_owned_nfts = 16;</code>
     * @return The numberOwnedNfts.
     */
    @java.lang.Override
    public long getNumberOwnedNfts() {
      return numberOwnedNfts_;
    }
    /**
     * <pre>
     * the number of nfts owned by this account
     * </pre>
     *
     * <code>int64 number_owned_nfts = 16;</code>
     * @param value The numberOwnedNfts to set.
     * @return This builder for chaining.
     */
    public Builder setNumberOwnedNfts(long value) {
      
      numberOwnedNfts_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * the number of nfts owned by this account
     * </pre>
     *
     * <code>int64 number_owned_nfts = 16;</code>
     * @return This builder for chaining.
     */
    public Builder clearNumberOwnedNfts() {
      
      numberOwnedNfts_ = 0L;
      onChanged();
      return this;
    }

    private int maxAutoAssociations_ ;
    /**
     * <pre>
     * the maximum number of tokens that an Account can be implicitly associated
     * </pre>
     *
     * <code>int32 max_auto_associations = 17;</code>
     * @return The maxAutoAssociations.
     */
    @java.lang.Override
    public int getMaxAutoAssociations() {
      return maxAutoAssociations_;
    }
    /**
     * <pre>
     * the maximum number of tokens that an Account can be implicitly associated
     * </pre>
     *
     * <code>int32 max_auto_associations = 17;</code>
     * @param value The maxAutoAssociations to set.
     * @return This builder for chaining.
     */
    public Builder setMaxAutoAssociations(int value) {
      
      // Any int is accepted, including negatives. A negative value becomes a ten-byte varint on
      // the wire, as shown in getSerializedSize.
      maxAutoAssociations_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * the maximum number of tokens that an Account can be implicitly associated
     * </pre>
     *
     * <code>int32 max_auto_associations = 17;</code>
     * @return This builder for chaining.
     */
    public Builder clearMaxAutoAssociations() {
      
      maxAutoAssociations_ = 0;
      onChanged();
      return this;
    }

    private int usedAutoAssociations_ ;
    /**
     * <code>int32 used_auto_associations = 18;</code>
     * @return The usedAutoAssociations.
     */
    @java.lang.Override
    public int getUsedAutoAssociations() {
      return usedAutoAssociations_;
    }
    /**
     * <code>int32 used_auto_associations = 18;</code>
     * @param value The usedAutoAssociations to set.
     * @return This builder for chaining.
     */
    public Builder setUsedAutoAssociations(int value) {
      
      usedAutoAssociations_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 used_auto_associations = 18;</code>
     * @return This builder for chaining.
     */
    public Builder clearUsedAutoAssociations() {
      
      usedAutoAssociations_ = 0;
      onChanged();
      return this;
    }

    private int numberAssociations_ ;
    /**
     * <pre>
     * the number association between accounts and tokens (Token Association)
     * </pre>
     *
     * <code>int32 number_associations = 19;</code>
     * @return The numberAssociations.
     */
    @java.lang.Override
    public int getNumberAssociations() {
      return numberAssociations_;
    }
    /**
     * <pre>
     * the number association between accounts and tokens (Token Association)
     * </pre>
     *
     * <code>int32 number_associations = 19;</code>
     * @param value The numberAssociations to set.
     * @return This builder for chaining.
     */
    public Builder setNumberAssociations(int value) {
      
      numberAssociations_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * the number association between accounts and tokens (Token Association)
     * </pre>
     *
     * <code>int32 number_associations = 19;</code>
     * @return This builder for chaining.
     */
    public Builder clearNumberAssociations() {
      
      numberAssociations_ = 0;
      onChanged();
      return this;
    }

    private boolean smartContract_ ;
    /**
     * <pre>
     * flag (smartContract = true or crypto account = false)
     * </pre>
     *
     * <code>bool smart_contract = 20;</code>
     * @return The smartContract.
     */
    @java.lang.Override
    public boolean getSmartContract() {
      return smartContract_;
    }
    /**
     * <pre>
     * flag (smartContract = true or crypto account = false)
     * </pre>
     *
     * <code>bool smart_contract = 20;</code>
     * @param value The smartContract to set.
     * @return This builder for chaining.
     */
    public Builder setSmartContract(boolean value) {
      
      smartContract_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * flag (smartContract = true or crypto account = false)
     * </pre>
     *
     * <code>bool smart_contract = 20;</code>
     * @return This builder for chaining.
     */
    public Builder clearSmartContract() {
      
      smartContract_ = false;
      onChanged();
      return this;
    }

    private int numberPositiveBalances_ ;
    /**
     * <code>int32 number_positive_balances = 21;</code>
     * @return The numberPositiveBalances.
     */
    @java.lang.Override
    public int getNumberPositiveBalances() {
      return numberPositiveBalances_;
    }
    /**
     * <code>int32 number_positive_balances = 21;</code>
     * @param value The numberPositiveBalances to set.
     * @return This builder for chaining.
     */
    public Builder setNumberPositiveBalances(int value) {
      
      numberPositiveBalances_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 number_positive_balances = 21;</code>
     * @return This builder for chaining.
     */
    public Builder clearNumberPositiveBalances() {
      
      numberPositiveBalances_ = 0;
      onChanged();
      return this;
    }

    private long ethereumNonce_ ;
    /**
     * <code>int64 ethereum_nonce = 22;</code>
     * @return The ethereumNonce.
     */
    @java.lang.Override
    public long getEthereumNonce() {
      return ethereumNonce_;
    }
    /**
     * <code>int64 ethereum_nonce = 22;</code>
     * @param value The ethereumNonce to set.
     * @return This builder for chaining.
     */
    public Builder setEthereumNonce(long value) {
      
      ethereumNonce_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 ethereum_nonce = 22;</code>
     * @return This builder for chaining.
     */
    public Builder clearEthereumNonce() {
      
      ethereumNonce_ = 0L;
      onChanged();
      return this;
    }

    private long stakeAtStartOfLastRewardedPeriod_ ;
    /**
     * <pre>
     * stake amount at start of last rewarded period of contract or account
     * </pre>
     *
     * <code>int64 stake_at_start_of_last_rewarded_period = 23;</code>
     * @return The stakeAtStartOfLastRewardedPeriod.
     */
    @java.lang.Override
    public long getStakeAtStartOfLastRewardedPeriod() {
      return stakeAtStartOfLastRewardedPeriod_;
    }
    /**
     * <pre>
     * stake amount at start of last rewarded period of contract or account
     * </pre>
     *
     * <code>int64 stake_at_start_of_last_rewarded_period = 23;</code>
     * @param value The stakeAtStartOfLastRewardedPeriod to set.
     * @return This builder for chaining.
     */
    public Builder setStakeAtStartOfLastRewardedPeriod(long value) {
      
      stakeAtStartOfLastRewardedPeriod_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * stake amount at start of last rewarded period of contract or account
     * </pre>
     *
     * <code>int64 stake_at_start_of_last_rewarded_period = 23;</code>
     * @return This builder for chaining.
     */
    public Builder clearStakeAtStartOfLastRewardedPeriod() {
      
      stakeAtStartOfLastRewardedPeriod_ = 0L;
      onChanged();
      return this;
    }

    private long autoRenewAccountNumber_ ;
    /**
     * <code>int64 auto_renew_account_number = 24;</code>
     * @return The autoRenewAccountNumber.
     */
    @java.lang.Override
    public long getAutoRenewAccountNumber() {
      return autoRenewAccountNumber_;
    }
    /**
     * <code>int64 auto_renew_account_number = 24;</code>
     * @param value The autoRenewAccountNumber to set.
     * @return This builder for chaining.
     */
    public Builder setAutoRenewAccountNumber(long value) {
      
      autoRenewAccountNumber_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 auto_renew_account_number = 24;</code>
     * @return This builder for chaining.
     */
    public Builder clearAutoRenewAccountNumber() {
      
      autoRenewAccountNumber_ = 0L;
      onChanged();
      return this;
    }

    private long autoRenewSecs_ ;
    /**
     * <pre>
     * the auto-renew period of time
     * </pre>
     *
     * <code>int64 auto_renew_secs = 25;</code>
     * @return The autoRenewSecs.
     */
    @java.lang.Override
    public long getAutoRenewSecs() {
      return autoRenewSecs_;
    }
    /**
     * <pre>
     * the auto-renew period of time
     * </pre>
     *
     * <code>int64 auto_renew_secs = 25;</code>
     * @param value The autoRenewSecs to set.
     * @return This builder for chaining.
     */
    public Builder setAutoRenewSecs(long value) {
      
      autoRenewSecs_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * the auto-renew period of time
     * </pre>
     *
     * <code>int64 auto_renew_secs = 25;</code>
     * @return This builder for chaining.
     */
    public Builder clearAutoRenewSecs() {
      
      autoRenewSecs_ = 0L;
      onChanged();
      return this;
    }

    private int contractKvPairsNumber_ ;
    /**
     * <pre>
     * number of KV pairs for which the account is the owner
     * </pre>
     *
     * <code>int32 contract_kv_pairs_number = 26;</code>
     * @return The contractKvPairsNumber.
     */
    @java.lang.Override
    public int getContractKvPairsNumber() {
      return contractKvPairsNumber_;
    }
    /**
     * <pre>
     * number of KV pairs for which the account is the owner
     * </pre>
     *
     * <code>int32 contract_kv_pairs_number = 26;</code>
     * @param value The contractKvPairsNumber to set.
     * @return This builder for chaining.
     */
    public Builder setContractKvPairsNumber(int value) {
      
      contractKvPairsNumber_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * number of KV pairs for which the account is the owner
     * </pre>
     *
     * <code>int32 contract_kv_pairs_number = 26;</code>
     * @return This builder for chaining.
     */
    public Builder clearContractKvPairsNumber() {
      
      contractKvPairsNumber_ = 0;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared empty list, with bit 1 clear. It is set to null once the nested field
     * builder takes over, so every direct use below first checks cryptoAllowancesBuilder_.
     */
    private java.util.List<com.evretor.api.proto.java.AccountCryptoAllowance> cryptoAllowances_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write: if bit 1 is clear the current list may be shared, so it is copied into a new
     * ArrayList and the bit is set. Calling it again while the bit is set does nothing, so each
     * edit method can call it freely.
     */
    private void ensureCryptoAllowancesIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        cryptoAllowances_ = new java.util.ArrayList<com.evretor.api.proto.java.AccountCryptoAllowance>(cryptoAllowances_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Null while the field is in plain list mode. Once created it owns the elements and stays in
     * place until the builder is discarded, even through clear and merges.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.evretor.api.proto.java.AccountCryptoAllowance, com.evretor.api.proto.java.AccountCryptoAllowance.Builder, com.evretor.api.proto.java.AccountCryptoAllowanceOrBuilder> cryptoAllowancesBuilder_;

    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public java.util.List<com.evretor.api.proto.java.AccountCryptoAllowance> getCryptoAllowancesList() {
      // Plain mode returns a read-only view so callers cannot bypass
      // ensureCryptoAllowancesIsMutable and change a list shared with a built message.
      if (cryptoAllowancesBuilder_ == null) {
        return java.util.Collections.unmodifiableList(cryptoAllowances_);
      } else {
        return cryptoAllowancesBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public int getCryptoAllowancesCount() {
      if (cryptoAllowancesBuilder_ == null) {
        return cryptoAllowances_.size();
      } else {
        return cryptoAllowancesBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public com.evretor.api.proto.java.AccountCryptoAllowance getCryptoAllowances(int index) {
      if (cryptoAllowancesBuilder_ == null) {
        return cryptoAllowances_.get(index);
      } else {
        return cryptoAllowancesBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public Builder setCryptoAllowances(
        int index, com.evretor.api.proto.java.AccountCryptoAllowance value) {
      // Replaces the element at index; an index outside 0 to size minus 1 throws
      // IndexOutOfBoundsException. null is rejected in plain mode before the list is copied.
      if (cryptoAllowancesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCryptoAllowancesIsMutable();
        cryptoAllowances_.set(index, value);
        onChanged();
      } else {
        cryptoAllowancesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public Builder setCryptoAllowances(
        int index, com.evretor.api.proto.java.AccountCryptoAllowance.Builder builderForValue) {
      if (cryptoAllowancesBuilder_ == null) {
        ensureCryptoAllowancesIsMutable();
        cryptoAllowances_.set(index, builderForValue.build());
        onChanged();
      } else {
        cryptoAllowancesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public Builder addCryptoAllowances(com.evretor.api.proto.java.AccountCryptoAllowance value) {
      // Appends to the end. The ensure call runs before the add, so a list shared with a built
      // message is copied first.
      if (cryptoAllowancesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCryptoAllowancesIsMutable();
        cryptoAllowances_.add(value);
        onChanged();
      } else {
        cryptoAllowancesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public Builder addCryptoAllowances(
        int index, com.evretor.api.proto.java.AccountCryptoAllowance value) {
      // Inserts at index and shifts later elements right; index may equal the size, which appends.
      if (cryptoAllowancesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCryptoAllowancesIsMutable();
        cryptoAllowances_.add(index, value);
        onChanged();
      } else {
        cryptoAllowancesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public Builder addCryptoAllowances(
        com.evretor.api.proto.java.AccountCryptoAllowance.Builder builderForValue) {
      if (cryptoAllowancesBuilder_ == null) {
        ensureCryptoAllowancesIsMutable();
        cryptoAllowances_.add(builderForValue.build());
        onChanged();
      } else {
        cryptoAllowancesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public Builder addCryptoAllowances(
        int index, com.evretor.api.proto.java.AccountCryptoAllowance.Builder builderForValue) {
      if (cryptoAllowancesBuilder_ == null) {
        ensureCryptoAllowancesIsMutable();
        cryptoAllowances_.add(index, builderForValue.build());
        onChanged();
      } else {
        cryptoAllowancesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public Builder addAllCryptoAllowances(
        java.lang.Iterable<? extends com.evretor.api.proto.java.AccountCryptoAllowance> values) {
      // Appends every element in iteration order. The library helper rejects null elements with
      // NullPointerException.
      if (cryptoAllowancesBuilder_ == null) {
        ensureCryptoAllowancesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, cryptoAllowances_);
        onChanged();
      } else {
        cryptoAllowancesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public Builder clearCryptoAllowances() {
      // Plain mode goes back to the shared empty list with bit 1 cleared, not emptying a list a
      // built message may still hold. Builder mode empties the nested builder in place.
      if (cryptoAllowancesBuilder_ == null) {
        cryptoAllowances_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        cryptoAllowancesBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public Builder removeCryptoAllowances(int index) {
      // Removes the element at index and shifts later ones left; copies a shared list first.
      if (cryptoAllowancesBuilder_ == null) {
        ensureCryptoAllowancesIsMutable();
        cryptoAllowances_.remove(index);
        onChanged();
      } else {
        cryptoAllowancesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public com.evretor.api.proto.java.AccountCryptoAllowance.Builder getCryptoAllowancesBuilder(
        int index) {
      // Switches the field to builder mode for good and returns a live builder for one element.
      // Edits through it show up in the next buildPartial.
      return getCryptoAllowancesFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public com.evretor.api.proto.java.AccountCryptoAllowanceOrBuilder getCryptoAllowancesOrBuilder(
        int index) {
      if (cryptoAllowancesBuilder_ == null) {
        return cryptoAllowances_.get(index);  } else {
        return cryptoAllowancesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public java.util.List<? extends com.evretor.api.proto.java.AccountCryptoAllowanceOrBuilder> 
         getCryptoAllowancesOrBuilderList() {
      if (cryptoAllowancesBuilder_ != null) {
        return cryptoAllowancesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(cryptoAllowances_);
      }
    }
    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public com.evretor.api.proto.java.AccountCryptoAllowance.Builder addCryptoAllowancesBuilder() {
      // Appends an element starting from the default AllowanceCryptoAllowance instance and returns
      // its live builder, switching the field to builder mode.
      return getCryptoAllowancesFieldBuilder().addBuilder(
          com.evretor.api.proto.java.AccountCryptoAllowance.getDefaultInstance());
    }
    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public com.evretor.api.proto.java.AccountCryptoAllowance.Builder addCryptoAllowancesBuilder(
        int index) {
      return getCryptoAllowancesFieldBuilder().addBuilder(
          index, com.evretor.api.proto.java.AccountCryptoAllowance.getDefaultInstance());
    }
    /**
     * <code>repeated .proto.AccountCryptoAllowance crypto_allowances = 27;</code>
     */
    public java.util.List<com.evretor.api.proto.java.AccountCryptoAllowance.Builder> 
         getCryptoAllowancesBuilderList() {
      return getCryptoAllowancesFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.evretor.api.proto.java.AccountCryptoAllowance, com.evretor.api.proto.java.AccountCryptoAllowance.Builder, com.evretor.api.proto.java.AccountCryptoAllowanceOrBuilder> 
        getCryptoAllowancesFieldBuilder() {
      // Created at most once, seeded with the current list and told through bit 1 whether that
      // list is private and may be used in place or must be copied first.
      if (cryptoAllowancesBuilder_ == null) {
        cryptoAllowancesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.evretor.api.proto.java.AccountCryptoAllowance, com.evretor.api.proto.java.AccountCryptoAllowance.Builder, com.evretor.api.proto.java.AccountCryptoAllowanceOrBuilder>(
                cryptoAllowances_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // The nested builder now holds the elements, so the plain field is set to null, and any
        // code that reads it must first check that the nested builder is null.
        cryptoAllowances_ = null;
      }
      return cryptoAllowancesBuilder_;
    }

    /**
     * Same ownership rules as cryptoAllowances_, with bit 2 marking a private ArrayList and null
     * once approveForAllNftAllowancesBuilder_ takes over.
     */
    private java.util.List<com.evretor.api.proto.java.AccountApprovalForAllAllowance> approveForAllNftAllowances_ =
      java.util.Collections.emptyList();
    /**
     * Copies the list before its first change if bit 2 is clear. For example, after adopting
     * another message's two-element list, the first add copies it and then appends, leaving that
     * message's list at two.
     */
    private void ensureApproveForAllNftAllowancesIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        approveForAllNftAllowances_ = new java.util.ArrayList<com.evretor.api.proto.java.AccountApprovalForAllAllowance>(approveForAllNftAllowances_);
        bitField0_ |= 0x00000002;
       }
    }

    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.evretor.api.proto.java.AccountApprovalForAllAllowance, com.evretor.api.proto.java.AccountApprovalForAllAllowance.Builder, com.evretor.api.proto.java.AccountApprovalForAllAllowanceOrBuilder> approveForAllNftAllowancesBuilder_;

    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public java.util.List<com.evretor.api.proto.java.AccountApprovalForAllAllowance> getApproveForAllNftAllowancesList() {
      // Read-only view in plain mode, as for cryptoAllowances_; the nested builder's list in
      // builder mode.
      if (approveForAllNftAllowancesBuilder_ == null) {
        return java.util.Collections.unmodifiableList(approveForAllNftAllowances_);
      } else {
        return approveForAllNftAllowancesBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public int getApproveForAllNftAllowancesCount() {
      if (approveForAllNftAllowancesBuilder_ == null) {
        return approveForAllNftAllowances_.size();
      } else {
        return approveForAllNftAllowancesBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public com.evretor.api.proto.java.AccountApprovalForAllAllowance getApproveForAllNftAllowances(int index) {
      if (approveForAllNftAllowancesBuilder_ == null) {
        return approveForAllNftAllowances_.get(index);
      } else {
        return approveForAllNftAllowancesBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public Builder setApproveForAllNftAllowances(
        int index, com.evretor.api.proto.java.AccountApprovalForAllAllowance value) {
      // Replaces one element; null is rejected in plain mode and an index out of range throws
      // IndexOutOfBoundsException.
      if (approveForAllNftAllowancesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureApproveForAllNftAllowancesIsMutable();
        approveForAllNftAllowances_.set(index, value);
        onChanged();
      } else {
        approveForAllNftAllowancesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public Builder setApproveForAllNftAllowances(
        int index, com.evretor.api.proto.java.AccountApprovalForAllAllowance.Builder builderForValue) {
      if (approveForAllNftAllowancesBuilder_ == null) {
        ensureApproveForAllNftAllowancesIsMutable();
        approveForAllNftAllowances_.set(index, builderForValue.build());
        onChanged();
      } else {
        approveForAllNftAllowancesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public Builder addApproveForAllNftAllowances(com.evretor.api.proto.java.AccountApprovalForAllAllowance value) {
      // Appends after making the list private, so a message built earlier keeps its own element
      // count.
      if (approveForAllNftAllowancesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureApproveForAllNftAllowancesIsMutable();
        approveForAllNftAllowances_.add(value);
        onChanged();
      } else {
        approveForAllNftAllowancesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public Builder addApproveForAllNftAllowances(
        int index, com.evretor.api.proto.java.AccountApprovalForAllAllowance value) {
      if (approveForAllNftAllowancesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureApproveForAllNftAllowancesIsMutable();
        approveForAllNftAllowances_.add(index, value);
        onChanged();
      } else {
        approveForAllNftAllowancesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public Builder addApproveForAllNftAllowances(
        com.evretor.api.proto.java.AccountApprovalForAllAllowance.Builder builderForValue) {
      if (approveForAllNftAllowancesBuilder_ == null) {
        ensureApproveForAllNftAllowancesIsMutable();
        approveForAllNftAllowances_.add(builderForValue.build());
        onChanged();
      } else {
        approveForAllNftAllowancesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public Builder addApproveForAllNftAllowances(
        int index, com.evretor.api.proto.java.AccountApprovalForAllAllowance.Builder builderForValue) {
      if (approveForAllNftAllowancesBuilder_ == null) {
        ensureApproveForAllNftAllowancesIsMutable();
        approveForAllNftAllowances_.add(index, builderForValue.build());
        onChanged();
      } else {
        approveForAllNftAllowancesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public Builder addAllApproveForAllNftAllowances(
        java.lang.Iterable<? extends com.evretor.api.proto.java.AccountApprovalForAllAllowance> values) {
      // Appends all values in order; null elements are rejected by the library helper.
      if (approveForAllNftAllowancesBuilder_ == null) {
        ensureApproveForAllNftAllowancesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, approveForAllNftAllowances_);
        onChanged();
      } else {
        approveForAllNftAllowancesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public Builder clearApproveForAllNftAllowances() {
      // Returns to the shared empty list and clears bit 2 in plain mode; empties the nested
      // builder in builder mode.
      if (approveForAllNftAllowancesBuilder_ == null) {
        approveForAllNftAllowances_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        approveForAllNftAllowancesBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public Builder removeApproveForAllNftAllowances(int index) {
      // Removes one element and shifts later ones left; a shared list is copied first.
      if (approveForAllNftAllowancesBuilder_ == null) {
        ensureApproveForAllNftAllowancesIsMutable();
        approveForAllNftAllowances_.remove(index);
        onChanged();
      } else {
        approveForAllNftAllowancesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public com.evretor.api.proto.java.AccountApprovalForAllAllowance.Builder getApproveForAllNftAllowancesBuilder(
        int index) {
      // Switches the field to builder mode for good and returns a live builder for one element.
      return getApproveForAllNftAllowancesFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public com.evretor.api.proto.java.AccountApprovalForAllAllowanceOrBuilder getApproveForAllNftAllowancesOrBuilder(
        int index) {
      if (approveForAllNftAllowancesBuilder_ == null) {
        return approveForAllNftAllowances_.get(index);  } else {
        return approveForAllNftAllowancesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public java.util.List<? extends com.evretor.api.proto.java.AccountApprovalForAllAllowanceOrBuilder> 
         getApproveForAllNftAllowancesOrBuilderList() {
      if (approveForAllNftAllowancesBuilder_ != null) {
        return approveForAllNftAllowancesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(approveForAllNftAllowances_);
      }
    }
    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public com.evretor.api.proto.java.AccountApprovalForAllAllowance.Builder addApproveForAllNftAllowancesBuilder() {
      return getApproveForAllNftAllowancesFieldBuilder().addBuilder(
          com.evretor.api.proto.java.AccountApprovalForAllAllowance.getDefaultInstance());
    }
    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public com.evretor.api.proto.java.AccountApprovalForAllAllowance.Builder addApproveForAllNftAllowancesBuilder(
        int index) {
      return getApproveForAllNftAllowancesFieldBuilder().addBuilder(
          index, com.evretor.api.proto.java.AccountApprovalForAllAllowance.getDefaultInstance());
    }
    /**
     * <code>repeated .proto.AccountApprovalForAllAllowance approve_for_all_nft_allowances = 28;</code>
     */
    public java.util.List<com.evretor.api.proto.java.AccountApprovalForAllAllowance.Builder> 
         getApproveForAllNftAllowancesBuilderList() {
      return getApproveForAllNftAllowancesFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.evretor.api.proto.java.AccountApprovalForAllAllowance, com.evretor.api.proto.java.AccountApprovalForAllAllowance.Builder, com.evretor.api.proto.java.AccountApprovalForAllAllowanceOrBuilder> 
        getApproveForAllNftAllowancesFieldBuilder() {
      // Created at most once from the current list and bit 2; the plain list is set to null right
      // after.
      if (approveForAllNftAllowancesBuilder_ == null) {
        approveForAllNftAllowancesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.evretor.api.proto.java.AccountApprovalForAllAllowance, com.evretor.api.proto.java.AccountApprovalForAllAllowance.Builder, com.evretor.api.proto.java.AccountApprovalForAllAllowanceOrBuilder>(
                approveForAllNftAllowances_,
                ((bitField0_ & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
        approveForAllNftAllowances_ = null;
      }
      return approveForAllNftAllowancesBuilder_;
    }

    /**
     * Same ownership rules again, for field 29, with bit 4 and tokenAllowancesBuilder_.
     */
    private java.util.List<com.evretor.api.proto.java.AccountFungibleTokenAllowance> tokenAllowances_ =
      java.util.Collections.emptyList();
    /**
     * Copies the list before its first change when bit 4 is clear, then sets the bit so later
     * edits work in place.
     */
    private void ensureTokenAllowancesIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        tokenAllowances_ = new java.util.ArrayList<com.evretor.api.proto.java.AccountFungibleTokenAllowance>(tokenAllowances_);
        bitField0_ |= 0x00000004;
       }
    }

    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.evretor.api.proto.java.AccountFungibleTokenAllowance, com.evretor.api.proto.java.AccountFungibleTokenAllowance.Builder, com.evretor.api.proto.java.AccountFungibleTokenAllowanceOrBuilder> tokenAllowancesBuilder_;

    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public java.util.List<com.evretor.api.proto.java.AccountFungibleTokenAllowance> getTokenAllowancesList() {
      // Read-only view in plain mode; the nested builder's current list in builder mode.
      if (tokenAllowancesBuilder_ == null) {
        return java.util.Collections.unmodifiableList(tokenAllowances_);
      } else {
        return tokenAllowancesBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public int getTokenAllowancesCount() {
      if (tokenAllowancesBuilder_ == null) {
        return tokenAllowances_.size();
      } else {
        return tokenAllowancesBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public com.evretor.api.proto.java.AccountFungibleTokenAllowance getTokenAllowances(int index) {
      if (tokenAllowancesBuilder_ == null) {
        return tokenAllowances_.get(index);
      } else {
        return tokenAllowancesBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public Builder setTokenAllowances(
        int index, com.evretor.api.proto.java.AccountFungibleTokenAllowance value) {
      // Replaces one element; null is rejected in plain mode, and an index out of range throws
      // IndexOutOfBoundsException.
      if (tokenAllowancesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTokenAllowancesIsMutable();
        tokenAllowances_.set(index, value);
        onChanged();
      } else {
        tokenAllowancesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public Builder setTokenAllowances(
        int index, com.evretor.api.proto.java.AccountFungibleTokenAllowance.Builder builderForValue) {
      if (tokenAllowancesBuilder_ == null) {
        ensureTokenAllowancesIsMutable();
        tokenAllowances_.set(index, builderForValue.build());
        onChanged();
      } else {
        tokenAllowancesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public Builder addTokenAllowances(com.evretor.api.proto.java.AccountFungibleTokenAllowance value) {
      // Appends after ensureTokenAllowancesIsMutable, so earlier built messages keep their lists.
      if (tokenAllowancesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTokenAllowancesIsMutable();
        tokenAllowances_.add(value);
        onChanged();
      } else {
        tokenAllowancesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public Builder addTokenAllowances(
        int index, com.evretor.api.proto.java.AccountFungibleTokenAllowance value) {
      if (tokenAllowancesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTokenAllowancesIsMutable();
        tokenAllowances_.add(index, value);
        onChanged();
      } else {
        tokenAllowancesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public Builder addTokenAllowances(
        com.evretor.api.proto.java.AccountFungibleTokenAllowance.Builder builderForValue) {
      if (tokenAllowancesBuilder_ == null) {
        ensureTokenAllowancesIsMutable();
        tokenAllowances_.add(builderForValue.build());
        onChanged();
      } else {
        tokenAllowancesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public Builder addTokenAllowances(
        int index, com.evretor.api.proto.java.AccountFungibleTokenAllowance.Builder builderForValue) {
      if (tokenAllowancesBuilder_ == null) {
        ensureTokenAllowancesIsMutable();
        tokenAllowances_.add(index, builderForValue.build());
        onChanged();
      } else {
        tokenAllowancesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public Builder addAllTokenAllowances(
        java.lang.Iterable<? extends com.evretor.api.proto.java.AccountFungibleTokenAllowance> values) {
      // Appends all values in iteration order; the helper rejects null elements.
      if (tokenAllowancesBuilder_ == null) {
        ensureTokenAllowancesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, tokenAllowances_);
        onChanged();
      } else {
        tokenAllowancesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public Builder clearTokenAllowances() {
      // Plain mode returns to the shared empty list and clears bit 4; builder mode empties the
      // nested builder but keeps it.
      if (tokenAllowancesBuilder_ == null) {
        tokenAllowances_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        tokenAllowancesBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public Builder removeTokenAllowances(int index) {
      // Removes one element, copying a shared list first.
      if (tokenAllowancesBuilder_ == null) {
        ensureTokenAllowancesIsMutable();
        tokenAllowances_.remove(index);
        onChanged();
      } else {
        tokenAllowancesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public com.evretor.api.proto.java.AccountFungibleTokenAllowance.Builder getTokenAllowancesBuilder(
        int index) {
      // Switches field 29 to builder mode for good and returns a live element builder.
      return getTokenAllowancesFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public com.evretor.api.proto.java.AccountFungibleTokenAllowanceOrBuilder getTokenAllowancesOrBuilder(
        int index) {
      if (tokenAllowancesBuilder_ == null) {
        return tokenAllowances_.get(index);  } else {
        return tokenAllowancesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public java.util.List<? extends com.evretor.api.proto.java.AccountFungibleTokenAllowanceOrBuilder> 
         getTokenAllowancesOrBuilderList() {
      if (tokenAllowancesBuilder_ != null) {
        return tokenAllowancesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(tokenAllowances_);
      }
    }
    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public com.evretor.api.proto.java.AccountFungibleTokenAllowance.Builder addTokenAllowancesBuilder() {
      return getTokenAllowancesFieldBuilder().addBuilder(
          com.evretor.api.proto.java.AccountFungibleTokenAllowance.getDefaultInstance());
    }
    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public com.evretor.api.proto.java.AccountFungibleTokenAllowance.Builder addTokenAllowancesBuilder(
        int index) {
      return getTokenAllowancesFieldBuilder().addBuilder(
          index, com.evretor.api.proto.java.AccountFungibleTokenAllowance.getDefaultInstance());
    }
    /**
     * <pre>
     * token allowances this account grants to others for fungible tokens
     * </pre>
     *
     * <code>repeated .proto.AccountFungibleTokenAllowance token_allowances = 29;</code>
     */
    public java.util.List<com.evretor.api.proto.java.AccountFungibleTokenAllowance.Builder> 
         getTokenAllowancesBuilderList() {
      return getTokenAllowancesFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.evretor.api.proto.java.AccountFungibleTokenAllowance, com.evretor.api.proto.java.AccountFungibleTokenAllowance.Builder, com.evretor.api.proto.java.AccountFungibleTokenAllowanceOrBuilder> 
        getTokenAllowancesFieldBuilder() {
      // Created at most once from the current list and bit 4; tokenAllowances_ is set to null
      // right after.
      if (tokenAllowancesBuilder_ == null) {
        tokenAllowancesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.evretor.api.proto.java.AccountFungibleTokenAllowance, com.evretor.api.proto.java.AccountFungibleTokenAllowance.Builder, com.evretor.api.proto.java.AccountFungibleTokenAllowanceOrBuilder>(
                tokenAllowances_,
                ((bitField0_ & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
        tokenAllowances_ = null;
      }
      return tokenAllowancesBuilder_;
    }

    private int numberTreasuryTitles_ ;
    /**
     * <code>uint32 number_treasury_titles = 30;</code>
     * @return The numberTreasuryTitles.
     */
    @java.lang.Override
    public int getNumberTreasuryTitles() {
      return numberTreasuryTitles_;
    }
    /**
     * <code>uint32 number_treasury_titles = 30;</code>
     * @param value The numberTreasuryTitles to set.
     * @return This builder for chaining.
     */
    public Builder setNumberTreasuryTitles(int value) {
      
      // Any int is accepted and sent as unsigned. To store a count above 2147483647, pass its
      // negative two's-complement form: 3000000000 is passed as -1294967296.
      numberTreasuryTitles_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 number_treasury_titles = 30;</code>
     * @return This builder for chaining.
     */
    public Builder clearNumberTreasuryTitles() {
      
      numberTreasuryTitles_ = 0;
      onChanged();
      return this;
    }

    private boolean expiredAndPendingRemoval_ ;
    /**
     * <pre>
     * if true, this account has passed its expiration, but not yet been removed from the ledger
     * </pre>
     *
     * <code>bool expired_and_pending_removal = 31;</code>
     * @return The expiredAndPendingRemoval.
     */
    @java.lang.Override
    public boolean getExpiredAndPendingRemoval() {
      return expiredAndPendingRemoval_;
    }
    /**
     * <pre>
     * if true, this account has passed its expiration, but not yet been removed from the ledger
     * </pre>
     *
     * <code>bool expired_and_pending_removal = 31;</code>
     * @param value The expiredAndPendingRemoval to set.
     * @return This builder for chaining.
     */
    public Builder setExpiredAndPendingRemoval(boolean value) {
      
      expiredAndPendingRemoval_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * if true, this account has passed its expiration, but not yet been removed from the ledger
     * </pre>
     *
     * <code>bool expired_and_pending_removal = 31;</code>
     * @return This builder for chaining.
     */
    public Builder clearExpiredAndPendingRemoval() {
      
      expiredAndPendingRemoval_ = false;
      onChanged();
      return this;
    }

    /**
     * Never null: it starts as EMPTY, and setFirstContractStorageKey rejects null.
     */
    private com.google.protobuf.ByteString firstContractStorageKey_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes first_contract_storage_key = 32;</code>
     * @return The firstContractStorageKey.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getFirstContractStorageKey() {
      return firstContractStorageKey_;
    }
    /**
     * <code>bytes first_contract_storage_key = 32;</code>
     * @param value The firstContractStorageKey to set.
     * @return This builder for chaining.
     */
    public Builder setFirstContractStorageKey(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      firstContractStorageKey_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bytes first_contract_storage_key = 32;</code>
     * @return This builder for chaining.
     */
    public Builder clearFirstContractStorageKey() {
      
      // Resets to the default instance's empty bytes, which a built message treats as unset and
      // does not write.
      firstContractStorageKey_ = getDefaultInstance().getFirstContractStorageKey();
      onChanged();
      return this;
    }
    /**
     * Both unknown-field overrides only narrow the return type; the base class stores or merges
     * the set that buildPartial passes to the message.
     */
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:proto.Account)
  }

  // @@protoc_insertion_point(class_scope:proto.Account)
  private static final com.evretor.api.proto.java.Account DEFAULT_INSTANCE;
  static {
    // Built with the no-argument constructor, so every field holds its zero or empty value and the
    // key is unset. toBuilder and mergeFrom test for it by reference to skip work.
    DEFAULT_INSTANCE = new com.evretor.api.proto.java.Account();
  }

  /**
   * Returns the same shared instance on every call. getKey-style getters of other messages and
   * clearAlias, clearMemo and clearFirstContractStorageKey read their defaults from it.
   */
  public static com.evretor.api.proto.java.Account getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse path ends here: parsePartialFrom runs the stream constructor, and the base
   * parser's full-parse methods then check isInitialized, which always passes for this type.
   */
  private static final com.google.protobuf.Parser<Account>
      PARSER = new com.google.protobuf.AbstractParser<Account>() {
    @java.lang.Override
    public Account parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // A failed parse throws from the constructor with the partial message attached, so nothing
      // is returned in that case.
      return new Account(input, extensionRegistry);
    }
  };

  /**
   * Lets other messages' parsing code read nested Account fields; it is the same PARSER the static
   * parseFrom methods use.
   */
  public static com.google.protobuf.Parser<Account> parser() {
    return PARSER;
  }

  /**
   * Lets generic code parse the right type starting from any Account instance.
   */
  @java.lang.Override
  public com.google.protobuf.Parser<Account> getParserForType() {
    return PARSER;
  }

  /**
   * Returns the shared empty message, matching Builder.getDefaultInstanceForType, so a message and
   * its builder report the same default.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.Account getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
