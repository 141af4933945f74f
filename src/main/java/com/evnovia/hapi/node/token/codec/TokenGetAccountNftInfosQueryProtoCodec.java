/*
 * Reads and writes the protobuf binary form of a TokenGetAccountNftInfosQuery. Parsing reads tags
 * until the input runs out. It decodes field 1 as a QueryHeader and field 2 as an AccountID inside
 * a narrowed read limit, and fields 3 and 4 as 64-bit varints. Every other tag goes to
 * defaultCase, which rejects, keeps or skips it. Two writers emit the fields in field order and
 * then any kept unknown fields, one to a stream and one into a byte array. A static sizing hint is
 * shared across parses.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.TokenGetAccountNftInfosQuery;
import com.evnovia.hapi.node.token.schema.TokenGetAccountNftInfosQuerySchema;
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

public final class TokenGetAccountNftInfosQueryProtoCodec extends Codec<TokenGetAccountNftInfosQuery> {
    /**
     * Starting capacity for the unknown-field list. After each parse that keeps unknown fields it
     * is raised to the largest count seen; it never shrinks and is shared by all instances.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final TokenGetAccountNftInfosQuery parseImpl(@NonNull ReadableSequentialData input, final boolean strictMode,
            final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested parses receive maxDepth-1, so this bounds recursion through header and accountID.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader temp_header = null;
            AccountID temp_accountID = null;
            long temp_start = 0L;
            // A missing start or end stays 0.
            long temp_end = 0L;

            // Created only when an unknown field is kept.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag ends the loop as a normal end of
                    // message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The field number is the tag without its low three wire-type bits. For example,
                // tag 24 is field 3 with wire type 0 (varint).
                final int field = tag >>> 3;
                final FieldDefinition f = TokenGetAccountNftInfosQuerySchema.getField(field);
                // The switch matches whole tags, so a known field number with a different wire
                // type goes to defaultCase and is rejected there.
                switch (tag) {
                    // Tag 10 is field 1, length-delimited. Outside strictMode a second header
                    // replaces the first.
                    case 10 -> {
                        if (strictMode && (temp_header != null)) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        int messageLength =
                                input.readVarInt(false);
                        final QueryHeader value;
                        // A zero-length header becomes the shared DEFAULT without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            value = QueryHeader.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("header size "+messageLength+" is greater than max "+maxSize);
                            }
                            // The limit is cut to the nested message's end so the nested loop
                            // stops there; startPos 10 and length 4 give a limit of 14. A length
                            // past the current limit is rejected first, and finally restores the
                            // old limit whether or not the nested parse throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos+messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = QueryHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth-1, maxSize);
                                // The nested parser must have read exactly messageLength bytes;
                                // anything else is an error.
                                if (startPos+messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_header = value;
                    }
                    // Tag 18 is field 2, length-delimited, with the same duplicate check,
                    // empty-message default and limit narrowing as the header.
                    case 18 -> {
                        if (strictMode && (temp_accountID != null)) {
                            throw new ParseException("A non-repeated accountID encountered more than once");
                        }
                        int messageLength =
                                input.readVarInt(false);
                        final AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("accountID size "+messageLength+" is greater than max "+maxSize);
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
                        temp_accountID = value;
                    }
                    // Tag 24 is field 3 as a varint. Scalars have no duplicate check even in
                    // strictMode, so a repeated start keeps the last value.
                    case 24 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_start = value;
                    }
                    // Tag 32 is field 4 as a varint, read the same way as start.
                    case 32 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_end = value;
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Kept unknown fields are sorted into their natural ordering before being stored.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TokenGetAccountNftInfosQuery(
                    temp_header,
                    temp_accountID,
                    temp_start,
                    temp_end,
                    $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged; any other exception is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles tags parseImpl did not match and returns the unknown-field list. The list may be
     * created here, which is why the caller assigns the result back.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields,
            List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 and wire types 6 and 7 are rejected outright.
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
    protected final void writeImpl(@NonNull TokenGetAccountNftInfosQuery data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order: header, accountID, start, end, then unknown
        // fields in list order.
        ProtoWriterTools.writeMessage(out, TokenGetAccountNftInfosQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenGetAccountNftInfosQuerySchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeLong(out, TokenGetAccountNftInfosQuerySchema.START, data.start(), true);
        ProtoWriterTools.writeLong(out, TokenGetAccountNftInfosQuerySchema.END, data.end(), true);
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and wire type ordinal: field 9 with
                // wire type 0 gives 9<<3|0 = 72. The stored bytes are written right after it.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull TokenGetAccountNftInfosQuery data, @NonNull final byte[] output, int startOffset) {
        // offset advances by the byte count each helper returns. The result is the total number of
        // bytes written from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenGetAccountNftInfosQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenGetAccountNftInfosQuerySchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TokenGetAccountNftInfosQuerySchema.START, data.start(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TokenGetAccountNftInfosQuerySchema.END, data.end(), true);
        for (final UnknownField uf:data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return (offset - startOffset);
    }

    @Override
    public int measureRecord(TokenGetAccountNftInfosQuery data) {
        // The size is taken from the record's protobufSize rather than from a trial write.
        return data.protobufSize();
    }

    @Override
    public TokenGetAccountNftInfosQuery getDefaultInstance() { return TokenGetAccountNftInfosQuery.DEFAULT; }
}
