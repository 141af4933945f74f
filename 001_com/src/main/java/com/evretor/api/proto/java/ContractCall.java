/*
 * Builds the protobuf file descriptor for a contract call message once, when the class is first
 * loaded, and returns it from getDescriptor. The message carries a contract ID, gas, amount and
 * function parameters. The first static block checks the protobuf runtime against the version
 * numbers given here. The second block parses the serialized descriptor, resolving it against the
 * BasicTypes descriptor, and derives the message descriptor and reflection accessor table from it.
 * Java runs static blocks in textual order, so the check always happens before the build.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class ContractCall extends GeneratedFile {
  private ContractCall() {}
  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "ContractCall");
  }
  static final Descriptors.Descriptor
    internal_static_proto_ContractCallTransactionBody_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_proto_ContractCallTransactionBody_fieldAccessorTable;

  private static final Descriptors.FileDescriptor descriptor;
  static {
    String[] descriptorData = {
      "\n\034services/contract_call.proto\022\005proto\032\032s" +
      "ervices/basic_types.proto\"}\n\033ContractCal" +
      "lTransactionBody\022%\n\ncontractID\030\001 \001(\0132\021." +
      "proto.ContractID\022\013\n\003gas\030\002 \001(\003\022\016\n\006amount\030" +
      "\003 \001(\003\022\032\n\022functionParameters\030\004 \001(\fB&\n\"com" +
      ".evretor.api.proto.javaP\001b\006proto3" };
    // The dependency array must supply every file this descriptor imports so field types such as
    // the contract ID can be resolved; calling BasicTypes here also initializes that class first.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
        });
    // Index 0 selects the first message type declared in the parsed file.
    internal_static_proto_ContractCallTransactionBody_descriptor =
      getDescriptor().getMessageType(0);
    // The accessor table finds reflection accessors by these names, so their order and spelling
    // must follow the message's fields.
    internal_static_proto_ContractCallTransactionBody_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ContractCallTransactionBody_descriptor,
        new String[] { "ContractID", "Gas", "Amount", "FunctionParameters", });
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // Both overloads end in the lite one, whose body is empty, so registration changes neither
    // registry.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
}
