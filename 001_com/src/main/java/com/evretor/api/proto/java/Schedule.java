/*
 * Holds one proto.Schedule message as an immutable value: two flags, a memo string, ten singular
 * sub-messages and a repeated list of Key, plus a mutable Builder for constructing or editing it.
 * Bytes come in through PARSER. Its parsePartialFrom runs the private stream constructor, which
 * fills fields tag by tag, and writeTo and getSerializedSize walk the same fields in ascending
 * number to turn them back into bytes. Builder keeps each sub-message either as a plain value or,
 * once a nested builder is requested, inside a field builder, and buildPartial copies whichever
 * form is current into a new Schedule. The signatories list is shared copy-on-write between a
 * Builder and the messages it builds, tracked by bit 0 of bitField0_, and DEFAULT_INSTANCE is the
 * all-unset message that newBuilder starts from.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code proto.Schedule}
 */
public final  class Schedule extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:proto.Schedule)
    ScheduleOrBuilder {
  /**
   * Fixed value, so Java serialization uses this number instead of computing one from the class
   * shape.
   */
  private static final long serialVersionUID = 0L;
  // Use Schedule.newBuilder() to construct.
  private Schedule(GeneratedMessageV3.Builder<?> builder) {
    // The superclass constructor takes over the builder's unknown fields; every declared field is
    // assigned afterwards by buildPartial, directly on the new object.
    super(builder);
  }
  /**
   * Sets only the two reference fields that must not start as null; every message field stays
   * null, meaning unset, and both booleans stay false.
   */
  private Schedule() {
    memo_ = "";
    // An immutable empty list, so the default instance and any parse without field 14 share it
    // with no allocation; the parse loop swaps in its own list before the first add.
    signatories_ = java.util.Collections.emptyList();
  }

  /**
   * Base-class hook for a fresh empty instance; it returns a new Schedule, not the shared
   * DEFAULT_INSTANCE.
   */
  @Override
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new Schedule();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Set by the parsing constructor from fields it did not recognize, or taken from the builder
    // by the other constructor.
    return this.unknownFields;
  }
  private Schedule(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starts from the defaults, so any field absent from the input keeps its unset value.
    this();
    // A null registry is rejected before any byte is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0 records that signatories_ was swapped for a private ArrayList during this parse. It
    // decides whether the first Key allocates a list and whether the finally block wraps it.
    int mutable_bitField0_ = 0;
    // Collects every field this loop does not recognize, so writeTo can emit it again later.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each tag packs field number and wire type as (number << 3) | type. readTag returns 0
        // once input is exhausted, which the first case turns into the end of the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // 8 = (1 << 3) | 0, field 1 (deleted) as a varint. A second occurrence simply overwrites
          // the first.
          case 8: {

            deleted_ = input.readBool();
            break;
          }
          // 16 = (2 << 3) | 0, field 2 (executed), also a varint bool where the last occurrence
          // wins.
          case 16: {

            executed_ = input.readBool();
            break;
          }
          // 26 = (3 << 3) | 2, field 3 (memo), length-delimited. readStringRequireUtf8 fails the
          // parse on malformed UTF-8 instead of storing altered text.
          case 26: {
            String s = input.readStringRequireUtf8();

            memo_ = s;
            break;
          }
          // 34 = (4 << 3) | 2, field 4 (id). If an id was already read, the new one is merged into
          // it rather than replacing it. For example, a first id setting one field followed by a
          // second id setting another yields a single id carrying both, and the later value wins
          // where both set the same scalar.
          case 34: {
            ScheduleID.Builder subBuilder = null;
            if (id_ != null) {
              subBuilder = id_.toBuilder();
            }
            id_ = input.readMessage(ScheduleID.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(id_);
              // buildPartial keeps the merged value without an initialization check, matching how
              // the first occurrence was stored.
              id_ = subBuilder.buildPartial();
            }

            break;
          }
          // 42 = (5 << 3) | 2, field 5 (schedulerAccount), an AccountID merged into any earlier
          // occurrence the same way as id.
          case 42: {
            AccountID.Builder subBuilder = null;
            if (schedulerAccount_ != null) {
              subBuilder = schedulerAccount_.toBuilder();
            }
            schedulerAccount_ = input.readMessage(AccountID.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(schedulerAccount_);
              schedulerAccount_ = subBuilder.buildPartial();
            }

            break;
          }
          // 50 = (6 << 3) | 2, field 6 (payerAccount). It has the same AccountID type as field 5
          // but is stored separately.
          case 50: {
            AccountID.Builder subBuilder = null;
            if (payerAccount_ != null) {
              subBuilder = payerAccount_.toBuilder();
            }
            payerAccount_ = input.readMessage(AccountID.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(payerAccount_);
              payerAccount_ = subBuilder.buildPartial();
            }

            break;
          }
          // 58 = (7 << 3) | 2, field 7 (adminKey), read with Key.parser() and merged on repeat.
          case 58: {
            Key.Builder subBuilder = null;
            if (adminKey_ != null) {
              subBuilder = adminKey_.toBuilder();
            }
            adminKey_ = input.readMessage(Key.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(adminKey_);
              adminKey_ = subBuilder.buildPartial();
            }

            break;
          }
          // 66 = (8 << 3) | 2, field 8 (scheduleValidStart), a Timestamp.
          case 66: {
            Timestamp.Builder subBuilder = null;
            if (scheduleValidStart_ != null) {
              subBuilder = scheduleValidStart_.toBuilder();
            }
            scheduleValidStart_ = input.readMessage(Timestamp.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(scheduleValidStart_);
              scheduleValidStart_ = subBuilder.buildPartial();
            }

            break;
          }
          // 74 = (9 << 3) | 2, field 9 (expirationTimeProvided), a Timestamp merged on repeat like
          // the others.
          case 74: {
            Timestamp.Builder subBuilder = null;
            if (expirationTimeProvided_ != null) {
              subBuilder = expirationTimeProvided_.toBuilder();
            }
            expirationTimeProvided_ = input.readMessage(Timestamp.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(expirationTimeProvided_);
              expirationTimeProvided_ = subBuilder.buildPartial();
            }

            break;
          }
          // 82 = (10 << 3) | 2, field 10 (calculatedExpirationTime).
          case 82: {
            Timestamp.Builder subBuilder = null;
            if (calculatedExpirationTime_ != null) {
              subBuilder = calculatedExpirationTime_.toBuilder();
            }
            calculatedExpirationTime_ = input.readMessage(Timestamp.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(calculatedExpirationTime_);
              calculatedExpirationTime_ = subBuilder.buildPartial();
            }

            break;
          }
          // 90 = (11 << 3) | 2, field 11 (resolutionTime).
          case 90: {
            Timestamp.Builder subBuilder = null;
            if (resolutionTime_ != null) {
              subBuilder = resolutionTime_.toBuilder();
            }
            resolutionTime_ = input.readMessage(Timestamp.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(resolutionTime_);
              resolutionTime_ = subBuilder.buildPartial();
            }

            break;
          }
          // 98 = (12 << 3) | 2, field 12 (scheduledTransaction), a SchedulableTransactionBody.
          case 98: {
            SchedulableTransactionBody.Builder subBuilder = null;
            if (scheduledTransaction_ != null) {
              subBuilder = scheduledTransaction_.toBuilder();
            }
            scheduledTransaction_ = input.readMessage(SchedulableTransactionBody.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(scheduledTransaction_);
              scheduledTransaction_ = subBuilder.buildPartial();
            }

            break;
          }
          // 106 = (13 << 3) | 2, field 13 (originalCreateTransaction), a TransactionBody.
          case 106: {
            TransactionBody.Builder subBuilder = null;
            if (originalCreateTransaction_ != null) {
              subBuilder = originalCreateTransaction_.toBuilder();
            }
            originalCreateTransaction_ = input.readMessage(TransactionBody.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(originalCreateTransaction_);
              originalCreateTransaction_ = subBuilder.buildPartial();
            }

            break;
          }
          // 114 = (14 << 3) | 2, field 14. Each occurrence is one Key, appended in wire order and
          // never merged with earlier elements.
          case 114: {
            // Only the first Key replaces the shared empty list with a private ArrayList; later
            // Keys reuse that list.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              signatories_ = new ArrayList<Key>();
              mutable_bitField0_ |= 0x00000001;
            }
            signatories_.add(
                input.readMessage(Key.parser(), extensionRegistry));
            break;
          }
          // Any other tag goes to parseUnknownField, which keeps the field in unknownFields. This
          // includes a known number sent with another wire type, e.g. tag 10, which is field 1
          // length-delimited.
          default: {
            // A false return stops the loop, and the message then holds what was read so far.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message to the exception, so Builder.mergeFrom can still merge
      // what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure is wrapped in the protobuf exception type and also carries the
      // partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure. The list is wrapped unmodifiable only if this parse
      // allocated it; the shared empty list is left alone.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        signatories_ = java.util.Collections.unmodifiableList(signatories_);
      }
      // The unknown-field set is built here too, so even a partial message attached to an
      // exception holds a finished set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * Static descriptor held by ScheduleOuterClass, shared by message and Builder; hashCode mixes in
   * its hash.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ScheduleOuterClass.internal_static_proto_Schedule_descriptor;
  }

  /**
   * Binds the reflective field accessors to Schedule and Builder on first use; reflective calls
   * such as setField and getField go through this table.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ScheduleOuterClass.internal_static_proto_Schedule_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Schedule.class, Builder.class);
  }

  /**
   * Field-number constants; they match the case labels in the parser and the numbers passed to
   * writeTo, and hashCode mixes them in.
   */
  public static final int DELETED_FIELD_NUMBER = 1;
  /**
   * A scalar with no presence flag: it reads false both when unset and when explicitly sent as
   * false.
   */
  private boolean deleted_;
  /**
   * <code>bool deleted = 1;</code>
   */
  public boolean getDeleted() {
    return deleted_;
  }

  public static final int EXECUTED_FIELD_NUMBER = 2;
  /**
   * Like deleted_, false means both unset and explicitly false; writeTo skips it when false.
   */
  private boolean executed_;
  /**
   * <code>bool executed = 2;</code>
   */
  public boolean getExecuted() {
    return executed_;
  }

  public static final int MEMO_FIELD_NUMBER = 3;
  /**
   * Holds either a String or a UTF-8 ByteString, converted on demand by the two getters below,
   * which cache the converted form. It is volatile so a value cached by one thread is visible to
   * another.
   */
  private volatile Object memo_;
  /**
   * <code>string memo = 3;</code>
   */
  public String getMemo() {
    // The field is read once into a local, so the type check and the cast see the same object even
    // if another thread swaps the cached form.
    Object ref = memo_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      // The decoded String replaces the bytes, so the next call returns it without decoding.
      String s = bs.toStringUtf8();
      memo_ = s;
      return s;
    }
  }
  /**
   * <code>string memo = 3;</code>
   */
  public ByteString
      getMemoBytes() {
    Object ref = memo_;
    if (ref instanceof String) {
      // Encodes and caches the bytes. A later getMemo decodes them again, so alternating getMemo
      // and getMemoBytes converts on each call.
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      memo_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ID_FIELD_NUMBER = 4;
  /**
   * Null means unset; has and get together tell unset apart from a present ID whose fields are all
   * default.
   */
  private ScheduleID id_;
  /**
   * <code>.proto.ScheduleID id = 4;</code>
   */
  public boolean hasId() {
    // Presence depends only on nullness, so an id holding an empty ScheduleID still reports true.
    return id_ != null;
  }
  /**
   * <code>.proto.ScheduleID id = 4;</code>
   */
  public ScheduleID getId() {
    // Never returns null: an unset id reads as ScheduleID's default instance, so hasId is the only
    // way to tell unset from empty.
    return id_ == null ? ScheduleID.getDefaultInstance() : id_;
  }
  /**
   * <code>.proto.ScheduleID id = 4;</code>
   */
  public ScheduleIDOrBuilder getIdOrBuilder() {
    // On the immutable message, the OrBuilder view is the message itself.
    return getId();
  }

  public static final int SCHEDULER_ACCOUNT_FIELD_NUMBER = 5;
  private AccountID schedulerAccount_;
  /**
   * <code>.proto.AccountID schedulerAccount = 5;</code>
   */
  public boolean hasSchedulerAccount() {
    // True once field 5 has been parsed or set, even to a default AccountID.
    return schedulerAccount_ != null;
  }
  /**
   * <code>.proto.AccountID schedulerAccount = 5;</code>
   */
  public AccountID getSchedulerAccount() {
    // Same null-to-default rule as getId, using AccountID's default instance.
    return schedulerAccount_ == null ? AccountID.getDefaultInstance() : schedulerAccount_;
  }
  /**
   * <code>.proto.AccountID schedulerAccount = 5;</code>
   */
  public AccountIDOrBuilder getSchedulerAccountOrBuilder() {
    return getSchedulerAccount();
  }

  public static final int PAYER_ACCOUNT_FIELD_NUMBER = 6;
  private AccountID payerAccount_;
  /**
   * <code>.proto.AccountID payerAccount = 6;</code>
   */
  public boolean hasPayerAccount() {
    // Field 6 tracks its own presence, separately from schedulerAccount, though both hold
    // AccountID.
    return payerAccount_ != null;
  }
  /**
   * <code>.proto.AccountID payerAccount = 6;</code>
   */
  public AccountID getPayerAccount() {
    return payerAccount_ == null ? AccountID.getDefaultInstance() : payerAccount_;
  }
  /**
   * <code>.proto.AccountID payerAccount = 6;</code>
   */
  public AccountIDOrBuilder getPayerAccountOrBuilder() {
    return getPayerAccount();
  }

  public static final int ADMIN_KEY_FIELD_NUMBER = 7;
  private Key adminKey_;
  /**
   * <code>.proto.Key adminKey = 7;</code>
   */
  public boolean hasAdminKey() {
    return adminKey_ != null;
  }
  /**
   * <code>.proto.Key adminKey = 7;</code>
   */
  public Key getAdminKey() {
    // An unset adminKey reads as Key's default instance, which hasAdminKey reports as absent.
    return adminKey_ == null ? Key.getDefaultInstance() : adminKey_;
  }
  /**
   * <code>.proto.Key adminKey = 7;</code>
   */
  public KeyOrBuilder getAdminKeyOrBuilder() {
    return getAdminKey();
  }

  public static final int SCHEDULE_VALID_START_FIELD_NUMBER = 8;
  private Timestamp scheduleValidStart_;
  /**
   * <code>.proto.Timestamp schedule_valid_start = 8;</code>
   */
  public boolean hasScheduleValidStart() {
    // Field 8 presence; getScheduleValidStart cannot show the difference between unset and a zero
    // Timestamp.
    return scheduleValidStart_ != null;
  }
  /**
   * <code>.proto.Timestamp schedule_valid_start = 8;</code>
   */
  public Timestamp getScheduleValidStart() {
    return scheduleValidStart_ == null ? Timestamp.getDefaultInstance() : scheduleValidStart_;
  }
  /**
   * <code>.proto.Timestamp schedule_valid_start = 8;</code>
   */
  public TimestampOrBuilder getScheduleValidStartOrBuilder() {
    return getScheduleValidStart();
  }

  public static final int EXPIRATION_TIME_PROVIDED_FIELD_NUMBER = 9;
  private Timestamp expirationTimeProvided_;
  /**
   * <code>.proto.Timestamp expiration_time_provided = 9;</code>
   */
  public boolean hasExpirationTimeProvided() {
    return expirationTimeProvided_ != null;
  }
  /**
   * <code>.proto.Timestamp expiration_time_provided = 9;</code>
   */
  public Timestamp getExpirationTimeProvided() {
    // Unset reads as Timestamp's default instance; check hasExpirationTimeProvided first when
    // unset must differ from default.
    return expirationTimeProvided_ == null ? Timestamp.getDefaultInstance() : expirationTimeProvided_;
  }
  /**
   * <code>.proto.Timestamp expiration_time_provided = 9;</code>
   */
  public TimestampOrBuilder getExpirationTimeProvidedOrBuilder() {
    return getExpirationTimeProvided();
  }

  public static final int CALCULATED_EXPIRATION_TIME_FIELD_NUMBER = 10;
  private Timestamp calculatedExpirationTime_;
  /**
   * <code>.proto.Timestamp calculated_expiration_time = 10;</code>
   */
  public boolean hasCalculatedExpirationTime() {
    return calculatedExpirationTime_ != null;
  }
  /**
   * <code>.proto.Timestamp calculated_expiration_time = 10;</code>
   */
  public Timestamp getCalculatedExpirationTime() {
    // Same presence and default rules for field 10 as for the other Timestamp fields.
    return calculatedExpirationTime_ == null ? Timestamp.getDefaultInstance() : calculatedExpirationTime_;
  }
  /**
   * <code>.proto.Timestamp calculated_expiration_time = 10;</code>
   */
  public TimestampOrBuilder getCalculatedExpirationTimeOrBuilder() {
    return getCalculatedExpirationTime();
  }

  public static final int RESOLUTION_TIME_FIELD_NUMBER = 11;
  private Timestamp resolutionTime_;
  /**
   * <code>.proto.Timestamp resolution_time = 11;</code>
   */
  public boolean hasResolutionTime() {
    return resolutionTime_ != null;
  }
  /**
   * <code>.proto.Timestamp resolution_time = 11;</code>
   */
  public Timestamp getResolutionTime() {
    // Field 11, read as Timestamp's default instance when unset.
    return resolutionTime_ == null ? Timestamp.getDefaultInstance() : resolutionTime_;
  }
  /**
   * <code>.proto.Timestamp resolution_time = 11;</code>
   */
  public TimestampOrBuilder getResolutionTimeOrBuilder() {
    return getResolutionTime();
  }

  public static final int SCHEDULED_TRANSACTION_FIELD_NUMBER = 12;
  private SchedulableTransactionBody scheduledTransaction_;
  /**
   * <code>.proto.SchedulableTransactionBody scheduledTransaction = 12;</code>
   */
  public boolean hasScheduledTransaction() {
    return scheduledTransaction_ != null;
  }
  /**
   * <code>.proto.SchedulableTransactionBody scheduledTransaction = 12;</code>
   */
  public SchedulableTransactionBody getScheduledTransaction() {
    // Field 12 falls back to SchedulableTransactionBody's default instance when absent.
    return scheduledTransaction_ == null ? SchedulableTransactionBody.getDefaultInstance() : scheduledTransaction_;
  }
  /**
   * <code>.proto.SchedulableTransactionBody scheduledTransaction = 12;</code>
   */
  public SchedulableTransactionBodyOrBuilder getScheduledTransactionOrBuilder() {
    return getScheduledTransaction();
  }

  public static final int ORIGINAL_CREATE_TRANSACTION_FIELD_NUMBER = 13;
  private TransactionBody originalCreateTransaction_;
  /**
   * <code>.proto.TransactionBody originalCreateTransaction = 13;</code>
   */
  public boolean hasOriginalCreateTransaction() {
    return originalCreateTransaction_ != null;
  }
  /**
   * <code>.proto.TransactionBody originalCreateTransaction = 13;</code>
   */
  public TransactionBody getOriginalCreateTransaction() {
    // Field 13 falls back to TransactionBody's default instance when absent.
    return originalCreateTransaction_ == null ? TransactionBody.getDefaultInstance() : originalCreateTransaction_;
  }
  /**
   * <code>.proto.TransactionBody originalCreateTransaction = 13;</code>
   */
  public TransactionBodyOrBuilder getOriginalCreateTransactionOrBuilder() {
    return getOriginalCreateTransaction();
  }

  public static final int SIGNATORIES_FIELD_NUMBER = 14;
  /**
   * Not null after construction. It holds the shared empty list, a list wrapped unmodifiable by
   * the parser, or a list handed over by Builder.buildPartial.
   */
  private List<Key> signatories_;
  /**
   * <code>repeated .proto.Key signatories = 14;</code>
   */
  public List<Key> getSignatoriesList() {
    // Returned without a copy; the caller receives the stored list itself.
    return signatories_;
  }
  /**
   * <code>repeated .proto.Key signatories = 14;</code>
   */
  public List<? extends KeyOrBuilder>
      getSignatoriesOrBuilderList() {
    return signatories_;
  }
  /**
   * <code>repeated .proto.Key signatories = 14;</code>
   */
  public int getSignatoriesCount() {
    // The count equals the list size; an unset field and an empty list both give 0.
    return signatories_.size();
  }
  /**
   * <code>repeated .proto.Key signatories = 14;</code>
   */
  public Key getSignatories(int index) {
    // index must lie in [0, getSignatoriesCount()); List.get throws for anything else.
    return signatories_.get(index);
  }
  /**
   * <code>repeated .proto.Key signatories = 14;</code>
   */
  public KeyOrBuilder getSignatoriesOrBuilder(
      int index) {
    return signatories_.get(index);
  }

  /**
   * -1 means not yet computed, 1 means initialized and 0 means not initialized; this class only
   * ever stores 1.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    // No field is checked, so the first call records 1 and every call returns true.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes present fields in ascending field number, then the unknown fields. Scalars are skipped
   * at their default (false, or an empty memo) and message fields when null, so an unset field
   * costs zero bytes.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (deleted_ != false) {
      output.writeBool(1, deleted_);
    }
    if (executed_ != false) {
      output.writeBool(2, executed_);
    }
    // isStringEmpty accepts memo_ in either its String or its ByteString form without converting
    // it.
    if (!GeneratedMessageV3.isStringEmpty(memo_)) {
      GeneratedMessageV3.writeString(output, 3, memo_);
    }
    // A present sub-message is written even when it is empty, as its tag followed by a length of
    // 0.
    if (id_ != null) {
      output.writeMessage(4, getId());
    }
    if (schedulerAccount_ != null) {
      output.writeMessage(5, getSchedulerAccount());
    }
    if (payerAccount_ != null) {
      output.writeMessage(6, getPayerAccount());
    }
    if (adminKey_ != null) {
      output.writeMessage(7, getAdminKey());
    }
    if (scheduleValidStart_ != null) {
      output.writeMessage(8, getScheduleValidStart());
    }
    if (expirationTimeProvided_ != null) {
      output.writeMessage(9, getExpirationTimeProvided());
    }
    if (calculatedExpirationTime_ != null) {
      output.writeMessage(10, getCalculatedExpirationTime());
    }
    if (resolutionTime_ != null) {
      output.writeMessage(11, getResolutionTime());
    }
    if (scheduledTransaction_ != null) {
      output.writeMessage(12, getScheduledTransaction());
    }
    if (originalCreateTransaction_ != null) {
      output.writeMessage(13, getOriginalCreateTransaction());
    }
    // Each Key goes out as its own field-14 entry in list order, which is the order the parser
    // appends them back in.
    for (int i = 0; i < signatories_.size(); i++) {
      output.writeMessage(14, signatories_.get(i));
    }
    // Fields the parser did not recognize are written last, after the known fields.
    unknownFields.writeTo(output);
  }

  /**
   * The size is cached in memoizedSize, where -1 means not yet computed. The message does not
   * change after construction, so the cache stays valid.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each condition here has to mirror the matching one in writeTo, or a length prefix computed
    // from this size would not match the bytes written. For example, deleted = true adds
    // computeBoolSize(1, true), which is 1 tag byte plus 1 value byte, 2 in total.
    if (deleted_ != false) {
      size += CodedOutputStream
        .computeBoolSize(1, deleted_);
    }
    if (executed_ != false) {
      size += CodedOutputStream
        .computeBoolSize(2, executed_);
    }
    if (!GeneratedMessageV3.isStringEmpty(memo_)) {
      size += GeneratedMessageV3.computeStringSize(3, memo_);
    }
    if (id_ != null) {
      // computeMessageSize counts the tag, the length varint and the sub-message's own serialized
      // size.
      size += CodedOutputStream
        .computeMessageSize(4, getId());
    }
    if (schedulerAccount_ != null) {
      size += CodedOutputStream
        .computeMessageSize(5, getSchedulerAccount());
    }
    if (payerAccount_ != null) {
      size += CodedOutputStream
        .computeMessageSize(6, getPayerAccount());
    }
    if (adminKey_ != null) {
      size += CodedOutputStream
        .computeMessageSize(7, getAdminKey());
    }
    if (scheduleValidStart_ != null) {
      size += CodedOutputStream
        .computeMessageSize(8, getScheduleValidStart());
    }
    if (expirationTimeProvided_ != null) {
      size += CodedOutputStream
        .computeMessageSize(9, getExpirationTimeProvided());
    }
    if (calculatedExpirationTime_ != null) {
      size += CodedOutputStream
        .computeMessageSize(10, getCalculatedExpirationTime());
    }
    if (resolutionTime_ != null) {
      size += CodedOutputStream
        .computeMessageSize(11, getResolutionTime());
    }
    if (scheduledTransaction_ != null) {
      size += CodedOutputStream
        .computeMessageSize(12, getScheduledTransaction());
    }
    if (originalCreateTransaction_ != null) {
      size += CodedOutputStream
        .computeMessageSize(13, getOriginalCreateTransaction());
    }
    // Adds one tagged, length-prefixed entry per Key, in the same count writeTo emits.
    for (int i = 0; i < signatories_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(14, signatories_.get(i));
    }
    // Unknown fields add their own serialized size, matching the final write in writeTo.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Same object: equal without comparing fields.
    if (obj == this) {
     return true;
    }
    // Arguments that are not a Schedule fall back to the superclass comparison.
    if (!(obj instanceof Schedule)) {
      return super.equals(obj);
    }
    Schedule other = (Schedule) obj;

    // Scalars compare by value only, so an unset deleted and an explicit false are equal.
    if (getDeleted()
        != other.getDeleted()) return false;
    if (getExecuted()
        != other.getExecuted()) return false;
    // getMemo may decode a ByteString memo on either side, which also caches the String form on
    // that object.
    if (!getMemo()
        .equals(other.getMemo())) return false;
    // Message fields compare presence first, so a set-but-empty id differs from an unset one even
    // though both read as the default instance.
    if (hasId() != other.hasId()) return false;
    if (hasId()) {
      if (!getId()
          .equals(other.getId())) return false;
    }
    if (hasSchedulerAccount() != other.hasSchedulerAccount()) return false;
    if (hasSchedulerAccount()) {
      if (!getSchedulerAccount()
          .equals(other.getSchedulerAccount())) return false;
    }
    if (hasPayerAccount() != other.hasPayerAccount()) return false;
    if (hasPayerAccount()) {
      if (!getPayerAccount()
          .equals(other.getPayerAccount())) return false;
    }
    if (hasAdminKey() != other.hasAdminKey()) return false;
    if (hasAdminKey()) {
      if (!getAdminKey()
          .equals(other.getAdminKey())) return false;
    }
    if (hasScheduleValidStart() != other.hasScheduleValidStart()) return false;
    if (hasScheduleValidStart()) {
      if (!getScheduleValidStart()
          .equals(other.getScheduleValidStart())) return false;
    }
    if (hasExpirationTimeProvided() != other.hasExpirationTimeProvided()) return false;
    if (hasExpirationTimeProvided()) {
      if (!getExpirationTimeProvided()
          .equals(other.getExpirationTimeProvided())) return false;
    }
    if (hasCalculatedExpirationTime() != other.hasCalculatedExpirationTime()) return false;
    if (hasCalculatedExpirationTime()) {
      if (!getCalculatedExpirationTime()
          .equals(other.getCalculatedExpirationTime())) return false;
    }
    if (hasResolutionTime() != other.hasResolutionTime()) return false;
    if (hasResolutionTime()) {
      if (!getResolutionTime()
          .equals(other.getResolutionTime())) return false;
    }
    if (hasScheduledTransaction() != other.hasScheduledTransaction()) return false;
    if (hasScheduledTransaction()) {
      if (!getScheduledTransaction()
          .equals(other.getScheduledTransaction())) return false;
    }
    if (hasOriginalCreateTransaction() != other.hasOriginalCreateTransaction()) return false;
    if (hasOriginalCreateTransaction()) {
      if (!getOriginalCreateTransaction()
          .equals(other.getOriginalCreateTransaction())) return false;
    }
    // List equality depends on order: the same Keys in a different order make the two messages
    // unequal.
    if (!getSignatoriesList()
        .equals(other.getSignatoriesList())) return false;
    // Unknown fields count too, so messages that differ only in unrecognized data are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed. A hash that happens to come out as exactly 0 is recomputed on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts at 41 and mixes in the descriptor, so after a descriptor hash d the value is 19 * 41
    // + d = 779 + d. Each included field then multiplies by 37 and adds its field number, and
    // multiplies by 53 and adds its value's hash.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // The three scalars are mixed in every time, present or not, in keeping with equals comparing
    // them by value alone.
    hash = (37 * hash) + DELETED_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getDeleted());
    hash = (37 * hash) + EXECUTED_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getExecuted());
    hash = (37 * hash) + MEMO_FIELD_NUMBER;
    hash = (53 * hash) + getMemo().hashCode();
    // Message fields contribute only when present, matching the presence check in equals.
    if (hasId()) {
      hash = (37 * hash) + ID_FIELD_NUMBER;
      hash = (53 * hash) + getId().hashCode();
    }
    if (hasSchedulerAccount()) {
      hash = (37 * hash) + SCHEDULER_ACCOUNT_FIELD_NUMBER;
      hash = (53 * hash) + getSchedulerAccount().hashCode();
    }
    if (hasPayerAccount()) {
      hash = (37 * hash) + PAYER_ACCOUNT_FIELD_NUMBER;
      hash = (53 * hash) + getPayerAccount().hashCode();
    }
    if (hasAdminKey()) {
      hash = (37 * hash) + ADMIN_KEY_FIELD_NUMBER;
      hash = (53 * hash) + getAdminKey().hashCode();
    }
    if (hasScheduleValidStart()) {
      hash = (37 * hash) + SCHEDULE_VALID_START_FIELD_NUMBER;
      hash = (53 * hash) + getScheduleValidStart().hashCode();
    }
    if (hasExpirationTimeProvided()) {
      hash = (37 * hash) + EXPIRATION_TIME_PROVIDED_FIELD_NUMBER;
      hash = (53 * hash) + getExpirationTimeProvided().hashCode();
    }
    if (hasCalculatedExpirationTime()) {
      hash = (37 * hash) + CALCULATED_EXPIRATION_TIME_FIELD_NUMBER;
      hash = (53 * hash) + getCalculatedExpirationTime().hashCode();
    }
    if (hasResolutionTime()) {
      hash = (37 * hash) + RESOLUTION_TIME_FIELD_NUMBER;
      hash = (53 * hash) + getResolutionTime().hashCode();
    }
    if (hasScheduledTransaction()) {
      hash = (37 * hash) + SCHEDULED_TRANSACTION_FIELD_NUMBER;
      hash = (53 * hash) + getScheduledTransaction().hashCode();
    }
    if (hasOriginalCreateTransaction()) {
      hash = (37 * hash) + ORIGINAL_CREATE_TRANSACTION_FIELD_NUMBER;
      hash = (53 * hash) + getOriginalCreateTransaction().hashCode();
    }
    // An empty list adds nothing, so it hashes like a message that never had signatories; equals
    // treats those two as equal as well.
    if (getSignatoriesCount() > 0) {
      hash = (37 * hash) + SIGNATORIES_FIELD_NUMBER;
      hash = (53 * hash) + getSignatoriesList().hashCode();
    }
    // Unknown fields are mixed in last with multiplier 29, and the result is cached.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each in-memory overload hands its input to PARSER and throws InvalidProtocolBufferException on
   * malformed data.
   */
  public static Schedule parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Schedule parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Schedule parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Schedule parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Schedule parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Schedule parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream overloads go through parseWithIOException, so a failure of the stream itself surfaces
   * as a plain IOException instead of staying wrapped.
   */
  public static Schedule parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Schedule parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and parses only that many bytes, so several messages can be
   * read back to back from one stream.
   */
  public static Schedule parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static Schedule parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Takes an already positioned CodedInputStream and reads until its end or limit.
   */
  public static Schedule parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Schedule parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the default instance, which toBuilder turns into a bare new Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies every set field of prototype onto an empty builder through the typed mergeFrom.
   */
  public static Builder newBuilder(Schedule prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to merge, so it skips mergeFrom. Any other message is
    // merged into a fresh Builder, which shares its signatories list until the builder first
    // changes it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder tied to a parent, so its change notifications reach the enclosing builder when
    // this Schedule is edited as a nested field.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code proto.Schedule}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:proto.Schedule)
      ScheduleOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Same descriptor as the message's static getDescriptor.
      return ScheduleOuterClass.internal_static_proto_Schedule_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ScheduleOuterClass.internal_static_proto_Schedule_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Schedule.class, Builder.class);
    }

    // Construct using com.evretor.api.proto.java.Schedule.newBuilder()
    private Builder() {
      // A builder without a parent; field builders are created lazily unless the check below
      // forces one.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      // super(parent) records the parent that onChanged notifies.
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // alwaysUseFieldBuilders is a GeneratedMessageV3 switch. When it is set, the signatories
      // field builder is created at once instead of on first use; the singular message fields are
      // not forced here.
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getSignatoriesFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Resets every field to unset; super.clear also drops the unknown fields.
      super.clear();
      deleted_ = false;

      executed_ = false;

      memo_ = "";

      // Both branches end with no plain value and no field builder, so hasId is false afterwards
      // and any ScheduleID.Builder handed out earlier no longer affects this builder.
      if (idBuilder_ == null) {
        id_ = null;
      } else {
        id_ = null;
        idBuilder_ = null;
      }
      if (schedulerAccountBuilder_ == null) {
        schedulerAccount_ = null;
      } else {
        schedulerAccount_ = null;
        schedulerAccountBuilder_ = null;
      }
      if (payerAccountBuilder_ == null) {
        payerAccount_ = null;
      } else {
        payerAccount_ = null;
        payerAccountBuilder_ = null;
      }
      if (adminKeyBuilder_ == null) {
        adminKey_ = null;
      } else {
        adminKey_ = null;
        adminKeyBuilder_ = null;
      }
      if (scheduleValidStartBuilder_ == null) {
        scheduleValidStart_ = null;
      } else {
        scheduleValidStart_ = null;
        scheduleValidStartBuilder_ = null;
      }
      if (expirationTimeProvidedBuilder_ == null) {
        expirationTimeProvided_ = null;
      } else {
        expirationTimeProvided_ = null;
        expirationTimeProvidedBuilder_ = null;
      }
      if (calculatedExpirationTimeBuilder_ == null) {
        calculatedExpirationTime_ = null;
      } else {
        calculatedExpirationTime_ = null;
        calculatedExpirationTimeBuilder_ = null;
      }
      if (resolutionTimeBuilder_ == null) {
        resolutionTime_ = null;
      } else {
        resolutionTime_ = null;
        resolutionTimeBuilder_ = null;
      }
      if (scheduledTransactionBuilder_ == null) {
        scheduledTransaction_ = null;
      } else {
        scheduledTransaction_ = null;
        scheduledTransactionBuilder_ = null;
      }
      if (originalCreateTransactionBuilder_ == null) {
        originalCreateTransaction_ = null;
      } else {
        originalCreateTransaction_ = null;
        originalCreateTransactionBuilder_ = null;
      }
      // In list mode the list goes back to the shared empty list and bit 0 is cleared, so the next
      // add copies. In field-builder mode the field builder is emptied but kept.
      if (signatoriesBuilder_ == null) {
        signatories_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        signatoriesBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return ScheduleOuterClass.internal_static_proto_Schedule_descriptor;
    }

    @Override
    public Schedule getDefaultInstanceForType() {
      return Schedule.getDefaultInstance();
    }

    @Override
    public Schedule build() {
      Schedule result = buildPartial();
      // Throws an UninitializedMessageException when the built message reports itself not
      // initialized.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Schedule buildPartial() {
      // Copies the current state into a new message without an initialization check. Each message
      // field takes the plain value, or the message built by its field builder when one exists.
      Schedule result = new Schedule(this);
      int from_bitField0_ = bitField0_;
      result.deleted_ = deleted_;
      result.executed_ = executed_;
      // memo_ is copied as it stands, String or ByteString; the message converts it on demand.
      result.memo_ = memo_;
      if (idBuilder_ == null) {
        result.id_ = id_;
      } else {
        result.id_ = idBuilder_.build();
      }
      if (schedulerAccountBuilder_ == null) {
        result.schedulerAccount_ = schedulerAccount_;
      } else {
        result.schedulerAccount_ = schedulerAccountBuilder_.build();
      }
      if (payerAccountBuilder_ == null) {
        result.payerAccount_ = payerAccount_;
      } else {
        result.payerAccount_ = payerAccountBuilder_.build();
      }
      if (adminKeyBuilder_ == null) {
        result.adminKey_ = adminKey_;
      } else {
        result.adminKey_ = adminKeyBuilder_.build();
      }
      if (scheduleValidStartBuilder_ == null) {
        result.scheduleValidStart_ = scheduleValidStart_;
      } else {
        result.scheduleValidStart_ = scheduleValidStartBuilder_.build();
      }
      if (expirationTimeProvidedBuilder_ == null) {
        result.expirationTimeProvided_ = expirationTimeProvided_;
      } else {
        result.expirationTimeProvided_ = expirationTimeProvidedBuilder_.build();
      }
      if (calculatedExpirationTimeBuilder_ == null) {
        result.calculatedExpirationTime_ = calculatedExpirationTime_;
      } else {
        result.calculatedExpirationTime_ = calculatedExpirationTimeBuilder_.build();
      }
      if (resolutionTimeBuilder_ == null) {
        result.resolutionTime_ = resolutionTime_;
      } else {
        result.resolutionTime_ = resolutionTimeBuilder_.build();
      }
      if (scheduledTransactionBuilder_ == null) {
        result.scheduledTransaction_ = scheduledTransaction_;
      } else {
        result.scheduledTransaction_ = scheduledTransactionBuilder_.build();
      }
      if (originalCreateTransactionBuilder_ == null) {
        result.originalCreateTransaction_ = originalCreateTransaction_;
      } else {
        result.originalCreateTransaction_ = originalCreateTransactionBuilder_.build();
      }
      // In list mode, if bit 0 shows a private ArrayList, it is wrapped unmodifiable and bit 0 is
      // cleared, so the new message and this builder share one list. For example, after two adds
      // the message receives [A, B], and a later addSignatories(C) copies first, so the message
      // still holds [A, B].
      if (signatoriesBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          signatories_ = java.util.Collections.unmodifiableList(signatories_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.signatories_ = signatories_;
      } else {
        // In field-builder mode the field builder produces the list handed to the message.
        result.signatories_ = signatoriesBuilder_.build();
      }
      // Lets the base builder record that a message was built from its current state.
      onBuilt();
      return result;
    }

    /**
     * This override and the reflective ones below only narrow the return type to this Builder so
     * calls chain; the behavior is the superclass's.
     */
    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // A Schedule takes the typed merge below; any other Message goes through the superclass's
      // reflective merge.
      if (other instanceof Schedule) {
        return mergeFrom((Schedule)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(Schedule other) {
      // Merging the shared default instance changes nothing, so it returns at once.
      if (other == Schedule.getDefaultInstance()) return this;
      // Scalars are copied only when not at their default, so merging a message whose deleted is
      // false never clears a true already set here.
      if (other.getDeleted() != false) {
        setDeleted(other.getDeleted());
      }
      if (other.getExecuted() != false) {
        setExecuted(other.getExecuted());
      }
      // Takes the raw memo_ reference, keeping whichever form, String or ByteString, other holds;
      // an empty memo in other leaves this one unchanged.
      if (!other.getMemo().isEmpty()) {
        memo_ = other.memo_;
        onChanged();
      }
      // Singular message fields present in other are merged into this builder's values field by
      // field, not replaced.
      if (other.hasId()) {
        mergeId(other.getId());
      }
      if (other.hasSchedulerAccount()) {
        mergeSchedulerAccount(other.getSchedulerAccount());
      }
      if (other.hasPayerAccount()) {
        mergePayerAccount(other.getPayerAccount());
      }
      if (other.hasAdminKey()) {
        mergeAdminKey(other.getAdminKey());
      }
      if (other.hasScheduleValidStart()) {
        mergeScheduleValidStart(other.getScheduleValidStart());
      }
      if (other.hasExpirationTimeProvided()) {
        mergeExpirationTimeProvided(other.getExpirationTimeProvided());
      }
      if (other.hasCalculatedExpirationTime()) {
        mergeCalculatedExpirationTime(other.getCalculatedExpirationTime());
      }
      if (other.hasResolutionTime()) {
        mergeResolutionTime(other.getResolutionTime());
      }
      if (other.hasScheduledTransaction()) {
        mergeScheduledTransaction(other.getScheduledTransaction());
      }
      if (other.hasOriginalCreateTransaction()) {
        mergeOriginalCreateTransaction(other.getOriginalCreateTransaction());
      }
      // List mode: if this list is empty, other's list is adopted by reference and bit 0 cleared,
      // so a later change copies it. Otherwise a private copy is ensured and other's elements are
      // appended, so [A] merged with [B, C] gives [A, B, C].
      if (signatoriesBuilder_ == null) {
        if (!other.signatories_.isEmpty()) {
          if (signatories_.isEmpty()) {
            signatories_ = other.signatories_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureSignatoriesIsMutable();
            signatories_.addAll(other.signatories_);
          }
          onChanged();
        }
      } else {
        // Field-builder mode: an empty field builder is discarded in favor of other's list and
        // recreated only when alwaysUseFieldBuilders is set; a non-empty one appends other's
        // elements.
        if (!other.signatories_.isEmpty()) {
          if (signatoriesBuilder_.isEmpty()) {
            signatoriesBuilder_.dispose();
            signatoriesBuilder_ = null;
            signatories_ = other.signatories_;
            bitField0_ = (bitField0_ & ~0x00000001);
            signatoriesBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getSignatoriesFieldBuilder() : null;
          } else {
            signatoriesBuilder_.addAllMessages(other.signatories_);
          }
        }
      }
      // Unknown fields from other are merged into this builder's set.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field of Schedule is checked, so this returns true.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Parses a whole Schedule from the stream, then merges it into this builder.
      Schedule parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On malformed input, keeps the partial message attached to the exception so the finally
        // block still merges the fields read before the error. The rethrow passes through
        // unwrapIOException, which turns a wrapped stream failure back into its IOException.
        parsedMessage = (Schedule) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        // Null only when not even a partial message came back, in which case nothing is merged.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0 (0x1) set means signatories_ is a private ArrayList this builder may change in place.
     * Clear means the list may be shared, either the empty list or another message's list, and has
     * to be copied before any change.
     */
    private int bitField0_;

    /**
     * Builder copy of field 1; buildPartial passes it to the message unchanged.
     */
    private boolean deleted_ ;
    /**
     * <code>bool deleted = 1;</code>
     */
    public boolean getDeleted() {
      return deleted_;
    }
    /**
     * <code>bool deleted = 1;</code>
     */
    public Builder setDeleted(boolean value) {
      
      deleted_ = value;
      // onChanged tells a parent builder, if any, that this builder's content changed.
      onChanged();
      return this;
    }
    /**
     * <code>bool deleted = 1;</code>
     */
    public Builder clearDeleted() {
      
      // Clearing writes false, the same value unset reads as, so writeTo omits field 1 afterwards.
      deleted_ = false;
      onChanged();
      return this;
    }

    private boolean executed_ ;
    /**
     * <code>bool executed = 2;</code>
     */
    public boolean getExecuted() {
      return executed_;
    }
    /**
     * <code>bool executed = 2;</code>
     */
    public Builder setExecuted(boolean value) {
      
      // Any boolean is accepted; only true makes writeTo emit field 2.
      executed_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool executed = 2;</code>
     */
    public Builder clearExecuted() {
      
      executed_ = false;
      onChanged();
      return this;
    }

    /**
     * Same dual String and ByteString storage as the message's memo_, converted lazily by the two
     * getters.
     */
    private Object memo_ = "";
    /**
     * <code>string memo = 3;</code>
     */
    public String getMemo() {
      Object ref = memo_;
      // Decodes bytes once and caches the String, so repeated reads after setMemoBytes do not
      // decode again.
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        memo_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string memo = 3;</code>
     */
    public ByteString
        getMemoBytes() {
      Object ref = memo_;
      if (ref instanceof String) {
        // Encodes and caches the UTF-8 bytes, replacing the String form until getMemo decodes it
        // again.
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        memo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string memo = 3;</code>
     */
    public Builder setMemo(
        String value) {
      // Null is rejected; clearMemo is the way to reset the field.
      if (value == null) {
    throw new NullPointerException();
  }
  
      memo_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string memo = 3;</code>
     */
    public Builder clearMemo() {
      
      // Resets to the default instance's memo, which writeTo omits.
      memo_ = getDefaultInstance().getMemo();
      onChanged();
      return this;
    }
    /**
     * <code>string memo = 3;</code>
     */
    public Builder setMemoBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected here, before they are stored.
  checkByteStringIsUtf8(value);
      
      memo_ = value;
      onChanged();
      return this;
    }

    /**
     * Plain value of field 4 while idBuilder_ is null. Once getIdFieldBuilder creates the field
     * builder, id_ becomes null and the field builder holds the value.
     */
    private ScheduleID id_;
    private SingleFieldBuilderV3<
        ScheduleID, ScheduleID.Builder, ScheduleIDOrBuilder> idBuilder_;
    /**
     * <code>.proto.ScheduleID id = 4;</code>
     */
    public boolean hasId() {
      // Present if either form holds it; a field builder counts as present even if nothing was set
      // through it.
      return idBuilder_ != null || id_ != null;
    }
    /**
     * <code>.proto.ScheduleID id = 4;</code>
     */
    public ScheduleID getId() {
      // Reads from whichever form is active; in builder mode the field builder supplies its
      // current message.
      if (idBuilder_ == null) {
        return id_ == null ? ScheduleID.getDefaultInstance() : id_;
      } else {
        return idBuilder_.getMessage();
      }
    }
    /**
     * <code>.proto.ScheduleID id = 4;</code>
     */
    public Builder setId(ScheduleID value) {
      // Null throws in plain mode; in builder mode the value goes to the field builder's
      // setMessage.
      if (idBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        id_ = value;
        onChanged();
      } else {
        idBuilder_.setMessage(value);
      }
      return this;
    }
    /**
     * <code>.proto.ScheduleID id = 4;</code>
     */
    public Builder setId(
        ScheduleID.Builder builderForValue) {
      if (idBuilder_ == null) {
        // builderForValue is built now, so later changes to that builder are not reflected here.
        id_ = builderForValue.build();
        onChanged();
      } else {
        idBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>.proto.ScheduleID id = 4;</code>
     */
    public Builder mergeId(ScheduleID value) {
      // In plain mode an existing value is merged with value into a new ScheduleID; with none,
      // value is stored as is. For example, an id with one field set merged with a value setting
      // another yields an id with both.
      if (idBuilder_ == null) {
        if (id_ != null) {
          id_ =
            ScheduleID.newBuilder(id_).mergeFrom(value).buildPartial();
        } else {
          id_ = value;
        }
        onChanged();
      } else {
        idBuilder_.mergeFrom(value);
      }
      return this;
    }
    /**
     * <code>.proto.ScheduleID id = 4;</code>
     */
    public Builder clearId() {
      // Both branches leave no plain value and no field builder, so hasId turns false.
      if (idBuilder_ == null) {
        id_ = null;
        onChanged();
      } else {
        id_ = null;
        idBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.proto.ScheduleID id = 4;</code>
     */
    public ScheduleID.Builder getIdBuilder() {
      
      // Moves field 4 into builder mode until it is cleared; the returned ScheduleID.Builder edits
      // this builder's value in place.
      onChanged();
      return getIdFieldBuilder().getBuilder();
    }
    /**
     * <code>.proto.ScheduleID id = 4;</code>
     */
    public ScheduleIDOrBuilder getIdOrBuilder() {
      // Reads without building a message: the field builder's message-or-builder view in builder
      // mode, otherwise the plain value or the default.
      if (idBuilder_ != null) {
        return idBuilder_.getMessageOrBuilder();
      } else {
        return id_ == null ?
            ScheduleID.getDefaultInstance() : id_;
      }
    }
    /**
     * <code>.proto.ScheduleID id = 4;</code>
     */
    private SingleFieldBuilderV3<
        ScheduleID, ScheduleID.Builder, ScheduleIDOrBuilder> 
        getIdFieldBuilder() {
      // Created once. It is seeded with the current value or the default and linked to this
      // builder as parent, and id_ is then nulled so only the field builder holds the value.
      if (idBuilder_ == null) {
        idBuilder_ = new SingleFieldBuilderV3<
            ScheduleID, ScheduleID.Builder, ScheduleIDOrBuilder>(
                getId(),
                getParentForChildren(),
                isClean());
        id_ = null;
      }
      return idBuilder_;
    }

    /**
     * Field 5 storage, with the same two modes as id: a plain AccountID or
     * schedulerAccountBuilder_, where the plain value is null whenever the field builder exists.
     */
    private AccountID schedulerAccount_;
    private SingleFieldBuilderV3<
        AccountID, AccountID.Builder, AccountIDOrBuilder> schedulerAccountBuilder_;
    /**
     * <code>.proto.AccountID schedulerAccount = 5;</code>
     */
    public boolean hasSchedulerAccount() {
      // True when either form holds field 5, including a field builder that was only requested.
      return schedulerAccountBuilder_ != null || schedulerAccount_ != null;
    }
    /**
     * <code>.proto.AccountID schedulerAccount = 5;</code>
     */
    public AccountID getSchedulerAccount() {
      if (schedulerAccountBuilder_ == null) {
        return schedulerAccount_ == null ? AccountID.getDefaultInstance() : schedulerAccount_;
      } else {
        return schedulerAccountBuilder_.getMessage();
      }
    }
    /**
     * <code>.proto.AccountID schedulerAccount = 5;</code>
     */
    public Builder setSchedulerAccount(AccountID value) {
      // The null check applies only in plain mode; in builder mode the value is handed to the
      // field builder.
      if (schedulerAccountBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        schedulerAccount_ = value;
        onChanged();
      } else {
        schedulerAccountBuilder_.setMessage(value);
      }
      return this;
    }
    /**
     * <code>.proto.AccountID schedulerAccount = 5;</code>
     */
    public Builder setSchedulerAccount(
        AccountID.Builder builderForValue) {
      if (schedulerAccountBuilder_ == null) {
        // Stores a snapshot built from builderForValue; later edits to that builder do not reach
        // this field.
        schedulerAccount_ = builderForValue.build();
        onChanged();
      } else {
        schedulerAccountBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>.proto.AccountID schedulerAccount = 5;</code>
     */
    public Builder mergeSchedulerAccount(AccountID value) {
      // Merges into an existing schedulerAccount rather than replacing it; the first merge into an
      // unset field simply stores value.
      if (schedulerAccountBuilder_ == null) {
        if (schedulerAccount_ != null) {
          schedulerAccount_ =
            AccountID.newBuilder(schedulerAccount_).mergeFrom(value).buildPartial();
        } else {
          schedulerAccount_ = value;
        }
        onChanged();
      } else {
        schedulerAccountBuilder_.mergeFrom(value);
      }
      return this;
    }
    /**
     * <code>.proto.AccountID schedulerAccount = 5;</code>
     */
    public Builder clearSchedulerAccount() {
      if (schedulerAccountBuilder_ == null) {
        schedulerAccount_ = null;
        onChanged();
      } else {
        schedulerAccount_ = null;
        schedulerAccountBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.proto.AccountID schedulerAccount = 5;</code>
     */
    public AccountID.Builder getSchedulerAccountBuilder() {
      
      // Marks this builder changed before handing out the nested AccountID.Builder, since edits
      // through it change this builder's content.
      onChanged();
      return getSchedulerAccountFieldBuilder().getBuilder();
    }
    /**
     * <code>.proto.AccountID schedulerAccount = 5;</code>
     */
    public AccountIDOrBuilder getSchedulerAccountOrBuilder() {
      if (schedulerAccountBuilder_ != null) {
        return schedulerAccountBuilder_.getMessageOrBuilder();
      } else {
        return schedulerAccount_ == null ?
            AccountID.getDefaultInstance() : schedulerAccount_;
      }
    }
    /**
     * <code>.proto.AccountID schedulerAccount = 5;</code>
     */
    private SingleFieldBuilderV3<
        AccountID, AccountID.Builder, AccountIDOrBuilder> 
        getSchedulerAccountFieldBuilder() {
      // Seeds the field builder with the current schedulerAccount, or the default, and nulls the
      // plain field so only the field builder holds it.
      if (schedulerAccountBuilder_ == null) {
        schedulerAccountBuilder_ = new SingleFieldBuilderV3<
            AccountID, AccountID.Builder, AccountIDOrBuilder>(
                getSchedulerAccount(),
                getParentForChildren(),
                isClean());
        schedulerAccount_ = null;
      }
      return schedulerAccountBuilder_;
    }

    /**
     * Field 6 storage, kept apart from schedulerAccount although both hold AccountID.
     */
    private AccountID payerAccount_;
    private SingleFieldBuilderV3<
        AccountID, AccountID.Builder, AccountIDOrBuilder> payerAccountBuilder_;
    /**
     * <code>.proto.AccountID payerAccount = 6;</code>
     */
    public boolean hasPayerAccount() {
      // Presence of field 6 in either form; an empty field builder still counts.
      return payerAccountBuilder_ != null || payerAccount_ != null;
    }
    /**
     * <code>.proto.AccountID payerAccount = 6;</code>
     */
    public AccountID getPayerAccount() {
      if (payerAccountBuilder_ == null) {
        return payerAccount_ == null ? AccountID.getDefaultInstance() : payerAccount_;
      } else {
        return payerAccountBuilder_.getMessage();
      }
    }
    /**
     * <code>.proto.AccountID payerAccount = 6;</code>
     */
    public Builder setPayerAccount(AccountID value) {
      if (payerAccountBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        payerAccount_ = value;
        onChanged();
      } else {
        payerAccountBuilder_.setMessage(value);
      }
      return this;
    }
    /**
     * <code>.proto.AccountID payerAccount = 6;</code>
     */
    public Builder setPayerAccount(
        AccountID.Builder builderForValue) {
      if (payerAccountBuilder_ == null) {
        payerAccount_ = builderForValue.build();
        onChanged();
      } else {
        payerAccountBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>.proto.AccountID payerAccount = 6;</code>
     */
    public Builder mergePayerAccount(AccountID value) {
      // Combines an existing payerAccount with value through AccountID's builder; an unset field
      // just takes value.
      if (payerAccountBuilder_ == null) {
        if (payerAccount_ != null) {
          payerAccount_ =
            AccountID.newBuilder(payerAccount_).mergeFrom(value).buildPartial();
        } else {
          payerAccount_ = value;
        }
        onChanged();
      } else {
        payerAccountBuilder_.mergeFrom(value);
      }
      return this;
    }
    /**
     * <code>.proto.AccountID payerAccount = 6;</code>
     */
    public Builder clearPayerAccount() {
      if (payerAccountBuilder_ == null) {
        payerAccount_ = null;
        onChanged();
      } else {
        payerAccount_ = null;
        payerAccountBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.proto.AccountID payerAccount = 6;</code>
     */
    public AccountID.Builder getPayerAccountBuilder() {
      
      // Switches field 6 to builder mode and returns the nested builder for in-place edits.
      onChanged();
      return getPayerAccountFieldBuilder().getBuilder();
    }
    /**
     * <code>.proto.AccountID payerAccount = 6;</code>
     */
    public AccountIDOrBuilder getPayerAccountOrBuilder() {
      if (payerAccountBuilder_ != null) {
        return payerAccountBuilder_.getMessageOrBuilder();
      } else {
        return payerAccount_ == null ?
            AccountID.getDefaultInstance() : payerAccount_;
      }
    }
    /**
     * <code>.proto.AccountID payerAccount = 6;</code>
     */
    private SingleFieldBuilderV3<
        AccountID, AccountID.Builder, AccountIDOrBuilder> 
        getPayerAccountFieldBuilder() {
      // Lazily creates the payerAccount field builder, after which payerAccount_ stays null.
      if (payerAccountBuilder_ == null) {
        payerAccountBuilder_ = new SingleFieldBuilderV3<
            AccountID, AccountID.Builder, AccountIDOrBuilder>(
                getPayerAccount(),
                getParentForChildren(),
                isClean());
        payerAccount_ = null;
      }
      return payerAccountBuilder_;
    }

    /**
     * Field 7 storage: a plain Key or adminKeyBuilder_, never both at once.
     */
    private Key adminKey_;
    private SingleFieldBuilderV3<
        Key, Key.Builder, KeyOrBuilder> adminKeyBuilder_;
    /**
     * <code>.proto.Key adminKey = 7;</code>
     */
    public boolean hasAdminKey() {
      return adminKeyBuilder_ != null || adminKey_ != null;
    }
    /**
     * <code>.proto.Key adminKey = 7;</code>
     */
    public Key getAdminKey() {
      if (adminKeyBuilder_ == null) {
        return adminKey_ == null ? Key.getDefaultInstance() : adminKey_;
      } else {
        return adminKeyBuilder_.getMessage();
      }
    }
    /**
     * <code>.proto.Key adminKey = 7;</code>
     */
    public Builder setAdminKey(Key value) {
      // In plain mode a null Key throws before anything is stored.
      if (adminKeyBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        adminKey_ = value;
        onChanged();
      } else {
        adminKeyBuilder_.setMessage(value);
      }
      return this;
    }
    /**
     * <code>.proto.Key adminKey = 7;</code>
     */
    public Builder setAdminKey(
        Key.Builder builderForValue) {
      if (adminKeyBuilder_ == null) {
        adminKey_ = builderForValue.build();
        onChanged();
      } else {
        adminKeyBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>.proto.Key adminKey = 7;</code>
     */
    public Builder mergeAdminKey(Key value) {
      // Merges value into an existing adminKey through Key's builder, or stores it when the field
      // is unset.
      if (adminKeyBuilder_ == null) {
        if (adminKey_ != null) {
          adminKey_ =
            Key.newBuilder(adminKey_).mergeFrom(value).buildPartial();
        } else {
          adminKey_ = value;
        }
        onChanged();
      } else {
        adminKeyBuilder_.mergeFrom(value);
      }
      return this;
    }
    /**
     * <code>.proto.Key adminKey = 7;</code>
     */
    public Builder clearAdminKey() {
      if (adminKeyBuilder_ == null) {
        adminKey_ = null;
        onChanged();
      } else {
        adminKey_ = null;
        adminKeyBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.proto.Key adminKey = 7;</code>
     */
    public Key.Builder getAdminKeyBuilder() {
      
      // Hands out the adminKey's nested Key.Builder, creating the field builder first if needed.
      onChanged();
      return getAdminKeyFieldBuilder().getBuilder();
    }
    /**
     * <code>.proto.Key adminKey = 7;</code>
     */
    public KeyOrBuilder getAdminKeyOrBuilder() {
      if (adminKeyBuilder_ != null) {
        return adminKeyBuilder_.getMessageOrBuilder();
      } else {
        return adminKey_ == null ?
            Key.getDefaultInstance() : adminKey_;
      }
    }
    /**
     * <code>.proto.Key adminKey = 7;</code>
     */
    private SingleFieldBuilderV3<
        Key, Key.Builder, KeyOrBuilder> 
        getAdminKeyFieldBuilder() {
      // Creates the adminKey field builder from the current value and nulls adminKey_.
      if (adminKeyBuilder_ == null) {
        adminKeyBuilder_ = new SingleFieldBuilderV3<
            Key, Key.Builder, KeyOrBuilder>(
                getAdminKey(),
                getParentForChildren(),
                isClean());
        adminKey_ = null;
      }
      return adminKeyBuilder_;
    }

    /**
     * Field 8 storage: a plain Timestamp or scheduleValidStartBuilder_.
     */
    private Timestamp scheduleValidStart_;
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> scheduleValidStartBuilder_;
    /**
     * <code>.proto.Timestamp schedule_valid_start = 8;</code>
     */
    public boolean hasScheduleValidStart() {
      // Presence of field 8 in either form.
      return scheduleValidStartBuilder_ != null || scheduleValidStart_ != null;
    }
    /**
     * <code>.proto.Timestamp schedule_valid_start = 8;</code>
     */
    public Timestamp getScheduleValidStart() {
      if (scheduleValidStartBuilder_ == null) {
        return scheduleValidStart_ == null ? Timestamp.getDefaultInstance() : scheduleValidStart_;
      } else {
        return scheduleValidStartBuilder_.getMessage();
      }
    }
    /**
     * <code>.proto.Timestamp schedule_valid_start = 8;</code>
     */
    public Builder setScheduleValidStart(Timestamp value) {
      if (scheduleValidStartBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        scheduleValidStart_ = value;
        onChanged();
      } else {
        scheduleValidStartBuilder_.setMessage(value);
      }
      return this;
    }
    /**
     * <code>.proto.Timestamp schedule_valid_start = 8;</code>
     */
    public Builder setScheduleValidStart(
        Timestamp.Builder builderForValue) {
      if (scheduleValidStartBuilder_ == null) {
        scheduleValidStart_ = builderForValue.build();
        onChanged();
      } else {
        scheduleValidStartBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>.proto.Timestamp schedule_valid_start = 8;</code>
     */
    public Builder mergeScheduleValidStart(Timestamp value) {
      // Merging Timestamps combines them field by field; no comparison of which instant is earlier
      // or later takes place.
      if (scheduleValidStartBuilder_ == null) {
        if (scheduleValidStart_ != null) {
          scheduleValidStart_ =
            Timestamp.newBuilder(scheduleValidStart_).mergeFrom(value).buildPartial();
        } else {
          scheduleValidStart_ = value;
        }
        onChanged();
      } else {
        scheduleValidStartBuilder_.mergeFrom(value);
      }
      return this;
    }
    /**
     * <code>.proto.Timestamp schedule_valid_start = 8;</code>
     */
    public Builder clearScheduleValidStart() {
      if (scheduleValidStartBuilder_ == null) {
        scheduleValidStart_ = null;
        onChanged();
      } else {
        scheduleValidStart_ = null;
        scheduleValidStartBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.proto.Timestamp schedule_valid_start = 8;</code>
     */
    public Timestamp.Builder getScheduleValidStartBuilder() {
      
      // Moves field 8 into builder mode and returns the nested Timestamp.Builder.
      onChanged();
      return getScheduleValidStartFieldBuilder().getBuilder();
    }
    /**
     * <code>.proto.Timestamp schedule_valid_start = 8;</code>
     */
    public TimestampOrBuilder getScheduleValidStartOrBuilder() {
      if (scheduleValidStartBuilder_ != null) {
        return scheduleValidStartBuilder_.getMessageOrBuilder();
      } else {
        return scheduleValidStart_ == null ?
            Timestamp.getDefaultInstance() : scheduleValidStart_;
      }
    }
    /**
     * <code>.proto.Timestamp schedule_valid_start = 8;</code>
     */
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> 
        getScheduleValidStartFieldBuilder() {
      // Seeds the field builder from the current scheduleValidStart or the default, then nulls the
      // plain field.
      if (scheduleValidStartBuilder_ == null) {
        scheduleValidStartBuilder_ = new SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                getScheduleValidStart(),
                getParentForChildren(),
                isClean());
        scheduleValidStart_ = null;
      }
      return scheduleValidStartBuilder_;
    }

    /**
     * Field 9 storage, with the same plain or field-builder modes as the other Timestamp fields.
     */
    private Timestamp expirationTimeProvided_;
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> expirationTimeProvidedBuilder_;
    /**
     * <code>.proto.Timestamp expiration_time_provided = 9;</code>
     */
    public boolean hasExpirationTimeProvided() {
      // Presence of field 9; buildPartial copies it from whichever form is active.
      return expirationTimeProvidedBuilder_ != null || expirationTimeProvided_ != null;
    }
    /**
     * <code>.proto.Timestamp expiration_time_provided = 9;</code>
     */
    public Timestamp getExpirationTimeProvided() {
      if (expirationTimeProvidedBuilder_ == null) {
        return expirationTimeProvided_ == null ? Timestamp.getDefaultInstance() : expirationTimeProvided_;
      } else {
        return expirationTimeProvidedBuilder_.getMessage();
      }
    }
    /**
     * <code>.proto.Timestamp expiration_time_provided = 9;</code>
     */
    public Builder setExpirationTimeProvided(Timestamp value) {
      if (expirationTimeProvidedBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        expirationTimeProvided_ = value;
        onChanged();
      } else {
        expirationTimeProvidedBuilder_.setMessage(value);
      }
      return this;
    }
    /**
     * <code>.proto.Timestamp expiration_time_provided = 9;</code>
     */
    public Builder setExpirationTimeProvided(
        Timestamp.Builder builderForValue) {
      if (expirationTimeProvidedBuilder_ == null) {
        expirationTimeProvided_ = builderForValue.build();
        onChanged();
      } else {
        expirationTimeProvidedBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>.proto.Timestamp expiration_time_provided = 9;</code>
     */
    public Builder mergeExpirationTimeProvided(Timestamp value) {
      // A field-by-field merge into any existing expirationTimeProvided, as with field 8.
      if (expirationTimeProvidedBuilder_ == null) {
        if (expirationTimeProvided_ != null) {
          expirationTimeProvided_ =
            Timestamp.newBuilder(expirationTimeProvided_).mergeFrom(value).buildPartial();
        } else {
          expirationTimeProvided_ = value;
        }
        onChanged();
      } else {
        expirationTimeProvidedBuilder_.mergeFrom(value);
      }
      return this;
    }
    /**
     * <code>.proto.Timestamp expiration_time_provided = 9;</code>
     */
    public Builder clearExpirationTimeProvided() {
      if (expirationTimeProvidedBuilder_ == null) {
        expirationTimeProvided_ = null;
        onChanged();
      } else {
        expirationTimeProvided_ = null;
        expirationTimeProvidedBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.proto.Timestamp expiration_time_provided = 9;</code>
     */
    public Timestamp.Builder getExpirationTimeProvidedBuilder() {
      
      onChanged();
      return getExpirationTimeProvidedFieldBuilder().getBuilder();
    }
    /**
     * <code>.proto.Timestamp expiration_time_provided = 9;</code>
     */
    public TimestampOrBuilder getExpirationTimeProvidedOrBuilder() {
      if (expirationTimeProvidedBuilder_ != null) {
        return expirationTimeProvidedBuilder_.getMessageOrBuilder();
      } else {
        return expirationTimeProvided_ == null ?
            Timestamp.getDefaultInstance() : expirationTimeProvided_;
      }
    }
    /**
     * <code>.proto.Timestamp expiration_time_provided = 9;</code>
     */
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> 
        getExpirationTimeProvidedFieldBuilder() {
      // Creates the field-9 builder once, handing it the current value.
      if (expirationTimeProvidedBuilder_ == null) {
        expirationTimeProvidedBuilder_ = new SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                getExpirationTimeProvided(),
                getParentForChildren(),
                isClean());
        expirationTimeProvided_ = null;
      }
      return expirationTimeProvidedBuilder_;
    }

    /**
     * Field 10 storage: a plain Timestamp or calculatedExpirationTimeBuilder_.
     */
    private Timestamp calculatedExpirationTime_;
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> calculatedExpirationTimeBuilder_;
    /**
     * <code>.proto.Timestamp calculated_expiration_time = 10;</code>
     */
    public boolean hasCalculatedExpirationTime() {
      // Presence of field 10 in either form.
      return calculatedExpirationTimeBuilder_ != null || calculatedExpirationTime_ != null;
    }
    /**
     * <code>.proto.Timestamp calculated_expiration_time = 10;</code>
     */
    public Timestamp getCalculatedExpirationTime() {
      if (calculatedExpirationTimeBuilder_ == null) {
        return calculatedExpirationTime_ == null ? Timestamp.getDefaultInstance() : calculatedExpirationTime_;
      } else {
        return calculatedExpirationTimeBuilder_.getMessage();
      }
    }
    /**
     * <code>.proto.Timestamp calculated_expiration_time = 10;</code>
     */
    public Builder setCalculatedExpirationTime(Timestamp value) {
      if (calculatedExpirationTimeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        calculatedExpirationTime_ = value;
        onChanged();
      } else {
        calculatedExpirationTimeBuilder_.setMessage(value);
      }
      return this;
    }
    /**
     * <code>.proto.Timestamp calculated_expiration_time = 10;</code>
     */
    public Builder setCalculatedExpirationTime(
        Timestamp.Builder builderForValue) {
      if (calculatedExpirationTimeBuilder_ == null) {
        calculatedExpirationTime_ = builderForValue.build();
        onChanged();
      } else {
        calculatedExpirationTimeBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>.proto.Timestamp calculated_expiration_time = 10;</code>
     */
    public Builder mergeCalculatedExpirationTime(Timestamp value) {
      // Merges value into an existing calculatedExpirationTime, or stores it when the field is
      // unset.
      if (calculatedExpirationTimeBuilder_ == null) {
        if (calculatedExpirationTime_ != null) {
          calculatedExpirationTime_ =
            Timestamp.newBuilder(calculatedExpirationTime_).mergeFrom(value).buildPartial();
        } else {
          calculatedExpirationTime_ = value;
        }
        onChanged();
      } else {
        calculatedExpirationTimeBuilder_.mergeFrom(value);
      }
      return this;
    }
    /**
     * <code>.proto.Timestamp calculated_expiration_time = 10;</code>
     */
    public Builder clearCalculatedExpirationTime() {
      if (calculatedExpirationTimeBuilder_ == null) {
        calculatedExpirationTime_ = null;
        onChanged();
      } else {
        calculatedExpirationTime_ = null;
        calculatedExpirationTimeBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.proto.Timestamp calculated_expiration_time = 10;</code>
     */
    public Timestamp.Builder getCalculatedExpirationTimeBuilder() {
      
      onChanged();
      return getCalculatedExpirationTimeFieldBuilder().getBuilder();
    }
    /**
     * <code>.proto.Timestamp calculated_expiration_time = 10;</code>
     */
    public TimestampOrBuilder getCalculatedExpirationTimeOrBuilder() {
      if (calculatedExpirationTimeBuilder_ != null) {
        return calculatedExpirationTimeBuilder_.getMessageOrBuilder();
      } else {
        return calculatedExpirationTime_ == null ?
            Timestamp.getDefaultInstance() : calculatedExpirationTime_;
      }
    }
    /**
     * <code>.proto.Timestamp calculated_expiration_time = 10;</code>
     */
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> 
        getCalculatedExpirationTimeFieldBuilder() {
      // Creates the field-10 builder from the current value and nulls the plain field.
      if (calculatedExpirationTimeBuilder_ == null) {
        calculatedExpirationTimeBuilder_ = new SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                getCalculatedExpirationTime(),
                getParentForChildren(),
                isClean());
        calculatedExpirationTime_ = null;
      }
      return calculatedExpirationTimeBuilder_;
    }

    /**
     * Field 11 storage: a plain Timestamp or resolutionTimeBuilder_.
     */
    private Timestamp resolutionTime_;
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> resolutionTimeBuilder_;
    /**
     * <code>.proto.Timestamp resolution_time = 11;</code>
     */
    public boolean hasResolutionTime() {
      // Presence of field 11 in either form.
      return resolutionTimeBuilder_ != null || resolutionTime_ != null;
    }
    /**
     * <code>.proto.Timestamp resolution_time = 11;</code>
     */
    public Timestamp getResolutionTime() {
      if (resolutionTimeBuilder_ == null) {
        return resolutionTime_ == null ? Timestamp.getDefaultInstance() : resolutionTime_;
      } else {
        return resolutionTimeBuilder_.getMessage();
      }
    }
    /**
     * <code>.proto.Timestamp resolution_time = 11;</code>
     */
    public Builder setResolutionTime(Timestamp value) {
      if (resolutionTimeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        resolutionTime_ = value;
        onChanged();
      } else {
        resolutionTimeBuilder_.setMessage(value);
      }
      return this;
    }
    /**
     * <code>.proto.Timestamp resolution_time = 11;</code>
     */
    public Builder setResolutionTime(
        Timestamp.Builder builderForValue) {
      if (resolutionTimeBuilder_ == null) {
        resolutionTime_ = builderForValue.build();
        onChanged();
      } else {
        resolutionTimeBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>.proto.Timestamp resolution_time = 11;</code>
     */
    public Builder mergeResolutionTime(Timestamp value) {
      // Field-by-field merge into any existing resolutionTime.
      if (resolutionTimeBuilder_ == null) {
        if (resolutionTime_ != null) {
          resolutionTime_ =
            Timestamp.newBuilder(resolutionTime_).mergeFrom(value).buildPartial();
        } else {
          resolutionTime_ = value;
        }
        onChanged();
      } else {
        resolutionTimeBuilder_.mergeFrom(value);
      }
      return this;
    }
    /**
     * <code>.proto.Timestamp resolution_time = 11;</code>
     */
    public Builder clearResolutionTime() {
      if (resolutionTimeBuilder_ == null) {
        resolutionTime_ = null;
        onChanged();
      } else {
        resolutionTime_ = null;
        resolutionTimeBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.proto.Timestamp resolution_time = 11;</code>
     */
    public Timestamp.Builder getResolutionTimeBuilder() {
      
      onChanged();
      return getResolutionTimeFieldBuilder().getBuilder();
    }
    /**
     * <code>.proto.Timestamp resolution_time = 11;</code>
     */
    public TimestampOrBuilder getResolutionTimeOrBuilder() {
      if (resolutionTimeBuilder_ != null) {
        return resolutionTimeBuilder_.getMessageOrBuilder();
      } else {
        return resolutionTime_ == null ?
            Timestamp.getDefaultInstance() : resolutionTime_;
      }
    }
    /**
     * <code>.proto.Timestamp resolution_time = 11;</code>
     */
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> 
        getResolutionTimeFieldBuilder() {
      // Creates the field-11 builder once and gives it ownership of the value.
      if (resolutionTimeBuilder_ == null) {
        resolutionTimeBuilder_ = new SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                getResolutionTime(),
                getParentForChildren(),
                isClean());
        resolutionTime_ = null;
      }
      return resolutionTimeBuilder_;
    }

    /**
     * Field 12 storage: a plain SchedulableTransactionBody or scheduledTransactionBuilder_.
     */
    private SchedulableTransactionBody scheduledTransaction_;
    private SingleFieldBuilderV3<
        SchedulableTransactionBody, SchedulableTransactionBody.Builder, SchedulableTransactionBodyOrBuilder> scheduledTransactionBuilder_;
    /**
     * <code>.proto.SchedulableTransactionBody scheduledTransaction = 12;</code>
     */
    public boolean hasScheduledTransaction() {
      // Presence of field 12 in either form.
      return scheduledTransactionBuilder_ != null || scheduledTransaction_ != null;
    }
    /**
     * <code>.proto.SchedulableTransactionBody scheduledTransaction = 12;</code>
     */
    public SchedulableTransactionBody getScheduledTransaction() {
      if (scheduledTransactionBuilder_ == null) {
        return scheduledTransaction_ == null ? SchedulableTransactionBody.getDefaultInstance() : scheduledTransaction_;
      } else {
        return scheduledTransactionBuilder_.getMessage();
      }
    }
    /**
     * <code>.proto.SchedulableTransactionBody scheduledTransaction = 12;</code>
     */
    public Builder setScheduledTransaction(SchedulableTransactionBody value) {
      if (scheduledTransactionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        scheduledTransaction_ = value;
        onChanged();
      } else {
        scheduledTransactionBuilder_.setMessage(value);
      }
      return this;
    }
    /**
     * <code>.proto.SchedulableTransactionBody scheduledTransaction = 12;</code>
     */
    public Builder setScheduledTransaction(
        SchedulableTransactionBody.Builder builderForValue) {
      if (scheduledTransactionBuilder_ == null) {
        scheduledTransaction_ = builderForValue.build();
        onChanged();
      } else {
        scheduledTransactionBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>.proto.SchedulableTransactionBody scheduledTransaction = 12;</code>
     */
    public Builder mergeScheduledTransaction(SchedulableTransactionBody value) {
      // Merges value into an existing scheduledTransaction through its own builder, or stores it
      // when the field is unset.
      if (scheduledTransactionBuilder_ == null) {
        if (scheduledTransaction_ != null) {
          scheduledTransaction_ =
            SchedulableTransactionBody.newBuilder(scheduledTransaction_).mergeFrom(value).buildPartial();
        } else {
          scheduledTransaction_ = value;
        }
        onChanged();
      } else {
        scheduledTransactionBuilder_.mergeFrom(value);
      }
      return this;
    }
    /**
     * <code>.proto.SchedulableTransactionBody scheduledTransaction = 12;</code>
     */
    public Builder clearScheduledTransaction() {
      if (scheduledTransactionBuilder_ == null) {
        scheduledTransaction_ = null;
        onChanged();
      } else {
        scheduledTransaction_ = null;
        scheduledTransactionBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.proto.SchedulableTransactionBody scheduledTransaction = 12;</code>
     */
    public SchedulableTransactionBody.Builder getScheduledTransactionBuilder() {
      
      // Moves field 12 into builder mode and returns its nested builder.
      onChanged();
      return getScheduledTransactionFieldBuilder().getBuilder();
    }
    /**
     * <code>.proto.SchedulableTransactionBody scheduledTransaction = 12;</code>
     */
    public SchedulableTransactionBodyOrBuilder getScheduledTransactionOrBuilder() {
      if (scheduledTransactionBuilder_ != null) {
        return scheduledTransactionBuilder_.getMessageOrBuilder();
      } else {
        return scheduledTransaction_ == null ?
            SchedulableTransactionBody.getDefaultInstance() : scheduledTransaction_;
      }
    }
    /**
     * <code>.proto.SchedulableTransactionBody scheduledTransaction = 12;</code>
     */
    private SingleFieldBuilderV3<
        SchedulableTransactionBody, SchedulableTransactionBody.Builder, SchedulableTransactionBodyOrBuilder> 
        getScheduledTransactionFieldBuilder() {
      // Creates the field-12 builder from the current value and nulls the plain field.
      if (scheduledTransactionBuilder_ == null) {
        scheduledTransactionBuilder_ = new SingleFieldBuilderV3<
            SchedulableTransactionBody, SchedulableTransactionBody.Builder, SchedulableTransactionBodyOrBuilder>(
                getScheduledTransaction(),
                getParentForChildren(),
                isClean());
        scheduledTransaction_ = null;
      }
      return scheduledTransactionBuilder_;
    }

    /**
     * Field 13 storage: a plain TransactionBody or originalCreateTransactionBuilder_.
     */
    private TransactionBody originalCreateTransaction_;
    private SingleFieldBuilderV3<
        TransactionBody, TransactionBody.Builder, TransactionBodyOrBuilder> originalCreateTransactionBuilder_;
    /**
     * <code>.proto.TransactionBody originalCreateTransaction = 13;</code>
     */
    public boolean hasOriginalCreateTransaction() {
      // Presence of field 13 in either form.
      return originalCreateTransactionBuilder_ != null || originalCreateTransaction_ != null;
    }
    /**
     * <code>.proto.TransactionBody originalCreateTransaction = 13;</code>
     */
    public TransactionBody getOriginalCreateTransaction() {
      if (originalCreateTransactionBuilder_ == null) {
        return originalCreateTransaction_ == null ? TransactionBody.getDefaultInstance() : originalCreateTransaction_;
      } else {
        return originalCreateTransactionBuilder_.getMessage();
      }
    }
    /**
     * <code>.proto.TransactionBody originalCreateTransaction = 13;</code>
     */
    public Builder setOriginalCreateTransaction(TransactionBody value) {
      if (originalCreateTransactionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        originalCreateTransaction_ = value;
        onChanged();
      } else {
        originalCreateTransactionBuilder_.setMessage(value);
      }
      return this;
    }
    /**
     * <code>.proto.TransactionBody originalCreateTransaction = 13;</code>
     */
    public Builder setOriginalCreateTransaction(
        TransactionBody.Builder builderForValue) {
      if (originalCreateTransactionBuilder_ == null) {
        originalCreateTransaction_ = builderForValue.build();
        onChanged();
      } else {
        originalCreateTransactionBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>.proto.TransactionBody originalCreateTransaction = 13;</code>
     */
    public Builder mergeOriginalCreateTransaction(TransactionBody value) {
      // Merges value into an existing originalCreateTransaction, or stores it when the field is
      // unset.
      if (originalCreateTransactionBuilder_ == null) {
        if (originalCreateTransaction_ != null) {
          originalCreateTransaction_ =
            TransactionBody.newBuilder(originalCreateTransaction_).mergeFrom(value).buildPartial();
        } else {
          originalCreateTransaction_ = value;
        }
        onChanged();
      } else {
        originalCreateTransactionBuilder_.mergeFrom(value);
      }
      return this;
    }
    /**
     * <code>.proto.TransactionBody originalCreateTransaction = 13;</code>
     */
    public Builder clearOriginalCreateTransaction() {
      if (originalCreateTransactionBuilder_ == null) {
        originalCreateTransaction_ = null;
        onChanged();
      } else {
        originalCreateTransaction_ = null;
        originalCreateTransactionBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.proto.TransactionBody originalCreateTransaction = 13;</code>
     */
    public TransactionBody.Builder getOriginalCreateTransactionBuilder() {
      
      // Moves field 13 into builder mode and returns its nested TransactionBody.Builder.
      onChanged();
      return getOriginalCreateTransactionFieldBuilder().getBuilder();
    }
    /**
     * <code>.proto.TransactionBody originalCreateTransaction = 13;</code>
     */
    public TransactionBodyOrBuilder getOriginalCreateTransactionOrBuilder() {
      if (originalCreateTransactionBuilder_ != null) {
        return originalCreateTransactionBuilder_.getMessageOrBuilder();
      } else {
        return originalCreateTransaction_ == null ?
            TransactionBody.getDefaultInstance() : originalCreateTransaction_;
      }
    }
    /**
     * <code>.proto.TransactionBody originalCreateTransaction = 13;</code>
     */
    private SingleFieldBuilderV3<
        TransactionBody, TransactionBody.Builder, TransactionBodyOrBuilder> 
        getOriginalCreateTransactionFieldBuilder() {
      // Creates the field-13 builder once, after which originalCreateTransaction_ stays null.
      if (originalCreateTransactionBuilder_ == null) {
        originalCreateTransactionBuilder_ = new SingleFieldBuilderV3<
            TransactionBody, TransactionBody.Builder, TransactionBodyOrBuilder>(
                getOriginalCreateTransaction(),
                getParentForChildren(),
                isClean());
        originalCreateTransaction_ = null;
      }
      return originalCreateTransactionBuilder_;
    }

    /**
     * Starts as the shared empty list with bit 0 clear, so the first change copies it into an
     * ArrayList.
     */
    private List<Key> signatories_ =
      java.util.Collections.emptyList();
    private void ensureSignatoriesIsMutable() {
      // Copy-on-write: with bit 0 clear the current list may be shared with a built message or
      // another message, so it is copied into a new ArrayList before any change. After the copy,
      // bit 0 stays set until buildPartial or clearSignatories clears it.
      if (!((bitField0_ & 0x00000001) != 0)) {
        signatories_ = new ArrayList<Key>(signatories_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Once created, it owns the list and signatories_ is null; every list method checks this field
     * first to pick its branch.
     */
    private RepeatedFieldBuilderV3<
        Key, Key.Builder, KeyOrBuilder> signatoriesBuilder_;

    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public List<Key> getSignatoriesList() {
      if (signatoriesBuilder_ == null) {
        // An unmodifiable view of the current list object. It shows later in-place changes while
        // bit 0 stays set, but not a copy made afterwards by ensureSignatoriesIsMutable.
        return java.util.Collections.unmodifiableList(signatories_);
      } else {
        return signatoriesBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public int getSignatoriesCount() {
      if (signatoriesBuilder_ == null) {
        // In list mode the count is the list's size; the field builder keeps its own count.
        return signatories_.size();
      } else {
        return signatoriesBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public Key getSignatories(int index) {
      if (signatoriesBuilder_ == null) {
        // index must be in [0, count); List.get throws otherwise.
        return signatories_.get(index);
      } else {
        return signatoriesBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public Builder setSignatories(
        int index, Key value) {
      // Null throws in list mode. index must name an existing element, because List.set cannot
      // extend the list.
      if (signatoriesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSignatoriesIsMutable();
        signatories_.set(index, value);
        onChanged();
      } else {
        signatoriesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public Builder setSignatories(
        int index, Key.Builder builderForValue) {
      if (signatoriesBuilder_ == null) {
        ensureSignatoriesIsMutable();
        // Builds builderForValue now; the stored Key is a snapshot of it.
        signatories_.set(index, builderForValue.build());
        onChanged();
      } else {
        signatoriesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public Builder addSignatories(Key value) {
      // Appends after any copy, so a list shared with a built message is never changed.
      if (signatoriesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSignatoriesIsMutable();
        signatories_.add(value);
        onChanged();
      } else {
        signatoriesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public Builder addSignatories(
        int index, Key value) {
      if (signatoriesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSignatoriesIsMutable();
        // index may equal the current count, which appends; larger values throw from List.add.
        signatories_.add(index, value);
        onChanged();
      } else {
        signatoriesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public Builder addSignatories(
        Key.Builder builderForValue) {
      if (signatoriesBuilder_ == null) {
        ensureSignatoriesIsMutable();
        signatories_.add(builderForValue.build());
        onChanged();
      } else {
        signatoriesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public Builder addSignatories(
        int index, Key.Builder builderForValue) {
      if (signatoriesBuilder_ == null) {
        ensureSignatoriesIsMutable();
        // Inserts a snapshot built from builderForValue at index, shifting later elements right.
        signatories_.add(index, builderForValue.build());
        onChanged();
      } else {
        signatoriesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public Builder addAllSignatories(
        Iterable<? extends Key> values) {
      if (signatoriesBuilder_ == null) {
        ensureSignatoriesIsMutable();
        // Appends every element of values in iteration order to the now-private list.
        AbstractMessageLite.Builder.addAll(
            values, signatories_);
        onChanged();
      } else {
        signatoriesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public Builder clearSignatories() {
      if (signatoriesBuilder_ == null) {
        // Replaces the list instead of emptying it, so a message built earlier that shares the
        // list keeps its elements.
        signatories_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        signatoriesBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public Builder removeSignatories(int index) {
      if (signatoriesBuilder_ == null) {
        ensureSignatoriesIsMutable();
        // Copies first if the list is shared, then removes; an out-of-range index throws from
        // List.remove.
        signatories_.remove(index);
        onChanged();
      } else {
        signatoriesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public Key.Builder getSignatoriesBuilder(
        int index) {
      // Switches the list into field-builder mode and returns an editable builder for one existing
      // element.
      return getSignatoriesFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public KeyOrBuilder getSignatoriesOrBuilder(
        int index) {
      if (signatoriesBuilder_ == null) {
        return signatories_.get(index);
      } else {
        return signatoriesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public List<? extends KeyOrBuilder>
         getSignatoriesOrBuilderList() {
      // In builder mode the list may mix built messages and live builders; in list mode it is an
      // unmodifiable view.
      if (signatoriesBuilder_ != null) {
        return signatoriesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(signatories_);
      }
    }
    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public Key.Builder addSignatoriesBuilder() {
      // Appends an element that starts as Key's default instance and returns its builder for
      // editing in place.
      return getSignatoriesFieldBuilder().addBuilder(
          Key.getDefaultInstance());
    }
    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public Key.Builder addSignatoriesBuilder(
        int index) {
      // Inserts a default Key at index and returns its builder; index follows the same range rule
      // as addSignatories.
      return getSignatoriesFieldBuilder().addBuilder(
          index, Key.getDefaultInstance());
    }
    /**
     * <code>repeated .proto.Key signatories = 14;</code>
     */
    public List<Key.Builder>
         getSignatoriesBuilderList() {
      // Forces field-builder mode and gives every element its own editable Key.Builder.
      return getSignatoriesFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        Key, Key.Builder, KeyOrBuilder>
        getSignatoriesFieldBuilder() {
      // Hands over the current list together with its bit-0 flag, which tells the field builder
      // whether it may change that list in place. signatories_ is then nulled, and from here every
      // list method takes the field-builder branch.
      if (signatoriesBuilder_ == null) {
        signatoriesBuilder_ = new RepeatedFieldBuilderV3<
            Key, Key.Builder, KeyOrBuilder>(
                signatories_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        signatories_ = null;
      }
      return signatoriesBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Overridden only to narrow the return type to this Builder; the superclass does the
      // replacing.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Merges the given set into this builder's unknown fields and returns this Builder for
      // chaining.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:proto.Schedule)
  }

  // @@protoc_insertion_point(class_scope:proto.Schedule)
  private static final Schedule DEFAULT_INSTANCE;
  static {
    // Built with the no-arg constructor, so every field is unset. newBuilder starts from this
    // instance, and toBuilder and mergeFrom compare against it to skip work.
    DEFAULT_INSTANCE = new Schedule();
  }

  public static Schedule getDefaultInstance() {
    // Returns the single shared instance, never a new object.
    return DEFAULT_INSTANCE;
  }

  private static final Parser<Schedule>
      PARSER = new AbstractParser<Schedule>() {
    @Override
    public Schedule parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Every parse entry point reaches the private stream constructor through this parser;
      // parsePartialFrom itself does no initialization check.
      return new Schedule(input, extensionRegistry);
    }
  };

  public static Parser<Schedule> parser() {
    // The same PARSER that the static parseFrom overloads use.
    return PARSER;
  }

  @Override
  public Parser<Schedule> getParserForType() {
    // Lets code holding only a message reach the parser for its type.
    return PARSER;
  }

  @Override
  public Schedule getDefaultInstanceForType() {
    // The shared DEFAULT_INSTANCE, the same object getDefaultInstance returns.
    return DEFAULT_INSTANCE;
  }

}
