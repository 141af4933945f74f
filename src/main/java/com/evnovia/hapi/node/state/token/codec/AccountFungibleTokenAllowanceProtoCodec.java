package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.AccountFungibleTokenAllowance;
import com.evnovia.hapi.node.state.token.schema.AccountFungibleTokenAllowanceSchema;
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
 * Protobuf codec for {@link AccountFungibleTokenAllowance} record
 */
public final class AccountFungibleTokenAllowanceProtoCodec extends Codec<AccountFungibleTokenAllowance> {

    /**
     * Reads fields until the input runs out. Absent fields stay null or 0. A repeated field
     * replaces the earlier value unless strict rejects it.
     */
    @NonNull
    @Override
    protected final AccountFungibleTokenAllowance parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strict,
            final boolean parseUnknownFields,
            final int depth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with depth - 1, which bounds recursion on deeply nested
        // input.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // declare all the fields that will be read
            TokenID temp_token_id = null;
            AccountID temp_spender_id = null;
            long temp_amount = 0;
            // create list for lazy created PBJ Unknown Fields
            List<UnknownField> $unknownFields = null;
            // declare variables for use when working with fields
            int field,tag,messageLength;
            FieldDefinition f;
            // loop and read till end of buffer
            while(input.hasRemaining()) {
                try {
                    // read field tag and break out if we are at end of buffer
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // we have reached end of buffer, this is not an error, just break out of the loop
                    break;
                }
                // extract the field part of the tag
                field = tag >>> 3;
                // fetch the field definition
                f = AccountFungibleTokenAllowanceSchema.getField(field);
                // Tags are (field << 3) | wireType. Tag 10 is field 1 length-delimited, 18 is
                // field 2 length-delimited and 24 is field 3 varint. Any other tag goes to
                // defaultCase, including a known field sent with the wrong wire type.
                switch(tag) {
                    // token_id, field 1
                    case 10 -> {
                        // check field is non-repeated
                        if (strict && temp_token_id != null)
                            throw new ParseException("A non-repeated token_id encountered more than once");
                        // read length of sub message
                        messageLength = input.readVarInt(false);
                        // based on sub message length read either default value or parse
                        TokenID value;
                        // An empty sub-message yields DEFAULT rather than null, so the field still
                        // reads as present.
                        if (messageLength == 0) {
                            // Read length was zero so using default value
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException("token_id size " + messageLength + " is greater than max " + maxSize);
                            // record old limit and start position
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // check that buffer has enough data to read
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                // The narrowed limit keeps the nested parser out of the bytes of
                                // the following fields, and finally restores it even when parsing
                                // throws. The position check afterwards rejects a nested parse
                                // that did not consume exactly messageLength bytes.
                                input.limit(startPos + messageLength);
                                // call parse for sub message
                                value = TokenID.PROTOBUF.parse(input, strict, parseUnknownFields, depth-1, maxSize);
                                // check that we are at the expected position
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // reset limit back to old value
                                input.limit(oldLimit);
                            }
                        }
                        temp_token_id = value;
                    }
                    // spender_id, field 2
                    case 18 -> {
                        // check field is non-repeated
                        if (strict && temp_spender_id != null)
                            throw new ParseException("A non-repeated spender_id encountered more than once");
                        // read length of sub message
                        messageLength = input.readVarInt(false);
                        // based on sub message length read either default value or parse
                        AccountID value;
                        // Same bounded sub-message read as token_id above. Change both blocks
                        // together.
                        if (messageLength == 0) {
                            // Read length was zero so using default value
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException("spender_id size " + messageLength + " is greater than max " + maxSize);
                            // record old limit and start position
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // check that buffer has enough data to read
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                // The limit must come back in finally. Otherwise a failed
                                // spender_id parse would leave later reads capped at this
                                // sub-message's end.
                                input.limit(startPos + messageLength);
                                // call parse for sub message
                                value = AccountID.PROTOBUF.parse(input, strict, parseUnknownFields, depth-1, maxSize);
                                // check that we are at the expected position
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // reset limit back to old value
                                input.limit(oldLimit);
                            }
                        }
                        temp_spender_id = value;
                    }
                    // amount, field 3
                    case 24 -> temp_amount = ProtoParserTools.readInt64(input);
                    // catch all field for handling unknown or "default case"
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strict, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            // construct parsed object and return it
            if ($unknownFields != null) {
                // Sorted so both writers emit unknown fields in a stable order after the known
                // ones.
                Collections.sort($unknownFields);
                // This shared sizing hint only grows, to the largest unknown-field count seen by
                // any parse.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new AccountFungibleTokenAllowance(temp_token_id, temp_spender_id, temp_amount,
                $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged so it is not wrapped twice. Anything else
            // is wrapped, such as a buffer underflow or an IOException from defaultCase.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles tags that have no case. The list is created on first use, so the caller must keep
     * the returned reference.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strict,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            @NonNull final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // get wire type from the tag
        final int wireType = tag & 7;

        // field zero is not allowed
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // wire types 6 and 7 are invalid
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // check if this is an unknown field, and if so store for round tripping
        if (f == null) {
            if (strict) throw new UnknownFieldException(field);
            // Unknown fields are kept only with parseUnknownFields. Otherwise they are skipped and are
            // absent when the record is written again.
            if (parseUnknownFields) {
                // we need to store unknown fields
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // store the unknown field
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input,
                        ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still consumes the field's bytes, so the next tag is read from the
                // right position.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // known field with a tag that has no case
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }


    @Override
    protected final void writeImpl(@NonNull final AccountFungibleTokenAllowance data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields go first in field-number order, then the stored unknown fields.
        ProtoWriterTools.writeMessage(out, AccountFungibleTokenAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, AccountFungibleTokenAllowanceSchema.SPENDER_ID, data.spenderId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeLong(out, AccountFungibleTokenAllowanceSchema.AMOUNT, data.amount(), true);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the stored parts. For example, field 5 with wire type 2
                // gives (5 << 3) | 2 = 42.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes from startOffset and returns the number of bytes written, not the end offset.
     */
    @Override
    protected final int writeImpl(@NonNull final AccountFungibleTokenAllowance data, @NonNull final byte[] output,
            final int startOffset) {
        int offset = startOffset;

        // Keep the field order in step with the stream writer above.
        offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountFungibleTokenAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountFungibleTokenAllowanceSchema.SPENDER_ID, data.spenderId(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountFungibleTokenAllowanceSchema.AMOUNT, data.amount(), true);

        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        return offset - startOffset;
    }

    /*==================================================================================================================
   OPERATIONAL METHODS
   ----------------------------------------------------------------------------------------------------------------*/

    @Override
    public int measureRecord(AccountFungibleTokenAllowance accountFungibleTokenAllowance) {
        return accountFungibleTokenAllowance.protobufSize();
    }

    @Override
    public AccountFungibleTokenAllowance getDefaultInstance() {
        return AccountFungibleTokenAllowance.DEFAULT;
    }

    /**
     * Starting capacity for unknown-field lists. It is raised in parseImpl and never lowered.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
}
