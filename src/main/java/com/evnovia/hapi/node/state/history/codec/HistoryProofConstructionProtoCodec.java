/*
 * Converts a HistoryProofConstruction record to and from the protobuf binary wire format, and
 * gives the Codec framework its size and default instance. parseImpl reads tags in a loop and
 * keeps each value in a local variable, covering the scalar fields, the proof_state one-of and the
 * two optional fields. It builds the record once the input ends. Nested messages are parsed by
 * their own types' PROTOBUF codecs, each inside an input limit narrowed to that field's length.
 * Tags the switch does not match go to defaultCase, which rejects, keeps or skips them. The two
 * writeImpl overloads write the same fields in the same order, one to a stream and one into a byte
 * array at an offset, with kept unknown fields last.
 */
package com.evnovia.hapi.node.state.history.codec;

import static com.evnovia.hapi.node.state.history.schema.HistoryProofConstructionSchema.*;
import static com.evnovia.pbj.runtime.ProtoArrayWriterTools.*;
import static com.evnovia.pbj.runtime.ProtoParserTools.*;
import static com.evnovia.pbj.runtime.ProtoWriterTools.*;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.HistoryProof;
import com.evnovia.hapi.node.state.history.HistoryProofConstruction;
import com.evnovia.hapi.node.state.history.WrapsSigningState;
import com.evnovia.hapi.node.state.history.schema.HistoryProofConstructionSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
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
 * HistoryProofConstruction protobuf codec implementation.
 */
public final class HistoryProofConstructionProtoCodec extends Codec<HistoryProofConstruction> {

  /**
   * Size of unknown fields list, it starts with 1 to not reserve much
   * space but then grows if needed
   */
  private static int initialSizeOfUnknownFieldsArray = 1;

  /**
   * Sentinel one-of with kind UNSET and no payload. parseImpl starts proof_state from it, and
   * strict mode compares against it with equals to detect a second one-of member in the same
   * message.
   */
  public static final OneOf<HistoryProofConstruction.ProofStateOneOfType> PROOF_STATE_UNSET =
      new OneOf<>(HistoryProofConstruction.ProofStateOneOfType.UNSET, null);

