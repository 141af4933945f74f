/*
 * Converts NodePayments values to and from the protobuf wire format. parse reads one tag after
 * another until the input runs out. Each known field has its own branch, and every other tag goes
 * to defaultCase, which rejects it, keeps it or skips it depending on strictMode and
 * parseUnknownFields. Nested Timestamp and NodePayment messages are read by their own codecs
 * inside a narrowed input limit. The two write methods emit the known fields and then any kept
 * unknown fields, one into a stream and one into a byte array, while measure and fastEquals both
 * work by running a full parse.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.token.NodePayment;
import com.evnovia.hapi.node.state.token.NodePayments;
import com.evnovia.hapi.node.state.token.schema.NodePaymentsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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

public final class NodePaymentsProtoCodec implements Codec<NodePayments> {
    /**
     * Starting capacity for the unknown-field list. It is static, so every instance shares it, and
     * it only grows, to the largest number of unknown fields any single parse has kept.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    public @NonNull NodePayments parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one for each nested message, so a negative value means the nesting
        // went deeper than the caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input keep these starting values: a null timestamp and an
            // empty immutable list.
            Timestamp temp_lastNodeFeeDistributionTime = null;
            List<NodePayment> temp_payments = Collections.emptyList();
            // Create a list for any unknown fields
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag is the normal end of the message
                    // and only ends the loop; a read that fails inside a field body is not caught
                    // here.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // If we reached the end of the object, then we are done.
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // for example tag 18 is field 2 with wire type 2.
                final var field = tag >>> 3;
                final var f = NodePaymentsSchema.getField(field);
                // Cases match the whole tag, so a known field number arriving with an unexpected
                // wire type falls to the default branch, which rejects it.
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2, a length-prefixed embedded message.
                    case 10 : { // Field last_node_fee_distribution_time type (N_MESSAGE)
                        final Timestamp value;
                        final var messageLength = input.readVarInt(false);
                        // A zero length is an empty message and maps to the default Timestamp
                        // without reading anything more.
                        if (messageLength == 0) value = Timestamp.DEFAULT;
                        else {
                            // maxSize bounds the byte length of each nested message before any of
                            // it is read.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "last_node_fee_distribution_time size " + messageLength + " is greater than max"
                                                + " " + maxSize);
                            }
                            // No fast path, just read it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The nested message may not run past the enclosing limit; at
                                // position 5 with length 12 and limit 15, the end would be 17, so
                                // it fails here.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit to the message's end makes the nested parser
                                // stop there, since it reads until no bytes remain.
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must finish exactly on the declared boundary,
                                // otherwise its bytes did not match the declared length.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the rest of this message is read against the original bounds.
                                input.limit(limitBefore);
                            }
                        }
                        // A second occurrence of this field replaces the earlier value rather than
                        // merging with it.
                        temp_lastNodeFeeDistributionTime = value;
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2, and each occurrence appends one
                    // NodePayment to the repeated list.
                    case 18 : { // Field payments type (N_MESSAGE)
                        final NodePayment value;
                        final var messageLength = input.readVarInt(false);
                        if (messageLength == 0) value = NodePayment.DEFAULT;
                        else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "payments size " + messageLength + " is greater than max" + " " + maxSize);
                            }
                            // No fast path, just read it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = NodePayment.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so the list holds at most maxSize
                        // entries; with maxSize 3, the fourth payment throws.
                        if (temp_payments.size() >= maxSize) {
                            throw new ParseException("payments size %d is greater than max maxSize"
                                    .formatted(temp_payments.size()));
                        }
                        // The returned list is kept in place of the old one, because the starting
                        // empty list cannot be added to.
                        temp_payments = ProtoParserTools.addToList(temp_payments, value);
                        break;
                    }
                    default :
                        // defaultCase may create the unknown-field list on first use, so its
                        // return value is stored back.
                        $unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                $unknownFields,
                                input,
                                maxSize);
                        break;
                }
            }

            // The list is frozen once parsing ends, so the returned record cannot be changed
            // through it.
            if (temp_payments instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            // Sort the unknown fields to be idempotent on serialization
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // Update the initial size for next time
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // The unknown-field argument is still null here when no unknown field was kept.
            return new NodePayments(temp_lastNodeFeeDistributionTime, temp_payments, $unknownFields);

        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged, and any other failure, such as an
            // IOException or a buffer exception from the nested reads, is wrapped so callers see
            // one exception type.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag no case matched and returns the possibly new unknown-field list. It either
     * throws, stores the field's raw bytes, or skips past them, so on every path that returns, the
     * input has moved past the field.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        var $unknownFields1 = $unknownFields;
        final var wireType = tag & 7;
        // Field number 0 is not a valid protobuf field number, so reading it means the input is
        // corrupt.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 through 5 are defined, so 6 or 7 never reaches ProtoConstants.get
        // below.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no field with this number.
        if (f == null) {
            // we don't know this field, so skip it
            if (strictMode) {
                // If we are in strict mode, then we don't allow unknown fields, so throw an exception
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // If we are in preserve unknown fields mode, then we need to preserve the unknown fields
                if ($unknownFields1 == null) {
                    // The list is created lazily, so messages without unknown fields allocate
                    // nothing for them.
                    $unknownFields1 = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The field's raw encoded bytes are read, bounded by maxSize, and stored with its
                // number and wire type so write can replay them.
                $unknownFields1.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(
                                input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Otherwise we will just skip over the field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The schema knows this field, but no case matched its tag, so it arrived with the
            // wrong wire type, which counts as corrupt input.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields1;
    }

    @Override
    public void write(@NonNull NodePayments data, @NonNull WritableSequentialData out) throws IOException {
        // Known fields go first, through the shared writer helpers, each with its schema
        // definition and the nested codec that encodes it.
        ProtoWriterTools.writeMessage(
                out, NodePaymentsSchema.LAST_NODE_FEE_DISTRIBUTION_TIME, data.lastNodeFeeDistributionTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out, NodePaymentsSchema.PAYMENTS, data.payments(), NodePayment.PROTOBUF);
        // Write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from field number and wire type; field 5 with wire type 2
                // gives 5 << 3 | 2 = 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are already in wire form, so they are copied out without
                // re-encoding, in the sorted order parse left them in.
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(@NonNull NodePayments data, @NonNull byte[] output, int startOffset) {
        // Each array helper returns how many bytes it wrote, and that count moves offset forward
        // for the next field.
        int offset = startOffset;
        offset = offset + ProtoArrayWriterTools.writeMessage(
                output, offset, NodePaymentsSchema.LAST_NODE_FEE_DISTRIBUTION_TIME, data.lastNodeFeeDistributionTime(), Timestamp.PROTOBUF);
        offset = offset + ProtoArrayWriterTools.writeMessageList(
                output, offset, NodePaymentsSchema.PAYMENTS, data.payments(), NodePayment.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset = offset + ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset = offset + uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written, not the end position; starting at 10 and ending at 34 returns
        // 24.
        return offset - startOffset;
    }

    /**
     * Finds an encoded message's length by parsing it fully and measuring how far the position
     * moved; the parsed value is discarded.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(NodePayments record) {
        return record.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull NodePayments item, @NonNull ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public NodePayments getDefaultInstance() {
        return NodePayments.DEFAULT;
    }
}
