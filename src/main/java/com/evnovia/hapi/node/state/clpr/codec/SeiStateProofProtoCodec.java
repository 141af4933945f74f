/*
 * Decodes and encodes a state-proof message with four fields: an embedded signed header, two raw
 * byte fields, and a repeated list of storage-proof entries. Parsing reads tags until the input
 * ends and dispatches each one to its case. Repeated entries are appended to a list that is made
 * read-only at the end, and unrecognised tags go to defaultCase; the record is then built from the
 * locals. The stream and array writers emit the four fields in the order of the parse cases,
 * followed by any kept unknown fields. Every parse through this class reads and can raise the
 * static starting capacity for unknown-field lists.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiSignedHeader;
import com.evnovia.hapi.node.state.clpr.SeiStateProof;
import com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry;
import com.evnovia.hapi.node.state.clpr.schema.SeiStateProofSchema;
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

// spotless:off
/**
 * Protobuf codec for the {@link SeiStateProof} model object. Provides parsing, serialization, and measurement
 * of the object to and from binary protobuf format.
 */

public final class SeiStateProofProtoCodec extends Codec<SeiStateProof> {

    /**
     * The initial size for a list of unknown fields if we need to create one.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
/**
 * Returns a new SeiStateProof. A missing signed header stays null, missing byte fields stay
 * Bytes.EMPTY, and a missing list stays empty. Each embedded message is parsed with maxDepth - 1,
 * so depth counts nesting levels and a negative value is rejected at the top.
 */
@Override
    @NonNull
    protected final SeiStateProof parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }


