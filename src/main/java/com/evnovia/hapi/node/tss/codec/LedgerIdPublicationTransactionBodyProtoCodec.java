/*
 * Reads and writes LedgerIdPublicationTransactionBody in protobuf wire format. Parsing walks tags
 * until the input ends, keeps the ledger id bytes from field 1, and parses each field 3 entry as a
 * nested LedgerIdNodeContribution inside a narrowed read limit. Every other tag goes to
 * defaultCase, which rejects, collects or skips it. Writing emits field 1, then the contribution
 * list, then any kept unknown fields as raw tag plus bytes, to either a stream or a byte array. A
 * static capacity hint is shared by all parses.
 */
package com.evnovia.hapi.node.tss.codec;

import com.evnovia.hapi.node.tss.LedgerIdNodeContribution;
import com.evnovia.hapi.node.tss.LedgerIdPublicationTransactionBody;
import com.evnovia.hapi.node.tss.schema.LedgerIdPublicationTransactionBodySchema;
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

/**
 * Protobuf codec for the LedgerIdPublicationTransactionBody data class: its ledger id (field 1) and its node contributions (field 3).
 */
public final class LedgerIdPublicationTransactionBodyProtoCodec extends Codec<LedgerIdPublicationTransactionBody> {
    /**
     * Shared by every parse in this class. It grows to the largest unknown-field count seen, so
     * later lists start big enough.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an object from its bytes in the protobuf format. This method should only
     * be used by internal Codec implementation. Developers should use one of the other parse()
     * methods to parse bytes into an object.
     *
     * @param input The data input stream to read from
     * @param strictMode If strict parsing is to be used
     * @param maxDepth We limit how deeply messages can be nested, to avoid stack overflow.
     * @param maxSize the maximum size of all elements in the object (e.g. length of a string, number of elements in an
     *     array, etc.)
     * @return parsed object
     * @throws ParseException If a parsing error occurs
     */
    @Override
    @NonNull
    protected final LedgerIdPublicationTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested contribution is parsed with maxDepth - 1, so nesting deeper than the
        // starting depth ends here with an exception instead of a deep call stack.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields keep these defaults: empty bytes, an empty list, and no unknown-field
            // list at all.
            Bytes temp_ledger_id = Bytes.EMPTY;
            List<LedgerIdNodeContribution> temp_node_contributions = Collections.emptyList();
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag read that hits the end of input ends the loop quietly instead of
                    // failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag packs field number and wire type as field << 3 | wireType; for example,
                // tag 26 is 3 << 3 | 2, which is field 3 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = LedgerIdPublicationTransactionBodySchema.getField(field);
                // The switch uses the whole tag, not just the field number. A known field sent
                // with the wrong wire type, such as tag 8 for field 1, therefore falls to the
                // default branch and is rejected there.
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2; a repeated occurrence overwrites the
                    // earlier value, so the last one wins.
                    case 10 -> temp_ledger_id = ProtoParserTools.readBytes(input, maxSize);
                    case 26 -> {
                        final int messageLength = input.readVarInt(false);
                        final LedgerIdNodeContribution value;
                        // An empty nested message is taken as the default contribution without
                        // calling the nested parser.
                        if (messageLength == 0) {
                            value = LedgerIdNodeContribution.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("node_contributions size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Checked before narrowing, so a declared length that runs past
                                // the current limit fails instead of moving the limit outward.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parse at the end of this
                                // entry; for a 20-byte entry starting at position 5, the nested
                                // parser sees positions 5 to 24.
                                input.limit(startPos + messageLength);
                                value = LedgerIdNodeContribution.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly the declared length;
                                // ending anywhere else is treated as an error.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop sees its original limit
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before adding, so the list never exceeds maxSize entries; with
                        // maxSize 3, the fourth entry is rejected.
                        if (temp_node_contributions.size() >= maxSize) {
                            throw new ParseException("node_contributions size %d is greater than max maxSize".formatted(temp_node_contributions.size()));
                        }
                        temp_node_contributions = ProtoParserTools.addToList(temp_node_contributions, value);
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // If the accumulated list is an UnmodifiableArrayList, it is switched to read-only
            // here, only after the last add.
            if (temp_node_contributions instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }

            if ($unknownFields != null) {
                // Sorting stores unknown fields in a fixed order, and the larger count raises the
                // starting capacity for later parses.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new LedgerIdPublicationTransactionBody(temp_ledger_id, temp_node_contributions, $unknownFields);

        } catch (final Exception anyException) {
            // Parse errors pass through unchanged; any other failure, such as a buffer exception
            // from the length checks or an IOException from defaultCase, is wrapped in a
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every tag the switch did not claim. It returns the unknown-field list, which may be
     * newly created, so the caller must reassign its variable.
     */
    private List<UnknownField> defaultCase(final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            @NonNull final ReadableSequentialData input, final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 never forms a valid tag, and wire types above 5 fall outside the range 0
        // to 5 that is accepted here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the number is not part of this message. Strict mode rejects it;
        // otherwise it is kept when parseUnknownFields is set, or skipped over.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created lazily, on the first unknown field, sized from the
                    // shared hint.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached when the number belongs to the schema but no case matched the tag, meaning
            // the wire type was wrong for that field.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Write an instance of LedgerIdPublicationTransactionBody to the output stream.
     *
     * @param data The data object to write
     * @param out The output data stream to write to
     * @throws IOException If an IO error occurs
     */
    @Override
    protected final void writeImpl(@NonNull final LedgerIdPublicationTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeBytes(out, LedgerIdPublicationTransactionBodySchema.LEDGER_ID, data.ledgerId(), true);
        ProtoWriterTools.writeMessageList(out, LedgerIdPublicationTransactionBodySchema.NODE_CONTRIBUTIONS, data.nodeContributions(), LedgerIdNodeContribution.PROTOBUF);

        // Unknown fields are written after all known fields, in the order the data object holds
        // them.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the stored field number, using the wire type's ordinal
                // as its wire number; the stored bytes follow unchanged.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write an instance of LedgerIdPublicationTransactionBody to the output byte array
     *
     * @param data The data object to write
     * @param output The output byte array to write to
     * @param startOffset Offset to start writing to
     * @return Number of bytes written
     */
    @Override
    protected final int writeImpl(
            @NonNull final LedgerIdPublicationTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Each writer returns the number of bytes it wrote, and offset advances by that amount so
        // the next field starts right after.
        offset += ProtoArrayWriterTools.writeBytes(output, offset, LedgerIdPublicationTransactionBodySchema.LEDGER_ID, data.ledgerId(), true);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, LedgerIdPublicationTransactionBodySchema.NODE_CONTRIBUTIONS, data.nodeContributions(), LedgerIdNodeContribution.PROTOBUF);

        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the count of bytes written, not the end position; starting at 10 and ending at
        // 42 gives 32.
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes we will need when we write. For protobuf this is
     * done with a fast "measure record" option that calculates size but does not
     * write.
     *
     * @param data The data object to measure
     * @return Size in bytes needed to store the output
     */
    @Override
    public int measureRecord(LedgerIdPublicationTransactionBody data) {
        // Delegates to the data object, so the measured size and the data's own size calculation
        // cannot disagree.
        return data.protobufSize();
    }

    /**
     * Get the default instance.
     *
     * @return the default instance
     */
    @Override
    public LedgerIdPublicationTransactionBody getDefaultInstance() {
        return LedgerIdPublicationTransactionBody.DEFAULT;
    }
}
