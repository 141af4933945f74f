/*
 * Decodes and encodes the roster-signatures message in protobuf wire format: a roster hash as
 * field 1 and a repeated list of embedded node-signature messages as field 2. parse reads tag
 * after tag until the input runs out and routes each known tag to its field. It hands each
 * embedded signature to the node-signature codec inside a temporarily narrowed read limit, and
 * keeps, skips or rejects unrecognised fields. write emits the known fields and then replays any
 * kept unknown fields, so a parse-then-write round trip carries them along.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.NodeSignature;
import com.evnovia.hapi.node.state.roster.RosterSignatures;
import com.evnovia.hapi.node.state.roster.schema.RosterSignaturesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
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
 * Protobuf codec class for data model object com.evnovia.hapi.node.state.roster.RosterSignatures
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes"})
public final class RosterSignaturesProtoCodec extends Codec<RosterSignatures> {

    /** initial size of the unknown fields array, grows as we parse and find more unknown fields */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public RosterSignatures parse(
            @NonNull ReadableSequentialData input, boolean strictMode, final boolean parseUnknownFields, int maxDepth)
            throws ParseException {
        // Each nested call passes maxDepth - 1, so a negative value means nesting went one level
        // too deep; starting at 0 lets this message parse but hands -1 to each nested signature
        // parser.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These are the fields that we will parse the data into
            com.evnovia.pbj.runtime.io.buffer.Bytes tempRosterHash = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            // Each field-2 entry is appended, so repeated entries accumulate in wire order, while
            // a repeated field 1 simply overwrites the earlier hash.
            List<NodeSignature> nodeSignatures = Collections.emptyList();
            // Stays null unless an unknown field is kept, so messages without unknown fields
            // allocate no list.
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    // End of input while reading a tag ends the loop quietly, treating the message
                    // as complete.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // no more data to read
                }
                // the field number is stored above the lowest three (wire type) bits
                final int fieldNum = tag >>> 3;
                // Looked up before the switch so the default branch can tell a field number the
                // schema knows, but which arrived with an unexpected wire type, from one it does
                // not know at all.
                FieldDefinition field = RosterSignaturesSchema.getField(fieldNum);

                // Tags combine field number and wire type, so case 10 is field 1 with wire type 2
                // (10 >>> 3 = 1, 10 & 7 = 2) and case 18 is field 2 with wire type 2; any other
                // wire type for these fields falls to default.
                switch (tag) {
                    case 10 /*field RosterSignatures.roster_hash*/ -> {
                        // Reads a length-prefixed byte run, passing a cap of 2 * 1024 * 1024 bytes
                        // to the reader.
                        com.evnovia.pbj.runtime.io.buffer.Bytes value =
                                ProtoParserTools.readBytes(input, 2 * 1024 * 1024);
                        tempRosterHash = value;
                    }
                    case 18 /*field RosterSignatures.node_signatures*/ -> {
                        NodeSignature value;
                        {
                            // The embedded message is preceded by its byte length; a zero length
                            // yields the default signature without calling the nested parser.
                            final int length = input.readVarInt(false);
                            if (length == 0) {
                                value = NodeSignature.DEFAULT;
                            } else {
                                // A length of exactly 2097152 is still accepted; only larger
                                // lengths are rejected.
                                if (length > 2097152) {
                                    throw new ParseException("node_signatures size " + length + " is greater than max "
                                            + 2 * 1024 * 1024);
                                }
                                final var limitBefore = input.limit();
                                final var startPos = input.position();
                                try {
                                    // Rejects a length that runs past the current limit, e.g.
                                    // startPos 100 with length 40 and limit 120 gives 140 > 120.
                                    if (startPos + length > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // Narrowing the limit makes the nested parser see only this
                                    // entry's bytes, so its own read loop stops at the entry's end
                                    // instead of consuming the next field of this message.
                                    input.limit(startPos + length);
                                    value = NodeSignature.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1);
                                    // make sure we read exactly the right amount of data
                                    if (startPos + length != input.position()) {
                                        // Reached when the nested parser stopped before the
                                        // entry's end, for instance on an early end-of-input
                                        // break.
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restored in finally so the outer limit comes back even when
                                    // the nested parse throws.
                                    input.limit(limitBefore);
                                }
                            }
                        }
                        // Checked before adding, so the list holds at most 2097152 signatures.
                        if (nodeSignatures.size() >= 2097152) {
                            throw new ParseException("node_signatures size %d is greater than max %d"
                                    .formatted(nodeSignatures.size(), 2 * 1024 * 1024));
                        }
                        nodeSignatures = ProtoParserTools.addToList(nodeSignatures, value);
                    }
                    default -> {
                        int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        // Protobuf defines no wire type above 5.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (field == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            }
                            // With parseUnknownFields set the raw field bytes are kept for write
                            // to re-emit; otherwise they are skipped so parsing can continue.
                            if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                unknownFields.add(new UnknownField(
                                        fieldNum,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input,
                                                ProtoConstants.get(wireType),
                                                2 * 1024 * 1024)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2 * 1024 * 1024);
                            }
                        } else {
                            // A known field number with a wire type other than the one matched
                            // above is treated as corrupt input rather than as an unknown field.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            // sort the unknown fields by field number if we have any
            if (unknownFields != null) {
                // Sorting by field number gives write a stable order for these fields.
                Collections.sort(unknownFields);
                // Keeps the largest count seen so later parses start with a list big enough.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new RosterSignatures(tempRosterHash, nodeSignatures, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; everything else, such as the IOExceptions
            // and buffer exceptions thrown above, is wrapped so callers see one exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull RosterSignatures data, @NonNull WritableSequentialData out) throws IOException {
        // Known fields go out in field-number order, and any kept unknown fields follow after
        // them, whatever their original position.
        ProtoWriterTools.writeBytes(out, RosterSignaturesSchema.ROSTER_HASH, data.rosterHash(), true);
        ProtoWriterTools.writeMessageList(
                out, RosterSignaturesSchema.NODE_SIGNATURES, data.nodeSignatures(), NodeSignature.PROTOBUF);
        // write out any unknown fields we collected when parsing
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field number and wire-type ordinal, e.g. field 7 with
                // ordinal 2 gives 7 << 3 | 2 = 58; the stored bytes follow unchanged.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Parses a message from the input and returns the number of bytes it took up.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // Measures by fully parsing and taking the position difference, so the input is advanced
        // past the message and any parse failure propagates.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(RosterSignatures data) {
        // Delegates to the record's own size computation without touching any input.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull RosterSignatures item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Performs a full parse and then an equality check, consuming the input.
        return item.equals(parse(input));
    }

    // Supplies the shared default record used as this message type's empty value.
    @Override
    public RosterSignatures getDefaultInstance() {
        return RosterSignatures.DEFAULT;
    }
}
