/*
 * Reads and writes TssEncryptionKeys in protobuf wire format, using two length-delimited byte
 * fields numbered 1 and 2. parseImpl reads tags until the input ends and stores the two known
 * fields. Every other tag goes to defaultCase, which rejects it, keeps it or skips it according to
 * strictMode and parseUnknownFields. Kept unknown fields are sorted and passed into the record.
 * Both writeImpl overloads emit the two known fields and then re-emit the unknown fields with
 * their tags rebuilt. The static size hint is shared by every parse run through this class.
 */
package com.evnovia.hapi.node.state.tss.codec;

import com.evnovia.hapi.node.state.tss.TssEncryptionKeys;
import com.evnovia.hapi.node.state.tss.schema.TssEncryptionKeysSchema;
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
 * TssEncryptionKeysProtoCodec Protobuf parser
 */
public final class TssEncryptionKeysProtoCodec extends Codec<TssEncryptionKeys> {
    /**
     * Starting capacity for the unknown-field list. After each parse that keeps unknown fields it
     * grows to the largest count seen, and it never shrinks.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final TssEncryptionKeys parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth budget rejects the message before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes temp_current_encryption_key = Bytes.EMPTY;
            Bytes temp_next_encryption_key = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;

            // Running out of data while reading a tag counts as a normal end of message, not as an
            // error.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The field number is the tag with its low three wire-type bits shifted away.
                final int field = tag >>> 3;
                final FieldDefinition f = TssEncryptionKeysSchema.getField(field);
                // The switch matches whole tags, so a field arrives here only with the expected
                // wire type. Tag 10 is field 1 with wire type 2 (1<<3|2), and tag 18 is field 2
                // with wire type 2.
                switch (tag) {
                    case 10: {
                        // The length-delimited read is bounded by maxSize, and a repeated field
                        // replaces the earlier value.
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_current_encryption_key = value;
                        break;
                    }
                    case 18: {
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_next_encryption_key = value;
                        break;
                    }
                    default:
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            // The list stays null when nothing was kept. Sorting stores the fields in
            // UnknownField's natural order whatever their input order was.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new TssEncryptionKeys(temp_current_encryption_key, temp_next_encryption_key, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is, so it is never wrapped twice; any other
            // exception is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag that matched no known case and returns the unknown-field list, which may be
     * newly created here, so the caller must reassign its variable.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 and wire types above 5 are both rejected before the schema lookup result
        // is used.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no such field number. Strict mode fails on it,
        // and otherwise it is either captured as raw bytes or skipped.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A field the schema knows reaches this point only with a wire type the switch
            // rejects, for example tag 8, which is field 1 with wire type 0.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final TssEncryptionKeys data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeBytes(out, TssEncryptionKeysSchema.CURRENT_ENCRYPTION_KEY, data.currentEncryptionKey(), true);
        ProtoWriterTools.writeBytes(out, TssEncryptionKeysSchema.NEXT_ENCRYPTION_KEY, data.nextEncryptionKey(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The wire type's ordinal fills the low three bits: field 5 with ordinal 2 gives
                // 5<<3|2 = 42, and the stored bytes follow unchanged.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final TssEncryptionKeys data, @NonNull final byte[] output, int startOffset) {
        // Each writer returns the number of bytes it wrote, so the result is the count written,
        // not the end position.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, TssEncryptionKeysSchema.CURRENT_ENCRYPTION_KEY, data.currentEncryptionKey(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, TssEncryptionKeysSchema.NEXT_ENCRYPTION_KEY, data.nextEncryptionKey(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(TssEncryptionKeys data) {
        // The size comes from the record's own protobufSize, not from a trial write.
        return data.protobufSize();
    }

    @Override
    public TssEncryptionKeys getDefaultInstance() {
        return TssEncryptionKeys.DEFAULT;
    }
}
