package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.hints.CRSStage;
import com.evnovia.hapi.node.state.hints.CRSState;
import com.evnovia.hapi.node.state.hints.CrsContributor;
import com.evnovia.hapi.node.state.hints.schema.CRSStateSchema;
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
 * Defines the compiled code for serializing messages of type {@link CRSState}. */
public final class CRSStateProtoCodec extends Codec<CRSState> {
    /** Estimated initial size of unknown fields array for efficiency. */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parse data of type {@link CRSState} from the given input.
     *
     * <p>If a non-repeated field occurs more than once, the last value read
     * is kept.
     *
     * <p>Unknown fields MAY be retained, or discarded. PBJ retains unknown
     * fields when the {@code parseUnknownFields} argument is set to {@code true}.
     *
     * @param input The data input stream to parse from
     * @param strictMode True to enable "strict mode" parsing. In "strict mode" the
     * parser will throw on the first sign of an unrecognized field. When false,
     * the parser will skip unrecognized fields, or retain them if
     * parseUnknownFields is true.
     * @param parseUnknownFields if true unknown fields will be preserved for future
     * retrieval, otherwise unknown fields will be skipped as they are parsed.
     * @param maxDepth maximum depth of nested messages
     * @param maxSize maximum size of message
     * @return The parsed data as an instance of {@link CRSState}.
     * @throws ParseException If the input data did not represent a valid instance
     * of {@link CRSState}.
     */
    @Override
    @NonNull
    protected final CRSState parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so this check stops recursion once the
        // nesting exceeds the depth the caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes crs = Bytes.EMPTY;
            // stage is an Object because it holds either a CRSStage or, for an ordinal this
            // version does not know, the raw int. Ordinal 0 is the default when the field is
            // absent.
            Object stage = CRSStage.fromProtobufOrdinal(0);
            // null means the wrapped field was never on the wire, which is different from a value
            // of 0.
            Long nextContributingNodeId = null;
            Timestamp contributionEndTime = null;
            long ceremonyId = 0L;
            int numParties = 0;
            Bytes sourceRosterHash = Bytes.EMPTY;
            Bytes targetRosterHash = Bytes.EMPTY;
            long constructionId = 0L;
            long attempt = 0L;
            List<CrsContributor> contributors = Collections.emptyList();
            List<Long> contributedNodeIds = Collections.emptyList();
            Bytes initialCrs = Bytes.EMPTY;
            long lastUsedCeremonyId = 0L;
            long lastUsedConstructionId = 0L;
            List<com.evnovia.pbj.runtime.UnknownField> unknownFields = null;
            // Read all fields from input
            int tag;
            while (input.hasRemaining()) {
                // Running out of input while reading a tag ends the message normally rather than
                // failing the parse.
                try { tag = input.readVarInt(false); } catch (EOFException e){break;}
                // The field number is the tag shifted right by 3. For example, tag 26 gives field
                // 3 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = CRSStateSchema.getField(field);
                // The switch is on the full tag, so a known field number sent with an unexpected
                // wire type matches no case and goes to defaultCase.
                switch (tag) {
                    case 10: {
                        // Parse field crs from input.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        crs = value;
                    }
                    continue; // Next field.
                    case 16: {
                        // Parse field stage from input.
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final CRSStage value = CRSStage.fromProtobufOrdinal(enumOrdinal);
                        // The raw ordinal is kept instead of UNRECOGNIZED, so the number that was
                        // read is not lost.
                        stage = (value == CRSStage.UNRECOGNIZED) ? enumOrdinal : value;
                    }
                    continue; // Next field.
                    case 26: {
                        // Calculate complex message end and limit from tag and size.
                        final int valueTypeMessageSize = input.readVarInt(false);
                        final Long value;
                        // A zero-length wrapper is present but empty, so it sets 0L, not null.
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            // Narrowing the limit keeps the inner read inside the wrapper's bytes.
                            input.limit(input.position() + valueTypeMessageSize);
                            // If this is a wrapped field, unwrap it directly.
                            final int valueFieldTag = input.readVarInt(false);
                            // These checks run only when assertions are enabled. Without them, any
                            // inner tag is followed by a uint64 read.
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readUint64(input);
                            // The outer limit is restored so parsing continues with the rest of
                            // the message.
                            input.limit(beforeLimit);
                        } else {
                            value = 0L;
                        }
                        nextContributingNodeId = value;
                    }
                    continue; // Next field.
                    case 34: {
                        // In strict mode a second occurrence is an error. Otherwise the later
                        // value replaces the earlier one.
                        if (strictMode && contributionEndTime != null) {
                            // Fail the parse
                            throw new ParseException("A non-repeated contribution_end_time encountered more than once");
                        }
                        // Parse field contribution_end_time from input.
                        // Parse message Timestamp
                        final Timestamp value;
                        final int messageLength = input.readVarInt(false);
                        // An empty embedded message yields Timestamp.DEFAULT, so a present but
                        // empty field is non-null.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException ("contribution_end_time size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // This rejects a declared length that runs past the current limit
                                // before the limit is narrowed to it.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser stop at the end of
                                // this message.
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input,strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes.
                                // Stopping short or overrunning is an error.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        contributionEndTime = value;
                    }
                    continue; // Next field.
                    // Tag 40 is field 5 as a varint (5 << 3 | 0).
                    case 40: {
                        // Parse field ceremony_id from input.
                        final long value = ProtoParserTools.readUint64(input);
                        ceremonyId = value;
                    }
                    continue; // Next field.
                    case 48: {
                        // Parse field num_parties from input.
                        final int value = ProtoParserTools.readUint32(input);
                        numParties = value;
                    }
                    continue; // Next field.
                    case 58: {
                        // Parse field source_roster_hash from input.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        sourceRosterHash = value;
                    }
                    continue; // Next field.
                    case 66: {
                        // Parse field target_roster_hash from input.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        targetRosterHash = value;
                    }
                    continue; // Next field.
                    case 72: {
                        // Parse field construction_id from input.
                        final long value = ProtoParserTools.readUint64(input);
                        constructionId = value;
                    }
                    continue; // Next field.
                    case 80: {
                        // Parse field attempt from input.
                        final long value = ProtoParserTools.readUint64(input);
                        attempt = value;
                    }
                    continue; // Next field.
                    // Tag 90 is field 11, length-delimited. Each occurrence adds one contributor.
                    case 90: {
                        // Parse field contributors from input.
                        // Parse message CrsContributor
                        final CrsContributor value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length entry adds CrsContributor.DEFAULT instead of being
                        // skipped.
                        if (messageLength == 0) {
                            value = CrsContributor.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException ("contributors size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = CrsContributor.PROTOBUF.parse(input,strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so the list never holds more than
                        // maxSize entries.
                        if (contributors.size() >= maxSize) {
                            throw new ParseException("" +
                                "contributors size %d is greater than max maxSize"
                                    .formatted(contributors.size()));
                        }
                        // The returned list replaces the variable, because the starting
                        // Collections.emptyList() cannot be added to.
                        contributors = ProtoParserTools.addToList(contributors, value);
                    }
                    continue; // Next field.
                    // Tag 96 is field 12 as a single unpacked varint.
                    case 96: {
                        // Parse field contributed_node_ids from input.
                        final long value = ProtoParserTools.readUint64(input);
                        // Same element cap as contributors: at most maxSize ids arrive through
                        // this path.
                        if (contributedNodeIds.size() >= maxSize) {
                            throw new ParseException("" +
                                "contributed_node_ids size %d is greater than max maxSize"
                                    .formatted(contributedNodeIds.size()));
                        }
                        contributedNodeIds = ProtoParserTools.addToList(contributedNodeIds, value);
                    }
                    continue; // Next field.
                    // Tag 98 is the same field 12 in packed form. Both forms append to the same
                    // list.
                    case 98: {
                        // Parse field contributed_node_ids from input.
                        contributedNodeIds = parseContributedNodeIds(input, maxSize, contributedNodeIds);
                    }
                    continue; // Next field.
                    case 106: {
                        // Parse field initial_crs from input.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        initialCrs = value;
                    }
                    continue; // Next field.
                    case 112: {
                        // Parse field last_used_ceremony_id from input.
                        final long value = ProtoParserTools.readUint64(input);
                        lastUsedCeremonyId = value;
                    }
                    continue; // Next field.
                    case 120: {
                        // Parse field last_used_construction_id from input.
                        final long value = ProtoParserTools.readUint64(input);
                        lastUsedConstructionId = value;
                    }
                    continue; // Next field.
                    default: {
// This is what was returned from readTag that didn't match. We can examine it to
// get the wire type and the field number.
unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
}
                }
            }
// Done reading stream

            if (contributors instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }

            if (contributedNodeIds instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }

            // Sort the unknown fields so that they are encoded in ascending order of field number and wire type
            if (unknownFields != null) {
                // Unknown fields are sorted so writing them back emits them in ascending order of
                // field number and wire type.
                Collections.sort(unknownFields);
                // This grows the starting capacity hint to the largest count seen. The hint is
                // static, so all parses share it.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new CRSState(
                crs, stage, nextContributingNodeId, contributionEndTime,
                ceremonyId, numParties, sourceRosterHash, targetRosterHash,
                constructionId, attempt, contributors, contributedNodeIds,
                initialCrs, lastUsedCeremonyId, lastUsedConstructionId,
                unknownFields);
        } catch (java.lang.Exception anyException) {
            // A ParseException passes through unchanged. Any other failure, such as a buffer
            // underflow or an IOException, is wrapped.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that matched no case. It returns the unknown-field list, which may be newly
     * allocated, so the caller must reassign it.
     */
    private List<com.evnovia.pbj.runtime.UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDefinition,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<com.evnovia.pbj.runtime.UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize) throws ParseException, IOException {
        // The wire type is the low 3 bits of the tag.
        final int wireType = tag & 7;
        // This was not a known field
        if (field == 0) {
            // Field number 0 is not valid in protobuf.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        // Protobuf defines only wire types 0 to 5.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A non-null definition means the field number is known but came with a wire type no case
        // handles. That is an error even outside strict mode.
        if (fieldDefinition == null) {
            // This is an unknown field. We can serialize it to bytes and preserve it. We
            // will still throw it away if we are in "strict" mode.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created only on the first unknown field, so messages without
                    // unknown fields keep null.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without retention the field's bytes are still consumed, so the next tag is read
                // from the right place.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" +
                wireType + "]");
        }

        return unknownFields;
    }

