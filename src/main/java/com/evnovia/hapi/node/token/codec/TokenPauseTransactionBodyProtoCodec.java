package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenPauseTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenPauseTransactionBodySchema;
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
 * Defines the codec for reading and writing object of class TokenPauseTransactionBody to binary protobuf format and to read them back
 * into object form.
 */
public final class TokenPauseTransactionBodyProtoCodec extends Codec<TokenPauseTransactionBody> {
    /**
     * Shared by every parse in this class and only ever grows. It becomes the largest
     * unknown-field count seen in any single parse, so later lists start with that capacity.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an object from a buffered data input source.
     *
     * @param input The input source to parse from
     * @param strictMode If true, the parser will throw a runtime exception when an illegal value is encountered. If
     *     false, the parser will silently ignore any illegal values.
     * @param parseUnknownFields If true, the parser will keep any fields encountered in the input stream that
     *     are unknown to this object. If false, they will be dropped.
     * @param maxDepth The maximum depth of nested messages allowed. If the message depth is exceeded, the parser
     *     will throw a ParseException.
     * @param maxSize The maximum size of the message to parse. Only used if the input is parsed directly from a
     *     stream.
     * @return The parsed object
     * @throws ParseException If the input source cannot be parsed successfully
     * @throws UnknownFieldException If strict=true and the input source contains a field that is not in the schema
     */
    @NonNull
    @Override
    protected final TokenPauseTransactionBody parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so nesting deeper than the starting
        // maxDepth stops here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Stays null if the token field never appears in the input.
            TokenID temp_token = null;
            // opt variable to hold on to 'unknown' fields when parsing
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of data while reading a tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = TokenPauseTransactionBodySchema.getField(field);
                // The switch matches the whole tag: field 1 with wire type 2 is (1 << 3) | 2 = 10.
                // Field 1 with any other wire type goes to defaultCase and fails there.
                switch (tag) {
                    case 10: { // New object for field token
                        // Strict mode rejects a repeated token. Otherwise the last copy wins.
                        if (strictMode && temp_token != null)
                            throw new ParseException("A non-repeated token encountered more than once");
                        final TokenID value;
                        final int len = input.readVarInt(false);
                        // A zero-length token becomes TokenID.DEFAULT, not null, so a present but
                        // empty token differs from an absent one.
                        if (len == 0) value = TokenID.DEFAULT;
                        else {
                            if (len > maxSize)
                                throw new ParseException("token size " + len + " is greater than max " + maxSize);
                            // We need to validate that the message didn't _lie_ about the length and that
                            // reading that many bytes, we don't go past the end of the data or past the maxDepth
                            // or past the maxSize of the parent.
                            {
                                final long oldLimit = input.limit();
                                final long messageEnd = input.position() + len;
                                try {
                                    // The declared length runs past the bytes available to this
                                    // message.
                                    if (messageEnd > oldLimit) throw new BufferUnderflowException();
                                    // Keeps the nested parser from reading past the token's own
                                    // bytes.
                                    input.limit(messageEnd);
                                    value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // The nested parser did not use exactly the declared number of
                                    // bytes.
                                    if (messageEnd != input.position()) throw new BufferOverflowException();
                                } finally {
                                    // Restored even on failure, so the outer loop reads against
                                    // its own limit.
                                    input.limit(oldLimit);
                                }
                            }
                        }
                        temp_token = value;
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                $unknownFields,
                                input,
                                maxSize);
                    }
                }
            }
            // make sure all unknown fields are sorted
            if ($unknownFields != null) {
                // Sorting makes the kept unknown fields come out in one order regardless of
                // arrival order.
                Collections.sort($unknownFields);
                // We now know the size needed for the next allocation of unknown fields.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new TokenPauseTransactionBody(temp_token, $unknownFields);
        } catch (Exception anyException) {
            // Only ParseException leaves this method. Other exceptions, including the buffer
            // checks above, are wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Parsing support for default case
     * @param tag given tag
     * @param field given field
     * @param f given field definition
     * @param strictMode If we should do strict parsing and throw errors for unknown fields
     * @param parseUnknownFields If we should parse unknown fields and keep them form later use
     * @param $unknownFields previously parsed unknown fields, or maybe else null for lazy creation
     * @param input read from this input
     * @throws IOException for IO errors
     * @throws ParseException for parsing errors
     * @return read or updates unknown fields
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Strict mode rejects unknown fields before looking at parseUnknownFields.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null)
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(
                                input,
                                ProtoConstants.get(wireType),
                                maxSize)));
            } else {
                // The unknown field is consumed without being kept, so the next tag lines up.
                ProtoParserTools.skipField(
                        input,
                        ProtoConstants.get(wireType),
                        maxSize);
            }
        } else {
            // Reached when field 1 arrives with a wire type other than 2.
            throw new IOException("Bad tag [" + tag + "], field ["+field+"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
     * Writes the given data item to the specified output stream. This object may be built from parsing an existing data
     * item, created directly by the user, or a combination of the two (that is, if you
     * parse an object, then modify one or more fields directly, then this method will write
     * the combination of the original data parsed and the new data set).
     *
     * @param data a non-null data item to write
     * @param output a non-null, writable stream
     * @throws IOException If an I/O error occurs
     */
    @Override
    protected final void writeImpl(
            @NonNull final TokenPauseTransactionBody data, @NonNull final WritableSequentialData output)
            throws IOException {
        ProtoWriterTools.writeMessage(output, TokenPauseTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((UnknownField uf) -> {
                // Relies on the enum ordinal equalling the protobuf wire type number. For example,
                // field 3 with wire type 0 gives (3 << 3) | 0 = 24.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                output.writeVarInt(tag, false);
                uf.bytes().writeTo(output);
            });
        }
    }

    /**
     * Writes the given data item to the specified output stream. This object may be built from parsing an existing data
     * item, created directly by the user, or a combination of the two (that is, if you
     * parse an object, then modify one or more fields directly, then this method will write
     * the combination of the original data parsed and the new data set).
     *
     * @param data a non-null data item to write
     * @param output a non-null byte array
     * @param startOffset offset where to start writing
     * @return how many bytes have been written to the buffer
     */
    @Override
    protected final int writeImpl(
            @NonNull final TokenPauseTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        // The return value counts bytes written from startOffset, not the end position.
        int currentPos = startOffset;
        // Write each field
        currentPos += ProtoArrayWriterTools.writeMessage(output, currentPos, TokenPauseTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
        for (UnknownField uf: data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            currentPos += ProtoArrayWriterTools.writeUnsignedVarInt(output, currentPos, tag);
            currentPos += uf.bytes().writeTo(output, currentPos);
        }
        return currentPos - startOffset;
    }

    /**
     * Returns the size of the object when serialized
     *
     * @param data The data item to measure
     * @return the size in bytes
     */
    @Override
    public int measureRecord(TokenPauseTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * Get the default instance for this codec based on TokenPauseTransactionBody
     */
    @Override
    public TokenPauseTransactionBody getDefaultInstance() {
        return TokenPauseTransactionBody.DEFAULT;
    }
}
