/*
 * Encodes and decodes ScheduleCreateTransactionBody in protobuf wire format, reading from a
 * sequential input and writing either to a sequential output or straight into a byte array.
 * parseImpl loops over tags and dispatches known ones on the full tag value. It parses each nested
 * message inside a temporarily narrowed input limit and hands anything else to defaultCase, which
 * rejects it, skips it or keeps it as an UnknownField. Both write paths emit the six known fields
 * in field-number order and then append any stored unknown fields. A static capacity hint is
 * shared by every parse on this class.
 */
package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleCreateTransactionBody;
import com.evnovia.hapi.node.scheduled.schema.ScheduleCreateTransactionBodySchema;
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
 * Codec that defines methods for reading/writing the ScheduleCreateTransactionBody object to/from protobuf format and
 * bytes.
 */
public final class ScheduleCreateTransactionBodyProtoCodec extends Codec<ScheduleCreateTransactionBody> {
    /** Initial capacity of the unknown fields list, grown to the largest count seen so far */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ScheduleCreateTransactionBody parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this check stops the recursion once
        // nesting goes deeper than the starting maxDepth.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // The locals start at protobuf defaults, so fields missing from the input come out as
            // null messages, an empty memo and false.
            SchedulableTransactionBody scheduledTransactionBody = null;
            String memo = "";
            Key adminKey = null;
            AccountID payerAccountID = null;
            Timestamp expirationTime = null;
            boolean waitForExpiry = false;
            // Stays null until defaultCase keeps a field, so the constructor receives null when no
            // unknown field was kept.
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag ends the loop normally, and the input is
                    // treated as fully consumed.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest are the field number.
                // For example, tag 10 is field 1 with wire type 2 (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition f = ScheduleCreateTransactionBodySchema.getField(field);
                // The switch uses the whole tag rather than the field number, so a known field
                // matches only when it also carries its expected wire type. A mismatch falls to
                // the default branch.
                switch(tag) {
	 	            case 10-> {
                        // In strict mode a second occurrence of this non-repeated message is
                        // rejected. Otherwise the later value replaces the earlier one.
                        if (strictMode && scheduledTransactionBody != null) throw new ParseException("A non-repeated scheduledTransactionBody encountered more than once");
                        // Read and parse a LENGTH_DELIMITED
                        final var len = input.readVarInt(false);
                        // A zero length stands for an empty message and yields the type's DEFAULT
                        // without calling the nested parser.
                        if (len == 0) {
                            scheduledTransactionBody = SchedulableTransactionBody.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("scheduledTransactionBody size" + " " + len + " is greater than max " + maxSize);
                            }
                            // Get the subset of the data for the protobuf codec to read from.
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                // A length that runs past the current limit throws
                                // BufferUnderflowException, which the outer catch wraps in a
                                // ParseException.
                                if ((pos+len) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos+len);
                                final var item = SchedulableTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly len bytes. Stopping short
                                // would leave the stream misaligned for the next tag, so it is
                                // rejected.
                                if ((pos+len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                                scheduledTransactionBody = item;
                            } finally {
                                // Restoring the old limit in finally lets the outer loop see the
                                // rest of the input after success. After a failure it leaves the
                                // input's limit as it was.
                                input.limit(oldLimit);
                            }
                        }
                    }
	 	            case 18-> {
                        // Tag 18 is field 2 with wire type 2. The string is read under the maxSize
                        // bound, and a repeated memo is overwritten with no duplicate check.
                        memo = ProtoParserTools.readString(input, maxSize);
                    }
	 	            case 26-> {
                        // Tag 26 is field 3, length-delimited, and is handled the same way as
                        // scheduledTransactionBody above.
                        if (strictMode && adminKey != null) throw new ParseException("A non-repeated adminKey encountered more than once");
                        // Read and parse a LENGTH_DELIMITED
                        final var len = input.readVarInt(false);
                        if (len == 0) {
                            adminKey = Key.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("adminKey size" + " " + len + " is greater than max " + maxSize);
                            }
                            // Get the subset of the data for the protobuf codec to read from.
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                if ((pos+len) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos+len);
                                final var item = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((pos+len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                                adminKey = item;
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
	 	            case 34-> {
                        // Tag 34 is field 4, length-delimited, and is handled the same way.
                        if (strictMode && payerAccountID != null) throw new ParseException("A non-repeated payerAccountID encountered more than once");
                        // Read and parse a LENGTH_DELIMITED
                        final var len = input.readVarInt(false);
                        if (len == 0) {
                            payerAccountID = AccountID.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("payerAccountID size" + " " + len + " is greater than max " + maxSize);
                            }
                            // Get the subset of the data for the protobuf codec to read from.
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                if ((pos+len) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos+len);
                                final var item = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((pos+len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                                payerAccountID = item;
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
	 	            case 42-> {
                        // Tag 42 is field 5, length-delimited, and is handled the same way.
                        if (strictMode && expirationTime != null) throw new ParseException("A non-repeated expiration_time encountered more than once");
                        // Read and parse a LENGTH_DELIMITED
                        final var len = input.readVarInt(false);
                        if (len == 0) {
                            expirationTime = Timestamp.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("expiration_time size" + " " + len + " is greater than max " + maxSize);
                            }
                            // Get the subset of the data for the protobuf codec to read from.
                            final var oldLimit = input.limit();
                            final var pos = input.position();
                            try {
                                if ((pos+len) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos+len);
                                final var item = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((pos+len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                                expirationTime = item;
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
	 	            case 104-> {
                        // Tag 104 is field 13 with wire type 0 (13 << 3 = 104), read as a varint
                        // boolean. A repeat overwrites the earlier value.
                        waitForExpiry = ProtoParserTools.readBool(input);
                    }
                    // defaultCase returns the list, which may have been newly created, so this
                    // reassignment keeps it for later iterations.
                    default -> unknownFields = defaultCase(tag,field,f,strictMode,parseUnknownFields,unknownFields,input,maxSize);
                }
            }
            if (unknownFields != null) {
                // Sort unknown fields so they are written in field index order.
                Collections.sort(unknownFields);
                // The shared capacity hint only grows, to the largest unknown-field count any
                // parse has seen so far, so later lists start large enough.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // Build the final object
            return new ScheduleCreateTransactionBody(
                    scheduledTransactionBody,
                    memo,
                    adminKey,
                    payerAccountID,
                    expirationTime,
                    waitForExpiry,
                    unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Any other exception, including the buffer
            // and IO exceptions thrown above, becomes the cause of a new ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    /** private method to handle parsing of unknownFields in parse method */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // Reaching here means the tag matched no known case. Field number 0, or wire type 6 or 7,
        // is malformed and rejected.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no such field number. Strict mode fails;
        // otherwise the field is kept as raw bytes or skipped, and both paths are bounded by
        // maxSize.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        // The list is created lazily, with its initial capacity taken from the
                        // shared hint.
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // This branch covers a field the schema knows but with a wire type that no case
            // accepted, such as field 1 sent as a varint (tag 8). It is treated as corrupt
            // encoding.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final ScheduleCreateTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // Write the fields
        ProtoWriterTools.writeMessage(out, ScheduleCreateTransactionBodySchema.SCHEDULED_TRANSACTION_BODY, data.scheduledTransactionBody(), SchedulableTransactionBody.PROTOBUF);
        // Known fields go out in ascending field-number order, before any unknown fields.
        ProtoWriterTools.writeString(out, ScheduleCreateTransactionBodySchema.MEMO, data.memo(),true);
        ProtoWriterTools.writeMessage(out, ScheduleCreateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ScheduleCreateTransactionBodySchema.PAYER_ACCOUNT_ID, data.payerAccountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ScheduleCreateTransactionBodySchema.EXPIRATION_TIME, data.expirationTime(),  Timestamp.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, ScheduleCreateTransactionBodySchema.WAIT_FOR_EXPIRY, data.waitForExpiry(),true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 plus the wire type's ordinal, so this relies on
                // the ordinal equalling the protobuf wire-type number. For example, field 20 with
                // wire type 2 gives 162. The stored bytes follow the tag unchanged.
                var tag = (uf.field()<<3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final ScheduleCreateTransactionBody data,  @NonNull final byte[] output,  final int startOffset) {
        // Writes the same fields as the stream version into output, starting at startOffset. Each
        // helper returns the number of bytes it wrote, which advances offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ScheduleCreateTransactionBodySchema.SCHEDULED_TRANSACTION_BODY, data.scheduledTransactionBody(), SchedulableTransactionBody.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(output, offset, ScheduleCreateTransactionBodySchema.MEMO, data.memo(),true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ScheduleCreateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ScheduleCreateTransactionBodySchema.PAYER_ACCOUNT_ID, data.payerAccountID(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ScheduleCreateTransactionBodySchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, ScheduleCreateTransactionBodySchema.WAIT_FOR_EXPIRY, data.waitForExpiry(),true);
        for (UnknownField uf: data.getUnknownFields()) {
            var tag = (uf.field()<<3) | uf.wireType().ordinal();
            // Unknown fields follow the known ones, with the tag rebuilt the same way as in the
            // stream version.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the final offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ScheduleCreateTransactionBody data) {
        // The size comes from the record's own protobufSize computation rather than from a trial
        // encoding.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ScheduleCreateTransactionBody getDefaultInstance() { return ScheduleCreateTransactionBody.DEFAULT; }
}
