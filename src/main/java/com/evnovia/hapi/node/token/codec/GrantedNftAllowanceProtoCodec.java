package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.GrantedNftAllowance;
import com.evnovia.hapi.node.token.schema.GrantedNftAllowanceSchema;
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
 * Protobuf codec for GrantedNftAllowance.
 */
public final class GrantedNftAllowanceProtoCodec extends Codec<GrantedNftAllowance> {
    /** The running size of $unknownFields. Is initialized for 1 element, but we will adaptively increase if we find records with more unknown fields */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final GrantedNftAllowance parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1. Nesting deeper than the starting budget
        // fails here before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            TokenID temp_token_id = null;
            AccountID temp_spender = null;
            // This stays null unless an unknown field is kept, so a record without unknown fields
            // allocates no list.
            List<UnknownField> $unknownFields = null;

            // Read all the fields in a loop
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally instead
                    // of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The field number is the tag without its low three wire-type bits. For example,
                // tag 18 gives field 2 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = GrantedNftAllowanceSchema.getField(field);

                // The switch is on the whole tag. A known field number with an unexpected wire
                // type falls to default, where it is rejected as a bad tag.
                switch (tag) {
                    // 10 = (1 << 3) | 2, which is field 1 with length-delimited wire type.
                    case 10: { // token_id: field 1, length-delimited
                        // Check if we already read a non-repeated field and are re-reading it.
                        if (strictMode) {
                            // An empty token_id is stored as DEFAULT, not null, so a repeat after
                            // it is still caught. In non-strict mode the last token_id wins.
                            if (temp_token_id != null)
                                throw new ParseException("A non-repeated token_id encountered more than once");
                        }
                        // Read the new value for the field
                        final int messageLength = input.readVarInt(false);
                        final TokenID value;
                        // A zero-length message still counts as present. It becomes DEFAULT, not
                        // null.
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else if (messageLength > maxSize) {
                            // The length is checked against maxSize before the input limit
                            // changes. So an oversized length fails without reading its bytes.
                            throw new ParseException("token_id size " + messageLength + " is greater than max " + maxSize);
                        } else {

                            // Remember the current limit of the input
                            final long limitBefore = input.limit();
                            final long startPos = input.position();

                            try {
                                // This sum is a long, so a large length cannot overflow int. A
                                // length past the enclosing limit means the input is truncated.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // Change the limit to match what was in the Message Length
                                input.limit(startPos + messageLength);

                                // Now parse the bytes from the stream
                                value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                // After parsing, make sure we have now located exactly in the right location for the next field
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(limitBefore);
                            }
                        }
                        temp_token_id = value;
                        break;
                    }
                    // 18 = (2 << 3) | 2, which is field 2 with length-delimited wire type.
                    case 18: { // spender: field 2, length-delimited
                        // Check if we already read a non-repeated field and are re-reading it.
                        if (strictMode) {
                            // The same duplicate rule applies as for token_id: an empty spender is
                            // DEFAULT and still counts as already read.
                            if (temp_spender != null)
                                throw new ParseException("A non-repeated spender encountered more than once");
                        }
                        // Read the new value for the field
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        if (messageLength == 0) {
                            // An empty spender message becomes DEFAULT, not null, so it is written
                            // again on encode.
                            value = AccountID.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("spender size " + messageLength + " is greater than max " + maxSize);
                        } else {

                            // Remember the current limit of the input
                            final long limitBefore = input.limit();
                            final long startPos = input.position();

                            try {
                                // The nested parse runs with the limit narrowed to this message.
                                // The finally block restores the outer limit even when the parse
                                // fails.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // Change the limit to match what was in the Message Length
                                input.limit(startPos + messageLength);

                                // Now parse the bytes from the stream
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                // After parsing, make sure we have now located exactly in the right location for the next field
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(limitBefore);
                            }
                        }
                        temp_spender = value;
                        break;
                    }
                    default:
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }
            if ($unknownFields != null) {
                // The list is sorted once here, and the writers then emit unknown fields in list
                // order.
                Collections.sort($unknownFields);
                // This static hint is shared by every parse and only grows. New lists start with
                // the largest count seen so far.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // All fields have been parsed, everything is good, so create the item
            return new GrantedNftAllowance(temp_token_id, temp_spender, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged so it is not wrapped twice. Everything else
            // is wrapped.
            if (anyException instanceof final ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    // Private method handling the code for default case for fields
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // The low three bits of the tag hold the wire type.
        final int wireType = tag & 7;
        // If this is a zero field, the stream is corrupt
        if (field == 0) {
            // Field number 0 never appears in valid protobuf.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Make sure the wire type is valid
        if (wireType > 5) {
                    // Wire types above 5 are undefined. This check comes before any
                    // ProtoConstants.get(wireType) lookup.
                    throw new IOException("Cannot understand wire_type of " + wireType);
                }

        // Skip or store the unknown field
        if (f == null) {

                // Handle strict mode
                if (strictMode)
                    throw new UnknownFieldException(field);

            // Handle parseUnknownFields=true: we store encountered unknown fields into a separate list.
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // extractField consumes the field's bytes, so the input advances past it just as
                // it would when skipping.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reaching here means f is non-null, so a known field number arrived with a wire type
            // the switch does not accept.
            throw new IOException( "Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final GrantedNftAllowance data, @NonNull final WritableSequentialData out) throws IOException {
        // tokenId: type=TOKEN_ID, nullable=true
        ProtoWriterTools.writeMessage(out, GrantedNftAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        // spender: type=ACCOUNT_ID, nullable=true
        ProtoWriterTools.writeMessage(out, GrantedNftAllowanceSchema.SPENDER, data.spender(), AccountID.PROTOBUF);

        // Write the unknown fields, in order
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type ordinal. For example,
                // field 3 with wire type 0 gives 24. The stored bytes then follow the tag.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final GrantedNftAllowance data, @NonNull final byte[] output, final int startOffset) {
        // Returns the count of bytes written, not the end offset. The output array must already be
        // large enough, for example as sized by measureRecord.
        int offset = startOffset;
        // tokenId: type=TOKEN_ID, nullable=true
        offset += ProtoArrayWriterTools.writeMessage(output, offset, GrantedNftAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        // spender: type=ACCOUNT_ID, nullable=true
        offset += ProtoArrayWriterTools.writeMessage(output, offset, GrantedNftAllowanceSchema.SPENDER, data.spender(), AccountID.PROTOBUF);

        // Write the unknown fields, in order
        for (UnknownField uf : data.getUnknownFields()) {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }

        // return the number of bytes written
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(GrantedNftAllowance data) {
        // The size comes from the record, so it must match what both writeImpl variants emit.
        return data.protobufSize();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public GrantedNftAllowance getDefaultInstance() { return GrantedNftAllowance.DEFAULT; }
}
