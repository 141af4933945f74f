/*
 * Converts UncheckedSubmitBody to and from protobuf binary, where the body holds one
 * length-delimited field, transactionBytes. parse reads tags until the input runs out, keeps field
 * 1 and routes every other tag to defaultCase, which rejects, keeps or skips it. Each write method
 * emits transactionBytes and then the kept unknown fields as raw keys plus their stored bytes, one
 * to a stream and one into a byte array. A static counter shared by all parses sizes new
 * unknown-field lists.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.UncheckedSubmitBody;
import com.evnovia.hapi.node.transaction.schema.UncheckedSubmitBodySchema;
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

public final class UncheckedSubmitBodyProtoCodec implements Codec<UncheckedSubmitBody> {
    /**
     * Starting capacity for a new unknown-field list. It grows to the largest number of unknown
     * fields any parse has kept and is shared by every instance of this codec.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public UncheckedSubmitBody parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth budget fails before any input is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Bytes.EMPTY is the result when field 1 never appears.
            Bytes temp_transactionBytes = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // A tag cut off by the end of input ends parsing with what has been read so
                    // far.
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    break;
                }
                @SuppressWarnings("unused")
                final int field = tag >>> 3;
                @SuppressWarnings("unused")
                final FieldDefinition f = UncheckedSubmitBodySchema.getField(field);
                // Tag 10 is field 1 with wire type 2 (1<<3|2); field 1 with any other wire type
                // falls to default and is rejected there.
                switch (tag) {
                    // field 1 (transactionBytes), length-delimited
                    case 10 -> {
                        // maxSize bounds the length readBytes accepts, and a later copy of the
                        // field replaces an earlier one.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_transactionBytes = value;
                    }
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Sorted into UnknownField's natural order, then the shared capacity is raised to
                // this list's size if it is larger.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new UncheckedSubmitBody(temp_transactionBytes, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged; any other exception, such as an
            // IOException from defaultCase, is wrapped so callers see only ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * A fallback for handling unknown tag fields. This is an attempt to handle errors in encoding and is not
     * expected to be called under normal circumstances.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            @NonNull final ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag give the wire type; tag 42, for example, splits into field
        // 5 and wire type 2.
        final int wireType = tag & 7;
        // noinspection ConstantValue
        if (field == 0) {
            // Field 0 and wire types above 5 cannot occur in well-formed protobuf, so both fail
            // here before the schema is consulted.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        //noinspection ConstantValue
        if (f == null) {
            // Reached only for field numbers the schema lacks; strict mode turns them into an
            // UnknownFieldException.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // Created on the first unknown field, so messages without any keep a null
                    // list.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // Keeps the field number, the wire type and the raw value so that write can
                // reproduce the field.
                $unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without strict mode or unknown-field capture, the value is skipped.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            // A known field number with the wrong wire type ends up here; for example, tag 8 is
            // field 1 with wire type 0.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final UncheckedSubmitBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // transactionBytes goes first, then the unknown fields in their stored order.
        ProtoWriterTools.writeBytes(out, UncheckedSubmitBodySchema.TRANSACTION_BYTES, data.transactionBytes(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The key is rebuilt as the field number shifted left three bits, ORed with the
                // wire-type ordinal.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final UncheckedSubmitBody data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // Write field transactionBytes to the output stream => if not default value
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, UncheckedSubmitBodySchema.TRANSACTION_BYTES, data.transactionBytes(), true);
        // Write all the unknown fields to the output stream
        for(UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the count of bytes written starting at startOffset, not the final position.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing and taking the position change, which also consumes the input.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(UncheckedSubmitBody data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull UncheckedSubmitBody item, @NonNull ReadableSequentialData input) throws ParseException {
        // Decodes the whole input and compares the result with equals.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UncheckedSubmitBody getDefaultInstance() {
        return UncheckedSubmitBody.DEFAULT;
    }
}
