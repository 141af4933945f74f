package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.PendingAirdropValue;
import com.evnovia.hapi.node.transaction.PendingAirdropRecord;
import com.evnovia.hapi.node.transaction.schema.PendingAirdropRecordSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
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

/**
 * Concrete protobuf codec implementation for parsing and writing PendingAirdropRecord model objects
 */
public final class PendingAirdropRecordProtoCodec extends Codec<PendingAirdropRecord> {
  /** Used to track the size of variable length "unknown field" arrays */
  private static int $initialSizeOfUnknownFieldsArray = 1;

  /**
   * Parses a PendingAirdropRecord
   *
   * @param input The data input to be parsed. Cannot be null.
   * @param strictMode Enable strict mode will turn on extra validations, that may affect parsing speed.
   * @param parseUnknownFields If false then any fields unknown to this version of the schema will be skipped, if true
   *     then unknown fields will be parsed and stored in unknownFields
   * @param maxDepth maximum depth of nested messages; parsing fails once it drops below zero
   * @param maxSize The maximum size that can be read. This is needed for message length delimited e.g. a string
   *     blob in the stream, after being read the length. Make sure there are enough bytes left to read, and fail if
   *     not true.
   * @return The parsed PendingAirdropRecord
   * @throws ParseException If the PBJ parser does not support the data in the designated input
   * @throws NullPointerException if the input is null
   */
  @Override
  @NonNull
  protected final PendingAirdropRecord parseImpl(
      @NonNull final ReadableSequentialData input,
      boolean strictMode,
      boolean parseUnknownFields,
      int maxDepth,
      int maxSize)
      throws ParseException {
    // Each nested message is parsed with maxDepth - 1, so this check limits how deeply messages
    // can nest before parsing is rejected.
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      com.evnovia.hapi.node.base.PendingAirdropId temp_pending_airdrop_id = null;
      com.evnovia.hapi.node.base.PendingAirdropValue temp_pending_airdrop_value = null;
      // Initialize the list if we are going to be holding on to unknown fields.
      List<UnknownField> $unknownFields = null;
      while (input.hasRemaining()) {
        // E.g. "10" would be 1 shifted up by 3 bits 0 (e.g. BYTE wire type).
        // Expression says pick last 3 bits out of byte e.g. 10 & 7 is 2
        // ie data type of the field.
        // But 10>>>3 is 1, i.e. field number.
        int tag;
        try {
          // A readable end of input while reading a tag ends the message normally. An end of input
          // inside a field value is still an error.
          tag = input.readVarInt(false);
        } catch (EOFException e) {
          break;
        }
        int field = tag >>> 3;
        FieldDefinition f = PendingAirdropRecordSchema.getField(field);
        // The switch is on the whole tag, not the field number. 10 is field 1 with wire type 2
        // (length-delimited), since 1 << 3 | 2 = 10, and 18 is field 2 with wire type 2. A known
        // field sent with another wire type reaches the default branch and fails there.
        switch (tag) {
          case 10: // PendingAirdropRecord.pendingAirdropId
            {
              // Check that we have not already read this field (if in strict mode)
              if (strictMode && temp_pending_airdrop_id != null) {
                throw new ParseException("A non-repeated pending_airdrop_id encountered more than once");
              }
              int messageLength = input.readVarInt(false);
              PendingAirdropId value;
              // An empty nested message becomes DEFAULT, not null, so a later duplicate is still
              // caught in strict mode.
              if (messageLength == 0) {
                value = com.evnovia.hapi.node.base.PendingAirdropId.DEFAULT;
              } else {
                // The size is checked against maxSize before any position or limit arithmetic is
                // done with it.
                if (messageLength > maxSize) {
                  throw new ParseException(
                      "pending_airdrop_id size " + messageLength + " is greater than max " + maxSize);
                }
                final long limitBefore = input.limit();
                final long startPos = input.position();
                try {
                  // This rejects a length that runs past the enclosing limit. Without it, the
                  // nested parse could be given a wider window than the outer message allows.
                  if (startPos + messageLength > limitBefore) {
                    throw new BufferUnderflowException();
                  }
                  // Restrict the nested parse to this message's bytes
                  input.limit(startPos + messageLength);
                  value = PendingAirdropId.PROTOBUF.parse(
                      input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                  // The nested parser must use up exactly messageLength bytes. Otherwise the bytes
                  // are treated as malformed, and the error is wrapped as a ParseException below.
                  if (startPos + messageLength != input.position()) {
                    throw new BufferOverflowException();
                  }
                } finally {
                  // The outer limit is put back even when the nested parse throws, so the caller's
                  // view of the input is never left narrowed.
                  input.limit(limitBefore);
                }
              }
              temp_pending_airdrop_id = value;
            }
            break;

          case 18: // PendingAirdropRecord.pendingAirdropValue
            {
              // Check that we have not already read this field (if in strict mode)
              if (strictMode && temp_pending_airdrop_value != null) {
                throw new ParseException("A non-repeated pending_airdrop_value encountered more than once");
              }
              int messageLength = input.readVarInt(false);
              PendingAirdropValue value;
              if (messageLength == 0) {
                value = com.evnovia.hapi.node.base.PendingAirdropValue.DEFAULT;
              } else {
                if (messageLength > maxSize) {
                  throw new ParseException(
                      "pending_airdrop_value size " + messageLength + " is greater than max " + maxSize);
                }
                final long limitBefore = input.limit();
                final long startPos = input.position();
                try {
                  if (startPos + messageLength > limitBefore) {
                    throw new BufferUnderflowException();
                  }
                  // Restrict the nested parse to this message's bytes
                  input.limit(startPos + messageLength);
                  value = PendingAirdropValue.PROTOBUF.parse(
                      input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                  if (startPos + messageLength != input.position()) {
                    throw new BufferOverflowException();
                  }
                } finally {
                  input.limit(limitBefore);
                }
              }
              temp_pending_airdrop_value = value;
            }
            break;

          default:
            $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
            break;
        }
      }

      if ($unknownFields != null) {
        // Unknown fields are sorted before the record is built, whatever order they arrived in.
        Collections.sort($unknownFields);
        // The size hint is static, so it is shared by every parse, and it only ever grows to the
        // largest unknown-field count seen.
        $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
      }
      // $unknownFields is still null here when no unknown field was kept.
      return new PendingAirdropRecord(temp_pending_airdrop_id, temp_pending_airdrop_value, $unknownFields);
    } catch (final ParseException e) {
      // ParseExceptions pass through unchanged. Buffer and IO exceptions, including those thrown
      // by defaultCase, are wrapped.
      throw e;
    } catch (final Exception e) {
      throw new ParseException(e);
    }
  }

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
    int wireType = tag & 7;
    // Field number 0 is never valid in protobuf.
    if (field == 0) {
      throw new IOException("Bad protobuf encoding. We read a field value of " + field);
    }
    // Wire types above 5 do not exist in protobuf.
    if (wireType > 5) {
      throw new IOException("Cannot understand wire_type of " + wireType);
    }
    // Only unknown field numbers are skipped or kept here. A known number arriving with an
    // unexpected tag is an error.
    if (f == null) {
      if (strictMode) {
        throw new UnknownFieldException(field);
      } else if (parseUnknownFields) {
        // Start with an estimated size, as many protobuf messages do not contain unknown fields.
        if ($unknownFields == null) {
          $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
        }
        // The raw value bytes are stored with the field number and wire type, so writeImpl can
        // emit them again.
        $unknownFields.add(new UnknownField(
            field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
      } else {
        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
      }
      return $unknownFields;
    } else {
      throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }
  }

  /**
   * Writes a PendingAirdropRecord to the output
   *
   * @param data data model object T to write.
   * @param out The output stream to write to. Cannot be null.
   * @throws IOException If there is an I/O problem during the write
   * @throws NullPointerException if any of the arguments are null
   */
  @Override
  protected final void writeImpl(@NonNull final PendingAirdropRecord data, @NonNull final WritableSequentialData out)
      throws IOException {
    ProtoWriterTools.writeMessage(
        out, PendingAirdropRecordSchema.PENDING_AIRDROP_ID, data.pendingAirdropId(), PendingAirdropId.PROTOBUF);
    ProtoWriterTools.writeMessage(
        out,
        PendingAirdropRecordSchema.PENDING_AIRDROP_VALUE,
        data.pendingAirdropValue(),
        PendingAirdropValue.PROTOBUF);
    if (!data.getUnknownFields().isEmpty()) {
      data.getUnknownFields().forEach(uf -> {
        // The tag is rebuilt from the field number and wire type ordinal. For example, field 5
        // with ordinal 2 gives 5 << 3 | 2 = 42. This works only if ProtoConstants ordinals match
        // the protobuf wire type numbers, as ProtoConstants.get does when parsing.
        final int tag = uf.field() << 3 | uf.wireType().ordinal();
        out.writeVarInt(tag, false);
        uf.bytes().writeTo(out);
      });
    }
  }

  /**
   * Writes a T to the output
   *
   * @param data data model object T to write.
   * @param output The output array to write to. Cannot be null.
   * @param startOffset offset into the array to place the written bytes
   * @throws NullPointerException if any of the arguments are null
   */
  @Override
  protected final int writeImpl(@NonNull final PendingAirdropRecord data, @NonNull final byte[] output, int startOffset) {
    int offset = startOffset;
    offset += ProtoArrayWriterTools.writeMessage(
        output, offset, PendingAirdropRecordSchema.PENDING_AIRDROP_ID, data.pendingAirdropId(), PendingAirdropId.PROTOBUF);
    offset += ProtoArrayWriterTools.writeMessage(
        output,
        offset,
        PendingAirdropRecordSchema.PENDING_AIRDROP_VALUE,
        data.pendingAirdropValue(),
        PendingAirdropValue.PROTOBUF);
    // Unknown fields go after the known fields, in their stored order.
    for (UnknownField uf : data.getUnknownFields()) {
      final int tag = uf.field() << 3 | uf.wireType().ordinal();
      offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
      offset += uf.bytes().writeTo(output, offset);
    }
    // The result is the number of bytes written, not the ending offset.
    return offset - startOffset;
  }

  /**
   * Give the number of bytes these data would need if they were protobuf encoded.
   *
   * @param data to size
   * @return number of bytes this data takes up when protobuf encoded
   */
  @Override
  public int measureRecord(PendingAirdropRecord data) {
    return data.protobufSize();
  }

  @Override
  public PendingAirdropRecord getDefaultInstance() {
    return PendingAirdropRecord.DEFAULT;
  }
}
