package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.ChainOfTrustProof;
import com.evnovia.hapi.node.state.history.History;
import com.evnovia.hapi.node.state.history.HistoryProof;
import com.evnovia.hapi.node.state.history.ProofKey;
import com.evnovia.hapi.node.state.history.schema.HistoryProofSchema;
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
 * Protobuf codec for HistoryProof. Fields 1 to 3 are nested messages, and field 1 is repeated.
 * Field 4 is bytes. Every known field is length-delimited, so each tag is the field number times 8
 * plus 2.
 */
public final class HistoryProofProtoCodec extends Codec<HistoryProof> {
    /** Starting size of the array used to store unknown fields */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Non-blocking PBJ parser for Protocol Buffers format.
     *
     * @param input input stream to parse data from, expected to be in
     * Protocol Buffers format
     * @param strictMode When true, the parser will throw an exception if
     * repeated or "oneof" fields that should be singular appear more than
     * once.  When false, the parser will keep the later value observed.
     * @param parseUnknownFields When false, the parser will skip unknown fields
     * encountered in the input.  When true, the parser will collect unknown
     * fields encountered in the input into the resulting object.
     * @param maxDepth maximum allowed message nesting depth that the parser
     * will complete.  Negative values cause a parse exception.
     * @param maxSize maximum allowed size of a nested message, bytes field or
     * repeated field
     */
    @Override
    @NonNull
    protected final HistoryProof parseImpl(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth,
            int maxSize)
            throws ParseException {
        // Each nested message gets maxDepth - 1. With maxDepth 1 this message and its direct
        // children parse, but a grandchild receives -1 and is rejected here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Fields absent from the input keep these values: an empty list, null messages and
            // empty bytes.
            List<ProofKey> temp_target_proof_keys = Collections.emptyList();
            History temp_target_history = null;
            ChainOfTrustProof temp_chain_of_trust_proof = null;
            Bytes temp_uncompressed_wraps_proof = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    // Tags are read as plain, non-zigzag varints.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break; // reached end of buffer
                }

                int field = tag >>> 3;
                FieldDefinition f = HistoryProofSchema.getField(field);

