/*
 * Converts SeiCommit records to and from protobuf wire bytes. parseImpl reads tags one at a time
 * into local temps and builds the record at the end. Both writeImpl overloads emit the five fields
 * in field-number order, one to a stream and one into a byte array. Each signatures entry is a
 * nested SeiCommitSig, decoded by SeiCommitSig.PROTOBUF inside a narrowed input limit with
 * maxDepth reduced by one. Tags that match no case go to defaultCase. The static size hint is
 * shared by every parse and only grows.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiCommit;
import com.evnovia.hapi.node.state.clpr.SeiCommitSig;
import com.evnovia.hapi.node.state.clpr.schema.SeiCommitSchema;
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
 * Protobuf codec for SeiCommit
 */
public final class SeiCommitProtoCodec extends Codec<SeiCommit> {
    /**
     * Value hint for knowing how big to make the array that holds the unknown fields during parsing. Default is just 1,
     * but will be changed and benefit future parsing.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Reads until the input is exhausted or a tag read hits end of stream. A scalar field seen
     * twice keeps its last value, while each signatures occurrence appends one entry. Fields never
     * seen keep the defaults below, so empty input yields round 0, part_set_total 0, empty byte
     * fields and an empty signatures list.
     */
    @SuppressWarnings("DuplicatedCode")
    @NonNull
    @Override
    protected final SeiCommit parseImpl(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // Nested messages are parsed with maxDepth minus one, so a chain deeper than the starting
        // depth fails here before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // initialize temps to defaults/nulls
            int temp_round = 0;
            int temp_part_set_total = 0;
            Bytes temp_part_set_hash = Bytes.EMPTY;
            Bytes temp_signers_bits = Bytes.EMPTY;
            List<SeiCommitSig> temp_signatures = Collections.emptyList();
            // obtained using tag = (field_number << 3) | wiretype
            int tag;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                try {
                    // End of stream while reading a tag is treated as a normal finish, not an
                    // error.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                // Shifting off the low three wire-type bits leaves the field number; for example,
                // tag 42 gives field 5 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = SeiCommitSchema.getField(field);
                // The switch matches the whole tag. Tags 8 and 16 are fields 1 and 2 as varints,
                // and 26, 34 and 42 are fields 3 to 5 length-delimited. A known field with any
                // other wire type falls to defaultCase.
                switch (tag) {
                    // round
                    case 8 -> {
                        final int value = ProtoParserTools.readInt32(input);
                        temp_round = value;
                    }
                    // part_set_total
                    case 16 -> {
                        final int value = ProtoParserTools.readUint32(input);
                        temp_part_set_total = value;
                    }
                    // part_set_hash
                    case 26 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_part_set_hash = value;
                    }
                    // signers_bits
                    case 34 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_signers_bits = value;
                    }
                    // signatures
                    case 42 -> {
                        // Parse from input
                        final int length = input.readVarInt(false);
                        final SeiCommitSig value;
                        // A zero length is an empty nested message and becomes
                        // SeiCommitSig.DEFAULT without calling the nested parser. A length above
                        // maxSize is rejected.
                        if (length == 0) {
                            value = SeiCommitSig.DEFAULT;
                        } else if (length <= maxSize) {
                            // The limit is narrowed so the nested parser cannot read past this
                            // entry, then restored in finally even on failure. For example, at
                            // position 100 with length 20 and limit 110, endOfObj is 120 and
                            // parsing fails before the nested call.
                            long oldLimit = input.limit();
                            final long endOfObj = input.position() + length;
                            try {
                                if (endOfObj > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(endOfObj);
                                value = SeiCommitSig.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must stop exactly at endOfObj.
                                if (endOfObj != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("signatures size " + length + " is greater than max " + maxSize);
                        }
                        // Add to list
                        if (temp_signatures.size() < maxSize) {
                            temp_signatures = ProtoParserTools.addToList(temp_signatures, value);
                        } else {
                            throw new ParseException("signatures size %d is greater than max maxSize".formatted(temp_signatures.size()));
                        }
                    }
                    // The returned list may have been newly created, so it is reassigned.
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Handle any UnmodifiableArrayList lists we created
            if (temp_signatures instanceof UnmodifiableArrayList<SeiCommitSig> ual) ual.makeReadOnly();
            // Put all the unknown fields, if any, into an UnknownFields list in the Pbj model
            if ($unknownFields != null) {
                // Sorting uses UnknownField's natural order, so the stored order does not follow
                // the input order.
                Collections.sort($unknownFields);
                // Update hint for size of UnknownFields array for next parse since more than zero will probably be
                // returned
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new SeiCommit(
                    temp_round,
                    temp_part_set_total,
                    temp_part_set_hash,
                    temp_signers_bits,
                    temp_signatures,
                    $unknownFields);

        } catch (Exception anyException) {
            // A ParseException keeps its message. IOException from defaultCase and the buffer
            // exceptions raised above are wrapped.
            if (anyException instanceof ParseException parseException) {
                // rethrow
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Default case for parsing unknown field.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // Field 0 and wire types 6 and 7 are malformed input and are rejected first. The
        // unknown-field list is created lazily with the shared hint as its capacity.
        int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // Only field numbers missing from the schema count as unknown. Skipping still consumes the
        // field's bytes, so the next tag is read in step.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }

        // The schema knows this field, but its tag matched no case in parseImpl; for example,
        // field 1 sent length-delimited arrives as tag 10.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * Kept unknown fields are re-emitted after the known ones, so a lenient parse followed by a
     * write keeps them.
     */
    @Override
    protected final void writeImpl(@NonNull SeiCommit data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeInteger(out, SeiCommitSchema.ROUND, data.round(), true);
        ProtoWriterTools.writeInteger(out, SeiCommitSchema.PART_SET_TOTAL, data.partSetTotal(), true);
        ProtoWriterTools.writeBytes(out, SeiCommitSchema.PART_SET_HASH, data.partSetHash(), true);
        ProtoWriterTools.writeBytes(out, SeiCommitSchema.SIGNERS_BITS, data.signersBits(), true);
        ProtoWriterTools.writeMessageList(out, SeiCommitSchema.SIGNATURES, data.signatures(), SeiCommitSig.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The wire type's ordinal fills the low three bits; for example, field 7 with
                // ordinal 2 gives tag 58.
                int fieldTag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(fieldTag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Same layout as the stream writer, written from startOffset. Each helper returns its byte
     * count, and the total written is returned.
     */
    @Override
    protected final int writeImpl(@NonNull SeiCommit data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt32(output, offset, SeiCommitSchema.ROUND, data.round(), true);
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, SeiCommitSchema.PART_SET_TOTAL, data.partSetTotal(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, SeiCommitSchema.PART_SET_HASH, data.partSetHash(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, SeiCommitSchema.SIGNERS_BITS, data.signersBits(), true);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, SeiCommitSchema.SIGNATURES, data.signatures(), SeiCommitSig.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int fieldTag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, fieldTag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * The size comes from the record's protobufSize.
     */
    @Override
    public int measureRecord(SeiCommit data) {
        return data.protobufSize();
    }

    @Override
    public SeiCommit getDefaultInstance() {
        return SeiCommit.DEFAULT;
    }
}
