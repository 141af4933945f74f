/*
 * Creates the protobuf file descriptor for ConsensusDeleteTopicTransactionBody at class load, with
 * a single accessor name, TopicID, and links it to the BasicTypes descriptor. The version check,
 * the build, the message lookup and the feature resolution run in that order inside static
 * initializers.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class ConsensusDeleteTopic extends GeneratedFile {
  private ConsensusDeleteTopic() {}
  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "ConsensusDeleteTopic");
  }
  static final Descriptors.Descriptor
    internal_static_proto_ConsensusDeleteTopicTransactionBody_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_proto_ConsensusDeleteTopicTransactionBody_fieldAccessorTable;

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast only selects the other overload, which does nothing, so either call leaves the
    // registry unchanged.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final Descriptors.FileDescriptor descriptor;
  static {
    String[] descriptorData = {
      "\n%services/consensus_delete_topic.proto\022" +
      "\005proto\032\032services/basic_types.proto\"F\n#Con" +
      "sensusDeleteTopicTransactionBody\022\037\n\007topic" +
      "ID\030\001 \001(\0132\016.proto.TopicIDB&\n\"com.hederahas" +
      "hgraph.api.proto.javaP\001b\006proto3"
    };
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
        });
    // Index 0 selects the first message type in the descriptor, and the accessor table below is
    // tied to whatever message this returns.
    internal_static_proto_ConsensusDeleteTopicTransactionBody_descriptor =
      getDescriptor().getMessageType(0);
    // A one-element table: its single name is matched to field index 0 of that message.
    internal_static_proto_ConsensusDeleteTopicTransactionBody_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ConsensusDeleteTopicTransactionBody_descriptor,
        new String[] { "TopicID", });
    descriptor.resolveAllFeaturesImmutable();
    // The result is discarded; the call only touches BasicTypes, whose descriptor was already
    // obtained for the dependency array.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
  }
}
