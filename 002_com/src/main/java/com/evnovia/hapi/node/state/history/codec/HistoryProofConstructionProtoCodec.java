/*
 * Reads and writes HistoryProofConstruction in protobuf wire format. parse loops over tags and
 * dispatches on the whole tag value, which packs field number and wire type together. Each known
 * field is read into a local that starts at its default. Nested messages are parsed by their own
 * codecs inside a temporarily narrowed input limit. Any other tag goes to defaultCase, which
 * rejects malformed tags and either keeps or skips unknown fields. The two write methods emit the
 * same field sequence, one to a stream and one to a byte array, ending with any preserved unknown
 * fields. The static initialSizeOfUnknownFieldsArray is shared by all parses as a pre-sizing hint
 * for the unknown-field list.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.HistoryProof;
import com.evnovia.hapi.node.state.history.HistoryProofConstruction;
import com.evnovia.hapi.node.state.history.WrapsSigningState;
import com.evnovia.hapi.node.state.history.schema.HistoryProofConstructionSchema;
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
 * Protobuf parsing and serialization for {@link HistoryProofConstruction}.
 */
public final class HistoryProofConstructionProtoCodec implements Codec<HistoryProofConstruction> {
    /**
     * Static value to track the size of the unknown fields array. This is used to pre-allocate the array when
     * parsing. It is raised to the largest number of unknown fields seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Reads until the input's current limit is reached. A caller parsing an embedded message must
     * narrow the limit first, as the nested-message cases below do for their children.
     */
    @Override
    @NonNull
    public HistoryProofConstruction parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative maxDepth means nesting went past the caller's limit; each nested parse below
        // passes maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object
            long constructionId = 0L;
            Bytes sourceRosterHash = Bytes.EMPTY;
            Bytes targetRosterHash = Bytes.EMPTY;
            var proofStateType = HistoryProofConstruction.ProofStateOneOfType.UNSET;
            Object proofState = null;
            int wrapsRetryCount = 0;

            // The list stays null until the first unknown field is kept, so messages without
            // unknown fields allocate nothing.
            List<UnknownField> unknownFields = null; // Used to preserve unknown fields

