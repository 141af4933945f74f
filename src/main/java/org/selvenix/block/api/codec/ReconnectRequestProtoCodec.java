/*
 * Reads and writes the protobuf binary form of ReconnectRequest, a message with no schema fields
 * that carries only unknown fields. parse reads tags until the input ends, rejects field number 0
 * and wire types above 5, and then, for a field the schema does not define, throws in strict mode,
 * keeps its raw bytes, or skips them. write emits the kept fields again as tag plus raw bytes.
 * measure and fastEquals both run a full parse, so they advance the input. A static size hint is
 * shared by every parse call.
 */
package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.ReconnectRequest;
import org.selvenix.block.api.schema.ReconnectRequestSchema;

/**
 * Protobuf codec for ReconnectRequest
 */
public final class ReconnectRequestProtoCodec extends Codec<ReconnectRequest> {

    /**
     * Starting capacity for the unknown-field list, shared by all parse calls and only ever
     * raised, to the largest count of kept fields seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    public ReconnectRequest parse(@NonNull final ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag is read as an unsigned varint; hitting end of data here ends the
                    // message rather than failing it.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The field number is in the bits above the low three, which hold the wire type;
                // tag 10 gives field 1, wire type 2.
                final int field = tag >>> 3;
                FieldDefinition fieldDef = ReconnectRequestSchema.getField(field);
                // There are no field cases, so every tag takes the default branch.
                switch (tag) {
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A known field whose tag matched no case falls through to the bad-tag
                        // error below.
                        if(fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            if(parseUnknownFields){
                                if($unknownFields == null) {
                                    // 2097152 bytes is the cap on one extracted or skipped field's
                                    // data.
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                // otherwise store field and bytes for later inclusion in unknownFields
                                $unknownFields.add(new UnknownField(field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                // ignore and drop unknown field
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" +wireType+ "]");
                        }
                    }
                }
            }
            if ($unknownFields != null) {
                // Kept fields are put into UnknownField's natural order; three kept fields raise a
                // hint of 1 to 3.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // The list stays null when nothing was kept: in strict mode, when parseUnknownFields
            // is false, or when the input holds no fields.
            return new ReconnectRequest(
                    $unknownFields);
        } catch (
                final Exception anyException) {
            // A ParseException is rethrown as it is, so it is not wrapped twice; IOException,
            // UnknownFieldException and others are wrapped.
            if(anyException instanceof ParseException parseException){
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull ReconnectRequest data, @NonNull WritableSequentialData out) throws IOException {
        if (!data.getUnknownFields().isEmpty()) {
            // write out any unknown fields
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag the way parse splits it: field 5 with ordinal 0 gives 40.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The bytes kept by extractField follow the tag unchanged.
                uf.bytes().writeTo(out);
            });
        }

    }

    /**
     * Returns the number of bytes a full parse consumes; the parsed message is discarded, and the
     * input is left after it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ReconnectRequest data) {
        // The size is taken from the record's own protobufSize.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull ReconnectRequest item, @NonNull ReadableSequentialData input) throws ParseException {
        // Compares by fully parsing the input, so the input is consumed.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReconnectRequest getDefaultInstance() {
        // The shared DEFAULT instance of the message class is returned.
        return ReconnectRequest.DEFAULT;
    }
}
