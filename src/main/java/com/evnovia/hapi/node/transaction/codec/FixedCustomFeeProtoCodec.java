/*
 * Converts a FixedCustomFee to and from protobuf wire bytes. It holds an optional fixed_fee and an
 * optional fee_collector_account_id, both nested messages. parseImpl reads tags until the input
 * runs out. It sends fields 1 and 2 to the nested FixedFee and AccountID codecs inside a narrowed
 * read limit. It passes every other tag to defaultCase, which rejects the tag, skips it or keeps
 * it as an UnknownField. Both writeImpl variants write field 1, then field 2, then the kept
 * unknown fields. So a parse-and-write round trip keeps unrecognised fields.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.transaction.FixedCustomFee;
import com.evnovia.hapi.node.transaction.FixedFee;
import com.evnovia.hapi.node.transaction.schema.FixedCustomFeeSchema;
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

public final class FixedCustomFeeProtoCodec extends Codec<FixedCustomFee> {
    

    /**
     * Starting capacity for unknown-field lists. It is shared by every parse through this class
     * and only grows: it becomes the largest unknown-field count seen so far, so later lists with
     * that many entries do not need to resize.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final FixedCustomFee parseImpl(@NonNull final ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this check caps how deeply messages
        // can nest.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            FixedFee fixedFee = null;
            AccountID feeCollectorAccountId = null;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Reading an EOFException here means the stream ended cleanly between fields,
                    // so the loop stops instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break;
                }
                // A protobuf tag is (field << 3) | wireType, so shifting right by three drops the
                // wire type. For example, tag 0x12 gives field 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = FixedCustomFeeSchema.getField(field);
                // The switch matches the whole tag, not just the field, so only the expected wire
                // type (2, length-delimited) reaches a field case. Field 1 sent with wire type 0
                // (tag 0x08) falls to default, where it is rejected because its field definition
                // exists.
                switch (tag) {
                    case 0x0A: { // field 1 of type MESSAGE
                        // A field that appears twice only fails in strict mode. Otherwise the
                        // later occurrence replaces the earlier one.
                        if (strictMode && (fixedFee != null)) throw new ParseException("A non-repeated fixed_fee encountered more than once");
                        final int messageLength = input.readVarInt( false);
                        // A zero-length payload is an empty message, so it maps to the shared
                        // DEFAULT instance without calling the nested parser.
                        if (messageLength == 0) {
                            fixedFee = FixedFee.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("fixed_fee size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit. If
                                // position is 10, the limit is 20 and the length is 15, then 25 >
                                // 20 and the read fails before any nested byte is consumed.
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit keeps the nested parser from reading past
                                // its own bytes into this message's later fields.
                                input.limit(startPos + messageLength);
                                fixedFee = FixedFee.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // the nested message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored in finally, even when the nested
                                // parse throws, so the outer loop sees the full remaining input.
                                input.limit(limitBefore);
                            }
                        }
                    } break;

                    case 0x12: { // field 2 of type MESSAGE
                        // Same bounded nested-parse pattern as field 1, applied to the AccountID
                        // codec.
                        if (strictMode && (feeCollectorAccountId != null)) throw new ParseException("A non-repeated fee_collector_account_id encountered more than once");
                        final int messageLength = input.readVarInt( false);
                        if (messageLength == 0) {
                            feeCollectorAccountId = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("fee_collector_account_id size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                feeCollectorAccountId = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // the nested message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    } break;

                    default: { //  handling unknown field
                        // defaultCase may create the list on first use, so its return value is
                        // stored back.
                        unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }

            if (unknownFields != null) {
                // Unknown fields are sorted into a fixed order, using UnknownField's natural
                // ordering, before they are stored.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // Fields that were absent stay null, and unknownFields stays null when nothing was
            // kept.
            return new FixedCustomFee (
                fixedFee,
                feeCollectorAccountId,
                unknownFields
            );
        } catch (final Exception anyException) {
            // A ParseException is rethrown as is. Any other failure, such as an IOException or a
            // buffer exception, is wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every tag the switch did not match. It returns the possibly newly created
     * unknown-field list.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition fieldDefinition, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = (tag & 7);
        // Field number 0 is not valid in protobuf, so a tag below 8 is malformed.
        if (field==0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Only wire types 0 through 5 exist. tag & 7 can also yield 6 or 7, and those are
        // rejected.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (fieldDefinition == null) { // unknown field
            // In strict mode, an unrecognised field number fails the parse.
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                // When unknown fields are being kept, the raw field bytes are extracted and stored
                // with their field number and wire type so they can be written back later.
                // Otherwise the bytes are skipped, so the read position still moves past them.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),  ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        } else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        return unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final FixedCustomFee data, @NonNull final WritableSequentialData out) throws IOException {
        // The order here, field 1 then field 2, fixes the byte layout of the output.
        ProtoWriterTools.writeMessage(out, FixedCustomFeeSchema.FIXED_FEE, data.fixedFee(), FixedFee.PROTOBUF);
        ProtoWriterTools.writeMessage(out, FixedCustomFeeSchema.FEE_COLLECTOR_ACCOUNT_ID, data.feeCollectorAccountId(), AccountID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
            // The tag is rebuilt from the wire type's ordinal. For field 5 with wire type 2 this
            // gives (5 << 3) | 2 = 42.
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
        });
    }

    @SuppressWarnings("DataFlowIssue")
    @Override
    protected final int writeImpl(@NonNull final FixedCustomFee data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Each helper returns how many bytes it wrote, which moves offset forward for the next
        // write.
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FixedCustomFeeSchema.FIXED_FEE, data.fixedFee(), FixedFee.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FixedCustomFeeSchema.FEE_COLLECTOR_ACCOUNT_ID, data.feeCollectorAccountId(), AccountID.PROTOBUF);
        for (final var uf: data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the number of bytes written from startOffset, not the final offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(FixedCustomFee data) {
        // The size comes from the record itself rather than from running an encoding pass.
        return data.protobufSize();
    }

    @Override
    public FixedCustomFee getDefaultInstance() { return FixedCustomFee.DEFAULT; }
}
