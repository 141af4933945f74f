/*
 * Encodes and decodes TransactionSidecarRecord in protobuf wire format. parseImpl reads tags until
 * the input runs out and sends each known field to its own case, parsing nested messages inside a
 * temporarily narrowed read limit. Any other tag goes to defaultCase, which rejects malformed tags
 * and keeps or skips unknown fields. The two writeImpl methods emit the same sequence: consensus
 * timestamp, migration flag, the one active payload branch, then any stored unknown fields. One
 * writes to a stream, the other into a byte array. A static counter shared by every parse
 * remembers the largest unknown-field list seen, to presize the next one.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.ContractActions;
import com.evnovia.hapi.streams.ContractBytecode;
import com.evnovia.hapi.streams.ContractStateChanges;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
import com.evnovia.hapi.streams.TransactionSidecarRecord.SidecarRecordsOneOfType;
import com.evnovia.hapi.streams.schema.TransactionSidecarRecordSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("DuplicatedCode")
public final class TransactionSidecarRecordProtoCodec extends Codec<TransactionSidecarRecord> {
    /**
     * Only grows: after a parse it becomes the larger of itself and that parse's unknown-field
     * count, e.g. 1 becomes 3 after a record with three unknown fields; it is the starting
     * capacity of each new unknown-field list.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Sentinel for no payload; parsing starts from it and the strict-mode duplicate checks compare
     * against it, so a second payload field of any branch counts as a repeat.
     */
    public static final OneOf<SidecarRecordsOneOfType> SIDECAR_RECORDS_UNSET =
            new OneOf<>(SidecarRecordsOneOfType.UNSET, null);

    @Override
    @NonNull
    @SuppressWarnings({"DuplicatedCode", "rawtypes", "UnnecessaryLocalVariable"})
    protected final TransactionSidecarRecord parseImpl(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so each nesting level spends one unit of
        // this budget; a negative budget is refused before any byte is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            Timestamp consensusTimestamp = null;
            boolean migration = false;
            OneOf<SidecarRecordsOneOfType> sidecarRecords = SIDECAR_RECORDS_UNSET;
            // Stays null until the first kept unknown field, so records without any never allocate
            // a list.
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // Running out of bytes while reading a tag ends the loop instead of failing,
                    // and the record is built from the fields read so far.
                    break;
                }

                // The low 3 bits of the tag are the wire type, the rest is the field number
                final var field = tag >>> 3;
                // f is null when the field number is not in the schema; only defaultCase uses it,
                // since the cases below match the whole tag.
                final var f = TransactionSidecarRecordSchema.getField(field);

                // Cases match the whole tag, so a known field arriving with another wire type,
                // e.g. tag 24 (24 >>> 3 = 3, 24 & 7 = 0), misses case 26 and is rejected in
                // defaultCase.
                switch (tag) {
                    case 10 -> { // field 1, length-delimited
                        // Only strict mode rejects a repeated timestamp; otherwise the later value
                        // replaces the earlier one.
                        if (strictMode && consensusTimestamp != null)
                            throw new ParseException("A non-repeated consensus_timestamp encountered more than once");

                        final int messageLength = input.readVarInt(false);

                        final com.evnovia.hapi.node.base.Timestamp value;
                        // A zero length is an empty nested message, which becomes
                        // Timestamp.DEFAULT without calling its parser.
                        if (messageLength == 0) value = Timestamp.DEFAULT;
                        else {
                            // The declared length is checked against maxSize before any of the
                            // nested bytes are read.
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "consensus_timestamp size " + messageLength + " is greater than max "
                                                + maxSize);
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // Rejects a length that runs past the current limit, e.g. position
                                // 40 with length 30 needs bytes up to 70, beyond a limit of 60.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of this message keeps the nested
                                // parser from reading into the fields that follow it.
                                input.limit(startPos + messageLength);

                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                // The nested parser must consume exactly the declared length;
                                // stopping short leaves unread bytes and fails here.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop resumes with the original
                                // bound even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        consensusTimestamp = value;
                    }
                    case 16 -> { // field 2, varint
                        // Not checked for repeats even in strict mode; the last value read wins.
                        final boolean value = ProtoParserTools.readBool(input);
                        migration = value;
                    }
                    case 26 -> { // field 3, length-delimited
                        // Fields 3, 4 and 5 share one oneof, so in strict mode any second payload
                        // field fails whichever branch came first; otherwise the last one read
                        // replaces the earlier.
                        if (strictMode && sidecarRecords.equals(SIDECAR_RECORDS_UNSET) == false)
                            throw new ParseException("A non-repeated sidecar_records encountered more than once");

                        final int messageLength = input.readVarInt(false);

                        final com.evnovia.hapi.streams.ContractStateChanges value;
                        // Same zero-length, size and limit handling as the timestamp, here for
                        // ContractStateChanges; the two cases below repeat it for actions and
                        // bytecode.
                        if (messageLength == 0) value = ContractStateChanges.DEFAULT;
                        else {
                            if (messageLength > maxSize)
                                throw new ParseException("state_changes size " + messageLength + " is greater than max "
                                        + maxSize);
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);

                                value = ContractStateChanges.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        sidecarRecords = new OneOf<>(SidecarRecordsOneOfType.STATE_CHANGES, value);
                    }
                    case 34 -> { // field 4, length-delimited
                        if (strictMode && sidecarRecords.equals(SIDECAR_RECORDS_UNSET) == false)
                            throw new ParseException("A non-repeated sidecar_records encountered more than once");

                        final int messageLength = input.readVarInt(false);

                        final com.evnovia.hapi.streams.ContractActions value;
                        if (messageLength == 0) value = ContractActions.DEFAULT;
                        else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "actions size " + messageLength + " is greater than max " + maxSize);
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);

                                value = ContractActions.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        sidecarRecords = new OneOf<>(SidecarRecordsOneOfType.ACTIONS, value);
                    }
                    case 42 -> { // field 5, length-delimited
                        if (strictMode && sidecarRecords.equals(SIDECAR_RECORDS_UNSET) == false)
                            throw new ParseException("A non-repeated sidecar_records encountered more than once");

                        final int messageLength = input.readVarInt(false);

                        final com.evnovia.hapi.streams.ContractBytecode value;
                        if (messageLength == 0) value = ContractBytecode.DEFAULT;
                        else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "bytecode size " + messageLength + " is greater than max " + maxSize);
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);

                                value = ContractBytecode.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        sidecarRecords = new OneOf<>(SidecarRecordsOneOfType.BYTECODE, value);
                    }
                    default -> {
                        // Reassigned because defaultCase may create the list on the first kept
                        // unknown field.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // If we have any unknown fields, sort them.
            // Also remember the size we needed, so maybe next time we can presize better.
            if (unknownFields != null) {
                // Puts the kept unknown fields into UnknownField's natural order rather than the
                // order they arrived in.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new TransactionSidecarRecord(consensusTimestamp, migration, sidecarRecords, unknownFields);
        } catch (Exception anyException) {
            // Parse errors raised above keep their own message; anything else, such as the
            // IOExceptions from defaultCase or the buffer exceptions from the limit checks, is
            // wrapped.
            if (anyException instanceof ParseException parseEx) {
                throw parseEx;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag no case matched and returns the possibly newly created list: field 0 and
     * wire types 6 and 7 are malformed, a field absent from the schema is unknown, and a schema
     * field reaching here had the wrong wire type.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,
                                           final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields,
                                           final ReadableSequentialData input, final int maxSize)
            throws ParseException, IOException {

        // The low three bits hold the wire type, e.g. tag 74 gives 74 & 7 = 2 and field 74 >>> 3 =
        // 9.
        final int wireType = tag & 7;

        // Reject malformed tags and known fields with an unexpected wire type; anything else is an
        // unknown field that is either kept or skipped.
        if (field == 0) {
            // Field number 0 is not valid in protobuf, so such a tag means corrupt input.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // This is NOT an error. We can have "holes" in the field.num. Or it is a later version of
            // the protocol and this field is not in our current schema version. We will try to parse it
            // and put it into the unknown object.
            if (strictMode) {
                // In strict mode, unknown fields are NOT allowed.
                throw new UnknownFieldException(field);
            } else {
                // If we should NOT parse unknown fields, then the unknown field bytes are just read but ignored.
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        // Created on first use with the shared size hint as its capacity.
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    // The field number, wire type and extracted bytes are stored so the writers
                    // can emit the field again.
                    unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Even a discarded field must be read past so the next tag starts at the right
                    // position.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
                return unknownFields;
            }
        } else {
            // Only a schema field whose tag matched no case reaches here, i.e. a known field with
            // an unexpected wire type.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * Writes known fields in field-number order, then unknown fields in the order the record holds
     * them; parseImpl sorts the ones it keeps, so a parsed record writes them sorted.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    protected final void writeImpl(@NonNull final TransactionSidecarRecord data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(
                out, TransactionSidecarRecordSchema.CONSENSUS_TIMESTAMP, data.consensusTimestamp(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, TransactionSidecarRecordSchema.MIGRATION, data.migration(), true);
        // Only the branch the oneof currently holds is written; an UNSET payload writes none of
        // fields 3, 4 and 5.
        if (data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.STATE_CHANGES)
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionSidecarRecordSchema.STATE_CHANGES,
                    data.sidecarRecords().as(),
                    ContractStateChanges.PROTOBUF);
        if (data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.ACTIONS)
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionSidecarRecordSchema.ACTIONS,
                    data.sidecarRecords().as(),
                    ContractActions.PROTOBUF);
        if (data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.BYTECODE)
            ProtoWriterTools.writeMessage(
                    out,
                    TransactionSidecarRecordSchema.BYTECODE,
                    data.sidecarRecords().as(),
                    ContractBytecode.PROTOBUF);
        if (data.getUnknownFields().isEmpty() == false) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field number and wire type ordinal, e.g. field 9 with
                // ordinal 2 gives (9 << 3) | 2 = 74; a parsed field gets its original tag back
                // when ProtoConstants.get(wireType).ordinal() equals wireType.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Same field order as the stream writer; each helper writes at offset and returns its byte
     * count, and the method returns the total, e.g. startOffset 100 ending at 130 returns 30.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    protected final int writeImpl(@NonNull final TransactionSidecarRecord data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TransactionSidecarRecordSchema.CONSENSUS_TIMESTAMP,
                data.consensusTimestamp(),
                Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, TransactionSidecarRecordSchema.MIGRATION, data.migration(), true);
        if (data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.STATE_CHANGES)
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionSidecarRecordSchema.STATE_CHANGES,
                    data.sidecarRecords().as(),
                    ContractStateChanges.PROTOBUF);
        if (data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.ACTIONS)
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionSidecarRecordSchema.ACTIONS,
                    data.sidecarRecords().as(),
                    ContractActions.PROTOBUF);
        if (data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.BYTECODE)
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionSidecarRecordSchema.BYTECODE,
                    data.sidecarRecords().as(),
                    ContractBytecode.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The tag goes out as an unsigned varint, followed by the stored bytes.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(TransactionSidecarRecord object) {
        // Reports the record's own protobufSize() as its encoded length.
        return object.protobufSize();
    }

    @Override
    public TransactionSidecarRecord getDefaultInstance() {
        // Returns the shared DEFAULT instance rather than a new record.
        return TransactionSidecarRecord.DEFAULT;
    }
}
