/*
 * Converts ProxyStaker records to and from the protobuf binary encoding. accountID is read as a
 * nested message on tag 10 (field 1, length-delimited), and amount as a varint on tag 16 (field
 * 2). parseImpl loops over tags until the input ends, sending unmatched tags to defaultCase. Both
 * writeImpl overloads emit accountID, then amount, then any kept unknown fields; the static
 * initialSizeOfUnknownFieldsArray is shared by every parse and only grows.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.ProxyStaker;
import com.evnovia.hapi.node.token.schema.ProxyStakerSchema;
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
 * Defines the ProxyStakerProtoCodec for parsing & writing the protobuf
 * binary encoding.
 */
public final class ProxyStakerProtoCodec extends Codec<ProxyStaker> {
    /**
     * Starts with 1 but expands as needed.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Builds a ProxyStaker from the remaining input, with maxDepth and maxSize bounding nesting
     * and field length. Failures that are not already a ParseException are wrapped into one.
     */
    @NonNull
    @Override
    protected final ProxyStaker parseImpl(@NonNull ReadableSequentialData input,
                        final boolean strictMode,
                        final boolean parseUnknownFields,
                        final int maxDepth,
                        final int maxSize) throws ParseException {
        // The nested accountID parse receives maxDepth - 1, so depth 0 still parses and -1 is
        // rejected.
        if(maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            AccountID accountID = null;
            long amount = 0L;
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input exactly at a tag boundary ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }

                // Parse this field
                final int field = tag >>> TAG_FIELD_OFFSET;
                final FieldDefinition f = ProxyStakerSchema.getField(field);

                // Matching on the full tag means a known field sent with a different wire type,
                // such as accountID as varint tag 8, reaches default and fails there.
                switch(tag) {
                    case 10 : { // accountID
                        // Only strict mode rejects a second accountID; otherwise the later value
                        // replaces the earlier one.
                        if (strictMode && accountID != null) throw new ParseException("A non-repeated accountID encountered more than once");
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        // An empty embedded message becomes AccountID.DEFAULT, while an absent
                        // field leaves accountID null.
                        if ( messageLength == 0 ) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("accountID size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Checks that the declared length fits before narrowing the limit.
                                // For example, position 5, length 10 and limit 12 gives 15 > 12,
                                // which throws.
                                if (startPos + messageLength > oldLimit)
                                    throw new BufferUnderflowException();
                                // The narrowed limit stops the nested parser at the end of the
                                // embedded bytes.
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize); // depth is decremented so we track it across nested messages

                                // The nested parse must end exactly at startPos + messageLength;
                                // otherwise it fails.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs in finally so the original limit comes back on both success
                                // and failure.
                                input.limit(oldLimit);
                            }
                        }
                        accountID = value;
                    }
                    break;
                    case 16 : { // amount
                        // A repeated amount is not rejected even in strict mode; the last value
                        // read wins.
                        final long value = ProtoParserTools.readInt64(input);
                        amount = value;
                    }
                    break;
                    default: {
                            // defaultCase may create the unknown-field list on first use, so its
                            // return value replaces the variable.
                            unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }

            // Kept unknown fields are sorted by field number, and the shared starting capacity
            // grows to the largest count seen.
            if (unknownFields != null) {
                // sort unknown fields by field number
                Collections.sort(unknownFields);
                // expand initial size of unknown fields array for a reduced amount of allocations for other objects
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new ProxyStaker(accountID, amount, unknownFields);
        } catch (Exception anyException) {
            // Passes a ParseException through unchanged so it is not wrapped twice.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Validates an unmatched tag. A zero field number, wire type 6 or 7, or a known field with the
     * wrong wire type throw IOException. Otherwise the unknown field is rejected in strict mode,
     * kept when parseUnknownFields is set, or skipped.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & TAG_WIRE_TYPE_MASK;

        // if you ever see an invalid field number this could be due to a bad tag.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 exist in protobuf.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // The field is known, so the wire type must be wrong.
        if (f != null) {
            // The schema knows this field number, so reaching here means its wire type did not
            // match.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["+wireType+"]");
        }

        // The field is unknown: fail in strict mode, otherwise keep or skip it.
        if (strictMode) {
            throw new UnknownFieldException(field);
        } else if (parseUnknownFields) {
            // Allocated only when the first unknown field is kept, with the shared hint as its
            // capacity.
            if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
            unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            return unknownFields;
        } else {
            // Skipping consumes the field's bytes so the loop resumes at the next tag.
            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        }
        return unknownFields;
    }

    /**
     * Writes accountID as field 1 and amount as field 2, then re-emits kept unknown fields with
     * tags rebuilt from field number and wire-type ordinal.
     */
    @Override
    protected final void writeImpl(@NonNull final ProxyStaker data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, ProxyStakerSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeLong(out, ProxyStakerSchema.AMOUNT, data.amount(), true);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // calculate the correct tag for each unknown field: field number + wire type
                final int tag = (uf.field() << TAG_FIELD_OFFSET) | uf.wireType().ordinal();
                // The tag is written as an unsigned varint and is followed by the stored raw
                // bytes.
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });

        }
    }

    /**
     * The byte-array form writes from startOffset; output must have room for the bytes that
     * measureRecord reports.
     */
    @Override
    protected final int writeImpl(@NonNull ProxyStaker data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;

        offset += ProtoArrayWriterTools.writeMessage(output, offset, ProxyStakerSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ProxyStakerSchema.AMOUNT, data.amount(), true);

        for (final UnknownField uf : data.getUnknownFields()) {
            // calculate the correct tag for each unknown field: field number + wire type
            final int tag = (uf.field() << TAG_FIELD_OFFSET) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the byte count written, computed as the final offset minus startOffset.
        return offset - startOffset;
    }

    /**
     * Uses the record's protobufSize, so callers can size a byte array before the array writeImpl.
     */
    @Override
    public int measureRecord(@NonNull ProxyStaker data) {
        return data.protobufSize();
    }

    @Override
    public ProxyStaker getDefaultInstance() { return ProxyStaker.DEFAULT; }

    /**
     * Mask for the wire type in the low three bits of a tag.
     */
    private static final int TAG_WIRE_TYPE_MASK = 0x07;

    /**
     * Shift that separates the field number from the wire type in a tag.
     */
    private static final int TAG_FIELD_OFFSET = 3;
}
