/*
 * Decodes and encodes the chain-of-trust proof message, whose single oneof carries either a nested
 * aggregated-node-signatures message (field 1) or raw wraps-proof bytes (field 2). Parsing walks
 * tags until the input ends and builds the oneof. Fields it does not recognise are routed through
 * defaultCase, and any that are kept are written back by both writers after the proof field. The
 * stream writer and the byte-array writer produce the same layout, and measureRecord defers to the
 * record's own size computation.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.AggregatedNodeSignatures;
import com.evnovia.hapi.node.state.history.ChainOfTrustProof;
import com.evnovia.hapi.node.state.history.schema.ChainOfTrustProofSchema;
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
 * Protobuf codec for reading and writing Java {@link ChainOfTrustProof} object instances.
 * These instances are immutable and contain all data fields for the message defined by
 * the {@code PROTOBUF} object parser.
 */
public final class ChainOfTrustProofProtoCodec extends Codec<ChainOfTrustProof> {
    /**
     * Static, so every parse shares it. It only ever grows, to the largest unknown-field count any
     * parse has seen, and it seeds the capacity of the next unknown-field list that is created.
     */
    private static int initialSizeOfUnknownFieldsArray = 1; // start with smallest possible size
    /**
     * Shared unset oneof. Each parse starts from it, and the strict-mode duplicate check compares
     * against it with equals.
     */
    public static final OneOf<ChainOfTrustProof.ProofOneOfType> PROOF_UNSET = new OneOf<>(ChainOfTrustProof.ProofOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ChainOfTrustProof parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode,
            final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // This check sits before the try, so the depth error reaches the caller unwrapped. Each
        // nested message is parsed with maxDepth - 1, so nesting deeper than the limit fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<ChainOfTrustProof.ProofOneOfType> tempProof = PROOF_UNSET;

            // unknown fields found while parsing, kept so they can be re-encoded when written again
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag is a varint: the field number sits above the low three bits, which
                    // hold the wire type.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Running out of bytes while reading a tag ends the message normally instead
                    // of failing the parse.
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = ChainOfTrustProofSchema.getField(field);
                // Switching on the whole tag matches field number and wire type together. Tag 10
                // is field 1 length-delimited and tag 18 is field 2 length-delimited. A known
                // field arriving with any other wire type falls to defaultCase.
                switch (tag) {
                    case 10 -> {
                        // In strict mode a field-1 entry is rejected whenever any proof kind is
                        // already set. Field 2 has no such check, so a later field-2 entry simply
                        // replaces whatever was set before.
                        if (strictMode && !tempProof.equals(PROOF_UNSET)) {
                            throw new ParseException("A non-repeated proof encountered more than once");
                        }
                        final AggregatedNodeSignatures value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length submessage carries no fields, so the default instance is
                        // used and nothing is read.
                        if (messageLength == 0) {
                            value = AggregatedNodeSignatures.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("aggregated_node_signatures size " + messageLength
                                        + " is greater than max " + maxSize);
                            }

                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The limit is narrowed to the submessage span so the nested
                                // parser cannot read past it. Example: position 5 with length 20
                                // gives limit 25. If the outer limit is only 22, the underflow is
                                // thrown instead.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AggregatedNodeSignatures.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must stop exactly at the span end. Stopping at
                                // 23 of 25 throws here, and the outer catch turns that into a
                                // ParseException.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, even on failure, so the
                                // caller's outer limit is left intact.
                                input.limit(limitBefore);
                            }
                        }
                        tempProof = new OneOf<>(ChainOfTrustProof.ProofOneOfType.AGGREGATED_NODE_SIGNATURES, value);
                    }
                    case 18 -> {
                        // maxSize is passed as the bound on the bytes read. Unlike field 1, a
                        // repeat of this field overwrites the earlier value.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        tempProof = new OneOf<>(ChainOfTrustProof.ProofOneOfType.WRAPS_PROOF, value);
                    }
                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields,
                            unknownFields, input, maxSize);
                }
            }
            if (unknownFields != null) {
                Collections.sort(unknownFields); //ensure fields are in ascending order for writer
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // tempProof is still PROOF_UNSET if neither field appeared, and unknownFields is null
            // when none were kept.
            return new ChainOfTrustProof(tempProof, unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged. Any other failure is wrapped, including
            // IOExceptions from defaultCase and the buffer exceptions from the submessage span
            // checks.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match. It returns the unknown-field list, creating it
     * on first use, so the caller must store the result back.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode,
            boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // Example: tag 42 gives wire type 2 and field 5. Tag 8 gives wire type 0 and field 1;
        // field 1 is known but the tag is not 10, so it ends in the bad-tag error.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // The field has no schema entry. Strict mode rejects it. Otherwise its raw contents
            // are either kept for re-encoding or skipped, and either way reading resumes at the
            // next tag.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final ChainOfTrustProof data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Only one of these two branches can run, since kind holds a single value. An unset proof
        // writes no field at all.
        if (data.proof().kind() == ChainOfTrustProof.ProofOneOfType.AGGREGATED_NODE_SIGNATURES) {
            ProtoWriterTools.writeMessage(out, ChainOfTrustProofSchema.AGGREGATED_NODE_SIGNATURES, data.proof().as(), AggregatedNodeSignatures.PROTOBUF);
        }
        if (data.proof().kind() == ChainOfTrustProof.ProofOneOfType.WRAPS_PROOF) {
            ProtoWriterTools.writeBytes(out, ChainOfTrustProofSchema.WRAPS_PROOF, data.proof().as(), true);
        }
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number shifted left three bits, OR'ed with the
                // wire type's ordinal: field 5 with ordinal 2 gives 42. The stored bytes follow as
                // the field body.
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
    protected final int writeImpl(@NonNull final ChainOfTrustProof data, @NonNull final byte[] output,
            int startOffset) {
        // Emits the same layout as the stream writer. The return value is the count of bytes
        // written from startOffset onward.
        int offset = startOffset;
        if (data.proof().kind() == ChainOfTrustProof.ProofOneOfType.AGGREGATED_NODE_SIGNATURES) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ChainOfTrustProofSchema.AGGREGATED_NODE_SIGNATURES, data.proof().as(), AggregatedNodeSignatures.PROTOBUF);
        }
        if (data.proof().kind() == ChainOfTrustProof.ProofOneOfType.WRAPS_PROOF) {
            offset += ProtoArrayWriterTools.writeBytes(output, offset, ChainOfTrustProofSchema.WRAPS_PROOF, data.proof().as(), true);
        }
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public int measureRecord(ChainOfTrustProof data) {
        // The size comes from the record itself rather than from a pass over the writers.
        return data.protobufSize();
    }
    /**
    * {@inheritDoc}
    */
    @Override
    public ChainOfTrustProof getDefaultInstance() {
        return ChainOfTrustProof.DEFAULT;
    }
}
