/*
 * Holds the protobuf file descriptor for an address book service whose three calls each take a
 * proto.Transaction and return a proto.TransactionResponse. The static initializer builds the
 * descriptor once from embedded serialized data, linked against four message-file descriptors, and
 * getDescriptor returns that single instance.
 */
package com.evretor.service.proto.java;

public final class AddressBookServiceOuterClass {
  private AddressBookServiceOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // ExtensionRegistry extends ExtensionRegistryLite, so this cast only forwards to the empty
    // lite overload and registers nothing.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned once in the static block below, which runs during class initialization, so
   * getDescriptor never sees it unset.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\032address_book_service.proto\022\005proto\032\013quer" +
      "y.proto\032\016response.proto\032\032transaction_resp" +
      "onse.proto\032\021transaction.proto2\316\001\n\022Address" +
      "BookService\022<\n\ncreateNode\022\022.proto.Transa" +
      "ction\032\032.proto.TransactionResponse\022<\n\ndele" +
      "teNode\022\022.proto.Transaction\032\032.proto.Transa" +
      "ctionResponse\022<\n\nupdateNode\022\022.proto.Tran" +
      "saction\032\032.proto.TransactionResponseB(\n&co" +
      "m.evretor.service.proto.javab\006pr" +
      "oto3"
    };
    // Type names referenced in the serialized data, such as proto.Transaction, are resolved
    // against these dependency descriptors, so each referenced file must appear here.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.QueryOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ResponseOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TransactionOuterClass.getDescriptor(),
        });
    // The returned values are discarded; the calls only make sure each dependency class is
    // initialized.
    com.evretor.api.proto.java.QueryOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionOuterClass.getDescriptor();
  }
}
