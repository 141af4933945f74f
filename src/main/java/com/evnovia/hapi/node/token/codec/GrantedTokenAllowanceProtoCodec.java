package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.GrantedTokenAllowance;
import com.evnovia.hapi.node.token.schema.GrantedTokenAllowanceSchema;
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
 * ProtoCodec for the type GrantedTokenAllowance.
 * @see GrantedTokenAllowance for the POJO data record
 */
public final class GrantedTokenAllowanceProtoCodec extends Codec<GrantedTokenAllowance> {

    /** Used to track the initial size of the unknownFields list, so we allocate space for it */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final GrantedTokenAllowance parseImpl( //
            @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields,
            final int maxDepth, final int maxSize) throws ParseException {
        // check the depth to make sure we do not exceed the maximum call stack depth on deep structures
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Any exception in this block reaches the caller as a ParseException. One that already is
        // a ParseException is rethrown unchanged, and any other is wrapped.
        try {
            // the value to build the object with
            com.evnovia.hapi.node.base.TokenID temp_token_id = null;
            com.evnovia.hapi.node.base.AccountID temp_spender = null;
            // amount starts at 0, so a record whose amount never appears on the wire gets 0. An
            // absent message field stays null instead.
            long temp_amount = 0;

            List<UnknownField> $unknownFields = null;
            // Fields may arrive in any order and any number of times. A repeated amount replaces
            // the earlier value, and unknown fields accumulate.
            while (input.hasRemaining()) {

                int tag;
                try {
                    // Running out of bytes exactly where a tag would start is the normal end of
                    // the message, not an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // the upper bits of the tag hold the field number, the lowest three the wire type
                final int field = tag >>> 3;
                final FieldDefinition f = GrantedTokenAllowanceSchema.getField(field);

                // The switch matches the whole tag, not the field number. A known field sent with
                // another wire type therefore falls to the default branch and is rejected there.
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), 18 is field 2 with type 2, and
                // 24 is field 3 with type 0.
                switch (tag) {
                    case 10: { // token_id
                        if (strictMode && temp_token_id != null)
                            throw new ParseException("A non-repeated token_id encountered more than once");
                        int messageLength = input.readVarInt(false);
                        com.evnovia.hapi.node.base.TokenID value;
                        // A zero-length message becomes DEFAULT rather than null, so a present but
                        // empty token_id stays distinct from an absent one.
                        if (messageLength == 0) value = com.evnovia.hapi.node.base.TokenID.DEFAULT;
                        else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "token_id size " + messageLength + " is greater than max " + maxSize);
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {

                                // A declared length that runs past the current limit cannot be
                                // satisfied. For example, at position 40 with limit 45, a length
                                // of 10 fails here.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit keeps the nested parser from reading into
                                // the fields that follow.
                                input.limit(startPos + messageLength);
                                // Each nesting level uses one unit of maxDepth, and the check at
                                // the top rejects the parse once it drops below zero.
                                value = com.evnovia.hapi.node.base.TokenID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly messageLength bytes.
                                // Stopping short would leave the outer loop reading from inside
                                // the nested message.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The limit is restored in finally so the outer limit survives a
                                // failed nested parse as well.
                                input.limit(limitBefore);
                            }
                        }
                        temp_token_id = value;
                        break;
                    }
                    case 18: { // spender
                        if (strictMode && temp_spender != null)
                            throw new ParseException("A non-repeated spender encountered more than once");
                        int messageLength = input.readVarInt(false);
                        com.evnovia.hapi.node.base.AccountID value;
                        if (messageLength == 0) value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "spender size " + messageLength + " is greater than max " + maxSize);
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {

                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_spender = value;
                        break;
                    }
                    case 24: { // amount
                        final long value = ProtoParserTools.readInt64(input);
                        temp_amount = value;
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }

            // we have to sort unknown fields now, because we are using it to project to the object
            if ($unknownFields != null) {
                // The writers emit this list in stored order, so sorting here is what gives
                // ascending field order on output.
                Collections.sort($unknownFields);
                // This value is static and shared by every parse in this class. The next list
                // starts with a capacity equal to the largest count seen so far.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // $unknownFields is still null here when no unknown field was kept.
            return new GrantedTokenAllowance(temp_token_id, temp_spender, temp_amount, $unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that is not one of the known fields. We have to worry about unknown fields, any of which
     * there could be none, some or a lot!
     *
     * @param tag The tag that we read
     * @param field The field number (tag without the wiretype bits)
     * @param f The FieldDefinition for the given field
     * @param strictMode true, when in strict mode, false otherwise.
     * @param parseUnknownFields true, when unknown fields should be kept, false when they are skipped.
     * @param $unknownFields If we are parsing with preserving unknown fields, then this is a list of them,
     *                        otherwise it is null.
     * @param input The input to read from
     * @param maxSize The maximum allowed size of a field
     * @return the list of unknownFields (could be null)
     * @throws ParseException If parsing fails
     * @throws IOException If we cannot read the input stream.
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
        // The low three bits are the wire type. Field 0 is never valid, and only wire types 0 to 5
        // exist, so 6 and 7 are rejected before ProtoConstants.get is reached.
        final int wireType = tag & 7;
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);

        // an unknown field is either kept or skipped, depending on parseUnknownFields
        if (f == null) {
            // In strict mode, any field number the schema does not know fails the parse.
            if (strictMode) throw new UnknownFieldException(field);

            if (parseUnknownFields) {
                // The list is created lazily, so messages without unknown fields allocate nothing.
                if ($unknownFields == null)
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still has to move past the value; otherwise the next tag read would
                // land inside it.
                ProtoParserTools.skipField(
                        input,
                        ProtoConstants.get(wireType),
                        maxSize);
            }
        } else {
            // A non-null f means the schema knows this field number. Getting here means its tag
            // matched no case, so the wire type differs from the expected one.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Write the content to the supplied WritableStreamingData. All fields will be written
     * in field number order with unknown fields following known ones in ascending order by field number.
     *
     * @param data The object to write
     * @param out The {@link WritableSequentialData} to use for writing
     */
    @Override
    protected final void writeImpl(@NonNull GrantedTokenAllowance data, @NonNull WritableSequentialData out)
            throws IOException {
        // Fields are written in ascending field number: token_id, spender, amount, then unknown
        // fields.
        ProtoWriterTools.writeMessage(out, GrantedTokenAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, GrantedTokenAllowanceSchema.SPENDER, data.spender(), AccountID.PROTOBUF);
        ProtoWriterTools.writeLong(out, GrantedTokenAllowanceSchema.AMOUNT, data.amount(), true);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // This rebuilds the tag and relies on the wire type's ordinal equalling its wire
                // number. For example, field 7 with wire type 2 gives 7 << 3 | 2 = 58.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The bytes follow the tag exactly as stored, with nothing added.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the given object to a byte array. Note that all fields will always be written in
     * ascending field number order followed by unknown fields, also in ascending field number order.
     *
     * @param data The data item to write to bytes
     * @param output The byte array to write to
     * @param startOffset What offset to start writing to
     * @return The number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull GrantedTokenAllowance data, @NonNull byte[] output, int startOffset) {
        // Each writer returns the number of bytes it wrote, so offset always marks the next free
        // byte. output must have room for the whole record from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, GrantedTokenAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, GrantedTokenAllowanceSchema.SPENDER, data.spender(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, GrantedTokenAllowanceSchema.AMOUNT, data.amount(), true);

        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Measures the size of the given item in bytes.
     *
     * @param data The item to measure
     * @return The number of bytes required.
     */
    @Override
    public int measureRecord(GrantedTokenAllowance data) {
        // This size must match what both writeImpl methods produce.
        return data.protobufSize();
    }

    /**
     * Gets the default instance for this type
     *
     * @return the default instance.
     */
    @Override
    public GrantedTokenAllowance getDefaultInstance() {
        return GrantedTokenAllowance.DEFAULT;
    }
}
