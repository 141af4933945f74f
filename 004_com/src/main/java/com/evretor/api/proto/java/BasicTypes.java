/*
 * Builds, once per class loader, the runtime protobuf descriptor for services/basic_types.proto
 * and exposes the per-message metadata that message classes in this package read for reflection. A
 * static initializer first checks that the protobuf runtime is compatible. It then parses the
 * embedded serialized descriptor, linking it against the descriptors of the files it imports.
 * Finally it walks the top-level message types by position, storing a Descriptor and a
 * FieldAccessorTable for each in package-private fields. getDescriptor returns the parsed file,
 * and the registerAllExtensions overloads register nothing. Because fields are filled by index,
 * every lookup must follow the message order inside the serialized data.
 */
package com.evretor.api.proto.java;

/**
 * Descriptor holder for {@code services/basic_types.proto}.
 */
public final class BasicTypes {
  /**
   * Private and empty so the class cannot be instantiated; all of its state is static and set up
   * by the initializer at the end of the class.
   */
  private BasicTypes() {}
  /**
   * Has nothing to register: the body is empty, so calling it with any registry, including null,
   * leaves that registry unchanged and never throws.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Entry point for full registries; a full ExtensionRegistry is also a lite one, so both
   * overloads end up doing the same thing, which here is nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast is what selects the lite overload; without it, overload resolution would choose
    // this same method again and recurse until the stack overflows.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Each message in the file gets a pair of fields like this one and the table after it. The
   * Descriptor is taken from the parsed file by position, and the table maps names to reflective
   * accessors. Both are package-private so the message classes in this package can reach them.
   * They are final, so the static initializer must assign every one exactly once or the class will
   * not compile.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ShardID_descriptor;
  /**
   * Holds the camel-case base names from which the library derives accessor method names such as
   * getShardNum and setShardNum. Those accessors are looked up reflectively later, when a message
   * class first asks the table to initialize for its own message and builder classes, not when the
   * table is constructed.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ShardID_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_RealmID_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_RealmID_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TokenID_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenID_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_AccountID_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_AccountID_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_NftID_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_NftID_fieldAccessorTable;
  /**
   * Same pairing as above; whatever the message's shape, the descriptor and table fields always
   * come in this order and are filled together in the static block.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_FileID_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_FileID_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ContractID_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ContractID_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TopicID_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TopicID_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ScheduleID_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ScheduleID_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TransactionID_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TransactionID_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_AccountAmount_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_AccountAmount_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TransferList_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TransferList_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_NftTransfer_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_NftTransfer_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TokenTransferList_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenTransferList_fieldAccessorTable;
  /**
   * Descriptor and table pairs continue in the same order as the indices used in the static block,
   * so a reader can match a field to its getMessageTypes position by counting pairs from zero.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_Fraction_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_Fraction_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_Key_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_Key_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ThresholdKey_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ThresholdKey_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_KeyList_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_KeyList_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_Signature_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_Signature_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ThresholdSignature_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ThresholdSignature_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_SignatureList_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_SignatureList_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_SignaturePair_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_SignaturePair_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_SignatureMap_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_SignatureMap_fieldAccessorTable;
  /**
   * The table for this message receives the longest name array in the file, eleven entries, in the
   * static block below.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_FeeComponents_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_FeeComponents_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TransactionFeeSchedule_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TransactionFeeSchedule_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_FeeData_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_FeeData_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_FeeSchedule_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_FeeSchedule_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_CurrentAndNextFeeSchedule_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_CurrentAndNextFeeSchedule_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ServiceEndpoint_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ServiceEndpoint_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_NodeAddress_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_NodeAddress_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_NodeAddressBook_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_NodeAddressBook_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_SemanticVersion_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_SemanticVersion_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_Setting_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_Setting_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ServicesConfigurationList_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ServicesConfigurationList_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TokenRelationship_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenRelationship_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TokenBalance_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenBalance_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TokenBalances_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenBalances_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TokenAssociation_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenAssociation_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_StakingInfo_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_StakingInfo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_PendingAirdropId_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_PendingAirdropId_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_PendingAirdropValue_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_PendingAirdropValue_fieldAccessorTable;

  /**
   * Returns the file descriptor built in the static block. Because calling a static method first
   * runs the class initializer, outside callers get the parsed descriptor, or an error if
   * initialization failed. The initializer itself calls this only after the assignment that
   * follows the parse.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned once in the static block by the parse step and only read afterwards, through
   * getDescriptor.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Runs before anything is parsed. A protobuf runtime that cannot serve code at the version
    // given by the following arguments throws here, failing class initialization immediately
    // instead of later during parsing or reflection.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      30,
      2,
      "",
      BasicTypes.class.getName());
    // Serialized file descriptor held as Java string literals. The library joins the array
    // elements and turns each char into one byte before parsing, so the escape sequences stand for
    // raw bytes and a hand edit of any one of them corrupts the data. The single element is one
    // compile-time concatenation of many literals.
    java.lang.String[] descriptorData = {
      "\n\032services/basic_types.proto\022\005proto\032\030ser" +
      "vices/timestamp.proto\032\036google/protobuf/w" +
      "rappers.proto\"\033\n\007ShardID\022\020\n\010shardNum\030\001 \001" +
      "(\003\"-\n\007RealmID\022\020\n\010shardNum\030\001 \001(\003\022\020\n\010realm" +
      "Num\030\002 \001(\003\"?\n\007TokenID\022\020\n\010shardNum\030\001 \001(\003\022\020" +
      "\n\010realmNum\030\002 \001(\003\022\020\n\010tokenNum\030\003 \001(\003\"a\n\tA" +
      "ccountID\022\020\n\010shardNum\030\001 \001(\003\022\020\n\010realmNum\030\002" +
      " \001(\003\022\024\n\naccountNum\030\003 \001(\003H\000\022\017\n\005alias\030\004 \001(" +
      "\014H\000B\t\n\007account\"@\n\005NftID\022 \n\010token_ID\030\001 \001(" +
      "\0132\016.proto.TokenID\022\025\n\rserial_number\030\002 \001(\003" +
      "\"=\n\006FileID\022\020\n\010shardNum\030\001 \001(\003\022\020\n\010realmNum" +
      "\030\002 \001(\003\022\017\n\007fileNum\030\003 \001(\003\"j\n\nContractID\022\020\n\010" +
      "shardNum\030\001 \001(\003\022\020\n\010realmNum\030\002 \001(\003\022\025\n\013cont" +
      "ractNum\030\003 \001(\003H\000\022\025\n\013evm_address\030\004 \001(\014H\000B\n\n" +
      "\010contract\"?\n\007TopicID\022\020\n\010shardNum\030\001 \001(\003\022\020" +
      "\n\010realmNum\030\002 \001(\003\022\020\n\010topicNum\030\003 \001(\003\"E\n\nSc" +
      "heduleID\022\020\n\010shardNum\030\001 \001(\003\022\020\n\010realmNum\030\002" +
      " \001(\003\022\023\n\013scheduleNum\030\003 \001(\003\"\207\001\n\rTransactio" +
      "nID\022/\n\025transactionValidStart\030\001 \001(\0132\020.pro" +
      "to.Timestamp\022#\n\taccountID\030\002 \001(\0132\020.proto." +
      "AccountID\022\021\n\tscheduled\030\003 \001(\010\022\r\n\005nonce\030\004 " +
      "\001(\005\"Y\n\rAccountAmount\022#\n\taccountID\030\001 \001(\0132\020" +
      ".proto.AccountID\022\016\n\006amount\030\002 \001(\022\022\023\n\013is_ap" +
      "proval\030\003 \001(\010\"<\n\014TransferList\022,\n\016accountA" +
      "mounts\030\001 \003(\0132\024.proto.AccountAmount\"\220\001\n\013N" +
      "ftTransfer\022)\n\017senderAccountID\030\001 \001(\0132\020.pr" +
      "oto.AccountID\022+\n\021receiverAccountID\030\002 \001(\0132" +
      "\020.proto.AccountID\022\024\n\014serialNumber\030\003 \001(\003\022\023" +
      "\n\013is_approval\030\004 \001(\010\"\276\001\n\021TokenTransferLis" +
      "t\022\035\n\005token\030\001 \001(\0132\016.proto.TokenID\022\'\n\ttran" +
      "sfers\030\002 \003(\0132\024.proto.AccountAmount\022(\n\014nftT" +
      "ransfers\030\003 \003(\0132\022.proto.NftTransfer\0227\n\021exp" +
      "ected_decimals\030\004 \001(\0132\034.google.protobuf.UI" +
      "nt32Value\"2\n\010Fraction\022\021\n\tnumerator\030\001 \001(\003\022" +
      "\023\n\013denominator\030\002 \001(\003\"\232\002\n\003Key\022\'\n\ncontract" +
      "ID\030\001 \001(\0132\021.proto.ContractIDH\000\022\021\n\007ed25519" +
      "\030\002 \001(\014H\000\022\026\n\010RSA_3072\030\003 \001(\014B\002\030\001H\000\022\027\n\tECDS" +
      "A_384\030\004 \001(\014B\002\030\001H\000\022+\n\014thresholdKey\030\005 \001(\0132" +
      "\023.proto.ThresholdKeyH\000\022!\n\007keyList\030\006 \001(\0132" +
      "\016.proto.KeyListH\000\022\031\n\017ECDSA_secp256k1\030\007 \001(" +
      "\014H\000\0224\n\027delegatable_contract_id\030\010 \001(\0132\021.p" +
      "roto.ContractIDH\000B\005\n\003key\"?\n\014ThresholdKey\022" +
      "\021\n\tthreshold\030\001 \001(\r\022\034\n\004keys\030\002 \001(\0132\016.proto" +
      ".KeyList\"#\n\007KeyList\022\030\n\004keys\030\001 \003(\0132\n.prot" +
      "o.Key\"\324\001\n\tSignature\022\022\n\010contract\030\001 \001(\014H\000\022" +
      "\021\n\007ed25519\030\002 \001(\014H\000\022\022\n\010RSA_3072\030\003 \001(\014H\000\022\023" +
      "\n\tECDSA_384\030\004 \001(\014H\000\0227\n\022thresholdSignatur" +
      "e\030\005 \001(\0132\031.proto.ThresholdSignatureH\000\022-\n\r" +
      "signatureList\030\006 \001(\0132\024.proto.SignatureList" +
      "H\000:\002\030\001B\013\n\tsignature\"<\n\022ThresholdSignatur" +
      "e\022\"\n\004sigs\030\002 \001(\0132\024.proto.SignatureList:\002\030\001" +
      "\"3\n\rSignatureList\022\036\n\004sigs\030\002 \003(\0132\020.proto." +
      "Signature:\002\030\001\"\245\001\n\rSignaturePair\022\024\n\014pubKey" +
      "Prefix\030\001 \001(\014\022\022\n\010contract\030\002 \001(\014H\000\022\021\n\007ed255" +
      "19\030\003 \001(\014H\000\022\026\n\010RSA_3072\030\004 \001(\014B\002\030\001H\000\022\027\n\tECD" +
      "SA_384\030\005 \001(\014B\002\030\001H\000\022\031\n\017ECDSA_secp256k1\030\006 \001" +
      "(\014H\000B\013\n\tsignature\"5\n\014SignatureMap\022%\n\007sig" +
      "Pair\030\001 \003(\0132\024.proto.SignaturePair\"\243\001\n\rFee" +
      "Components\022\013\n\003min\030\001 \001(\003\022\013\n\003max\030\002 \001(\003\022\020\n\010" +
      "constant\030\003 \001(\003\022\013\n\003bpt\030\004 \001(\003\022\013\n\003vpt\030\005 \001(\003" +
      "\022\013\n\003rbh\030\006 \001(\003\022\013\n\003sbh\030\007 \001(\003\022\013\n\003gas\030\010 \001(\003\022" +
      "\n\n\002tv\030\t \001(\003\022\013\n\003bpr\030\n \001(\003\022\f\n\004sbpr\030\013 \001(\003\"\224" +
      "\001\n\026TransactionFeeSchedule\0227\n\023hederaFunct" +
      "ionality\030\001 \001(\0162\032.proto.EvnoviaFunctionalit" +
      "y\022#\n\007feeData\030\002 \001(\0132\016.proto.FeeDataB\002\030\001\022\034" +
      "\n\004fees\030\003 \003(\0132\016.proto.FeeData\"\250\001\n\007FeeData" +
      "\022&\n\010nodedata\030\001 \001(\0132\024.proto.FeeComponents\022" +
      ")\n\013networkdata\030\002 \001(\0132\024.proto.FeeComponen" +
      "ts\022)\n\013servicedata\030\003 \001(\0132\024.proto.FeeCompo" +
      "nents\022\037\n\007subType\030\004 \001(\0162\016.proto.SubType\"y\n" +
      "\013FeeSchedule\022=\n\026transactionFeeSchedule\030\001 " +
      "\003(\0132\035.proto.TransactionFeeSchedule\022+\n\nexp" +
      "iryTime\030\002 \001(\0132\027.proto.TimestampSeconds\"x\n" +
      "\031CurrentAndNextFeeSchedule\022.\n\022currentFeeS" +
      "chedule\030\001 \001(\0132\022.proto.FeeSchedule\022+\n\017next" +
      "FeeSchedule\030\002 \001(\0132\022.proto.FeeSchedule\"I\n\017" +
      "ServiceEndpoint\022\023\n\013ipAddressV4\030\001 \001(\014\022\014\n\004p" +
      "ort\030\002 \001(\005\022\023\n\013domain_name\030\003 \001(\t\"\206\002\n\013NodeAd" +
      "dress\022\025\n\tipAddress\030\001 \001(\014B\002\030\001\022\022\n\006portno\030\002" +
      " \001(\005B\002\030\001\022\020\n\004memo\030\003 \001(\014B\002\030\001\022\022\n\nRSA_PubKey\030" +
      "\004 \001(\t\022\016\n\006nodeId\030\005 \001(\003\022\'\n\rnodeAccountId\030\006 " +
      "\001(\0132\020.proto.AccountID\022\024\n\014nodeCertHash\030\007 \001" +
      "(\014\022/\n\017serviceEndpoint\030\010 \003(\0132\026.proto.Servi" +
      "ceEndpoint\022\023\n\013description\030\t \001(\t\022\021\n\005stake" +
      "\030\n \001(\003B\002\030\001\":\n\017NodeAddressBook\022\'\n\013nodeAdd" +
      "ress\030\001 \003(\0132\022.proto.NodeAddress\"Z\n\017Semanti" +
      "cVersion\022\r\n\005major\030\001 \001(\005\022\r\n\005minor\030\002 \001(\005\022\r\n" +
      "\005patch\030\003 \001(\005\022\013\n\003pre\030\004 \001(\t\022\r\n\005build\030\005 \001(\t" +
      "\"4\n\007Setting\022\014\n\004name\030\001 \001(\t\022\r\n\005value\030\002 \001(\t\022" +
      "\014\n\004data\030\003 \001(\014\">\n\031ServicesConfigurationLis" +
      "t\022!\n\tnameValue\030\001 \003(\0132\016.proto.Setting\"\340\001\n" +
      "\021TokenRelationship\022\037\n\007tokenId\030\001 \001(\0132\016.pro" +
      "to.TokenID\022\016\n\006symbol\030\002 \001(\t\022\017\n\007balance\030\003 \001" +
      "(\004\022(\n\tkycStatus\030\004 \001(\0162\025.proto.TokenKycStat" +
      "us\022.\n\014freezeStatus\030\005 \001(\0162\030.proto.TokenFre" +
      "ezeStatus\022\020\n\010decimals\030\006 \001(\r\022\035\n\025automatic_" +
      "association\030\007 \001(\b\"R\n\014TokenBalance\022\037\n\007tok" +
      "enId\030\001 \001(\0132\016.proto.TokenID\022\017\n\007balance\030\002 \001" +
      "(\004\022\020\n\010decimals\030\003 \001(\r\";\n\rTokenBalances\022*\n" +
      "\rtokenBalances\030\001 \003(\0132\023.proto.TokenBalance" +
      "\"Z\n\020TokenAssociation\022 \n\010token_id\030\001 \001(\0132\016." +
      "proto.TokenID\022$\n\naccount_id\030\002 \001(\0132\020.proto" +
      ".AccountID\"\327\001\n\013StakingInfo\022\026\n\016decline_rew" +
      "ard\030\001 \001(\010\022,\n\022stake_period_start\030\002 \001(\0132\020.p" +
      "roto.Timestamp\022\026\n\016pending_reward\030\003 \001(\003\022\024\n" +
      "\014staked_to_me\030\004 \001(\003\022-\n\021staked_account_id\030" +
      "\005 \001(\0132\020.proto.AccountIDH\000\022\030\n\016staked_node_" +
      "id\030\006 \001(\003H\000B\013\n\tstaked_id\"\314\001\n\020PendingAirdro" +
      "pId\022#\n\tsender_id\030\001 \001(\0132\020.proto.AccountID" +
      "\022%\n\013receiver_id\030\002 \001(\0132\020.proto.AccountID\022-" +
      "\n\023fungible_token_type\030\003 \001(\0132\016.proto.Token" +
      "IDH\000\022*\n\022non_fungible_token\030\004 \001(\0132\014.proto." +
      "NftIDH\000B\021\n\017token_reference\"%\n\023PendingAird" +
      "ropValue\022\016\n\006amount\030\001 \001(\004*\"\n\022BlockHashAlgo" +
      "rithm\022\014\n\010SHA2_384\020\000*9\n\tTokenType\022\023\n\017FUNGI" +
      "BLE_COMMON\020\000\022\027\n\023NON_FUNGIBLE_UNIQUE\020\001*\227\002" +
      "\n\007SubType\022\013\n\007DEFAULT\020\000\022\031\n\025TOKEN_FUNGIBLE" +
      "_COMMON\020\001\022\035\n\031TOKEN_NON_FUNGIBLE_UNIQUE\020\002\022" +
      "*\n&TOKEN_FUNGIBLE_COMMON_WITH_CUSTOM_FEES" +
      "\020\003\022.\n*TOKEN_NON_FUNGIBLE_UNIQUE_WITH_CUSTO" +
      "M_FEES\020\004\022!\n\035SCHEDULE_CREATE_CONTRACT_CALL" +
      "\020\005\022!\n\035TOPIC_CREATE_WITH_CUSTOM_FEES\020\006\022#\n\037" +
      "SUBMIT_MESSAGE_WITH_CUSTOM_FEES\020\007*+\n\017Toke" +
      "nSupplyType\022\014\n\010INFINITE\020\000\022\n\n\006FINITE\020\001*<\n" +
      "\022TokenKeyValidation\022\023\n\017FULL_VALIDATION\020\000\022" +
      "\021\n\rNO_VALIDATION\020\001*F\n\021TokenFreezeStatus\022" +
      "\027\n\023FreezeNotApplicable\020\000\022\n\n\006Frozen\020\001\022\014\n\b" +
      "Unfrozen\020\002*@\n\016TokenKycStatus\022\024\n\020KycNotAp" +
      "plicable\020\000\022\013\n\007Granted\020\001\022\013\n\007Revoked\020\002*D\n\020" +
      "TokenPauseStatus\022\026\n\022PauseNotApplicable\020\000\022" +
      "\n\n\006Paused\020\001\022\014\n\010Unpaused\020\002*\215\020\n\023HederaFunc" +
      "tionality\022\010\n\004NONE\020\000\022\022\n\016CryptoTransfer\020\001\022" +
      "\020\n\014CryptoUpdate\020\002\022\020\n\014CryptoDelete\020\003\022\031\n\021C" +
      "ryptoAddLiveHash\020\004\032\002\010\001\022\034\n\024CryptoDeleteLi" +
      "veHash\020\005\032\002\010\001\022\020\n\014ContractCall\020\006\022\022\n\016Contr" +
      "actCreate\020\007\022\022\n\016ContractUpdate\020\010\022\016\n\nFileC" +
      "reate\020\t\022\016\n\nFileAppend\020\n\022\016\n\nFileUpdate\020\013\022" +
      "\016\n\nFileDelete\020\014\022\033\n\027CryptoGetAccountBalanc" +
      "e\020\r\022\033\n\027CryptoGetAccountRecords\020\016\022\021\n\rCryp" +
      "toGetInfo\020\017\022\025\n\021ContractCallLocal\020\020\022\023\n\017Con" +
      "tractGetInfo\020\021\022\027\n\023ContractGetBytecode\020\022\022\023" +
      "\n\017GetBySolidityID\020\023\022\014\n\010GetByKey\020\024\022\031\n\021Cryp" +
      "toGetLiveHash\020\025\032\002\010\001\022\030\n\020CryptoGetStakers\020\026" +
      "\032\002\010\001\022\023\n\017FileGetContents\020\027\022\017\n\013FileGetInfo\020" +
      "\030\022\030\n\024TransactionGetRecord\020\031\022\032\n\022ContractGe" +
      "tRecords\020\032\032\002\010\001\022\020\n\014CryptoCreate\020\033\022\020\n\014Syst" +
      "emDelete\020\034\022\022\n\016SystemUndelete\020\035\022\022\n\016Contra" +
      "ctDelete\020\036\022\n\n\006Freeze\020\037\022\033\n\027CreateTransact" +
      "ionRecord\020 \022\032\n\026CryptoAccountAutoRenew\020!\022" +
      "\025\n\021ContractAutoRenew\020\"\022\022\n\016GetVersionInfo\020" +
      "#\022\031\n\025TransactionGetReceipt\020$\022\030\n\024Consensu" +
      "sCreateTopic\0202\022\030\n\024ConsensusUpdateTopic\0203\022" +
      "\030\n\024ConsensusDeleteTopic\0204\022\031\n\025ConsensusGet" +
      "TopicInfo\0205\022\032\n\026ConsensusSubmitMessage\0206\022\023" +
      "\n\017UncheckedSubmit\0207\022\017\n\013TokenCreate\0208\022\020\n\014T" +
      "okenGetInfo\020:\022\026\n\022TokenFreezeAccount\020;\022\030\n" +
      "\024TokenUnfreezeAccount\020<\022\032\n\026TokenGrantKycT" +
      "oAccount\020=\022\035\n\031TokenRevokeKycFromAccount\020" +
      ">\022\017\n\013TokenDelete\020?\022\017\n\013TokenUpdate\020@\022\r\n\tTo" +
      "kenMint\020A\022\r\n\tTokenBurn\020B\022\024\n\020TokenAccountW" +
      "ipe\020C\022\033\n\027TokenAssociateToAccount\020D\022\036\n\032Tok" +
      "enDissociateFromAccount\020E\022\022\n\016ScheduleCrea" +
      "te\020F\022\022\n\016ScheduleDelete\020G\022\020\n\014ScheduleSign\020" +
      "H\022\023\n\017ScheduleGetInfo\020I\022\037\n\027TokenGetAccount" +
      "NftInfos\020J\032\002\010\001\022\027\n\017TokenGetNftInfo\020K\032\002\010\001\022" +
      "\024\n\020TokenGetNftInfos\020L\022\032\n\026TokenFeeSchedule" +
      "Update\020M\022\037\n\027NetworkGetExecutionTime\020N\032\002\010" +
      "\001\022\016\n\nTokenPause\020O\022\020\n\014TokenUnpause\020P\022\032\n\026Cr" +
      "yptoApproveAllowance\020Q\022\031\n\025CryptoDeleteAl" +
      "lowance\020R\022\025\n\021GetAccountDetails\020S\022\027\n\023Ethe" +
      "reumTransaction\020T\022\023\n\017NodeStakeUpdate\020U\022\014\n" +
      "\010UtilPrng\020V\022 \n\030TransactionGetFastRecord\020W" +
      "\032\002\010\001\022\023\n\017TokenUpdateNfts\020X\022\016\n\nNodeCreate\020Y" +
      "\022\016\n\nNodeUpdate\020Z\022\016\n\nNodeDelete\020[\022\017\n\013Toke" +
      "nReject\020\\\022\020\n\014TokenAirdrop\020]\022\026\n\022TokenCanc" +
      "elAirdrop\020^\022\025\n\021TokenClaimAirdrop\020_\022\035\n\031Sta" +
      "teSignatureTransaction\020d\022\027\n\023HintsKeyPubl" +
      "ication\020e\022\032\n\026HintsPreprocessingVote\020f\022\031\n\025" +
      "HintsPartialSignature\020g\022\034\n\030HistoryAssemb" +
      "lySignature\020h\022\036\n\032HistoryProofKeyPublicati" +
      "on\020i\022\024\n\020HistoryProofVote\020j\022\022\n\016CrsPublicat" +
      "ion\020k\022\017\n\013AtomicBatch\020lB&\n\"com.hederahashg" +
      "raph.api.proto.javaP\001b\006proto3"
    };
    // Parses the bytes into a FileDescriptor and links it to the files this one imports. The
    // dependency array is built by calling each dependency's getDescriptor, which forces those
    // classes to initialize first, so names that point into them can resolve. Malformed data or an
    // unresolvable dependency makes this throw, and the class then fails to initialize.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.TimestampOuterClass.getDescriptor(),
          com.google.protobuf.WrappersProto.getDescriptor(),
        });
    // getMessageTypes lists top-level messages in declaration order, so index 0 is the first
    // message in the parsed data. Each index in this block must match the position of the message
    // the field is named for. Reordering the data without updating these indices would pair a
    // descriptor with the wrong field, and its accessor names would then no longer fit.
    internal_static_proto_ShardID_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names are matched by position: one for each field in declaration order, then one for each
    // oneof. The array length must therefore equal the message's field count plus its oneof count.
    // Here the single name ShardNum is the base for getShardNum and setShardNum.
    internal_static_proto_ShardID_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ShardID_descriptor,
        new java.lang.String[] { "ShardNum", });
    // Index 1. The table below holds two names, so this message's fields and oneofs must total
    // two, listed in the same order as in the descriptor.
    internal_static_proto_RealmID_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_proto_RealmID_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_RealmID_descriptor,
        new java.lang.String[] { "ShardNum", "RealmNum", });
    // Index 2. Across this block messages are numbered 0 through 40, forty-one in all, and each
    // index appears exactly once.
    internal_static_proto_TokenID_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Three names. This is the same shape as the tables for indices 5, 7 and 8: ShardNum and
    // RealmNum first, then one numbered name last.
    internal_static_proto_TokenID_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TokenID_descriptor,
        new java.lang.String[] { "ShardNum", "RealmNum", "TokenNum", });
    // Index 3.
    internal_static_proto_AccountID_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // Five names. Under the positional rule every oneof name follows all field names, so when
    // fields or oneofs are added, the tail of this array is where the new name has to go.
    internal_static_proto_AccountID_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_AccountID_descriptor,
        new java.lang.String[] { "ShardNum", "RealmNum", "AccountNum", "Alias", "Account", });
    // Index 4.
    internal_static_proto_NftID_descriptor =
      getDescriptor().getMessageTypes().get(4);
    // Names are used exactly as written, so TokenID leads the library to look for getTokenID.
    // Changing the case of a name here changes which method is looked up, and a name with no
    // matching method fails when the table is first initialized.
    internal_static_proto_NftID_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_NftID_descriptor,
        new java.lang.String[] { "TokenID", "SerialNumber", });
    // Index 5.
    internal_static_proto_FileID_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_proto_FileID_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_FileID_descriptor,
        new java.lang.String[] { "ShardNum", "RealmNum", "FileNum", });
    // Index 6.
    internal_static_proto_ContractID_descriptor =
      getDescriptor().getMessageTypes().get(6);
    // Five names, the same count as the table for index 3. As there, only the positional rule
    // decides which entries belong to fields and which to oneofs.
    internal_static_proto_ContractID_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ContractID_descriptor,
        new java.lang.String[] { "ShardNum", "RealmNum", "ContractNum", "EvmAddress", "Contract", });
    // Index 7, with the three-name shape shared with indices 2, 5 and 8.
    internal_static_proto_TopicID_descriptor =
      getDescriptor().getMessageTypes().get(7);
    internal_static_proto_TopicID_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TopicID_descriptor,
        new java.lang.String[] { "ShardNum", "RealmNum", "TopicNum", });
    // Index 8, the last of the four tables that start with ShardNum and RealmNum followed by one
    // numbered name.
    internal_static_proto_ScheduleID_descriptor =
      getDescriptor().getMessageTypes().get(8);
    internal_static_proto_ScheduleID_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ScheduleID_descriptor,
        new java.lang.String[] { "ShardNum", "RealmNum", "ScheduleNum", });
    // Index 9.
    internal_static_proto_TransactionID_descriptor =
      getDescriptor().getMessageTypes().get(9);
    // Four names. A single-valued message field gets getX, setX, hasX and getXBuilder style
    // accessors from one name, so each entry here covers a whole family of methods.
    internal_static_proto_TransactionID_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TransactionID_descriptor,
        new java.lang.String[] { "TransactionValidStart", "AccountID", "Scheduled", "Nonce", });
    // Index 10.
    internal_static_proto_AccountAmount_descriptor =
      getDescriptor().getMessageTypes().get(10);
    // Three names. Multi-word names such as IsApproval are already joined and capitalized, which
    // is the form the library appends to get and set.
    internal_static_proto_AccountAmount_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_AccountAmount_descriptor,
        new java.lang.String[] { "AccountID", "Amount", "IsApproval", });
    // Index 11.
    internal_static_proto_TransferList_descriptor =
      getDescriptor().getMessageTypes().get(11);
    // One name. For a repeated field the library derives list-style accessors from that same name,
    // such as getAccountAmountsList, getAccountAmountsCount and addAccountAmounts, so no separate
    // entries are needed.
    internal_static_proto_TransferList_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TransferList_descriptor,
        new java.lang.String[] { "AccountAmounts", });
    // Index 12.
    internal_static_proto_NftTransfer_descriptor =
      getDescriptor().getMessageTypes().get(12);
    // Four names, matched positionally like every other table, so their order must follow the
    // field order in the descriptor and not alphabetical or any other order.
    internal_static_proto_NftTransfer_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_NftTransfer_descriptor,
        new java.lang.String[] { "SenderAccountID", "ReceiverAccountID", "SerialNumber", "IsApproval", });
    // Index 13.
    internal_static_proto_TokenTransferList_descriptor =
      getDescriptor().getMessageTypes().get(13);
    // Four names. The library reads whether each field is single, repeated or a message type from
    // the descriptor, not from these names, and picks the accessor pattern accordingly.
    internal_static_proto_TokenTransferList_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TokenTransferList_descriptor,
        new java.lang.String[] { "Token", "Transfers", "NftTransfers", "ExpectedDecimals", });
    // Index 14.
    internal_static_proto_Fraction_descriptor =
      getDescriptor().getMessageTypes().get(14);
    // Two names, giving base names Numerator and Denominator for the message's two reflective
    // accessor families.
    internal_static_proto_Fraction_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_Fraction_descriptor,
        new java.lang.String[] { "Numerator", "Denominator", });
    // Index 15.
    internal_static_proto_Key_descriptor =
      getDescriptor().getMessageTypes().get(15);
    // Nine names. Entries such as RSA3072, ECDSA384 and ECDSASecp256K1 are stored already
    // camel-cased, so the accessors looked up are getRSA3072 and so on, exactly as spelled here.
    internal_static_proto_Key_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_Key_descriptor,
        new java.lang.String[] { "ContractID", "Ed25519", "RSA3072", "ECDSA384", "ThresholdKey", "KeyList", "ECDSASecp256K1", "DelegatableContractId", "Key", });
    // Index 16.
    internal_static_proto_ThresholdKey_descriptor =
      getDescriptor().getMessageTypes().get(16);
    // Two names, Threshold and Keys, matched to this message's fields in declaration order.
    internal_static_proto_ThresholdKey_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ThresholdKey_descriptor,
        new java.lang.String[] { "Threshold", "Keys", });
    // Index 17.
    internal_static_proto_KeyList_descriptor =
      getDescriptor().getMessageTypes().get(17);
    // One name. The same base name Keys appears in the table for index 16; each table resolves it
    // only against its own message class, so a repeated name across tables never conflicts.
    internal_static_proto_KeyList_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_KeyList_descriptor,
        new java.lang.String[] { "Keys", });
    // Index 18.
    internal_static_proto_Signature_descriptor =
      getDescriptor().getMessageTypes().get(18);
    // Seven names, the last of which lies past the field names under the positional rule; adding a
    // field means inserting its name before any oneof names, not appending it.
    internal_static_proto_Signature_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_Signature_descriptor,
        new java.lang.String[] { "Contract", "Ed25519", "RSA3072", "ECDSA384", "ThresholdSignature", "SignatureList", "Signature", });
    // Index 19.
    internal_static_proto_ThresholdSignature_descriptor =
      getDescriptor().getMessageTypes().get(19);
    // One name, Sigs, also used by the table for index 20; the two resolve against different
    // message classes.
    internal_static_proto_ThresholdSignature_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ThresholdSignature_descriptor,
        new java.lang.String[] { "Sigs", });
    // Index 20.
    internal_static_proto_SignatureList_descriptor =
      getDescriptor().getMessageTypes().get(20);
    internal_static_proto_SignatureList_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_SignatureList_descriptor,
        new java.lang.String[] { "Sigs", });
    // Index 21.
    internal_static_proto_SignaturePair_descriptor =
      getDescriptor().getMessageTypes().get(21);
    // Seven names, the same count as the table for index 18. Both include Contract, Ed25519,
    // RSA3072 and ECDSA384, each resolved against its own message class.
    internal_static_proto_SignaturePair_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_SignaturePair_descriptor,
        new java.lang.String[] { "PubKeyPrefix", "Contract", "Ed25519", "RSA3072", "ECDSA384", "ECDSASecp256K1", "Signature", });
    // Index 22.
    internal_static_proto_SignatureMap_descriptor =
      getDescriptor().getMessageTypes().get(22);
    internal_static_proto_SignatureMap_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_SignatureMap_descriptor,
        new java.lang.String[] { "SigPair", });
    // Index 23.
    internal_static_proto_FeeComponents_descriptor =
      getDescriptor().getMessageTypes().get(23);
    // Eleven names, the most of any table in this file. Because matching is positional, inserting
    // a name anywhere except at its field's position shifts every later name onto the wrong field
    // or leaves too few names for the oneofs.
    internal_static_proto_FeeComponents_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_FeeComponents_descriptor,
        new java.lang.String[] { "Min", "Max", "Constant", "Bpt", "Vpt", "Rbh", "Sbh", "Gas", "Tv", "Bpr", "Sbpr", });
    // Index 24.
    internal_static_proto_TransactionFeeSchedule_descriptor =
      getDescriptor().getMessageTypes().get(24);
    internal_static_proto_TransactionFeeSchedule_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TransactionFeeSchedule_descriptor,
        new java.lang.String[] { "EvnoviaFunctionality", "FeeData", "Fees", });
    // Index 25.
    internal_static_proto_FeeData_descriptor =
      getDescriptor().getMessageTypes().get(25);
    // Four names. Nodedata, Networkdata and Servicedata keep only a leading capital, so the
    // methods looked up are getNodedata and so on, not a differently capitalized form.
    internal_static_proto_FeeData_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_FeeData_descriptor,
        new java.lang.String[] { "Nodedata", "Networkdata", "Servicedata", "SubType", });
    // Index 26.
    internal_static_proto_FeeSchedule_descriptor =
      getDescriptor().getMessageTypes().get(26);
    internal_static_proto_FeeSchedule_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_FeeSchedule_descriptor,
        new java.lang.String[] { "TransactionFeeSchedule", "ExpiryTime", });
    // Index 27.
    internal_static_proto_CurrentAndNextFeeSchedule_descriptor =
      getDescriptor().getMessageTypes().get(27);
    internal_static_proto_CurrentAndNextFeeSchedule_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_CurrentAndNextFeeSchedule_descriptor,
        new java.lang.String[] { "CurrentFeeSchedule", "NextFeeSchedule", });
    // Index 28.
    internal_static_proto_ServiceEndpoint_descriptor =
      getDescriptor().getMessageTypes().get(28);
    // Three names. DomainName is the joined form, so the lookup targets getDomainName.
    internal_static_proto_ServiceEndpoint_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ServiceEndpoint_descriptor,
        new java.lang.String[] { "IpAddressV4", "Port", "DomainName", });
    // Index 29.
    internal_static_proto_NodeAddress_descriptor =
      getDescriptor().getMessageTypes().get(29);
    // Ten names, second in length only to the table for index 23. Their order must match the
    // descriptor's field order one for one.
    internal_static_proto_NodeAddress_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_NodeAddress_descriptor,
        new java.lang.String[] { "IpAddress", "Portno", "Memo", "RSAPubKey", "NodeId", "NodeAccountId", "NodeCertHash", "ServiceEndpoint", "Description", "Stake", });
    // Index 30.
    internal_static_proto_NodeAddressBook_descriptor =
      getDescriptor().getMessageTypes().get(30);
    internal_static_proto_NodeAddressBook_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_NodeAddressBook_descriptor,
        new java.lang.String[] { "NodeAddress", });
    // Index 31.
    internal_static_proto_SemanticVersion_descriptor =
      getDescriptor().getMessageTypes().get(31);
    // Five names, one accessor base per entry in the same order as the message's fields.
    internal_static_proto_SemanticVersion_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_SemanticVersion_descriptor,
        new java.lang.String[] { "Major", "Minor", "Patch", "Pre", "Build", });
    // Index 32.
    internal_static_proto_Setting_descriptor =
      getDescriptor().getMessageTypes().get(32);
    internal_static_proto_Setting_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_Setting_descriptor,
        new java.lang.String[] { "Name", "Value", "Data", });
    // Index 33.
    internal_static_proto_ServicesConfigurationList_descriptor =
      getDescriptor().getMessageTypes().get(33);
    internal_static_proto_ServicesConfigurationList_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ServicesConfigurationList_descriptor,
        new java.lang.String[] { "NameValue", });
    // Index 34.
    internal_static_proto_TokenRelationship_descriptor =
      getDescriptor().getMessageTypes().get(34);
    // Seven names. Like every table here, its accessors are resolved on first use, so a mismatch
    // between these names and the message's methods surfaces only when that message is first used
    // through reflection.
    internal_static_proto_TokenRelationship_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TokenRelationship_descriptor,
        new java.lang.String[] { "TokenId", "Symbol", "Balance", "KycStatus", "FreezeStatus", "Decimals", "AutomaticAssociation", });
    // Index 35.
    internal_static_proto_TokenBalance_descriptor =
      getDescriptor().getMessageTypes().get(35);
    internal_static_proto_TokenBalance_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TokenBalance_descriptor,
        new java.lang.String[] { "TokenId", "Balance", "Decimals", });
    // Index 36.
    internal_static_proto_TokenBalances_descriptor =
      getDescriptor().getMessageTypes().get(36);
    internal_static_proto_TokenBalances_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TokenBalances_descriptor,
        new java.lang.String[] { "TokenBalances", });
    // Index 37.
    internal_static_proto_TokenAssociation_descriptor =
      getDescriptor().getMessageTypes().get(37);
    internal_static_proto_TokenAssociation_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TokenAssociation_descriptor,
        new java.lang.String[] { "TokenId", "AccountId", });
    // Index 38.
    internal_static_proto_StakingInfo_descriptor =
      getDescriptor().getMessageTypes().get(38);
    // Seven names. As with the other tables that carry extra trailing names, entries past the
    // field count are read as oneof names.
    internal_static_proto_StakingInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_StakingInfo_descriptor,
        new java.lang.String[] { "DeclineReward", "StakePeriodStart", "PendingReward", "StakedToMe", "StakedAccountId", "StakedNodeId", "StakedId", });
    // Index 39.
    internal_static_proto_PendingAirdropId_descriptor =
      getDescriptor().getMessageTypes().get(39);
    internal_static_proto_PendingAirdropId_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_PendingAirdropId_descriptor,
        new java.lang.String[] { "SenderId", "ReceiverId", "FungibleTokenType", "NonFungibleToken", "TokenReference", });
    // Index 40, the highest index used. If the parsed data held fewer than forty-one messages, get
    // would throw IndexOutOfBoundsException here and class initialization would fail.
    internal_static_proto_PendingAirdropValue_descriptor =
      getDescriptor().getMessageTypes().get(40);
    // One name, completing the forty-one descriptor and table pairs declared at the top of the
    // class.
    internal_static_proto_PendingAirdropValue_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_PendingAirdropValue_descriptor,
        new java.lang.String[] { "Amount", });
    // Runs after every descriptor and table has been stored. It resolves the feature settings of
    // each descriptor in the file up front, so later reads find them already fixed instead of
    // computing and storing them on demand.
    descriptor.resolveAllFeaturesImmutable();
    // These two calls return the same descriptors that were already linked into the parse above.
    // They keep both dependency classes initialized before this initializer completes.
    com.evretor.api.proto.java.TimestampOuterClass.getDescriptor();
    com.google.protobuf.WrappersProto.getDescriptor();
  }
}
