/*
 * Reads and writes HistoryProofKeyPublicationTransactionBody in protobuf binary form. parse reads
 * tags until the input runs out. It keeps field 1 as proofKey and, depending on strictMode and
 * parseUnknownFields, rejects, collects or skips other fields. write emits proofKey followed by
 * any stored unknown fields with their raw bytes. measure and fastEquals both reuse parse, and a
 * static capacity hint shared by every parse sizes the unknown-field list.
 */
package com.evnovia.hapi.services.auxiliary.history.codec;

import com.evnovia.hapi.services.auxiliary.history.HistoryProofKeyPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.schema.HistoryProofKeyPublicationTransactionBodySchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HistoryProofKeyPublicationTransactionBodyProtoCodec
        implements
        Codec<HistoryProofKeyPublicationTransactionBody> {
    /** Initial capacity for unknown field lists, grown to the largest count seen so far. */
    private static int initialUnknownFieldsCapacity = 1;

    @NonNull
    @Override
    public HistoryProofKeyPublicationTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth)
            throws ParseException {
        // Each nested parse gets one less depth, so a negative value means the nesting limit was
        // passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes proofKey = Bytes.EMPTY;
            // Stays null unless an unknown field is kept, so messages without any allocate no
            // list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading the next tag is treated as the clean end of
                    // the message.
                    tag = input.readVarInt(false);
                } catch (final EOFException endofEx) {
                    break;
                }
                // The low three bits of a protobuf tag are the wire type and the rest is the field
                // number; for example, tag 10 is field 1 with wire type 2.
                final int field = tag >>> 3;
                // Looked up so that the default branch can tell unknown fields from known fields
                // that carry an unexpected wire type.
                final FieldDefinition f = HistoryProofKeyPublicationTransactionBodySchema.getField(field);

                // Switching on the whole tag accepts proofKey only as field 1 with
                // length-delimited wire type 2; field 1 with another wire type falls through to
                // default and is reported as a bad tag.
                switch (tag) {
                    case 10 -> {
                        // Parse Portion
                        final Bytes value;
                        // Reads a length-delimited value with 2097152 passed as the limit; if
                        // field 1 appears more than once, the last value wins.
                        value = ProtoParserTools.readBytes(input, 2097152);
                        proofKey = value;
                    }

                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf, so it is treated as corrupt
                        // input.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Protobuf defines wire types 0 to 5 only, and ProtoConstants.get is
                        // called only after this check.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Collecting keeps the field's raw bytes so that write can re-emit
                            // them; otherwise the bytes are skipped to reach the next tag.
                            if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialUnknownFieldsCapacity);
                                }
                                unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input, ProtoConstants.get(wireType), 2097152)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                            }
                        } else {
                            // A field known to the schema that reaches default has a wire type
                            // that does not match its definition.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            if (unknownFields != null) {
                // The list is sorted by UnknownField's natural ordering, and the shared hint grows
                // to the largest count seen so far, so later lists start big enough.
                Collections.sort(unknownFields);
                initialUnknownFieldsCapacity =
                        Math.max(initialUnknownFieldsCapacity, unknownFields.size());
            }
            return new HistoryProofKeyPublicationTransactionBody(proofKey, unknownFields);
        } catch (final Exception anyException) {
            // An existing ParseException is rethrown as is to avoid double wrapping; IOException
            // and any other exception are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(
            @NonNull final HistoryProofKeyPublicationTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Non-Default
        ProtoWriterTools.writeBytes(
                out, HistoryProofKeyPublicationTransactionBodySchema.PROOF_KEY, data.proofKey(), true);

        // Unknown fields are written after proofKey, each tag rebuilt as the field number shifted
        // left by 3 or'd with the wire type ordinal; for field 5 with ordinal 2 this gives 42.
        // Then the captured bytes are copied unchanged.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3
                        | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Finds the encoded length of one message by parsing it and taking the change in position; the
     * input is consumed up to the end of the message.
     */
    public int measure(final @NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(HistoryProofKeyPublicationTransactionBody data) {
        // Asks the record for its own protobuf size instead of serializing it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull HistoryProofKeyPublicationTransactionBody item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Costs a full parse of the input followed by an equals comparison.
        return item.equals(parse(input));
    }

    @Override
    public HistoryProofKeyPublicationTransactionBody getDefaultInstance() {
        return HistoryProofKeyPublicationTransactionBody.DEFAULT;
    }
}
