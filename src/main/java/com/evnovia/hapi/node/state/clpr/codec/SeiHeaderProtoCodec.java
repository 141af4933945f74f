/*
 * Decodes and encodes SeiHeader records in protobuf wire format. Parsing reads tags in a loop and
 * dispatches on the whole tag value (field number and wire type together), so any
 * field-number/wire-type pair not listed falls through to defaultCase. Nested time and
 * last_block_id messages are parsed inside a temporarily narrowed input limit. Encoding comes in a
 * streaming form and a byte-array form, which emit the same fields in the same order, followed by
 * any retained unknown fields. The static capacity hint is shared by every parse on this class.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.clpr.SeiBlockRef;
import com.evnovia.hapi.node.state.clpr.SeiHeader;
import com.evnovia.hapi.node.state.clpr.schema.SeiHeaderSchema;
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

/** Protobuf codec for SeiHeader */
public final class SeiHeaderProtoCodec extends Codec<SeiHeader> {

    /** Tracks the size needed for reading unknown field arrays */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Builds the record from locals that start at proto3 defaults, so any field absent from the
     * input keeps its default. Scalar and bytes fields take the last value seen when repeated. The
     * two message fields reject a repeat only in strict mode; otherwise the later one replaces the
     * earlier.
     */
    @NonNull
    @Override
    protected final SeiHeader parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Each nested message call passes maxDepth - 1, so a chain of nested messages fails once
        // the count drops below zero.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_version_block = 0L;
            long temp_version_app = 0L;
            String temp_chain_id = "";
            long temp_height = 0L;
            Timestamp temp_time = null;
            SeiBlockRef temp_last_block_id = null;
            Bytes temp_last_commit_hash = Bytes.EMPTY;
            Bytes temp_data_hash = Bytes.EMPTY;
            Bytes temp_validators_hash = Bytes.EMPTY;
            Bytes temp_next_validators_hash = Bytes.EMPTY;
            Bytes temp_consensus_hash = Bytes.EMPTY;
            Bytes temp_app_hash = Bytes.EMPTY;
            Bytes temp_last_results_hash = Bytes.EMPTY;
            Bytes temp_evidence_hash = Bytes.EMPTY;
            Bytes temp_proposer_address = Bytes.EMPTY;

            List<UnknownField> $unknownFields = null;

            // Ends normally when the input has no bytes left, or when reading a tag hits end of
            // stream.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                // The low three bits are the wire type; the rest is the field number. For example,
                // tag 0x2a (42) gives field 5 with wire type 2, which is length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition f = SeiHeaderSchema.getField(field);

