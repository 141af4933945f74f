package com.evnovia.node.internal.network.codec;

import com.evnovia.hapi.node.state.hints.CRSState;
import com.evnovia.hapi.node.state.hints.HintsConstruction;
import com.evnovia.hapi.node.state.history.HistoryProofConstruction;
import com.evnovia.node.internal.network.TssMetadata;
import com.evnovia.node.internal.network.schema.TssMetadataSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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
 * Codec for TssMetadata with five fields, numbered 1 to 5. It reads and writes the protobuf wire
 * format, and unknown fields are kept, skipped or rejected depending on the parse flags.
 */
public final class TssMetadataProtoCodec extends Codec<TssMetadata> {
    /**
     * This counter is static, so every instance and every parse call shares it. It only grows, to
     * the largest unknown-field count seen so far, and it sizes the next unknown-field list.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse from wire.
     *
     * @param input the input to parse object fields from.
     * @param parseUnknownFields {@code true} if unknown fields should be parsed and cached for
     * later serialization.
     * @param strictMode {@code true} if strict mode parsing should be enforced (e.g. throwing
     * {@link ParseException} whenever unknown fields are encountered).
     * @param maxDepth maximum allowed depth remained in this message. If a parser enters nested
     * fields deeper than this limit, it may throw {@link ParseException}.
     * @param maxSize maximum allowed number of input bytes to be used to parse this message. This
     * parameter is used to set input limits when this or nested parsers decide to read a
     * length-delimited field. If a parser enters a nested field with a length-delimited value
     * that has size in excess of this limit, then parsers may throw {@link ParseException}.
     * @return parsed object
     * @throws ParseException if parsing fails
     */
    @Override
    @NonNull
    protected final TssMetadata parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // make sure we don't go too deep
        if (maxDepth < 0) {
            // Each nested message is parsed with maxDepth - 1. With maxDepth 0 here, the first
            // nested message fails.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any failure in this block other than a ParseException is rethrown as a ParseException at
        // the end.
        try {
            // temp objects only used to make sure we did not parse repeated objects twice
            CRSState temp_crs_state = null;
            HintsConstruction temp_active_hints_construction = null;
            HistoryProofConstruction temp_active_proof_construction = null;
            // Absent message fields stay null in the result. Absent bytes fields become
            // Bytes.EMPTY.
            Bytes temp_history_proof_verification_key = Bytes.EMPTY;
            Bytes temp_wraps_proving_key_hash = Bytes.EMPTY;
            // field/object for storing unknown fields
            List<UnknownField> unknownFields = null;
            // read all fields
            int tag;
            while (input.hasRemaining()) {
                // read the next tag
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // A tag that cannot be read because the data ended is treated as the end of
                    // input, not as an error.
                    break;
                }
                // Process current tag
                final int field = tag >>> 3;
                // Null means the field number is not in TssMetadataSchema.
                final FieldDefinition f = TssMetadataSchema.getField(field);
                // The switch matches the full tag, which is the field number shifted left 3 with
                // the wire type ORed in. For example, 10 is field 1 with wire type 2, which is
                // length-delimited. A known field number with any other wire type falls to
                // default.
                switch (tag) {
                    default -> {
                        // defaultCase may allocate the list, so its result must be reassigned.
                        unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                    }
                        // Parse crs_state field
                    case 10 -> {
                        // Only strict mode rejects a repeat. Otherwise a later occurrence replaces
                        // the earlier one. An empty earlier occurrence still counts, because it
                        // stores DEFAULT and not null.
                        if (strictMode && temp_crs_state != null) {
                            throw new ParseException("A non-repeated crs_state encountered more than once");
                        }
                        final CRSState value;
                        int messageLength = input.readVarInt(false);
                        // A zero length yields DEFAULT without calling the nested parser.
                        if (messageLength == 0) {
                            value = CRSState.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any limit is
                            // changed.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "crs_state size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // in here we call to nested object parser which may have different max limits
                                // than this parser, so we limit
                                // how much can be read to the length of this field object
                                if (startPos + messageLength > limitBefore) {
                                    // The declared length runs past the bytes still readable. The
                                    // catch below turns this into a ParseException.
                                    throw new BufferUnderflowException();
                                }
                                // This narrows the limit to the end of this field so the nested
                                // parser cannot read into the following fields. For example,
                                // startPos 40 and length 12 give limit 52.
                                input.limit(startPos + messageLength);
                                value = CRSState.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                // The nested parser must consume exactly the declared length, no
                                // fewer bytes.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws.
                                // Without this, the caller would keep reading against the narrowed
                                // limit.
                                input.limit(limitBefore);
                            }
                        }
                        temp_crs_state = value;
                    }
                        // Parse active_hints_construction field
                    case 18 -> {
                        // This follows the same steps as crs_state, for field 2.
                        if (strictMode && temp_active_hints_construction != null) {
                            throw new ParseException(
                                    "A non-repeated active_hints_construction encountered more than once");
                        }
                        final HintsConstruction value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = HintsConstruction.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("active_hints_construction size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // in here we call to nested object parser which may have different max limits
                                // than this parser, so we limit
                                // how much can be read to the length of this field object
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = HintsConstruction.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_active_hints_construction = value;
                    }
                        // Parse active_proof_construction field
                    case 26 -> {
                        // This follows the same steps as crs_state, for field 3.
                        if (strictMode && temp_active_proof_construction != null) {
                            throw new ParseException(
                                    "A non-repeated active_proof_construction encountered more than once");
                        }
                        final HistoryProofConstruction value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = HistoryProofConstruction.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("active_proof_construction size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // in here we call to nested object parser which may have different max limits
                                // than this parser, so we limit
                                // how much can be read to the length of this field object
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = HistoryProofConstruction.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_active_proof_construction = value;
                    }
                        // Parse history_proof_verification_key field
                    case 34 -> {
                        // The value is bounded by maxSize. Repeats are not checked in either mode,
                        // so the last occurrence wins.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_history_proof_verification_key = value;
                    }
                        // Parse wraps_proving_key_hash field
                    case 42 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_wraps_proving_key_hash = value;
                    }
                }
            }
            // Sort unknown fields (unknownFields can be null after calling defaultCase)
            if (unknownFields != null) {
                // Sorting makes the stored order, and so the write order, independent of where
                // unknown fields appeared in the input.
                java.util.Collections.sort(unknownFields);
                // store number of unknown fields for an optimal pre-allocation next parse call
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // build the parsed object
            return new TssMetadata(
                    temp_crs_state,
                    temp_active_hints_construction,
                    temp_active_proof_construction,
                    temp_history_proof_verification_key,
                    temp_wraps_proving_key_hash,
                    unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged so it is not wrapped twice.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * This handles every tag that the switch in parseImpl did not match. It returns the
     * unknown-field list, which may be newly created or still null.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low 3 bits hold the wire type. For example, tag 58 is field 7 with wire type 2.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf encoding.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // Protobuf defines no wire type above 5.
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // f is null here, so the field number is unknown to the schema.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is allocated only on the first unknown field, at the size of the
                    // largest count seen before.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // Only the value bytes are kept. The tag is rebuilt from field and wire type on
                // write.
                unknownFields.add(
                        new com.evnovia.pbj.runtime.UnknownField(
                                field,
                                ProtoConstants.get(wireType),
                                com.evnovia.pbj.runtime.ProtoParserTools.extractField(
                                        input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The value must still be consumed so that the next readVarInt lands on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field number is known, but it arrived with a wire type this codec does not
            // accept for it.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Write whole object to output stream.
     *
     * @param data the object to serialize.
     * @param out output stream to write object to.
     * @throws IOException if there is a problem serializing or writing the data.
     */
    @Override
    protected final void writeImpl(@NonNull final TssMetadata data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write all serializable non default values
        ProtoWriterTools.writeMessage(out, TssMetadataSchema.CRS_STATE, data.crsState(), CRSState.PROTOBUF);
        // Fields are written in field-number order. The byte-array writeImpl must keep the same
        // order so that both produce identical bytes.
        ProtoWriterTools.writeMessage(
                out,
                TssMetadataSchema.ACTIVE_HINTS_CONSTRUCTION,
                data.activeHintsConstruction(),
                HintsConstruction.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out,
                TssMetadataSchema.ACTIVE_PROOF_CONSTRUCTION,
                data.activeProofConstruction(),
                HistoryProofConstruction.PROTOBUF);
        ProtoWriterTools.writeBytes(
                out, TssMetadataSchema.HISTORY_PROOF_VERIFICATION_KEY, data.historyProofVerificationKey(), true);
        ProtoWriterTools.writeBytes(out, TssMetadataSchema.WRAPS_PROVING_KEY_HASH, data.wrapsProvingKeyHash(), true);
        // write unknown fields (we do not merge unknown fields into serialized fields, they are
        // kept separate)
        if (!data.getUnknownFields().isEmpty()) {
            // Unknown fields go after the known ones, in list order, which is sorted when the
            // record comes from parseImpl.
            data.getUnknownFields().forEach(uf -> {
                // This assumes the wire type's ordinal equals its wire-type number, the inverse of
                // ProtoConstants.get in defaultCase. For example, field 7 with ordinal 2 gives tag
                // 58.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write whole object to bytes
     *
     * @param data the object to write.
     * @param output the byte array to write to.
     * @param startOffset the start offset.
     * @return number of bytes written.
     */
    @Override
    protected final int writeImpl(@NonNull final TssMetadata data, @NonNull final byte[] output, int startOffset) {
        // The array must already hold the whole encoding from startOffset onward. measureRecord
        // gives the size needed.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TssMetadataSchema.CRS_STATE, data.crsState(), CRSState.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TssMetadataSchema.ACTIVE_HINTS_CONSTRUCTION,
                data.activeHintsConstruction(),
                HintsConstruction.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TssMetadataSchema.ACTIVE_PROOF_CONSTRUCTION,
                data.activeProofConstruction(),
                HistoryProofConstruction.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, TssMetadataSchema.HISTORY_PROOF_VERIFICATION_KEY,
                data.historyProofVerificationKey(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, TssMetadataSchema.WRAPS_PROVING_KEY_HASH,
                data.wrapsProvingKeyHash(), true);
        // write unknown fields (we do not merge unknown fields into serialized fields, they are
        // kept separate)
        for (final com.evnovia.pbj.runtime.UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The return value is the count of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Measure the number of bytes it will take to write this object to a stream.
     *
     * @param data The data to measure.
     * @return The number of bytes required to write this object.
     */
    @Override
    public int measureRecord(TssMetadata data) {
        // This is the record's own protobufSize, which must equal what writeImpl emits.
        return data.protobufSize();
    }

    /**
     * Gets the default instance of this codec.
     *
     * @return the default instance of TssMetadata.
     */
    @Override
    public TssMetadata getDefaultInstance() {
        return TssMetadata.DEFAULT;
    }
}
