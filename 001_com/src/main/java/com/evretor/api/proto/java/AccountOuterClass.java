/*
 * Builds, once when the class loads, the protobuf file descriptor for the Account message and
 * three allowance messages, and keeps a descriptor and a reflection accessor table for each
 * message. The first static block checks that the protobuf runtime can run this generated code.
 * The second static block parses the embedded serialized descriptor, links it to the BasicTypes
 * descriptor it depends on, then looks up each message by position and pairs it with the
 * camel-case names the reflection layer uses. The generated message classes read these
 * package-private fields, and getDescriptor returns the parsed file descriptor.
 */
package com.evretor.api.proto.java;

public final class AccountOuterClass extends com.google.protobuf.GeneratedFile {
  private AccountOuterClass() {}
  static {
    // Static initialisers run in textual order, so this check happens before any descriptor is
    // built; if the runtime cannot run code generated for the stated version, class loading fails
    // here.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "AccountOuterClass");
  }
  /**
   * The body is empty, so a registry passed in is left unchanged; the method exists so callers can
   * register every file the same way.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the Lite overload; without it the call would resolve to this same method
    // and recurse until the stack overflows.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Each message has a descriptor and accessor table pair; all of them are final and assigned
   * exactly once in the static block below.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_Account_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_Account_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_AccountApprovalForAllAllowance_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_AccountApprovalForAllAllowance_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_AccountFungibleTokenAllowance_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_AccountFungibleTokenAllowance_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_AccountCryptoAllowance_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_AccountCryptoAllowance_fieldAccessorTable;
  /**
   * Parsed form of the whole file, filled in by the static block below and returned by
   * getDescriptor.
   */
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor with its bytes held as string characters; the + pieces are
    // constant-folded at compile time into a single array element.
    java.lang.String[] descriptorData = {
        "\n\"services/state/token/account.proto\022\005pr" +
        "oto\032\032services/basic_types.proto\"\277\n\n\007Acco" +
        "unt\022$\n\naccount_id\030\001 \001(\0132\020.proto.AccountI" +
        "D\022\r\n\005alias\030\002 \001(\014\022\027\n\003key\030\003 \001(\0132\n.proto.K" +
        "ey\022\031\n\021expiration_second\030\004 \001(\003\022\027\n\017tinybar" +
        "_balance\030\005 \001(\003\022\f\n\004memo\030\006 \001(\t\022\017\n\007deleted" +
        "\030\007 \001(\010\022\024\n\014staked_to_me\030\010 \001(\003\022\032\n\022stake_pe" +
        "riod_start\030\t \001(\003\022-\n\021staked_account_id\030\n " +
        "\001(\0132\020.proto.AccountIDH\000\022\030\n\016staked_node_i" +
        "d\030\013 \001(\003H\000\022\026\n\016decline_reward\030\014 \001(\010\022\035\n\025rece" +
        "iver_sig_required\030\r \001(\010\022%\n\rhead_token_id" +
        "\030\016 \001(\0132\016.proto.TokenID\022!\n\013head_nft_id\030\017 " +
        "\001(\0132\014.proto.NftID\022\036\n\026head_nft_serial_num" +
        "ber\030\020 \001(\003\022\031\n\021number_owned_nfts\030\021 \001(\003\022\035\n\025m" +
        "ax_auto_associations\030\022 \001(\005\022\036\n\026used_auto_" +
        "associations\030\023 \001(\005\022\033\n\023number_associatio" +
        "ns\030\024 \001(\005\022\026\n\016smart_contract\030\025 \001(\010\022 \n\030numb" +
        "er_positive_balances\030\026 \001(\005\022\026\n\016ethereum_n" +
        "once\030\027 \001(\003\022.\n&stake_at_start_of_last_rew" +
        "arded_period\030\030 \001(\003\022/\n\025auto_renew_account" +
        "_id\030\031 \001(\0132\020.proto.AccountID\022\032\n\022auto_rene" +
        "w_seconds\030\032 \001(\003\022 \n\030contract_kv_pairs_num" +
        "ber\030\033 \001(\005\0228\n\021crypto_allowances\030\034 \003(\0132\035.p" +
        "roto.AccountCryptoAllowance\022M\n\036approve_f" +
        "or_all_nft_allowances\030\035 \003(\0132%.proto.Acco" +
        "untApprovalForAllAllowance\022>\n\020token_allo" +
        "wances\030\036 \003(\0132$.proto.AccountFungibleToke" +
        "nAllowance\022\036\n\026number_treasury_titles\030\037 \001" +
        "(\r\022#\n\033expired_and_pending_removal\030  \001(\010\022\"" +
        "\n\032first_contract_storage_key\030! \001(\014\0228\n\027he" +
        "ad_pending_airdrop_id\030\" \001(\0132\027.proto.Pend" +
        "ingAirdropId\022\037\n\027number_pending_airdrops\030" +
        "# \001(\004\022\033\n\023number_hooks_in_use\030$ \001(\004\022\025\n\rfir" +
        "st_hook_id\030% \001(\003\022%\n\035number_evm_hook_stor" +
        "age_slots\030& \001(\004\022\032\n\022delegation_address\030\' \001" +
        "(\014B\013\n\tstaked_id\"h\n\036AccountApprovalForAll" +
        "Allowance\022 \n\010token_id\030\001 \001(\0132\016.proto.Toke" +
        "nID\022$\n\nspender_id\030\002 \001(\0132\020.proto.AccountI" +
        "D\"w\n\035AccountFungibleTokenAllowance\022 \n\010tok" +
        "en_id\030\001 \001(\0132\016.proto.TokenID\022$\n\nspender_i" +
        "d\030\002 \001(\0132\020.proto.AccountID\022\016\n\006amount\030\003 \001(" +
        "\003\"N\n\026AccountCryptoAllowance\022$\n\nspender_i" +
        "d\030\001 \001(\0132\020.proto.AccountID\022\016\n\006amount\030\002 \001(" +
        "\003B&\n\"com.evretor.api.proto.javaP" +
        "\001b\006proto3"
    };
    // The dependency array must list every file this descriptor imports; calling
    // BasicTypes.getDescriptor here forces that class to finish loading, so type references into
    // it can be resolved.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
        });
    // The index is the message's position in the serialized descriptor: Account is 0 and the
    // allowance messages are 1 to 3. Reordering the messages there without changing these indices
    // would attach the wrong descriptor to a table.
    internal_static_proto_Account_descriptor =
      getDescriptor().getMessageType(0);
    // FieldAccessorTable expects field names in field order followed by any oneof names, so the
    // trailing StakedId is a oneof name, not a field; a missing or misplaced entry would bind
    // reflection to the wrong accessors.
    internal_static_proto_Account_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_Account_descriptor,
        new java.lang.String[] { "AccountId", "Alias", "Key", "ExpirationSecond", "TinybarBalance", "Memo", "Deleted", "StakedToMe", "StakePeriodStart", "StakedAccountId", "StakedNodeId", "DeclineReward", "ReceiverSigRequired", "HeadTokenId", "HeadNftId", "HeadNftSerialNumber", "NumberOwnedNfts", "MaxAutoAssociations", "UsedAutoAssociations", "NumberAssociations", "SmartContract", "NumberPositiveBalances", "EthereumNonce", "StakeAtStartOfLastRewardedPeriod", "AutoRenewAccountId", "AutoRenewSeconds", "ContractKvPairsNumber", "CryptoAllowances", "ApproveForAllNftAllowances", "TokenAllowances", "NumberTreasuryTitles", "ExpiredAndPendingRemoval", "FirstContractStorageKey", "HeadPendingAirdropId", "NumberPendingAirdrops", "NumberHooksInUse", "FirstHookId", "NumberEvmHookStorageSlots", "DelegationAddress", "StakedId", });
    internal_static_proto_AccountApprovalForAllAllowance_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_proto_AccountApprovalForAllAllowance_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_AccountApprovalForAllAllowance_descriptor,
        new java.lang.String[] { "TokenId", "SpenderId", });
    internal_static_proto_AccountFungibleTokenAllowance_descriptor =
      getDescriptor().getMessageType(2);
    internal_static_proto_AccountFungibleTokenAllowance_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_AccountFungibleTokenAllowance_descriptor,
        new java.lang.String[] { "TokenId", "SpenderId", "Amount", });
    internal_static_proto_AccountCryptoAllowance_descriptor =
      getDescriptor().getMessageType(3);
    internal_static_proto_AccountCryptoAllowance_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_AccountCryptoAllowance_descriptor,
        new java.lang.String[] { "SpenderId", "Amount", });
    // Runs only after every message descriptor above has been looked up, so feature resolution
    // covers the whole file before any message uses it.
    descriptor.resolveAllFeaturesImmutable();
    // The returned value is discarded; the call only ensures BasicTypes has been initialised.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
  }

  /**
   * Non-null once class initialisation has completed, because the static block always assigns
   * descriptor.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
}