                // The switch is on the whole tag, not the field number. A known field sent with
                // another wire type therefore falls to the default branch, which rejects it.
                switch (tag) {
                    case 10 -> { // field 1, wire type 2
                        // protobuf allows 'repeated' fields to be encoded multiple times
                        ProofKey value;
                        int messageLength = input.readVarInt(false);
                        // A zero-length entry becomes ProofKey.DEFAULT without calling the nested
                        // parser.
                        if (messageLength == 0) {
                            value = ProofKey.DEFAULT;
                        } else {
                            // Lengths above maxSize are rejected before the limit is moved.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "target_proof_keys size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit. A length
                                // running past it fails here instead of reading into the enclosing
                                // message's bytes.
                                if (startPos + messageLength > limitBefore)
                                    throw new BufferUnderflowException();
                                // Narrow the limit so the nested parser stops at the end of this
                                // entry.
                                input.limit(startPos + messageLength);
                                value =
                                        ProofKey.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must end exactly at startPos + messageLength,
                                // or the stream would be out of step with the tags that follow.
                                if (startPos + messageLength != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                // Note: input will be updated to the proper position by parse
                                input.limit(limitBefore);
                            }
                        }
                        // maxSize also caps the number of entries. With maxSize 3, a fourth entry
                        // is rejected.
                        if (temp_target_proof_keys.size() >= maxSize) {
                            throw new ParseException(
                                    "target_proof_keys size %d is greater than max maxSize".formatted(temp_target_proof_keys.size()));
                        }
                        temp_target_proof_keys = ProtoParserTools.addToList(temp_target_proof_keys, value);
                    }
                    case 18 -> {
                        // Only strict mode rejects a second target_history; otherwise the last
                        // occurrence wins.
                        if (strictMode && temp_target_history != null)
                            throw new ParseException("A non-repeated target_history encountered more than once");
                        History value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = History.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "target_history size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore)
                                    throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = History.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                // Note: input will be updated to the proper position by parse
                                input.limit(limitBefore);
                            }
                        }
                        temp_target_history = value;
                    }
                    case 26 -> {
                        // Same rule as target_history: strict mode rejects a repeat, otherwise the
                        // last occurrence wins.
                        if (strictMode && temp_chain_of_trust_proof != null)
                            throw new ParseException("A non-repeated chain_of_trust_proof encountered more than once");
                        ChainOfTrustProof value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ChainOfTrustProof.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("chain_of_trust_proof size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore)
                                    throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ChainOfTrustProof.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                // Note: input will be updated to the proper position by parse
                                input.limit(limitBefore);
                            }
                        }
                        temp_chain_of_trust_proof = value;
                    }
                    case 34 -> {
                        // readBytes enforces maxSize on the length. A repeated field 4 overwrites
                        // the earlier value in both modes.
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_uncompressed_wraps_proof = value;
                    }
                    // Handles every other tag, including known field numbers carrying an
                    // unexpected wire type.
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            // If entries were added, the list is switched to read-only before it goes into the
            // record.
            if (temp_target_proof_keys instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if ($unknownFields != null) {
                // Keep unknown fields ordered by field number, and remember the largest count seen
                // so later lists start with a fitting capacity.
                Collections.sort($unknownFields);
                // This counter is static, so it is shared by every parse in this class and only
                // ever grows.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new HistoryProof(temp_target_proof_keys, temp_target_history, temp_chain_of_trust_proof, temp_uncompressed_wraps_proof, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Any other failure, such as the buffer
            // underflow or overflow thrown above, is wrapped so callers only see ParseException.
            if (anyException instanceof ParseException pe) throw pe; // just re-throw
            throw new ParseException(anyException); // wrap in parse exception
        }
    }

    /**
     * Handles a tag that matched no case. The unknown-field list is created lazily here, so the
     * caller must keep the returned list.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Protobuf defines wire types 0 to 5 only, so 6 and 7 cannot be decoded.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (f == null) {
            // Strict mode rejects unknown field numbers instead of skipping them.
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }
        // Reaching here means the field number is known but its tag matched no case, so the wire
        // type is wrong. For example, tag 8 is field 1 sent as a varint.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * Write this object to the output stream in PROTOBUF format using this codec.
     *
     * @param data The data to write
     * @param out The output stream to write to
     * @throws IOException if there is a problem writing
     */
    @Override
    protected final void writeImpl(@NonNull HistoryProof data, @NonNull WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, then unknown fields in their stored order. The
        // byte-array writer below must emit the same bytes, and protobufSize must agree with both.
        ProtoWriterTools.writeMessageList(out, HistoryProofSchema.TARGET_PROOF_KEYS, data.targetProofKeys(), ProofKey.PROTOBUF);
        ProtoWriterTools.writeMessage(out, HistoryProofSchema.TARGET_HISTORY, data.targetHistory(), History.PROTOBUF);
        ProtoWriterTools.writeMessage(out, HistoryProofSchema.CHAIN_OF_TRUST_PROOF, data.chainOfTrustProof(), ChainOfTrustProof.PROTOBUF);
        ProtoWriterTools.writeBytes(out, HistoryProofSchema.UNCOMPRESSED_WRAPS_PROOF, data.uncompressedWrapsProof(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire-type ordinal, mirroring
                // ProtoConstants.get(wireType) at parse time. Field 7 with wire type 2 gives 7 <<
                // 3 | 2 = 58.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write this object to the given byte array in PROTOBUF format using
     * this codec.
     *
     * @param data The data to write
     * @param output The output to write to
     * @param startOffset The starting offset
     * @return number of bytes the data takes up
     */
    @SuppressWarnings("UnnecessarilyFullyQualified")
    @Override
    protected final int writeImpl(@NonNull HistoryProof data, @NonNull final byte[] output, final int startOffset) {
        // Each writer returns the bytes it wrote. The offset advances by that count, and the total
        // from startOffset is returned.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, HistoryProofSchema.TARGET_PROOF_KEYS, data.targetProofKeys(), ProofKey.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, HistoryProofSchema.TARGET_HISTORY, data.targetHistory(), History.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, HistoryProofSchema.CHAIN_OF_TRUST_PROOF, data.chainOfTrustProof(), ChainOfTrustProof.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, HistoryProofSchema.UNCOMPRESSED_WRAPS_PROOF, data.uncompressedWrapsProof(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes that would be written if this {@link Codec} were to write the given item.
     *
     * @param data The data item to measure
     * @return number of bytes that would be written to write this item
     */
    @Override
    public int measureRecord(HistoryProof data) {
        return data.protobufSize();
    }

    /**
     * Gets the default instance for type {@code T}
     */
    @Override
    public HistoryProof getDefaultInstance() {
        return HistoryProof.DEFAULT;
    }
}
