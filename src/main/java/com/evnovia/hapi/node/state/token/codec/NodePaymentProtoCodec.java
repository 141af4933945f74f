/*
 * Converts a NodePayment record, an embedded AccountID message plus a fees count, to and from
 * protobuf wire bytes. parseImpl reads tags until the input ends. For the account it reads a
 * length prefix, narrows the input's limit to that length, lets AccountID.PROTOBUF parse inside
 * it, checks that exactly that many bytes were used, and restores the limit. defaultCase handles
 * the remaining tags: it rejects malformed ones, throws on unknown fields in strict mode, and
 * otherwise keeps or skips them. The writeImpl overloads write the account, the fees and any kept
 * unknown fields to a stream or a byte array.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.state.token.NodePayment;
import com.evnovia.hapi.node.state.token.schema.NodePaymentSchema;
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
 * Defines a codec for parsing and writing bytes to a {@link NodePayment}.
 */
public final class NodePaymentProtoCodec extends Codec<NodePayment> {
    /**
     * Unknown fields always stored in NodePayment data item, we adjust size of the array up
     * whenever we encounter a larger number of unknown fields than previously encountered
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final NodePayment parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth falls by one for each nested message, so the embedded account is parsed with
        // maxDepth - 1 and fails here once the depth goes negative.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays null when the account field is absent, which differs from an account sent with
            // zero length.
            com.evnovia.hapi.node.base.AccountID temp_node_account_id = null;
            long temp_fees = 0;
            // Created only when an unknown field is kept.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // readVarInt throws EOFException if it is ran at the end of the input buffer
                    tag = input.readVarInt(false);
                } catch (final EOFException unused) {
                    // Running out of bytes at a tag position ends the message normally.
                    break;
                }
                // Shifting off the three wire-type bits gives the field number; tag 10 becomes
                // field 1.
                final int field = tag >>> 3;
                final FieldDefinition f = NodePaymentSchema.getField(field);
                // Tag 10 is field 1 with wire type 2, which is length-delimited. Matching whole
                // tags sends a known field with any other wire type to default, where it is
                // rejected.
                switch (tag) {
                    case 10 /*NODE_ACCOUNT_ID - 1*/: {
                        // Only strict mode rejects a repeated account; otherwise the last
                        // occurrence replaces earlier ones.
                        if (strictMode && temp_node_account_id != null)
                            throw new ParseException("A non-repeated node_account_id encountered more than once");
                        // An embedded message starts with its byte length as a varint.
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.AccountID value;
                        // A zero-length account becomes AccountID.DEFAULT rather than null, so its
                        // presence is kept.
                        if (messageLength == 0)
                            value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        else {
                            // Stops an oversized declared length before the limit is changed or
                            // any data is read.
                            if (messageLength > maxSize) throw new ParseException("node_account_id size " + messageLength + " is greater than max "+ maxSize);
                            // update limit on input to messageLength
                            final long curLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // The embedded message may not extend past the current limit; with
                                // a limit of 30, a start of 28 and a length of 5, this throws.
                                if (startPos + messageLength > curLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's loop stop at the
                                // end of the embedded message instead of reading into the fields
                                // after it.
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly messageLength bytes; with
                                // a start of 20 and a length of 5, the position must end at 25.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // restore limit
                                input.limit(curLimit);
                            }
                        }
                        // Replaces any earlier account.
                        temp_node_account_id = value;
                        break;
                    }
                    case 16 /*FEES - 2*/: {
                        // A repeated fees field overwrites the earlier value.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_fees = value;
                        break;
                    }
                    default: {
                        // The returned list must be reassigned because defaultCase may create it.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // Kept unknown fields are sorted by UnknownField's own ordering, and the static size
            // hint only ever grows to the largest count seen.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new NodePayment(
                temp_node_account_id,temp_fees,
                    $unknownFields);
        } catch (Exception anyException) {
            // Any exception that is not a ParseException, including the buffer exceptions above,
            // is wrapped so that callers only see ParseException.
            if (anyException instanceof ParseException p) {
                throw p;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles each tag that has no case of its own and returns the unknown-field list, which may
     * be newly created.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is not valid protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of "
                    + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of "
                    + wireType );
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null)
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field,
                    ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still advances past the value so the next read lands on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            throw new IOException("Bad tag ["
                    + tag
                    + "], "
                    + "field ["
                    + field
                    + "] wireType ["
                    + wireType
                    + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final NodePayment data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // The account is written as a length-prefixed embedded message using AccountID's own
        // codec, then fees, in field-number order.
        ProtoWriterTools.writeMessage(out, NodePaymentSchema.NODE_ACCOUNT_ID, data.nodeAccountId(),  com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        ProtoWriterTools.writeLong(out, NodePaymentSchema.FEES, data.fees(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type's ordinal; field 4 with
                // wire type 0 gives 32.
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
    protected final int writeImpl(
            @NonNull final NodePayment data,
            @NonNull final byte[] output,
            int startOffset) {
        // offset advances by the byte count that each helper returns.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NodePaymentSchema.NODE_ACCOUNT_ID, data.nodeAccountId(),  com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, NodePaymentSchema.FEES, data.fees(), true);
        for(UnknownField unknownField : data.getUnknownFields()) {
            final int tag = unknownField.field() << 3 | unknownField.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += unknownField.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written from startOffset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(NodePayment data) {
        // The size is computed by the record.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodePayment getDefaultInstance() { return NodePayment.DEFAULT; }
}
