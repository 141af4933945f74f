/*
 * Converts a BlockStreamInfo record to and from the protobuf wire format. parseImpl reads tag
 * after tag from the input and keeps each recognized value in a local variable. Tags it does not
 * recognize go to defaultCase, which rejects them, stores them or skips them. The record is built
 * once the input runs out. The two writeImpl methods emit the same nineteen known fields in
 * field-number order, then any preserved unknown fields, to a stream or to a byte array. The
 * static unknown-field capacity hint is shared by every parse that runs through this class.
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
 * Codec for BlockStreamInfo: parsing, stream and array writing, size measurement and the default
 * instance.
 */
public final class BlockStreamInfoProtoCodec extends Codec<BlockStreamInfo> {

  /**
   * Starting capacity for each new unknown-field list. It only grows, to the largest unknown-field
   * count seen so far in any parse, and it is shared by all instances because it is static.
   */
  private static int initialSizeOfUnknownFieldsArray = 1;

  /**
   * Parses one BlockStreamInfo from input, reading up to the current limit. Scalar and bytes
   * fields keep their last occurrence. Repeated bytes fields collect every occurrence. Message
   * fields are parsed recursively within their declared length. Fields that are absent keep their
   * zero, empty or null starting values.
   */
  @NonNull
  @Override
  protected final BlockStreamInfo parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
    // Each nested message is parsed with maxDepth - 1. A top-level call with maxDepth 0 therefore
    // succeeds, but any nested Timestamp or SemanticVersion inside it is called with -1 and fails
    // here.
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      // Starting values are what the record holds for fields that never appear in the input.
      // Message fields start as null, so an absent message stays distinct from an empty one.
      long blockNumber = 0L;
      Timestamp blockTime = null;
      Bytes trailingOutputHashes = Bytes.EMPTY;
      Bytes trailingBlockHashes = Bytes.EMPTY;
      Bytes inputTreeRootHash = Bytes.EMPTY;
      Bytes startOfBlockStateHash = Bytes.EMPTY;
      long numPrecedingStateChangesItems = 0L;
      List<Bytes> rightmostPrecedingStateChangesTreeHashes = Collections.emptyList();
      Timestamp blockEndTime = null;
      boolean postUpgradeWorkDone = false;
      SemanticVersion creationSoftwareVersion = null;
      Timestamp lastIntervalProcessTime = null;
      Timestamp lastHandleTime = null;
      Bytes consensusHeaderRootHash = Bytes.EMPTY;
      Bytes outputItemRootHash = Bytes.EMPTY;
      Bytes traceDataRootHash = Bytes.EMPTY;
      List<Bytes> intermediatePreviousBlockRootHashes = Collections.emptyList();
      long intermediateBlockRootsLeafCount = 0L;
      boolean trailingBlockHashesCompacted = false;
      List<UnknownField> unknownFields = null;
      // Reads fields until the input, as bounded by its limit, has no bytes left. A nested call
      // stops at the end of its sub-message because the caller has narrowed the limit.
      while (input.hasRemaining()) {
        final int tag;
        try {
          tag = input.readVarInt(false);
        } catch (EOFException ignored) {
          // This indicates no more fields to read, so we can short-circuit exit to avoid an extra read.
          break;
        }
        // The field number is the tag with the three wire-type bits dropped. For example, tag 18
        // gives field 2 and tag 130 gives field 16.
        final int field = tag >>> 3;
        // f is looked up only for the default branch. There, a null result means the field number
        // is unknown to the schema.
        final FieldDefinition f = BlockStreamInfoSchema.getField(field);
        // If we have no definition for the field, we need to note it and handle without schema
        switch (tag) {
          // Tag 8 is field 1 with wire type 0 (varint). A repeated occurrence silently overwrites
          // the earlier value, even in strict mode.
          case 8 -> {
            final long value = ProtoParserTools.readUint64(input);
            blockNumber = value;
          }
          case 18 -> {
            // Only strict mode rejects a second block_time. Outside strict mode a later occurrence
            // replaces the earlier one rather than merging with it.
            if (strictMode && blockTime != null) throw new ParseException("A non-repeated block_time encountered more than once");
            int messageLength = input.readVarInt(false);
            final Timestamp value;
            // A zero-length sub-message becomes Timestamp.DEFAULT rather than null, so the record
            // still shows the field as present.
            if (messageLength == 0) {
              value = Timestamp.DEFAULT;
            } else {
              // The declared length is checked against maxSize before any bytes are read, so an
              // oversized length prefix fails at once.
              if (messageLength > maxSize) {
                throw new ParseException("block_time size " + messageLength+ " is greater than max " + maxSize);
              }
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                // A declared length that runs past the current limit means the buffer is
                // truncated. For example, start 100, length 12 and limit 108 fails here.
                if (startPos + messageLength > limitBefore) {
                  throw new BufferUnderflowException();
                }
                // Narrowing the limit to the end of the sub-message keeps the nested parser from
                // reading into the following fields. With start 100 and length 12, the limit
                // becomes 112.
                input.limit(startPos + messageLength);
                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                // The nested parse must consume exactly the declared length. Stopping short would
                // leave the outer loop misaligned, so it is treated as an error.
                if ((startPos + messageLength) != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                // Restores the outer limit even when the nested parse throws, so the caller's view
                // of the input is never left narrowed.
                input.limit(limitBefore);
              }
            }
            blockTime = value;
          }
          // Tags 26, 34, 42 and 50 are fields 3 to 6, each length-delimited bytes. readBytes is
          // given maxSize as its bound, and the last occurrence wins.
          case 26 -> {
            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
            trailingOutputHashes = value;
          }
          case 34 -> {
            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
            trailingBlockHashes = value;
          }
          case 42 -> {
            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
            inputTreeRootHash = value;
          }
          case 50 -> {
            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
            startOfBlockStateHash = value;
          }
          // Tag 56 is field 7 as a varint.
          case 56 -> {
            final long value = ProtoParserTools.readUint64(input);
            numPrecedingStateChangesItems = value;
          }
          // Tag 66 is field 8, a repeated bytes field. Each occurrence appends one element.
          case 66 -> {
            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
            // Here maxSize bounds the element count as well as each element's length. The count is
            // checked before adding, so at most maxSize elements are accepted.
            if (rightmostPrecedingStateChangesTreeHashes.size() >= maxSize) throw new ParseException("rightmost_preceding_state_changes_tree_hashes size %d is greater than max maxSize".formatted(rightmostPrecedingStateChangesTreeHashes.size()));
            // The list returned by addToList replaces the local one, because the starting empty
            // list is not the list that collects elements.
            rightmostPrecedingStateChangesTreeHashes = ProtoParserTools.addToList(rightmostPrecedingStateChangesTreeHashes, value);
          }
          // Tag 74 is field 9, handled the same way as block_time: strict duplicate check, DEFAULT
          // for zero length, and a limit-bounded nested parse.
          case 74 -> {
            if (strictMode && blockEndTime != null) throw new ParseException("A non-repeated block_end_time encountered more than once");
            int messageLength = input.readVarInt(false);
            final Timestamp value;
            if (messageLength == 0) {
              value = Timestamp.DEFAULT;
            } else {
              if (messageLength > maxSize) {
                throw new ParseException("block_end_time size " + messageLength+ " is greater than max " + maxSize);
              }
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                if (startPos + messageLength > limitBefore) {
                  throw new BufferUnderflowException();
                }
                input.limit(startPos + messageLength);
                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                if ((startPos + messageLength) != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                input.limit(limitBefore);
              }
            }
            blockEndTime = value;
          }
          // Tag 80 is field 10 as a varint boolean.
          case 80 -> {
            final boolean value = ProtoParserTools.readBool(input);
            postUpgradeWorkDone = value;
          }
          // Tag 90 is field 11, parsed with the SemanticVersion codec. Depth, size and
          // exact-length checks match those for the Timestamp fields.
          case 90 -> {
            if (strictMode && creationSoftwareVersion != null) throw new ParseException("A non-repeated creation_software_version encountered more than once");
            int messageLength = input.readVarInt(false);
            final SemanticVersion value;
            if (messageLength == 0) {
              value = SemanticVersion.DEFAULT;
            } else {
              if (messageLength > maxSize) {
                throw new ParseException("creation_software_version size " + messageLength+ " is greater than max " + maxSize);
              }
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                if (startPos + messageLength > limitBefore) {
                  throw new BufferUnderflowException();
                }
                input.limit(startPos + messageLength);
                value = SemanticVersion.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                if ((startPos + messageLength) != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                input.limit(limitBefore);
              }
            }
            creationSoftwareVersion = value;
          }
          // Tags 98 and 106 are fields 12 and 13, both Timestamps, handled like block_time.
          case 98 -> {
            if (strictMode && lastIntervalProcessTime != null) throw new ParseException("A non-repeated last_interval_process_time encountered more than once");
            int messageLength = input.readVarInt(false);
            final Timestamp value;
            if (messageLength == 0) {
              value = Timestamp.DEFAULT;
            } else {
              if (messageLength > maxSize) {
                throw new ParseException("last_interval_process_time size " + messageLength+ " is greater than max " + maxSize);
              }
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                if (startPos + messageLength > limitBefore) {
                  throw new BufferUnderflowException();
                }
                input.limit(startPos + messageLength);
                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                if ((startPos + messageLength) != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                input.limit(limitBefore);
              }
            }
            lastIntervalProcessTime = value;
          }
          case 106 -> {
            if (strictMode && lastHandleTime != null) throw new ParseException("A non-repeated last_handle_time encountered more than once");
            int messageLength = input.readVarInt(false);
            final Timestamp value;
            if (messageLength == 0) {
              value = Timestamp.DEFAULT;
            } else {
              if (messageLength > maxSize) {
                throw new ParseException("last_handle_time size " + messageLength+ " is greater than max " + maxSize);
              }
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                if (startPos + messageLength > limitBefore) {
                  throw new BufferUnderflowException();
                }
                input.limit(startPos + messageLength);
                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                if ((startPos + messageLength) != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                input.limit(limitBefore);
              }
            }
            lastHandleTime = value;
          }
          // Tags 114, 122 and 130 are fields 14 to 16. Their tags go past 127, so from field 16
          // onward the tag itself takes two varint bytes.
          case 114 -> {
            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
            consensusHeaderRootHash = value;
          }
          case 122 -> {
            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
            outputItemRootHash = value;
          }
          case 130 -> {
            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
            traceDataRootHash = value;
          }
          // Tag 138 is field 17, a repeated bytes field with the same element-count bound as field
          // 8.
          case 138 -> {
            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
            if (intermediatePreviousBlockRootHashes.size() >= maxSize) throw new ParseException("intermediate_previous_block_root_hashes size %d is greater than max maxSize".formatted(intermediatePreviousBlockRootHashes.size()));
            intermediatePreviousBlockRootHashes = ProtoParserTools.addToList(intermediatePreviousBlockRootHashes, value);
          }
          // Tags 144 and 152 are fields 18 and 19, both varints.
          case 144 -> {
            final long value = ProtoParserTools.readUint64(input);
            intermediateBlockRootsLeafCount = value;
          }
          case 152 -> {
            final boolean value = ProtoParserTools.readBool(input);
            trailingBlockHashesCompacted = value;
          }
          // Any tag not matched above is handled here. The returned list must be assigned back,
          // since defaultCase may allocate the list on first use.
          default -> {
            unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
          }
        };
      }
      // Freezes the collected list once parsing ends. If the field never appeared, the variable
      // still holds the empty list from the start and this check is skipped.
      if (rightmostPrecedingStateChangesTreeHashes instanceof UnmodifiableArrayList rightmostList) {
        rightmostList.makeReadOnly();
      }
      if (intermediatePreviousBlockRootHashes instanceof UnmodifiableArrayList intermediateList) {
        intermediateList.makeReadOnly();
      }
      // Sorting gives unknown fields a fixed order however they arrived, and the write methods
      // emit them in that order. The capacity hint is then raised to this count for later parses.
      if (unknownFields != null) {
        Collections.sort(unknownFields);
        initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
      }
      return new BlockStreamInfo(
          blockNumber,
          blockTime,
          trailingOutputHashes,
          trailingBlockHashes,
          inputTreeRootHash,
          startOfBlockStateHash,
          numPrecedingStateChangesItems,
          rightmostPrecedingStateChangesTreeHashes,
          blockEndTime,
          postUpgradeWorkDone,
          creationSoftwareVersion,
          lastIntervalProcessTime,
          lastHandleTime,
          consensusHeaderRootHash,
          outputItemRootHash,
          traceDataRootHash,
          intermediatePreviousBlockRootHashes,
          intermediateBlockRootsLeafCount,
          trailingBlockHashesCompacted,
          unknownFields);
    } catch (Exception anyException) {
      // ParseExceptions pass through unchanged. Anything else, including buffer underflow or
      // overflow and IOExceptions from defaultCase, is wrapped, so callers only ever see
      // ParseException.
      if (anyException instanceof ParseException pe) {
        throw pe;
      } else {
        throw new ParseException(anyException);
      }
    }
  }
  /**
   * Fully parse the default case.
   *
   * @throws ParseException Probably a sub-message that failed to parse or an underlying
   *                        InputStream exception.
   * @throws IOException if the field encoding is bad
   */
  private List<UnknownField> defaultCase(
      final int tag,
      final int field,
      final FieldDefinition f,
      final boolean strictMode,
      final boolean parseUnknownFields,
      List<UnknownField> unknownFields,
      final ReadableSequentialData input,
      final int maxSize) throws ParseException, IOException {
    // The low three bits of the tag hold the wire type. For example, tag 202 gives wire type 2 and
    // field 25.
    final int wireType = tag & 7;
    // Field number 0 cannot appear in valid protobuf, so a tag of 0 to 7 is rejected here.
    if (field == 0) {
      throw new IOException("Bad protobuf encoding. We read a field value of " + field);
    }
    // Only wire types 0 to 5 are defined, so 6 and 7 mean corrupt input.
    if (wireType > 5) {
      throw new IOException("Cannot understand wire_type of " + wireType);
    }

    // If we have no field definition to work with, then if we are in strict mode, we need to throw an exception.
    // If we are not in strict mode, then we can add to the unknownFields and continue.
    if (f == null) {
      // Strict mode rejects any field the schema does not define, whether or not unknown fields
      // would otherwise be kept.
      if (strictMode) {
        throw new UnknownFieldException(field);
      } else {
        // save unknown field
        if (parseUnknownFields) {
          // Lazy allocate in case the object actually has no unknown fields
          if (unknownFields == null) {
            // The list is allocated only when the first unknown field is kept. Messages without
            // unknown fields therefore pass null to the record constructor.
            unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
          }
          // extractField captures the raw field bytes, bounded by maxSize, so the writers can
          // later re-emit them after a freshly encoded tag.
          unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize) ));
        } else {
          // Not saving unknown fields, so we just skip it.
          ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        }
        // Returns the possibly new list. The caller must store it to keep fields found later in
        // the same message.
        return unknownFields;
      }
    } else {
      // The field number is known but arrived with a wire type that no case handles, so the
      // encoding is inconsistent with the schema.
      throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }
  }

  /**
   * Writes the record to a stream: known fields in field-number order, then unknown fields.
   * Repeated fields are written element by element through writeBytesList, and message fields are
   * encoded with their own codecs.
   */
  @Override
  protected final void writeImpl(@NonNull final BlockStreamInfo data, @NonNull final WritableSequentialData out) throws IOException {
    ProtoWriterTools.writeLong(out, BlockStreamInfoSchema.BLOCK_NUMBER,data.blockNumber(), true);
    ProtoWriterTools.writeMessage(out, BlockStreamInfoSchema.BLOCK_TIME, data.blockTime(), Timestamp.PROTOBUF);
    ProtoWriterTools.writeBytes(out, BlockStreamInfoSchema.TRAILING_OUTPUT_HASHES,data.trailingOutputHashes(), true);
    ProtoWriterTools.writeBytes(out, BlockStreamInfoSchema.TRAILING_BLOCK_HASHES,data.trailingBlockHashes(), true);
    ProtoWriterTools.writeBytes(out, BlockStreamInfoSchema.INPUT_TREE_ROOT_HASH,data.inputTreeRootHash(), true);
    ProtoWriterTools.writeBytes(out, BlockStreamInfoSchema.START_OF_BLOCK_STATE_HASH,data.startOfBlockStateHash(), true);
    ProtoWriterTools.writeLong(out, BlockStreamInfoSchema.NUM_PRECEDING_STATE_CHANGES_ITEMS,data.numPrecedingStateChangesItems(), true);
    ProtoWriterTools.writeBytesList(out, BlockStreamInfoSchema.RIGHTMOST_PRECEDING_STATE_CHANGES_TREE_HASHES,data.rightmostPrecedingStateChangesTreeHashes());
    ProtoWriterTools.writeMessage(out, BlockStreamInfoSchema.BLOCK_END_TIME, data.blockEndTime(), Timestamp.PROTOBUF);
    ProtoWriterTools.writeBoolean(out, BlockStreamInfoSchema.POST_UPGRADE_WORK_DONE,data.postUpgradeWorkDone(), true);
    ProtoWriterTools.writeMessage(out, BlockStreamInfoSchema.CREATION_SOFTWARE_VERSION, data.creationSoftwareVersion(), SemanticVersion.PROTOBUF);
    ProtoWriterTools.writeMessage(out, BlockStreamInfoSchema.LAST_INTERVAL_PROCESS_TIME, data.lastIntervalProcessTime(), Timestamp.PROTOBUF);
    ProtoWriterTools.writeMessage(out, BlockStreamInfoSchema.LAST_HANDLE_TIME, data.lastHandleTime(), Timestamp.PROTOBUF);
    ProtoWriterTools.writeBytes(out, BlockStreamInfoSchema.CONSENSUS_HEADER_ROOT_HASH,data.consensusHeaderRootHash(), true);
    ProtoWriterTools.writeBytes(out, BlockStreamInfoSchema.OUTPUT_ITEM_ROOT_HASH,data.outputItemRootHash(), true);
    ProtoWriterTools.writeBytes(out, BlockStreamInfoSchema.TRACE_DATA_ROOT_HASH,data.traceDataRootHash(), true);
    ProtoWriterTools.writeBytesList(out, BlockStreamInfoSchema.INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES,data.intermediatePreviousBlockRootHashes());
    ProtoWriterTools.writeLong(out, BlockStreamInfoSchema.INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT,data.intermediateBlockRootsLeafCount(), true);
    ProtoWriterTools.writeBoolean(out, BlockStreamInfoSchema.TRAILING_BLOCK_HASHES_COMPACTED,data.trailingBlockHashesCompacted(), true);
    // Each unknown field is re-emitted as a tag built from its field number and wire type,
    // followed by its stored bytes. For field 25 with wire type 2, the tag is 25 << 3 | 2 = 202.
    if (!data.getUnknownFields().isEmpty()) {
        data.getUnknownFields().forEach(uf -> {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
        });
    }

  }

  /**
   * Writes the same encoding into output starting at startOffset, and returns the number of bytes
   * written. Each helper returns the byte count it used, and that count advances offset, so the
   * fields land back to back in the same order as the stream writer. The array must have room for
   * the whole encoding.
   */
  @Override
  protected final int writeImpl(@NonNull final BlockStreamInfo data, @NonNull final byte[] output, final int startOffset) {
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
    offset += ProtoArrayWriterTools.writeBoolean(output, offset, BlockStreamInfoSchema.TRAILING_BLOCK_HASHES_COMPACTED, data.trailingBlockHashesCompacted(), true);
    // Unknown fields follow all known fields. The tag is written as an unsigned varint, then the
    // stored bytes are copied at the new offset.
    for (UnknownField uf : data.getUnknownFields()) {
      final int tag = (uf.field() << 3) | uf.wireType().ordinal();
      offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
      offset += uf.bytes().writeTo(output, offset);
    }
    // Returns a length, not an end position. For example, startOffset 10 and a final offset of 58
    // give 48.
    return offset - startOffset;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int measureRecord(BlockStreamInfo data) {
    // Delegates to the record's own protobufSize, so the size comes from the record rather than
    // being recomputed here.
    return data.protobufSize();
  }

  /**
   * Returns the shared BlockStreamInfo.DEFAULT instance as the codec's default value.
   */
  @Override
  public BlockStreamInfo getDefaultInstance() {
      return BlockStreamInfo.DEFAULT;
  }

}
