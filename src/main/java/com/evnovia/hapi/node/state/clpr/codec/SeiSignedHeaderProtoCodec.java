/*
 * Decodes and encodes a signed-header message with two fields, a header and a commit. Each field
 * is an embedded protobuf message, and its body is handed to that type's own PROTOBUF codec.
 * Parsing reads tag after tag until the input runs out, keeps one local per field, sends
 * unrecognised tags to defaultCase and then builds the record. Both write paths emit header,
 * commit and any kept unknown fields, one into a stream and one into a byte array at an offset.
 * Every parse through this class reads and can raise the static starting capacity for
 * unknown-field lists.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiCommit;
import com.evnovia.hapi.node.state.clpr.SeiHeader;
import com.evnovia.hapi.node.state.clpr.SeiSignedHeader;
import com.evnovia.hapi.node.state.clpr.schema.SeiSignedHeaderSchema;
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

// spotless:off
/**
 * Protobuf codec for the {@link SeiSignedHeader} model object. Provides parsing, serialization, and measurement
 * of the object to and from binary protobuf format.
 */

public final class SeiSignedHeaderProtoCodec extends Codec<SeiSignedHeader> {

    /**
     * The initial size for a list of unknown fields if we need to create one.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
/**
 * Returns a new SeiSignedHeader from the fields read. A field never seen stays null, while a field
 * present with length zero becomes the type's DEFAULT, so a missing field and an empty one stay
 * distinguishable. Each nested parse gets maxDepth - 1. With maxDepth 0, this message's own tags
 * are still read, but any non-empty nested message fails at its own depth check.
 */
@Override
    @NonNull
    protected final SeiSignedHeader parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }


