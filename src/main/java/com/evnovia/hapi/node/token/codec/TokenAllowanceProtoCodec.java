/*
 * Converts a token allowance to and from protobuf wire bytes. tokenId, owner and spender travel as
 * nested messages in fields 1 to 3, and amount as a varint in field 4. Parsing reads tags until
 * the input runs out and decodes each known field into a local that starts at null or 0; every
 * other tag goes to defaultCase, which rejects, keeps or skips it. In strict mode a second
 * occurrence of a nested-message field fails, and otherwise the last occurrence wins. Writing
 * emits the four fields in order and then the kept unknown fields, either to a stream or into a
 * byte array.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenAllowance;
import com.evnovia.hapi.node.token.schema.TokenAllowanceSchema;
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
 * Protobuf ProtoCodec for TokenAllowance
 */
public final class TokenAllowanceProtoCodec extends Codec<TokenAllowance> {
    /** Initial default array size for unknown fields */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final TokenAllowance parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means too many
        // nested levels.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize object to any default values
            TokenID temp_tokenId = null;
            AccountID temp_owner = null;
            AccountID temp_spender = null;
            long temp_amount = 0L;
            // Allocated only when the first unknown field has to be kept.
            List<UnknownField> unknownFields = null;

            while(input.hasRemaining()){
                final int tag;
                try {
                    tag = input.readVarInt(false);
                }
                catch(EOFException eof) {
                    // Reaching end of stream while reading a tag is treated as the normal end of
                    // the message.
                    break;
                }
                // Dropping the three wire-type bits leaves the field number; tag 26 gives field 3.
                final int field = tag >>> 3;
                // The schema entry is consulted only in defaultCase, to tell an unknown field from
                // a known field with a mismatched wire type.
                final FieldDefinition f = TokenAllowanceSchema.getField(field);
                // Cases match whole tags: 10, 18 and 26 are fields 1 to 3 with wire type 2
                // (length-delimited), and 32 is field 4 with wire type 0 (varint).
                switch (tag) {
                    case 10 -> {
                        // Strict mode rejects a repeated tokenId; without strict mode the later
                        // value overwrites the earlier one.
                        if(strictMode && temp_tokenId != null) throw new ParseException("A non-repeated tokenId encountered more than once");
                        final TokenID value;
                        {
                            final int messageLength = input.readVarInt(false);
                            // A zero-length message decodes to the default TokenID, and no limit
                            // handling is needed.
                            if (messageLength == 0) value = TokenID.DEFAULT;
                            else {
                                // The declared length is bounded by maxSize before any bytes are
                                // read for it.
                                if (messageLength > maxSize) throw new ParseException("tokenId size "+messageLength+" is greater than max "+maxSize);
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // A length that reaches beyond the current limit fails before
                                    // the limit is moved; position 40 plus length 30 against limit
                                    // 60 fails here.
                                    if((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                    // The temporary limit confines the nested parser to this
                                    // field's bytes.
                                    input.limit(startPos + messageLength);
                                    value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // The nested parse must end exactly at the declared end;
                                    // anything short of that is rejected.
                                    if((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                                }
                                finally {
                                    // The outer limit is restored whether or not the nested parse
                                    // succeeded.
                                    input.limit(limitBefore);
                                }
                            }
                        }
                        temp_tokenId = value;
                    }
                    case 18 -> {
                        // As with tokenId, a duplicate owner is an error only in strict mode.
                        if(strictMode && temp_owner != null) throw new ParseException("A non-repeated owner encountered more than once");
                        final AccountID value;
                        {
                            final int messageLength = input.readVarInt(false);
                            // An empty owner message becomes the default AccountID.
                            if (messageLength == 0) value = AccountID.DEFAULT;
                            else {
                                if (messageLength > maxSize) throw new ParseException("owner size "+messageLength+" is greater than max "+maxSize);
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // The same bounds check applies as for tokenId: the declared
                                    // end must not pass the current limit.
                                    if((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                    input.limit(startPos + messageLength);
                                    value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                                }
                                finally {
                                    // The previous limit comes back even on failure, so the next
                                    // tag is read against the full message.
                                    input.limit(limitBefore);
                                }
                            }
                        }
                        temp_owner = value;
                    }
                    case 26 -> {
                        // A duplicate spender fails only in strict mode; otherwise the last one is
                        // kept.
                        if(strictMode && temp_spender != null) throw new ParseException("A non-repeated spender encountered more than once");
                        final AccountID value;
                        {
                            final int messageLength = input.readVarInt(false);
                            // An empty spender message becomes the default AccountID.
                            if (messageLength == 0) value = AccountID.DEFAULT;
                            else {
                                if (messageLength > maxSize) throw new ParseException("spender size "+messageLength+" is greater than max "+maxSize);
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                    input.limit(startPos + messageLength);
                                    value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // The spender bytes must be consumed exactly, the same rule as
                                    // the other nested fields.
                                    if((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                                }
                                finally {
                                    input.limit(limitBefore);
                                }
                            }
                        }
                        temp_spender = value;
                    }
                    case 32 -> {
                        // The amount is read as a 64-bit varint. It has no duplicate check, so a
                        // repeated amount always keeps its last value.
                        final long value = ProtoParserTools.readInt64(input);
                        temp_amount = value;
                    }
                    // Unmatched tags are handed off, and the possibly new unknown-field list comes
                    // back to replace the local.
                    default -> unknownFields = defaultCase(tag,field,f,strictMode,parseUnknownFields,unknownFields,input,maxSize);
                }
            }
            if(unknownFields != null) {
                // Kept unknown fields are sorted into their natural order before the record is
                // built.
                Collections.sort(unknownFields);
                // The shared size hint only grows, to the largest unknown-field count seen, so
                // later parses preallocate enough.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new TokenAllowance(temp_tokenId, temp_owner, temp_spender, temp_amount, unknownFields);
        } catch (Exception anyException){
            // Parse errors are rethrown as they are; any other exception, including the buffer
            // checks above, is wrapped in a ParseException.
            if(anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Decides the fate of every tag the switch did not match, and returns the unknown-field list
     * so the caller keeps any list created here.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,
            final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields,
            final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 cannot appear in valid protobuf.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        // Wire types above 5 are not defined by protobuf.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
        if (f == null) {
            // Strict mode turns any field missing from the schema into an error.
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if(unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                // The field's raw bytes are stored with its number and wire type so writeImpl can
                // emit them back.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType),maxSize)));
            } else {
                // When unknown fields are not kept, the value is read past and discarded.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType),maxSize);
            }
        } else {
            // Here the schema knows the field but its case did not accept the wire type; for
            // example, tokenId sent as a varint arrives as tag 8.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final TokenAllowance data,@NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, then the unknown fields follow.
        ProtoWriterTools.writeMessage(out,TokenAllowanceSchema.TOKEN_ID,data.tokenId(),TokenID.PROTOBUF);
        ProtoWriterTools.writeMessage(out,TokenAllowanceSchema.OWNER,data.owner(),AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out,TokenAllowanceSchema.SPENDER,data.spender(),AccountID.PROTOBUF);
        ProtoWriterTools.writeLong(out,TokenAllowanceSchema.AMOUNT, data.amount(), true);
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire-type ordinal, the inverse of
                // ProtoConstants.get used on parse; field 5 with wire type 0 gives 40.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are written straight after their tag, unchanged from parsing.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final TokenAllowance data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // Each call returns its byte count, and the offset advances so the next field starts right
        // after the previous one.
        offset += ProtoArrayWriterTools.writeMessage(output,offset,TokenAllowanceSchema.TOKEN_ID,data.tokenId(),TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output,offset,TokenAllowanceSchema.OWNER,data.owner(),AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output,offset,TokenAllowanceSchema.SPENDER,data.spender(),AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output,offset,TokenAllowanceSchema.AMOUNT, data.amount(), true);
        for(UnknownField uf:data.getUnknownFields()) {
            int tag = uf.field()<<3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset,tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the number of bytes written, not the final offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TokenAllowance data) {
        // The size is delegated to the record's own protobufSize.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TokenAllowance getDefaultInstance() {        return TokenAllowance.DEFAULT;
    }
}
