/*
 * Reads and writes ClprEndpointManifestConstruction in protobuf wire format. parseImpl loops over
 * tags and dispatches known tags to typed readers and packed target node ids to
 * parseTargetNodeIds. Length-delimited sub-messages go to their own PROTOBUF codecs under a
 * temporarily narrowed input limit, and any other tag goes to defaultCase, which rejects, skips or
 * keeps it. The two writeImpl overloads emit the same fields in field-number order, one to a
 * stream and one into a byte array, followed by any kept unknown fields. The static unknown-field
 * array size is shared by every parse through this class.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifestConstruction;
import com.evnovia.hapi.node.state.clpr.ClprEndpointPublicationEntry;
import com.evnovia.hapi.node.state.clpr.schema.ClprEndpointManifestConstructionSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// ==== Parsing ===================================================================

/** Native PROTOBUF parse code */
@SuppressWarnings("DuplicatedCode")
public final class ClprEndpointManifestConstructionProtoCodec extends Codec<ClprEndpointManifestConstruction> {
    /** Number of low bits of a tag that hold the wire type */
    private static final int TAG_FIELD_OFFSET = 3;
    /** Mask selecting the wire type bits of a tag */
    private static final int TAG_WIRE_TYPE_MASK = 7;

    // Wire tags (field number << 3 | wire type) of the known fields
    private static final int FIELD_CONSTRUCTIONID = 8;
    /**
     * Field 2 has two tags, and both are accepted when reading: 16 is field 2 as single varints (2
     * << 3 | 0), and 18 is field 2 packed as one length-delimited run (2 << 3 | 2).
     */
    private static final int FIELD_TARGETNODEIDS_UNPACKED = 16;
    private static final int FIELD_TARGETNODEIDS_PACKED = 18;
    /**
     * Tags 26 and 34 are fields 3 and 4 with wire type 2, each carrying a length-prefixed message,
     * and tag 40 is field 5 as a varint.
     */
    private static final int FIELD_GATHEREDPUBLICATIONS = 26;
    private static final int FIELD_GRACEPERIODENDTIME = 34;
    private static final int FIELD_GRACEEXTENSIONSUSED = 40;

