/*
 * Reads and writes CrsContributor records in protobuf wire form. parseImpl loops over tags, reads
 * node_id and weight as varints, and passes every other tag to defaultCase, which rejects it,
 * keeps it or skips it. The result is a new record that holds any kept unknown fields in sorted
 * order. The two writeImpl methods each emit node_id, then weight, then the unknown fields, one to
 * a stream and one into a byte array at an offset. The static initialSizeOfUnknownFieldsArray is
 * shared across calls: parsing reads it as a capacity hint and raises it.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.CrsContributor;
import com.evnovia.hapi.node.state.hints.schema.CrsContributorSchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Defines the serialization capability for many instances of type {@link CrsContributor}
 */
public final class CrsContributorProtoCodec extends Codec<CrsContributor> {
    /**
     * Determines the initial size of unknown fields array. This is shared across all instances of this
     * class and grows to the largest number of unknown fields parsed so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final CrsContributor parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth means enclosing messages have already used up the nesting limit, so
        // parsing stops before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Every failure inside this block, including the IOExceptions thrown by defaultCase,
        // reaches the catch below.
        try {
            // Missing fields stay 0. A field that appears more than once keeps its last value.
            long nodeId = 0L;
            long weight = 0L;

            // Stays null unless an unknown field is actually kept, so a record without unknown
            // fields causes no list allocation.
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of data while reading a tag ends the message normally instead of
                    // failing.
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }

                final int field = tag >>> 3;

                // The lookup runs for every tag, but its result is only used in the default case.
                final FieldDefinition fieldDef = CrsContributorSchema.getField(field);

                // The tag is the field number shifted left three bits plus the wire type. So 8 is
                // field 1 and 16 is field 2, both with wire type 0 (varint). Either field sent
                // with another wire type falls to the default case and is rejected there.
                switch (tag) {
                    case 8: // Field node_id of type UINT64
                        // maxDepth is checked only at entry and is never passed on, because
                        // neither known field holds a nested message.
                        nodeId = ProtoParserTools.readUint64(input);
                        break;
                    case 16: // Field weight of type UINT64
                        weight = ProtoParserTools.readUint64(input);
                        break;
                    default:
                        unknownFields = defaultCase(
                                tag, field, fieldDef, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // Sorting puts unknown fields in a stable order that does not depend on input order.
            // The shared size only ever grows and serves only as a starting capacity.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields may still be null here, and the record treats null as an empty list.
            return new CrsContributor(nodeId, weight, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged so that it is not wrapped twice. Any other
            // exception becomes the cause of a new ParseException, so callers only ever see that
            // type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @SuppressWarnings({"DuplicateExpressions", "UnusedAssignment", "SameReturnValue"})
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDef,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // Field 0 is never valid in protobuf, and wire types 6 and 7 are undefined, so both abort
        // the parse.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A non-null definition here means a known field number came with the wrong wire type. The
        // returned list may be newly created, so the caller must keep the return value.
        if (fieldDef == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // Capacity starts at the largest count seen in earlier parses, so records that
                    // carry similar unknown fields do not need to regrow the list.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // extractField consumes the field's payload from input, with maxSize passed along,
                // and keeps the bytes so they can be written back out later.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still consumes the field's bytes, so the next loop iteration starts at
                // the following tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final CrsContributor data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in field-number order, nodeId first and then weight, and the
        // unknown fields follow.
        ProtoWriterTools.writeLong(out, CrsContributorSchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeLong(out, CrsContributorSchema.WEIGHT, data.weight(), true);

        // Unknown fields go after the known ones. Each is re-tagged from its field number and wire
        // type ordinal, then followed by the bytes captured at parse time.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((UnknownField uf) -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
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
            @NonNull final CrsContributor data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote, which advances offset for the next
        // field.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, CrsContributorSchema.NODE_ID, data.nodeId(), true);
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, CrsContributorSchema.WEIGHT, data.weight(), true);

        // getUnknownFields returns an empty list when there are none, so this loop needs neither a
        // null check nor an empty check.
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final CrsContributor data) {
        // Delegates to the record's cached protobufSize, so measuring the same record again does
        // not recompute the size.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CrsContributor getDefaultInstance() {
        // Returns the shared DEFAULT instance rather than allocating a new record.
        return CrsContributor.DEFAULT;
    }
}
