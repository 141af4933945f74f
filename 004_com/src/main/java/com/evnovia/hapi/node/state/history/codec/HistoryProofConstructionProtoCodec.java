/*
 * Converts HistoryProofConstruction records to and from protobuf bytes. Field 1 is a uint64 id,
 * fields 2 and 4 are byte strings, and field 3 is a nested HistoryProof. Fields 5 to 8 form a
 * one-of proof state holding a timestamp, another timestamp, a HistoryProof or a failure string.
 * parse accepts tags in any order and hands each non-empty nested message to the HistoryProof or
 * Timestamp codec, with the input limit narrowed to that message and the depth budget reduced by
 * one. write emits fields 1 to 4 in order and then only the one-of member named by the record's
 * proofState kind.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.HistoryProof;
import com.evnovia.hapi.node.state.history.HistoryProofConstruction;
import com.evnovia.hapi.node.state.history.schema.HistoryProofConstructionSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Codec for {@link HistoryProofConstruction}
 */
public final class HistoryProofConstructionProtoCodec implements Codec<HistoryProofConstruction> {
    /**
     * Shared one-of value with a null payload, used as the default when no field 5 to 8 appears in
     * the input.
     */
    public static final OneOf<HistoryProofConstruction.ProofStateOneOfType> PROOF_STATE_UNSET =
            new OneOf<>(HistoryProofConstruction.ProofStateOneOfType.UNSET, null);

    @NonNull
    @Override
    public HistoryProofConstruction parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested parse receives maxDepth - 1, so a chain of nested messages stops here once
        // the budget goes negative. With maxDepth 0 the top message still parses, but any
        // non-empty nested proof or timestamp fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to defaults
            long constructionId = 0;
            Bytes sourceRosterHash = Bytes.EMPTY;
            // Stays null when field 3 is absent. A present field 3 with zero length yields
            // HistoryProof.DEFAULT instead, so the two cases differ.
            HistoryProof sourceProof = null;
            Bytes targetRosterHash = Bytes.EMPTY;
            OneOf<HistoryProofConstruction.ProofStateOneOfType> proofState = PROOF_STATE_UNSET;

