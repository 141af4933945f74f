/*
 * Converts ConsensusTopicInfo records to and from protobuf wire format. parseImpl reads tags in a
 * loop and dispatches on the whole tag. Scalar fields are read in place, nested messages are
 * parsed by their own codecs inside a narrowed input limit with depth - 1, and repeated fields are
 * appended one entry at a time. Unmatched tags go to defaultCase, which rejects, skips or keeps
 * them as unknown fields. The two writeImpl overloads emit the known fields in ascending field
 * number and then the unknown fields, one to a stream and one into a byte array sized from
 * measureRecord. A static capacity hint is shared across all parses.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.consensus.ConsensusTopicInfo;
import com.evnovia.hapi.node.consensus.schema.ConsensusTopicInfoSchema;
import com.evnovia.hapi.node.transaction.FixedCustomFee;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ConsensusTopicInfo protobuf codec
 */
public final class ConsensusTopicInfoProtoCodec extends Codec<ConsensusTopicInfo> {
    /**
     * Static, so one value is shared by every parse through this codec. After each parse that kept
     * unknown fields it becomes the largest count seen so far, and defaultCase uses it as the
     * starting capacity of the next unknown-field list. It only ever grows.
     */
    private static int initialUnknownFieldsArraySize = 1;

    /**
     * Reads tags until the input runs out, keeping each field in a local, then builds one
     * ConsensusTopicInfo from those locals. Nested messages get the same strictMode,
     * parseUnknownFields and maxSize but one less depth, and every failure leaves this method as a
     * ParseException.
     */
    @NonNull
    @Override
    protected final ConsensusTopicInfo parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int depth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with depth - 1, so a negative depth means the nesting
        // went one level past what the caller allowed.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // initialize all values to their defaults
            String memo = "";
            Bytes runningHash = Bytes.EMPTY;
            long sequenceNumber = 0L;
            // Message fields start null rather than DEFAULT, so the record can tell a sub-message
            // that never appeared from one that arrived empty, which the cases below set to
            // DEFAULT.
            Timestamp expirationTime = null;
            Key adminKey = null;
            Key submitKey = null;
            Duration autoRenewPeriod = null;
            AccountID autoRenewAccount = null;
            Bytes ledgerId = Bytes.EMPTY;
            Key feeScheduleKey = null;
            // Repeated fields start as the shared empty list and are replaced through addToList
            // once their first element arrives.
            List<Key> feeExemptKeyList = Collections.emptyList();
            List<FixedCustomFee> customFees = Collections.emptyList();
            // Stays null until defaultCase keeps a first unknown field, so a parse with no unknown
            // fields allocates no list.
            List<UnknownField> unknownFields = null;
            // hasRemaining guards the loop, and an EOFException while reading the tag itself also
            // ends it quietly, returning whatever fields were read so far instead of failing.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number:
                // 0x5A = 90 gives field 11 with wire type 2. The schema lookup happens before the
                // switch so defaultCase can tell an unknown field number from a known one.
                final var field = tag >>> 3;
                FieldDefinition fieldDefinition = ConsensusTopicInfoSchema.getField(field);
                // Switching on the whole tag matches field number and wire type together. 0x18 is
                // field 3 as a varint, and every other case is wire type 2 (length-delimited),
                // e.g. 0x22 = 34 is field 4. A known field sent with a different wire type, such
                // as 0x1A for field 3, falls through to default.
                switch (tag) {
                    case 0xA -> {
                        // Scalar fields have no duplicate check in either mode, so a later
                        // occurrence simply overwrites the earlier value; readString and readBytes
                        // are both bounded by maxSize.
                        final String value = ProtoParserTools.readString(input, maxSize);
                        memo = value;
                    }
                    case 0x12 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        runningHash = value;
                    }
                    case 0x18 -> {
                        // The unsigned 64-bit varint is stored in a Java long, so a value above
                        // Long.MAX_VALUE shows up as negative.
                        final long value = ProtoParserTools.readUint64(input);
                        sequenceNumber = value;
                    }
                    case 0x22 -> {
                        // Strict mode rejects a second copy of a singular message field. Otherwise
                        // the later copy replaces the earlier one wholesale; the two are not
                        // merged.
                        if (strictMode && expirationTime != null) {
                            throw new ParseException("A non-repeated expirationTime encountered more than once");
                        }
                        final Timestamp value;
                        int length = input.readVarInt(false);
                        // A zero length still means the field was present, so it becomes
                        // Timestamp.DEFAULT instead of staying null, and no nested parse is
                        // started.
                        if (length == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any bytes
                            // are read, so an oversized length fails without touching the buffer.
                            if (length > maxSize) {
                                throw new ParseException(
                                        "expirationTime size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            // The sub-message must end inside the current limit. With position 40
                            // and length 12, newLimit is 52, and an outer limit of 50 makes this
                            // an underflow before anything is read.
                            final long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parse from reading past its
                                // own bytes into the next outer field.
                                input.limit(newLimit);
                                value = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                // The nested codec must consume exactly length bytes. Stopping
                                // short means the declared length and the content disagree.
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop sees its own limit again
                                // even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        expirationTime = value;
                    }
                    case 0x2A -> {
                        // Same bounded nested parse as expirationTime. adminKey, submitKey and
                        // feeScheduleKey all decode through Key.PROTOBUF and differ only in the
                        // local they fill and the name in their messages.
                        if (strictMode && adminKey != null) {
                            throw new ParseException("A non-repeated adminKey encountered more than once");
                        }
                        final Key value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException(
                                        "adminKey size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        adminKey = value;
                    }
                    case 0x32 -> {
                        if (strictMode && submitKey != null) {
                            throw new ParseException("A non-repeated submitKey encountered more than once");
                        }
                        final Key value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException(
                                        "submitKey size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        submitKey = value;
                    }
                    case 0x3A -> {
                        // The same pattern again, decoding through Duration.PROTOBUF, with a zero
                        // length giving Duration.DEFAULT.
                        if (strictMode && autoRenewPeriod != null) {
                            throw new ParseException("A non-repeated autoRenewPeriod encountered more than once");
                        }
                        final Duration value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Duration.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException(
                                        "autoRenewPeriod size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = Duration.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        autoRenewPeriod = value;
                    }
                    case 0x42 -> {
                        // The same pattern again, decoding through AccountID.PROTOBUF, with a zero
                        // length giving AccountID.DEFAULT.
                        if (strictMode && autoRenewAccount != null) {
                            throw new ParseException("A non-repeated autoRenewAccount encountered more than once");
                        }
                        final AccountID value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException(
                                        "autoRenewAccount size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        autoRenewAccount = value;
                    }
                    case 0x4A -> {
                        // ledgerId is read like runningHash: readBytes caps it at maxSize, and any
                        // later copy overwrites it.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        ledgerId = value;
                    }
                    case 0x52 -> {
                        if (strictMode && feeScheduleKey != null) {
                            throw new ParseException("A non-repeated fee_schedule_key encountered more than once");
                        }
                        final Key value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException(
                                        "fee_schedule_key size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        feeScheduleKey = value;
                    }
                    case 0x5A -> {
                        // Field 11 is repeated, so there is no duplicate check. Each occurrence
                        // parses one Key inside the same bounded limit and appends it, and an
                        // empty entry adds Key.DEFAULT.
                        final Key value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException(
                                        "fee_exempt_key_list size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The count is checked before the add, so the list never holds more than
                        // maxSize entries.
                        if (feeExemptKeyList.size() >= maxSize) {
                            throw new ParseException(
                                    "fee_exempt_key_list size %d is greater than max maxSize".formatted(feeExemptKeyList.size()));
                        }
                        // addToList returns the list to keep using, so the result is reassigned;
                        // the first element replaces the shared empty list.
                        feeExemptKeyList = ProtoParserTools.addToList(feeExemptKeyList, value);
                    }
                    case 0x62 -> {
                        // Field 12 follows the field 11 pattern for FixedCustomFee entries, with
                        // the same per-entry length cap and the same cap of maxSize entries in the
                        // list.
                        final FixedCustomFee value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = FixedCustomFee.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException(
                                        "custom_fees size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = FixedCustomFee.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        if (customFees.size() >= maxSize) {
                            throw new ParseException(
                                    "custom_fees size %d is greater than max maxSize".formatted(customFees.size()));
                        }
                        customFees = ProtoParserTools.addToList(customFees, value);
                    }
                    // Any tag not matched above goes here, whether its field number is unknown or
                    // known with the wrong wire type. defaultCase may throw or skip the bytes, or
                    // it returns the unknown-field list with one more entry, which must be kept
                    // for the next call.
                    default -> unknownFields = defaultCase(
                            tag,
                            field,
                            fieldDefinition,
                            strictMode,
                            parseUnknownFields,
                            unknownFields,
                            input,
                            maxSize);
                }
            }
            // Lists built through addToList are made read-only once parsing ends, so the record's
            // lists cannot be changed afterwards. A list still holding the shared empty list is
            // left as it is.
            if (feeExemptKeyList instanceof UnmodifiableArrayList feeExemptKeys) {
                feeExemptKeys.makeReadOnly();
            }
            if (customFees instanceof UnmodifiableArrayList customFeeList) {
                customFeeList.makeReadOnly();
            }
            if (unknownFields != null) {
                // Sorting by UnknownField's own ordering makes the record hold unknown fields in
                // that order, whatever order they arrived in. The count then feeds the shared
                // starting capacity for later parses.
                Collections.sort(unknownFields);
                initialUnknownFieldsArraySize = Math.max(initialUnknownFieldsArraySize, unknownFields.size());
            }
            return new ConsensusTopicInfo(
                    memo,
                    runningHash,
                    sequenceNumber,
                    expirationTime,
                    adminKey,
                    submitKey,
                    autoRenewPeriod,
                    autoRenewAccount,
                    ledgerId,
                    feeScheduleKey,
                    feeExemptKeyList,
                    customFees,
                    unknownFields);


        } catch (final Exception anyException) {
            // A ParseException, including one from a nested codec, passes through unchanged. Any
            // other failure, such as an IOException from defaultCase or the buffer exceptions
            // above, is wrapped, so callers only see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Helper method for the default case of unknown fields
     *
     * @param tag The field tag we are processing
     * @param field The field number we are processing
     * @param fieldDefinition the definition of the field for the schema from the codec
     * @param strictMode if we should fail quickly on errors
     * @param parseUnknownFields if we should parse unknown fields or skip them
     * @param unknownFields the list of unknown fields to append to
     * @param input the data input we are reading from
     * @param maxSize The max size to read
     * @throws ParseException If strict mode is enabled or if its a broken protobuf
     * @throws IOException If some serial error processing data
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDefinition,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // Protobuf defines wire types 0 to 5, so 6 and 7 are rejected. Field number 0 is never
        // valid in a tag.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema does not know this field number. A non-null one means
        // the number is known but its wire type matched no case in parseImpl, which the else
        // branch reports as a bad tag.
        if (fieldDefinition == null) {
            // Unknown Field
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // When kept, the field's raw content is extracted so writeImpl can emit it again.
            // Otherwise it is skipped, which still moves the input to the next tag.
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // Created only on the first kept field, with the shared capacity hint. It is
                    // returned so that parseImpl holds this same list on the next call.
                    unknownFields = new ArrayList<>(initialUnknownFieldsArraySize);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Writes the twelve known fields in ascending field number and then every unknown field. The
     * scalar and message writers receive each field's schema definition, and message fields are
     * handed their own PROTOBUF codec for the nested record.
     */
    @Override
    protected final void writeImpl(@NonNull final ConsensusTopicInfo data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeString(out, ConsensusTopicInfoSchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeBytes(out, ConsensusTopicInfoSchema.RUNNING_HASH, data.runningHash(), true);
        ProtoWriterTools.writeLong(out, ConsensusTopicInfoSchema.SEQUENCE_NUMBER, data.sequenceNumber(), true);
        ProtoWriterTools.writeMessage(
                out, ConsensusTopicInfoSchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ConsensusTopicInfoSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ConsensusTopicInfoSchema.SUBMIT_KEY, data.submitKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, ConsensusTopicInfoSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, ConsensusTopicInfoSchema.AUTO_RENEW_ACCOUNT, data.autoRenewAccount(), AccountID.PROTOBUF);
        ProtoWriterTools.writeBytes(out, ConsensusTopicInfoSchema.LEDGER_ID, data.ledgerId(), true);
        ProtoWriterTools.writeMessage(
                out, ConsensusTopicInfoSchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), Key.PROTOBUF);
        // Repeated fields pass the whole list together with the element codec, rather than one
        // write per element here.
        ProtoWriterTools.writeMessageList(
                out, ConsensusTopicInfoSchema.FEE_EXEMPT_KEY_LIST, data.feeExemptKeyList(), Key.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out, ConsensusTopicInfoSchema.CUSTOM_FEES, data.customFees(), FixedCustomFee.PROTOBUF);
        // Unknown fields go after all known ones, in the sorted order the parser stored them.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, mirroring
                // ProtoConstants.get(wireType) on the parse side. Field 20 with ordinal 2 gives 20
                // << 3 | 2 = 162, and the stored bytes then follow.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes into output starting at offset and returns the number of bytes written. The array
     * must already be large enough, for example sized from measureRecord.
     */
    @Override
    protected final int writeImpl(@NonNull final ConsensusTopicInfo data, @NonNull final byte[] output, int offset) {
        // initialOffset is kept so the method returns the number of bytes written, not the final
        // position: starting at offset 10 and ending at 58 returns 48.
        final int initialOffset = offset;
        // Each ProtoArrayWriterTools call writes at the current offset and returns its byte count,
        // which advances offset for the next field. The field order matches the stream writer
        // above.
        offset += ProtoArrayWriterTools.writeString(output, offset, ConsensusTopicInfoSchema.MEMO, data.memo(), true);
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, ConsensusTopicInfoSchema.RUNNING_HASH, data.runningHash(), true);
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, ConsensusTopicInfoSchema.SEQUENCE_NUMBER, data.sequenceNumber(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ConsensusTopicInfoSchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ConsensusTopicInfoSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ConsensusTopicInfoSchema.SUBMIT_KEY, data.submitKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                ConsensusTopicInfoSchema.AUTO_RENEW_PERIOD,
                data.autoRenewPeriod(),
                Duration.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                ConsensusTopicInfoSchema.AUTO_RENEW_ACCOUNT,
                data.autoRenewAccount(),
                AccountID.PROTOBUF);
        offset +=
                ProtoArrayWriterTools.writeBytes(output, offset, ConsensusTopicInfoSchema.LEDGER_ID, data.ledgerId(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ConsensusTopicInfoSchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, ConsensusTopicInfoSchema.FEE_EXEMPT_KEY_LIST, data.feeExemptKeyList(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, ConsensusTopicInfoSchema.CUSTOM_FEES, data.customFees(), FixedCustomFee.PROTOBUF);
        // Unknown fields follow the known ones as in the stream writer: a varint tag, then the
        // stored bytes, with both byte counts added to offset.
        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - initialOffset;
    }

    @Override
    public int measureRecord(ConsensusTopicInfo data) {
        // The size comes from the record's own protobufSize, so a caller can allocate the byte
        // array for the array writeImpl before writing.
        return data.protobufSize();
    }

    @Override
    public ConsensusTopicInfo getDefaultInstance() {
        // Always hands back the shared ConsensusTopicInfo.DEFAULT rather than building a new empty
        // record.
        return ConsensusTopicInfo.DEFAULT;
    }
}