    /**
     * Starting capacity for the unknown-field list. parseImpl raises it to the largest count of
     * unknown fields seen in one message, and it never shrinks.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Returns the record built from whatever tags were read, with absent fields left at 0, empty
     * lists or null. A repeated scalar tag keeps its last value, and so does a repeated
     * grace_period_end_time unless strictMode is set.
     */
    @Override
    @NonNull
    protected final ClprEndpointManifestConstruction parseImpl(
            @NonNull ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_construction_id = 0L;
            List<Long> temp_target_node_ids = Collections.emptyList();
            List<ClprEndpointPublicationEntry> temp_gathered_publications = Collections.emptyList();
            Timestamp temp_grace_period_end_time = null;
            int temp_grace_extensions_used = 0;
            List<UnknownField> $unknownFields = null;
            // Reading stops at the end of the input, or when reading the tag varint itself hits
            // end of stream. An EOF inside a field value is not caught here and fails the parse.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The switch matches the whole tag, so a known field number with an unexpected
                // wire type falls through to defaultCase with a non-null f and is rejected there.
                final int field = tag >>> TAG_FIELD_OFFSET;
                final FieldDefinition f = ClprEndpointManifestConstructionSchema.getField(field);
                switch (tag) {
                    case FIELD_CONSTRUCTIONID -> {
                        // The value is read as unsigned 64-bit into a Java long, so values above
                        // Long.MAX_VALUE are held as negative numbers.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_construction_id = value;
                    }
                    case FIELD_TARGETNODEIDS_UNPACKED -> {
                        final long value = ProtoParserTools.readUint64(input);
                        // The count check runs before each add, so the list holds at most maxSize
                        // ids. addToList may return a new list, which is why the result is
                        // reassigned.
                        if (temp_target_node_ids.size() >= maxSize) {
                            throw new ParseException("target_node_ids size %d is greater than max maxSize"
                                    .formatted(temp_target_node_ids.size()));
                        }
                        temp_target_node_ids = ProtoParserTools.addToList(
                                temp_target_node_ids,
                                value);
                    }
                    // Packed and unpacked runs append to the same list, so both encodings of field
                    // 2 can be mixed in one message.
                    case FIELD_TARGETNODEIDS_PACKED -> temp_target_node_ids =
                            parseTargetNodeIds(input, maxSize, temp_target_node_ids);
                    case FIELD_GATHEREDPUBLICATIONS -> {
                        ClprEndpointPublicationEntry value;
                        // A zero length stands for a message with all defaults, so the shared
                        // DEFAULT is used without calling the nested parser.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ClprEndpointPublicationEntry.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("gathered_publications size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit is rejected before
                                // narrowing, so the nested parser is never handed bytes beyond the
                                // enclosing message.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser stop exactly at the
                                // end of this entry. The position check afterwards throws if it
                                // read fewer bytes than declared, and the finally block restores
                                // the outer limit even when parsing throws.
                                input.limit(startPos + messageLength);
                                value = ClprEndpointPublicationEntry.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Caps the element count at maxSize, checked before adding as with
                        // target_node_ids.
                        if (temp_gathered_publications.size() >= maxSize) {
                            throw new ParseException("gathered_publications size %d is greater than max maxSize"
                                    .formatted(temp_gathered_publications.size()));
                        }
                        temp_gathered_publications = ProtoParserTools.addToList(
                                temp_gathered_publications,
                                value);
                    }
                    case FIELD_GRACEPERIODENDTIME -> {
                        // Only strict mode rejects a second occurrence. Otherwise the later
                        // message replaces the earlier one rather than being merged with it.
                        if (strictMode && temp_grace_period_end_time != null) {
                            throw new ParseException(
                                    "A non-repeated grace_period_end_time encountered more than once");
                        }
                        Timestamp value;
                        // Follows the same length-prefixed pattern as gathered_publications: a
                        // zero length gives Timestamp.DEFAULT, oversized or overrunning lengths
                        // throw, and the outer limit is restored afterwards.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("grace_period_end_time size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_grace_period_end_time = value;
                    }
                    case FIELD_GRACEEXTENSIONSUSED -> {
                        // The value is read as unsigned 32-bit into an int, so values above
                        // Integer.MAX_VALUE are held as negative numbers.
                        final int value = ProtoParserTools.readUint32(input);
                        temp_grace_extensions_used = value;
                    }
                    // defaultCase creates the unknown-field list on first use, so the current
                    // reference is passed in and the possibly new one is taken back.
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Make any Unmodifiable array lists read only
            if (temp_target_node_ids instanceof UnmodifiableArrayList targetNodeIdsList) {
                // Freezes any list built as an UnmodifiableArrayList, so the record's lists cannot
                // be changed after parsing. The empty defaults are not of this type and are left
                // as they are.
                targetNodeIdsList.makeReadOnly();
            }
            if (temp_gathered_publications instanceof UnmodifiableArrayList gatheredPublicationsList) {
                gatheredPublicationsList.makeReadOnly();
            }
            // Sort the unknown fields and grow the initial size used for later parses if needed
            if ($unknownFields != null) {
                // Unknown fields are sorted by UnknownField's natural ordering before being
                // stored, whatever order they arrived in.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ClprEndpointManifestConstruction(
                    temp_construction_id,
                    temp_target_node_ids,
                    temp_gathered_publications,
                    temp_grace_period_end_time,
                    temp_grace_extensions_used,
                    $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Anything else, such as an IOException or
            // a buffer exception from the limit checks, is wrapped in a new ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that no case matched and returns the unknown-field list, creating it on first
     * use when parseUnknownFields is set. Field 0 and wire types 6 and 7 are rejected as
     * malformed. A field the schema does not know is rejected in strict mode and otherwise kept or
     * skipped, and a schema field seen with the wrong wire type is rejected.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // For example, tag 58 gives wire type 58 & 7 = 2 and field 58 >>> 3 = 7.
        final int wireType = tag & TAG_WIRE_TYPE_MASK;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if ($unknownFields == null)
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // skipField moves past the value, so the next loop iteration starts on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    // ==== Write to Stream =======================================================

    @Override
    protected final void writeImpl(
            @NonNull final ClprEndpointManifestConstruction data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order, and any unknown fields follow after all
        // of them.
        ProtoWriterTools.writeLong(
                out, ClprEndpointManifestConstructionSchema.CONSTRUCTION_ID, data.constructionId(), true);
        ProtoWriterTools.writeLongList(
                out, ClprEndpointManifestConstructionSchema.TARGET_NODE_IDS, data.targetNodeIds());
        ProtoWriterTools.writeMessageList(
                out,
                ClprEndpointManifestConstructionSchema.GATHERED_PUBLICATIONS,
                data.gatheredPublications(),
                ClprEndpointPublicationEntry.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out,
                ClprEndpointManifestConstructionSchema.GRACE_PERIOD_END_TIME,
                data.gracePeriodEndTime(),
                Timestamp.PROTOBUF);
        ProtoWriterTools.writeInteger(
                out, ClprEndpointManifestConstructionSchema.GRACE_EXTENSIONS_USED, data.graceExtensionsUsed(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds each tag as the field number shifted left by three, OR'd with the wire
                // type ordinal: field 7 with ordinal 2 gives 58. The stored bytes are written
                // straight after the tag.
                int tag = uf.field() << TAG_FIELD_OFFSET | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same fields as the stream overload directly into output, starting at startOffset.
     * Each helper returns the number of bytes it wrote, which advances offset, and the method
     * returns the total written. The array needs room for the whole record past startOffset.
     */
    @Override
    protected final int writeImpl(
            @NonNull final ClprEndpointManifestConstruction data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(
                output,
                offset,
                ClprEndpointManifestConstructionSchema.CONSTRUCTION_ID,
                data.constructionId(),
                true);
        offset += ProtoArrayWriterTools.writeInt64List(
                output, offset, ClprEndpointManifestConstructionSchema.TARGET_NODE_IDS, data.targetNodeIds());
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                ClprEndpointManifestConstructionSchema.GATHERED_PUBLICATIONS,
                data.gatheredPublications(),
                ClprEndpointPublicationEntry.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                ClprEndpointManifestConstructionSchema.GRACE_PERIOD_END_TIME,
                data.gracePeriodEndTime(),
                Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeUInt32(
                output,
                offset,
                ClprEndpointManifestConstructionSchema.GRACE_EXTENSIONS_USED,
                data.graceExtensionsUsed(),
                true);
        for (final UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << TAG_FIELD_OFFSET | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ClprEndpointManifestConstruction data) {
        // Delegates to the record's own protobufSize.
        return data.protobufSize();
    }

    /**
     * Returns the default instance of the object type
     */
    @Override
    public ClprEndpointManifestConstruction getDefaultInstance() {
        return ClprEndpointManifestConstruction.DEFAULT;
    }

    /**
     * Reads one packed run of field 2, a varint byte length followed by back-to-back varints, and
     * appends the values to the list passed in. The byte length, not the element count, is checked
     * against maxSize, and a length beyond the remaining input throws. For example, length 3 with
     * bytes 01 AC 02 appends 1 and 300.
     */
    List<Long> parseTargetNodeIds(ReadableSequentialData input, int maxSize, List<Long> temp_target_node_ids)
            throws ParseException, IOException {
        final long length = input.readVarInt(false);
        if (length > maxSize) {
            throw new ParseException("target_node_ids size " + length + " is greater than max " + maxSize);
        }
        if (input.remaining() < length) {
            throw new BufferUnderflowException();
        }
        final long beforeLimit = input.limit();
        final long beforePosition = input.position();
        // Narrowing the limit makes hasRemaining end the loop at the run's end. The outer limit is
        // restored afterwards, and the position must land exactly on the end of the run.
        input.limit(input.position() + length);
        while (input.hasRemaining()) {
            temp_target_node_ids =
                    ProtoParserTools.addToList(temp_target_node_ids, ProtoParserTools.readUint64(input));
        }
        input.limit(beforeLimit);
        if (input.position() != (beforePosition + length)) {
            throw new BufferUnderflowException();
        }
        return temp_target_node_ids;
    }
}
