/*
 * Reads and writes HistoryProof in protobuf wire format. parse reads tags until the input runs out
 * and handles the four known field tags itself. Every other tag goes to defaultCase, which rejects
 * it, skips it or keeps it as an UnknownField. Both write methods emit fields 1 to 4 in order and
 * then the kept unknown fields, one writing to a stream and one into an array at an offset. The
 * static initialSizeOfUnknownFieldsArray is shared by every parse on every instance and only
 * grows; it sets the starting capacity of the unknown-field list.
 */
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

/** HistoryProof Protocol Buffers Codec */
public final class HistoryProofProtoCodec implements Codec<HistoryProof> {
    // Used to initialize the List in the parse method, and grows.
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public HistoryProof parse(
            @NonNull final ReadableSequentialData input,
            final boolean strict,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parses pass maxDepth - 1, so too deep a nesting ends here with a ParseException.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields missing from the input keep these start values.
            List<ProofKey> targetProofKeys = Collections.emptyList();
            History targetHistory = null;
            ChainOfTrustProof chainOfTrustProof = null;
            Bytes uncompressedWrapsProof = Bytes.EMPTY;
            // This list stays null until the first unknown field is kept, so most messages
            // allocate no list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input while reading a tag ends the loop normally, as the end
                    // of the message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // the field number sits above the 3 wire type bits
                final int field = tag >>> 3;
                // f is used only in defaultCase, to tell a schema field with an unexpected wire
                // type apart from a field number the schema lacks.
                FieldDefinition f = HistoryProofSchema.getField(field);
                // The switch matches the whole tag, which is field << 3 | wire type. So 10, 18, 26
                // and 34 are fields 1 to 4 with wire type 2 (length-delimited). A known field
                // number with any other wire type falls to default.
                switch (tag) {
                    case 10: {
                        // target_proof_keys
                        final ProofKey value;
                        final int length = input.readVarInt(false);
                        // A zero length yields the DEFAULT instance without calling the nested
                        // parser.
                        if (length == 0) {
                            value = ProofKey.DEFAULT;
                        } else if (length > maxSize) {
                            throw new ParseException("target_proof_keys size " + length + " is greater than max "
                                    + maxSize);
                        } else {
                            // The limit is narrowed to the end of the embedded message so the
                            // nested parse cannot read past it; finally restores the old limit
                            // even when parsing fails.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is rejected
                                // before any nested read.
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = ProofKey.PROTOBUF.parse(input, strict, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly length bytes; for example,
                                // length 12 starting at position 40 must end at position 52.
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The count is checked before adding, so a list that already holds maxSize
                        // elements rejects the next one.
                        if (targetProofKeys.size() >= maxSize) throw
                                new ParseException("target_proof_keys size %d is greater than max maxSize"
                                        .formatted(targetProofKeys.size()));
                        // Each occurrence of tag 10 appends one element; the list is replaced by
                        // whatever addToList returns.
                        targetProofKeys = ProtoParserTools.addToList(targetProofKeys, value);
                        break;
                    }
                    case 18: {
                        // target_history
                        final History value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = History.DEFAULT;
                        } else if (length > maxSize) {
                            throw new ParseException("target_history size " + length + " is greater than max "
                                    + maxSize);
                        } else {
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = History.PROTOBUF.parse(input, strict, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // If tag 18 appears more than once, the later value overwrites the earlier
                        // one.
                        targetHistory = value;
                        break;
                    }
                    case 26: {
                        // chain_of_trust_proof
                        final ChainOfTrustProof value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = ChainOfTrustProof.DEFAULT;
                        } else if (length > maxSize) {
                            throw new ParseException("chain_of_trust_proof size " + length + " is greater than max "
                                    + maxSize);
                        } else {
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length);
                                value = ChainOfTrustProof.PROTOBUF.parse(input, strict, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        chainOfTrustProof = value;
                        break;
                    }
                    case 34: {
                        // uncompressed_wraps_proof
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        uncompressedWrapsProof = value;
                        break;
                    }
                    default:
                        unknownFields = defaultCase(tag, field, f, strict, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // The list is frozen only after all elements are added, since addToList had to append
            // to it during the loop.
            if (targetProofKeys instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if (unknownFields != null) {
                // The kept unknown fields are sorted by UnknownField's own ordering, and the
                // shared initial capacity is raised to the largest count seen so far.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new HistoryProof(targetProofKeys, targetHistory, chainOfTrustProof, uncompressedWrapsProof, unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged, so it is not wrapped twice; any other
            // exception is wrapped once.
            if(anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }
    /**
     * Handles a tag that no case in parse matched. It throws for field 0, for wire types above 5,
     * for a field number the schema knows, and under strict for an unknown field. Otherwise it
     * either keeps the raw field or skips past it, and returns the possibly new list.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f,
           boolean strict, boolean parseUnknownFields, List<UnknownField> unknownFields,
           ReadableSequentialData input, int maxSize) throws ParseException, IOException {
       // the low 3 bits of the tag hold the wire type
       final int wireType = tag & 7;
       if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
       // Only wire types 0 to 5 are accepted, since that number is passed to ProtoConstants.get.
       if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
       if(f == null) {
           if (strict) throw new UnknownFieldException(field);
           if (parseUnknownFields) {
               // The list is created on first use, sized from the shared capacity.
               if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
               unknownFields.add(new UnknownField(field, ProtoConstants.get((wireType)),
                       ProtoParserTools.extractField(input, ProtoConstants.get((wireType)), maxSize)));
           } else {
               ProtoParserTools.skipField(input, ProtoConstants.get((wireType)), maxSize);
           }
           return unknownFields;
       } else {
           // A schema field with the wrong wire type lands here; for example, tag 8 is field 1
           // with wire type 0. parse wraps this IOException in a ParseException.
           throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
       }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final HistoryProof data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, the same order parse expects them in.
        ProtoWriterTools.writeMessageList(out, HistoryProofSchema.TARGET_PROOF_KEYS, data.targetProofKeys(), ProofKey.PROTOBUF);
        ProtoWriterTools.writeMessage(out, HistoryProofSchema.TARGET_HISTORY, data.targetHistory(), History.PROTOBUF);
        ProtoWriterTools.writeMessage(out, HistoryProofSchema.CHAIN_OF_TRUST_PROOF, data.chainOfTrustProof(), ChainOfTrustProof.PROTOBUF);
        ProtoWriterTools.writeBytes(out, HistoryProofSchema.UNCOMPRESSED_WRAPS_PROOF, data.uncompressedWrapsProof(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt with the wire type's ordinal as its number, mirroring
                // ProtoConstants.get in defaultCase; for example, field 7 with wire type 2 gives
                // 58.
                final int tag = (uf.field() << 3 | uf.wireType().ordinal());
                out.writeVarInt(tag, false);
                // The bytes kept by extractField follow the tag exactly as stored.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final HistoryProof data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote, and offset advances by that amount.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, HistoryProofSchema.TARGET_PROOF_KEYS, data.targetProofKeys(), ProofKey.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, HistoryProofSchema.TARGET_HISTORY, data.targetHistory(), History.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, HistoryProofSchema.CHAIN_OF_TRUST_PROOF, data.chainOfTrustProof(), ChainOfTrustProof.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, HistoryProofSchema.UNCOMPRESSED_WRAPS_PROOF, data.uncompressedWrapsProof(), true);
        for (UnknownField unknownField : data.getUnknownFields()) {
            final int tag = (unknownField.field() << 3 | unknownField.wireType().ordinal());
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += unknownField.bytes().writeTo(output, offset);
        }
        // The result is the total bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The input's position is advanced past the message; the size is the distance the full
        // parse moved it, cast to int.
        final long start = input.position();
        // We simply parse the object and measure what was consumed.
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final HistoryProof data) {
        // The record computes its own encoded size, so nothing is encoded here.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final HistoryProof item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The whole input is parsed and consumed before the comparison, so this is no cheaper than
        // parse followed by equals.
        return item.equals(parse(input));
    }

    @Override
    public HistoryProof getDefaultInstance() {
        return HistoryProof.DEFAULT;
    }
}
