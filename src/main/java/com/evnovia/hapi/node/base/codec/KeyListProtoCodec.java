/*
 * Reads and writes KeyList in protobuf wire format, where its only field is the repeated Key
 * message field 1 and every other tag is handled as unknown. parseImpl reads tags until the input
 * runs out, parses each Key inside a length-bounded window of the input, and either rejects, keeps
 * or skips unknown fields depending on the two flags. Kept unknown fields are sorted and written
 * back after the keys by both writeImpl overloads. The static initialSizeOfUnknownFieldsArray is
 * shared by every parse as a sizing hint for the unknown-field list.
 */
package com.evnovia.hapi.node.base.codec;

import static com.evnovia.hapi.node.base.schema.KeyListSchema.getField;
import static java.util.Collections.emptyList;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.schema.KeyListSchema;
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
 * Codec for fast parsing and writing of objects of type KeyList.
 */
public final class KeyListProtoCodec extends Codec<KeyList> {

    /**
     * The minimum size for the unknown fields array in the returned object. This is eventually
     * adjusted after the first parse to keep track of the most likely size
     * of an array needed.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final KeyList parseImpl(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            final boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<Key> keys = emptyList();
            List<UnknownField> unknownFields = null;
            // Running out of input while reading a tag ends the message normally instead of
            // raising an error.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                // A tag packs the field number above three wire-type bits, so tag 10 gives field 1
                // and wire type 2, which is length-delimited.
                final var field = tag >>> 3;
                final var f = getField(field);
                switch (tag) {
                    case 10 -> { // field 1 of type M
                        Key value;
                        final int length = input.readVarInt(false);
                        // A zero-length entry still counts as a Key and is added as Key.DEFAULT
                        // without reading any bytes.
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException("keys size " + length + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to this entry's end so Key.PROTOBUF.parse
                            // cannot read past it. If the declared length would run beyond the
                            // current limit, parsing fails before reading anything.
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // ensure that we are at the correct position after parsing
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally so the enclosing parse sees its
                                // own limit again, even after a failure.
                                input.limit(oldLimit);
                            }
                        }
                        // This caps the number of entries at maxSize, which is separate from the
                        // per-entry byte check above.
                        if (keys.size() >= maxSize) {
                            throw new ParseException("keys size %d is greater than max maxSize".formatted(keys.size()));
                        }
                        // The result is assigned back because the list starts as the immutable
                        // emptyList, so the returned list is the one that holds the entries.
                        keys = ProtoParserTools.addToList(keys, value);
                    }
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // After parsing, the list is frozen so the KeyList it builds cannot be changed through
            // it.
            if (keys instanceof UnmodifiableArrayList<Key> ual) {
                ual.makeReadOnly();
            }
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // The hint only grows, so it becomes the largest unknown-field count seen by any
                // parse in this process.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new KeyList(keys, unknownFields);
        } catch (Exception anyException) {
            // A ParseException is passed through as it is, and any other exception is wrapped
            // once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Returns the unknown-field list, which may be newly created here, so the caller must keep the
     * returned value.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final var wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema does not know this field number. Strict mode rejects
        // it, parseUnknownFields keeps its bytes, and otherwise the value is skipped so the next
        // tag can be read.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A field the schema knows but whose tag matched no case above, such as field 1 with a
            // wire type other than 2, is rejected.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull KeyList data, @NonNull WritableSequentialData out) throws IOException {
        // Entries are written as field 1 and then the unknown fields follow, which keeps them in
        // the sorted order set during parsing.
        ProtoWriterTools.writeMessageList(out, KeyListSchema.KEYS, data.keys(), Key.PROTOBUF);
        // write out all unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as the field number shifted left three places with the wire
                // type's ordinal in the low bits. For example, field 5 with ordinal 2 gives 42,
                // and the stored bytes follow the tag unchanged.
                var tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull KeyList data, @NonNull byte[] output, final int startOffset) {
        int offset = startOffset;
        // Each helper returns the number of bytes it wrote, and offset moves forward by that
        // amount.
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, KeyListSchema.KEYS, data.keys(), Key.PROTOBUF);

        for (UnknownField uf : data.getUnknownFields()) {
            var tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the number of bytes written, not the end offset. For example, starting at 4 and
        // ending at 20 returns 16.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(KeyList data) {
        // The size comes from the KeyList itself, so no encoding is done to measure it.
        return data.protobufSize();
    }

    @Override
    public KeyList getDefaultInstance() {
        return KeyList.DEFAULT;
    }
}
