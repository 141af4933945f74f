/*
 * Reads and writes StorageChange in protobuf wire format. Parsing loops over tags until the input
 * runs out and routes the three known length-delimited fields by their full tag. Any other tag
 * goes to defaultCase, which rejects, keeps or skips it, and the kept unknown fields are sorted
 * and stored on the model. Writing emits the three fields in field-number order and then replays
 * the kept unknown fields, either to a sequential stream or into a byte array. The static capacity
 * hint is shared by every parse this class performs.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.StorageChange;
import com.evnovia.hapi.streams.schema.StorageChangeSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf Codec for StorageChange model object. Methods for reading and writing StorageChange model objects to bytes
 * using the PBJ protobuf library.
 */
public final class StorageChangeProtoCodec extends Codec<StorageChange> {
    /**
     * Initial capacity for lists of unknown fields, raised to the largest number of unknown fields seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final StorageChange parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth budget is rejected before any input is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Bytes temp_slot = Bytes.EMPTY;
            Bytes temp_value_read = Bytes.EMPTY;
            // valueWritten starts null so that an absent field stays distinct from a present but
            // empty one. The other two fields default to empty Bytes.
            Bytes temp_value_written = null;
            List<UnknownField> $unknownFields = null;
            // Read all the fields from the input until we reach the end of the input.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag means the data ended between fields, so
                    // the loop stops instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = StorageChangeSchema.getField(field);
                // The cases match the whole tag, which is the field number shifted left three bits
                // OR'd with the wire type. So 10, 18 and 26 are fields 1, 2 and 3 with wire type 2
                // (length-delimited). The same field number with any other wire type falls through
                // to the default case.
                switch (tag) {
                    case 10 -> {
                        // A later occurrence of the same field replaces the earlier value rather
                        // than merging with it.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_slot = value;
                    }
                    case 18 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_value_read = value;
                    }
                    case 26 -> {
                        // Optional bytes arrive wrapped in a BytesValue message holding field 1
                        int valueTypeMessageSize = input.readVarInt(false);
                        final Bytes value;
                        // A wrapper of length zero means the value is present but empty, so EMPTY
                        // is stored instead of leaving null.
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            // The limit is narrowed to the end of the wrapper so the inner read
                            // cannot run past it. The previous limit is restored right after the
                            // bytes are read.
                            input.limit(input.position() + valueTypeMessageSize);
                            int valueFieldTag = input.readVarInt(false);
                            // These checks that the inner tag is field 1 with wire type 2 run only
                            // when Java assertions are enabled. Otherwise the inner tag is
                            // consumed without a check.
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 7) == 2;
                            value = ProtoParserTools.readBytes(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            value = Bytes.EMPTY;
                        }
                        temp_value_written = value;
                    }
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            // Sorting puts the kept fields in UnknownField's natural order. The capacity hint then
            // grows to the largest count seen, so later lists start big enough.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new StorageChange(temp_slot, temp_value_read, temp_value_written, $unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged, and any other exception is wrapped, so
            // callers only ever see ParseException.
            if (anyException instanceof final ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that matched no case and returns the unknown-field list, which may be created
     * here. The caller must store the returned value, or the list is lost.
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
        // The wire type is the low three bits of the tag. Field number 0 and wire types above 5
        // are invalid encodings and fail at once.
        final int wireType = tag & 7;
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A field number the schema does not know is rejected in strict mode, kept as raw bytes
        // when parseUnknownFields is set, or otherwise skipped so that reading resumes at the next
        // tag. If the schema does know the number, the tag missed every case only because its wire
        // type differs (tag 8, for example, is field 1 with wire type 0), and that is reported as
        // an IOException.
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        } else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final StorageChange data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields go out in field-number order. valueWritten goes through writeOptionalBytes, the
        // writer for the wrapped form that the parser unwraps.
        ProtoWriterTools.writeBytes(out, StorageChangeSchema.SLOT, data.slot(), true);
        ProtoWriterTools.writeBytes(out, StorageChangeSchema.VALUE_READ, data.valueRead(), true);
        ProtoWriterTools.writeOptionalBytes(out, StorageChangeSchema.VALUE_WRITTEN, data.valueWritten());

        // Unknown fields are replayed after the known ones. The tag is rebuilt from the field
        // number and the wire type's ordinal (field 5 with wire type 0 gives 40), and the saved
        // bytes follow it.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag =
                        (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final StorageChange data, @NonNull final byte[] output, int startOffset) {
        // Each writer returns how many bytes it placed in the array, so the offset advances field
        // by field and its final distance from the start is the encoded length. The array must
        // have room for the whole encoding from startOffset onward.
        final int startingOffset = startOffset;
        startOffset += ProtoArrayWriterTools.writeBytes(output, startOffset, StorageChangeSchema.SLOT, data.slot(), true);
        startOffset +=
                ProtoArrayWriterTools.writeBytes(output, startOffset, StorageChangeSchema.VALUE_READ, data.valueRead(), true);
        startOffset += ProtoArrayWriterTools.writeOptionalBytes(
                output, startOffset, StorageChangeSchema.VALUE_WRITTEN, data.valueWritten());

        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            startOffset += ProtoArrayWriterTools.writeUnsignedVarInt(output, startOffset, tag);
            startOffset += uf.bytes().writeTo(output, startOffset);
        }

        return startOffset - startingOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(StorageChange data) {
        // The size comes from the model's own protobufSize rather than from a trial encoding.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StorageChange getDefaultInstance() {
        // Returns the shared DEFAULT instance, not a new object.
        return StorageChange.DEFAULT;
    }
}
