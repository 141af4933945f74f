package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.EvmHookMappingEntries;
import com.evnovia.hapi.node.hooks.EvmHookMappingEntry;
import com.evnovia.hapi.node.hooks.schema.EvmHookMappingEntriesSchema;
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
 * Protobuf wire codec for EvmHookMappingEntries. Unknown fields are rejected, kept or skipped
 * depending on strictMode and parseUnknownFields.
 */
public final class EvmHookMappingEntriesProtoCodec extends Codec<EvmHookMappingEntries> {
    /**
     * This is a capacity hint shared by all parses of this type. It only ever grows to the largest
     * unknown-field count seen.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parse from wire bytes to POJO
     *
     * @param input The input with the bytes to be parsed. Cannot be null.
     * @param strictMode If the parsing should strictly require valid input. If strict is true, then
     *     the parser is expected to fail fast (throw a ParseException) on unknown fields. When not
     *     in strict mode, unknown fields are skipped or kept, depending on parseUnknownFields.
     * @param parseUnknownFields If the parsing should keep unknown fields. If true, the unknown
     *     fields from the input will be returned; otherwise, unknown fields are discarded.
     * @param maxDepth The maximum parsing depth.
     * @param maxSize The maximum size (in bytes) allowed for the value of any field in the input.
     * @return The parsed object
     * @throws ParseException If we failed to parse the input
     */
    @NonNull
    @Override
    protected final EvmHookMappingEntries parseImpl(
    @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, int maxDepth, final int maxSize) throws ParseException {
        // Nested entries are parsed with maxDepth - 1, so each level of nesting uses up one unit.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Bytes mappingSlot = Bytes.EMPTY;
            List<EvmHookMappingEntry> entries = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input exactly at a tag boundary is the normal end of a
                    // message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // got an EOF exception at the exact right time, while reading the tag
                    // we are done, complete parsing
                    break;
                }
                // The low 3 bits hold the wire type and the rest hold the field number. For
                // example, tag 18 is field 2 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = EvmHookMappingEntriesSchema.getField(field);
                // The switch matches the whole tag, so a known field sent with the wrong wire type
                // drops to defaultCase and is rejected there.
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2. If the field appears more than once, the
                    // last value wins.
                    case 10 -> { // mapping_slot, length-delimited
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        mappingSlot = value;
                    }
                    // Tag 18 is field 2 with wire type 2. Each occurrence adds one entry.
                    case 18 -> { // entries, length-delimited
                        final var messageLength = input.readVarInt(false);
                        final EvmHookMappingEntry value;
                        // A zero-length entry becomes the default instance without calling the
                        // nested parser.
                        if (messageLength == 0) {
                        value = com.evnovia.hapi.node.hooks.EvmHookMappingEntry.DEFAULT;
                        } else {
                        // The declared length is checked before the limit is narrowed.
                        if (messageLength > maxSize) throw new ParseException("entries size "+messageLength+" is greater than max "+maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit is rejected here,
                                // before the limit is changed.
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit stops the nested parser from reading into
                                // the bytes that follow this entry.
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.hooks.EvmHookMappingEntry.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must end exactly at the declared length.
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored even when the nested parse fails.
                                input.limit(limitBefore);
                            }
                        }
                        // Checking before the add caps the list at maxSize entries.
                        if (entries.size() >= maxSize) {
                            throw new ParseException("entries size %d is greater than max maxSize".formatted(entries.size()));
                        }
                        entries = ProtoParserTools.addToList(entries, value);
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // The list is made read-only only after all entries have been added.
            if (entries instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if ($unknownFields != null) {
                // Unknown fields are put in their natural order, whatever order they arrived in.
                $unknownFields.sort(null);
            // Set initial array size for $unknownFields to be the size consumed on last parse
            // It would be better to have this set on a per message basis, but this is a somewhat
            // good approximation that only needs a single field
            $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new EvmHookMappingEntries(
                mappingSlot,
                entries,
                $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through as it is. Anything else is wrapped once.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch does not match. Field 0 and wire types above 5 are always
     * errors. A known field that reaches this method has an unexpected wire type and is rejected.
     * The caller must keep the returned list, because it may have been created here.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } if (f == null){
            // This is an unknown field, so handle it appropriately.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is only created when the first unknown field is kept.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray); // Lazy creation of array
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize); // skip this field
            }
            return $unknownFields;
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * Writes a `EvmHookMappingEntries` to the `WritableSequentialData`. This method will not fail
     * as long as the `WritableSequentialData` has sufficient space to hold the bytes being
     * written.
     *
     * @param data The POJO object to write. Cannot be null.
     * @param output The `WritableSequentialData` to write to. Cannot be null.
     */
    @Override
    protected final void writeImpl(@NonNull final EvmHookMappingEntries data, @NonNull final WritableSequentialData output) throws IOException {
        // Write FIELD
        ProtoWriterTools.writeBytes(output, EvmHookMappingEntriesSchema.MAPPING_SLOT, data.mappingSlot(), true);
        // Write FIELD
        ProtoWriterTools.writeMessageList(output, EvmHookMappingEntriesSchema.ENTRIES, data.entries(), EvmHookMappingEntry.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            // Write UnknownFields
            data.getUnknownFields().forEach(uf -> {
                // The enum ordinal is written as the wire type, so it must equal the number used
                // at parse time. For example, field 5 with wire type 2 gives tag 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                output.writeVarInt(tag, false);
                // The stored bytes are written after the tag exactly as they were kept.
                uf.bytes().writeTo(output);
            });
        }
    }
    /**
     * Writes a `EvmHookMappingEntries` to a byte array.
     *
     * @param data The POJO object to write. Cannot be null.
     * @param output The byte array to write to. Cannot be null.
     * @param startOffset The offset within {@code output} to start writing to
     * @return The number of bytes actually written
     */
    @Override
    protected final int writeImpl(@NonNull EvmHookMappingEntries data, @NonNull byte[] output, int startOffset) {
        // The return value counts the bytes written from startOffset, not the end position.
        int offset = startOffset;
        // Write FIELD
        offset += ProtoArrayWriterTools.writeBytes(output, offset, EvmHookMappingEntriesSchema.MAPPING_SLOT, data.mappingSlot(), true);
        // Write FIELD
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, EvmHookMappingEntriesSchema.ENTRIES, data.entries(), EvmHookMappingEntry.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(EvmHookMappingEntries data) {
        // The measured size comes from the record itself, so it has to match what writeImpl
        // writes.
        return data.protobufSize();
    }
    @Override
    public EvmHookMappingEntries getDefaultInstance() { return EvmHookMappingEntries.DEFAULT; }
}