  /**
   * {@inheritDoc}
   */
  @NonNull
  @Override
  protected final HistoryProofConstruction parseImpl(
      @NonNull final ReadableSequentialData input,
      final boolean strictMode,
      final boolean parseUnknownFields,
      final int maxDepth,
      final int maxSize)
      throws ParseException {
    // maxDepth drops by one for each nested message parse, so a negative value means nesting went
    // deeper than the caller allowed. The check runs before any byte is read, which stops
    // unbounded recursion.
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    // Every failure inside this block, including the buffer exceptions thrown by the length checks
    // below, leaves the method as a ParseException through the catch at its end.
    try {
      // Each local starts at the value used when the field is absent: zero for the numbers, empty
      // Bytes for the hashes and UNSET for the one-of. target_metadata and proof_key_cutoff_time
      // start as null, so an absent field stays distinct from an empty one.
      long constructionId = 0L;
      Bytes sourceRosterHash = Bytes.EMPTY;
      Bytes targetRosterHash = Bytes.EMPTY;
      var proofState = PROOF_STATE_UNSET;
      int wrapsRetryCount = 0;
      Bytes targetMetadata = null;
      Timestamp proofKeyCutoffTime = null;
      // Stays null until the first unknown field is kept, so a message with no unknown fields
      // allocates no list.
      List<UnknownField> unknownFields = null;
      // Reads until the input runs out within its current limit. Fields may come in any order, and
      // a repeated scalar simply overwrites the earlier value.
      while (input.hasRemaining()) {
        int tag;
        try {
          // The tag is an unsigned varint. Running out of bytes at this point counts as a normal
          // end of message, not an error.
          tag = input.readVarInt(false);
        } catch (EOFException e) {
          break; // we are at the end
        }
        // The low three bits hold the wire type and the rest hold the field number. For example,
        // tag 42 is 101010 in binary, which gives field 5 and wire type 2 (length-delimited).
        final int field = tag >>> 3;
        // Only the default branch uses this definition. There, a non-null value means a known
        // field number arrived with a wire type the switch did not match.
        final FieldDefinition f = HistoryProofConstructionSchema.getField(field);

        // Switching on the whole tag matches field number and wire type together. A known field
        // sent with a different wire type therefore falls through to the default branch.
        switch (tag) {
          case 8: // field 1: uint64 construction_id
            constructionId = readUint64(input);
            break;
          case 18: // field 2: bytes source_roster_hash
            sourceRosterHash = readBytes(input, maxSize);
            break;
          case 34: // field 4: bytes target_roster_hash
            targetRosterHash = readBytes(input, maxSize);
            break;
          case 42: { // field 5: Timestamp grace_period_end_time
            // In strict mode any earlier proof_state member rejects the message, not only an
            // earlier grace_period_end_time, because all members share the one one-of.
            if (strictMode) {
              if (!proofState.equals(PROOF_STATE_UNSET)) {
                throw new ParseException("A non-repeated proof_state encountered more than once");
              }
            }
            final Timestamp value;
            // Length prefix of the embedded Timestamp. Zero means an empty message, which becomes
            // the default instance without calling the nested codec.
            final int len = input.readVarInt(false);
            if (len == 0) {
              value = Timestamp.DEFAULT;
            } else {
              // The length is checked against maxSize before the limit is narrowed or the nested
              // codec is called.
              if (len > maxSize) {
                throw new ParseException("grace_period_end_time size " + len + " is greater than max " + maxSize);
              }
              // Saves the outer limit and position so the nested parse can be confined to exactly
              // len bytes and the outer loop can resume afterwards.
              final long prevLimit = input.limit();
              final long pos = input.position();
              try {
                // The embedded message must fit inside the current limit. For example, position 10
                // with len 20 and limit 25 fails here, because 30 is past 25.
                if (pos + len > prevLimit) {
                  throw new BufferUnderflowException();
                }
                // Narrowing the limit makes the nested parser's own read loop stop at the end of
                // this field, so it cannot consume the parent's later fields.
                input.limit(pos + len);
                value = Timestamp.PROTOBUF.parse(
                    input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                // The nested parser must have consumed exactly len bytes. A position left short of
                // pos + len is rejected.
                if ((pos + len) != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                // Restored in finally so the outer limit comes back even when the nested parse
                // throws.
                input.limit(prevLimit);
              }
            }
            // Replaces whatever proof_state held before, so outside strict mode the last one-of
            // member read wins.
            proofState = new OneOf<HistoryProofConstruction.ProofStateOneOfType>(
                HistoryProofConstruction.ProofStateOneOfType.GRACE_PERIOD_END_TIME, value);
            break;
          }
          // Same bounded nested parse as grace_period_end_time, applied to the assembly_start_time
          // member of the one-of.
          case 50: { // field 6: Timestamp assembly_start_time
            if (strictMode) {
              if (!proofState.equals(PROOF_STATE_UNSET)) {
                throw new ParseException("A non-repeated proof_state encountered more than once");
              }
            }
            final Timestamp value;
            final int len = input.readVarInt(false);
            if (len == 0) {
              value = Timestamp.DEFAULT;
            } else {
              if (len > maxSize) {
                throw new ParseException("assembly_start_time size " + len + " is greater than max "
                    + maxSize);
              }
              final long prevLimit = input.limit();
              final long pos = input.position();
              try {
                if (pos + len > prevLimit) {
                  throw new BufferUnderflowException();
                }
                input.limit(pos + len);
                value = Timestamp.PROTOBUF.parse(
                    input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                if ((pos + len) != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                input.limit(prevLimit);
              }
            }
            proofState = new OneOf<HistoryProofConstruction.ProofStateOneOfType>(
                HistoryProofConstruction.ProofStateOneOfType.ASSEMBLY_START_TIME, value);
            break;
          }
          // Same bounded nested parse, here delegating to HistoryProof's codec for the
          // target_proof member.
          case 58: { // field 7: HistoryProof target_proof
            if (strictMode) {
              if (!proofState.equals(PROOF_STATE_UNSET)) {
                throw new ParseException("A non-repeated proof_state encountered more than once");
              }
            }
            final HistoryProof value;
            final int len = input.readVarInt(false);
            if (len == 0) {
              value = HistoryProof.DEFAULT;
            } else {
              if (len > maxSize) {
                throw new ParseException("target_proof size " + len + " is greater than max " + maxSize);
              }
              final long prevLimit = input.limit();
              final long pos = input.position();
              try {
                if (pos + len > prevLimit) {
                  throw new BufferUnderflowException();
                }
                input.limit(pos + len);
                value = HistoryProof.PROTOBUF.parse(
                    input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                if ((pos + len) != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                input.limit(prevLimit);
              }
            }
            proofState = new OneOf<HistoryProofConstruction.ProofStateOneOfType>(
                HistoryProofConstruction.ProofStateOneOfType.TARGET_PROOF, value);
            break;
          }
          // The string member of proof_state is read in one readString call, bounded by maxSize,
          // and then becomes the current one-of value.
          case 66: { // field 8: string failure_reason
            final String value = readString(input, maxSize);
            proofState = new OneOf<HistoryProofConstruction.ProofStateOneOfType>(
                HistoryProofConstruction.ProofStateOneOfType.FAILURE_REASON, value);
            break;
          }
          // Same bounded nested parse, delegating to WrapsSigningState's codec for the last
          // message member of the one-of.
          case 74: { // field 9: WrapsSigningState wraps_signing_state
            if (strictMode) {
              if (!proofState.equals(PROOF_STATE_UNSET)) {
                throw new ParseException("A non-repeated proof_state encountered more than once");
              }
            }
            final WrapsSigningState value;
            final int len = input.readVarInt(false);
            if (len == 0) {
              value = WrapsSigningState.DEFAULT;
            } else {
              if (len > maxSize) {
                throw new ParseException("wraps_signing_state size " + len + " is greater than max " + maxSize);
              }
              final long prevLimit = input.limit();
              final long pos = input.position();
              try {
                if (pos + len > prevLimit) {
                  throw new BufferUnderflowException();
                }
                input.limit(pos + len);
                value = WrapsSigningState.PROTOBUF.parse(
                    input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                if ((pos + len) != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                input.limit(prevLimit);
              }
            }
            proofState = new OneOf<HistoryProofConstruction.ProofStateOneOfType>(
                HistoryProofConstruction.ProofStateOneOfType.WRAPS_SIGNING_STATE, value);
            break;
          }
          case 80: // field 10: uint32 wraps_retry_count
            wrapsRetryCount = readUint32(input);
            break;
          // target_metadata is read as a wrapper message whose field 1 holds the bytes. The code
          // reads the wrapper length, then the inner tag, then the bytes themselves.
          case 90: { // field 11: bytes target_metadata
            // Read field 1 of the bytes wrapper message
            final int valueTypeMessageSize = input.readVarInt(false);
            final Bytes value;
            // A zero-length wrapper gives empty Bytes, which the record can still tell apart from
            // null (field absent).
            if (valueTypeMessageSize > 0) {
              final long beforeLimit = input.limit();
              // Confines reading to the wrapper's length so the inner read stops at the wrapper's
              // end.
              input.limit(input.position() + valueTypeMessageSize);
              final int valueFieldTag = input.readVarInt(false);
              // The inner tag is expected to be field 1 with wire type 2. These assert statements
              // run only when the JVM has assertions enabled.
              assert (valueFieldTag >>> 3) == 1;
              assert (valueFieldTag & 7) == 2;
              value = ProtoParserTools.readBytes(input, maxSize);
              // Puts back the outer limit so the main loop continues with the parent message's
              // remaining fields.
              input.limit(beforeLimit);
            } else {
              value = Bytes.EMPTY;
            }
            targetMetadata = value;
            break;
          }
          // proof_key_cutoff_time is not part of the one-of, so the strict-mode duplicate check
          // tests for a non-null value instead of comparing with UNSET.
          case 98: { // field 12: Timestamp proof_key_cutoff_time
            if (strictMode) {
              if (proofKeyCutoffTime != null) {
                throw new ParseException("A non-repeated proof_key_cutoff_time encountered more than once");
              }
            }
            final Timestamp value;
            final int len = input.readVarInt(false);
            if (len == 0) {
              value = Timestamp.DEFAULT;
            } else {
              if (len > maxSize) {
                throw new ParseException("proof_key_cutoff_time size " + len + " is greater than max "
                    + maxSize);
              }
              final long prevLimit = input.limit();
              final long pos = input.position();
              try {
                if (pos + len > prevLimit) {
                  throw new BufferUnderflowException();
                }
                input.limit(pos + len);
                value = Timestamp.PROTOBUF.parse(
                    input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                if ((pos + len) != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                input.limit(prevLimit);
              }
            }
            proofKeyCutoffTime = value;
            break;
          }
          default:
            // The list is passed in and taken back, because defaultCase creates it when it keeps
            // the first unknown field.
            unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields,
                input, maxSize);
            break;
        }
      }
      if (unknownFields != null) {
        // Unknown fields are sorted by UnknownField's natural ordering before going into the
        // record.
        Collections.sort(unknownFields);
        // The shared starting capacity only grows, becoming the largest unknown-field count any
        // parse has seen. For example, after a message with 3 unknown fields, later lists start
        // with capacity 3.
        initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
      }
      // The record is built only after the whole input has been read, with every field at either
      // its parsed value or its starting default.
      return new HistoryProofConstruction(
          constructionId,
          sourceRosterHash,
          targetRosterHash,
          proofState,
          wrapsRetryCount,
          targetMetadata,
          proofKeyCutoffTime,
          unknownFields);
    } catch (Exception anyException) {
      // A ParseException passes through unchanged. Any other exception, such as the buffer
      // exceptions above or an IOException from defaultCase, is wrapped, so callers see a single
      // exception type.
      if (anyException instanceof ParseException pe) {
        throw pe;
      } else {
        throw new ParseException(anyException);
      }
    }
  }

  /**
   * Handle unknown field.
   *
   * @param fieldNum Unknown field number
   * @param f Field definition, MUST be null
   * @param strictMode Strict mode flag
   * @param parseUnknownFields  Whether to parse unknown fields
   * @param unknownFields Array to add read unknown field into
   * @param input Stream to parse from
   * @return The unknownFields array instance
   * @throws IOException If there is a problem reading from the stream
   */
  private List<UnknownField> defaultCase(
      final int tag,
      final int fieldNum,
      final FieldDefinition f,
      final boolean strictMode,
      final boolean parseUnknownFields,
      List<UnknownField> unknownFields,
      final ReadableSequentialData input,
      final int maxSize)
      throws ParseException, IOException {
    // Same tag split as in parseImpl: the low three bits are the wire type.
    final int wireType = tag & 7;
    // Field number 0 is not valid in protobuf, so a tag whose upper bits are all zero means the
    // input is corrupt.
    if (fieldNum == 0) {
      throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
    }
    // Protobuf defines wire types 0 to 5. Values 6 and 7 give no way to know the field's length,
    // so the field cannot be kept or skipped.
    if (wireType > 5) {
      throw new IOException("Cannot understand wire_type of " + wireType);
    }
    // A null definition means the schema does not know this number. A non-null one means a known
    // field came with an unmatched wire type, which always ends in the IOException below.
    if (f == null) {
      if (strictMode) {
        throw new UnknownFieldException(fieldNum);
      }
      // With parseUnknownFields the raw field bytes are kept so they can be written back later.
      // Otherwise they are skipped so the loop can continue at the next tag.
      if (parseUnknownFields) {
        if (unknownFields == null) {
          // Created on first use, sized from the shared starting capacity that parseImpl raises.
          unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
        }
        unknownFields.add(new UnknownField(
            fieldNum,
            ProtoConstants.get(wireType),
            extractField(input, ProtoConstants.get(wireType), maxSize)));
      } else {
        skipField(input, ProtoConstants.get(wireType), maxSize);
      }
    } else {
      throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
    }
    return unknownFields;
  }

  /**
   * Writes known fields in ascending field-number order. At most one proof_state block below
   * writes anything, since each compares the one-of kind with a different member, and kind UNSET
   * writes none of them.
   */
  @Override
  protected final void writeImpl(@NonNull final HistoryProofConstruction data, @NonNull final WritableSequentialData out)
      throws IOException {
    // field 1: uint64 construction_id
    writeLong(out, CONSTRUCTION_ID, data.constructionId(), true);
    // field 2: bytes source_roster_hash
    writeBytes(out, SOURCE_ROSTER_HASH, data.sourceRosterHash(), true);
    // field 4: bytes target_roster_hash
    writeBytes(out, TARGET_ROSTER_HASH, data.targetRosterHash(), true);
    if (data.proofState().kind()
        == HistoryProofConstruction.ProofStateOneOfType.GRACE_PERIOD_END_TIME) {
      // field 5: Timestamp grace_period_end_time
      writeMessage(
          out,
          GRACE_PERIOD_END_TIME,
          (Timestamp)
              data.proofState().as(),
          Timestamp.PROTOBUF);
    }
    if (data.proofState().kind()
        == HistoryProofConstruction.ProofStateOneOfType.ASSEMBLY_START_TIME) {
      // field 6: Timestamp assembly_start_time
      writeMessage(
          out,
          ASSEMBLY_START_TIME,
          (Timestamp)
              data.proofState().as(),
          Timestamp.PROTOBUF);
    }
    if (data.proofState().kind()
        == HistoryProofConstruction.ProofStateOneOfType.TARGET_PROOF) {
      // field 7: HistoryProof target_proof
      writeMessage(
          out,
          TARGET_PROOF,
          (HistoryProof)
              data.proofState().as(),
          HistoryProof.PROTOBUF);
    }
    // failure_reason is written as a plain string field rather than as an embedded message.
    if (data.proofState().kind()
        == HistoryProofConstruction.ProofStateOneOfType.FAILURE_REASON) {
      // field 8: string failure_reason
      writeString(
          out,
          FAILURE_REASON,
          (String) data.proofState().as(),
          true);
    }
    if (data.proofState().kind()
        == HistoryProofConstruction.ProofStateOneOfType.WRAPS_SIGNING_STATE) {
      // field 9: WrapsSigningState wraps_signing_state
      writeMessage(
          out,
          WRAPS_SIGNING_STATE,
          (WrapsSigningState)
              data.proofState().as(),
          WrapsSigningState.PROTOBUF);
    }
    // field 10: uint32 wraps_retry_count
    writeInteger(out, WRAPS_RETRY_COUNT, data.wrapsRetryCount(), true);
    // field 11: bytes target_metadata
    writeOptionalBytes(out, TARGET_METADATA, data.targetMetadata());
    // field 12: Timestamp proof_key_cutoff_time
    writeMessage(
        out,
        PROOF_KEY_CUTOFF_TIME,
        data.proofKeyCutoffTime(),
        Timestamp.PROTOBUF);
    // Unknown fields go after all known ones, each as a rebuilt tag followed by its stored raw
    // bytes.
    if (!data.getUnknownFields().isEmpty()) {
      data.getUnknownFields().forEach(uf -> {
        // Rebuilds the tag from the field number and the wire type's ordinal. For example, field
        // 15 with ordinal 2 gives (15 << 3) | 2 = 122.
        final int tag = (uf.field() << 3) | uf.wireType().ordinal();
        out.writeVarInt(tag, false);
        uf.bytes().writeTo(out);
      });
    }
  }

  /**
   * Array version of the writer. Each helper returns the number of bytes it wrote and offset
   * advances by that amount, so the fields land back to back from the given offset, in the same
   * order as the stream writer.
   */
  @Override
  protected final int writeImpl(@NonNull final HistoryProofConstruction data, @NonNull final byte[] output,
      int offset) {
    // Kept so the method can return the total bytes written instead of the end offset. For
    // example, starting at 16 and ending at 58 returns 42.
    final int startOffset = offset;
    // field 1: uint64 construction_id
    offset += writeInt64(output, offset, CONSTRUCTION_ID, data.constructionId(), true);
    // field 2: bytes source_roster_hash
    offset += writeBytes(output, offset, SOURCE_ROSTER_HASH, data.sourceRosterHash(), true);
    // field 4: bytes target_roster_hash
    offset += writeBytes(output, offset, TARGET_ROSTER_HASH, data.targetRosterHash(), true);
    if (data.proofState().kind()
        == HistoryProofConstruction.ProofStateOneOfType.GRACE_PERIOD_END_TIME) {
      // field 5: Timestamp grace_period_end_time
      offset += writeMessage(
          output,
          offset,
          GRACE_PERIOD_END_TIME,
          (Timestamp)
              data.proofState().as(),
          Timestamp.PROTOBUF);
    }
    if (data.proofState().kind()
        == HistoryProofConstruction.ProofStateOneOfType.ASSEMBLY_START_TIME) {
      // field 6: Timestamp assembly_start_time
      offset += writeMessage(
          output,
          offset,
          ASSEMBLY_START_TIME,
          (Timestamp)
              data.proofState().as(),
          Timestamp.PROTOBUF);
    }
    if (data.proofState().kind()
        == HistoryProofConstruction.ProofStateOneOfType.TARGET_PROOF) {
      // field 7: HistoryProof target_proof
      offset += writeMessage(
          output,
          offset,
          TARGET_PROOF,
          (HistoryProof)
              data.proofState().as(),
          HistoryProof.PROTOBUF);
    }
    if (data.proofState().kind()
        == HistoryProofConstruction.ProofStateOneOfType.FAILURE_REASON) {
      // field 8: string failure_reason
      offset += writeString(
          output,
          offset,
          FAILURE_REASON,
          (String) data.proofState().as(),
          true);
    }
    if (data.proofState().kind()
        == HistoryProofConstruction.ProofStateOneOfType.WRAPS_SIGNING_STATE) {
      // field 9: WrapsSigningState wraps_signing_state
      offset += writeMessage(
          output,
          offset,
          WRAPS_SIGNING_STATE,
          (WrapsSigningState)
              data.proofState().as(),
          WrapsSigningState.PROTOBUF);
    }
    // field 10: uint32 wraps_retry_count
    offset += writeUInt32(output, offset, WRAPS_RETRY_COUNT, data.wrapsRetryCount(), true);
    // field 11: bytes target_metadata
    offset += writeOptionalBytes(output, offset, TARGET_METADATA, data.targetMetadata());
    // field 12: Timestamp proof_key_cutoff_time
    offset += writeMessage(
        output,
        offset,
        PROOF_KEY_CUTOFF_TIME,
        data.proofKeyCutoffTime(),
        Timestamp.PROTOBUF);
    // Write unknown fields (if any)
    for (final var uf : data.getUnknownFields()) {
      final int tag = (uf.field() << 3) | uf.wireType().ordinal();
      // The tag is written as an unsigned varint, followed by the stored raw bytes at the advanced
      // offset.
      offset += writeUnsignedVarInt(output, offset, tag);
      offset += uf.bytes().writeTo(output, offset);
    }
    // Returns the byte count written, not the final position in the array.
    return offset - startOffset;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int measureRecord(HistoryProofConstruction data) {
    // The size comes from the record's own protobufSize instead of being computed in this codec.
    return data.protobufSize();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public HistoryProofConstruction getDefaultInstance() {
    // The shared DEFAULT instance serves as this codec's default.
    return HistoryProofConstruction.DEFAULT;
  }
}