    /**
     * Writes the given data to the output stream.
     *
     * @param data The data to be written. Cannot be null.
     * @param out The output stream to write to. Cannot be null.
     */
    @Override
    protected final void writeImpl(@NonNull CRSState data, @NonNull WritableSequentialData out) throws IOException {
        // Fields are written in ascending field-number order, matching the tags the parser
        // expects.
        ProtoWriterTools.writeBytes(out, CRSStateSchema.CRS, data.crs(), true);
        ProtoWriterTools.writeEnumProtoOrdinal(out, CRSStateSchema.STAGE, data.stageProtoOrdinal());
        // Always write optional type messages, null means not set
        ProtoWriterTools.writeOptionalLong(out, CRSStateSchema.NEXT_CONTRIBUTING_NODE_ID, data.nextContributingNodeId());
        // contributionEndTime may be null, meaning the field is not set.
        ProtoWriterTools.writeMessage(out, CRSStateSchema.CONTRIBUTION_END_TIME, data.contributionEndTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeLong(out, CRSStateSchema.CEREMONY_ID, data.ceremonyId(), true);
        ProtoWriterTools.writeInteger(out, CRSStateSchema.NUM_PARTIES, data.numParties(), true);
        ProtoWriterTools.writeBytes(out, CRSStateSchema.SOURCE_ROSTER_HASH, data.sourceRosterHash(), true);
        ProtoWriterTools.writeBytes(out, CRSStateSchema.TARGET_ROSTER_HASH, data.targetRosterHash(), true);
        ProtoWriterTools.writeLong(out, CRSStateSchema.CONSTRUCTION_ID, data.constructionId(), true);
        ProtoWriterTools.writeLong(out, CRSStateSchema.ATTEMPT, data.attempt(), true);
        ProtoWriterTools.writeMessageList(out, CRSStateSchema.CONTRIBUTORS, data.contributors(), CrsContributor.PROTOBUF);
        ProtoWriterTools.writeLongList(out, CRSStateSchema.CONTRIBUTED_NODE_IDS, data.contributedNodeIds());
        ProtoWriterTools.writeBytes(out, CRSStateSchema.INITIAL_CRS, data.initialCrs(), true);
        ProtoWriterTools.writeLong(out, CRSStateSchema.LAST_USED_CEREMONY_ID, data.lastUsedCeremonyId(), true);
        ProtoWriterTools.writeLong(out, CRSStateSchema.LAST_USED_CONSTRUCTION_ID, data.lastUsedConstructionId(), true);
        // Write out unknown fields last, in ascending order by field number
        final var unknownFields = data.getUnknownFields();
        if (!unknownFields.isEmpty()) {
            data.getUnknownFields().forEach( uf ->{
                // This rebuilds the tag as field << 3 | wire type, the inverse of
                // ProtoConstants.get(wireType) used when parsing. For example, field 20 with wire
                // type 2 gives 162.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are the field's payload after its tag and are written back as
                // is.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the given data to the given byte array.
     *
     * @param data The data to be written. Cannot be null.
     * @param output Where to write to
     * @param startOffset The initial offset to start writing to
     * @return The number of bytes written.
     */
    @Override
    protected final int writeImpl(@NonNull CRSState data, @NonNull byte[] output, int startOffset) {
        // Each helper returns the number of bytes it wrote, so the running sum is the next write
        // offset.
        int currentPosition = startOffset;
        currentPosition += ProtoArrayWriterTools.writeBytes(output, currentPosition, CRSStateSchema.CRS, data.crs(), true);
        currentPosition += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, currentPosition, CRSStateSchema.STAGE, data.stageProtoOrdinal());
        currentPosition += ProtoArrayWriterTools.writeOptionalInt64Value(output, currentPosition, CRSStateSchema.NEXT_CONTRIBUTING_NODE_ID, data.nextContributingNodeId());
        currentPosition += ProtoArrayWriterTools.writeMessage(output, currentPosition, CRSStateSchema.CONTRIBUTION_END_TIME, data.contributionEndTime(), Timestamp.PROTOBUF);
        currentPosition += ProtoArrayWriterTools.writeInt64(output, currentPosition, CRSStateSchema.CEREMONY_ID, data.ceremonyId(), true);
        currentPosition += ProtoArrayWriterTools.writeUInt32(output, currentPosition, CRSStateSchema.NUM_PARTIES, data.numParties(), true);
        currentPosition += ProtoArrayWriterTools.writeBytes(output, currentPosition, CRSStateSchema.SOURCE_ROSTER_HASH, data.sourceRosterHash(), true);
        currentPosition += ProtoArrayWriterTools.writeBytes(output, currentPosition, CRSStateSchema.TARGET_ROSTER_HASH, data.targetRosterHash(), true);
        currentPosition += ProtoArrayWriterTools.writeInt64(output, currentPosition, CRSStateSchema.CONSTRUCTION_ID, data.constructionId(), true);
        currentPosition += ProtoArrayWriterTools.writeInt64(output, currentPosition, CRSStateSchema.ATTEMPT, data.attempt(), true);
        // The field order must stay the same as in the stream writer above, so both produce
        // identical bytes.
        currentPosition += ProtoArrayWriterTools.writeMessageList(output, currentPosition, CRSStateSchema.CONTRIBUTORS, data.contributors(), CrsContributor.PROTOBUF);
        currentPosition += ProtoArrayWriterTools.writeInt64List(output, currentPosition, CRSStateSchema.CONTRIBUTED_NODE_IDS, data.contributedNodeIds());
        currentPosition += ProtoArrayWriterTools.writeBytes(output, currentPosition, CRSStateSchema.INITIAL_CRS, data.initialCrs(), true);
        currentPosition += ProtoArrayWriterTools.writeInt64(output, currentPosition, CRSStateSchema.LAST_USED_CEREMONY_ID, data.lastUsedCeremonyId(), true);
        currentPosition += ProtoArrayWriterTools.writeInt64(output, currentPosition, CRSStateSchema.LAST_USED_CONSTRUCTION_ID, data.lastUsedConstructionId(), true);
        // Write out unknown fields last, in ascending order by field number
        final var unknownFields = data.getUnknownFields();
        for (UnknownField uf : unknownFields) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            currentPosition += ProtoArrayWriterTools.writeUnsignedVarInt(output, currentPosition, tag);
            currentPosition += uf.bytes().writeTo(output, currentPosition);
        }
        // The return value is the number of bytes written, not the end offset.
        return currentPosition - startOffset;
    }

    /**
     * Return the size of the data serialized as protobuf
     *
     * @param data The data item to measure size for.
     * @return the size of the encoded data in bytes
     */
    @Override
    public int measureRecord(CRSState data) {
        return data.protobufSize();
    }

    /**
     * Returns the default instance of {@link CRSState}.
     *
     * @return The default instance of {@link CRSState}
     */
    @Override
    public CRSState getDefaultInstance() { return CRSState.DEFAULT; }

    /**
     * Method to parse the contributedNodeIds field, which is represented as a packed varint in protobuf.
     *
     * @param input The input stream to read from
     * @param maxSize The maximum size of the field
     * @param contributedNodeIds The list to add the contributedNodeIds to
     * @return The list of contributedNodeIds
     *
     * @throws ParseException If the input data did not represent a valid instance
     * of {@link CRSState}.
     * @throws IOException If there is an I/O error while reading from the input stream.
     */
    List<Long> parseContributedNodeIds(ReadableSequentialData input, int maxSize,

            List<Long> contributedNodeIds) throws ParseException, IOException {
        // Read the length of the packed field
        long length = input.readVarInt(false);
        // length counts bytes of the packed blob, not elements.
        if (length > maxSize) {
            throw new ParseException ("contributed_node_ids size " + length + " is greater than max " + maxSize);
        }

        // Since packed fields are sent as a length-prefixed byte blob, we need to
        // check that the length doesn't exceed the available data
        if (input.remaining() < length) {
            throw new BufferUnderflowException();
        }

        long beforeLimit = input.limit();
        long beforePosition = input.position();
        // Narrowing the limit makes the loop stop at the end of the blob.
        input.limit(input.position() + length);
        // Each id is a varint of 1 to 10 bytes, so the element count depends on the values. For
        // example, 3 bytes can hold three ids below 128.
        while (input.hasRemaining()) {
            contributedNodeIds = ProtoParserTools.addToList(contributedNodeIds, ProtoParserTools.readUint64(input));
        }
        input.limit(beforeLimit);

        // The read must end exactly at the end of the blob.
        if (input.position() != beforePosition + length) {
            throw new BufferUnderflowException();
        }
        return contributedNodeIds;
    }
}
