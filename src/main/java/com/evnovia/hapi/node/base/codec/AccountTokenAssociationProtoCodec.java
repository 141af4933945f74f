/*
 * Converts AccountTokenAssociation between protobuf bytes and objects. parseImpl reads tags until
 * the input ends. Each of the two length-delimited sub-messages is parsed by AccountID.PROTOBUF or
 * TokenID.PROTOBUF after the input's limit is narrowed to that sub-message's length. Other tags go
 * to defaultCase, which rejects, keeps or skips them. The writers emit account_id, then token_id,
 * then stored unknown fields. The static initialSizeOfUnknownFieldsArray is shared across parses
 * and sizes new unknown-field lists.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.AccountTokenAssociation;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.schema.AccountTokenAssociationSchema;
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

public final class AccountTokenAssociationProtoCodec extends Codec<AccountTokenAssociation> {
    /**
     * Shared by every parse on this class and only ever raised, to the largest unknown-field count
     * seen so far; defaultCase uses it as the starting capacity of the list it creates.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final AccountTokenAssociation parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // The sub-message parses below pass maxDepth - 1, so nesting deeper than the limit ends
        // here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // A sub-message absent from the input leaves its field null, which is different from
            // the DEFAULT used for an empty one.
            AccountID accountId = null;
            TokenID tokenId = null;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;

                final FieldDefinition fieldDefinition = AccountTokenAssociationSchema.getField(field);
                // If we match a field that we didn't recognize in the schema, it will be null.
                // If that's the case, we will go to the default branch of the switch.
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2, a length-delimited sub-message.
                    case 10: { //account_id
                        // Strict mode rejects a repeated account_id; otherwise a later occurrence
                        // replaces the earlier one.
                        if (strictMode && accountId != null) throw new ParseException("A non-repeated account_id encountered more than once");

                        // The varint length prefix gives how many bytes belong to the sub-message.
                        final int messageLength = input.readVarInt(false);
                        // A zero length means an empty sub-message, so the default instance is
                        // used without calling the nested parser.
                        if (messageLength == 0) {
                            accountId = AccountID.DEFAULT;
                        } else {
                            // Rejects a declared length above maxSize before any limit is changed.
                            if (messageLength > maxSize) {
                                        throw new ParseException("account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            //This is a workaround to let the parser know that it shouldn't continue
                            // past the limit of the embedded object.
                            final long oldLimit = input.limit();
                            // For example, position 5 and length 12 give newLimit 17; if the
                            // current limit is 15, the sub-message claims bytes that are not
                            // there, and an underflow is thrown.
                            final long newLimit = input.position() + messageLength;
                            try {
                                if(newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at the end of the sub-message instead of reading on into
                                // the outer fields.
                                input.limit(newLimit);

                                accountId = AccountID.PROTOBUF.parse(input,strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly the declared length; if
                                // it stopped short, the length and the content disagree, and an
                                // overflow is thrown.
                                if(newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally lets the outer loop go on
                                // reading the fields that follow the sub-message.
                                input.limit(oldLimit);
                            }
                            }
                        break; // account_id
                    }
                    // Tag 18 is field 2 with wire type 2; it follows the same length, limit and
                    // check steps as account_id.
                    case 18: { //token_id
                        if (strictMode && tokenId != null) throw new ParseException("A non-repeated token_id encountered more than once");

                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            tokenId = TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                        throw new ParseException("token_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            //This is a workaround to let the parser know that it shouldn't continue
                            // past the limit of the embedded object.
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + messageLength;
                            try {
                                if(newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);

                                tokenId = TokenID.PROTOBUF.parse(input,strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                            }
                        break; // token_id
                    }
                    default:{
                       // Handles every tag not matched above, including known field numbers sent
                       // with an unexpected wire type.
                       unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            if(unknownFields!=null) {
                // Sorts the kept unknown fields by UnknownField's natural order and records the
                // count for sizing later lists.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray,unknownFields.size());
            }
            // unknownFields is null when none were kept.
            return new AccountTokenAssociation(accountId, tokenId, unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged, and any other exception, such as the
            // buffer underflow or overflow above, is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Rejects field 0 and wire types above 5. A field not in the schema fails in strict mode, and
     * is otherwise kept as raw bytes or skipped. A known field number that reached this point has
     * the wrong wire type and is rejected.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition fieldDefinition, boolean strictMode,  boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 0x7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDefinition == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        } else  {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final AccountTokenAssociation data, @NonNull final WritableSequentialData out) throws IOException {
        // account_id
        ProtoWriterTools.writeMessage(out, AccountTokenAssociationSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        // token_id
        ProtoWriterTools.writeMessage(out, AccountTokenAssociationSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                    // The tag is rebuilt from the field number and the wire type's ordinal, and
                    // the saved value bytes are written after it.
                    final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final AccountTokenAssociation data, @NonNull final byte[] output, int startOffset) {
        // Each writer returns the bytes it wrote, which advances offset; the return value is the
        // total written from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountTokenAssociationSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountTokenAssociationSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(AccountTokenAssociation data) {
        // Must agree with the bytes that writeImpl produces, because it is the record's own size
        // calculation.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AccountTokenAssociation getDefaultInstance() { return AccountTokenAssociation.DEFAULT; }

}
