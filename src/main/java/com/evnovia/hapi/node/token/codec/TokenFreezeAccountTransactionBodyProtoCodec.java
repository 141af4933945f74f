/*
 * Reads and writes the protobuf binary form of a TokenFreezeAccountTransactionBody. Parsing reads
 * tags until the input runs out. It decodes field 1 as a TokenID and field 2 as an AccountID
 * through their own codecs, each inside a narrowed read limit. Every other tag goes to
 * defaultCase, which rejects, keeps or skips it. Two writers emit the known fields in field order
 * and then any kept unknown fields, one to a stream and one into a byte array. A static sizing
 * hint is shared by every parse.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenFreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenFreezeAccountTransactionBodySchema;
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

public final class TokenFreezeAccountTransactionBodyProtoCodec extends Codec<TokenFreezeAccountTransactionBody> {
    /**
     * Starting capacity for the unknown-field list. After each parse that keeps unknown fields it
     * is raised to the largest count seen, so it only grows, and being static it is shared by all
     * instances.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final TokenFreezeAccountTransactionBody parseImpl(@NonNull ReadableSequentialData input, final boolean strictMode,
            final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested message parses receive maxDepth-1, so this check bounds how far recursion can go.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            TokenID temp_token = null;
            AccountID temp_account = null;

            // Stays null unless an unknown field is kept, so a message without unknown fields
            // allocates no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag is treated as the end of the message
                    // rather than as an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number.
                // For example, tag 18 is field 2 with wire type 2 (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition f = TokenFreezeAccountTransactionBodySchema.getField(field);
                // The switch matches the whole tag, not just the field number. A known field
                // number arriving with a different wire type therefore falls through to
                // defaultCase.
                switch (tag) {
                    // Tag 10 is field 1, length-delimited. Outside strictMode a repeated token is
                    // accepted, and the later value replaces the earlier one.
                    case 10 -> {
                        if (strictMode && (temp_token != null)) {
                            throw new ParseException("A non-repeated token encountered more than once");
                        }
                        int messageLength =
                                input.readVarInt(false);
                        final TokenID value;
                        // A zero length yields the shared DEFAULT instance without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("token size "+messageLength+" is greater than max "+maxSize);
                            }
                            // The limit is narrowed to the end of the nested message so the nested
                            // parser's loop stops there; with startPos 5 and length 3 it becomes
                            // 8. A length running past the current limit is rejected first. The
                            // finally block restores the old limit even when the nested parse
                            // throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos+messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth-1, maxSize);
                                // The nested parser must consume exactly the declared length.
                                // Stopping short, for example through its EOF break, is turned
                                // into an error.
                                if (startPos+messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_token = value;
                    }
                    // Tag 18 is field 2, length-delimited, and is handled exactly like the token,
                    // including the duplicate check and the limit narrowing.
                    case 18 -> {
                        if (strictMode && (temp_account != null)) {
                            throw new ParseException("A non-repeated account encountered more than once");
                        }
                        int messageLength =
                                input.readVarInt(false);
                        final AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("account size "+messageLength+" is greater than max "+maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos+messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth-1, maxSize);
                                if (startPos+messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_account = value;
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Kept unknown fields are put into their natural ordering before being stored in
                // the body.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TokenFreezeAccountTransactionBody(
                    temp_token,
                    temp_account,
                    $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Anything else is wrapped, such as a
            // buffer underflow or overflow or an IOException from defaultCase.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that parseImpl did not match. It returns the unknown-field list, which may be
     * created here, so the caller must store the result back.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields,
            List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 and wire types 6 and 7 are rejected as malformed before the schema lookup
        // matters.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of "+wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");}
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull TokenFreezeAccountTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields go out in field-number order, followed by the unknown fields in list order.
        ProtoWriterTools.writeMessage(out, TokenFreezeAccountTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenFreezeAccountTransactionBodySchema.ACCOUNT, data.account(), AccountID.PROTOBUF);
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Each unknown field's tag is rebuilt from its number and its wire type ordinal:
                // field 7 with wire type 2 gives 7<<3|2 = 58. The stored bytes follow the tag
                // unchanged.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull TokenFreezeAccountTransactionBody data, @NonNull final byte[] output, int startOffset) {
        // Each helper returns how many bytes it wrote, so offset advances past every field. The
        // method returns the total distance from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenFreezeAccountTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenFreezeAccountTransactionBodySchema.ACCOUNT, data.account(), AccountID.PROTOBUF);
        for (final UnknownField uf:data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return (offset - startOffset);
    }

    @Override
    public int measureRecord(TokenFreezeAccountTransactionBody data) {
        // The size comes from the record's own protobufSize rather than from a trial write.
        return data.protobufSize();
    }

    @Override
    public TokenFreezeAccountTransactionBody getDefaultInstance() { return TokenFreezeAccountTransactionBody.DEFAULT; }
}
