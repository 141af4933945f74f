/*
 * Builds, once at class load, the protobuf file descriptor for the network execution-time query
 * and response messages and exposes it to their generated message classes. The static initializer
 * checks the runtime version, parses the embedded serialized descriptor against the descriptors of
 * three imported files, then picks out the two message types by index and builds a reflection
 * accessor table for each. The message classes read the package-private descriptor and
 * accessor-table fields, which the JVM sets before any static member of this class is used.
 * Extension registration does nothing here.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

// Protobuf Java Version: 4.34.1
public final class NetworkGetExecutionTime extends GeneratedFile {
  private NetworkGetExecutionTime() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast selects the lite overload; without it this call would resolve to this same method
    // and recurse.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  static final Descriptors.Descriptor
    internal_static_proto_NetworkGetExecutionTimeQuery_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_proto_NetworkGetExecutionTimeQuery_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_proto_NetworkGetExecutionTimeResponse_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_proto_NetworkGetExecutionTimeResponse_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    // Throws during class initialization if the linked protobuf runtime cannot run code generated
    // for this version, before any descriptor is parsed.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "NetworkGetExecutionTime");
    String[] descriptorData = {
      "\n)services/network_get_execution_time.p" +
      "roto\022\005proto\032\032services/basic_types.proto\032" +
      "\033services/query_header.proto\032\036services/" +
      "response_header.proto\"u\n\034NetworkGetExecu" +
      "tionTimeQuery\022\"\n\006header\030\001 \001(\0132\022.proto.Qu" +
      "eryHeader\022-\n\017transaction_ids\030\002 \003(\0132\024.prot" +
      "o.TransactionID:\002\030\001\"e\n\037NetworkGetExecuti" +
      "onTimeResponse\022%\n\006header\030\001 \001(\0132\025.proto.Re" +
      "sponseHeader\022\027\n\017execution_times\030\002 \003(\004:\002\030" +
      "\001B&\n\"com.evretor.api.proto.javaP\001" +
      "b\006proto3"
    };
    // The dependency array must supply every imported file so references to the header and
    // transaction ID types resolve; building fails if one is absent.
    descriptor =
      Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
          new Descriptors.FileDescriptor[] {
            com.evretor.api.proto.java.BasicTypes.getDescriptor(),
            com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor(),
            com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor(),
          });
    // Message indexes follow declaration order in the serialized descriptor: the query is type 0
    // and the response is type 1.
    internal_static_proto_NetworkGetExecutionTimeQuery_descriptor =
      getDescriptor().getMessageType(0);
    // Camel-cased field names, in field order, from which the accessor table finds the generated
    // getters and setters by reflection.
    internal_static_proto_NetworkGetExecutionTimeQuery_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_NetworkGetExecutionTimeQuery_descriptor,
        new String[] { "Header", "TransactionIds", });
    internal_static_proto_NetworkGetExecutionTimeResponse_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_proto_NetworkGetExecutionTimeResponse_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_NetworkGetExecutionTimeResponse_descriptor,
        new String[] { "Header", "ExecutionTimes", });
    // Runs last so feature settings are resolved and frozen after both accessor tables exist.
    descriptor.resolveAllFeaturesImmutable();
    // Touches each dependency descriptor so those outer classes are initialized alongside this
    // one.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
