package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenDeleteTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenDeleteTransactionBodySchema;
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

/** Protobuf codec for com.evnovia.hapi.node.token.TokenDeleteTransactionBody model object. Provides parsing and writing. */
public final class TokenDeleteTransactionBodyProtoCodec extends Codec<TokenDeleteTransactionBody> {
	/** initial size for unknown fields array, starts at 1 then goes up as needed as parsed objects have unknown fields */
	private static int $initialSizeOfUnknownFieldsArray = 1;

	/**
	 * Parse from pbj
	 *
	 * @param input readable stream to read from
	 * @param strictMode         if true then an exception is thrown if an unknown field is encountered
	 * @param parseUnknownFields if true then unknown field will be parsed and included in the unknownFields field
	 *                           of the data object
	 * @param maxDepth            The maximum depth to parse to. This is used to prevent malicious payloads with deep
	 *                            recursion from causing a stack overflow.
	 * @param maxSize the maximum number of bytes for any one String or Bytes value. This is also used to prevent
	 *                malicious payloads.
	 * @return Parsed instance of data object
	 * @throws ParseException If there was a problem parsing
	 */
	@SuppressWarnings({"DuplicatedCode", "UnsecureRandomNumberGeneration"})
	@Override
    @NonNull
	protected final TokenDeleteTransactionBody parseImpl(@NonNull final ReadableSequentialData input,
        final boolean strictMode,
        final boolean parseUnknownFields,
        int maxDepth,
        int maxSize)
        throws ParseException {
        // Depth guard: the nested TokenID parse gets maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
        // region parse existing values
        TokenID temp_token = null;
        // endregion
		// Unknown fields
		List<UnknownField> $unknownFields = null;

		// A nested parse runs under a narrowed limit, so this loop stops at the end of the
		// enclosing message, not the end of the stream.
		while (input.hasRemaining()) {
            // read tag value as a varInt
            int tag;
            try {
                // Running out of data while reading a tag ends the message normally instead of
                // raising an error.
                tag = input.readVarInt(false);
            } catch (final EOFException e) {
                // we have come to the end of the buffer
                break;
            }
            // the lower 3 bits of the tag hold the wire type, the rest the field number
            int field = tag >>> 3;
            // The switch matches the whole tag, so f is only consulted in defaultCase. It is null
            // for field numbers this schema does not define.
            FieldDefinition f = TokenDeleteTransactionBodySchema.getField(field);
            // read field based on field number in tag
            switch (tag) {
        // Field code [10]: ["token"]
		case 10: {
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10). Field 1 with any other wire
            // type falls to defaultCase and fails there as a bad tag. In strictMode a second token
            // is rejected; otherwise the later one replaces the earlier without merging.
            if (strictMode && temp_token != null) {
                throw new ParseException("A non-repeated token encountered more than once");
            }
            // length delimited type
            int messageLength = input.readVarInt(false);
            final TokenID value;
            // A zero-length message decodes to TokenID.DEFAULT, not null. An explicitly present
            // empty token is therefore distinct from an absent one.
            if (messageLength == 0) {
                value = TokenID.DEFAULT;
            } else {
                if (messageLength > maxSize) {
                    throw new ParseException("token size "+messageLength+" is greater than max "+maxSize);
                }
                long limitBefore = input.limit();
                long startPos = input.position();
                try {
                    // The length must fit inside the current limit before narrowing, so the nested
                    // parse cannot read past the enclosing message.
                    if (startPos + messageLength > limitBefore) {
                        throw new BufferUnderflowException();
                    }
                    input.limit(startPos + messageLength);
                    value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                    // The nested parse must consume exactly messageLength bytes. Otherwise the
                    // next tag here would be read from the wrong position.
                    if (startPos + messageLength != input.position()) {
                        throw new BufferOverflowException();
                    }
                } finally {
                    // The outer limit is restored whether the nested parse succeeds or throws.
                    input.limit(limitBefore);
                }
            }
			temp_token = value;
			} break;
            // default case for parsing errors or unknown fields
            default: {
                // defaultCase may create the unknown-fields list on first use, so its return value
                // must replace $unknownFields.
                $unknownFields = defaultCase(tag, field, f, strictMode,
                        parseUnknownFields, $unknownFields, input,maxSize);
            } break;
            }
		}

