/*
 * Converts LambdaMappingEntries to and from protobuf wire format. parse reads tags until the input
 * runs out. It keeps the last mapping_slot bytes and appends each length-delimited entry, which
 * LambdaMappingEntry.PROTOBUF decodes one nesting level deeper inside a temporarily narrowed input
 * limit, and then builds the record. write emits the slot, the entry list and any retained unknown
 * fields, in that order. A static capacity counter, shared by every parse call, sizes the next
 * unknown-field list. measure and fastEquals run a full parse, while measureRecord asks the record
 * for its size.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.LambdaMappingEntries;
import com.evnovia.hapi.node.hooks.LambdaMappingEntry;
import com.evnovia.hapi.node.hooks.schema.LambdaMappingEntriesSchema;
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
 * ProtoBuf codec for the LambdaMappingEntries record.
 */
public final class LambdaMappingEntriesProtoCodec implements Codec<LambdaMappingEntries> {

    /**
     * Default Constructor
     */
    public LambdaMappingEntriesProtoCodec() {}

    /** Initial capacity for unknown field lists, grown to the largest count seen so far */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public LambdaMappingEntries parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            // Remaining allowed nesting depth. Decremented when parsing nested messages
            final int maxDepth)
            throws ParseException {
        // Fail once the remaining depth has gone below zero
        if (maxDepth < 0) {
            // A top-level call with maxDepth 0 can still read its own fields. A nested entry,
            // though, is parsed with -1 and fails here.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These defaults stand when a field never appears: empty slot bytes, the immutable
            // empty list, and a null unknown-field list that is created only on first use.
            Bytes temp_mapping_slot = Bytes.EMPTY;
            List<LambdaMappingEntry> temp_entries = Collections.emptyList();
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    // An EOFException while reading a tag ends the loop as a normal end of
                    // message, not as an error.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                // The tag packs the field number above a three-bit wire type; for example, tag 18
                // gives field 2 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = LambdaMappingEntriesSchema.getField(field);
                // The switch matches the whole tag, so only the length-delimited form is accepted:
                // tag 10 is field 1 and tag 18 is field 2. A repeated field 1 overwrites the
                // earlier value, so the last one wins.
                switch (tag) {
                    case 10: // Parse mapping_slot
                        {
                            // readBytes reads the length prefix and then that many bytes, and
                            // rejects lengths above the 2097152 cap.
                            final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                            temp_mapping_slot = value;
                            break;
                        } // End of parsing mapping_slot
                    case 18:
                        {
                            // Parse entries

                            final int messageLength = input.readVarInt(false);

                            final LambdaMappingEntry value;
                            // A zero-length entry has no bytes to read, so DEFAULT is used and the
                            // nested parse, with its depth check, is not called.
                            if (messageLength == 0) {
                                value = LambdaMappingEntry.DEFAULT;
                            } else {
                                if (messageLength > 2097152) {
                                    throw new ParseException("entries size " + messageLength
                                            + " is greater than max 2097152");
                                }
                                // The saved limit and position let the nested parse see exactly
                                // messageLength bytes. The finally block restores the outer limit
                                // even when parsing throws.
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // For example, startPos 100 and length 20 against a limit of
                                    // 110 would reach 120, past the data, so an underflow is
                                    // thrown.
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    // Parse
                                    value = LambdaMappingEntry.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            // We always decrement
                                            maxDepth - 1);
                                    // The nested parse must stop exactly at the end of its slice.
                                    // Stopping short leaves the position mismatched and raises an
                                    // overflow.
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Reset to limit to what it was before
                                    input.limit(limitBefore);
                                }
                            }

                            // If list too big, throw parse exception
                            if (temp_entries.size() >= 2097152) {
                                // The check runs before the add, so the list holds at most 2097152
                                // entries. The result of addToList is reassigned because the
                                // starting list is the immutable empty list.
                                throw new ParseException("entries size %d is greater than max 2097152"
                                        .formatted(temp_entries.size()));
                            }
                            // Add newly parsed value to the list
                            temp_entries = ProtoParserTools.addToList(temp_entries, value);

                            break;
                        } // End of parsing entries
                    default: // Field were not expecting
                        {
                            // The low three bits give the wire type. Field number 0 and wire types
                            // above 5 are rejected before the schema lookup is used.
                            final int wireType = tag & 7;

                            // Unsupported field number
                            if (field == 0) {
                                throw new IOException(
                                        "Bad protobuf encoding. We read a field value of " + field);
                            }

                            // Unknown wireType
                            if (wireType > 5) {
                                throw new IOException(
                                        "Cannot understand wire_type of " + wireType);
                            }

                            // A null definition means the schema has no such field number. Strict
                            // mode rejects it; otherwise it is kept or skipped, both within the
                            // 2097152 cap. A non-null definition here means a known field arrived
                            // with a wire type the cases above do not accept, for example tag 8
                            // (field 1, wire type 0), which is an error.
                            if (f == null) { // It was an unknown field
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                }
                                if (parseUnknownFields) {
                                    if ($unknownFields == null) {
                                        // The list is created lazily, so messages without unknown
                                        // fields pass null to the record.
                                        $unknownFields =
                                                new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                    }
                                    $unknownFields.add(new UnknownField(
                                            field,
                                            ProtoConstants.get(wireType),
                                            ProtoParserTools.extractField(
                                                    input,
                                                    ProtoConstants.get(wireType),
                                                    2097152L)));
                                } else {
                                    // skipField advances past the field's content without keeping
                                    // it, so the input stays aligned on the next tag.
                                    ProtoParserTools.skipField(
                                            input, ProtoConstants.get(wireType), 2097152L);
                                }
                            } else {
                                // if it did not match field defined wire type
                                throw new IOException("Bad tag ["
                                        + tag
                                        + "], field ["
                                        + field
                                        + "] wireType ["
                                        + wireType
                                        + "]");
                            }
                        } // End of unknown field
                } // End of switch
            } // End of while
            // Unknown fields are sorted into their natural order. The shared static capacity grows
            // to the largest count seen and never shrinks.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // Only the last mapping_slot and every accepted entry, in input order, reach the
            // record.
            return new LambdaMappingEntries(
                    temp_mapping_slot,
                    temp_entries,
                    $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Every other exception, including the
            // IOExceptions and buffer exceptions thrown above, is wrapped, so callers only ever
            // see ParseException.
            if (anyException instanceof ParseException) throw (ParseException) anyException;
            else throw new ParseException(anyException);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final LambdaMappingEntries data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields go out in field-number order, slot then entries. Unknown fields follow them.
        ProtoWriterTools.writeBytes(out, LambdaMappingEntriesSchema.MAPPING_SLOT, data.mappingSlot(),
                true);
        ProtoWriterTools.writeMessageList(out, LambdaMappingEntriesSchema.ENTRIES, data.entries(),
                LambdaMappingEntry.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 OR the wire-type constant's ordinal; for
                // example, field 5 with ordinal 2 gives 42. The stored bytes follow the tag
                // unchanged.
                final var tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }
    /**
     * Measures the number of bytes consumed by parsing one message from the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is how far a full parse advances the input position, cast to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(LambdaMappingEntries data) {
        // The size comes from the record itself, without encoding anything.
        return data.protobufSize();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final LambdaMappingEntries item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is fully decoded and then compared with equals, not compared byte for byte.
        return item.equals(parse(input));
    }

    /**{@inheritDoc}*/
    @Override
    public LambdaMappingEntries getDefaultInstance() {
        return LambdaMappingEntries.DEFAULT;
    }
}
