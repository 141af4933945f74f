/*
 * Converts a token airdrop body, which holds one repeated list of token transfer lists, to and
 * from protobuf wire bytes. Parsing reads tags until the input runs out. Each length-delimited
 * entry for field 1 is appended to a growing list, and every other tag goes to defaultCase, which
 * rejects, keeps or skips it. Writing emits the transfer list first and then replays any retained
 * unknown fields, either into a stream or into a byte array at an offset. The static unknown-field
 * size hint is shared by every parse done through this class.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.token.TokenAirdropTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenAirdropTransactionBodySchema;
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
 * Protobuf ProtoCodec for TokenAirdropTransactionBody
 */
public final class TokenAirdropTransactionBodyProtoCodec extends Codec<TokenAirdropTransactionBody> {
    /** Initial default array size for unknown fields */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final TokenAirdropTransactionBody parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested parse passes maxDepth - 1, so a negative value means the nesting limit was
        // passed; the check runs before any bytes are read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize object to any default values
            List<TokenTransferList> temp_token_transfers = Collections.emptyList();
            // Stays null until the first unknown field is kept, so input without unknown fields
            // allocates no list.
            List<UnknownField> unknownFields = null;

            while(input.hasRemaining()){
                final int tag;
                try {
                    tag = input.readVarInt(false);
                }
                catch(EOFException eof) {
                    // An end of stream while reading a tag ends the message normally, the same as
                    // running out of remaining bytes.
                    break;
                }
                // The low three bits of the tag are the wire type, and shifting them off leaves
                // the field number; tag 10 gives field 1.
                final int field = tag >>> 3;
                // The schema lookup is used only by defaultCase, to tell an unknown field from a
                // known one sent with the wrong wire type.
                final FieldDefinition f = TokenAirdropTransactionBodySchema.getField(field);
                // The switch matches on the whole tag, so field number and wire type must both
                // fit: 10 is field 1 with wire type 2 (length-delimited).
                switch (tag) {
                    case 10 -> {
                        final TokenTransferList value;
                        {
                            final int messageLength = input.readVarInt(false);
                            // A zero length encodes an empty message and maps to the default
                            // instance without touching the input limit.
                            if (messageLength == 0) value = TokenTransferList.DEFAULT;
                            else {
                                if (messageLength > maxSize) throw new ParseException("token_transfers size "+messageLength+" is greater than max "+maxSize);
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // Rejects a declared length that runs past the current limit
                                    // before narrowing. For example, position 90 plus length 20
                                    // against limit 100 fails here.
                                    if((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                    // Narrowing the limit to the end of this entry keeps the
                                    // nested parser from reading into the next field.
                                    input.limit(startPos + messageLength);
                                    value = TokenTransferList.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // The nested parser must consume exactly the declared length;
                                    // stopping short means the bytes did not form one whole
                                    // message.
                                    if((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                                }
                                finally {
                                    // Restores the outer limit even when the nested parse throws,
                                    // so the caller's view of the input is left as it was.
                                    input.limit(limitBefore);
                                }
                            }
                        }
                        // Caps the number of entries at maxSize, on top of the byte-length cap
                        // applied to each entry.
                        if(temp_token_transfers.size() >= maxSize) throw new ParseException("token_transfers size %d is greater than max maxSize".formatted(temp_token_transfers.size()));
                        temp_token_transfers = ProtoParserTools.addToList(temp_token_transfers, value);
                    }
                    default -> unknownFields = defaultCase(tag,field,f,strictMode,parseUnknownFields,unknownFields,input,maxSize);
                }
            }
            // The list is frozen only when it is an UnmodifiableArrayList; the initial empty list
            // is left untouched.
            if (temp_token_transfers instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if(unknownFields != null) {
                // Retained unknown fields are put into their natural order before the record is
                // built, independent of the order they arrived on the wire.
                Collections.sort(unknownFields);
                // The hint only grows, up to the largest count seen so far, so later parses
                // preallocate enough room.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new TokenAirdropTransactionBody(temp_token_transfers, unknownFields);
        } catch (Exception anyException){
            // A ParseException passes through unchanged; any other failure, such as the buffer
            // exceptions from the length checks, is wrapped in one.
            if(anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match. It returns the unknown-field list, possibly
     * newly created, so the caller must keep the returned reference.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,
            final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields,
            final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf encoding.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        // Protobuf defines no wire type above 5.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
        if (f == null) {
            // In strict mode any field missing from the schema is an error.
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if(unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                // The raw field bytes are kept together with the field number and wire type, so
                // writeImpl can emit them back unchanged.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType),maxSize)));
            } else {
                // Otherwise the value is consumed and dropped, so the loop resumes at the next
                // tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType),maxSize);
            }
        } else {
            // A known field reaches this point only when its wire type did not match its case; for
            // example, field 1 sent as a varint arrives as tag 8.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final TokenAirdropTransactionBody data,@NonNull final WritableSequentialData out) throws IOException {
        // The transfer lists are written first, as repeated field 1.
        ProtoWriterTools.writeMessageList(out,TokenAirdropTransactionBodySchema.TOKEN_TRANSFERS,data.tokenTransfers(),
            TokenTransferList.PROTOBUF);
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire-type ordinal, mirroring
                // ProtoConstants.get on parse; field 7 with wire type 2 gives 7<<3|2 = 58.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes follow the tag exactly as they were extracted during parsing.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final TokenAirdropTransactionBody data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
    // Each writer returns the number of bytes it wrote, and offset advances by that amount so the
    // next field follows directly.
    offset += ProtoArrayWriterTools.writeMessageList(output,offset,
        TokenAirdropTransactionBodySchema.TOKEN_TRANSFERS,data.tokenTransfers(),
        TokenTransferList.PROTOBUF);
        for(UnknownField uf:data.getUnknownFields()) {
            int tag = uf.field()<<3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset,tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the count of bytes written rather than the end offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TokenAirdropTransactionBody data) {
        // The size is taken from the record itself, not computed by this codec.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TokenAirdropTransactionBody getDefaultInstance() {        return TokenAirdropTransactionBody.DEFAULT;
    }
}
