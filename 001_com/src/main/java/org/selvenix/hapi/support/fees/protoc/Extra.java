package org.selvenix.hapi.support.fees.protoc;

import com.google.protobuf.RuntimeVersion;

/**
 * <pre>
 * TODO: Need to dig deeper to see any enums used for fee schedules
 * Enums for fee schedule extras
 * </pre>
 *
 * Protobuf enum {@code protoc.Extra}
 */
public enum Extra
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <pre>
   * this is a constraint set by the mono-service
   * TODO: Need to discuss what this means
   * Number of signatures in the request
   * </pre>
   *
   * <code>SIGNATURES = 0;</code>
   */
  SIGNATURES(0),
  /**
   * <pre>
   * this is a constraint set by the mono-service
   * TODO: Need to discuss what this means
   * Number of keys used, for threshold key usage
   * </pre>
   *
   * <code>KEYS = 1;</code>
   */
  KEYS(1),
  /**
   * <pre>
   * The number of NFT serials in the request, not the cardinal of the set of serials
   * (i.e. NFT serials 1-20 could be represented by 1 NftTransfer)
   * </pre>
   *
   * <code>NFT_SERIALS = 2;</code>
   */
  NFT_SERIALS(2),
  /**
   * <pre>
   * Number of accounts involved in a transfer
   * </pre>
   *
   * <code>ACCOUNTS = 3;</code>
   */
  ACCOUNTS(3),
  /**
   * <pre>
   * Number of token types involved in e.g. a token-wipe transaction
   * </pre>
   *
   * <code>TOKEN_TYPES = 4;</code>
   */
  TOKEN_TYPES(4),
  /**
   * <pre>
   * Gas units for EVM tx (denominated in tinycents, the smallest unit of USD)
   * </pre>
   *
   * <code>GAS = 5;</code>
   */
  GAS(5),
  /**
   * <pre>
   * Crypto allowances and NFT allowances
   * </pre>
   *
   * <code>ALLOWANCES = 6;</code>
   */
  ALLOWANCES(6),
  /**
   * <pre>
   * Token airdrops
   * </pre>
   *
   * <code>AIRDROPS = 7;</code>
   */
  AIRDROPS(7),
  /**
   * <pre>
   * Hook updates
   * </pre>
   *
   * <code>HOOK_UPDATES = 8;</code>
   */
  HOOK_UPDATES(8),
  /**
   * <pre>
   * The core cost for a charging an hbar or token transfer, excluding custom fees, allowance-granted permissions, and account auto-associations.
   * </pre>
   *
   * <code>TOKEN_TRANSFER_BASE = 9;</code>
   */
  TOKEN_TRANSFER_BASE(9),
  /**
   * <pre>
   * Since the base transfer price includes all the signature verifications for an HBAR transfer,
   * the network multiplier needs to be applied only to the marginal cost of custom fees in the
   * price calculation. Hence, we make this a regular {@code Extra}.
   * The custom fee payments can invoke an arbitrary number signature verifications.
   * TODO: What does this mean?
   * </pre>
   *
   * <code>TOKEN_TRANSFER_BASE_CUSTOM_FEES = 10;</code>
   */
  TOKEN_TRANSFER_BASE_CUSTOM_FEES(10),
  /**
   * <pre>
   * A gas allowance to allow hooks to execute
   * </pre>
   *
   * <code>HOOK_EXECUTION = 11;</code>
   */
  HOOK_EXECUTION(11),
  /**
   * <pre>
   * TODO: what does this mean?
   * Named custom fee extras
   * </pre>
   *
   * <code>TOKEN_CREATE_WITH_CUSTOM_FEE = 12;</code>
   */
  TOKEN_CREATE_WITH_CUSTOM_FEE(12),
  /**
   * <code>TOKEN_MINT_NFT = 13;</code>
   */
  TOKEN_MINT_NFT(13),
  /**
   * <code>CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE = 14;</code>
   */
  CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE(14),
  /**
   * <code>CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE = 15;</code>
   */
  CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE(15),
  /**
   * <pre>
   * TODO: what does this mean?
   * The fee for a CreateSchedule transaction with an embedded
   * contract call and accompanying gas limit side unspecified;
   * the service will scale up this price by the gas and size
   * likely required to execute the call
   * </pre>
   *
   * <code>SCHEDULE_CREATE_CONTRACT_CALL_BASE = 16;</code>
   */
  SCHEDULE_CREATE_CONTRACT_CALL_BASE(16),
  /**
   * <pre>
   * The core cost for explicit associations, excluding a custom fee charging converastion on first auto-association.
   * </pre>
   *
   * <code>TOKEN_ASSOCIATE = 17;</code>
   */
  TOKEN_ASSOCIATE(17),
  /**
   * <pre>
   * TODO: What does this mean?
   * Mono-service constraint, an IO and state growth constraint
   * </pre>
   *
   * <code>HOOK_SLOT_UPDATE = 18;</code>
   */
  HOOK_SLOT_UPDATE(18),
  /**
   * <pre>
   * Minimum price we may charge to mint an nft
   * that we flat-fee charge for one serial no.
   * TODO: What does this mean?
   * </pre>
   *
   * <code>TOKEN_MINT_NFT_BASE = 19;</code>
   */
  TOKEN_MINT_NFT_BASE(19),
  /**
   * <pre>
   * Mono-service constraint, an IO and state growth constraint
   * </pre>
   *
   * <code>NFT_UPDATE = 20;</code>
   */
  NFT_UPDATE(20),
  /**
   * <pre>
   * TODO: What does this mean?
   * Number of records to be returned by an API (like getAccountRecords query)
   * </pre>
   *
   * <code>RECORDS = 21;</code>
   */
  RECORDS(21),
  /**
   * <pre>
   * TODO: What does this mean?
   * Marginal state bytes added
   * </pre>
   *
   * <code>STATE_BYTES = 22;</code>
   */
  STATE_BYTES(22),
  /**
   * <pre>
   * TODO: What does this mean?
   * Number of bytes processed
   * </pre>
   *
   * <code>PROCESSING_BYTES = 23;</code>
   */
  PROCESSING_BYTES(23),
  /**
   * <code>CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE_BYTES = 24;</code>
   */
  CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE_BYTES(24),
  /**
   * <code>CONSENSUS_SUBMIT_MESSAGE_WITHOUT_CUSTOM_FEE_BYTES = 25;</code>
   */
  CONSENSUS_SUBMIT_MESSAGE_WITHOUT_CUSTOM_FEE_BYTES(25),
  /**
   * <code>TOKEN_DISSOCIATE = 26;</code>
   */
  TOKEN_DISSOCIATE(26),
  /**
   * Sentinel for wire numbers that are not in this list. It has no number of its own, so getNumber
   * and getValueDescriptor both reject it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * this is a constraint set by the mono-service
   * TODO: Need to discuss what this means
   * Number of signatures in the request
   * </pre>
   *
   * <code>SIGNATURES = 0;</code>
   */
  public static final int SIGNATURES_VALUE = 0;
  /**
   * <pre>
   * this is a constraint set by the mono-service
   * TODO: Need to discuss what this means
   * Number of keys used, for threshold key usage
   * </pre>
   *
   * <code>KEYS = 1;</code>
   */
  public static final int KEYS_VALUE = 1;
  /**
   * <pre>
   * The number of NFT serials in the request, not the cardinal of the set of serials
   * (i.e. NFT serials 1-20 could be represented by 1 NftTransfer)
   * </pre>
   *
   * <code>NFT_SERIALS = 2;</code>
   */
  public static final int NFT_SERIALS_VALUE = 2;
  /**
   * <pre>
   * Number of accounts involved in a transfer
   * </pre>
   *
   * <code>ACCOUNTS = 3;</code>
   */
  public static final int ACCOUNTS_VALUE = 3;
  /**
   * <pre>
   * Number of token types involved in e.g. a token-wipe transaction
   * </pre>
   *
   * <code>TOKEN_TYPES = 4;</code>
   */
  public static final int TOKEN_TYPES_VALUE = 4;
  /**
   * <pre>
   * Gas units for EVM tx (denominated in tinycents, the smallest unit of USD)
   * </pre>
   *
   * <code>GAS = 5;</code>
   */
  public static final int GAS_VALUE = 5;
  /**
   * <pre>
   * Crypto allowances and NFT allowances
   * </pre>
   *
   * <code>ALLOWANCES = 6;</code>
   */
  public static final int ALLOWANCES_VALUE = 6;
  /**
   * <pre>
   * Token airdrops
   * </pre>
   *
   * <code>AIRDROPS = 7;</code>
   */
  public static final int AIRDROPS_VALUE = 7;
  /**
   * <pre>
   * Hook updates
   * </pre>
   *
   * <code>HOOK_UPDATES = 8;</code>
   */
  public static final int HOOK_UPDATES_VALUE = 8;
  /**
   * <pre>
   * The core cost for a charging an hbar or token transfer, excluding custom fees, allowance-granted permissions, and account auto-associations.
   * </pre>
   *
   * <code>TOKEN_TRANSFER_BASE = 9;</code>
   */
  public static final int TOKEN_TRANSFER_BASE_VALUE = 9;
  /**
   * <pre>
   * Since the base transfer price includes all the signature verifications for an HBAR transfer,
   * the network multiplier needs to be applied only to the marginal cost of custom fees in the
   * price calculation. Hence, we make this a regular {@code Extra}.
   * The custom fee payments can invoke an arbitrary number signature verifications.
   * TODO: What does this mean?
   * </pre>
   *
   * <code>TOKEN_TRANSFER_BASE_CUSTOM_FEES = 10;</code>
   */
  public static final int TOKEN_TRANSFER_BASE_CUSTOM_FEES_VALUE = 10;
  /**
   * <pre>
   * A gas allowance to allow hooks to execute
   * </pre>
   *
   * <code>HOOK_EXECUTION = 11;</code>
   */
  public static final int HOOK_EXECUTION_VALUE = 11;
  /**
   * <pre>
   * TODO: what does this mean?
   * Named custom fee extras
   * </pre>
   *
   * <code>TOKEN_CREATE_WITH_CUSTOM_FEE = 12;</code>
   */
  public static final int TOKEN_CREATE_WITH_CUSTOM_FEE_VALUE = 12;
  /**
   * <code>TOKEN_MINT_NFT = 13;</code>
   */
  public static final int TOKEN_MINT_NFT_VALUE = 13;
  /**
   * <code>CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE = 14;</code>
   */
  public static final int CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE_VALUE = 14;
  /**
   * <code>CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE = 15;</code>
   */
  public static final int CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE_VALUE = 15;
  /**
   * <pre>
   * TODO: what does this mean?
   * The fee for a CreateSchedule transaction with an embedded
   * contract call and accompanying gas limit side unspecified;
   * the service will scale up this price by the gas and size
   * likely required to execute the call
   * </pre>
   *
   * <code>SCHEDULE_CREATE_CONTRACT_CALL_BASE = 16;</code>
   */
  public static final int SCHEDULE_CREATE_CONTRACT_CALL_BASE_VALUE = 16;
  /**
   * <pre>
   * The core cost for explicit associations, excluding a custom fee charging converastion on first auto-association.
   * </pre>
   *
   * <code>TOKEN_ASSOCIATE = 17;</code>
   */
  public static final int TOKEN_ASSOCIATE_VALUE = 17;
  /**
   * <pre>
   * TODO: What does this mean?
   * Mono-service constraint, an IO and state growth constraint
   * </pre>
   *
   * <code>HOOK_SLOT_UPDATE = 18;</code>
   */
  public static final int HOOK_SLOT_UPDATE_VALUE = 18;
  /**
   * <pre>
   * Minimum price we may charge to mint an nft
   * that we flat-fee charge for one serial no.
   * TODO: What does this mean?
   * </pre>
   *
   * <code>TOKEN_MINT_NFT_BASE = 19;</code>
   */
  public static final int TOKEN_MINT_NFT_BASE_VALUE = 19;
  /**
   * <pre>
   * Mono-service constraint, an IO and state growth constraint
   * </pre>
   *
   * <code>NFT_UPDATE = 20;</code>
   */
  public static final int NFT_UPDATE_VALUE = 20;
  /**
   * <pre>
   * TODO: What does this mean?
   * Number of records to be returned by an API (like getAccountRecords query)
   * </pre>
   *
   * <code>RECORDS = 21;</code>
   */
  public static final int RECORDS_VALUE = 21;
  /**
   * <pre>
   * TODO: What does this mean?
   * Marginal state bytes added
   * </pre>
   *
   * <code>STATE_BYTES = 22;</code>
   */
  public static final int STATE_BYTES_VALUE = 22;
  /**
   * <pre>
   * TODO: What does this mean?
   * Number of bytes processed
   * </pre>
   *
   * <code>PROCESSING_BYTES = 23;</code>
   */
  public static final int PROCESSING_BYTES_VALUE = 23;
  /**
   * <code>CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE_BYTES = 24;</code>
   */
  public static final int CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE_BYTES_VALUE = 24;
  /**
   * <code>CONSENSUS_SUBMIT_MESSAGE_WITHOUT_CUSTOM_FEE_BYTES = 25;</code>
   */
  public static final int CONSENSUS_SUBMIT_MESSAGE_WITHOUT_CUSTOM_FEE_BYTES_VALUE = 25;
  /**
   * <code>TOKEN_DISSOCIATE = 26;</code>
   */
  public static final int TOKEN_DISSOCIATE_VALUE = 26;

  static {
    // Fails early if the protobuf runtime is older than the generated code requires
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC, 4, 34, 1, "", "Extra");
  }


  /**
   * Returns the protobuf wire number. UNRECOGNIZED has none, and its -1 is never returned.
   */
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static Extra valueOf(int value) {
    // Behaves exactly like forNumber, including returning null for numbers not listed.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Extra forNumber(int value) {
    // Numbers outside 0 to 26 give null, not UNRECOGNIZED, so callers must handle null themselves.
    // These cases must be kept in step with the constants above whenever a value is added.
    switch (value) {
      case 0: return SIGNATURES;
      case 1: return KEYS;
      case 2: return NFT_SERIALS;
      case 3: return ACCOUNTS;
      case 4: return TOKEN_TYPES;
      case 5: return GAS;
      case 6: return ALLOWANCES;
      case 7: return AIRDROPS;
      case 8: return HOOK_UPDATES;
      case 9: return TOKEN_TRANSFER_BASE;
      case 10: return TOKEN_TRANSFER_BASE_CUSTOM_FEES;
      case 11: return HOOK_EXECUTION;
      case 12: return TOKEN_CREATE_WITH_CUSTOM_FEE;
      case 13: return TOKEN_MINT_NFT;
      case 14: return CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE;
      case 15: return CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE;
      case 16: return SCHEDULE_CREATE_CONTRACT_CALL_BASE;
      case 17: return TOKEN_ASSOCIATE;
      case 18: return HOOK_SLOT_UPDATE;
      case 19: return TOKEN_MINT_NFT_BASE;
      case 20: return NFT_UPDATE;
      case 21: return RECORDS;
      case 22: return STATE_BYTES;
      case 23: return PROCESSING_BYTES;
      case 24: return CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE_BYTES;
      case 25: return CONSENSUS_SUBMIT_MESSAGE_WITHOUT_CUSTOM_FEE_BYTES;
      case 26: return TOKEN_DISSOCIATE;
      default: return null;
    }
  }

  /**
   * Exposes the lookup that protobuf uses to map wire numbers back to constants.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<Extra>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Extra> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Extra>() {
          // Delegates so that this map and forNumber cannot disagree. Unknown numbers map to null
          // here as well.
          public Extra findValueByNumber(int number) {
            return Extra.forNumber(number);
          }
        };

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // UNRECOGNIZED has no entry in the descriptor, so asking for one is an error.
    if (this == UNRECOGNIZED) {
      throw new IllegalStateException(
          "Can't get the descriptor of an unrecognized enum value.");
    }
    // Looks up by ordinal, not by wire number, so the declaration order of the constants must
    // match the order in the descriptor. Here they coincide (for example, KEYS has ordinal 1 and
    // number 1). Reordering the constants would return the wrong descriptor.
    return getDescriptor().getValue(ordinal());
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // Index 0 ties this enum to the first enum type in the FeeScheduleOuterClass descriptor.
    // Declaring another enum ahead of it would change which type this returns.
    return org.selvenix.hapi.support.fees.protoc.FeeScheduleOuterClass.getDescriptor().getEnumType(0);
  }

  /**
   * Cached once, because values() returns a fresh copy of the array on every call.
   */
  private static final Extra[] VALUES = values();

  /**
   * Maps a descriptor value back to a constant of this enum.
   */
  public static Extra valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    // Guards against a descriptor from another enum type, whose index would otherwise pick an
    // unrelated constant here.
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // An index of -1 is mapped to UNRECOGNIZED rather than used as an array index, which would
    // throw.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // The descriptor index is used directly as an ordinal into VALUES. This relies on the same
    // order match as getValueDescriptor.
    return VALUES[desc.getIndex()];
  }

  /**
   * The wire number given in each constant's declaration, which is -1 only for UNRECOGNIZED.
   */
  private final int value;

  private Extra(int value) {
    this.value = value;
  }
}
