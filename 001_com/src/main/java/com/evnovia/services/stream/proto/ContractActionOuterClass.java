/*
 * Builds the protobuf file descriptor for two message types at class initialization and stores a
 * descriptor and a reflection accessor table for each in static fields. The static block validates
 * the runtime version and parses the embedded descriptor against the single basic-types descriptor
 * it depends on. It then selects messages 0 and 1 by index and builds a table for each, in that
 * order. The second table needs more names than the other because it also covers oneof groups.
 */
package com.evnovia.services.stream.proto;

import com.google.protobuf.GeneratedFile;

public final class ContractActionOuterClass extends GeneratedFile {
  private ContractActionOuterClass() {}
  /**
   * The body is empty, so this registers nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // Without the cast, overload resolution would pick this same method and recurse; the cast
    // routes the call to the lite overload instead.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ContractActions_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ContractActions_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ContractAction_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ContractAction_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Runs first, so a mismatched protobuf runtime stops class initialization before the
    // descriptor is built.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */ 4, /* minor= */ 34, /* patch= */ 1, /* suffix= */ "", "ContractActionOuterClass");
    java.lang.String[] descriptorData = {
      "\n\035streams/contract_action.proto\022\005proto\032\032s" +
      "ervices/basic_types.proto\"B\n\017ContractAct" +
      "ions\022/\n\020contract_actions\030\001 \003(\0132\025.proto.Co" +
      "ntractAction\"\200\004\n\016ContractAction\022,\n\tcall_" +
      "type\030\001 \001(\0162\031.proto.ContractActionType\022+\n" +
      "\017calling_account\030\002 \001(\0132\020.proto.AccountID" +
      "H\000\022-\n\020calling_contract\030\003 \001(\0132\021.proto.Cont" +
      "ractIDH\000\022\013\n\003gas\030\004 \001(\003\022\r\n\005input\030\005 \001(\014\022-\n\021r" +
      "ecipient_account\030\006 \001(\0132\020.proto.AccountID" +
      "H\001\022/\n\022recipient_contract\030\007 \001(\0132\021.proto.Co" +
      "ntractIDH\001\022\032\n\020targeted_address\030\010 \001(\014H\001\022\r" +
      "\n\005value\030\t \001(\003\022\020\n\010gas_used\030\n \001(\003\022\020\n\006output" +
      "\030\013 \001(\014H\002\022\027\n\rrevert_reason\030\014 \001(\014H\002\022\017\n\005erro" +
      "r\030\r \001(\014H\002\022\022\n\ncall_depth\030\016 \001(\005\0225\n\023call_op" +
      "eration_type\030\017 \001(\0162\030.proto.CallOperationT" +
      "ypeB\010\n\006callerB\013\n\trecipientB\r\n\013result_data" +
      "*U\n\022ContractActionType\022\r\n\tNO_ACTION\020\000\022\010\n" +
      "\004CALL\020\001\022\n\n\006CREATE\020\002\022\016\n\nPRECOMPILE\020\003\022\n\n\006SY" +
      "STEM\020\004*\210\001\n\021CallOperationType\022\016\n\nOP_UNKNOW" +
      "N\020\000\022\013\n\007OP_CALL\020\001\022\017\n\013OP_CALLCODE\020\002\022\023\n\017OP_D" +
      "ELEGATECALL\020\003\022\021\n\rOP_STATICCALL\020\004\022\r\n\tOP_CR" +
      "EATE\020\005\022\016\n\nOP_CREATE2\020\006B$\n com.evnovia.serv" +
      "ices.stream.protoP\001b\006proto3"
    };
    // Only one dependency is passed, and any type reference in the serialized data that it cannot
    // resolve makes the build fail.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
        });
    // Message 0 by declaration order; this index must track the serialized descriptor's order.
    internal_static_proto_ContractActions_descriptor =
      getDescriptor().getMessageType(0);
    // A single name, because this message is built with one field and no oneof group.
    internal_static_proto_ContractActions_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ContractActions_descriptor,
        new java.lang.String[] { "ContractActions", });
    internal_static_proto_ContractAction_descriptor =
      getDescriptor().getMessageType(1);
    // Eighteen names: the first fifteen map to fields in order and the last three, Caller,
    // Recipient and ResultData, to oneof groups, since the table takes field names followed by
    // oneof names. Adding a field or oneof therefore means inserting its name at the matching
    // position.
    internal_static_proto_ContractAction_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ContractAction_descriptor,
        new java.lang.String[] { "CallType", "CallingAccount", "CallingContract", "Gas", "Input", "RecipientAccount", "RecipientContract", "TargetedAddress", "Value", "GasUsed", "Output", "RevertReason", "Error", "CallDepth", "CallOperationType", "Caller", "Recipient", "ResultData", });
    // Called after both tables are built, as the final step that makes the descriptor's features
    // immutable.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
  }
}