            while (input.hasRemaining()) {
                int tag;
                try {
                    // We read the "tag" of the *next* field to know which field we are parsing.
                    // The "tag" is a varInt encoding of the field number and wire type
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // we are at the end of the input
                }

                // Parse the tag to convert it to a field number and wire type
                // We use 3 bits to store the wire type of this field and then the remaining bits to store the field
                // number.
                int field = tag >>> 3; // shift the wire type off
                // f is non-null when the schema knows this field number. defaultCase uses it to
                // tell a known field sent with the wrong wire type apart from a truly unknown
                // field.
                final FieldDefinition f = HistoryProofConstructionSchema.getField(field);
                // Matching on the full tag means a known field number with an unexpected wire type
                // falls through to defaultCase. Examples: 8 is field 1 with wire type 0 (varint),
                // 18 is field 2 with wire type 2 (length-delimited), and 42 is 5 << 3 | 2. Field
                // number 3 has no case here.
                switch (tag) {
                    case 8 -> // field 1 of type uint64
                    {
                        final long value = ProtoParserTools.readUint64(input);
                        constructionId = value;
                    }
                    case 18 -> // field 2 of type bytes
                    {
                        // readBytes is given maxSize as the bound on the declared length.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        sourceRosterHash = value;
                    }
                    case 34 -> // field 4 of type bytes
                    {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        targetRosterHash = value;
                    }
                    case 42 -> // field 5 of type com.evnovia.hapi.node.base.Timestamp
                    {
                        final Timestamp value;
                        // Track the size of this sub-message
                        final int messageSize = input.readVarInt(false);
                        // A zero-length sub-message yields DEFAULT without calling the nested
                        // parser, yet it still selects this oneof kind.
                        if (messageSize == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageSize > maxSize) {
                                throw new ParseException("grace_period_end_time size " + messageSize
                                        + " is greater than max " + maxSize);
                            }
                            // Save the current limit before we set a new limit
                            final long oldLimit = input.limit();
                            final long curPos = input.position();
                            try {
                                // A declared length that runs past the enclosing limit is rejected
                                // before the limit is narrowed, so the child can never read beyond
                                // the parent's bounds.
                                if (curPos + messageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Set the new limit
                                input.limit(curPos + messageSize);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The child must consume exactly messageSize bytes; ending
                                // anywhere else counts as a malformed length. In the example
                                // above, the position must be 16 here.
                                if (curPos + messageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit after we are done reading the sub-message
                                input.limit(oldLimit);
                            }
                        }
                        proofStateType = HistoryProofConstruction.ProofStateOneOfType.GRACE_PERIOD_END_TIME;
                        proofState = value;
                    }
                    // Same length-bounded sub-message steps as field 5. Only the target kind
                    // differs, and a later oneof field replaces an earlier one.
                    case 50 -> // field 6 of type com.evnovia.hapi.node.base.Timestamp
                    {
                        final Timestamp value;
                        // Track the size of this sub-message
                        final int messageSize = input.readVarInt(false);
                        if (messageSize == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageSize > maxSize) {
                                throw new ParseException(
                                        "assembly_start_time size " + messageSize + " is greater than max " + maxSize);
                            }
                            // Save the current limit before we set a new limit
                            final long oldLimit = input.limit();
                            final long curPos = input.position();
                            try {
                                if (curPos + messageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Set the new limit
                                input.limit(curPos + messageSize);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (curPos + messageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit after we are done reading the sub-message
                                input.limit(oldLimit);
                            }
                        }
                        proofStateType = HistoryProofConstruction.ProofStateOneOfType.ASSEMBLY_START_TIME;
                        proofState = value;
                    }
                    // Same length-bounded pattern, this time for a HistoryProof. Its own nested
                    // fields recurse with maxDepth reduced again.
                    case 58 -> // field 7 of type com.evnovia.hapi.node.state.history.HistoryProof
                    {
                        final HistoryProof value;
                        // Track the size of this sub-message
                        final int messageSize = input.readVarInt(false);
                        if (messageSize == 0) {
                            value = HistoryProof.DEFAULT;
                        } else {
                            if (messageSize > maxSize) {
                                throw new ParseException("target_proof size " + messageSize + " is greater than max "
                                        + maxSize);
                            }
                            // Save the current limit before we set a new limit
                            final long oldLimit = input.limit();
                            final long curPos = input.position();
                            try {
                                if (curPos + messageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Set the new limit
                                input.limit(curPos + messageSize);
                                value = HistoryProof.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (curPos + messageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit after we are done reading the sub-message
                                input.limit(oldLimit);
                            }
                        }
                        proofStateType = HistoryProofConstruction.ProofStateOneOfType.TARGET_PROOF;
                        proofState = value;
                    }
                    case 66 -> // field 8 of type string
                    {
                        // readString limits the declared length to maxSize, and the result takes
                        // the oneof slot like the message cases.
                        final String value = ProtoParserTools.readString(input, maxSize);
                        proofStateType = HistoryProofConstruction.ProofStateOneOfType.FAILURE_REASON;
                        proofState = value;
                    }
                    // Same length-bounded pattern for WrapsSigningState, with its own size error
                    // message.
                    case 74 -> // field 9 of type com.evnovia.hapi.node.state.history.WrapsSigningState
                    {
                        final WrapsSigningState value;
                        // Track the size of this sub-message
                        final int messageSize = input.readVarInt(false);
                        if (messageSize == 0) {
                            value = WrapsSigningState.DEFAULT;
                        } else {
                            if (messageSize > maxSize) {
                                throw new ParseException("wraps_signing_state size " + messageSize
                                        + " is greater than max " + maxSize);
                            }
                            // Save the current limit before we set a new limit
                            final long oldLimit = input.limit();
                            final long curPos = input.position();
                            try {
                                if (curPos + messageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Set the new limit
                                input.limit(curPos + messageSize);
                                value = WrapsSigningState.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (curPos + messageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit after we are done reading the sub-message
                                input.limit(oldLimit);
                            }
                        }
                        proofStateType = HistoryProofConstruction.ProofStateOneOfType.WRAPS_SIGNING_STATE;
                        proofState = value;
                    }
                    case 80 -> // field 10 of type uint32
                    {
                        final int value = ProtoParserTools.readUint32(input);
                        wrapsRetryCount = value;
                    }
                    default -> {
                        unknownFields = defaultCase(
                                field,
                                f,
                                tag,
                                input,
                                unknownFields,
                                strictMode,
                                parseUnknownFields,
                                maxSize);
                    }
                }
            }
            // Unknown fields are sorted into UnknownField's natural ordering before being stored.
            // The shared hint grows to the largest count seen, so later parses start with a list
            // big enough for it.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new HistoryProofConstruction(
                    constructionId,
                    sourceRosterHash,
                    targetRosterHash,
                    new OneOf<>(proofStateType, proofState),
                    wrapsRetryCount,
                    unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged, keeping its message, such as the size errors
            // above; any other exception is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag that matched no known case. It returns the possibly newly created list, so
     * the caller must keep the returned reference rather than the argument.
     */
    private List<UnknownField> defaultCase(
            final int field,
            final FieldDefinition f,
            final int tag,
            final ReadableSequentialData input,
            List<UnknownField> unknownFields,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxSize)
            throws ParseException, IOException {
        // anything else is unknown field, which means the parser moved to a later protocol
        // version. In  this case, we need to track the unknown bytes so we can write
        // them back out if needed.
        int wireType = tag & 7;
        // Field number 0 is never valid in protobuf, so a tag whose field bits are zero is
        // rejected as a bad encoding.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A known field number reaching this point arrived with a wire type its case did not
        // expect. Example: tag 9 is field 1 with wire type 1, while field 1 is only accepted as
        // tag 8.
        if (f != null) {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        } else {
            // Strict mode rejects any unknown field before anything is consumed.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                // The list is created lazily, pre-sized from the shared hint, on the first kept
                // unknown field.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // extractField reads the field's raw payload according to its wire type, bounded
                // by maxSize, so write can emit it again unchanged.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without preservation the payload is still consumed, so the next tag read starts
                // at the right position.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        }
        return unknownFields;
    }

    /**
     * Fields are written in field-number order. Only the branch matching the oneof kind writes,
     * and the cast in each branch matches that kind.
     */
    @Override
    public void write(@NonNull final HistoryProofConstruction data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, HistoryProofConstructionSchema.CONSTRUCTION_ID, data.constructionId(), true);
        ProtoWriterTools.writeBytes(
                out, HistoryProofConstructionSchema.SOURCE_ROSTER_HASH, data.sourceRosterHash(), true);
        ProtoWriterTools.writeBytes(
                out, HistoryProofConstructionSchema.TARGET_ROSTER_HASH, data.targetRosterHash(), true);
        if (data.proofState().kind()
                == HistoryProofConstruction.ProofStateOneOfType.GRACE_PERIOD_END_TIME) {
            ProtoWriterTools.writeMessage(
                    out,
                    HistoryProofConstructionSchema.GRACE_PERIOD_END_TIME,
                    (Timestamp) data.proofState().as(),
                    Timestamp.PROTOBUF);
        }
        if (data.proofState().kind()
                == HistoryProofConstruction.ProofStateOneOfType.ASSEMBLY_START_TIME) {
            ProtoWriterTools.writeMessage(
                    out,
                    HistoryProofConstructionSchema.ASSEMBLY_START_TIME,
                    (Timestamp) data.proofState().as(),
                    Timestamp.PROTOBUF);
        }
        if (data.proofState().kind()
                == HistoryProofConstruction.ProofStateOneOfType.TARGET_PROOF) {
            ProtoWriterTools.writeMessage(
                    out,
                    HistoryProofConstructionSchema.TARGET_PROOF,
                    (HistoryProof) data.proofState().as(),
                    HistoryProof.PROTOBUF);
        }
        if (data.proofState().kind()
                == HistoryProofConstruction.ProofStateOneOfType.FAILURE_REASON) {
            ProtoWriterTools.writeString(
                    out, HistoryProofConstructionSchema.FAILURE_REASON, (String) data.proofState().as(), true);
        }
        if (data.proofState().kind()
                == HistoryProofConstruction.ProofStateOneOfType.WRAPS_SIGNING_STATE) {
            ProtoWriterTools.writeMessage(
                    out,
                    HistoryProofConstructionSchema.WRAPS_SIGNING_STATE,
                    (WrapsSigningState) data.proofState().as(),
                    WrapsSigningState.PROTOBUF);
        }
        ProtoWriterTools.writeInteger(out, HistoryProofConstructionSchema.WRAPS_RETRY_COUNT, data.wrapsRetryCount(), true);
        // Each preserved unknown field gets its tag rebuilt as field << 3 | wireType ordinal,
        // followed by its raw bytes. Example: field 20 with ordinal 2 gives tag 162.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Each helper returns the number of bytes it wrote, which advances offset. The method returns
     * the total written from startOffset, and output must have room for all of it.
     */
    @Override
    public int write(
            @NonNull final HistoryProofConstruction data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, HistoryProofConstructionSchema.CONSTRUCTION_ID, data.constructionId(), true);
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, HistoryProofConstructionSchema.SOURCE_ROSTER_HASH, data.sourceRosterHash(), true);
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, HistoryProofConstructionSchema.TARGET_ROSTER_HASH, data.targetRosterHash(), true);
        if (data.proofState().kind()
                == HistoryProofConstruction.ProofStateOneOfType.GRACE_PERIOD_END_TIME) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    HistoryProofConstructionSchema.GRACE_PERIOD_END_TIME,
                    (Timestamp) data.proofState().as(),
                    Timestamp.PROTOBUF);
        }
        if (data.proofState().kind()
                == HistoryProofConstruction.ProofStateOneOfType.ASSEMBLY_START_TIME) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    HistoryProofConstructionSchema.ASSEMBLY_START_TIME,
                    (Timestamp) data.proofState().as(),
                    Timestamp.PROTOBUF);
        }
        if (data.proofState().kind()
                == HistoryProofConstruction.ProofStateOneOfType.TARGET_PROOF) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    HistoryProofConstructionSchema.TARGET_PROOF,
                    (HistoryProof) data.proofState().as(),
                    HistoryProof.PROTOBUF);
        }
        if (data.proofState().kind()
                == HistoryProofConstruction.ProofStateOneOfType.FAILURE_REASON) {
            offset += ProtoArrayWriterTools.writeString(
                    output, offset, HistoryProofConstructionSchema.FAILURE_REASON, (String) data.proofState().as(), true);
        }
        if (data.proofState().kind()
                == HistoryProofConstruction.ProofStateOneOfType.WRAPS_SIGNING_STATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    HistoryProofConstructionSchema.WRAPS_SIGNING_STATE,
                    (WrapsSigningState) data.proofState().as(),
                    WrapsSigningState.PROTOBUF);
        }
        offset += ProtoArrayWriterTools.writeUInt32(
                output, offset, HistoryProofConstructionSchema.WRAPS_RETRY_COUNT, data.wrapsRetryCount(),
                true);
        // Unknown fields are re-emitted here exactly as the stream variant does, keeping the
        // byte-array output matching it.
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * The span is found by running a full parse and comparing positions, so the input is left
     * advanced past the record.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final HistoryProofConstruction data) {
        // Delegates to the record's own size calculation instead of serializing it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final HistoryProofConstruction item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Not a shortcut: the whole input is parsed into a record and compared with equals, and
        // the input position is advanced.
        return item.equals(parse(input));
    }

    @Override
    public HistoryProofConstruction getDefaultInstance() {
        return HistoryProofConstruction.DEFAULT;
    }

    /** Constant for no one of for oneof proofState */
    public static final OneOf<HistoryProofConstruction.ProofStateOneOfType> PROOF_STATE_UNSET =
            new OneOf<>(HistoryProofConstruction.ProofStateOneOfType.UNSET, null);
}
