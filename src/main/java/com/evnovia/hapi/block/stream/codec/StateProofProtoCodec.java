/*
 * Converts StateProof records to and from protobuf bytes, with repeated MerklePath messages in
 * field 1 and a proof oneof whose only case is a TssSignedBlockProof in field 2. parseImpl loops
 * over tags until the input runs out. It parses each embedded message under a temporarily narrowed
 * read limit and sends unmatched tags to defaultCase, which rejects, keeps or skips them according
 * to the strict and unknown-field flags. The stream and byte-array writeImpl methods produce the
 * same layout, write the proof only when its oneof is set, and append preserved unknown fields
 * last. A static hint sizes unknown-field lists across every parse.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.MerklePath;
import com.evnovia.hapi.block.stream.StateProof;
import com.evnovia.hapi.block.stream.TssSignedBlockProof;
import com.evnovia.hapi.block.stream.schema.StateProofSchema;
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
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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

public final class StateProofProtoCodec extends Codec<StateProof> {
    /** Initial size of the unknown fields array, gets adjusted in runtime based on previous usage */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * Unset oneof value that parsing starts from; strict mode compares against it to spot a second
     * proof.
     */
    public static final OneOf<StateProof.ProofOneOfType> PROOF_UNSET =
            new OneOf<>(StateProof.ProofOneOfType.UNSET, null);
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    protected final StateProof parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one per nested message, so each non-empty path or proof needs at least
        // 1 here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<MerklePath> paths = Collections.emptyList();
            OneOf<StateProof.ProofOneOfType> proof = PROOF_UNSET;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break; // we reached EOF expectedly
                }
                // Field number from the tag's upper bits: tag 10 gives 10 >>> 3 = field 1 and 10 &
                // 7 = wire type 2.
                int field = tag >>> 3;
                FieldDefinition fieldDef = StateProofSchema.getField(field);
                // Matches the whole tag: 10 is paths and 18 is signed_block_proof, both
                // length-delimited; any other wire type for these fields falls to defaultCase.
                switch (tag) {
                    case 10 -> {
                        // message field
                        final int valueArrayLen = input.readVarInt(false);
                        final MerklePath value;
                        // A zero-length embedded message becomes MerklePath.DEFAULT without
                        // calling the nested parser.
                        if (valueArrayLen == 0) {
                            value = MerklePath.DEFAULT;
                        } else {
                            // Bounds the declared byte length of one path before reading it.
                            if (valueArrayLen > maxSize) {
                                throw new ParseException("paths size " + valueArrayLen + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long msgStart = input.position();
                            try {
                                // For position 50 and length 8, msgEnd is 58; a current limit
                                // below 58 means the message runs past the available data.
                                long msgEnd = msgStart + valueArrayLen;
                                if (msgEnd > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // The narrowed limit stops the nested parser at the end of this
                                // message, and the finally restores the outer limit even when
                                // parsing throws.
                                input.limit(msgEnd);
                                value = MerklePath.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must end exactly at msgEnd, otherwise the outer
                                // catch reports a ParseException.
                                if (msgEnd != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Checked before adding, so at most maxSize paths are kept.
                        if (paths.size() >= maxSize) {
                            throw new ParseException("paths size %d is greater than max maxSize".formatted(paths.size()));
                        }
                        // Assigned back because the starting value is an immutable empty list;
                        // with no paths it stays that list and the read-only step below skips it.
                        paths = ProtoParserTools.addToList(paths, value);
                    }
                    case 18 -> {
                        // message field
                        if (strictMode && !proof.equals(PROOF_UNSET)) {
                            throw new ParseException("A non-repeated proof encountered more than once");
                        }
                        final int valueArrayLen = input.readVarInt(false);
                        final TssSignedBlockProof value;
                        if (valueArrayLen == 0) {
                            // A zero-length proof becomes the default instance and still sets the
                            // oneof.
                            value = TssSignedBlockProof.DEFAULT;
                        } else {
                            if (valueArrayLen > maxSize) {
                                throw new ParseException("signed_block_proof size " + valueArrayLen + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long msgStart = input.position();
                            try {
                                long msgEnd = msgStart + valueArrayLen;
                                if (msgEnd > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(msgEnd);
                                value = TssSignedBlockProof.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (msgEnd != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Even the default instance is wrapped, so a zero-length proof still makes
                        // the kind SIGNED_BLOCK_PROOF rather than UNSET.
                        proof = new OneOf<>(StateProof.ProofOneOfType.SIGNED_BLOCK_PROOF, value);
                    }
                    default -> unknownFields = defaultCase(tag, field, fieldDef, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // create immutable record
            if (paths instanceof UnmodifiableArrayList) {
                // make the list read-only
                ((UnmodifiableArrayList<MerklePath>)paths).makeReadOnly();
            }
            if (unknownFields != null) {
                // Sorted into UnknownField's natural order, independent of the order on the wire.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields is null here when none were kept.
            return
                new StateProof(
                    paths,
                    proof,
                    unknownFields
                );
        } catch (Exception anyException) {
            // Existing ParseExceptions pass through unchanged; buffer exceptions and IOExceptions
            // from defaultCase are wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag the switch did not match and returns the unknown-field list, which the caller
     * must assign back because it starts as null. Field number 0 and wire types 6 and 7 are
     * rejected. An unknown field number is rejected in strict mode, kept with its raw bytes when
     * parseUnknownFields is set, and skipped otherwise; a known field number only reaches here
     * with the wrong wire type and is rejected.
     */
    @SuppressWarnings({"unchecked", "DuplicatedCode"})
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDef,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (fieldDef == null) {
            // not found in schema
            if (strictMode) {
                // in strict mode unknown fields are rejected
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields){
                // preserve unknown field
                if (unknownFields == null)
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                // The numeric wire type is mapped to the ProtoConstants value that tells
                // extractField how much to read; the writers turn it back with ordinal().
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // skip
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // For example, tag 8 is field 1 with wire type 0, a varint where a length-delimited
            // path belongs.
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Writes paths, then the proof if set, then each kept unknown field as its rebuilt tag
     * followed by its stored bytes.
     */
    @Override
    protected final void writeImpl(@NonNull final StateProof data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessageList(out, StateProofSchema.PATHS, data.paths(), MerklePath.PROTOBUF);
        // Nothing is written for field 2 when the oneof is unset; the kind check is what makes the
        // cast of as() match the stored value.
        if (data.proof().kind() == StateProof.ProofOneOfType.SIGNED_BLOCK_PROOF) {
            ProtoWriterTools.writeMessage(out, StateProofSchema.SIGNED_BLOCK_PROOF, (TssSignedBlockProof) data.proof().as(), TssSignedBlockProof.PROTOBUF);
        }
        if (!data.getUnknownFields().isEmpty()) {
            for (UnknownField uf : data.getUnknownFields()) {
                // Field 7 with wire-type ordinal 0 gives (7 << 3) | 0 = 56.
                final var tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            }
        }
    }

    /**
     * Same layout as the stream writer, written from startOffset, with each helper returning the
     * bytes it wrote.
     */
    @Override
    protected final int writeImpl(@NonNull final StateProof data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, StateProofSchema.PATHS, data.paths(), MerklePath.PROTOBUF);
        if (data.proof().kind() == StateProof.ProofOneOfType.SIGNED_BLOCK_PROOF) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateProofSchema.SIGNED_BLOCK_PROOF, (TssSignedBlockProof) data.proof().as(), TssSignedBlockProof.PROTOBUF);
        }
        for (UnknownField uf : data.getUnknownFields()) {
            final var tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the count of bytes written, not the final offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(final StateProof data) {
        // Size comes from the record's protobufSize.
        return data.protobufSize();
    }

    @Override
    public StateProof getDefaultInstance() { return StateProof.DEFAULT; }
}
