/*
 * Builds, at class load, one protobuf file descriptor for two messages: a local contract call
 * query and its response. The query carries a header, contract ID, gas, function parameters, a max
 * result size and a sender ID. The response carries a header and a function result. A runtime
 * version check in the first static block runs before the second block parses the serialized
 * descriptor. That parse resolves against four dependency descriptors, then fills two message
 * descriptors and two accessor tables that code in this package reads through the package-private
 * fields. getDescriptor returns the finished file descriptor to other files that import this one.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class ContractCallLocal extends GeneratedFile {
  private ContractCallLocal() {}
  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "ContractCallLocal");
  }
  static final Descriptors.Descriptor
    internal_static_proto_ContractCallLocalQuery_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_proto_ContractCallLocalQuery_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_proto_ContractCallLocalResponse_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_proto_ContractCallLocalResponse_fieldAccessorTable;

  private static final Descriptors.FileDescriptor descriptor;
  static {
    String[] descriptorData = {
      "\n\"services/contract_call_local.proto\022\005proto\032" +
      "\032services/basic_types.proto\032\035services/co" +
      "ntract_types.proto\032\033services/query_header" +
      ".proto\032\036services/response_header.proto\"\314\001" +
      "\n\026ContractCallLocalQuery\022\"\n\006header\030\001 \001(\013" +
      "2\022.proto.QueryHeader\022%\n\ncontractID\030\002 \001(\013" +
      "2\021.proto.ContractID\022\013\n\003gas\030\003 \001(\003\022\032\n\022func" +
      "tionParameters\030\004 \001(\014\022\031\n\rmaxResultSize\030\005 " +
      "\001(\003B\002\030\001\022#\n\tsender_id\030\006 \001(\0132\020.proto.Accou" +
      "ntID\"y\n\031ContractCallLocalResponse\022%\n\006head" +
      "er\030\001 \001(\0132\025.proto.ResponseHeader\0225\n\016funct" +
      "ionResult\030\002 \001(\0132\035.proto.ContractFunction" +
      "ResultB&\n\"com.evretor.api.proto." +
      "javaP\001b\006proto3" };
    // Every dependency listed here is initialized before parsing, and a type named in this file
    // but missing from the array would make the build fail.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.ContractTypes.getDescriptor(),
          com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor(),
        });
    // The message indexes follow declaration order in the parsed file, so 0 is the query and 1 is
    // the response; reordering the messages would swap these fields.
    internal_static_proto_ContractCallLocalQuery_descriptor =
      getDescriptor().getMessageType(0);
    // Six names for the query's six fields, in field order; a name that does not match a field
    // would break reflective access to that field.
    internal_static_proto_ContractCallLocalQuery_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ContractCallLocalQuery_descriptor,
        new String[] { "Header", "ContractID", "Gas", "FunctionParameters", "MaxResultSize", "SenderId", });
    // Uses index 1, the second message declared in the parsed file.
    internal_static_proto_ContractCallLocalResponse_descriptor =
      getDescriptor().getMessageType(1);
    // Two names because the response declares only a header and a function result.
    internal_static_proto_ContractCallLocalResponse_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ContractCallLocalResponse_descriptor,
        new String[] { "Header", "FunctionResult", });
    // Features are resolved only after both accessor tables are built, so no caller of
    // getDescriptor sees a partly set up descriptor.
    descriptor.resolveAllFeaturesImmutable();
    // These calls only touch each dependency's descriptor again after the build; they return
    // values that are ignored.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.ContractTypes.getDescriptor();
    com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor();
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // Casts so the call picks the lite overload, which is empty, so no extensions are added.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
}
