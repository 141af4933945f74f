/*
 * Turns a Network record into protobuf bytes and back. parseImpl reads tags until the input ends
 * and sends each of the four known tags to its own branch. Repeated entries are collected into
 * lists, and any other tag goes to defaultCase, which throws, keeps it as an UnknownField or skips
 * it. The collected values then go to the Network constructor. The two writeImpl methods emit the
 * same fields in the same order, one to a stream and one into a byte array, and replay stored
 * unknown fields last. All parses share the static sizing hint $initialSizeOfUnknownFieldsArray.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.Network;
import com.evnovia.node.internal.network.NodeMetadata;
import com.evnovia.node.internal.network.NodeTssMetadata;
import com.evnovia.node.internal.network.TssMetadata;
import com.evnovia.node.internal.network.schema.NetworkSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NetworkProtoCodec extends Codec<Network> {

    @Override
    public int measureRecord(Network data) {
        return data.protobufSize();
    }

    @Override
    public Network getDefaultInstance() {
        return Network.DEFAULT;
    }

    @Override
    @NonNull
    protected final Network parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one for each nested message parsed below, so a negative value means
        // the nesting went deeper than the caller allowed; checking before reading anything fails
        // fast.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Fields start at their defaults (empty lists, empty bytes and a null tss_metadata),
            // so a field absent from the input keeps these values in the record.
            List<NodeMetadata> temp_node_metadata = Collections.emptyList();
            Bytes temp_ledger_id = Bytes.EMPTY;
            TssMetadata temp_tss_metadata = null;
            List<NodeTssMetadata> temp_node_tss_metadata = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // End of input simply ends the message.
                    break;
                }
                // The bits above the low three hold the field number and the low three hold the
                // wire type: tag 10 is field 1, 26 is field 3, 34 is field 4 and 42 is field 5,
                // all with wire type 2 (length-delimited).
                final int field = tag >>> 3;
                // The definition is used only by defaultCase, which needs to know whether the
                // schema defines this field number.
                final FieldDefinition f = NetworkSchema.getField(field);
                // Because the switch is on the whole tag rather than the field number, a known
                // field sent with any other wire type falls through to defaultCase.
                switch (tag) {
                    case 10 /*node_metadata*/:
                        {
                            final int messageLength = input.readVarInt(false);
                            final NodeMetadata value;
                            // An empty submessage yields the default instance without changing the
                            // limit.
                            if (messageLength == 0) value = NodeMetadata.DEFAULT;
                            else {
                                // Rejecting an oversized length here means the child parser is
                                // never given a window larger than maxSize.
                                if (messageLength > maxSize)
                                    throw new ParseException(
                                            "node_metadata size " + messageLength + " is greater than max " + maxSize);
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // A declared length that runs past the current limit means the
                                    // submessage is truncated; the outer catch wraps the underflow
                                    // into a ParseException.
                                    if ((startPos + messageLength) > limitBefore)
                                        throw new BufferUnderflowException();
                                    // Narrowing the limit to the end of the submessage makes the
                                    // child parser see end of input there; for example, position
                                    // 100 with length 20 gives limit 120.
                                    input.limit(startPos + messageLength);
                                    value = NodeMetadata.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // The child must stop exactly at that end; stopping short, for
                                    // example at 115 of 120, is reported as an overflow.
                                    if ((startPos + messageLength) != input.position())
                                        throw new BufferOverflowException();
                                } finally {
                                    // Restoring the limit in finally keeps the outer view of the
                                    // input intact even when the child parse throws.
                                    input.limit(limitBefore);
                                }
                            }
                            // The size is checked before adding, so the list never holds more than
                            // maxSize entries.
                            if (temp_node_metadata.size() >= maxSize)
                                throw new ParseException("node_metadata size %d is greater than max maxSize"
                                        .formatted(temp_node_metadata.size()));
                            // Each occurrence of the repeated field appends one entry, in input
                            // order.
                            temp_node_metadata = ProtoParserTools.addToList(temp_node_metadata, value);
                            continue;
                        }
                    case 26 /*ledger_id*/:
                        {
                            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            // A later ledger_id in the same input replaces an earlier one.
                            temp_ledger_id = value;
                            continue;
                        }
                    case 34 /*tss_metadata*/:
                        {
                            // Strict mode rejects a second tss_metadata; otherwise the last
                            // occurrence wins.
                            if (strictMode && temp_tss_metadata != null)
                                throw new ParseException(
                                        "A non-repeated tss_metadata encountered more than once");
                            final int messageLength = input.readVarInt(false);
                            final TssMetadata value;
                            if (messageLength == 0) value = TssMetadata.DEFAULT;
                            else {
                                if (messageLength > maxSize)
                                    throw new ParseException(
                                            "tss_metadata size " + messageLength + " is greater than max " + maxSize);
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if ((startPos + messageLength) > limitBefore)
                                        throw new BufferUnderflowException();
                                    input.limit(startPos + messageLength);
                                    value = TssMetadata.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if ((startPos + messageLength) != input.position())
                                        throw new BufferOverflowException();
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_tss_metadata = value;
                            continue;
                        }
                    case 42 /*node_tss_metadata*/:
                        {
                            final int messageLength = input.readVarInt(false);
                            final NodeTssMetadata value;
                            if (messageLength == 0) value = NodeTssMetadata.DEFAULT;
                            else {
                                if (messageLength > maxSize)
                                    throw new ParseException(
                                            "node_tss_metadata size " + messageLength + " is greater than max "
                                                    + maxSize);
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if ((startPos + messageLength) > limitBefore)
                                        throw new BufferUnderflowException();
                                    input.limit(startPos + messageLength);
                                    value = NodeTssMetadata.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if ((startPos + messageLength) != input.position())
                                        throw new BufferOverflowException();
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            if (temp_node_tss_metadata.size() >= maxSize)
                                throw new ParseException("node_tss_metadata size %d is greater than max maxSize"
                                        .formatted(temp_node_tss_metadata.size()));
                            // The node_tss_metadata entries use the same bounded window and the
                            // same maxSize count limit as node_metadata.
                            temp_node_tss_metadata = ProtoParserTools.addToList(temp_node_tss_metadata, value);
                            continue;
                        }
                    default:
                        // Every tag not matched above, including a known field with an unexpected
                        // wire type, is handled here; the returned list replaces the local one
                        // because defaultCase may create it.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // If addToList produced an UnmodifiableArrayList, it is locked read-only before the
            // record receives it; a field never seen stays the empty list it started as.
            if (temp_node_metadata instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if (temp_node_tss_metadata instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if ($unknownFields != null) {
                // Sorting puts unknown fields in UnknownField's natural order, so the writers
                // replay them in that order rather than in arrival order.
                Collections.sort($unknownFields);
                // The static hint grows to the largest count seen and never shrinks, so later
                // parses start their list at that capacity.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new Network(
                    temp_node_metadata, temp_ledger_id, temp_tss_metadata, temp_node_tss_metadata, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; any other failure, such as an IOException
            // from defaultCase or a buffer underflow, is wrapped so callers see one exception
            // type.
            if (anyException instanceof ParseException) {
                throw (ParseException) anyException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Default case handling for tags that don't match any known field.
     *
     * @param tag the tag that was read from the input. It hasn't been validated to anything at all yet.
     * @param strictMode whether we're in strict mode or not
     * @param parseUnknownFields if true, we preserve any unknown fields in the model (if applicable), otherwise we
     *     discard any unknown fields
     * @param maxSize the max size any child submessages are allowed to be
     * @throws IOException if the tag is malformed or an I/O error occurs reading from the input.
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
        // The low three bits of the tag are the wire type; for example, tag 58 gives field 7 and
        // wire type 2.
        final int wireType = tag & 7;
        // Field number 0 is not valid protobuf, so any tag below 8 is rejected here.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Only wire types 0 to 5 are accepted; 6 and 7 are rejected before ProtoConstants.get is
        // asked for them.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A null definition means the schema does not know this field number; a non-null one
        // reaching this method means a known field carried an unexpected wire type, which always
        // throws.
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            else {
                // Non-strict mode either keeps the raw field bytes so they can be written back
                // out, or skips past them; either way the input moves beyond the field.
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        // The list is created lazily, so messages without unknown fields keep a
                        // null list.
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final Network data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order, each through the schema definition that
        // supplies its number.
        ProtoWriterTools.writeMessageList(out, NetworkSchema.NODE_METADATA, data.nodeMetadata(), NodeMetadata.PROTOBUF);
        ProtoWriterTools.writeBytes(out, NetworkSchema.LEDGER_ID, data.ledgerId(), true);
        ProtoWriterTools.writeMessage(out, NetworkSchema.TSS_METADATA, data.tssMetadata(), TssMetadata.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out, NetworkSchema.NODE_TSS_METADATA, data.nodeTssMetadata(), NodeTssMetadata.PROTOBUF);
        // Unknown fields follow all known ones, each with its tag rebuilt from the field number
        // and the wire type ordinal (field 7 with ordinal 2 gives tag 58), followed by its stored
        // bytes.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final Network data, @NonNull final byte[] output, final int startOffset) {
        // offset advances by the byte count that each helper returns, so the result is the total
        // number of bytes written from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, NetworkSchema.NODE_METADATA, data.nodeMetadata(), NodeMetadata.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, NetworkSchema.LEDGER_ID, data.ledgerId(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, NetworkSchema.TSS_METADATA, data.tssMetadata(), TssMetadata.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, NetworkSchema.NODE_TSS_METADATA, data.nodeTssMetadata(), NodeTssMetadata.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /** The initial expected size of the unknown fields array when parsing unknown fields. */
    private static int $initialSizeOfUnknownFieldsArray = 1;
}
