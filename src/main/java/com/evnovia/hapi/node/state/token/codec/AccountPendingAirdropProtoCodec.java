/*
 * Converts AccountPendingAirdrop records to and from protobuf wire bytes. parseImpl reads tags
 * until the input runs out. It sends tags 10, 18 and 26 to the nested PendingAirdropValue and
 * PendingAirdropId parsers, each inside a narrowed input limit. Every other tag goes to
 * defaultCase, which rejects it, keeps it or skips it. The two writeImpl methods emit the same
 * three message fields and then any retained unknown fields, one to a stream and one into a byte
 * array. A static capacity hint is shared by every parse.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.PendingAirdropValue;
import com.evnovia.hapi.node.state.token.AccountPendingAirdrop;
import com.evnovia.hapi.node.state.token.schema.AccountPendingAirdropSchema;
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
 * Codec for the {@link AccountPendingAirdrop} model object. Delegates to PBJ.
 */
@SuppressWarnings({"unused", "DeprecatedIsStillUsed"})
public final class AccountPendingAirdropProtoCodec extends Codec<AccountPendingAirdrop> {
    // Starting capacity for unknown-field lists. It is static, so all calls share it, and it only
    // grows: after each parse it is set to the largest unknown-field count seen so far.
    private static int initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final AccountPendingAirdrop parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested parse passes maxDepth - 1, so nesting deeper than the caller allowed stops
        // here with a ParseException instead of recursing further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Null means the field never appeared, and the constructor receives null for any
            // absent field; a present but empty field is stored as DEFAULT below.
            PendingAirdropValue pendingAirdropValue = null;
            PendingAirdropId previousAirdrop = null;
            PendingAirdropId nextAirdrop = null;
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // End of input while reading a tag ends the loop rather than failing, so the
                    // record is built from the fields already read.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                // Process the field by field number, only 3 fields are defined
                final int field = tag >>> 3;
                // The schema lookup runs for every tag, but only defaultCase uses it, to tell an
                // unknown field number from a known one sent with the wrong wire type.
                final FieldDefinition f = AccountPendingAirdropSchema.getField(field);
                // Switching on the whole tag matches field number and wire type together: 10 is 1
                // << 3 | 2, field 1 with wire type 2 (length-delimited). A known field with any
                // other wire type falls through to default.
                switch (tag) {
                    // Parses the value field (field 1, length-delimited)
                    case 10: {
                        // Only strict mode rejects a second occurrence; otherwise the later value
                        // replaces the earlier one.
                        if (strictMode && pendingAirdropValue != null) {
                            throw new ParseException("A non-repeated pending_airdrop_value encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        // A zero length has no bytes to parse, so the field becomes DEFAULT rather
                        // than staying null, which keeps it distinct from an absent field.
                        if (messageLength == 0) {
                            pendingAirdropValue = PendingAirdropValue.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("pending_airdrop_value size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that runs past the current limit: position 100,
                                // length 20 and limit 110 give 120 > 110, so underflow, which the
                                // outer catch turns into a ParseException.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser reads until no bytes remain, so narrowing the
                                // limit keeps it from reading into the following fields.
                                input.limit(startPos + messageLength);
                                pendingAirdropValue = PendingAirdropValue.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes; in
                                // the example above the position must be 120 when it returns.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop sees the full input again,
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    }
                    // Parses the previous airdrop id field (field 2, length-delimited)
                    case 18: {
                        // Same steps as field 1, with tag 18 = 2 << 3 | 2 and a PendingAirdropId
                        // body.
                        if (strictMode && previousAirdrop != null) {
                            throw new ParseException("A non-repeated previous_airdrop encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            previousAirdrop = PendingAirdropId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("previous_airdrop size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                previousAirdrop = PendingAirdropId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    }
                    // Parses the next airdrop id field (field 3, length-delimited)
                    case 26: {
                        // Tag 26 = 3 << 3 | 2; handled like field 2 with the same PendingAirdropId
                        // codec.
                        if (strictMode && nextAirdrop != null) {
                            throw new ParseException("A non-repeated next_airdrop encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            nextAirdrop = PendingAirdropId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("next_airdrop size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                nextAirdrop = PendingAirdropId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    }
                    default:
                        // defaultCase may create the list, so its return value must replace the
                        // local.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            if (unknownFields != null) {
                // Sorting puts retained unknown fields in their natural order before they are
                // stored, so both write methods emit them in that order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray  = unknownFields.size() > initialSizeOfUnknownFieldsArray ? unknownFields.size() : initialSizeOfUnknownFieldsArray;
            }

            return new AccountPendingAirdrop(pendingAirdropValue, previousAirdrop, nextAirdrop, unknownFields);
        }
        // Wrap the parsing of all fields into a central try/catch
        catch (Exception anyException) {
            // A ParseException from this parse or a nested one is rethrown unchanged. Any other
            // exception, such as a buffer underflow or an IOException from defaultCase, is
            // wrapped, so callers only ever see ParseException.
            throw (anyException instanceof ParseException parseException) ? parseException : new ParseException(anyException);
        }
    }

    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // The low three bits of the tag are the wire type and the rest is the field number; tag 58
        // gives wire type 2 and field 7.
        final var wireType = tag & 7;

        // Field number 0 is not a legal protobuf field, so such a tag means corrupt input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        // Wire types 6 and 7 are undefined in protobuf, so the field cannot be sized for
        // extracting or skipping.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        if (f == null) {
            // Unknown field
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }

                // The raw body is kept with its field number and wire type so the write methods
                // can emit it again unchanged.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still consumes the field's bytes, so the next tag read starts at the
                // right place.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // This is a known field, but it is for the wrong wire type
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /** Write a AccountPendingAirdrop object to the output */
    @Override
    protected final void writeImpl(@NonNull final AccountPendingAirdrop data, @NonNull final WritableSequentialData out) throws IOException {
        // write pendingAirdropValue field
        ProtoWriterTools.writeMessage(out, AccountPendingAirdropSchema.PENDING_AIRDROP_VALUE, data.pendingAirdropValue(), PendingAirdropValue.PROTOBUF);

        // write previous airdrop id field
        ProtoWriterTools.writeMessage(out, AccountPendingAirdropSchema.PREVIOUS_AIRDROP, data.previousAirdrop(), PendingAirdropId.PROTOBUF);

        // write next airdrop id field
        ProtoWriterTools.writeMessage(out, AccountPendingAirdropSchema.NEXT_AIRDROP, data.nextAirdrop(), PendingAirdropId.PROTOBUF);

        // Unknown fields follow the known ones, each written as a varint tag and then its stored
        // bytes; field 7 with wire-type ordinal 2 gives tag 58.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Write Tag. Field Number and wire type
                final var tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull AccountPendingAirdrop data, @NonNull byte[] output, int startOffset) {
        // Each helper returns the number of bytes it wrote, so offset moves past every field. The
        // method returns the total written, not the end offset: start 10 and end 24 return 14.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountPendingAirdropSchema.PENDING_AIRDROP_VALUE, data.pendingAirdropValue(), PendingAirdropValue.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountPendingAirdropSchema.PREVIOUS_AIRDROP, data.previousAirdrop(), PendingAirdropId.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountPendingAirdropSchema.NEXT_AIRDROP, data.nextAirdrop(), PendingAirdropId.PROTOBUF);

        for (UnknownField uf : data.getUnknownFields()) {
            final var tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        return offset - startOffset;
    }

    /**
     * Returns the protobuf-encoded size of the data.
     */
    @SuppressWarnings("DeprecatedIsStillUsed")
    @Override
    public int measureRecord(AccountPendingAirdrop data) {
        // The size comes from the record's own protobufSize rather than from a trial encoding.
        return data.protobufSize();
    }

    @Override
    public AccountPendingAirdrop getDefaultInstance() {
        return AccountPendingAirdrop.DEFAULT;
    }
}
