package org.selvenix.hapi.support.fees.protoc;

import com.google.protobuf.RuntimeVersion;

/**
 * <pre>
 * Extras are unbound quantities, each where the price can be expressed as a curve in the number
 * of extra units included in a transaction. These are used together with the NodeBaseFee to calculate
 * the total price of a transaction.
 * </pre>
 */
public enum Extra
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>SIGNATURES = 0;</code>
   */
  SIGNATURES(0),
  /**
   * <pre>
   * Number of bytes that were not accounted for elsewhere in the signed transaction.
   * Also adds currently missing fee to the signed transaction, such as content for signature.
   * </pre>
   *
   * <code>BYTES = 1;</code>
   */
  BYTES(1),
  /**
   * <pre>
   * Sum of the complexity of private keys of types unable to create signatures
   * </pre>
   *
   * <code>KEYS = 2;</code>
   */
  KEYS(2),
  /**
   * <pre>
   * Number of NFT serial numbers on the transaction
   * </pre>
   *
   * <code>NFT_SERIALS = 3;</code>
   */
  NFT_SERIALS(3),
  /**
   * <pre>
   * Number of accounts on the transaction
   * </pre>
   *
   * <code>ACCOUNTS = 4;</code>
   */
  ACCOUNTS(4),
  /**
   * <pre>
   * Number of fungible tokens on the transaction
   * </pre>
   *
   * <code>FUNGIBLE_TOKENS = 5;</code>
   */
  FUNGIBLE_TOKENS(5),
  /**
   * <pre>
   * Number of non fungible tokens on the transaction
   * </pre>
   *
   * <code>NON_FUNGIBLE_TOKENS = 6;</code>
   */
  NON_FUNGIBLE_TOKENS(6),
  /**
   * <pre>
   * Gas for EVM execution
   * </pre>
   *
   * <code>GAS = 7;</code>
   */
  GAS(7),
  /**
   * <pre>
   * Number of allowances and approvals on the transaction
   * </pre>
   *
   * <code>ALLOWANCES = 8;</code>
   */
  ALLOWANCES(8),
  /**
   * <pre>
   * Number of airdrops on the transaction
   * </pre>
   *
   * <code>AIRDROPS = 9;</code>
   */
  AIRDROPS(9),
  /**
   * <pre>
   * Number of hook creations, deletions and updates to be applied
   * </pre>
   *
   * <code>HOOK_UPDATES = 10;</code>
   */
  HOOK_UPDATES(10),
  /**
   * <pre>
   * TokenTransferList base size, without the accounts or token transfer lists
   * </pre>
   *
   * <code>TOKEN_TRANSFER_BASE = 11;</code>
   */
  TOKEN_TRANSFER_BASE(11),
  /**
   * <pre>
   * TokenTransferList base size plus custom fees resolution, without the accounts
   * or token transfer lists
   * </pre>
   *
   * <code>TOKEN_TRANSFER_BASE_CUSTOM_FEES = 12;</code>
   */
  TOKEN_TRANSFER_BASE_CUSTOM_FEES(12),
  /**
   * <pre>
   * The aggregated gas limit of all hook executions
   * </pre>
   *
   * <code>HOOK_EXECUTION = 13;</code>
   */
  HOOK_EXECUTION(13),
  /**
   * <pre>
   * TokenCreate transaction body, excluding name, symbol and custom fee list,
   * which are charged via {@link #BYTES}, and keys which use {@link #KEYS}
   * </pre>
   *
   * <code>TOKEN_CREATE_WITH_CUSTOM_FEE = 14;</code>
   */
  TOKEN_CREATE_WITH_CUSTOM_FEE(14),
  /**
   * <pre>
   * Number of NFTs minted in a single transaction
   * </pre>
   *
   * <code>TOKEN_MINT_NFT = 15;</code>
   */
  TOKEN_MINT_NFT(15),
  /**
   * <pre>
   * Topic creation that also includes custom fees
   * </pre>
   *
   * <code>CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE = 16;</code>
   */
  CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE(16),
  /**
   * <pre>
   * Message submission that also includes custom fees
   * </pre>
   *
   * <code>CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE = 17;</code>
   */
  CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE(17),
  /**
   * <pre>
   * ContractCall transaction body, excluding calldata, which uses {@link #GAS},
   * and function parameters which use {@link #BYTES}
   * </pre>
   *
   * <code>SCHEDULE_CREATE_CONTRACT_CALL_BASE = 18;</code>
   */
  SCHEDULE_CREATE_CONTRACT_CALL_BASE(18),
  /**
   * <code>TOKEN_ASSOCIATE = 19;</code>
   */
  TOKEN_ASSOCIATE(19),
  /**
   * <pre>
   * Number of hooks whose byte code is being uploaded to its LambdaStorageSlots
   * </pre>
   *
   * <code>HOOK_SLOT_UPDATE = 20;</code>
   */
  HOOK_SLOT_UPDATE(20),
  /**
   * Stands for wire numbers this code does not know. It has no number, so getNumber and
   * getValueDescriptor reject it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>SIGNATURES = 0;</code>
   */
  public static final int SIGNATURES_VALUE = 0;
  /**
   * <pre>
   * Number of bytes that were not accounted for elsewhere in the signed transaction.
   * Also adds currently missing fee to the signed transaction, such as content for signature.
   * </pre>
   *
   * <code>BYTES = 1;</code>
   */
  public static final int BYTES_VALUE = 1;
  /**
   * <pre>
   * Sum of the complexity of private keys of types unable to create signatures
   * </pre>
   *
   * <code>KEYS = 2;</code>
   */
  public static final int KEYS_VALUE = 2;
  /**
   * <pre>
   * Number of NFT serial numbers on the transaction
   * </pre>
   *
   * <code>NFT_SERIALS = 3;</code>
   */
  public static final int NFT_SERIALS_VALUE = 3;
  /**
   * <pre>
   * Number of accounts on the transaction
   * </pre>
   *
   * <code>ACCOUNTS = 4;</code>
   */
  public static final int ACCOUNTS_VALUE = 4;
  /**
   * <pre>
   * Number of fungible tokens on the transaction
   * </pre>
   *
   * <code>FUNGIBLE_TOKENS = 5;</code>
   */
  public static final int FUNGIBLE_TOKENS_VALUE = 5;
  /**
   * <pre>
   * Number of non fungible tokens on the transaction
   * </pre>
   *
   * <code>NON_FUNGIBLE_TOKENS = 6;</code>
   */
  public static final int NON_FUNGIBLE_TOKENS_VALUE = 6;
  /**
   * <pre>
   * Gas for EVM execution
   * </pre>
   *
   * <code>GAS = 7;</code>
   */
  public static final int GAS_VALUE = 7;
  /**
   * <pre>
   * Number of allowances and approvals on the transaction
   * </pre>
   *
   * <code>ALLOWANCES = 8;</code>
   */
  public static final int ALLOWANCES_VALUE = 8;
  /**
   * <pre>
   * Number of airdrops on the transaction
   * </pre>
   *
   * <code>AIRDROPS = 9;</code>
   */
  public static final int AIRDROPS_VALUE = 9;
  /**
   * <pre>
   * Number of hook creations, deletions and updates to be applied
   * </pre>
   *
   * <code>HOOK_UPDATES = 10;</code>
   */
  public static final int HOOK_UPDATES_VALUE = 10;
  /**
   * <pre>
   * TokenTransferList base size, without the accounts or token transfer lists
   * </pre>
   *
   * <code>TOKEN_TRANSFER_BASE = 11;</code>
   */
  public static final int TOKEN_TRANSFER_BASE_VALUE = 11;
  /**
   * <pre>
   * TokenTransferList base size plus custom fees resolution, without the accounts
   * or token transfer lists
   * </pre>
   *
   * <code>TOKEN_TRANSFER_BASE_CUSTOM_FEES = 12;</code>
   */
  public static final int TOKEN_TRANSFER_BASE_CUSTOM_FEES_VALUE = 12;
  /**
   * <pre>
   * The aggregated gas limit of all hook executions
   * </pre>
   *
   * <code>HOOK_EXECUTION = 13;</code>
   */
  public static final int HOOK_EXECUTION_VALUE = 13;
  /**
   * <pre>
   * TokenCreate transaction body, excluding name, symbol and custom fee list,
   * which are charged via {@link #BYTES}, and keys which use {@link #KEYS}
   * </pre>
   *
   * <code>TOKEN_CREATE_WITH_CUSTOM_FEE = 14;</code>
   */
  public static final int TOKEN_CREATE_WITH_CUSTOM_FEE_VALUE = 14;
  /**
   * <pre>
   * Number of NFTs minted in a single transaction
   * </pre>
   *
   * <code>TOKEN_MINT_NFT = 15;</code>
   */
  public static final int TOKEN_MINT_NFT_VALUE = 15;
  /**
   * <pre>
   * Topic creation that also includes custom fees
   * </pre>
   *
   * <code>CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE = 16;</code>
   */
  public static final int CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE_VALUE = 16;
  /**
   * <pre>
   * Message submission that also includes custom fees
   * </pre>
   *
   * <code>CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE = 17;</code>
   */
  public static final int CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE_VALUE = 17;
  /**
   * <pre>
   * ContractCall transaction body, excluding calldata, which uses {@link #GAS},
   * and function parameters which use {@link #BYTES}
   * </pre>
   *
   * <code>SCHEDULE_CREATE_CONTRACT_CALL_BASE = 18;</code>
   */
  public static final int SCHEDULE_CREATE_CONTRACT_CALL_BASE_VALUE = 18;
  /**
   * <code>TOKEN_ASSOCIATE = 19;</code>
   */
  public static final int TOKEN_ASSOCIATE_VALUE = 19;
  /**
   * <pre>
   * Number of hooks whose byte code is being uploaded to its LambdaStorageSlots
   * </pre>
   *
   * <code>HOOK_SLOT_UPDATE = 20;</code>
   */
  public static final int HOOK_SLOT_UPDATE_VALUE = 20;

  static {
    // Runs at class load and checks this generated code against the protobuf runtime for version
    // 4.31.1. A mismatch stops the class from loading.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC, 4, 31, 1, "", Extra.class.getName());
  }

  /**
   * Returns the wire number used on the wire and in forNumber.
   */
  public final int getNumber() {
    // UNRECOGNIZED's -1 is not a real wire number, so it is never handed out.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static Extra valueOf(int value) {
    // Same as forNumber and kept only as an alias. It returns null for unknown numbers.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Extra forNumber(int value) {
    // The wire numbers 0 to 20 happen to equal the ordinals, but the mapping is spelled out so
    // that a gap in the numbers stays correct.
    switch (value) {
      case 0: return SIGNATURES;
      case 1: return BYTES;
      case 2: return KEYS;
      case 3: return NFT_SERIALS;
      case 4: return ACCOUNTS;
      case 5: return FUNGIBLE_TOKENS;
      case 6: return NON_FUNGIBLE_TOKENS;
      case 7: return GAS;
      case 8: return ALLOWANCES;
      case 9: return AIRDROPS;
      case 10: return HOOK_UPDATES;
      case 11: return TOKEN_TRANSFER_BASE;
      case 12: return TOKEN_TRANSFER_BASE_CUSTOM_FEES;
      case 13: return HOOK_EXECUTION;
      case 14: return TOKEN_CREATE_WITH_CUSTOM_FEE;
      case 15: return TOKEN_MINT_NFT;
      case 16: return CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE;
      case 17: return CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE;
      case 18: return SCHEDULE_CREATE_CONTRACT_CALL_BASE;
      case 19: return TOKEN_ASSOCIATE;
      case 20: return HOOK_SLOT_UPDATE;
      // An unknown number gives null, not UNRECOGNIZED, so callers must check for null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Extra>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Lookups go through forNumber, so unknown numbers give null here too.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Extra> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Extra>() {
          @java.lang.Override
          public Extra findValueByNumber(int number) {
            return Extra.forNumber(number);
          }
        };

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalStateException(
          "Can't get the descriptor of an unrecognized enum value.");
    }
    // The ordinal is used as the descriptor index. This only works while declaration order here
    // matches the .proto order.
    return getDescriptor().getValues().get(ordinal());
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // Extra must stay the first enum type declared in FeeScheduleOuterClass's file, because it is
    // looked up by index 0.
    return org.selvenix.hapi.support.fees.protoc.FeeScheduleOuterClass.getDescriptor().getEnumTypes().get(0);
  }

  /**
   * Cached once, because values() clones its array on every call.
   */
  private static final Extra[] VALUES = values();

  public static Extra valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    // Refuses a value descriptor that belongs to a different enum type.
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // Index -1 marks a value the descriptor does not know, and it maps to UNRECOGNIZED.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // Depends on the same ordinal-to-index match as getValueDescriptor.
    return VALUES[desc.getIndex()];
  }

  private final int value;

  /**
   * value holds the wire number, which is separate from the ordinal.
   */
  private Extra(int value) {
    this.value = value;
  }
}