            // Read all the fields from the input stream
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // We've run out of bytes
                    break;
                }
                final int fieldNum = tag >>> 3;
                FieldDefinition field = HistoryProofConstructionSchema.getField(fieldNum);
                // A tag is field << 3 | wire type. Tag 8 is field 1 as a varint, and tags 18, 26,
                // 34, 42, 50, 58 and 66 are fields 2 to 8 as length-delimited values (wire type
                // 2).
                switch (tag) {
                    case 8 -> { // field 1 of type uint64
                        long newValue = ProtoParserTools.readUint64(input);
                        constructionId = newValue;
                    }
                    case 18 -> { // field 2 of type bytes
                        // Byte and string fields are read with a 2097152-byte cap.
                        Bytes newValue = ProtoParserTools.readBytes(input, 2097152L);
                        sourceRosterHash = newValue;
                    }
                    case 26 -> { // field 3 of type message
                        // Reads the length prefix of the nested message. A length of zero means an
                        // empty message, which takes the default instance without calling the
                        // nested parser.
                        final int len = input.readVarInt(false);
                        final HistoryProof newValue;
                        if (len == 0) {
                            newValue = HistoryProof.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("source_proof size " + len + " is greater than max 2097152");
                            }
                            // Saves the current limit, then narrows it to pos + len so the nested
                            // parser cannot read past its own bytes. The finally block restores
                            // the saved limit even when the nested parse throws.
                            final long oldLimit = input.limit();
                            final long pos = input.position();
                            try {
                                // A length reaching past the current limit means the input is
                                // truncated. For example, len 10 at position 95 with limit 100
                                // gives 105 > 100 and fails here.
                                if (pos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                newValue = (HistoryProof) HistoryProof.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly len bytes. If it stops
                                // early, the position is short of pos + len and the message is
                                // rejected.
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        sourceProof = newValue;
                    }
                    case 34 -> { // field 4 of type bytes
                        Bytes newValue = ProtoParserTools.readBytes(input, 2097152L);
                        targetRosterHash = newValue;
                    }
                    case 42 -> { // field 5 of type message
                        final int len = input.readVarInt(false);
                        final Timestamp newValue;
                        if (len == 0) {
                            newValue = Timestamp.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException(
                                        "grace_period_end_time size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long pos = input.position();
                            try {
                                if (pos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                newValue = (Timestamp) Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Fields 5 to 8 all assign proofState, so whichever of them appears last
                        // in the input wins. For example, field 5 followed by field 8 yields
                        // FAILURE_REASON.
                        proofState = new OneOf<>(HistoryProofConstruction.ProofStateOneOfType.GRACE_PERIOD_END_TIME, newValue);
                    }
                    case 50 -> { // field 6 of type message
                        final int len = input.readVarInt(false);
                        final Timestamp newValue;
                        if (len == 0) {
                            newValue = Timestamp.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException(
                                        "assembly_start_time size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long pos = input.position();
                            try {
                                if (pos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                newValue = (Timestamp) Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        proofState = new OneOf<>(HistoryProofConstruction.ProofStateOneOfType.ASSEMBLY_START_TIME, newValue);
                    }
                    case 58 -> { // field 7 of type message
                        final int len = input.readVarInt(false);
                        final HistoryProof newValue;
                        if (len == 0) {
                            newValue = HistoryProof.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("target_proof size " + len + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long pos = input.position();
                            try {
                                if (pos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                newValue = (HistoryProof) HistoryProof.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        proofState = new OneOf<>(HistoryProofConstruction.ProofStateOneOfType.TARGET_PROOF, newValue);
                    }
                    case 66 -> { // field 8 of type string
                        String newValue = ProtoParserTools.readString(input, 2097152L);
                        proofState = new OneOf<>(HistoryProofConstruction.ProofStateOneOfType.FAILURE_REASON, newValue);
                    }
                    // Covers unknown field numbers and known numbers sent with an unexpected wire
                    // type. For example, field 3 sent as a varint is tag 24, which is a known
                    // field and reaches the Bad tag error.
                    default -> {
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (field == null) {
                            // An unknown field fails in strict mode. In lenient mode it is skipped
                            // with the same 2097152-byte cap and decoding continues.
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                // We will just skip this field, as we don't know what it is
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            // Absent fields keep their defaults: 0 for the id, Bytes.EMPTY for both hashes, null
            // for sourceProof and PROOF_STATE_UNSET for the one-of.
            return new HistoryProofConstruction(constructionId, sourceRosterHash, sourceProof, targetRosterHash, proofState);
        } catch (final ParseException ex) {
            throw ex;
        } catch (final Exception ex) {
            // IOExceptions and the buffer exceptions raised for bad lengths are wrapped here, so
            // callers see ParseException for every decoding failure.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes the four plain fields in field-number order, then compares the proofState kind
     * against each one-of member in turn. At most one member matches, and UNSET writes none of
     * them. The value is cast to the type its kind carries: Timestamp for fields 5 and 6,
     * HistoryProof for field 7 and String for field 8.
     */
    @Override
    public void write(@NonNull final HistoryProofConstruction data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, HistoryProofConstructionSchema.CONSTRUCTION_ID, data.constructionId(), true);
        ProtoWriterTools.writeBytes(out, HistoryProofConstructionSchema.SOURCE_ROSTER_HASH, data.sourceRosterHash(), true);
        ProtoWriterTools.writeMessage(out, HistoryProofConstructionSchema.SOURCE_PROOF, data.sourceProof(), HistoryProof.PROTOBUF);
        ProtoWriterTools.writeBytes(out, HistoryProofConstructionSchema.TARGET_ROSTER_HASH, data.targetRosterHash(), true);
        if (data.proofState().kind() == HistoryProofConstruction.ProofStateOneOfType.GRACE_PERIOD_END_TIME) {
            ProtoWriterTools.writeMessage(out, HistoryProofConstructionSchema.GRACE_PERIOD_END_TIME, (Timestamp) data.proofState().as(), Timestamp.PROTOBUF);
        }
        if (data.proofState().kind() == HistoryProofConstruction.ProofStateOneOfType.ASSEMBLY_START_TIME) {
            ProtoWriterTools.writeMessage(out, HistoryProofConstructionSchema.ASSEMBLY_START_TIME, (Timestamp) data.proofState().as(), Timestamp.PROTOBUF);
        }
        if (data.proofState().kind() == HistoryProofConstruction.ProofStateOneOfType.TARGET_PROOF) {
            ProtoWriterTools.writeMessage(out, HistoryProofConstructionSchema.TARGET_PROOF, (HistoryProof) data.proofState().as(), HistoryProof.PROTOBUF);
        }
        if (data.proofState().kind() == HistoryProofConstruction.ProofStateOneOfType.FAILURE_REASON) {
            ProtoWriterTools.writeString(out, HistoryProofConstructionSchema.FAILURE_REASON, (String) data.proofState().as(), true);
        }
    }

    /**
     * Parses one message and returns the bytes it spanned as the position difference narrowed to
     * int. The input is left after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long startPos = input.position();
        parse(input);
        final long endPos = input.position();
        return (int) (endPos - startPos);
    }

    /**
     * Uses the record's own size computation without reading any bytes.
     */
    @Override
    public int measureRecord(HistoryProofConstruction item) {
        return item.protobufSize();
    }

    /**
     * Performs a full parse, including every nested message, before comparing the records, and
     * consumes the input.
     */
    @Override
    public boolean fastEquals(@NonNull final HistoryProofConstruction item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public HistoryProofConstruction getDefaultInstance() {
        return HistoryProofConstruction.DEFAULT;
    }
}
