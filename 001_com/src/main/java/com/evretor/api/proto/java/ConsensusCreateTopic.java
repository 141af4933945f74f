/*
 * Builds the protobuf file descriptor that holds ConsensusCreateTopicTransactionBody when the
 * class loads, linking it against three dependency descriptors: BasicTypes, CustomFees and
 * DurationOuterClass. After the build, message type 0 is looked up and paired with an accessor
 * table of eight field names, and both are kept in package-private statics for the message class
 * to use. Registering extensions has no effect because the Lite overload is empty.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class ConsensusCreateTopic extends GeneratedFile {
  private ConsensusCreateTopic() {}
  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "ConsensusCreateTopic");
  }
  static final Descriptors.Descriptor
    internal_static_proto_ConsensusCreateTopicTransactionBody_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_proto_ConsensusCreateTopicTransactionBody_fieldAccessorTable;

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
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
      "\n%services/consensus_create_topic.proto\022" +
      "\005proto\032\032services/basic_types.proto\032\032servi" +
      "ces/custom_fees.proto\032\027services/duration." +
      "proto\"\301\002\n#ConsensusCreateTopicTransaction" +
      "Body\022\014\n\004memo\030\001 \001(\t\022\034\n\010adminKey\030\002 \001(\0132\n.p" +
      "roto.Key\022\035\n\tsubmitKey\030\003 \001(\0132\n.proto.Key\022" +
      "(\n\017autoRenewPeriod\030\006 \001(\0132\017.proto.Duratio" +
      "n\022*\n\020autoRenewAccount\030\007 \001(\0132\020.proto.Acco" +
      "untID\022$\n\020fee_schedule_key\030\010 \001(\0132\n.proto." +
      "Key\022\'\n\023fee_exempt_key_list\030\t \003(\0132\n.proto" +
      ".Key\022*\n\013custom_fees\030\n \003(\0132\025.proto.FixedC" +
      "ustomFeeB&\n\"com.evretor.api.prot" +
      "o.javaP\001b\006proto3"
    };
    // The getDescriptor calls in this array force the three dependency classes to initialize
    // before this descriptor is linked against them.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.CustomFees.getDescriptor(),
          com.evretor.api.proto.java.DurationOuterClass.getDescriptor(),
        });
    internal_static_proto_ConsensusCreateTopicTransactionBody_descriptor =
      getDescriptor().getMessageType(0);
    // Each name is paired with the descriptor field at the same index, so "Memo" goes with field 0
    // and "CustomFees" with field 7; a name inserted out of place would shift every later pairing.
    internal_static_proto_ConsensusCreateTopicTransactionBody_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ConsensusCreateTopicTransactionBody_descriptor,
        new String[] { "Memo", "AdminKey", "SubmitKey", "AutoRenewPeriod", "AutoRenewAccount", "FeeScheduleKey", "FeeExemptKeyList", "CustomFees", });
    // Resolves and freezes the features of the built descriptor and its nested types, so it needs
    // the finished descriptor from the build above.
    descriptor.resolveAllFeaturesImmutable();
    // These calls discard their results; they only repeat the dependency access already done for
    // the array above.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.CustomFees.getDescriptor();
    com.evretor.api.proto.java.DurationOuterClass.getDescriptor();
  }
}
