/*
 * Converts ScheduleInfo records to and from the protobuf wire format. parseImpl reads tag/value
 * pairs in a loop into local variables. It hands each nested message to that type's own PROTOBUF
 * codec inside a narrowed window of the input, then builds a single ScheduleInfo at the end; any
 * tag it does not match goes to defaultCase. The two writeImpl methods emit the same fields in
 * field-number order, one to a stream and one to a byte array, and then append any stored unknown
 * fields. A static capacity hint for the unknown-field list is shared by every parse and only
 * grows.
 */
package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleInfo;
import com.evnovia.hapi.node.scheduled.schema.ScheduleInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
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
 * Defines a codec for parsing and writing the record of this type to various
 * data formats.
 */
final public class ScheduleInfoProtoCodec extends Codec<ScheduleInfo>  {

    /**
     * Sets the initial size of the unknown fields array.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Sentinel for the deletion/execution-time oneof when it holds no value. Parsing starts from
     * it, and strict mode compares against it with equals to detect a second time field, so
     * changing it changes that duplicate check.
     */
    public static final OneOf<ScheduleInfo.DataOneOfType> DATA_UNSET =
        new OneOf<>(ScheduleInfo.DataOneOfType.UNSET, null);

    /**
     * Parses an instance of this type from the {@link ReadableSequentialData} input,
     *
     * @param input a {@link ReadableSequentialData} to read bytes from
     * @param strictMode {@code true} if parsing in strict mode
     * @param parseUnknownFields {@code true} to keep unknown fields instead of skipping them
     * @param maxDepth recursion level guard
     * @param maxSize the max allowed size of the (nested) object to be parsed (used in recursive calls)
     * @return parsed value from the input
     * @throws ParseException if some error occurred parsing the bytes
     */
    @NonNull
    @Override
    protected final ScheduleInfo parseImpl(@NonNull final ReadableSequentialData input,
        final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
        throws ParseException {
        // Each nested parse is called with maxDepth - 1, so the depth budget shrinks by one per
        // level of nesting. For example, a top-level call with maxDepth 0 still parses its own
        // fields, but any non-empty nested message is parsed with -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These starting values are what the record receives when a tag never appears: null
            // for every message field, "" for memo, Bytes.EMPTY for ledgerId and false for
            // waitForExpiry.
            ScheduleID scheduleID = null;
            OneOf<ScheduleInfo.DataOneOfType> data = DATA_UNSET;
            Timestamp expirationTime = null;
            SchedulableTransactionBody scheduledTransactionBody = null;
            String memo = "";
            Key adminKey = null;
            KeyList signers = null;
            AccountID creatorAccountID = null;
            AccountID payerAccountID = null;
            TransactionID scheduledTransactionID = null;
            Bytes ledgerId = Bytes.EMPTY;
            boolean waitForExpiry = false;
            // Stays null unless defaultCase keeps an unknown field, so messages with only known
            // fields never allocate a list.
            List<UnknownField> unknownFields = null;

            // Reads until the input's current limit is reached; a nested call stops at the end of
            // its sub-message because the parent has lowered the limit to that point.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // An EOF while reading a tag is treated as a normal end of message rather than
                    // an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Found EOF, finish reading
                    break;
                }
                // The field number is the tag without its low three bits, which hold the wire
                // type. For example, tag 42 is binary 101010, giving field 5 with wire type 2.
                final int field = tag >>> 3;
                // Only defaultCase uses this lookup; the known cases below do not read it.
                final FieldDefinition fieldDefinition = ScheduleInfoSchema.getField(field);
                // The switch is on the whole tag, not the field number, so a known field sent with
                // an unexpected wire type lands in default. For example, field 1 encoded as a
                // varint gives tag 8, not 10, and defaultCase rejects it as a bad tag.
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited).
                    case 10 -> {
                        // Parsing field scheduleID of type ScheduleID (@1)
                        if (strictMode && scheduleID != null) {
                            // Strict mode rejects a repeated singular field. Otherwise a later
                            // occurrence overwrites the earlier value, so the last one wins.
                            throw new ParseException("A non-repeated scheduleID encountered more than once");
                        }

                        // The length prefix of the embedded message, in bytes.
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            // A zero-length message becomes the DEFAULT instance without calling
                            // the nested parser.
                            scheduleID = ScheduleID.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                // Rejects the declared length before any bytes are read, so an
                                // oversized length prefix cannot drive the nested parse.
                                throw new ParseException("scheduleID size " + len + " is greater than max " + maxSize);
                            }
                            // Saves the caller's limit and the start position so the window can be
                            // checked afterwards and restored in the finally block.
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    // Refuses a sub-message that would run past the current limit.
                                    // For example, with startPos 20, len 10 and limit 25, 30 > 25
                                    // throws; the outer catch wraps this into a ParseException.
                                    throw new BufferUnderflowException();
                                }
                                // Narrows the limit to the sub-message so the nested parser's
                                // hasRemaining loop stops exactly at its end.
                                input.limit(startPos + len);
                                scheduleID = ScheduleID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly len bytes; stopping short
                                // means the length prefix and the content disagree.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the limit even when the nested parse throws, so the
                                // caller's view of the buffer is back to what it was.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 18 is field 2, length-delimited; its value goes into the shared oneof
                    // slot rather than its own variable.
                    case 18 -> {
                        // Parsing field deletionTime of type Timestamp (@2)
                        if (strictMode && !data.equals(DATA_UNSET)) {
                            // In strict mode, either time field after either time field fails,
                            // because both share the one data slot.
                            throw new ParseException("A non-repeated data encountered more than once");
                        }

                        final int len = input.readVarInt(false);
                        Timestamp value;
                        if (len == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("deletion_time size " + len + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Replacing data drops any earlier oneof member. In non-strict mode, a
                        // deletion time followed by an execution time keeps only the execution
                        // time.
                        data = new OneOf<>(ScheduleInfo.DataOneOfType.DELETION_TIME, value);

                    }
                    // Tag 26 is field 3, the other member of the same oneof as field 2.
                    case 26 -> {
                        // Parsing field executionTime of type Timestamp (@3)
                        if (strictMode && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }

                        final int len = input.readVarInt(false);
                        Timestamp value;
                        if (len == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("execution_time size " + len + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(ScheduleInfo.DataOneOfType.EXECUTION_TIME, value);

                    }
                    // Tag 34 is field 4, a Timestamp kept outside the oneof.
                    case 34 -> {
                        // Parsing field expirationTime of type Timestamp (@4)
                        if (strictMode && expirationTime != null) {
                            throw new ParseException("A non-repeated expirationTime encountered more than once");
                        }

                        final int len = input.readVarInt(false);
                        Timestamp value;
                        if (len == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("expirationTime size " + len + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        expirationTime = value;
                    }
                    // Tag 42 is field 5; its nested parser gets the same maxSize and the reduced
                    // depth as every other sub-message.
                    case 42 -> {
                        // Parsing field scheduledTransactionBody of type SchedulableTransactionBody (@5)
                        if (strictMode && scheduledTransactionBody != null) {
                            throw new ParseException("A non-repeated scheduledTransactionBody encountered more than once");
                        }

                        final int len = input.readVarInt(false);
                        SchedulableTransactionBody value;
                        if (len == 0) {
                            value = SchedulableTransactionBody.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("scheduledTransactionBody size " + len + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = SchedulableTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        scheduledTransactionBody = value;
                    }
                    // Tag 50 is field 6. Strings get no duplicate check even in strict mode, so a
                    // repeated memo silently replaces the earlier one; readString bounds the
                    // length by maxSize.
                    case 50 -> {
                        // Parsing field memo of type string (@6)
                        final var value = ProtoParserTools.readString(input, maxSize);
                        memo = value;
                    }
                    // Tag 58 is field 7.
                    case 58 -> {
                        // Parsing field adminKey of type Key (@7)
                        if (strictMode && adminKey != null) {
                            throw new ParseException("A non-repeated adminKey encountered more than once");
                        }

                        final int len = input.readVarInt(false);
                        Key value;
                        if (len == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("adminKey size " + len + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        adminKey = value;
                    }
                    // Tag 66 is field 8.
                    case 66 -> {
                        // Parsing field signers of type KeyList (@8)
                        if (strictMode && signers != null) {
                            throw new ParseException("A non-repeated signers encountered more than once");
                        }

                        final int len = input.readVarInt(false);
                        KeyList value;
                        if (len == 0) {
                            value = KeyList.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("signers size " + len + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = KeyList.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        signers = value;
                    }
                    // Tag 74 is field 9; it and field 10 are parsed by the same AccountID codec.
                    case 74 -> {
                        // Parsing field creatorAccountID of type AccountID (@9)
                        if (strictMode && creatorAccountID != null) {
                            throw new ParseException("A non-repeated creatorAccountID encountered more than once");
                        }

                        final int len = input.readVarInt(false);
                        AccountID value;
                        if (len == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("creatorAccountID size " + len + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        creatorAccountID = value;
                    }
                    // Tag 82 is field 10.
                    case 82 -> {
                        // Parsing field payerAccountID of type AccountID (@10)
                        if (strictMode && payerAccountID != null) {
                            throw new ParseException("A non-repeated payerAccountID encountered more than once");
                        }

                        final int len = input.readVarInt(false);
                        AccountID value;
                        if (len == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("payerAccountID size " + len + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        payerAccountID = value;
                    }
                    // Tag 90 is field 11.
                    case 90 -> {
                        // Parsing field scheduledTransactionID of type TransactionID (@11)
                        if (strictMode && scheduledTransactionID != null) {
                            throw new ParseException("A non-repeated scheduledTransactionID encountered more than once");
                        }

                        final int len = input.readVarInt(false);
                        TransactionID value;
                        if (len == 0) {
                            value = TransactionID.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("scheduledTransactionID size " + len + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = TransactionID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        scheduledTransactionID = value;
                    }
                    // Tag 98 is field 12, length-delimited bytes bounded by maxSize; like memo, it
                    // has no duplicate check.
                    case 98 -> {
                        // Parsing field ledgerId of type bytes (@12)
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        ledgerId = value;
                    }
                    // Tag 104 is field 13 with wire type 0 (varint), which is how a bool is
                    // encoded.
                    case 104 -> {
                        // Parsing field waitForExpiry of type bool (@13)
                        final var value = ProtoParserTools.readBool(input);
                        waitForExpiry = value;
                    }
                    default -> {
                        // The list is reassigned because defaultCase may create it on first use
                        // and returns it.
                        unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }

            if (unknownFields != null) {
                // Unknown fields are sorted by their natural order before being stored, so the
                // record's list does not depend on their order in the input.
                Collections.sort(unknownFields);
                // Raises the static capacity hint used for later parses. For example, after one
                // parse keeps 3 unknown fields, every later list starts with capacity 3; the hint
                // never shrinks.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // data is still DATA_UNSET here if neither field 2 nor field 3 appeared.
            return new ScheduleInfo(scheduleID, data, expirationTime, scheduledTransactionBody, memo, adminKey, signers, creatorAccountID, payerAccountID, scheduledTransactionID, ledgerId, waitForExpiry, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions, including those from nested codecs, pass through unchanged.
            // Everything else, such as buffer underflow or overflow and the IOExceptions from
            // defaultCase, is wrapped so callers see a single exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }


    /**
     * Handles any tag the switch did not match. It either throws, keeps the raw field, or skips
     * it, and it returns the list, which may be newly created, for the caller to store.
     */
    private List<UnknownField> defaultCase(
        final int tag,
        final int field,
        final FieldDefinition fieldDefinition,
        final boolean strictMode,
        final boolean parseUnknownFields,
        List<UnknownField> unknownFields,
        final ReadableSequentialData input,
        final int maxSize) throws ParseException, IOException {
        // The low three bits of the tag give the wire type.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf, so a tag below 8 means the input is not
        // well-formed.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType); // this should never happen
        }

        // A null definition means the field number is not in the schema at all, as opposed to a
        // known field sent with the wrong wire type.
        if (fieldDefinition == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // Created lazily, sized by the shared hint from earlier parses.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // extractField reads the raw value bytes for this wire type, so the field can be
                // written back later without being understood.
                unknownFields.add(
                    new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still consumes the value's bytes so that the next readVarInt starts at
                // the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field number is known but the tag matched no case, which means the wire type
            // does not match the field's declared type.
            throw new IOException("Bad tag [" + tag + "], " +
                    "field [" + field + "] " +
                    "wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Writes a {@link ScheduleInfo} to the {@link WritableSequentialData} output.
     *
     * @param data the {@link ScheduleInfo} to write
     * @param out the {@link WritableSequentialData} output to write to
     */
    @Override
    protected final void writeImpl(@NonNull final ScheduleInfo data,
        @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order 1 to 13, with the oneof members 2 and 3 between
        // scheduleID and expirationTime, matching the order the parser expects.
        ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF);
        // Only the active oneof member is written; when data is UNSET, neither field 2 nor field 3
        // appears in the output.
        if (data.data().kind() == ScheduleInfo.DataOneOfType.DELETION_TIME) {
            ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.DELETION_TIME, data.data().as(), Timestamp.PROTOBUF);
        }
        if (data.data().kind() == ScheduleInfo.DataOneOfType.EXECUTION_TIME) {
            ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.EXECUTION_TIME, data.data().as(), Timestamp.PROTOBUF);
        }
        ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.SCHEDULED_TRANSACTION_BODY, data.scheduledTransactionBody(), SchedulableTransactionBody.PROTOBUF);
        ProtoWriterTools.writeString(out, ScheduleInfoSchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.SIGNERS, data.signers(), KeyList.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.CREATOR_ACCOUNT_ID, data.creatorAccountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.PAYER_ACCOUNT_ID, data.payerAccountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ScheduleInfoSchema.SCHEDULED_TRANSACTION_ID, data.scheduledTransactionID(), TransactionID.PROTOBUF);
        ProtoWriterTools.writeBytes(out, ScheduleInfoSchema.LEDGER_ID, data.ledgerId(), true);
        ProtoWriterTools.writeBoolean(out, ScheduleInfoSchema.WAIT_FOR_EXPIRY, data.waitForExpiry(), true);

        // Write the unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            // Unknown fields go after every known field, in the order stored on the record, which
            // the parser sorted.
            data.getUnknownFields().forEach( uf -> {
                // Rebuilds the tag from the field number and the wire type's ordinal, which is
                // used as the wire-type number. For example, field 20 with wire type 2 gives (20
                // << 3) | 2 = 162.
                final int tag = (uf.field() << 3) | (uf.wireType().ordinal());
                out.writeVarInt(tag, false);
                // The stored bytes are the value as extracted during parsing, so they are written
                // verbatim after the tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a {@link ScheduleInfo} to the provided array of bytes.
     *
     * @param data the {@link ScheduleInfo} to write
     * @param output the byte array to write to
     * @param startOffset the offset into the byte array to start writing
     */
    @Override
    protected final int writeImpl(@NonNull final ScheduleInfo data,
        @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote, and offset advances by that amount.
        // The field order must match the stream version so that both produce the same bytes.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ScheduleInfoSchema.SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF);
        if (data.data().kind() == ScheduleInfo.DataOneOfType.DELETION_TIME) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ScheduleInfoSchema.DELETION_TIME, data.data().as(), Timestamp.PROTOBUF);
        }
        if (data.data().kind() == ScheduleInfo.DataOneOfType.EXECUTION_TIME) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ScheduleInfoSchema.EXECUTION_TIME, data.data().as(), Timestamp.PROTOBUF);
        }
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ScheduleInfoSchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ScheduleInfoSchema.SCHEDULED_TRANSACTION_BODY, data.scheduledTransactionBody(), SchedulableTransactionBody.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(output, offset, ScheduleInfoSchema.MEMO, data.memo(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ScheduleInfoSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ScheduleInfoSchema.SIGNERS, data.signers(), KeyList.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ScheduleInfoSchema.CREATOR_ACCOUNT_ID, data.creatorAccountID(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ScheduleInfoSchema.PAYER_ACCOUNT_ID, data.payerAccountID(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ScheduleInfoSchema.SCHEDULED_TRANSACTION_ID, data.scheduledTransactionID(), TransactionID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ScheduleInfoSchema.LEDGER_ID, data.ledgerId(), true);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, ScheduleInfoSchema.WAIT_FOR_EXPIRY, data.waitForExpiry(), true);

        // Write the unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | (uf.wireType().ordinal());
            // The tag is written as an unsigned varint, matching the stream version's
            // writeVarInt(tag, false).
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the number of bytes written, not the end position. For example, starting at 100
        // and ending at 160 returns 60.
        return offset - startOffset;
    }

    /**
     * Returns the size of the record.
     *
     * @param data the record to determine the size of
     * @return the size of the record
     */
    @Override
    public int measureRecord(ScheduleInfo data) {
        // Delegates to the record's own size calculation rather than measuring by writing.
        return data.protobufSize();
    }

    /**
     * Returns the default instance of this type.
     *
     * @return the default instance
     */
    @Override
    public ScheduleInfo getDefaultInstance() {
        // The instance given when the caller asks this codec for a default value.
        return ScheduleInfo.DEFAULT;
    }
}