// Every failure inside this block leaves as a ParseException through the catch at the end,
// including buffer underflow or overflow and an IOException from defaultCase.
try {
   com.evnovia.hapi.node.state.clpr.SeiHeader header = null;
   com.evnovia.hapi.node.state.clpr.SeiCommit commit = null;
   List<UnknownField> unknownFields = null;

   while (input.hasRemaining()) {
       int tag;
       try {
          // An EOFException while reading a tag ends the loop, so running out of data between
          // fields counts as the end of the message.
          tag = input.readVarInt(false);
       } catch (EOFException e) {
          break;
       }
// The low three bits of a tag are the wire type and the rest is the field number. Tag 10 is field
// 1 with wire type 2 (length-delimited), and 18 is field 2 with the same wire type.
final int field = tag >>> 3;
       final FieldDefinition f = SeiSignedHeaderSchema.getField(field);

      // The switch is on the whole tag, not the field number, so a known field that arrives with
      // an unexpected wire type matches no case and falls to the default.
      switch (tag) {
          case 10: {
          // ---- HEADER ----
          if (strictMode && (header != null)) {
             // Outside strict mode a second header is accepted, and the later value replaces the
             // earlier one.
             throw new ParseException("A non-repeated header encountered more than once");
          }
          com.evnovia.hapi.node.state.clpr.SeiHeader value;
          final int messageLength = input.readVarInt(false);
           if (messageLength == 0) {
               value = com.evnovia.hapi.node.state.clpr.SeiHeader.DEFAULT;
           } else {
              // The declared length is checked against maxSize before any of the body is read.
              if (messageLength > maxSize) {
                  throw new ParseException("header size " + messageLength + " is greater than max " + maxSize);
              }
               final long limitBefore = input.limit();
               final long startPos = input.position();
               try {
                  // Rejects a length that would run past the current limit. For example, start 40
                  // with length 30 and limit 60 gives 70 > 60.
                  if (startPos + messageLength > limitBefore) {
                      throw new BufferUnderflowException();
                  }
                  // Narrowing the limit to the end of the embedded message stops the nested parser
                  // from reading into the next field. The finally block restores the outer limit
                  // even when the nested parse throws.
                  input.limit(startPos + messageLength);
                  value = com.evnovia.hapi.node.state.clpr.SeiHeader.PROTOBUF.parse(
                      input,
                      strictMode,
                      parseUnknownFields,
                      maxDepth - 1,
                      maxSize);
                  // The nested parse must end exactly at the declared end of the embedded message,
                  // otherwise the whole parse fails.
                  if ((startPos + messageLength) != input.position()) {
                      throw new BufferOverflowException();
                  }
               } finally {
                  input.limit(limitBefore);
               }
           }
           header = value;
          } break;
          case 18: {
          // ---- COMMIT ----
          if (strictMode && (commit != null)) {
             throw new ParseException("A non-repeated commit encountered more than once");
          }
          com.evnovia.hapi.node.state.clpr.SeiCommit value;
          final int messageLength = input.readVarInt(false);
           if (messageLength == 0) {
               value = com.evnovia.hapi.node.state.clpr.SeiCommit.DEFAULT;
           } else {
              if (messageLength > maxSize) {
                  throw new ParseException("commit size " + messageLength + " is greater than max " + maxSize);
              }
               final long limitBefore = input.limit();
               final long startPos = input.position();
               try {
                  if (startPos + messageLength > limitBefore) {
                      throw new BufferUnderflowException();
                  }
                  input.limit(startPos + messageLength);
                  // Commit takes the same bounded steps as header: size check, limit narrowing,
                  // exact-end check and limit restore.
                  value = com.evnovia.hapi.node.state.clpr.SeiCommit.PROTOBUF.parse(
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
           commit = value;
          } break;
          default: {
              // defaultCase may create the unknown-field list on first use, so its return value is
              // stored back here.
              unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
          }
      }
   }

   if (unknownFields != null) {
     Collections.sort(unknownFields); // Make the unknown fields array canonical so that .equals() works
    // Remember the largest unknown-field count seen so later lists start out big enough.
     initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
   }

   // unknownFields is passed as null when no unknown field was kept.
   return new SeiSignedHeader(
       header,
       commit,
       unknownFields);
} catch (Exception anyException) {
   // A ParseException is rethrown as is, so it is not wrapped a second time; any other exception
   // is wrapped once.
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
        // The checks run in order. Field number 0 is rejected first, then wire types above 5, and
        // only then is the schema result used. If the schema defines field 1, tag 8 (field 1, wire
        // type 0) reaches the final else because it did not match case 10.
        final int wireType = tag & 0b111;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A field number with no schema entry fails in strict mode. With parseUnknownFields set it
        // is kept with its wire type and raw bytes. Otherwise it is skipped so reading resumes at
        // the next tag.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created only when the first unknown field is kept, sized from
                    // the largest count seen so far.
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
        @NonNull final SeiSignedHeader data,
        @NonNull final WritableSequentialData out) throws IOException {

      // ---- HEADER ----
      ProtoWriterTools.writeMessage(out, SeiSignedHeaderSchema.HEADER, data.header(), com.evnovia.hapi.node.state.clpr.SeiHeader.PROTOBUF);

      // ---- COMMIT ----
      ProtoWriterTools.writeMessage(out, SeiSignedHeaderSchema.COMMIT, data.commit(), com.evnovia.hapi.node.state.clpr.SeiCommit.PROTOBUF);

       // ---- WRITE UNKNOWN FIELDS ----
       if (!data.getUnknownFields().isEmpty()) {
           // Each kept unknown field is written back as a varint tag, field << 3 | wire-type
           // ordinal, followed by its stored bytes. For example, field 5 with ordinal 2 gives tag
           // 42.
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
            @NonNull final SeiSignedHeader data,
            @NonNull final byte[] output,
            final int startOffset) {
        // Each writer call returns how many bytes it wrote, and that count advances offset.
        int offset = startOffset;

        // ---- HEADER ----
        offset += ProtoArrayWriterTools.writeMessage(output, offset, SeiSignedHeaderSchema.HEADER, data.header(), com.evnovia.hapi.node.state.clpr.SeiHeader.PROTOBUF);

        // ---- COMMIT ----
        offset += ProtoArrayWriterTools.writeMessage(output, offset, SeiSignedHeaderSchema.COMMIT, data.commit(), com.evnovia.hapi.node.state.clpr.SeiCommit.PROTOBUF);

         // ---- WRITE UNKNOWN FIELDS ----
         for(UnknownField uf : data.getUnknownFields()) {
             int tag = (uf.field() << 3 | uf.wireType().ordinal());
             // The tag is written the same way as in the stream writer, and the stored bytes
             // follow straight after it.
             offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
             offset += uf.bytes().writeTo(output, offset);
         }

        // The result is the total byte count written from startOffset, not the final offset.
        return offset - startOffset;
    }
    // spotless:on

    /**
     * {@inheritDoc}
     */
    // spotless:off
    @Override
    public int measureRecord(SeiSignedHeader data) {
        // The size comes from the record's own protobufSize rather than from walking the fields
        // here.
        return data.protobufSize();
    }
    // spotless:on

    /**
     * {@inheritDoc}
     */
    @Override
    public SeiSignedHeader getDefaultInstance() {
        return SeiSignedHeader.DEFAULT;
    }
}
