/*
 * Holds the protobuf file descriptor for a schedule service. Its methods createSchedule,
 * signSchedule and deleteSchedule take a Transaction and return a TransactionResponse, and
 * getScheduleInfo takes a Query and returns a Response. The first static block validates the
 * runtime version; the second builds the descriptor from the embedded data and the four dependency
 * descriptors. getDescriptor returns that single shared object.
 */
package com.evretor.service.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class ScheduleServiceOuterClass extends GeneratedFile {

  /**
   * Hidden constructor; the class is used only through its static members.
   */
  private ScheduleServiceOuterClass() {}

  static {
     // Runs before the descriptor is built. An incompatible runtime throws here and stops class
     // loading.
     RuntimeVersion.validateProtobufGencodeVersion(
       RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 34,
       /* patch= */ 1,
       /* suffix= */ "",
       "ScheduleServiceOuterClass");
  }

  /**
   * Empty body, so the registry is not modified.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast makes the call bind to the lite overload rather than back to this one.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    // The joined string is one serialized description; splitting it across literals does not
    // change its content.
    String[] descriptorData = {
      "\n\037services/schedule_service.proto\022\005proto" +
      "\032\024services/query.proto\032\027services/respons" +
      "e.proto\032#services/transaction_response.p" +
      "roto\032\032services/transaction.proto2\207\002\n\017Sch" +
      "eduleService\022@\n\016createSchedule\022\022.proto.Tr" +
      "ansaction\032\032.proto.TransactionResponse\022>\n\014" +
      "signSchedule\022\022.proto.Transaction\032\032.proto." +
      "TransactionResponse\022@\n\016deleteSchedule\022\022.p" +
      "roto.Transaction\032\032.proto.TransactionResp" +
      "onse\0220\n\017getScheduleInfo\022\014.proto.Query\032\017.p" +
      "roto.ResponseB(\n&com.evretor.serv" +
      "ice.proto.javab\006proto3"
    };
    // Requests each dependency descriptor first, which initializes those classes before this file
    // is linked against them.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.QueryOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ResponseOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TransactionOuterClass.getDescriptor(),
        });
    // Resolves feature settings for all elements now rather than on first use.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.QueryOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionOuterClass.getDescriptor();
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the descriptor created during class initialization.
    return descriptor;
  }

  // @@protoc_insertion_point(outer_class_scope)
}
