/*
 * Builds the descriptor of a single message type whose accessor names are
 * ScheduledTransactionBody, Memo, AdminKey, PayerAccountID, ExpirationTime and WaitForExpiry. It
 * follows the same order as the other descriptor holders: version check, parse, link, take message
 * type 0, build the accessor table, resolve features. Its dependency array includes
 * SchedulableTransactionBodyOuterClass, so first use of this class also initializes that class
 * and, through it, every dependency that class lists.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class ScheduleCreate extends GeneratedFile {
  private ScheduleCreate() {}
  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 0,
      /* suffix= */ "",
      "ScheduleCreate");
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ScheduleCreateTransactionBody_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ScheduleCreateTransactionBody_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\n\036services/schedule_create.proto\022\005proto\032\032services/basic_types.proto\032\030s" +
      "ervices/timestamp.proto\032+services/schedulable_transaction_body.proto\"\376" +
      "\001\n\035ScheduleCreateTransactionBody\022C\n\030scheduledTransaction" +
      "Body\030\001 \001(\0132!.proto.SchedulableTransactionBody\022\014\n\004memo\030\002 " +
      "\001(\t\022\034\n\010adminKey\030\003 \001(\0132\n.proto.Key\022(\n\016payerAc" +
      "countID\030\004 \001(\0132\020.proto.AccountID\022)\n\017expirat" +
      "ion_time\030\005 \001(\0132\020.proto.Timestamp\022\027\n\017wait_f" +
      "or_expiry\030\r" +
      " \001(\010B&\n\"com.evretor.api.proto.j" +
      "avaP\001b\006proto3"
    };
    // Three dependencies are linked. Because SchedulableTransactionBodyOuterClass's descriptor is
    // requested here, a failure while building that larger file also surfaces as a failure to
    // initialize this class.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.TimestampOuterClass.getDescriptor(),
          com.evretor.api.proto.java.SchedulableTransactionBodyOuterClass.getDescriptor(),
        });
    internal_static_proto_ScheduleCreateTransactionBody_descriptor =
      getDescriptor().getMessageType(0);
    // Six names, matched by position against the message's fields and then its oneofs, as in the
    // other holders; "ScheduledTransactionBody" binds to the first field.
    internal_static_proto_ScheduleCreateTransactionBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ScheduleCreateTransactionBody_descriptor,
        new java.lang.String[] { "ScheduledTransactionBody", "Memo", "AdminKey", "PayerAccountID", "ExpirationTime", "WaitForExpiry", });
    // Runs after linking, so features resolve over the complete file.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.TimestampOuterClass.getDescriptor();
    com.evretor.api.proto.java.SchedulableTransactionBodyOuterClass.getDescriptor();
  }

}
