/*
 * Encodes and decodes BlockStreamInfo records in protobuf wire format. parse reads tags in a loop
 * and routes each full tag (field number plus wire type) to a reader for that field. Each value is
 * held in a local variable that starts at the field's default, and one record is built from them
 * at the end. Embedded messages go to the Timestamp and SemanticVersion codecs inside a narrowed
 * read limit, and any unmatched tag goes to defaultCase. The two write methods emit the same
 * fields in the same order, one to a stream and one to a byte array, then append the kept unknown
 * fields; measure and fastEquals are built on parse, and the one piece of shared state is a static
 * capacity hint that parse may raise.
 */
package com.evnovia.hapi.node.state.blockstream.codec;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockstream.BlockStreamInfo;
import com.evnovia.hapi.node.state.blockstream.schema.BlockStreamInfoSchema;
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
 * Defines binary encoder for BlockStreamInfo. Provides methods for parsing, writing and measuring binary encoding.
 */
public final class BlockStreamInfoProtoCodec implements Codec<BlockStreamInfo> {
    /** Initial capacity for unknown field lists, grown to the largest count seen so far **/
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public BlockStreamInfo parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each embedded message parse receives maxDepth - 1, so this check bounds nesting: with
        // maxDepth 0 this record itself still parses, but a non-empty block_time hands the
        // Timestamp codec a depth of -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything that can fail sits inside this try, so the catch at the bottom can turn any
        // exception into a ParseException.
        try {
            // Initialize object to defaults
            long temp_block_number = 0L;
            // Message fields start as null, bytes fields as Bytes.EMPTY, lists as an empty list,
            // numbers as zero and the flag as false; a field absent from the input keeps this
            // start value in the record.
            Timestamp temp_block_time = null;
            Bytes temp_trailing_output_hashes = Bytes.EMPTY;
            Bytes temp_trailing_block_hashes = Bytes.EMPTY;
            Bytes temp_input_tree_root_hash = Bytes.EMPTY;
            Bytes temp_start_of_block_state_hash = Bytes.EMPTY;
            long temp_num_preceding_state_changes_items = 0L;
            // Starts as the shared empty list; the first element replaces it with whatever list
            // addToList returns.
            List<Bytes> temp_rightmost_preceding_state_changes_tree_hashes = Collections.emptyList();
            Timestamp temp_block_end_time = null;
            boolean temp_post_upgrade_work_done = false;
            SemanticVersion temp_creation_software_version = null;
            Timestamp temp_last_interval_process_time = null;
            Timestamp temp_last_handle_time = null;
            Bytes temp_consensus_header_root_hash = Bytes.EMPTY;
            Bytes temp_output_item_root_hash = Bytes.EMPTY;
            Bytes temp_trace_data_root_hash = Bytes.EMPTY;
            List<Bytes> temp_intermediate_previous_block_root_hashes = Collections.emptyList();
            long temp_intermediate_block_roots_leaf_count = 0L;
            // Stays null unless defaultCase keeps an unknown field, so a record without unknown
            // fields never allocates a list here.
            List<UnknownField> unknownFields = null;
            // For each tag
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Running out of data while reading a tag ends the message normally instead of
                    // failing, and the fields read so far are kept.
                    break;
                }
                // field number sits above the three wire type bits
                final int field = tag >>> 3;
                // The schema lookup is used only in the default branch, to tell a field this
                // schema defines from one it lacks.
                final FieldDefinition f = BlockStreamInfoSchema.getField(field);
                // Matching on the whole tag means both field number and wire type must agree: tag
                // 8 is field 1 with wire type 0 (varint), while field 1 arriving with wire type 2
                // gives tag 10 and falls to the default branch.
                switch (tag) {
                    case 8: // block_number
                        final long value = ProtoParserTools.readUint64(input);
                        temp_block_number = value;
                        break;
                    // Tag 18 is field 2 with wire type 2, a length-prefixed embedded message.
                    case 18: // block_time
                        final Timestamp value1;
                        final int messageLength =
                                input.readVarInt(false);
                        // A zero length is an empty embedded message, so the default instance is
                        // used and no nested parse, and no depth, is spent.
                        if (messageLength == 0) {
                            value1 = Timestamp.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any of its
                            // bytes are read.
                            if (messageLength > maxSize) {
                                throw new ParseException("block_time size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The sub-message must fit inside the current limit: startPos 10,
                                // length 5 and limit 12 give 15 > 12, an underflow that the catch
                                // at the bottom wraps as a ParseException.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of the sub-message keeps the
                                // nested codec from reading into the fields that follow it.
                                input.limit(startPos + messageLength);
                                value1 = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly the declared length:
                                // length 6 from position 10 must leave the position at 16, and
                                // stopping at 14 raises an overflow.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop sees the rest of the
                                // buffer again, even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_block_time = value1;
                        break;
                    case 26: // trailing_output_hashes
                        // Tag 26 is field 3 with wire type 2; readBytes is given maxSize as its
                        // length bound, and tags 34, 42 and 50 below are fields 4, 5 and 6 read
                        // the same way.
                        final Bytes value2 = ProtoParserTools.readBytes(input, maxSize);
                        temp_trailing_output_hashes = value2;
                        break;
                    case 34: // trailing_block_hashes
                        final Bytes value3 = ProtoParserTools.readBytes(input, maxSize);
                        temp_trailing_block_hashes = value3;
                        break;
                    case 42: // input_tree_root_hash
                        final Bytes value4 = ProtoParserTools.readBytes(input, maxSize);
                        temp_input_tree_root_hash = value4;
                        break;
                    case 50: // start_of_block_state_hash
                        final Bytes value5 = ProtoParserTools.readBytes(input, maxSize);
                        temp_start_of_block_state_hash = value5;
                        break;
                    // Tag 56 is field 7 with wire type 0.
                    case 56: // num_preceding_state_changes_items
                        final long value6 = ProtoParserTools.readUint64(input);
                        temp_num_preceding_state_changes_items = value6;
                        break;
                    // Tag 66 is field 8 with wire type 2; this repeated field arrives as one tag
                    // per element and each occurrence appends, so element order follows input
                    // order.
                    case 66: // rightmost_preceding_state_changes_tree_hashes
                        final Bytes value7 = ProtoParserTools.readBytes(input, maxSize);
                        // The count is checked after the element is read but before it is added,
                        // so the list holds at most maxSize elements: with maxSize 2 a third
                        // element is rejected.
                        if (temp_rightmost_preceding_state_changes_tree_hashes.size() >= maxSize) {
                            throw new ParseException(
                                    "rightmost_preceding_state_changes_tree_hashes size %d is greater than max maxSize"
                                            .formatted(temp_rightmost_preceding_state_changes_tree_hashes.size()));
                        }
                        temp_rightmost_preceding_state_changes_tree_hashes =
                                ProtoParserTools.addToList(temp_rightmost_preceding_state_changes_tree_hashes, value7);
                        break;
                    // Tag 74 is field 9; framed and bounded exactly as block_time, with its own
                    // length variable.
                    case 74: // block_end_time
                        final Timestamp value8;
                        final int messageLength1 =
                                input.readVarInt(false);
                        if (messageLength1 == 0) {
                            value8 = Timestamp.DEFAULT;
                        } else {
                            if (messageLength1 > maxSize) {
                                throw new ParseException("block_end_time size " + messageLength1
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength1) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength1);
                                value8 = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength1) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_block_end_time = value8;
                        break;
                    // Tag 80 is field 10 with wire type 0.
                    case 80: // post_upgrade_work_done
                        final boolean value9 = ProtoParserTools.readBool(input);
                        temp_post_upgrade_work_done = value9;
                        break;
                    // Tag 90 is field 11; the same length framing, but the body goes to the
                    // SemanticVersion codec and an empty body gives SemanticVersion.DEFAULT.
                    case 90: // creation_software_version
                        final SemanticVersion value10;
                        final int messageLength2 =
                                input.readVarInt(false);
                        if (messageLength2 == 0) {
                            value10 = SemanticVersion.DEFAULT;
                        } else {
                            if (messageLength2 > maxSize) {
                                throw new ParseException("creation_software_version size " + messageLength2
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength2) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength2);
                                value10 = SemanticVersion.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength2) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_creation_software_version = value10;
                        break;
                    // Tag 98 is field 12 and tag 106 below is field 13, both Timestamps framed
                    // like block_time.
                    case 98: // last_interval_process_time
                        final Timestamp value11;
                        final int messageLength3 =
                                input.readVarInt(false);
                        if (messageLength3 == 0) {
                            value11 = Timestamp.DEFAULT;
                        } else {
                            if (messageLength3 > maxSize) {
                                throw new ParseException("last_interval_process_time size " + messageLength3
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength3) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength3);
                                value11 = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength3) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_last_interval_process_time = value11;
                        break;
                    case 106: // last_handle_time
                        final Timestamp value12;
                        final int messageLength4 =
                                input.readVarInt(false);
                        if (messageLength4 == 0) {
                            value12 = Timestamp.DEFAULT;
                        } else {
                            if (messageLength4 > maxSize) {
                                throw new ParseException(
                                        "last_handle_time size " + messageLength4 + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength4) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength4);
                                value12 = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength4) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_last_handle_time = value12;
                        break;
                    // Tags 114 and 122 are fields 14 and 15 with wire type 2.
                    case 114: // consensus_header_root_hash
                        final Bytes value13 = ProtoParserTools.readBytes(input, maxSize);
                        temp_consensus_header_root_hash = value13;
                        break;
                    case 122: // output_item_root_hash
                        final Bytes value14 = ProtoParserTools.readBytes(input, maxSize);
                        temp_output_item_root_hash = value14;
                        break;
                    // Tag 130 is field 16 with wire type 2; from this field on the tag value
                    // exceeds 127 and takes two varint bytes.
                    case 130: // trace_data_root_hash
                        final Bytes value15 = ProtoParserTools.readBytes(input, maxSize);
                        temp_trace_data_root_hash = value15;
                        break;
                    // Tag 138 is field 17, a second repeated bytes field with the same maxSize
                    // element cap as field 8.
                    case 138: // intermediate_previous_block_root_hashes
                        final Bytes value16 = ProtoParserTools.readBytes(input, maxSize);
                        if (temp_intermediate_previous_block_root_hashes.size() >= maxSize) {
                            throw new ParseException(
                                    "intermediate_previous_block_root_hashes size %d is greater than max maxSize"
                                            .formatted(temp_intermediate_previous_block_root_hashes.size()));
                        }
                        temp_intermediate_previous_block_root_hashes =
                                ProtoParserTools.addToList(temp_intermediate_previous_block_root_hashes, value16);
                        break;
                    // Tag 144 is field 18 with wire type 0, the last field the switch matches.
                    case 144: // intermediate_block_roots_leaf_count
                        final long value17 = ProtoParserTools.readUint64(input);
                        temp_intermediate_block_roots_leaf_count = value17;
                        break;
                    default:
                        // unknown field: keep it, skip it or reject it depending on the parse flags
                        unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                }
            }
            // A list built by addToList can be this type and is frozen here before the record
            // holds it; a field that never appeared is still the shared empty list and is skipped.
            if (temp_rightmost_preceding_state_changes_tree_hashes instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if (temp_intermediate_previous_block_root_hashes instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            // Sorted by the UnknownField ordering, so both write methods can emit them in stored
            // order.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // Raises the shared start capacity to the largest unknown-field count seen in any
                // parse, so later lists of that size need no growth; it never shrinks.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new BlockStreamInfo(
                    temp_block_number,
                    temp_block_time,
                    temp_trailing_output_hashes,
                    temp_trailing_block_hashes,
                    temp_input_tree_root_hash,
                    temp_start_of_block_state_hash,
                    temp_num_preceding_state_changes_items,
                    temp_rightmost_preceding_state_changes_tree_hashes,
                    temp_block_end_time,
                    temp_post_upgrade_work_done,
                    temp_creation_software_version,
                    temp_last_interval_process_time,
                    temp_last_handle_time,
                    temp_consensus_header_root_hash,
                    temp_output_item_root_hash,
                    temp_trace_data_root_hash,
                    temp_intermediate_previous_block_root_hashes,
                    temp_intermediate_block_roots_leaf_count,
                    unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged; anything else, such as the IOException
            // from defaultCase or the buffer exceptions from the framing checks, is wrapped, so
            // callers see a ParseException for any exception.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag the switch did not match and returns the unknown-field list, possibly newly
     * created, which parse stores back for the next iteration. Field 0 and wire types above 5 are
     * rejected as malformed. A field number the schema lacks is rejected in strict mode, kept with
     * its raw bytes when parseUnknownFields is set, and otherwise skipped. A field the schema
     * defines is rejected as a bad tag, since the switch found no case for that field and wire
     * type together.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // low three bits of the tag hold the wire type
        final int wireType = tag & 7;
        // Field 0 is not a valid protobuf field number; a zero byte where a tag was expected ends
        // up here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf wire types run from 0 to 5, and this check runs before the value is passed to
        // ProtoConstants.get.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            // Strict mode turns any field number the schema lacks into an error before its bytes
            // are consumed.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // Created lazily, sized by the shared capacity hint.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The value bytes are extracted under the maxSize bound and stored with the field
                // number and wire type, so the write methods can reproduce the field.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without parseUnknownFields the value is consumed and dropped, so the record
                // carries no trace of it.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Write the {@code com.evnovia.hapi.node.state.blockstream.BlockStreamInfo} object to the output stream. Only fields that
     * are not the default value are written.
     * @param data The object to write
     * @param out The output stream to write the object to.
     */
    @Override
    public void write(@NonNull final BlockStreamInfo data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields go out in field-number order, 1 to 18, the same order the array writer below
        // uses; changing one without the other would make the two encodings differ.
        ProtoWriterTools.writeLong(out, BlockStreamInfoSchema.BLOCK_NUMBER, data.blockNumber(), true);
        ProtoWriterTools.writeMessage(out, BlockStreamInfoSchema.BLOCK_TIME, data.blockTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeBytes(out, BlockStreamInfoSchema.TRAILING_OUTPUT_HASHES, data.trailingOutputHashes(), true);
        ProtoWriterTools.writeBytes(out, BlockStreamInfoSchema.TRAILING_BLOCK_HASHES, data.trailingBlockHashes(), true);
        ProtoWriterTools.writeBytes(out, BlockStreamInfoSchema.INPUT_TREE_ROOT_HASH, data.inputTreeRootHash(), true);
        ProtoWriterTools.writeBytes(out, BlockStreamInfoSchema.START_OF_BLOCK_STATE_HASH, data.startOfBlockStateHash(), true);
        ProtoWriterTools.writeLong(out, BlockStreamInfoSchema.NUM_PRECEDING_STATE_CHANGES_ITEMS, data.numPrecedingStateChangesItems(), true);
        // The list is written as given; the maxSize element cap applies only when parsing.
        ProtoWriterTools.writeBytesList(out, BlockStreamInfoSchema.RIGHTMOST_PRECEDING_STATE_CHANGES_TREE_HASHES, data.rightmostPrecedingStateChangesTreeHashes());
        ProtoWriterTools.writeMessage(out, BlockStreamInfoSchema.BLOCK_END_TIME, data.blockEndTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, BlockStreamInfoSchema.POST_UPGRADE_WORK_DONE, data.postUpgradeWorkDone(), true);
        ProtoWriterTools.writeMessage(out, BlockStreamInfoSchema.CREATION_SOFTWARE_VERSION, data.creationSoftwareVersion(), SemanticVersion.PROTOBUF);
        ProtoWriterTools.writeMessage(out, BlockStreamInfoSchema.LAST_INTERVAL_PROCESS_TIME, data.lastIntervalProcessTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(out, BlockStreamInfoSchema.LAST_HANDLE_TIME, data.lastHandleTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeBytes(out, BlockStreamInfoSchema.CONSENSUS_HEADER_ROOT_HASH, data.consensusHeaderRootHash(), true);
        ProtoWriterTools.writeBytes(out, BlockStreamInfoSchema.OUTPUT_ITEM_ROOT_HASH, data.outputItemRootHash(), true);
        ProtoWriterTools.writeBytes(out, BlockStreamInfoSchema.TRACE_DATA_ROOT_HASH, data.traceDataRootHash(), true);
        ProtoWriterTools.writeBytesList(out, BlockStreamInfoSchema.INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES, data.intermediatePreviousBlockRootHashes());
        ProtoWriterTools.writeLong(out, BlockStreamInfoSchema.INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT, data.intermediateBlockRootsLeafCount(), true);
        // Write unknown fields if needed, note they are already sorted
        // as fields numbers are split to bits and are at the top of the tag varint
        if (!data.getUnknownFields().isEmpty()) {
            // Unknown fields follow all known fields, in the sorted order set by parse.
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal: field 20
                // with ordinal 2 gives 20 << 3 | 2 = 162, which relies on the enum's ordinals
                // matching wire type numbers.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // Only the stored value bytes follow, since the tag has just been written.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the {@code com.evnovia.hapi.node.state.blockstream.BlockStreamInfo} object into a byte array. Only fields that
     * are not the default value are written.
     *
     * @param data The object to write
     * @param output The array to write the object to.
     * @param startOffset The position in the array to start writing at.
     * @return The number of bytes written.
     */
    @Override
    public int write(@NonNull final BlockStreamInfo data, @NonNull final byte[] output, final int startOffset) {
        // Each helper writes at offset and returns how many bytes it wrote, which moves offset on;
        // the array needs room for the whole encoding from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, BlockStreamInfoSchema.BLOCK_NUMBER, data.blockNumber(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockStreamInfoSchema.BLOCK_TIME, data.blockTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockStreamInfoSchema.TRAILING_OUTPUT_HASHES, data.trailingOutputHashes(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockStreamInfoSchema.TRAILING_BLOCK_HASHES, data.trailingBlockHashes(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockStreamInfoSchema.INPUT_TREE_ROOT_HASH, data.inputTreeRootHash(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockStreamInfoSchema.START_OF_BLOCK_STATE_HASH, data.startOfBlockStateHash(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, BlockStreamInfoSchema.NUM_PRECEDING_STATE_CHANGES_ITEMS, data.numPrecedingStateChangesItems(), true);
        offset += ProtoArrayWriterTools.writeBytesList(output, offset, BlockStreamInfoSchema.RIGHTMOST_PRECEDING_STATE_CHANGES_TREE_HASHES, data.rightmostPrecedingStateChangesTreeHashes());
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockStreamInfoSchema.BLOCK_END_TIME, data.blockEndTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, BlockStreamInfoSchema.POST_UPGRADE_WORK_DONE, data.postUpgradeWorkDone(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockStreamInfoSchema.CREATION_SOFTWARE_VERSION, data.creationSoftwareVersion(), SemanticVersion.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockStreamInfoSchema.LAST_INTERVAL_PROCESS_TIME, data.lastIntervalProcessTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockStreamInfoSchema.LAST_HANDLE_TIME, data.lastHandleTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockStreamInfoSchema.CONSENSUS_HEADER_ROOT_HASH, data.consensusHeaderRootHash(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockStreamInfoSchema.OUTPUT_ITEM_ROOT_HASH, data.outputItemRootHash(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockStreamInfoSchema.TRACE_DATA_ROOT_HASH, data.traceDataRootHash(), true);
        offset += ProtoArrayWriterTools.writeBytesList(output, offset, BlockStreamInfoSchema.INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES, data.intermediatePreviousBlockRootHashes());
        offset += ProtoArrayWriterTools.writeInt64(output, offset, BlockStreamInfoSchema.INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT, data.intermediateBlockRootsLeafCount(), true);
        // Write unknown fields if needed, note they are already sorted
        // as fields numbers are split to bits and are at the top of the tag varint
        for (final UnknownField uf:data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // Tag 162, for example, takes two varint bytes, so offset advances by 2 before the
            // value bytes.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the count written, not the end position: startOffset 5 and a final offset of 17
        // give 12.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size comes from a full parse and how far the position moved; the parsed record is
        // discarded and the input is left after the message.
        long start = input.position();
        parse(input);
        long end = input.position();
        // The long distance is narrowed to int.
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(BlockStreamInfo data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final BlockStreamInfo item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input and compares with equals, so it costs a full parse and moves the
        // input position.
        return item.equals(parse(input));
    }

    /**
     * Returns the shared BlockStreamInfo.DEFAULT constant rather than building a new record.
     */
    @Override
    public BlockStreamInfo getDefaultInstance() {
        return BlockStreamInfo.DEFAULT;
    }
}
