package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.schema.NftIDSchema;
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
 * Codec and utility methods for NftID data element class.
 */
@SuppressWarnings("DuplicatedCode")
public final class NftIDProtoCodec extends Codec<NftID> {

    /**
     * Holds the initial sizing for Unknown Fields array when parsing. Starts as 1, but after first parse could be
     * determined to be larger and thus saved here for future parsers.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final NftID parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, int maxDepth, final int maxSize) throws ParseException{
        // Must not be over depth, very basic sanity check
        if (maxDepth < 0) {
            // Each nested message is parsed with maxDepth - 1, so a negative value means the
            // nesting allowance is used up. The check runs before anything is read.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // create local vars for all fields and defaults if not set
            TokenID tempTokenID = null;
            // An absent serial number stays 0 and an absent token ID stays null. A present but
            // empty token ID becomes TokenID.DEFAULT, not null.
            long tempSerialNumber = 0;
            // Unknown fields tracking, if enabled via parseUnknownFields
            List<UnknownField> unknownFields = null;
            // read all bytes from this stream
            while (input.hasRemaining()) {
                int tag;
                try {
                    // read field tag and wire-type combined as a single var int. Then we get the ordinal for the field
                    // key.field and key.wireType values,
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // If the InputStream has no more date, then we have reached the end of the payload.
                    break;
                }
                // Bottom 3 bits of tag is wire type, rest of tag gives us field number.
                var field = tag >>> 3;
                // Get the field definition from the schema
                FieldDefinition f = NftIDSchema.getField(field);
                // read field data
                switch (tag) {
                    // 10 is field 1 with wire type 2 (1 << 3 | 2).
                    case 10 -> { // TOKEN_ID type: com.evnovia.hapi.node.base.TokenID field: 1, name token_ID
                        // check for duplicate field
                        if (strictMode && tempTokenID != null) {
                            // Only strict mode rejects a second token ID. Otherwise the later one
                            // replaces the earlier.
                            throw new ParseException("A non-repeated token_ID encountered more than once");
                        }
                        // create length delimited stream given the length prefix
                        final var messageLength = input.readVarInt(false);
                        final TokenID value;
                        if (messageLength == 0) { // handle empty object case
                            value = TokenID.DEFAULT;
                        } else {
                            // Check message sub size is not above max size
                            if (messageLength > maxSize) {
                                throw new ParseException("token_ID size "+messageLength+" is greater than max " + maxSize);
                            }
                            // remember current limit
                            final long limitBefore = input.limit();
                            // calculate and check new limit
                            final long startPos = input.position();
                            // The nested length must end within the current limit. For example,
                            // position 20, length 15 and limit 30 fails.
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            // The narrowed limit stops the TokenID parser at the end of this
                            // field. The finally puts the outer limit back even when parsing
                            // throws.
                            try {
                                // set new limit as message length
                                input.limit(startPos+messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // if we did not consume the correct number of bytes length delimited message, then we need
                                // to creating a more informative exception
                                if (startPos+messageLength != input.position()) {
                                    // A nested parse ending before the narrowed limit means the
                                    // content did not match the declared length. The outer catch
                                    // turns this into a ParseException.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // return to previous limit
                                input.limit(limitBefore);
                            }
                        }
                        tempTokenID = value;
                    }
                    // 16 is field 2 with wire type 0 (2 << 3 | 0), a varint. A repeated serial
                    // number is not rejected, even in strict mode; the last value wins.
                    case 16 -> { // SERIAL_NUMBER type: int64 field: 2, name serialNumber
                        final var value = ProtoParserTools.readInt64(input);
                        tempSerialNumber = value;
                    }
                    // This includes field 1 or 2 arriving with an unexpected wire type, which
                    // defaultCase rejects because the schema knows both numbers.
                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // sort unknown fields and remember their count for sizing later parses
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // This is only a capacity hint for later parses. It only grows and does not affect
                // the result.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // create NftID object
            return new NftID(
                tempTokenID,
                tempSerialNumber,
            unknownFields
            );
        } catch (final Exception anyException) {
            // pass parse exceptions through, wrap everything else
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles unmatched tags: malformed ones throw, then strict mode throws, parseUnknownFields
     * records, and otherwise the field is skipped. Returns the list, which may be newly allocated.
     */
    private List<UnknownField> defaultCase(final int tag, int field, FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields,
                                           List<UnknownField> unknownFields, ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
                      // we have an unknown field
                      final var wireType = tag & 0x7;
                      if (field == 0) {
                          throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                      } else if (wireType > 5) {
                          throw new IOException("Cannot understand wire_type of "+wireType);
                      } else if (f != null) {
                          throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                      } else if (strictMode) {
                          // in strict mode, throw an exception for unknown fields
                          throw new UnknownFieldException(field);
                      } else if (parseUnknownFields) {
                          if (unknownFields == null) {
                            // The list is allocated lazily, so an NftID without unknown fields is
                            // built with null.
                            unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                          }
                          unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                      } else {
                          // These bytes are consumed and dropped, so they are lost on
                          // re-serialization.
                          ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                      }
          return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final NftID data, @NonNull final WritableSequentialData out) throws IOException {
        // Write any fields that are not default values
        ProtoWriterTools.writeMessage(out, NftIDSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        // Fields are written as token ID, then serial number, then unknown fields; the array
        // writer keeps the same order.
        ProtoWriterTools.writeLong(out, NftIDSchema.SERIAL_NUMBER, data.serialNumber(), true);
        // write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // For example, field 3 with wire type 2 gives tag 26. This relies on wire type
                // ordinals equal to protobuf wire type numbers.
                final int tag = uf.field() <<3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final NftID data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NftIDSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, NftIDSchema.SERIAL_NUMBER, data.serialNumber(), true);
        // write unknown fields
        for (final var uf: data.getUnknownFields()) {
            final int tag = uf.field() <<3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written; for example, start 10 and end 25 gives 15.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(NftID data) {
        // This must agree with the byte count the writers above produce.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NftID getDefaultInstance() { return NftID.DEFAULT; }
}