// Exceptions that are not a ParseException, such as buffer underflow or an IOException from
// defaultCase, are wrapped by the catch below.
try {
   com.evnovia.hapi.node.state.clpr.SeiSignedHeader signedHeader = null;
   Bytes storeKey = Bytes.EMPTY;
   Bytes multistoreProof = Bytes.EMPTY;
   List<com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry> storageProofs = Collections.emptyList();
   List<UnknownField> unknownFields = null;

   while (input.hasRemaining()) {
       int tag;
       try {
          tag = input.readVarInt(false);
       } catch (EOFException e) {
          break;
       }
// All four known tags are length-delimited, field << 3 | 2: 10 is field 1, 18 is field 2, 26 is
// field 3 and 34 is field 4.
final int field = tag >>> 3;
       final FieldDefinition f = SeiStateProofSchema.getField(field);

      // A known field number sent with another wire type produces a different tag, matches no case
      // and goes to defaultCase.
      switch (tag) {
          case 10: {
          // ---- SIGNED HEADER ----
          if (strictMode && (signedHeader != null)) {
             // Outside strict mode a repeated signed header is accepted, and the later one
             // replaces the earlier.
             throw new ParseException("A non-repeated signed_header encountered more than once");
          }
          com.evnovia.hapi.node.state.clpr.SeiSignedHeader value;
          final int messageLength = input.readVarInt(false);
           // A zero length yields DEFAULT rather than null, so an empty signed header stays
           // distinct from a missing one.
           if (messageLength == 0) {
               value = com.evnovia.hapi.node.state.clpr.SeiSignedHeader.DEFAULT;
           } else {
              // The declared length must not exceed maxSize, checked before the body is read.
              if (messageLength > maxSize) {
                  throw new ParseException("signed_header size " + messageLength + " is greater than max " + maxSize);
              }
               final long limitBefore = input.limit();
               final long startPos = input.position();
               try {
                  // A length that would run past the outer limit fails. For example, start 100
                  // with length 50 and limit 120 gives 150 > 120.
                  if (startPos + messageLength > limitBefore) {
                      throw new BufferUnderflowException();
                  }
                  // The limit is narrowed so the nested parse stays inside this message. The
                  // finally block puts the outer limit back even on failure.
                  input.limit(startPos + messageLength);
                  value = com.evnovia.hapi.node.state.clpr.SeiSignedHeader.PROTOBUF.parse(
                      input,
                      strictMode,
                      parseUnknownFields,
                      maxDepth - 1,
                      maxSize);
                  // The nested parse must stop exactly at the declared end.
                  if ((startPos + messageLength) != input.position()) {
                      throw new BufferOverflowException();
                  }
               } finally {
                  input.limit(limitBefore);
               }
           }
           signedHeader = value;
          } break;
          case 18: {
          // ---- STORE KEY ----
           Bytes value;
           // ProtoParserTools.readBytes takes the length-delimited value, bounded by maxSize. A
           // second tag 18 overwrites the first, with no strict-mode duplicate check.
           value = ProtoParserTools.readBytes(input, maxSize);
           storeKey = value;
          } break;
          case 26: {
          // ---- MULTISTORE PROOF ----
           Bytes value;
           // Multistore proof is read like store key, and a repeat likewise overwrites the earlier
           // value.
           value = ProtoParserTools.readBytes(input, maxSize);
           multistoreProof = value;
          } break;
          case 34: {
          // ---- STORAGE PROOFS ----
          com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry value;
          // Each tag 34 carries one entry, so the list grows by one per occurrence; a zero-length
          // entry adds DEFAULT.
          final int messageLength = input.readVarInt(false);
           if (messageLength == 0) {
               value = com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry.DEFAULT;
           } else {
              if (messageLength > maxSize) {
                  throw new ParseException("storage_proofs size " + messageLength + " is greater than max " + maxSize);
              }
               final long limitBefore = input.limit();
               final long startPos = input.position();
               try {
                  if (startPos + messageLength > limitBefore) {
                      throw new BufferUnderflowException();
                  }
                  input.limit(startPos + messageLength);
                  value = com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry.PROTOBUF.parse(
                      input,
                      strictMode,
                      parseUnknownFields,
                      maxDepth - 1,
                      maxSize);
                  if ((startPos + messageLength) != input.position()) {
                      throw new BufferOverflowException();
                  }
               } finally {
                  input.limit(limitBefore);
               }
           }
           // The entry count is capped at maxSize. With maxSize 3, a fourth entry finds size 3 and
           // the parse fails.
           if (storageProofs.size() >= maxSize) {
               throw new ParseException("storage_proofs size %d is greater than max maxSize".formatted(storageProofs.size()));
           }
           // The list is reassigned from addToList's result, because the starting
           // Collections.emptyList() cannot take additions.
           storageProofs = ProtoParserTools.addToList(storageProofs, value);
          } break;
          default: {
              unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
          }
      }
   }

    // After the loop, a list of type UnmodifiableArrayList is switched to read-only before it goes
    // into the record.
    if (storageProofs instanceof UnmodifiableArrayList ual) {
        ual.makeReadOnly();
    }
   if (unknownFields != null) {
     Collections.sort(unknownFields); // Make the unknown fields array canonical so that .equals() works
    // Remember the largest unknown-field count seen so later lists start out big enough.
     initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
   }

   // unknownFields is null when none were kept; storageProofs may still be the shared empty list.
   return new SeiStateProof(
       signedHeader,
       storeKey,
       multistoreProof,
       storageProofs,
       unknownFields);
} catch (Exception anyException) {
   // An existing ParseException passes through unchanged rather than being wrapped again.
   if(anyException instanceof ParseException p) {
      throw p;
   } else {
      throw new ParseException(anyException);
   }
}
    }

    // spotless:on

    /**
     * Handles a tag that matches no known case: records or skips an unknown field, or fails on a malformed tag.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // Field number 0 and wire types above 5 are rejected before the schema result is looked
        // at. If the schema defines field 2, tag 16 (field 2, wire type 0) ends at the final else.
        final int wireType = tag & 0b111;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A field number with no schema entry fails in strict mode. Otherwise it is kept as raw
        // bytes when parseUnknownFields is set, or skipped so the next tag can be read.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is allocated only once an unknown field is kept, starting at the
                    // largest count recorded so far.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    // spotless:off
    @Override
    protected final void writeImpl(
        @NonNull final SeiStateProof data,
        @NonNull final WritableSequentialData out) throws IOException {

      // ---- SIGNED HEADER ----
      ProtoWriterTools.writeMessage(out, SeiStateProofSchema.SIGNED_HEADER, data.signedHeader(), com.evnovia.hapi.node.state.clpr.SeiSignedHeader.PROTOBUF);

      // ---- STORE KEY ----
        ProtoWriterTools.writeBytes(out, SeiStateProofSchema.STORE_KEY, data.storeKey(), true);

      // ---- MULTISTORE PROOF ----
        ProtoWriterTools.writeBytes(out, SeiStateProofSchema.MULTISTORE_PROOF, data.multistoreProof(), true);

      // ---- STORAGE PROOFS ----
      ProtoWriterTools.writeMessageList(out, SeiStateProofSchema.STORAGE_PROOFS, data.storageProofs(), com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry.PROTOBUF);

       // ---- WRITE UNKNOWN FIELDS ----
       if (!data.getUnknownFields().isEmpty()) {
           // Each kept unknown field is re-emitted as a varint tag, field << 3 | wire-type
           // ordinal, followed by its raw stored bytes.
           data.getUnknownFields().forEach(uf -> {
               int tag = (uf.field() << 3 | uf.wireType().ordinal());
               out.writeVarInt(tag, false);
               uf.bytes().writeTo(out);
           });
       }
   }
    // spotless:on

    /**
     * {@inheritDoc}
     */
    // spotless:off
    @Override
    protected final int writeImpl(
            @NonNull final SeiStateProof data,
            @NonNull final byte[] output,
            final int startOffset) {
        // offset moves forward by the byte count each writer call returns, and the repeated list
        // is written by one writeMessageList call.
        int offset = startOffset;

        // ---- SIGNED HEADER ----
        offset += ProtoArrayWriterTools.writeMessage(output, offset, SeiStateProofSchema.SIGNED_HEADER, data.signedHeader(), com.evnovia.hapi.node.state.clpr.SeiSignedHeader.PROTOBUF);

        // ---- STORE KEY ----
        offset += ProtoArrayWriterTools.writeBytes(output, offset, SeiStateProofSchema.STORE_KEY, data.storeKey(), true);

        // ---- MULTISTORE PROOF ----
        offset += ProtoArrayWriterTools.writeBytes(output, offset, SeiStateProofSchema.MULTISTORE_PROOF, data.multistoreProof(), true);

        // ---- STORAGE PROOFS ----
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, SeiStateProofSchema.STORAGE_PROOFS, data.storageProofs(), com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry.PROTOBUF);

         // ---- WRITE UNKNOWN FIELDS ----
         for(UnknownField uf : data.getUnknownFields()) {
             int tag = (uf.field() << 3 | uf.wireType().ordinal());
             // The unknown-field tag is written as an unsigned varint, and its stored bytes report
             // their own length.
             offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
             offset += uf.bytes().writeTo(output, offset);
         }

        // The result is the number of bytes written from startOffset.
        return offset - startOffset;
    }
    // spotless:on

    /**
     * {@inheritDoc}
     */
    // spotless:off
    @Override
    public int measureRecord(SeiStateProof data) {
        // The size is taken from the record's protobufSize.
        return data.protobufSize();
    }
    // spotless:on

    /**
     * {@inheritDoc}
     */
    @Override
    public SeiStateProof getDefaultInstance() {
        return SeiStateProof.DEFAULT;
    }
}