        // move unknown fields to data object
        if ($unknownFields != null) {
            // Unknown fields are stored sorted. The largest count seen is kept in a static shared
            // by all parses of this type, so later lists start at that capacity.
            Collections.sort($unknownFields);
            final int newInitialSize = Math.max($initialSizeOfUnknownFieldsArray,$unknownFields.size());
            $initialSizeOfUnknownFieldsArray = newInitialSize;
        }

			return new TokenDeleteTransactionBody(
                    temp_token, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged; anything else is wrapped.
            if(anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Default unknown parsing case method
     * @param tag read from wire
     * @param field as number
     * @param f field definition as a FieldType
     * @param strictMode if in strict mode than a exception will be thrown for unknown fields
     * @param parseUnknownFields if true then unknown fields will be parsed and returned as part of data type, if false unknown fields will be skipped
     * @param unknownFields array to place unknown fields into, this may be null when first called, and was initialize we dynamically based on initial size
     * @param input the data input stream
     * @return the unknownFields array again if it was not null when passed it or a new lenient re-sized one
     * @throws ParseException if field was bad
     * @throws IOException if there was a problem reading stream
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode,
                                final boolean parseUnknownFields,
                                final List<UnknownField> unknownFields,
                                final ReadableSequentialData input,
                                final int maxSize)
            throws ParseException, IOException {
        // The low three bits hold the wire type, and valid protobuf wire types are 0 to 5.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // it is an unknown field just save/skip it
            if(strictMode) {
                // strictMode rejects the unknown field before any of its bytes are consumed.
                throw new UnknownFieldException(field);
            } else if(parseUnknownFields){
                List<UnknownField> $unknownFields = unknownFields;
                if ($unknownFields == null) {
                    /**
                     * Initial array size for unknown fields if they exist, calculcated from previous parses
                     */
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // extractField consumes the field's bytes, leaving the input positioned at the
                // next tag.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType), ProtoParserTools.extractField(input,
                        ProtoConstants.get(wireType), maxSize)));
                return $unknownFields;
            } else {
                // The value must still be skipped, or its bytes would be read as the next tag.
                ProtoParserTools.skipField(input,
                        ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reaching here means the field is known to the schema but arrived with a wire type
            // this parser does not handle.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }

        return unknownFields;
    }



    /**
	 * Write out using protoC
	 *
	 * @param data The data to write
	 * @param out the output stream to write to
	 * @throws IOException If there was a problem writing
	 */
    @Override
    protected final void writeImpl(
            @NonNull final TokenDeleteTransactionBody data,
            @NonNull final WritableSequentialData out)
            throws IOException {
		ProtoWriterTools.writeMessage(
			out,
			TokenDeleteTransactionBodySchema.TOKEN,
			data.token(),
			TokenID.PROTOBUF);

        // Unknown fields are written after the known field, in stored order, with their bytes
        // unchanged.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from field number and wire type. For example, field 5 with
                // wire type 2 gives 5 << 3 | 2 = 42.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write out using protoC to byte array
     *
     * @param data The data to write
     * @param output the output array to write to
     * @param startOffset index to start writing out to
     * @return number of bytes written
     */
    @Override
    protected final int writeImpl(
            @NonNull final TokenDeleteTransactionBody data,
            @NonNull final byte[] output,
            final int startOffset)  {
        int offset = startOffset;
    offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TokenDeleteTransactionBodySchema.TOKEN,
                data.token(),
                TokenID.PROTOBUF);

        for(final UnknownField uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // The result is the number of bytes written, not the end offset.
        return offset-startOffset;
    }

    /**
     * Get the size in bytes that this object with the given data would write out to protobufs.
     *
     * @return size in bytes of protobuf serialized object
     * @param data to measure
     */
    @Override
    public int measureRecord(final TokenDeleteTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * Returns default instance for use when one is needed for example in parsing when field is missing
     *
     * @return Default value for type com.evnovia.hapi.node.token.TokenDeleteTransactionBody
     */
    @Override
    public TokenDeleteTransactionBody getDefaultInstance() {
        return TokenDeleteTransactionBody.DEFAULT;
    }
}
