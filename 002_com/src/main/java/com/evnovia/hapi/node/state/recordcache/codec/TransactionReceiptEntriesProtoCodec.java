/*
 * Reads and writes TransactionReceiptEntries in protobuf wire format. parse loops over field tags
 * until the input runs out: tag 10 is an embedded TransactionReceiptEntry parsed inside a
 * temporarily narrowed limit, and any other tag goes to defaultCase, which rejects, keeps or skips
 * it. Both write methods emit the entries list first and then any kept unknown fields, re-tagged
 * from field number and wire type. measure and fastEquals reuse parse, so they consume input. The
 * static $initialSizeOfUnknownFieldsArray is shared by every parse call and only ever grows.
 */
package com.evnovia.hapi.node.state.recordcache.codec;

import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntry;
import com.evnovia.hapi.node.state.recordcache.schema.TransactionReceiptEntriesSchema;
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

/**
 * This class handles parsing, writing to bytes, and measuring the size of bytes of a
 * TransactionReceiptEntries.
 */
public final class TransactionReceiptEntriesProtoCodec implements Codec<TransactionReceiptEntries> {

    /** Initial size of the unknown fields array, grown to the largest count seen so far. */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses one message, consuming input until nothing remains or a tag read reaches end of
     * stream; each nested entry is parsed with maxDepth - 1.
     */
    @Override
    public @NonNull TransactionReceiptEntries parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // addToList returns the list to keep using, so the result is stored back into this
            // variable on each add.
            List<TransactionReceiptEntry> temp_entries = Collections.emptyList();
            // Stays null unless an unknown field is actually kept, so the usual case allocates no
            // list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end of stream while reading a tag marks a clean end between fields, so
                    // the loop stops instead of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // for example tag 10 is 0b1010, giving field 1 and wire type 2, length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition f = TransactionReceiptEntriesSchema.getField(field);
                // The switch matches the whole tag, so field 1 arriving with any wire type other
                // than 2 falls to the default branch, where its schema definition is found and
                // "Bad tag" is thrown.
                switch(tag) {
                    case 10 -> {
                        // field entries of type message TransactionReceiptEntry
                        final int messageLength = input.readVarInt(false);
                        final TransactionReceiptEntry value;
                        // A zero-length embedded message is the default entry and needs no bytes
                        // read.
                        if (messageLength == 0) {
                            value = TransactionReceiptEntry.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before the limit is
                            // moved.
                            if (messageLength > maxSize) {
                                throw new ParseException("entries size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // The limit is narrowed to the end of this embedded message so the
                            // nested parse cannot read past it, and the finally block restores it
                            // even when the nested parse throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // For example, position 5 with length 10 against a limit of 12
                                // gives 15 > 12, so the message cannot fit and parsing fails.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TransactionReceiptEntry.PROTOBUF.parse(input,
                                        strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must have consumed exactly messageLength bytes;
                                // stopping short is reported as an overflow.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The number of entries is capped by maxSize as well, checked before
                        // adding, so at most maxSize entries are accepted.
                        if (temp_entries.size() >= maxSize) {
                            throw new ParseException("entries size %d is greater than max maxSize".formatted(temp_entries.size()));
                        }
                        temp_entries = ProtoParserTools.addToList(temp_entries, value);
                    }

                    default -> {
                        $unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields, $unknownFields,
                                input,
                                maxSize);
                    }
                }
            }
            // Once parsing is done the collected list is frozen if addToList produced an
            // UnmodifiableArrayList.
            if (temp_entries instanceof UnmodifiableArrayList<TransactionReceiptEntry> ual) {
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Kept unknown fields are stored in UnknownField's natural order rather than input
                // order, and the shared capacity hint grows to the largest count seen.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TransactionReceiptEntries(temp_entries, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is so its message is not wrapped twice; anything
            // else is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles any tag other than the entries tag and returns the unknown field list, possibly
     * newly created, which the caller must store back.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf, so such a tag means corrupt input.
        if (field == 0){
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf wire types run from 0 to 5, so anything higher cannot be decoded or skipped.
        if (wireType > 5){
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the field number is not in the schema; strict mode rejects it,
        // otherwise it is kept as raw bytes or skipped.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // Initial capacity comes from the largest unknown field count seen by earlier
                    // parses.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The schema knows this field number but the tag did not match any case above, so its
            // wire type is wrong.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes the entries as length-delimited messages, then each unknown field as its rebuilt tag
     * followed by its raw bytes; for example field 3 with wire type 0 gives tag 24.
     */
    @Override
    public void write(
            @NonNull final TransactionReceiptEntries data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessageList(out, TransactionReceiptEntriesSchema.ENTRIES, data.entries(), TransactionReceiptEntry.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Each writer returns how many bytes it wrote, which advances offset; the result is the total
     * written from startOffset.
     */
    @Override
    public int write(final @NonNull TransactionReceiptEntries data, final @NonNull byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TransactionReceiptEntriesSchema.ENTRIES, data.entries(), TransactionReceiptEntry.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Measures the size of an object by parsing it from the input.
     * @param input the input data
     * @return the size of the object
     * @throws ParseException if the input data is not valid
     */
    public int measure(final @NonNull ReadableSequentialData input) throws ParseException {
        // The whole message is parsed only to see how far the position moves, so the input is
        // consumed.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Returns the encoded size of all the fields.
     *
     * @return the encoded size of all the fields in the object
     */
    @Override
    public int measureRecord(final TransactionReceiptEntries data) {
        // Uses the size cached on the value.
        return data.protobufSize();
    }

    /**
     * Compares an item with a serialized item by parsing the latter.
     * @param item first item
     * @param input serialized second item
     * @return true if the items are both equal
     * @throws ParseException if the input data is not valid
     */
    @Override
    public boolean fastEquals(final @NonNull TransactionReceiptEntries item, final @NonNull ReadableSequentialData input) throws ParseException {
        // Equality is decided by fully parsing the input and comparing objects, not by comparing
        // bytes.
        return item.equals(parse(input));
    }

    @Override
    public TransactionReceiptEntries getDefaultInstance() {
        return TransactionReceiptEntries.DEFAULT;
    }
}
