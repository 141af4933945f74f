package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.GrantedCryptoAllowance;
import com.evnovia.hapi.node.token.schema.GrantedCryptoAllowanceSchema;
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
 * Protobuf codec for GrantedCryptoAllowance.
 */
public final class GrantedCryptoAllowanceProtoCodec extends Codec<GrantedCryptoAllowance> {
    /** The running size of $unknownFields. Is initialized for 1 element, but we will adaptively increase if we find records with more unknown fields */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final GrantedCryptoAllowance parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1. Nesting deeper than the caller's budget
        // fails here before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            AccountID temp_spender = null;
            long temp_amount = 0;
            // This stays null unless an unknown field is kept. A record with no unknown fields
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
                // tag 10 gives field 1 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = GrantedCryptoAllowanceSchema.getField(field);

                // The switch is on the whole tag, not the field number. A known field that arrives
                // with an unexpected wire type falls to default, and there it is rejected as a bad
                // tag.
                switch (tag) {
                    // 10 = (1 << 3) | 2, which is field 1 with length-delimited wire type.
                    case 10: { // spender: field 1, length-delimited
                        // Check if we already read a non-repeated field and are re-reading it.
                        if (strictMode) {
                            // A spender of length 0 is stored as DEFAULT, not null, so a repeat
                            // after it is still caught. In non-strict mode the last spender wins.
                            if (temp_spender != null)
                                throw new ParseException("A non-repeated spender encountered more than once");
                        }
                        // Read the new value for the field
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        // An empty message still counts as present. It becomes DEFAULT, not null,
                        // so the field is still written when the record is encoded again.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("spender size " + messageLength + " is greater than max " + maxSize);
                        } else {

                            // Remember the current limit of the input
                            final long limitBefore = input.limit();
                            final long startPos = input.position();

                            try {
                                // This sum is computed as a long, so a large length cannot
                                // overflow int. A length running past the enclosing limit means
                                // the input is truncated.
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
                        // In non-strict mode a duplicate replaces the earlier spender outright;
                        // the two are not merged.
                        temp_spender = value;
                        break;
                    }
                    // 16 = (2 << 3) | 0, which is field 2 with varint wire type.
                    case 16: { // amount: field 2, varint
                        // Read the new value for the field
                        final long value = ProtoParserTools.readInt64(input);
                        // amount has no duplicate check, so the last value wins even in strict
                        // mode.
                        temp_amount = value;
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
                // This static hint only grows, to the largest count seen by any parse. Later lists
                // start with at least that capacity.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // All fields have been parsed, everything is good, so create the item
            return new GrantedCryptoAllowance(temp_spender, temp_amount, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is passed through unchanged so it is not wrapped twice. IO and
            // buffer exceptions are wrapped.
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
                    // Wire types above 5 are undefined. This check runs before any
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
                // extractField consumes the field's bytes, so the input moves past it exactly as
                // skipField would.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A non-null f with a tag the switch did not match means a known field number arrived
            // with the wrong wire type.
            throw new IOException( "Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final GrantedCryptoAllowance data, @NonNull final WritableSequentialData out) throws IOException {
        // spender: type=ACCOUNT_ID, nullable=true
        ProtoWriterTools.writeMessage(out, GrantedCryptoAllowanceSchema.SPENDER, data.spender(), AccountID.PROTOBUF);
        // amount: type=INT64, nullable=false
        ProtoWriterTools.writeLong(out, GrantedCryptoAllowanceSchema.AMOUNT, data.amount(), true);

        // Write the unknown fields, in order
        if (!data.getUnknownFields().isEmpty()) {
            // The tag is rebuilt from the field number and the wire type ordinal. For example,
            // field 5 with wire type 2 gives 42. The stored bytes follow the tag.
            data.getUnknownFields().forEach(uf -> {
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
    protected final int writeImpl(@NonNull final GrantedCryptoAllowance data, @NonNull final byte[] output, final int startOffset) {
        // Returns the count of bytes written, not the end offset. The caller must size output
        // beforehand, for example with measureRecord.
        int offset = startOffset;
        // spender: type=ACCOUNT_ID, nullable=true
        offset += ProtoArrayWriterTools.writeMessage(output, offset, GrantedCryptoAllowanceSchema.SPENDER, data.spender(), AccountID.PROTOBUF);
        // amount: type=INT64, nullable=false
        offset += ProtoArrayWriterTools.writeInt64(output, offset, GrantedCryptoAllowanceSchema.AMOUNT, data.amount(), true);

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
    public int measureRecord(GrantedCryptoAllowance data) {
        // The size comes from the record itself, so it must agree with what both writeImpl
        // variants produce.
        return data.protobufSize();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public GrantedCryptoAllowance getDefaultInstance() { return GrantedCryptoAllowance.DEFAULT; }
}
