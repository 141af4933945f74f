/*
 * Converts TransactionID records to and from protobuf wire bytes. A record has two nested
 * messages, a Timestamp and an AccountID, plus a boolean and a 32-bit integer. parseImpl reads
 * tags until the input ends, decodes each nested message inside a temporarily narrowed read limit
 * and reads the scalars directly. Any unmatched tag goes to defaultCase, which rejects, keeps or
 * skips it. The two writeImpl variants emit the four known fields and then replay kept unknown
 * fields, one to a stream and one into a byte array. A static capacity hint for the unknown-field
 * list is shared by every parse through this class.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.base.schema.TransactionIDSchema;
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
 * Codec for processing {@link TransactionID}
 */
public final class TransactionIDProtoCodec extends Codec<TransactionID> {
    /**
     * Initial capacity for a new unknown-field list; static, so it is shared by all parses and
     * grows to the largest unknown-field count seen.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final TransactionID parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so excessive nesting is refused here once
        // the count goes negative.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Timestamp temp_transactionValidStart = null;
            AccountID temp_accountID = null;
            boolean temp_scheduled = false;
            // Absent fields keep these defaults, so the record receives null for a nested message
            // that never appeared.
            int temp_nonce = 0;
            List<UnknownField> $unknownFields = null;
            // The loop ends when the input has no bytes left or when reading a tag hits end of
            // stream.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The tag splits into field and wire type; e.g. tag 24 gives field 3 (24 >>> 3)
                // and wire type 0 (24 & 7), a varint.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = TransactionIDSchema.getField(field);
                // Cases match whole tags, so a known field number with the wrong wire type drops
                // to the default branch.
                switch (tag) {
                    case 10 /* field 1, length delimited */: {
                        // Strict mode refuses a second transactionValidStart; otherwise the later
                        // one replaces the earlier.
                        if (strictMode && temp_transactionValidStart != null) {
                            throw new ParseException("A non-repeated transactionValidStart encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final Timestamp value;
                        // An empty sub-message gives Timestamp.DEFAULT rather than null, without
                        // calling the nested parser.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // The declared length is bounded by maxSize before any of the
                            // sub-message is read.
                            if (messageLength > maxSize) {
                                throw new ParseException("transactionValidStart size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit is refused, e.g.
                                // position 4 and length 8 against limit 10, since 12 exceeds 10.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parser inside its own
                                // bytes.
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we read the full number of bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally even if the nested parse
                                // throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_transactionValidStart = value;
                        break;
                    }
                    case 18 /* field 2, length delimited */: {
                        // The same duplicate rule, length checks and limit narrowing apply to
                        // accountID as to transactionValidStart above.
                        if (strictMode && temp_accountID != null) {
                            throw new ParseException("A non-repeated accountID encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "accountID size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we read the full number of bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_accountID = value;
                        break;
                    }
                    case 24 /* field 3, varint */: {
                        // Scalars have no duplicate check even in strict mode, so a repeated
                        // scheduled or nonce keeps the last value read.
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_scheduled = value;
                        break;
                    }
                    case 32 /* field 4, varint */: {
                        final int value = ProtoParserTools.readInt32(input);
                        temp_nonce = value;
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(
                                tag, field, fieldDef, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            // Kept unknown fields are put in their natural order, and their count may raise the
            // shared capacity hint.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TransactionID(
                    temp_transactionValidStart, temp_accountID, temp_scheduled, temp_nonce, $unknownFields);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag the switch did not match and returns the unknown-field list, created on the
     * first kept field and left null if none is kept.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition fieldDef,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low three bits carry the wire type; e.g. tag 33 gives field 4 with wire type 1,
        // which reaches here because only tag 32 matches nonce.
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf and marks corrupt input.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Wire types 6 and 7 are undefined and are refused before any payload is read.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // An unknown field number fails in strict mode, otherwise it is kept with its wire type
        // when parseUnknownFields is set, or skipped by wire type when not.
        if (fieldDef == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The schema knows this field number, so reaching here means it came with a wire type
            // the switch does not accept.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes fields 1 to 4 in field-number order, then appends the kept unknown fields.
     */
    @Override
    protected final void writeImpl(@NonNull final TransactionID data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write non-default value for field
        ProtoWriterTools.writeMessage(
                out,
                TransactionIDSchema.TRANSACTION_VALID_START,
                data.transactionValidStart(),
                Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionIDSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, TransactionIDSchema.SCHEDULED, data.scheduled(), true);
        ProtoWriterTools.writeInteger(out, TransactionIDSchema.NONCE, data.nonce(), true);
        // Write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the stored wire type's ordinal, and
                // the payload bytes kept by defaultCase follow it.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Offset advances by the byte count each writer returns, and the total written since
     * startOffset is returned.
     */
    @Override
    protected final int writeImpl(
            @NonNull final TransactionID data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Write non-default value for field
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TransactionIDSchema.TRANSACTION_VALID_START, data.transactionValidStart(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TransactionIDSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, TransactionIDSchema.SCHEDULED, data.scheduled(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, TransactionIDSchema.NONCE, data.nonce(), true);
        // Write unknown fields
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return (offset - startOffset);
    }

    @Override
    public int measureRecord(TransactionID data) {
        // Reports the encoded size as computed by the record's own protobufSize.
        return data.protobufSize();
    }

    @Override
    public TransactionID getDefaultInstance() {
        return TransactionID.DEFAULT;
    }
}
