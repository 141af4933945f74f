/*
 * Converts LambdaMappingEntry to and from protobuf wire format. parse reads tags until the input
 * runs out, storing key or preimage bytes into one shared either-or choice and the value bytes on
 * their own. Unknown fields are rejected in strict mode, otherwise kept or skipped, and the record
 * is built at the end. write emits whichever choice is set, then the value, then the retained
 * unknown fields. A static capacity counter, shared across parse calls, sizes the next
 * unknown-field list.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.LambdaMappingEntry;
import com.evnovia.hapi.node.hooks.LambdaMappingEntry.EntryKeyOneOfType;
import com.evnovia.hapi.node.hooks.schema.LambdaMappingEntrySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ProtoBuf codec for the LambdaMappingEntry record.
 */
public final class LambdaMappingEntryProtoCodec implements Codec<LambdaMappingEntry> {

    /**
     * Default Constructor
     */
    public LambdaMappingEntryProtoCodec() {}

    /** Initial capacity for unknown field lists, grown to the largest count seen so far */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * A shared unset choice stands when neither field 1 nor field 2 appears.
     */
    public static final OneOf<EntryKeyOneOfType> ENTRY_KEY_UNSET =
            new OneOf<>(EntryKeyOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public LambdaMappingEntry parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            // Remaining allowed nesting depth. Decremented when parsing nested messages
            final int maxDepth)
            throws ParseException {
        // Fail once the remaining depth has gone below zero
        if (maxDepth < 0) {
            // No field here is parsed as a nested message, so depth is checked only at this entry
            // point.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These defaults stand when a field is absent: the unset choice, empty value bytes,
            // and a null unknown-field list.
            OneOf<EntryKeyOneOfType> temp_entry_key = ENTRY_KEY_UNSET;
            Bytes temp_value = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    // An EOFException while reading a tag ends the loop as a normal end of
                    // message.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = LambdaMappingEntrySchema.getField(field);
                // Tags 10, 18 and 26 are fields 1, 2 and 3, each with wire type 2. Fields 1 and 2
                // share one choice variable, so the later one wins: a key followed by a preimage
                // leaves PREIMAGE.
                switch (tag) {
                    case 10: // Parse key
                        {
                            final Bytes value =
                                    ProtoParserTools.readBytes(input, 2097152L);
                            // Each bytes read rejects lengths above the 2097152 cap.
                            temp_entry_key = new OneOf<>(EntryKeyOneOfType.KEY, value);
                            break;
                        } // End of parsing key
                    case 18: // Parse preimage
                        {
                            final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                            temp_entry_key = new OneOf<>(EntryKeyOneOfType.PREIMAGE, value);
                            break;
                        } // End of parsing preimage
                    case 26: // Parse value
                        {
                            final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                            // A repeated field 3 overwrites the earlier value.
                            temp_value = value;
                            break;
                        } // End of parsing value
                    default: // Field were not expecting
                        {
                            // Field number 0 and wire types above 5 are rejected first. A field
                            // the schema knows but whose tag is not one of the cases is an error,
                            // for example tag 8 (field 1, wire type 0).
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

                            // A null definition means an unknown field number. Strict mode throws;
                            // otherwise parseUnknownFields chooses between keeping the raw bytes
                            // and skipping them.
                            if (f == null) { // It was an unknown field
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                }
                                if (parseUnknownFields) {
                                    if ($unknownFields == null) {
                                        // The list is created only on the first unknown field.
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
                                    // Skipping keeps the input aligned on the next tag without
                                    // storing anything.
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
            if ($unknownFields != null) {
                // Unknown fields are sorted into their natural order. The static capacity grows to
                // the largest count seen and never shrinks.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // The unknown-field list is null when none were kept.
            return new LambdaMappingEntry(
                    temp_entry_key,
                    temp_value,
                    $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is. Other exceptions, including the IOExceptions
            // thrown above, are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            else {
                throw new ParseException(anyException);
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final LambdaMappingEntry data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Only the branch that matches the choice's kind writes. An UNSET choice writes neither
        // field 1 nor field 2. The payload is cast because as() is generic.
        if (data.entryKey().kind() == EntryKeyOneOfType.KEY) {
            ProtoWriterTools.writeBytes(out, LambdaMappingEntrySchema.KEY, (RandomAccessData) data.entryKey().as(), true);
        }
        if (data.entryKey().kind() == EntryKeyOneOfType.PREIMAGE) {
            ProtoWriterTools.writeBytes(
                    out, LambdaMappingEntrySchema.PREIMAGE, (RandomAccessData) data.entryKey().as(), true);
        }
        // The value is written as field 3, after the choice.
        ProtoWriterTools.writeBytes(out, LambdaMappingEntrySchema.VALUE, data.value(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire-type constant's ordinal;
                // for example, field 4 with ordinal 2 gives 34. The raw bytes follow the tag.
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
        // The size is the position advance of one full parse, cast to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(LambdaMappingEntry data) {
        // The size comes from the record, without encoding it.
        return data.protobufSize();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final LambdaMappingEntry item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is fully parsed and then compared with equals.
        return item.equals(parse(input));
    }

    /**{@inheritDoc}*/
    @Override
    public LambdaMappingEntry getDefaultInstance() {
        return LambdaMappingEntry.DEFAULT;
    }
}
