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
 * Protobuf codec for reading and writing TssMetadata objects to and from protobuf format. It builds off the low level
 * methods in ProtoParserTools and ProtoWriterTools.
 */
public final class TssMetadataProtoCodec implements Codec<TssMetadata> {
    /** During parsing we keep a list of unknown fields when in non-strict mode. This is the initial size of that array. */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Reads fields until the input runs out, so a field that appears more than once keeps only its
     * last value. Nested messages are not merged. A message field that never appears stays null,
     * while a bytes field stays empty. Any failure reaches the caller as a ParseException.
     */
    @Override
    @NonNull
    public TssMetadata parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1. With maxDepth 0 this message still
        // parses, but any non-empty nested message fails here one level down.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // NOTE: we use temp local variables and only use them at the end to build the data object. This is
            // because
            // PBJ records are immutable and we can't create them then modify them. Especially ones with final fields.
            CRSState temp_crs_state = null;
            HintsConstruction temp_active_hints_construction = null;
            HistoryProofConstruction temp_active_proof_construction = null;
            // Bytes fields start as empty rather than null, so an absent field and a zero-length
            // field give the same value.
            Bytes temp_history_proof_verification_key = Bytes.EMPTY;
            Bytes temp_wraps_proving_key_hash = Bytes.EMPTY;
            // make room for unknown fields
            List<UnknownField> unknownFields = null;
            // loop through all the input bytes until none remain
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag is an unsigned varint. Running out of input exactly at a tag
                    // boundary ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // As there is no error in Protobuf encoding, and according to the
                    // specification, any reading happened immediately after reading the previous
                    // item and having no remaining bytes to start reading the next item,
                    // EOFException must be thrown.
                    break;
                }
                // The low 3 bits of a tag hold the wire type and the rest hold the field number.
                // For example, tag 10 is field 1 with wire type 2, which is length-delimited. Tags
                // 18, 26, 34 and 42 are fields 2 to 5 with the same wire type.
                final int field = tag >>> 3;
                final FieldDefinition f = TssMetadataSchema.getField(field);
                // The switch is on the whole tag, not the field number. A known field sent with
                // any other wire type falls to the default branch and is rejected there.
                switch (tag) {
                    case 10 -> { // field 1 of type CRSState - crs_state
                        final CRSState value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length yields the DEFAULT instance without a nested parse. A
                        // present-but-empty field is therefore DEFAULT, not null.
                        if (messageLength == 0) {
                            value = CRSState.DEFAULT;
                        } else {
                            // The declared length is checked before any limit is changed, so an
                            // oversized claim fails without touching the input.
                            if (messageLength > maxSize) {
                                throw new ParseException("crs_state size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // Narrowing the limit to the sub-message end keeps the nested parser
                            // from reading the fields that follow. The finally block restores the
                            // outer limit even when the nested parse throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length longer than the bytes left before the current
                                // limit is truncated input. It surfaces as a ParseException
                                // through the outer catch.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = (CRSState) CRSState.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes.
                                // Stopping short would leave the outer loop reading from the
                                // middle of the sub-message.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_crs_state = value;
                    }
                    case 18 -> { // field 2 of type HintsConstruction - active_hints_construction
                        final HintsConstruction value;
                        final int messageLength = input.readVarInt(false);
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
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = (HintsConstruction) HintsConstruction.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_active_hints_construction = value;
                    }
                    case 26 -> { // field 3 of type HistoryProofConstruction - active_proof_construction
                        final HistoryProofConstruction value;
                        final int messageLength = input.readVarInt(false);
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
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = (HistoryProofConstruction) HistoryProofConstruction.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_active_proof_construction = value;
                    }
                    case 34 -> { // field 4 of type BYTES - history_proof_verification_key
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_history_proof_verification_key = value;
                    }
                    case 42 -> { // field 5 of type BYTES - wraps_proving_key_hash
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_wraps_proving_key_hash = value;
                    }
                    // The helper may create the list, so its return value must replace
                    // unknownFields.
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Unknown fields are sorted so that equal content gives equal lists whatever order
            // they were read in.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // The size hint is static and only grows, so later parses start with room for the
                // largest unknown-field count seen so far.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // build the object from temp local variables
            return new TssMetadata(
                    temp_crs_state,
                    temp_active_hints_construction,
                    temp_active_proof_construction,
                    temp_history_proof_verification_key,
                    temp_wraps_proving_key_hash,
                    unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException passes through unchanged. IOException, buffer exceptions
            // and runtime errors are wrapped so callers see a single exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /** Handles a tag that matches none of the known fields: skips it, keeps it as unknown, or fails. */
    private List<UnknownField> defaultCase(
            int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // For example, tag 10 & 7 = 2.
        final int wireType = tag & 7;
        // Field number 0 is not a valid protobuf field, so a tag below 8 is malformed.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are accepted. Values 6 and 7 are rejected before
        // ProtoConstants.get is called.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the field number is not in TssMetadataSchema. A known number
        // only reaches here with an unexpected wire type.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created lazily, so a message with no unknown fields keeps null
                    // and allocates nothing.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still advances the input past the field's value, which the main loop
                // depends on.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // This cannot ever be reached, but if it does, that means there's a bug in PBJ.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Known fields are written in field-number order 1 to 5, and any unknown fields kept from
     * parsing are appended after them.
     */
    @Override
    public void write(@NonNull final TssMetadata data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write crs_state field(1)
        ProtoWriterTools.writeMessage(
                out, TssMetadataSchema.CRS_STATE, data.crsState(), CRSState.PROTOBUF);
        // write active_hints_construction field(2)
        ProtoWriterTools.writeMessage(
                out,
                TssMetadataSchema.ACTIVE_HINTS_CONSTRUCTION,
                data.activeHintsConstruction(),
                HintsConstruction.PROTOBUF);
        // write active_proof_construction field(3)
        ProtoWriterTools.writeMessage(
                out,
                TssMetadataSchema.ACTIVE_PROOF_CONSTRUCTION,
                data.activeProofConstruction(),
                HistoryProofConstruction.PROTOBUF);
        // write history_proof_verification_key field(4)
        ProtoWriterTools.writeBytes(
                out, TssMetadataSchema.HISTORY_PROOF_VERIFICATION_KEY, data.historyProofVerificationKey(), true);
        // write wraps_proving_key_hash field(5)
        ProtoWriterTools.writeBytes(
                out, TssMetadataSchema.WRAPS_PROVING_KEY_HASH, data.wrapsProvingKeyHash(), true);
        // write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // This rebuilds the tag from the stored field and wire type, relying on the
                // wire-type ordinal equalling its protobuf number. For example, field 9 with wire
                // type 2 gives (9 << 3) | 2 = 74.
                int tag = ((uf.field() << 3) | uf.wireType().ordinal());
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes starting at startOffset and returns the number of bytes written, not the end offset.
     * Nothing here checks that output is large enough, so the caller must size it beforehand, for
     * example from measureRecord.
     */
    @Override
    public int write(@NonNull final TssMetadata data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // write crs_state field(1)
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TssMetadataSchema.CRS_STATE, data.crsState(), CRSState.PROTOBUF);
        // write active_hints_construction field(2)
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TssMetadataSchema.ACTIVE_HINTS_CONSTRUCTION,
                data.activeHintsConstruction(),
                HintsConstruction.PROTOBUF);
        // write active_proof_construction field(3)
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TssMetadataSchema.ACTIVE_PROOF_CONSTRUCTION,
                data.activeProofConstruction(),
                HistoryProofConstruction.PROTOBUF);
        // write history_proof_verification_key field(4)
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, TssMetadataSchema.HISTORY_PROOF_VERIFICATION_KEY, data.historyProofVerificationKey(), true);
        // write wraps_proving_key_hash field(5)
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, TssMetadataSchema.WRAPS_PROVING_KEY_HASH, data.wrapsProvingKeyHash(), true);
        // write unknown fields
        for (var uf : data.getUnknownFields()) {
            int tag = ((uf.field() << 3) | uf.wireType().ordinal());
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Method for measuring the records in bytes
     *
     * @param input The {@link ReadableSequentialData} to parse the value from
     * @return size in bytes when the TssMetadata was serialized to protobuf format
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // just parse to calculate the length of value and discard it.
        final long start = input.position();
        // Parsing advances the input, so on return the input sits just past this message. The
        // result is the distance moved, cast to int.
        this.parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * The size of the object when serialized to protobuf format
     *
     * @param record The object to measure
     * @return size in bytes when the object was serialized
     */
    @Override
    public int measureRecord(TssMetadata record) {
        // This is computed from the record itself and reads no input.
        return record.protobufSize();
    }

    /**
     * Checks if the encoded representation of the object matches the one in the input
     *
     * @param object The object to check
     * @param input The input to check
     * @return true if the object equals what is in the input
     */
    @Override
    public boolean fastEquals(@NonNull TssMetadata object, @NonNull ReadableSequentialData input)
            throws ParseException {
        // NOTE: This definitely could be faster but for now we parse and compare objects.
        return object.equals(this.parse(input));
    }

    /**
     * This is the instance returned when no data is present. It is distinct from the per-field
     * DEFAULT values used for empty nested messages.
     */
    @Override
    public TssMetadata getDefaultInstance() {
        return TssMetadata.DEFAULT;
    }
}
