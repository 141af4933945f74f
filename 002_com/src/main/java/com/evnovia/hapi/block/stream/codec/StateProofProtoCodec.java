/*
 * Encodes and decodes StateProof in protobuf wire format. parse reads tags until the input runs
 * out. It collects each field 1 sub-message into the path list, sets the one-of proof choice from
 * field 2, and passes any other tag to defaultCase, which throws, keeps or skips it. Both write
 * methods emit paths, then the proof if it is chosen, then any kept unknown fields. measure and
 * fastEquals reuse parse, and every parse on any thread shares one static sizing hint for
 * unknown-field lists.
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
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StateProofProtoCodec implements Codec<StateProof> {
    /** Static variable used to set the initial size of $unknownFields array */
    private static int $initialSizeOfUnknownFieldsArray = 0b1;
    /**
     * One-of value meaning no proof was read; parse starts from it.
     */
    public static final OneOf<StateProof.ProofOneOfType> PROOF_UNSET = new OneOf<>(StateProof.ProofOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public StateProof parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one for each nested message, so input nested deeper than the starting
        // value is rejected before reading.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Defaults when a field is absent: no paths and an unset proof.
            List<MerklePath> temp_paths = Collections.emptyList();
            OneOf<StateProof.ProofOneOfType> temp_proof = PROOF_UNSET;
            @SuppressWarnings("rawtypes")
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end-of-stream at a tag boundary ends the message normally.
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException eof) {
                    break;
                }
                // Field number is the tag without its low three wire-type bits; tag 10 >>> 3 = 1.
                final int field = tag >>> 3;
                final FieldDefinition f = StateProofSchema.getField(field);
                // Matching the full tag sends a known field with an unexpected wire type to
                // default, where it is rejected.
                switch (tag) {
                    // Tag 10 is field 1 with length-delimited wire type 2; each occurrence adds
                    // one path.
                    case 10: {
                        // FIELD PATHS type:MESSAGE
                        final int messageLength = input.readVarInt(false);
                        final MerklePath value;
                        // An empty body stands for a default MerklePath, so no nested parse is
                        // done.
                        if (messageLength == 0) {
                            value = MerklePath.DEFAULT;
                        } else {
                            // Lengths above maxSize are refused before the buffer limit is
                            // touched.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "paths size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The limit is cut to the sub-message's end so the nested parse sees
                            // only its own bytes; position 20 with length 8 gives limit 28.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length reaching past the current limit means the
                                // input is cut short.
                                if(startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = MerklePath.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must stop exactly at the sub-message's end, or
                                // the input is rejected.
                                if(startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally, so it returns even when
                                // the nested parse fails.
                                input.limit(limitBefore);
                            }
                        }
                        // At most maxSize paths are allowed; since the check runs before adding,
                        // adding one more at the cap throws.
                        if (temp_paths.size() >= maxSize) {
                            throw new ParseException(
                                    "paths size %d is greater than max maxSize".formatted(
                                            temp_paths.size()));
                        }
                        // The list returned by the helper replaces the current one, so the
                        // assignment cannot be dropped.
                        temp_paths = ProtoParserTools.addToList(temp_paths, value);
                        break;
                    }
                    // Tag 18 is field 2, wire type 2. If it appears more than once, the last proof
                    // read replaces the earlier ones.
                    case 18: { // FIELD SIGNED_BLOCK_PROOF type:message
                        final int messageLength = input.readVarInt(false);
                        final TssSignedBlockProof value;
                        // A zero-length body yields the default TssSignedBlockProof.
                        if (messageLength == 0) {
                            value = TssSignedBlockProof.DEFAULT;
                        } else {
                            // The same length cap, bounds check and limit handling as the paths
                            // case protect this nested parse.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "signed_block_proof size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if(startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TssSignedBlockProof.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        //noinspection unchecked
                        temp_proof = new OneOf(StateProof.ProofOneOfType.SIGNED_BLOCK_PROOF, value);
                        break;
                    }
                    default:
                        // this will be an unknown field or a wrong wire_type for a known field
                        $unknownFields =
                                defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }
            // A path list of the runtime's UnmodifiableArrayList type is made read-only before
            // going into the record.
            if (temp_paths instanceof com.evnovia.pbj.runtime.UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Unknown fields are kept in UnknownField's natural order, and writes emit them in
                // that order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new StateProof(
                    temp_paths, temp_proof, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is, and any other exception is wrapped, so callers
            // only catch ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Resolves a tag that matched no case and returns the unknown-field list, which is created on
     * the first field kept.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // The low three tag bits give the wire type; tag 26 gives 26 & 7 = 2.
        final int wireType = tag & 7;
        // Field number 0 never occurs in valid protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are undefined, so the value's length cannot be found.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A field number missing from the schema is rejected in strict mode, kept as raw bytes
        // when parseUnknownFields is set, and otherwise skipped so parsing stays in step.
        if (f == null) {
            if (strictMode) {
                throw new com.evnovia.pbj.runtime.UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // This field number is in the schema but arrived with a wire type its case does not
            // handle.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final StateProof data, @NonNull final WritableSequentialData out) throws IOException {
        // Paths are written first, then the proof, which follows field-number order.
        ProtoWriterTools.writeMessageList(out, StateProofSchema.PATHS, data.paths(), MerklePath.PROTOBUF);
        // Only the SIGNED_BLOCK_PROOF choice writes anything; an unset proof adds no bytes.
        if (data.proof().kind() == StateProof.ProofOneOfType.SIGNED_BLOCK_PROOF) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateProofSchema.SIGNED_BLOCK_PROOF,
                    (TssSignedBlockProof) data.proof().as(),
                    TssSignedBlockProof.PROTOBUF);
        }
        // Each kept unknown field is written back as its tag and raw bytes. The tag is rebuilt as
        // field << 3 OR the wire-type enum ordinal; field 3 with wire type 0 gives 24.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(
            @NonNull final StateProof data,
            @NonNull final byte[] output,
            final int startOffset) {
        // offset moves forward by the byte count returned by each writer call.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, StateProofSchema.PATHS, data.paths(), MerklePath.PROTOBUF);
        if (data.proof().kind() == StateProof.ProofOneOfType.SIGNED_BLOCK_PROOF) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateProofSchema.SIGNED_BLOCK_PROOF,
                    (TssSignedBlockProof) data.proof().as(),
                    TssSignedBlockProof.PROTOBUF);
        }
        for (final UnknownField uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The return value is the byte count written, offset minus startOffset.
        return offset - startOffset;
    }

    /**
     * Parses one message from the input and returns the number of bytes it took.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parsing moves the input past one message, so the position change is that message's size.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final StateProof data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final StateProof item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Fully parses the input and uses record equality, so the input is consumed.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StateProof getDefaultInstance() {
        return StateProof.DEFAULT;
    }
}