                // A known field number arriving with an unexpected wire type does not match any
                // case. For example, field 4 sent length-delimited is tag 0x22, which goes to
                // defaultCase.
                switch (tag) {
                    case 0x8 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_version_block = value;
                    }
                    case 0x10 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_version_app = value;
                    }
                    case 0x1a -> {
                        final var value = ProtoParserTools.readString(input, maxSize);
                        temp_chain_id = value;
                    }
                    case 0x20 -> {
                        final var value = ProtoParserTools.readInt64(input);
                        temp_height = value;
                    }
                    case 0x2a -> {
                        if (strictMode && temp_time != null) {
                            throw new ParseException("A non-repeated time encountered more than once");
                        }
                        // A zero length yields the default Timestamp without calling the nested
                        // parser.
                        var messageLength = input.readVarInt(false);
                        Timestamp value;
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // Protect against too large data
                            if (messageLength > maxSize)
                                throw new ParseException("time size " + messageLength + " is greater than max "
                                        + maxSize);
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // Rejects a declared length that runs past the current limit
                                // before narrowing, so the nested parse can never see bytes beyond
                                // the enclosing message.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser stop at the end of
                                // this field instead of consuming the sibling fields that follow
                                // it.
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes; a
                                // mismatch means the length prefix and the contents disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the outer limit even when the nested parse throws, so
                                // the enclosing parse continues from the correct bounds.
                                input.limit(limitBefore);
                            }
                        }
                        temp_time = value;
                    }
                    case 0x32 -> {
                        if (strictMode && temp_last_block_id != null) {
                            throw new ParseException("A non-repeated last_block_id encountered more than once");
                        }
                        var messageLength = input.readVarInt(false);
                        SeiBlockRef value;
                        if (messageLength == 0) {
                            value = SeiBlockRef.DEFAULT;
                        } else {
                            // Protect against too large data
                            if (messageLength > maxSize)
                                throw new ParseException("last_block_id size " + messageLength
                                        + " is greater than max " + maxSize);
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // Same bounds check, narrowing, exact-consumption check and limit
                                // restore as for time, applied here to last_block_id.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = SeiBlockRef.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_last_block_id = value;
                    }
                    case 0x3a -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        temp_last_commit_hash = value;
                    }
                    case 0x42 -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        temp_data_hash = value;
                    }
                    case 0x4a -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        temp_validators_hash = value;
                    }
                    case 0x52 -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        temp_next_validators_hash = value;
                    }
                    case 0x5a -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        temp_consensus_hash = value;
                    }
                    case 0x62 -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        temp_app_hash = value;
                    }
                    case 0x6a -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        temp_last_results_hash = value;
                    }
                    case 0x72 -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        temp_evidence_hash = value;
                    }
                    case 0x7a -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        temp_proposer_address = value;
                    }
                    default -> $unknownFields =
                            defaultCase($unknownFields, tag, field, f, strictMode, parseUnknownFields, input, maxSize);
                }
            }
            // sort unknown fields
            if ($unknownFields != null) {
                // Sorting puts unknown fields in a fixed order, so re-encoding them in writeImpl
                // gives the same bytes whatever order they arrived in.
                Collections.sort($unknownFields);
                // Raises the shared starting capacity to the largest unknown-field count seen so
                // far; it never shrinks.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Passes null for unknown fields when none were kept. A null for time or last_block_id
            // means the field was absent, which differs from a zero-length field, which yields
            // that type's DEFAULT.
            return new SeiHeader(
                    temp_version_block,
                    temp_version_app,
                    temp_chain_id,
                    temp_height,
                    temp_time,
                    temp_last_block_id,
                    temp_last_commit_hash,
                    temp_data_hash,
                    temp_validators_hash,
                    temp_next_validators_hash,
                    temp_consensus_hash,
                    temp_app_hash,
                    temp_last_results_hash,
                    temp_evidence_hash,
                    temp_proposer_address,
                    $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged. Every other exception is wrapped, including
            // the buffer underflow and overflow exceptions and the IOExceptions from defaultCase.
            if (anyException instanceof final ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag that matched no case. It returns the unknown-field list, which is created
     * lazily, so the caller must store the result. A null list stays null unless a field is
     * actually kept.
     */
    private List<UnknownField> defaultCase(
            List<UnknownField> $unknownFields,
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // Wire types 6 and 7 are rejected. For example, tag 0x0F is field 1 with wire type 7,
        // which fails here.
        final int wireType = tag & 7;
        // A tag whose field number is 0 is never valid protobuf.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A non-null definition here means the schema knows this field number but the wire type
        // did not match its case, so it is reported as a bad tag.
        if (f == null) { // unknown field
            // Strict mode takes priority over parseUnknownFields: strict parsing fails on any
            // unknown field, even when keeping unknown fields was requested.
            if (strictMode) throw new UnknownFieldException(field);
            else if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // When unknown fields are not kept, this advances the input past the field's value
                // so the loop lands on the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes the fields in field-number order, from 1 to 15, then the unknown fields last, in the
     * order stored on the record.
     */
    @Override
    protected final void writeImpl(@NonNull SeiHeader data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, SeiHeaderSchema.VERSION_BLOCK, data.versionBlock(), true);
        ProtoWriterTools.writeLong(out, SeiHeaderSchema.VERSION_APP, data.versionApp(), true);
        ProtoWriterTools.writeString(out, SeiHeaderSchema.CHAIN_ID, data.chainId(), true);
        ProtoWriterTools.writeLong(out, SeiHeaderSchema.HEIGHT, data.height(), true);
        ProtoWriterTools.writeMessage(out, SeiHeaderSchema.TIME, data.time(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(out, SeiHeaderSchema.LAST_BLOCK_ID, data.lastBlockId(), SeiBlockRef.PROTOBUF);
        ProtoWriterTools.writeBytes(out, SeiHeaderSchema.LAST_COMMIT_HASH, data.lastCommitHash(), true);
        ProtoWriterTools.writeBytes(out, SeiHeaderSchema.DATA_HASH, data.dataHash(), true);
        ProtoWriterTools.writeBytes(out, SeiHeaderSchema.VALIDATORS_HASH, data.validatorsHash(), true);
        ProtoWriterTools.writeBytes(out, SeiHeaderSchema.NEXT_VALIDATORS_HASH, data.nextValidatorsHash(), true);
        ProtoWriterTools.writeBytes(out, SeiHeaderSchema.CONSENSUS_HASH, data.consensusHash(), true);
        ProtoWriterTools.writeBytes(out, SeiHeaderSchema.APP_HASH, data.appHash(), true);
        ProtoWriterTools.writeBytes(out, SeiHeaderSchema.LAST_RESULTS_HASH, data.lastResultsHash(), true);
        ProtoWriterTools.writeBytes(out, SeiHeaderSchema.EVIDENCE_HASH, data.evidenceHash(), true);
        ProtoWriterTools.writeBytes(out, SeiHeaderSchema.PROPOSER_ADDRESS, data.proposerAddress(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((UnknownField uf) -> {
                // Rebuilds the tag from the field number and the ordinal of the wire type, which
                // fills the low three bits. For example, field 20 with ordinal 2 gives 162 (0xA2).
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are copied after the tag exactly as they were kept at parse
                // time.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same sequence as the streaming writer into output starting at startOffset. Each
     * helper returns the number of bytes it wrote, and that count advances o. For example,
     * starting at 10 and writing 40 bytes leaves o at 50, and the method returns 40.
     */
    @Override
    protected final int writeImpl(@NonNull SeiHeader data, @NonNull byte[] output, int startOffset) {
        int o = startOffset;
        o += ProtoArrayWriterTools.writeInt64(output, o, SeiHeaderSchema.VERSION_BLOCK, data.versionBlock(), true);
        o += ProtoArrayWriterTools.writeInt64(output, o, SeiHeaderSchema.VERSION_APP, data.versionApp(), true);
        o += ProtoArrayWriterTools.writeString(output, o, SeiHeaderSchema.CHAIN_ID, data.chainId(), true);
        o += ProtoArrayWriterTools.writeInt64(output, o, SeiHeaderSchema.HEIGHT, data.height(), true);
        o += ProtoArrayWriterTools.writeMessage(output, o, SeiHeaderSchema.TIME, data.time(), Timestamp.PROTOBUF);
        o += ProtoArrayWriterTools.writeMessage(
                output, o, SeiHeaderSchema.LAST_BLOCK_ID, data.lastBlockId(), SeiBlockRef.PROTOBUF);
        o += ProtoArrayWriterTools.writeBytes(output, o, SeiHeaderSchema.LAST_COMMIT_HASH, data.lastCommitHash(), true);
        o += ProtoArrayWriterTools.writeBytes(output, o, SeiHeaderSchema.DATA_HASH, data.dataHash(), true);
        o += ProtoArrayWriterTools.writeBytes(output, o, SeiHeaderSchema.VALIDATORS_HASH, data.validatorsHash(), true);
        o += ProtoArrayWriterTools.writeBytes(
                output, o, SeiHeaderSchema.NEXT_VALIDATORS_HASH, data.nextValidatorsHash(), true);
        o += ProtoArrayWriterTools.writeBytes(output, o, SeiHeaderSchema.CONSENSUS_HASH, data.consensusHash(), true);
        o += ProtoArrayWriterTools.writeBytes(output, o, SeiHeaderSchema.APP_HASH, data.appHash(), true);
        o += ProtoArrayWriterTools.writeBytes(
                output, o, SeiHeaderSchema.LAST_RESULTS_HASH, data.lastResultsHash(), true);
        o += ProtoArrayWriterTools.writeBytes(output, o, SeiHeaderSchema.EVIDENCE_HASH, data.evidenceHash(), true);
        o += ProtoArrayWriterTools.writeBytes(
                output, o, SeiHeaderSchema.PROPOSER_ADDRESS, data.proposerAddress(), true);
        // A record with no unknown fields adds nothing here.
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            o += ProtoArrayWriterTools.writeUnsignedVarInt(output, o, tag);
            o += uf.bytes().writeTo(output, o);
        }
        return o - startOffset;
    }

    @Override
    public int measureRecord(SeiHeader data) {
        // Uses the record's own protobufSize computation rather than measuring by writing the
        // bytes.
        return data.protobufSize();
    }

    @Override
    public SeiHeader getDefaultInstance() {
        return SeiHeader.DEFAULT;
    }
}
