/*
 * Converts a TokenAssociateTransactionBody to and from protobuf wire bytes. parseImpl reads tags
 * until the input runs out. It handles the account (tag 10) and each token (tag 18) itself and
 * passes every other tag to defaultCase, which rejects, records or skips it. Each nested message
 * is parsed with the input limit narrowed to its declared length, and the outer limit is restored
 * afterwards. Both writeImpl overloads emit the account, then the tokens, then any stored unknown
 * fields, one to a stream and one into a byte array. The static initialSizeOfUnknownFieldsArray is
 * shared by every parse and only ever grows.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenAssociateTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenAssociateTransactionBodySchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for the message {@link TokenAssociateTransactionBody}.
 */
public final class TokenAssociateTransactionBodyProtoCodec extends Codec<TokenAssociateTransactionBody> {
    /**
     * Starting capacity for a new unknown-field list; after each parse that kept unknown fields it
     * is raised to the largest count seen so far, so later lists start large enough.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final TokenAssociateTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            @SuppressWarnings("SameParameterValue") final boolean strictMode,
            @SuppressWarnings("SameParameterValue") final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one for each level of nested message, so a negative value means the
        // nesting went deeper than the caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // account stays null if field 1 never appears, tokens stays the shared empty list
            // until the first token arrives, and unknownFields stays null until an unknown field
            // is kept.
            AccountID account = null;
            List<TokenID> tokens = Collections.emptyList();
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    // An EOFException while reading a tag ends the loop normally, but failures
                    // inside a field's value are not caught here and become ParseExceptions.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // If we encounter an EOF, then presume this is the end of the input, and break
                    // out of the loop as if EOF reached.
                    break;
                }
                // Shifting off the low three wire-type bits gives the field number; for example,
                // tag 18 (binary 10010) gives field 2 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = TokenAssociateTransactionBodySchema.getField(field);
                // Determine field number and fieldType from tag
                switch (tag) {
                // The switch matches the whole tag, so a known field number arriving with a
                // different wire type falls to the default branch; tag 10 is field 1 with the
                // length-delimited wire type 2.
                case 10 -> {
                    // Only strict mode rejects a repeated account; otherwise the later value
                    // replaces the earlier one.
                    if (strictMode && account != null) {
                        throw new ParseException("A non-repeated account encountered more than once");
                    }
                    final int messageLength = input.readVarInt(false);
                    final AccountID value;
                    // A zero length is an empty nested message, which maps to the default
                    // AccountID without reading any bytes.
                    if (messageLength == 0) {
                        value = AccountID.DEFAULT;
                    } else {
                        // maxSize caps the byte length of any single nested message.
                        if (messageLength > maxSize) {
                            throw new ParseException("account size " + messageLength + " is greater than max "
                                    + maxSize);
                        }
                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            // A declared length that runs past the current limit throws here; the
                            // outer catch wraps it in a ParseException.
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            // Narrowing the limit keeps the nested parser inside this message; for
                            // example, at position 100 with length 20 the limit becomes 120.
                            input.limit(startPos + messageLength);
                            value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            // The nested parse must end exactly at the message boundary; stopping
                            // short is reported as a BufferOverflowException.
                            if (startPos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            // Restoring the outer limit in finally means the limit is reset even
                            // when the nested parse throws.
                            input.limit(limitBefore);
                        }
                    }
                    account = value;
                }
                // Tag 18 is field 2 with wire type 2; each occurrence appends one TokenID, and
                // duplicates are kept.
                case 18 -> {
                    final int messageLength = input.readVarInt(false);
                    final TokenID value;
                    if (messageLength == 0) {
                        value = TokenID.DEFAULT;
                    } else {
                        if (messageLength > maxSize) {
                            throw new ParseException("tokens size " + messageLength + " is greater than max "
                                    + maxSize);
                        }
                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos + messageLength);
                            value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            if (startPos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore);
                        }
                    }
                    // maxSize also caps the number of tokens; the check runs after the element is
                    // parsed, so with maxSize 3 the fourth token is rejected.
                    if (tokens.size() >= maxSize) {
                        throw new ParseException("tokens size %d is greater than max maxSize".formatted(tokens.size()));
                    }
                    // The result is reassigned because the starting list is
                    // Collections.emptyList(), which cannot accept elements.
                    tokens = ProtoParserTools.addToList(tokens, value);
                }
                // defaultCase may create the unknown-field list on first use, so its return value
                // replaces the local reference.
                default -> unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // If addToList produced an UnmodifiableArrayList, it is switched to read-only before
            // the record is built.
            if (tokens instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            // Unknown fields are sorted by UnknownField's natural order before they are stored.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new TokenAssociateTransactionBody(account, tokens, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged, while buffer exceptions and the IOExceptions
            // from defaultCase are wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag that no case matched: it validates the field number and wire type, then
     * throws in strict mode, records the raw bytes, or skips the value. It returns the
     * unknown-field list, which may have been created here.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition fieldDefinition,
                                  boolean strictMode,
                                  boolean parseUnknownFields,
                                  List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // Wire type is tag & 0x07, which matches ProtoConstants
        final int wireType = tag & 0x07;
        // If the field was zero, then this is invalid.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are accepted; 6 and 7 are rejected.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // We are dealing with a field that we do not know about.
        if (fieldDefinition == null) {
            if (strictMode) {
                // If strict mode, fail and throw exception.
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                // If configured to parse unknown fields, then extract and save the raw bytes of the
                // unknown field.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skip the field. We don't care what kind of field it is, nor what value was
                // attempted to be read, we simply skip it.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        }
        // Reaching this line means the field number is in the schema but the tag matched no case;
        // for example, tag 8 is field 1 with wire type 0.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    @Override
    protected final void writeImpl(@NonNull final TokenAssociateTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order: the account first, then each token.
        ProtoWriterTools.writeMessage(out, TokenAssociateTransactionBodySchema.ACCOUNT, data.account(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, TokenAssociateTransactionBodySchema.TOKENS, data.tokens(), TokenID.PROTOBUF);
        // Write any unknown fields to the output
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire-type ordinal; for example,
                // field 5 with wire type 2 gives (5 << 3) | 2 = 42, followed by the stored raw
                // bytes.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }

    }

    @Override
    protected final int writeImpl(@NonNull final TokenAssociateTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote, so offset advances past every field
        // and the method returns the total written from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset,
                TokenAssociateTransactionBodySchema.ACCOUNT, data.account(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset,
                TokenAssociateTransactionBodySchema.TOKENS, data.tokens(), TokenID.PROTOBUF);
        // Write any unknown fields to the output
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;

    }

    @Override
    public int measureRecord(TokenAssociateTransactionBody data) {
        // The size comes from the record's own protobufSize rather than a trial encoding.
        return data.protobufSize();
    }

    @Override
    public TokenAssociateTransactionBody getDefaultInstance() {
        return TokenAssociateTransactionBody.DEFAULT;
    }
}
