/*
 * Reads and writes the NFT metadata-update body in protobuf wire format. parse and parseStrict
 * both go through parseInternal, which reads tags until the input runs out and fills nftId from
 * field 1 and metadata from field 2. The two differ only in whether unknown fields are rejected.
 * write and measureRecord walk the same schema fields, so the measured size matches the bytes
 * written, while measure and fastEquals reuse a full parse of the input.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.token.TokenUpdateNftTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenUpdateNftTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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

public final class TokenUpdateNftTransactionBodyProtoCodec extends Codec<TokenUpdateNftTransactionBody> {

    @NonNull
    @Override
    public TokenUpdateNftTransactionBody parse(@NonNull ReadableSequentialData input) throws ParseException {
        // In this mode, unknown fields are skipped rather than rejected.
        return parseInternal(input, false);
    }

    @NonNull
    @Override
    public TokenUpdateNftTransactionBody parseStrict(@NonNull ReadableSequentialData input) throws ParseException {
        return parseInternal(input, true);
    }



    @Override
    public void write(@NonNull TokenUpdateNftTransactionBody data, @NonNull WritableSequentialData out) throws IOException {
        // Fields are written in ascending field-number order, NFT_ID then METADATA, and the nested
        // NftID is sized and written by its own codec.
        ProtoWriterTools.writeMessage(out, TokenUpdateNftTransactionBodySchema.NFT_ID, data.nftId(), NftID.PROTOBUF::write, NftID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeOptionalBytes(out, TokenUpdateNftTransactionBodySchema.METADATA, data.metadata());

    }


    /**
     * The size is found by parsing from the current position and counting the bytes consumed, so
     * the input is left advanced past the message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }



    @Override
    public int measureRecord(TokenUpdateNftTransactionBody data) {
        int size = 0;
        // Each size term mirrors one write call on the same schema field, so the two methods must
        // change together.
        size += ProtoWriterTools.sizeOfMessage(TokenUpdateNftTransactionBodySchema.NFT_ID, data.nftId(), NftID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfOptionalBytes(TokenUpdateNftTransactionBodySchema.METADATA, data.metadata());

        return size;
    }

    @Override
    public boolean fastEquals(@NonNull TokenUpdateNftTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
        // Compares by fully decoding the input rather than comparing bytes, and the input position
        // advances as a side effect.
        return item.equals(parse(input));
    }

    // ===============================================================================================================
    // Private Methods

    @NonNull
    private TokenUpdateNftTransactionBody parseInternal(@NonNull ReadableSequentialData input, final boolean strictMode) throws ParseException {
        
        try {
          NftID nft_id = null;
          Bytes metadata = null;
          // Loop through all the fields in the input data, parsing them into objects.
          while (input.hasRemaining()) {
            final int tag;
            try {
              // Hitting end of stream while reading a tag ends the loop normally instead of
              // failing.
              tag = input.readVarInt(false);
            } catch (final EOFException e) { // indicates end of stream
              break;
            }
            // The low three bits of a tag are the wire type and the rest the field number. For
            // example, tag 10 is field 1 with wire type 2, and tag 18 is field 2 with wire type 2.
            int field = tag >>> 3;
            // The lookup is used only in the default branch, to tell an unknown field apart from a
            // known field with an unexpected wire type.
            final FieldDefinition f = TokenUpdateNftTransactionBodySchema.getField(field);
            switch(tag) {
              case 10 -> {
                  final int messageLength = input.readVarInt(false);
                  // A zero-length nested message yields NftID.DEFAULT without calling the nested
                  // codec.
                  if (messageLength == 0) {
                      nft_id = NftID.DEFAULT;
                  } else {
                      final long limitBefore = input.limit();
                      final long startPos = input.position();
                      try {
                          // Rejects a declared length that runs past the current limit. For
                          // example, start 40 with length 20 would need position 60, beyond a
                          // limit of 50.
                          if (startPos + messageLength > limitBefore) {
                              throw new BufferUnderflowException();
                          }
                          // Narrowing the limit keeps the nested parser from reading into the
                          // fields that follow nftId.
                          input.limit(startPos + messageLength);
                          nft_id = strictMode ? NftID.PROTOBUF.parseStrict(input) : NftID.PROTOBUF.parse(input);
                          // the nested message must consume exactly its declared length
                          if (startPos + messageLength != input.position()) {
                              throw new BufferOverflowException();
                          }
                      } finally {
                          // Restores the outer limit whether the nested parse succeeds or throws.
                          input.limit(limitBefore);
                      }
                  }
              }
              case 18 -> {
                  // Metadata is read as a wrapper message: an outer length, then an inner tag
                  // expected to be field 1 with wire type 2, then the bytes. The asserts check the
                  // inner tag only when assertions are enabled.
                  int valueTypeMessageSize = input.readVarInt(false);
                  if (valueTypeMessageSize > 0) {
                      long beforeLimit = input.limit();
                      input.limit(input.position() + valueTypeMessageSize);
                      int valueFieldTag = input.readVarInt(false);
                      assert (valueFieldTag >>> 3) == 1;
                      assert (valueFieldTag & 7) == 2;
                      metadata = ProtoParserTools.readBytes(input);
                      input.limit(beforeLimit);
                  } else {
                      // A zero-length wrapper gives Bytes.EMPTY, so metadata that is present but
                      // empty stays distinct from absent metadata, which is null.
                      metadata = Bytes.EMPTY;
                  }
              }
              default -> {
                int wireType = tag & 7;
                // Field number 0 is never valid in a protobuf tag.
                if (field == 0) {
                  throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                } else if (wireType > 5) {
                  throw new IOException("Cannot understand wire_type of " + wireType);
                } else if (f == null) {
                  if (strictMode) {
                      throw new UnknownFieldException(field);
                  }
                  // Uses the wire type to skip exactly the value's bytes, so the next loop pass
                  // starts at the next tag.
                  ProtoParserTools.skipField(input, ProtoConstants.get(wireType));
                } else {
                  // A known field number whose tag matched no case arrived with the wrong wire
                  // type, and this is an error in both modes.
                  throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                }
              }
            }
          }
    
          return new  TokenUpdateNftTransactionBody(
              nft_id,
              metadata
          );
        } catch (Exception anyException) {
          // Every failure, including end of buffer, overflow and strict-mode unknown fields,
          // reaches callers as a ParseException.
          throw new ParseException(anyException);
        }
        

    }

    
}
